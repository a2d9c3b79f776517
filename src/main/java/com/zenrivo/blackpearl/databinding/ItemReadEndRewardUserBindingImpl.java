/*
 * Binds a RewardUserVo's portrait URL to a single CircleImageView, which is the layout's root.
 * setRewardUser and invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under the object lock. If either bit is set, it reads
 * the portrait and passes it to ImageBindingAdapter.loadAvatar.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReadEndRewardUserBindingImpl extends ItemReadEndRewardUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.CircleImageView avatarImage;

    public ItemReadEndRewardUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed and no ids are looked up, because the root image is the only
        // view and sits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemReadEndRewardUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatarImage = (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[0];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It is set by assignment, and the 0x3 mask in
                // executeBindings treats it the same as a changed RewardUserVo.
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
        // Only variable id 4 is accepted; any other id returns false and leaves rewardUser
        // untouched.
        if (4 == variableId) {
            setRewardUser((com.zenrivo.novel.server.api.vo.RewardUserVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardUser(@Nullable com.zenrivo.novel.server.api.vo.RewardUserVo RewardUser) {
        // The value is written before the bit is raised under the lock, so a pass that sees the
        // bit reads this value.
        this.rewardUser = RewardUser;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rewardUserPortrait = null;
        com.zenrivo.novel.server.api.vo.RewardUserVo rewardUser = this.rewardUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null RewardUserVo the portrait stays null, and loadAvatar still receives
                // that null rather than the update being skipped.
                if (rewardUser != null) {
                    // read rewardUser.portrait
                    rewardUserPortrait = rewardUser.getPortrait();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadAvatar(this.avatarImage, rewardUserPortrait);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardUser
        flag 1 (0x2L): null
    flag mapping end*/
}
