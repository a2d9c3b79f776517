/*
 * Binds a TaskVo to the compact task row: the task name goes to tvName, and a string resource
 * followed by the star count goes to tvStars. The constructor fills six view slots, clears the
 * binding tags and calls invalidateAll. setTask, or setVariable with id 10, stores the task, sets
 * bit 0x1 and requests a rebind. executeBindings snapshots and clears mDirtyFlags under the lock
 * and rewrites both texts when either bit was set.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lovenovel.read.R;

public class ItemTaskSmallBindingImpl extends ItemTaskSmallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots must match the constructor's casts; slots 1 and 2 are the bound text views
        // tvName and tvStars, which are located by tag.
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.iv_star, 4);
        sViewsWithIds.put(R.id.tv_go_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ItemTaskSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6 covers slot 0 (the root) through slot 5 (tvGoButton).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: ivStar comes from slot 4 and tvName from slot 1.
        // Changing the indices on one side without the other puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvStars.setTag(null);
        // Clears the tags that mapBindings used to find the root, tvStars and tvName.
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes text even before any task is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops a pending 0x1, but 0x2 still passes the 0x3 mask and
                // the same views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is taken; any other id returns false.
        if (10 == variableId) {
            setTask((com.zenrivo.blackpearl.ui.model.TaskVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.zenrivo.blackpearl.ui.model.TaskVo Task) {
        this.mTask = Task;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings, so the change is picked
            // up by this pass or the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Reading and zeroing the flags together means a concurrent setTask is never lost; it
            // sets a new bit after the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskName = null;
        java.lang.Integer taskStars = null;
        com.zenrivo.blackpearl.ui.model.TaskVo task = mTask;
        java.lang.String tvStarsAndroidStringAsteriskTaskStarsToString = null;
        java.lang.String taskStarsToString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null task, tvName receives null and taskStars stays null.
                if (task != null) {
                    // read task.stars
                    taskStars = task.getStars();
                    // read task.name
                    taskName = task.getName();
                }


                if (taskStars != null) {
                    // read task.stars.toString()
                    taskStarsToString = taskStars.toString();
                }
                // read (@string/asterisk) + (task.stars.toString())
                tvStarsAndroidStringAsteriskTaskStarsToString = tvStars.getResources().getString(R.string.asterisk) + taskStarsToString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written under one mask, so either flag updates both.
            TextViewBindingAdapter.setText(this.tvStars, tvStarsAndroidStringAsteriskTaskStarsToString);
            TextViewBindingAdapter.setText(this.tvName, taskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
