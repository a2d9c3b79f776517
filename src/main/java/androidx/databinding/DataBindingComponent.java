package androidx.databinding;

/**
 * The data-binding compiler generates this interface in every app (one getter per class holding
 * instance binding adapters). The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
