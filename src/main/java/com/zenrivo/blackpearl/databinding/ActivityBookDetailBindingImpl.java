/*
 * Concrete binding for the book-detail layout. The constructor maps 73 views and passes them to
 * the abstract parent, then marks everything dirty so a first bind is scheduled. Setting the view
 * model or a change in its novel LiveData sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the author portrait from the current NovelVo and hands it to
 * ImageBindingAdapter.loadAvatar. The flag word is touched only inside synchronized blocks, so a
 * change that arrives during a bind sets a fresh bit and leads to another pass.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ActivityBookDetailBindingImpl extends ActivityBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.view_title_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.img_report, 6);
        sViewsWithIds.put(R.id.img_download, 7);
        sViewsWithIds.put(R.id.img_share, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.img_cover, 10);
        sViewsWithIds.put(R.id.layout_rank, 11);
        sViewsWithIds.put(R.id.tv_rank, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_author, 14);
        sViewsWithIds.put(R.id.img_right, 15);
        sViewsWithIds.put(R.id.view_perch, 16);
        sViewsWithIds.put(R.id.tv_status, 17);
        sViewsWithIds.put(R.id.tv_completed, 18);
        sViewsWithIds.put(R.id.ll_limit_time, 19);
        sViewsWithIds.put(R.id.tv_limit, 20);
        sViewsWithIds.put(R.id.tv_limit_time, 21);
        sViewsWithIds.put(R.id.layout_register_reward, 22);
        sViewsWithIds.put(R.id.tv_login_before, 23);
        sViewsWithIds.put(R.id.tv_reward, 24);
        sViewsWithIds.put(R.id.tv_unit, 25);
        sViewsWithIds.put(R.id.layout_bg, 26);
        sViewsWithIds.put(R.id.layout_score, 27);
        sViewsWithIds.put(R.id.ll_score, 28);
        sViewsWithIds.put(R.id.tv_star_num, 29);
        sViewsWithIds.put(R.id.rating_num, 30);
        sViewsWithIds.put(R.id.tv_evaluation_less, 31);
        sViewsWithIds.put(R.id.tv_read, 32);
        sViewsWithIds.put(R.id.tv_star_numss, 33);
        sViewsWithIds.put(R.id.tv_add, 34);
        sViewsWithIds.put(R.id.tv_star_numsss, 35);
        sViewsWithIds.put(R.id.tv_book_dec, 36);
        sViewsWithIds.put(R.id.iv_open, 37);
        sViewsWithIds.put(R.id.rcy_tags, 38);
        sViewsWithIds.put(R.id.tv_book_content_num, 39);
        sViewsWithIds.put(R.id.tv_book_completed, 40);
        sViewsWithIds.put(R.id.tv_top_fance, 41);
        sViewsWithIds.put(R.id.layout_reward, 42);
        sViewsWithIds.put(R.id.layout_three, 43);
        sViewsWithIds.put(R.id.reward_three, 44);
        sViewsWithIds.put(R.id.layout_two, 45);
        sViewsWithIds.put(R.id.reward_two, 46);
        sViewsWithIds.put(R.id.layout_one, 47);
        sViewsWithIds.put(R.id.reward_one, 48);
        sViewsWithIds.put(R.id.layout_no_reward, 49);
        sViewsWithIds.put(R.id.view_gift, 50);
        sViewsWithIds.put(R.id.layout_eval_tiale, 51);
        sViewsWithIds.put(R.id.tv_evaluation, 52);
        sViewsWithIds.put(R.id.tv_evaluation_count, 53);
        sViewsWithIds.put(R.id.rcy_evaluation, 54);
        sViewsWithIds.put(R.id.layout_all_evaluation, 55);
        sViewsWithIds.put(R.id.view_eval_top_line, 56);
        sViewsWithIds.put(R.id.ll_evaluation_empty, 57);
        sViewsWithIds.put(R.id.layout_the_author, 58);
        sViewsWithIds.put(R.id.tv_author_name, 59);
        sViewsWithIds.put(R.id.recycler_author, 60);
        sViewsWithIds.put(R.id.ll_item, 61);
        sViewsWithIds.put(R.id.recomment_cover, 62);
        sViewsWithIds.put(R.id.book_name, 63);
        sViewsWithIds.put(R.id.book_author, 64);
        sViewsWithIds.put(R.id.book_info, 65);
        sViewsWithIds.put(R.id.book_other, 66);
        sViewsWithIds.put(R.id.layout_detail_rec, 67);
        sViewsWithIds.put(R.id.tv_name_recommend, 68);
        sViewsWithIds.put(R.id.more_recommend, 69);
        sViewsWithIds.put(R.id.recycler_recommend, 70);
        sViewsWithIds.put(R.id.img_shelf_status, 71);
        sViewsWithIds.put(R.id.tv_shelf_status, 72);
    }
    /**
     * Bit 0x1 means the novel LiveData changed, 0x2 means a new view model was set and 0x4 means
     * everything was invalidated. The initial -1 sets all bits before the constructor narrows the
     * value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 slots cover indices 0 to 72: the two tag-found views plus the 71 ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sets aside one observable slot, index 0, which is used for the novel LiveData
        // registration in executeBindings.
        super(bindingComponent, root, 1
            , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[64]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[65]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[63]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[66]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[69]
            , (com.zenrivo.blackpearl.util.RatingBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.ImageView) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[48]
            , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[44]
            , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[34]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[14]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[59]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[40]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[39]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[36]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[18]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[52]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[53]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[31]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[20]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[21]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[23]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[13]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[68]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[12]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[32]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[24]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[72]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[29]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[33]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[35]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[17]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[41]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[25]
            , (android.view.View) bindings[56]
            , (android.widget.LinearLayout) bindings[50]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // These are the two views located by tag, so their tags are cleared once mapping is done.
        // setRootTag then stores this binding on root.
        this.authorAvatar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own, but it still falls inside the 0x7 mask that
                // executeBindings tests, so a full invalidation reloads the avatar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidation, a new view model
            // or a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A wrong object type for id 14 fails the cast below with a ClassCastException. Any other
        // id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 14 is the binding variable id of bookDetailViewModel
        if (14 == variableId) {
            setBookDetailViewModel((com.zenrivo.blackpearl.ui.bookdetail.BookDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookDetailViewModel(@Nullable com.zenrivo.blackpearl.ui.bookdetail.BookDetailViewModel BookDetailViewModel) {
        // A null model is accepted. The next bind then unregisters the LiveData and passes a null
        // portrait to loadAvatar.
        this.mBookDetailViewModel = BookDetailViewModel;
        synchronized(this) {
            // OR-ing the bit keeps any flags that are already pending, such as 0x1 from a LiveData
            // change.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners under the same id 14 that setVariable matches on.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, and the reads happen outside it. A
        // change that arrives meanwhile sets a new bit, and hasPendingBindings reports it for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each step of the chain starts as null, so a missing model, LiveData or value leaves the
        // portrait null instead of throwing.
        androidx.lifecycle.LiveData<com.zenrivo.blackpearl.ui.model.NovelVo> bookDetailViewModelNovelLive = null;
        java.lang.String bookDetailViewModelNovelLiveAuthorPortrait = null;
        com.zenrivo.blackpearl.ui.model.NovelVo bookDetailViewModelNovelLiveGetValue = null;
        com.zenrivo.blackpearl.ui.bookdetail.BookDetailViewModel bookDetailViewModel = mBookDetailViewModel;

        // Example: after setBookDetailViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so
        // the view model, its LiveData, the current NovelVo and the portrait are read in turn. A
        // clear word (0) skips both blocks.
        if ((dirtyFlags & 0x7L) != 0) {

                if (bookDetailViewModel != null) {
                    // read bookDetailViewModel.novelLive
                    bookDetailViewModelNovelLive = bookDetailViewModel.getNovelLive();
                }
                // Runs even when the LiveData is null, so swapping or clearing the view model
                // drops the old registration in slot 0 and registers the new one.
                updateLiveDataRegistration(0, bookDetailViewModelNovelLive);

                // getValue may be null before the LiveData is first set, and in that case the
                // portrait stays null.
                if (bookDetailViewModelNovelLive != null) {
                    // read bookDetailViewModel.novelLive.getValue()
                    bookDetailViewModelNovelLiveGetValue = bookDetailViewModelNovelLive.getValue();
                }

                if (bookDetailViewModelNovelLiveGetValue != null) {
                    // read bookDetailViewModel.novelLive.getValue().authorPortrait
                    bookDetailViewModelNovelLiveAuthorPortrait = bookDetailViewModelNovelLiveGetValue.getAuthorPortrait();
                }
        }
        // Uses the same mask as the read block, so loadAvatar receives exactly the value computed
        // above, null included.
        if ((dirtyFlags & 0x7L) != 0) {
            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadAvatar(this.authorAvatar, bookDetailViewModelNovelLiveAuthorPortrait);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateLiveDataRegistration above; any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelDataChanged((androidx.lifecycle.MutableLiveData<com.zenrivo.blackpearl.ui.model.NovelVo>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true here lets the base class request a rebind, which reloads the avatar from the
     * new NovelVo.
     */
    private boolean onViewModelDataChanged(androidx.lifecycle.MutableLiveData<com.zenrivo.blackpearl.ui.model.NovelVo> ViewModelData, int fieldId) {
        switch (fieldId) {
            // 0 means the whole object changed
            case 0: {
                synchronized(this) {
                        // Sets the LiveData bit without disturbing other pending bits.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other fieldId leaves the flags unchanged and asks for no rebind.
        return false;
    }
}
