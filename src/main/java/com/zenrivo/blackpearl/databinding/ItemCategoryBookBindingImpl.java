/*
 * Binds a NovelVo to a novel row: the novel's name becomes tvName's text, and its cover URL is
 * handed to ImageBindingAdapter.loadCover for imgCover. setNovel stores the novel, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock and rebinds both views if either bit was set.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCategoryBookBindingImpl extends ItemCategoryBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id. All three slots come from binding tags, which is why the
        // constructor clears the tag of every view.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public ItemCategoryBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            );
        this.imgCover.setTag(null);
        // The LinearLayout root has no field in the base class, so this class keeps it itself.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Queues a first pass, which runs while mNovel is still null and binds a null name and
        // cover URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setNovel((com.zenrivo.blackpearl.ui.model.NovelVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNovel(@Nullable com.zenrivo.blackpearl.ui.model.NovelVo Novel) {
        this.mNovel = Novel;
        synchronized(this) {
            // ORing keeps any pending 0x2 from invalidateAll, and the 0x3 mask in executeBindings
            // reacts to either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrivo.blackpearl.ui.model.NovelVo novel = mNovel;
        java.lang.String tvNameNovelName = null;
        java.lang.String novelCoverUrl = null;

        // Example: flags of 0x1 after setNovel pass the 0x3 test. A novel with a null name binds
        // null text, and a null novel binds null to both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (novel != null) {
                    // read novel.name
                    tvNameNovelName = novel.getName();
                    // read novel.coverUrl
                    novelCoverUrl = novel.getCoverUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadCover(this.imgCover, novelCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameNovelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
