/*
 * Binds a TaskVo to a task row: the task name goes to secondText, and a string resource followed
 * by the kupon count goes to thirdText. The constructor fills six view slots through mapBindings
 * and then calls invalidateAll to schedule the first pass. setTask, or setVariable with id 10,
 * stores the task, sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * mDirtyFlags under the lock and writes both texts whenever either of the two flag bits was set.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lovenovel.read.R;

public class ItemTaskBindingImpl extends ItemTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings[] indices cast in the private constructor.
        // Slots 1 and 2 are not listed here; they are the two bound text views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.img_vip, 3);
        sViewsWithIds.put(R.id.iv_vouchers, 4);
        sViewsWithIds.put(R.id.tv_go_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 6 covers slot 0 (the root LinearLayout) through slot 5 (the go
        // button).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and on both bound text views removes the markers
        // mapBindings used to locate them.
        this.mRoot.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings pass writes both texts even if setTask
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless: 0x2
                // alone passes the 0x3 mask in executeBindings and the same two views are
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set: from invalidateAll until the next
            // executeBindings, and after every setTask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and leaves mTask untouched.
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
            // The bit is set under the same lock executeBindings uses, so a concurrent pass either
            // sees it now or leaves it for the next rebind.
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
            // Snapshot and clear under one lock, so a setTask that arrives during this pass sets a
            // fresh bit and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer taskKupon = null;
        com.zenrivo.blackpearl.ui.model.TaskVo task = mTask;
        java.lang.String taskName = null;
        java.lang.String thirdTextAndroidStringAsterisk_newTaskKuponToString = null;
        java.lang.String taskKuponToString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null task leaves taskName and taskKupon null, so secondText receives null and
                // the kupon branch below is skipped.
                if (task != null) {
                    // read task.kupon
                    taskKupon = task.getKupon();
                    // read task.name
                    taskName = task.getName();
                }


                if (taskKupon != null) {
                    // read task.kupon.toString()
                    taskKuponToString = taskKupon.toString();
                }
                // read (@string/asterisk_new) + (task.kupon.toString())
                thirdTextAndroidStringAsterisk_newTaskKuponToString = thirdText.getResources().getString(R.string.asterisk_new) + taskKuponToString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views sit under the same mask, so either flag rewrites both.
            TextViewBindingAdapter.setText(this.secondText, taskName);
            TextViewBindingAdapter.setText(this.thirdText, thirdTextAndroidStringAsterisk_newTaskKuponToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
