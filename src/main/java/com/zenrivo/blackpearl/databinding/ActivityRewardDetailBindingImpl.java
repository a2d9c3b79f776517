/*
 * Wires the reward detail layout's four identified views into ActivityRewardDetailBinding and
 * accepts the RewardActivity variable. mapBindings fills a five-slot array from the static id
 * table, with slot 0 holding the root FrameLayout. The private constructor passes slots 2, 3, 1
 * and 4 up as the title text, tab layout, title bar and pager. setVariable routes the one known id
 * to setActivity, and executeBindings only clears dirtyFlags because it writes nothing from the
 * activity to any view.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.rewarddetail.RewardActivity;
import com.lovenovel.read.R;

public class ActivityRewardDetailBindingImpl extends ActivityRewardDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view_tablayout, 3);
        sViewsWithIds.put(R.id.view_viewpager, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;
    public ActivityRewardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRewardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1. Any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it to 0.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (9 == variableId) {
            setActivity((RewardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable RewardActivity activity) {
        // Stores the reference only. dirtyFlags is not touched and no rebind is requested, so
        // hasPendingBindings is unchanged by this call.
        this.mActivity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
