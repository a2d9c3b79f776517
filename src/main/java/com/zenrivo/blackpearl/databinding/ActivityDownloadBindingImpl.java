/*
 * Binds the download screen's views to a DownloadActivity and sends four view clicks to it.
 * mapBindings fills a 21-slot array with the views, and the private constructor hands them to the
 * base class. It also creates one BindingClickListener for each clickable view, each with an id
 * from 1 to 4. executeBindings attaches those listeners, and onClick switches on the id to call
 * the activity that setActivity stored. Every read or write of the shared dirty flags happens
 * inside synchronized(this).
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.binding.callback.BindingClickListener;
import com.lovenovel.read.R;

/**
 * Implementing ClickHandler lets each BindingClickListener created here call back into onClick
 * with that listener's own id.
 */
public class ActivityDownloadBindingImpl extends ActivityDownloadBinding implements BindingClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 20 hold views found by resource id. Slots 0 to 4 have no entry here and hold
        // the root, contentLayout and layout1 to layout3.
        sViewsWithIds.put(R.id.view_select_icon, 5);
        sViewsWithIds.put(R.id.rcv_content, 6);
        sViewsWithIds.put(R.id.view_loading, 7);
        sViewsWithIds.put(R.id.tv_select_count, 8);
        sViewsWithIds.put(R.id.tv_downloaded_tax, 9);
        sViewsWithIds.put(R.id.tv_select_price, 10);
        sViewsWithIds.put(R.id.tv_coin, 11);
        sViewsWithIds.put(R.id.tv_vouchers, 12);
        sViewsWithIds.put(R.id.btn_download, 13);
        sViewsWithIds.put(R.id.view_recharge, 14);
        sViewsWithIds.put(R.id.tv_coin1, 15);
        sViewsWithIds.put(R.id.tv_money1, 16);
        sViewsWithIds.put(R.id.tv_coin2, 17);
        sViewsWithIds.put(R.id.tv_money2, 18);
        sViewsWithIds.put(R.id.tv_coin3, 19);
        sViewsWithIds.put(R.id.tv_money3, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count and must be larger than the highest index read in the private
        // constructor, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so slot 13
        // comes first and slot 5 comes last. A wrong index either throws a ClassCastException or
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[11]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[15]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[17]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[19]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[9]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[16]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[18]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[20]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[8]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[5]
            );
        // These five views have no id entry, so their tags are cleared here. Four of them get
        // click listeners in executeBindings.
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        // The id picks a case in onClick: 1 is for contentLayout, and 2 to 4 are for layout1 to
        // layout3.
        mCallback1 = new BindingClickListener(this, 1);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        // This sets the 0x2 bit so that the first binding pass attaches the listeners. It replaces
        // the all-ones value from the field initializer.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // Field declaration
        long dirtyFlags = 0;
        // Retrieve the dirty flags and clear them at the same time.
        synchronized(this) {
            // The flags are copied and zeroed under the same lock, so a bit that setActivity sets
            // during a pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. The 0x1 bit from setActivity does not need this block,
        // because onClick reads mActivity at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // no BindingAdapter call

            this.contentLayout.setOnClickListener(mCallback1);
            this.layout1.setOnClickListener(mCallback2);
            this.layout2.setOnClickListener(mCallback3);
            this.layout3.setOnClickListener(mCallback4);
        }

    }

    /**
     * @return true if the Data Binding has any pending bindings awaiting to be bound and false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        // Retrieve the dirty flags and determine if they are not zero at the same time.
        synchronized(this) {
            return mDirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        // Informs that changes have been made and bindings need to be rebound
        synchronized(this) {
            mDirtyFlags = 0x2L;

        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean setVariableSuccessful = false;
        // 13 is the activity variable id, the same one setActivity reports. A value of another
        // type throws a ClassCastException, and any other id returns false.
        if (13 == variableId) {
            setActivity((com.zenrivo.blackpearl.ui.download.DownloadActivity) value);
            setVariableSuccessful = true;
        }
        return setVariableSuccessful;
    } // End of setVariable()

    // Listener Stub Implementations
    @Override
    public final void onClick(int __id, android.view.View view) {
        // A click that comes before setActivity, or after the activity was set to null, does
        // nothing. Unknown ids have no effect.
        switch(__id) {
        case 1: {
            // variable
            com.zenrivo.blackpearl.ui.download.DownloadActivity variable = mActivity;
            // boolean
            boolean variableNotNull = (variable) != (null);

            if (variableNotNull) {
                variable.showTaxHint();
            }
            break;
        }
        case 2: {
            // variable
            com.zenrivo.blackpearl.ui.download.DownloadActivity variable = mActivity;
            // boolean
            boolean variableNotNull = (variable) != (null);

            if (variableNotNull) {
                // layout1 passes option 0, and in cases 3 and 4 layout2 passes 1 and layout3
                // passes 2.
                variable.onPriceOptionSelected(0);
            }
            break;
        }
        case 3: {
            // variable
            com.zenrivo.blackpearl.ui.download.DownloadActivity variable = mActivity;
            // boolean
            boolean variableNotNull = (variable) != (null);

            if (variableNotNull) {
                variable.onPriceOptionSelected(1);
            }
            break;
        }
        case 4: {
            // variable
            com.zenrivo.blackpearl.ui.download.DownloadActivity variable = mActivity;
            // boolean
            boolean variableNotNull = (variable) != (null);

            if (variableNotNull) {
                variable.onPriceOptionSelected(2);
            }
            break;
        }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field ever triggers a
        // rebind.
        return false;
    }

    // Setters

    @Override
    public void setActivity(@Nullable com.zenrivo.blackpearl.ui.download.DownloadActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings has no branch for the 0x1 bit, so the pass that follows only clears
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
