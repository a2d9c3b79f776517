package androidx.databinding;

/**
 * The data-binding compiler generates this class in every app; DataBindingUtil instantiates it by
 * name and asks it for the binding of each inflated layout. It hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenrivo.blackpearl.DataBinderMapperImpl());
  }
}
