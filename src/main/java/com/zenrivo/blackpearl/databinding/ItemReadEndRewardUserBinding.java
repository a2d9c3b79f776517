/*
 * Abstract base for a reward user avatar item. It holds the bindable RewardUserVo and a getter for
 * it, while the subclass implements setRewardUser to store the value, mark it dirty and trigger a
 * rebind.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReadEndRewardUserBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zenrivo.novel.server.api.vo.RewardUserVo rewardUser;

    protected ItemReadEndRewardUserBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setRewardUser(@Nullable com.zenrivo.novel.server.api.vo.RewardUserVo RewardUser);

    @Nullable
    public com.zenrivo.novel.server.api.vo.RewardUserVo getRewardUser() {
        return rewardUser;
    }
}
