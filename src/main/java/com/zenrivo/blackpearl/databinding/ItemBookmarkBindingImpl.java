/*
 * Binds a BookmarkVo to a bookmark row, turning its content, chapter name and sort number into the
 * texts of three text views. setBookmark stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under
 * the object's lock. If either bit was set, it reads the bookmark and pushes the three strings to
 * the views.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ItemBookmarkBindingImpl extends ItemBookmarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imgLock is found by its resource id, at slot 4. Slots 0 to 3 are filled by
        // mapBindings from the layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.img_lock, 4);
    }

    // views
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView tvContent;

    public ItemBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, matching the indices 0 to 4 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.tvContent = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3];
        // Clears the binding tags that mapBindings used. imgLock was found by id, so its tag is
        // not touched.
        this.tvContent.setTag(null);
        this.tvSort.setTag(null);
        this.tvChapterName.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before any bookmark is set, which
        // leaves all three texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x2 means rebind everything. executeBindings
            // treats it the same as a bookmark change, since both bits fall inside mask 0x3.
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
        // Only variable id 4 is recognised. Any other id leaves the binding unchanged and returns
        // false.
        if (4 == variableId) {
            setBookmark((com.zenrivo.novel.server.api.vo.BookmarkVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookmark(@Nullable com.zenrivo.novel.server.api.vo.BookmarkVo Bookmark) {
        this.mBookmark = Bookmark;
        synchronized(this) {
            // Bit 0x1 records a bookmark change. ORing keeps any pending 0x2, so neither request
            // is lost before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field-change callbacks
        // never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags inside one lock. A setBookmark that races with this pass
            // therefore sets 0x1 again and gets its own pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrivo.novel.server.api.vo.BookmarkVo bookmark = mBookmark;
        java.lang.String tvContentBookmarkContent = null;
        java.lang.String tvSortJavaLangStringValueOfBookmarkSort = null;
        java.lang.String bookmarkChapterName = null;
        java.lang.Long bookmarkSort = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bookmark != null) {
                    // read bookmark.content
                    tvContentBookmarkContent = bookmark.getContent();
                    // read bookmark.chapterName
                    bookmarkChapterName = bookmark.getChapterName();
                    // read bookmark.sort
                    bookmarkSort = bookmark.getSort();
                }


                // Example: a sort of 12L becomes "12". A null bookmark or a null sort leaves
                // tvSort's text null.
                if (bookmarkSort != null) {
                    // read bookmark.sort.toString()
                    tvSortJavaLangStringValueOfBookmarkSort = bookmarkSort.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentBookmarkContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSort, tvSortJavaLangStringValueOfBookmarkSort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChapterName, bookmarkChapterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
