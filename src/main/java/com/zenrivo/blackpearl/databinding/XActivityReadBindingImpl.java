/*
 * Binds the reader screen's views to an XReadActivity and an XReadViewModel, and repaints them
 * when either variable is set or when one of three viewModel LiveData values changes. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies those bits, clears them and updates only the views whose mask matched. The day/night
 * LiveData picks between paired light and dark drawables and colours for many views, the error
 * LiveData shows or hides the network error panel, and the title LiveData fills fontSizeText.
 * Clicks from 32 views reach one switch, which calls the activity or viewModel as read at the
 * moment of the click.
 */
package com.zenrivo.blackpearl.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenrivo.blackpearl.binding.callback.BindingClickListener;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.xread.XReadActivity;
import com.zenrivo.blackpearl.ui.xread.XReadViewModel;

/**
 * Binding for the read screen. It holds the activity and viewModel variables and observes three
 * LiveData values from the viewModel. All 32 click listeners are routed through one ClickHandler
 * switch, keyed by listener id.
 */
public class XActivityReadBindingImpl extends XActivityReadBinding implements BindingClickListener.ClickHandler {

    /**
     * Null because this binding declares no included layouts, so mapBindings has none to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. The 55 entries fill
     * slots 48 to 102, and slots 0 to 47 come from views that the layout marks with binding tags.
     * If a view with one of these ids is not found under the root, its slot stays null, and the
     * matching field in the constructor receives null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay unique and below the 103 passed to mapBindings. For example,
        // read_pageview lands in bindings[48], which the constructor casts to PageView and hands
        // to the superclass.
        sViewsWithIds.put(com.lovenovel.read.R.id.read_pageview, 48);
        sViewsWithIds.put(com.lovenovel.read.R.id.img_bookmark, 49);
        sViewsWithIds.put(com.lovenovel.read.R.id.img_award, 50);
        sViewsWithIds.put(com.lovenovel.read.R.id.v_read_end_box, 51);
        sViewsWithIds.put(com.lovenovel.read.R.id.v_read_end_part_view, 52);
        sViewsWithIds.put(com.lovenovel.read.R.id.read_pay_part_view, 53);
        sViewsWithIds.put(com.lovenovel.read.R.id.SettingsMenu, 54);
        sViewsWithIds.put(com.lovenovel.read.R.id.txt_menu_title, 55);
        sViewsWithIds.put(com.lovenovel.read.R.id.bottomMenu, 56);
        sViewsWithIds.put(com.lovenovel.read.R.id.navPageSeek, 57);
        sViewsWithIds.put(com.lovenovel.read.R.id.navBrightSeek, 58);
        sViewsWithIds.put(com.lovenovel.read.R.id.read_setting_part6, 59);
        sViewsWithIds.put(com.lovenovel.read.R.id.read_setting_part7, 60);
        sViewsWithIds.put(com.lovenovel.read.R.id.read_setting_part8, 61);
        sViewsWithIds.put(com.lovenovel.read.R.id.view_loading, 62);
        sViewsWithIds.put(com.lovenovel.read.R.id.img_loading, 63);
        sViewsWithIds.put(com.lovenovel.read.R.id.theme_zero, 64);
        sViewsWithIds.put(com.lovenovel.read.R.id.theme_first, 65);
        sViewsWithIds.put(com.lovenovel.read.R.id.theme_second, 66);
        sViewsWithIds.put(com.lovenovel.read.R.id.theme_third, 67);
        sViewsWithIds.put(com.lovenovel.read.R.id.theme_four, 68);
        sViewsWithIds.put(com.lovenovel.read.R.id.flip_mode_text, 69);
        sViewsWithIds.put(com.lovenovel.read.R.id.font_size_plus, 70);
        sViewsWithIds.put(com.lovenovel.read.R.id.font_size_minus, 71);
        sViewsWithIds.put(com.lovenovel.read.R.id.space_small, 72);
        sViewsWithIds.put(com.lovenovel.read.R.id.space_large, 73);
        sViewsWithIds.put(com.lovenovel.read.R.id.top_bar, 74);
        sViewsWithIds.put(com.lovenovel.read.R.id.bottom_bar, 75);
        sViewsWithIds.put(com.lovenovel.read.R.id.loading_layout, 76);
        sViewsWithIds.put(com.lovenovel.read.R.id.font_size_text, 77);
        sViewsWithIds.put(com.lovenovel.read.R.id.line_spacing_xx_button, 78);
        sViewsWithIds.put(com.lovenovel.read.R.id.read_root_layout, 79);
        sViewsWithIds.put(com.lovenovel.read.R.id.font_size_divider, 80);
        sViewsWithIds.put(com.lovenovel.read.R.id.flip_mode_divider, 81);
        sViewsWithIds.put(com.lovenovel.read.R.id.register_text, 82);
        sViewsWithIds.put(com.lovenovel.read.R.id.hint_text, 83);
        sViewsWithIds.put(com.lovenovel.read.R.id.page_turn_mode_button, 84);
        sViewsWithIds.put(com.lovenovel.read.R.id.more_settings_layout, 85);
        sViewsWithIds.put(com.lovenovel.read.R.id.setting_image, 86);
        sViewsWithIds.put(com.lovenovel.read.R.id.next_icon, 87);
        sViewsWithIds.put(com.lovenovel.read.R.id.more_image, 88);
        sViewsWithIds.put(com.lovenovel.read.R.id.light_image, 89);
        sViewsWithIds.put(com.lovenovel.read.R.id.download_icon, 90);
        sViewsWithIds.put(com.lovenovel.read.R.id.catalog_layout, 91);
        sViewsWithIds.put(com.lovenovel.read.R.id.register_gift_view, 92);
        sViewsWithIds.put(com.lovenovel.read.R.id.add_shelf_button, 93);
        sViewsWithIds.put(com.lovenovel.read.R.id.light_panel, 94);
        sViewsWithIds.put(com.lovenovel.read.R.id.register_gift_tip, 95);
        sViewsWithIds.put(com.lovenovel.read.R.id.gift_view, 96);
        sViewsWithIds.put(com.lovenovel.read.R.id.end_part_layout, 97);
        sViewsWithIds.put(com.lovenovel.read.R.id.menu_shadow, 98);
        sViewsWithIds.put(com.lovenovel.read.R.id.menu_layout, 99);
        sViewsWithIds.put(com.lovenovel.read.R.id.guide_layout, 100);
        sViewsWithIds.put(com.lovenovel.read.R.id.font_text, 101);
        sViewsWithIds.put(com.lovenovel.read.R.id.end_tip_layout, 102);
    }
    /**
     * Dirty bits read by executeBindings. 0x1 marks a change of the LiveData in slot 0 (getTitle),
     * 0x2 slot 1 (getNotNightLive), 0x4 slot 2 (getErrorLive), 0x8 a new activity, 0x10 a new
     * viewModel and 0x20 a full rebind. It starts at -1, with every bit set, until invalidateAll
     * at the end of the constructor replaces it with 0x20. After construction, each read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. Apart from its initial -1, which invalidateAll clears in the constructor,
     * it is only ever set to zero and read by hasPendingBindings, so any pending work is carried
     * in mDirtyFlags.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final ImageView reportImage;
    /**
     * Slot 14. Its background is a ColorDrawable of read_menu_bg_color by day and
     * read_menu_bg_color_dark by night, the same pair used for topBarLayout and bottomBarLayout.
     */
    @NonNull
    private final LinearLayout menuPanelLayout;
    /**
     * Slot 15. Id 9 sends its clicks to activity.onPrevClick. The image and text in slots 16 and
     * 17 are only themed and get no listener.
     */
    @NonNull
    private final LinearLayout prevChapterLayout;
    @NonNull
    private final ImageView prevChapterImage;
    @NonNull
    private final RegularTextView prevChapterText;
    /**
     * Slot 18. Id 10 sends its clicks to activity.onNextClick, and nextChapterText in slot 19
     * takes the button text colour pair.
     */
    @NonNull
    private final LinearLayout nextChapterLayout;
    @NonNull
    private final RegularTextView nextChapterText;
    @NonNull
    private final ImageView nextChapterImage;
    /**
     * Slot 21. It shows ic_read_menu or ic_read_menu_dark, and through id 11 a click calls
     * activity.showCatalog.
     */
    @NonNull
    private final ImageView menuImage;
    @NonNull
    private final ImageView brightnessLowImage;
    @NonNull
    private final ImageView brightnessHighImage;
    /**
     * A plain View whose background becomes a ColorDrawable of read_menu_divider_color or its dark
     * form, the same pair used by fontSizeDivider and flipModeDivider.
     */
    @NonNull
    private final View brightnessDivider;
    /**
     * Slot 44, and the only view whose visibility is bound: it is visible while getErrorLive holds
     * true and gone otherwise. It is painted colorReadPaperLight by day and colorPureBlack by
     * night, like readRootLayout.
     */
    @NonNull
    private final FrameLayout networkErrorLayout;
    @NonNull
    private final ImageView networkErrorImage;
    @NonNull
    private final RegularTextView networkErrorText;
    /**
     * Slot 7. Id 2 routes its clicks to activity.exitRead, and its drawable is ic_read_back or
     * ic_read_back_dark.
     */
    @NonNull
    private final ImageView navBackImage;
    /**
     * Each listener field has a number in its name that differs from the id it carries. mCallback8
     * is built with id 14 and set on backImage, so a tap on backImage reaches case 14 and calls
     * activity.toggleBookmark. Match listeners to switch cases by the id given in the constructor,
     * not by the field name.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * mCallback33 to mCallback37 carry ids 28 to 32 and are set on addShelfButton, guideLayout,
     * menuShadow, registerGiftView and giftView. Each of their cases calls an activity method and
     * does nothing while mActivity is null.
     */
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;
    /**
     * mapBindings walks the root view and returns a 103-slot array, one slot per tagged or
     * id-listed view, which the private constructor then unpacks.
     */
    public XActivityReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the count of observed local fields, matching slots 0, 1 and 2 used
     * by updateLiveDataRegistration and onFieldChange. The argument order must follow the
     * superclass constructor, because each slot is cast to the type of the parameter it fills, and
     * a view of another type throws ClassCastException during construction.
     */
    private XActivityReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[47]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.SeekBar) bindings[58]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[36]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.SeekBar) bindings[57]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zenrivo.blackpearl.reader.view.PageView) bindings[48]
            , (com.zenrivo.blackpearl.ui.customview.ReadPayPartView) bindings[53]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[37]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[55]
            , (android.widget.LinearLayout) bindings[51]
            , (com.zenrivo.blackpearl.ui.customview.ReadEndPartView) bindings[52]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[62]
            , (com.zenrivo.blackpearl.reader.view.PageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.SeekBar) bindings[57]
            , (android.widget.SeekBar) bindings[58]
            , (android.widget.ImageView) bindings[63]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[85]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[89]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[91]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[95]
            , (android.view.View) bindings[96]
            , (android.view.View) bindings[97]
            , (android.view.View) bindings[98]
            , (android.view.View) bindings[99]
            , (android.view.View) bindings[100]
            , (android.view.View) bindings[101]
            , (android.view.View) bindings[102]
            );
        // Clears each bound view's tag once mapBindings has placed that view in its slot.
        this.bottomBarLayout.setTag(null);
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.titleText.setTag(null);
        this.moreImage.setTag(null);
        this.contentFrame.setTag(null);
        this.catalogLayout.setTag(null);
        this.settingImage.setTag(null);
        this.lightImage.setTag(null);
        this.nextIcon.setTag(null);
        this.downloadIcon.setTag(null);
        this.loadingStateLayout.setTag(null);
        // Fields declared in this class rather than in the superclass are assigned here from their
        // slots. They are final, so this is their only assignment, and each is read before its tag
        // is cleared.
        this.reportImage = (ImageView) bindings[10];
        this.reportImage.setTag(null);
        this.menuPanelLayout = (LinearLayout) bindings[14];
        this.menuPanelLayout.setTag(null);
        this.prevChapterLayout = (LinearLayout) bindings[15];
        this.prevChapterLayout.setTag(null);
        this.prevChapterImage = (ImageView) bindings[16];
        this.prevChapterImage.setTag(null);
        this.prevChapterText = (RegularTextView) bindings[17];
        this.prevChapterText.setTag(null);
        this.nextChapterLayout = (LinearLayout) bindings[18];
        this.nextChapterLayout.setTag(null);
        this.nextChapterText = (RegularTextView) bindings[19];
        this.nextChapterText.setTag(null);
        this.nextChapterImage = (ImageView) bindings[20];
        this.nextChapterImage.setTag(null);
        this.menuImage = (ImageView) bindings[21];
        this.menuImage.setTag(null);
        this.brightnessLowImage = (ImageView) bindings[26];
        this.brightnessLowImage.setTag(null);
        this.brightnessHighImage = (ImageView) bindings[27];
        this.brightnessHighImage.setTag(null);
        this.brightnessDivider = (View) bindings[28];
        this.brightnessDivider.setTag(null);
        this.networkErrorLayout = (FrameLayout) bindings[44];
        this.networkErrorLayout.setTag(null);
        this.networkErrorImage = (ImageView) bindings[45];
        this.networkErrorImage.setTag(null);
        this.networkErrorText = (RegularTextView) bindings[46];
        this.networkErrorText.setTag(null);
        this.navBackImage = (ImageView) bindings[7];
        this.navBackImage.setTag(null);
        this.themeButton1.setTag(null);
        this.themeButton2.setTag(null);
        this.themeButton3.setTag(null);
        this.themeButton4.setTag(null);
        this.themeButton5.setTag(null);
        this.flipModeText.setTag(null);
        this.fontSizeText.setTag(null);
        this.fontLargerImage.setTag(null);
        this.lineSpacingXxxButton.setTag(null);
        this.lineSpacingXxButton.setTag(null);
        this.lineSpacingXButton.setTag(null);
        this.fontSmallerImage.setTag(null);
        this.readRootLayout.setTag(null);
        this.fontSizeDivider.setTag(null);
        this.flipModeDivider.setTag(null);
        this.topBarLayout.setTag(null);
        this.registerText.setTag(null);
        this.hintText.setTag(null);
        this.pageTurnModeButton.setTag(null);
        this.moreSettingsLayout.setTag(null);
        // Tags the root view with this binding, so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback8 = new BindingClickListener(this, 14);
        // Each listener holds this object as its handler plus an id from 1 to 32. The ids are
        // unique and every one has a case in _internalCallbackOnClick, so no listener built here
        // falls through to default.
        mCallback4 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 3);
        mCallback10 = new BindingClickListener(this, 15);
        mCallback16 = new BindingClickListener(this, 26);
        mCallback11 = new BindingClickListener(this, 12);
        mCallback18 = new BindingClickListener(this, 27);
        mCallback12 = new BindingClickListener(this, 1);
        mCallback9 = new BindingClickListener(this, 13);
        mCallback14 = new BindingClickListener(this, 10);
        mCallback21 = new BindingClickListener(this, 11);
        mCallback26 = new BindingClickListener(this, 20);
        mCallback13 = new BindingClickListener(this, 21);
        mCallback19 = new BindingClickListener(this, 9);
        mCallback23 = new BindingClickListener(this, 24);
        mCallback17 = new BindingClickListener(this, 7);
        mCallback25 = new BindingClickListener(this, 19);
        mCallback7 = new BindingClickListener(this, 6);
        mCallback15 = new BindingClickListener(this, 25);
        mCallback27 = new BindingClickListener(this, 8);
        mCallback22 = new BindingClickListener(this, 22);
        mCallback20 = new BindingClickListener(this, 16);
        mCallback5 = new BindingClickListener(this, 4);
        mCallback28 = new BindingClickListener(this, 23);
        mCallback24 = new BindingClickListener(this, 18);
        mCallback3 = new BindingClickListener(this, 5);
        mCallback1 = new BindingClickListener(this, 17);
        // Views of the reader screen that call the activity directly.
        mCallback33 = new BindingClickListener(this, 28);
        mCallback34 = new BindingClickListener(this, 29);
        mCallback35 = new BindingClickListener(this, 30);
        mCallback36 = new BindingClickListener(this, 31);
        mCallback37 = new BindingClickListener(this, 32);
        // Runs last so the listeners above exist before the first executeBindings pass, whose 0x20
        // branch attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are replaced by 0x20. Every mask in
        // executeBindings contains 0x20 (0x37, 0x31, 0x30, 0x32 and 0x34), so one pass rebinds
        // every value and listener.
        synchronized(this) {
                mDirtyFlags = 0x20L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between a setter or LiveData change and the next executeBindings pass, which clears
        // both words.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 13 and 14 are the same ids that setActivity and setViewModel pass to
        // notifyPropertyChanged. A matching id with an object of the wrong type throws
        // ClassCastException from the cast. Any other id leaves both fields unchanged and returns
        // false.
        boolean variableSet = true;
        if (13 == variableId) {
            setActivity((com.zenrivo.blackpearl.ui.xread.XReadActivity) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.zenrivo.blackpearl.ui.xread.XReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zenrivo.blackpearl.ui.xread.XReadActivity Activity) {
        // The field is written before the lock is taken. executeBindings never tests bit 0x8, so
        // this rebind repaints nothing, and the new activity takes effect because each click case
        // reads mActivity at the moment of the click.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenrivo.blackpearl.ui.xread.XReadViewModel ViewModel) {
        // Bit 0x10 is in every computing mask, so a new viewModel, or null, recomputes all themed
        // values and re-registers slots 0 to 2 against the new viewModel's LiveData. Listeners are
        // not reattached, since that branch tests 0x20 only and the cases read mViewModel at click
        // time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration: 0 for getTitle, 1
        // for getNotNightLive and 2 for getErrorLive. Returning true tells the base class a rebind
        // is needed; an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPayState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // LiveData changes report fieldId 0, and only then is bit 0x1 set. That bit feeds the 0x31
        // mask, so the next pass rewrites fontSizeText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Handles slot 1, which executeBindings registers to getNotNightLive. Bit 0x2 feeds the
        // 0x32 mask, so a day/night change re-themes every view in the day/night block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayState, int fieldId) {
        // Handles slot 2, which executeBindings registers to getErrorLive. Bit 0x4 feeds the 0x34
        // mask, which changes only networkErrorLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the dirty bits under the lock. A setter or LiveData change that
        // arrives during the pass sets fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Read once so the whole pass uses one viewModel even if setViewModel runs meanwhile. A
        // null viewModel gives null texts, night theming and a gone error panel.
        XReadViewModel viewModel = mViewModel;
        // Each local below is assigned on every path before use. Values that a branch skips get
        // null or 0, but those are only written to views under the same mask that skipped them, so
        // they never reach the screen.
        int fontSizeDividerColor;
        int menuPanelBgColor;
        int brightnessDividerColor;
        int networkErrorBgColor;
        int readRootBgColor;
        int topBarBgColor;
        int flipModeDividerColor;
        Drawable backImageDrawable;
        int nextChapterTextColor;
        int networkErrorVisibility;
        Drawable lineSpacingXxxDrawable;
        String fontSizeValue;
        String flipModeName;
        Drawable brightnessHighDrawable;
        Drawable menuDrawable;
        Drawable lineSpacingXDrawable;
        Drawable fontSmallerDrawable;
        int flipModeTextColor;
        int prevChapterTextColor;
        Drawable registerTextBackground;
        int registerTextColor;
        Drawable fontLargerDrawable;
        int bottomBarBgColor;
        Drawable settingImageDrawable;
        Drawable reportImageDrawable;
        Drawable nextIconDrawable;
        Drawable brightnessLowDrawable;
        Drawable lightImageDrawable;
        Drawable shareImageDrawable;
        Drawable navBackDrawable;
        Drawable downloadIconBackground;
        Drawable lineSpacingXxDrawable;
        Drawable nextChapterDrawable;
        int networkErrorTextColor;
        int hintTextColor;
        Drawable prevChapterDrawable;
        Drawable networkErrorDrawable;
        Drawable catalogLayoutBackground;
        Drawable moreImageDrawable;
        // 0x37 joins every bit that affects a computed value (0x1, 0x2, 0x4, 0x10 and 0x20). When
        // only 0x8 is set by setActivity, the whole computation is skipped.
        if ((0x37L & dirtyFlags) != 0L) {
            // Title path: it runs for 0x1, 0x10 or 0x20. Registering slot 0 again with the current
            // LiveData keeps a single observer on it, and passing null drops the observer when
            // there is no viewModel.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // The title LiveData's current value becomes fontSizeValue, which is set on
                    // fontSizeText under the same 0x31 mask. It is null while the LiveData holds
                    // no value.
                    fontSizeValue = liveData.getValue();
                } else {
                    fontSizeValue = null;
                }
            } else {
                fontSizeValue = null;
            }
            // getFlipModeName is a plain getter and is not observed. flipModeText therefore
            // changes only on a pass with 0x10 or 0x20, that is after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                flipModeName = viewModel.getFlipModeName();
            } else {
                flipModeName = null;
            }
            // Non-zero when the slot-1 LiveData changed, or when the viewModel was set or
            // everything was invalidated.
            long dayModeFlags = dirtyFlags & 0x32L;
            if (dayModeFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getNotNightLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a null Boolean into false, so a missing viewModel or an unset
                // LiveData picks the night resources. For example, with viewModel null, menuImage
                // gets ic_read_menu_dark and readRootLayout gets colorPureBlack.
                boolean dayMode = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (dayModeFlags != 0L) {
                    // record which day/night branch every bound resource took
                    long branchFlags;
                    long highFlag;
                    if (dayMode) {
                        // Each resource pair has a day bit and a night bit, and this adds one bit
                        // of every pair to the local copy of dirtyFlags. The tests later in this
                        // pass use masks built only from 0x1 to 0x20, so these bits do not change
                        // which views get updated.
                        branchFlags = dirtyFlags | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L
                                | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L
                                | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x80000000000L
                                | 0x200000000000L | 0x800000000000L | 0x2000000000000L | 0x20000000000000L
                                | 0x80000000000000L | 0x200000000000000L | 0x800000000000000L | 0x2000000000000000L;
                        // Long.MIN_VALUE is 1L << 63 and 4611686018427387904L is 1L << 62, the day
                        // and night entries of one more pair kept outside the lists above.
                        highFlag = Long.MIN_VALUE;
                    } else {
                        branchFlags = dirtyFlags | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L
                                | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L
                                | 0x400000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L
                                | 0x100000000000L | 0x400000000000L | 0x1000000000000L | 0x10000000000000L
                                | 0x40000000000000L | 0x100000000000000L | 0x400000000000000L | 0x1000000000000000L;
                        highFlag = 4611686018427387904L;
                    }
                    dirtyFlags = branchFlags | highFlag;
                }
                // From here on, each themed value takes the day resource when dayMode is true and
                // the other variant otherwise. Each drawable is loaded with the target view's own
                // context, so that context's theme is used to resolve it.
                menuDrawable = AppCompatResources.getDrawable(menuImage.getContext(),
                        dayMode ? com.lovenovel.read.R.drawable.ic_read_menu
                        : com.lovenovel.read.R.drawable.ic_read_menu_dark);
                fontSmallerDrawable = AppCompatResources.getDrawable(fontSmallerImage.getContext(),
                        dayMode ? com.lovenovel.read.R.drawable.ic_read_font_small
                        : com.lovenovel.read.R.drawable.ic_read_font_small_dark);
                // catalogLayout uses bg_button_read_menu by day and bg_button_menu_light by night.
                // Here the light-named resource is the night choice, as are ic_read_tool_light for
                // downloadIcon and bg_button_read_register_light for registerText.
                catalogLayoutBackground = dayMode
                        ? AppCompatResources.getDrawable(catalogLayout.getContext(),
                        com.lovenovel.read.R.drawable.bg_button_read_menu)
                        : AppCompatResources.getDrawable(catalogLayout.getContext(),
                        com.lovenovel.read.R.drawable.bg_button_menu_light);
                lineSpacingXDrawable = AppCompatResources.getDrawable(lineSpacingXButton.getContext(),
                        dayMode ? com.lovenovel.read.R.drawable.read_menu_line_x_selector
                        : com.lovenovel.read.R.drawable.read_menu_line_x_dark_selector);
                // backImage shows the bookmark icon pair, and its click (id 14) calls
                // activity.toggleBookmark.
                backImageDrawable = AppCompatResources.getDrawable(backImage.getContext(),
                        dayMode ? com.lovenovel.read.R.drawable.ic_read_bookmark
                        : com.lovenovel.read.R.drawable.ic_read_bookmark_dark);
                // getColorFromResource resolves a colour resource against the given view's context
                // and returns an ARGB int. flipModeText takes the button border colour pair as its
                // text colour.
                flipModeTextColor = ViewDataBinding.getColorFromResource(flipModeText,
                        dayMode ? com.lovenovel.read.R.color.read_menu_btn_border_color
                        : com.lovenovel.read.R.color.read_menu_btn_border_color_dark);
                RegularTextView nextChapterText = this.nextChapterText;
                nextChapterTextColor = dayMode
                        ? ViewDataBinding.getColorFromResource(nextChapterText, com.lovenovel.read.R.color.read_menu_btn_text_color)
                        : ViewDataBinding.getColorFromResource(nextChapterText,
                        com.lovenovel.read.R.color.read_menu_btn_text_color_dark);
                brightnessHighDrawable = AppCompatResources.getDrawable(brightnessHighImage.getContext(),
                        dayMode ? com.lovenovel.read.R.drawable.ic_read_brightness_2
                        : com.lovenovel.read.R.drawable.ic_read_brightness_2_dark);
                if (dayMode) {
                    fontLargerDrawable = AppCompatResources.getDrawable(fontLargerImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_font_large);
                } else {
                    fontLargerDrawable = AppCompatResources.getDrawable(fontLargerImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_font_large_dark);
                }
                View view = flipModeDivider;
                flipModeDividerColor = dayMode
                        ? ViewDataBinding.getColorFromResource(view, com.lovenovel.read.R.color.read_menu_divider_color)
                        : ViewDataBinding.getColorFromResource(view,
                        com.lovenovel.read.R.color.read_menu_divider_color_dark);
                if (dayMode) {
                    fontSizeDividerColor = ViewDataBinding.getColorFromResource(fontSizeDivider,
                            com.lovenovel.read.R.color.read_menu_divider_color);
                } else {
                    fontSizeDividerColor = ViewDataBinding.getColorFromResource(fontSizeDivider,
                            com.lovenovel.read.R.color.read_menu_divider_color_dark);
                }
                // The context and resource id are picked together, then a single getDrawable call
                // loads reportImage's icon. nextIcon below follows the same pattern and receives
                // the ic_read_share pair.
                Context reportContext;
                int reportIconRes;
                if (dayMode) {
                    reportContext = reportImage.getContext();
                    reportIconRes = com.lovenovel.read.R.drawable.ic_read_report;
                } else {
                    reportContext = reportImage.getContext();
                    reportIconRes = com.lovenovel.read.R.drawable.ic_read_report_dark;
                }
                reportImageDrawable = AppCompatResources.getDrawable(reportContext, reportIconRes);
                if (dayMode) {
                    menuPanelBgColor = ViewDataBinding.getColorFromResource(menuPanelLayout,
                            com.lovenovel.read.R.color.read_menu_bg_color);
                } else {
                    menuPanelBgColor = ViewDataBinding.getColorFromResource(menuPanelLayout,
                            com.lovenovel.read.R.color.read_menu_bg_color_dark);
                }
                Context shareContext;
                int shareIconRes;
                if (dayMode) {
                    shareContext = nextIcon.getContext();
                    shareIconRes = com.lovenovel.read.R.drawable.ic_read_share;
                } else {
                    shareContext = nextIcon.getContext();
                    shareIconRes = com.lovenovel.read.R.drawable.ic_read_share_dark;
                }
                nextIconDrawable = AppCompatResources.getDrawable(shareContext, shareIconRes);
                if (dayMode) {
                    moreImageDrawable = AppCompatResources.getDrawable(moreImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_settings);
                } else {
                    moreImageDrawable = AppCompatResources.getDrawable(moreImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_settings_dark);
                }
                if (dayMode) {
                    brightnessLowDrawable = AppCompatResources.getDrawable(brightnessLowImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_brightness_1);
                } else {
                    brightnessLowDrawable = AppCompatResources.getDrawable(brightnessLowImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_brightness_1_dark);
                }
                if (dayMode) {
                    lightImageDrawable = AppCompatResources.getDrawable(lightImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_gift);
                } else {
                    lightImageDrawable = AppCompatResources.getDrawable(lightImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_gift_dark);
                }
                if (dayMode) {
                    brightnessDividerColor = ViewDataBinding.getColorFromResource(brightnessDivider,
                            com.lovenovel.read.R.color.read_menu_divider_color);
                } else {
                    brightnessDividerColor = ViewDataBinding.getColorFromResource(brightnessDivider,
                            com.lovenovel.read.R.color.read_menu_divider_color_dark);
                }
                if (dayMode) {
                    registerTextColor = ViewDataBinding.getColorFromResource(registerText,
                            com.lovenovel.read.R.color.color_DA566D);
                } else {
                    registerTextColor = ViewDataBinding.getColorFromResource(registerText,
                            com.lovenovel.read.R.color.color_CC6F6A);
                }
                if (dayMode) {
                    navBackDrawable = AppCompatResources.getDrawable(navBackImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_back);
                } else {
                    navBackDrawable = AppCompatResources.getDrawable(navBackImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_back_dark);
                }
                // networkErrorLayout and readRootLayout share the paper colour pair:
                // colorReadPaperLight by day and colorPureBlack by night.
                if (dayMode) {
                    networkErrorBgColor = ViewDataBinding.getColorFromResource(networkErrorLayout,
                            com.lovenovel.read.R.color.colorReadPaperLight);
                } else {
                    networkErrorBgColor = ViewDataBinding.getColorFromResource(networkErrorLayout,
                            com.lovenovel.read.R.color.colorPureBlack);
                }
                // downloadIcon gets a background rather than an image: ic_read_tool by day or
                // ic_read_tool_light by night, applied with ViewBindingAdapter.setBackground.
                Context toolContext;
                int toolBackgroundRes;
                if (dayMode) {
                    toolContext = downloadIcon.getContext();
                    toolBackgroundRes = com.lovenovel.read.R.drawable.ic_read_tool;
                } else {
                    toolContext = downloadIcon.getContext();
                    toolBackgroundRes = com.lovenovel.read.R.drawable.ic_read_tool_light;
                }
                downloadIconBackground = AppCompatResources.getDrawable(toolContext, toolBackgroundRes);
                if (dayMode) {
                    prevChapterTextColor = ViewDataBinding.getColorFromResource(prevChapterText,
                            com.lovenovel.read.R.color.read_menu_btn_text_color);
                } else {
                    prevChapterTextColor = ViewDataBinding.getColorFromResource(prevChapterText,
                            com.lovenovel.read.R.color.read_menu_btn_text_color_dark);
                }
                if (dayMode) {
                    registerTextBackground = AppCompatResources.getDrawable(registerText.getContext(),
                            com.lovenovel.read.R.drawable.bg_button_read_register);
                } else {
                    registerTextBackground = AppCompatResources.getDrawable(registerText.getContext(),
                            com.lovenovel.read.R.drawable.bg_button_read_register_light);
                }
                if (dayMode) {
                    lineSpacingXxDrawable = AppCompatResources.getDrawable(lineSpacingXxButton.getContext(),
                            com.lovenovel.read.R.drawable.read_menu_line_xx_selector);
                } else {
                    lineSpacingXxDrawable = AppCompatResources.getDrawable(lineSpacingXxButton.getContext(),
                            com.lovenovel.read.R.drawable.read_menu_line_xx_dark_selector);
                }
                if (dayMode) {
                    readRootBgColor = ViewDataBinding.getColorFromResource(readRootLayout,
                            com.lovenovel.read.R.color.colorReadPaperLight);
                } else {
                    readRootBgColor = ViewDataBinding.getColorFromResource(readRootLayout,
                            com.lovenovel.read.R.color.colorPureBlack);
                }
                // shareImage receives the ic_read_mode_day or ic_read_mode_dark icon, and its
                // click (id 12) calls viewModel.toggleNightMode.
                if (dayMode) {
                    shareImageDrawable = AppCompatResources.getDrawable(shareImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_mode_day);
                } else {
                    shareImageDrawable = AppCompatResources.getDrawable(shareImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_mode_dark);
                }
                if (dayMode) {
                    topBarBgColor = ViewDataBinding.getColorFromResource(topBarLayout,
                            com.lovenovel.read.R.color.read_menu_bg_color);
                } else {
                    topBarBgColor = ViewDataBinding.getColorFromResource(topBarLayout,
                            com.lovenovel.read.R.color.read_menu_bg_color_dark);
                }
                // nextChapterImage takes ic_read_next_chapter or its dark form, loaded through the
                // same context-and-id pattern as reportImage.
                Context nextChapterContext;
                int nextChapterIconRes;
                if (dayMode) {
                    nextChapterContext = nextChapterImage.getContext();
                    nextChapterIconRes = com.lovenovel.read.R.drawable.ic_read_next_chapter;
                } else {
                    nextChapterContext = nextChapterImage.getContext();
                    nextChapterIconRes = com.lovenovel.read.R.drawable.ic_read_next_chapter_dark;
                }
                nextChapterDrawable = AppCompatResources.getDrawable(nextChapterContext, nextChapterIconRes);
                if (dayMode) {
                    networkErrorTextColor = ViewDataBinding.getColorFromResource(networkErrorText,
                            com.lovenovel.read.R.color.colorBlack);
                } else {
                    networkErrorTextColor = ViewDataBinding.getColorFromResource(networkErrorText,
                            com.lovenovel.read.R.color.colorTranWhite);
                }
                if (dayMode) {
                    hintTextColor = ViewDataBinding.getColorFromResource(hintText,
                            com.lovenovel.read.R.color.color_4D000000);
                } else {
                    hintTextColor = ViewDataBinding.getColorFromResource(hintText,
                            com.lovenovel.read.R.color.color_656667);
                }
                if (dayMode) {
                    bottomBarBgColor = ViewDataBinding.getColorFromResource(bottomBarLayout,
                            com.lovenovel.read.R.color.read_menu_bg_color);
                } else {
                    bottomBarBgColor = ViewDataBinding.getColorFromResource(bottomBarLayout,
                            com.lovenovel.read.R.color.read_menu_bg_color_dark);
                }
                if (dayMode) {
                    settingImageDrawable = AppCompatResources.getDrawable(settingImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_detail);
                } else {
                    settingImageDrawable = AppCompatResources.getDrawable(settingImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_detail_dark);
                }
                if (dayMode) {
                    prevChapterDrawable = AppCompatResources.getDrawable(prevChapterImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_pre_chapter);
                } else {
                    prevChapterDrawable = AppCompatResources.getDrawable(prevChapterImage.getContext(),
                            com.lovenovel.read.R.drawable.ic_read_pre_chapter_dark);
                }
                if (dayMode) {
                    networkErrorDrawable = AppCompatResources.getDrawable(networkErrorImage.getContext(),
                            com.lovenovel.read.R.drawable.icon_read_network_issue_day);
                } else {
                    networkErrorDrawable = AppCompatResources.getDrawable(networkErrorImage.getContext(),
                            com.lovenovel.read.R.drawable.icon_read_network_issue_night);
                }
                // Last pair of the day/night block. Every drawable and colour computed above is
                // applied together under mask 0x32 after the error check.
                lineSpacingXxxDrawable = AppCompatResources.getDrawable(lineSpacingXxxButton.getContext(),
                        dayMode ? com.lovenovel.read.R.drawable.read_menu_line_xxx_selector
                        : com.lovenovel.read.R.drawable.read_menu_line_xxx_dark_selector);
            } else {
                // No day/night bit is set, so these are placeholders only; the 0x32 block below
                // tests the same bits and is skipped.
                networkErrorDrawable = null;
                lineSpacingXxxDrawable = null;
                brightnessHighDrawable = null;
                nextChapterTextColor = 0;
                menuDrawable = null;
                catalogLayoutBackground = null;
                lineSpacingXDrawable = null;
                fontSmallerDrawable = null;
                backImageDrawable = null;
                flipModeTextColor = 0;
                prevChapterTextColor = 0;
                registerTextBackground = null;
                flipModeDividerColor = 0;
                brightnessDividerColor = 0;
                registerTextColor = 0;
                fontLargerDrawable = null;
                fontSizeDividerColor = 0;
                bottomBarBgColor = 0;
                settingImageDrawable = null;
                reportImageDrawable = null;
                menuPanelBgColor = 0;
                nextIconDrawable = null;
                moreImageDrawable = null;
                brightnessLowDrawable = null;
                lightImageDrawable = null;
                readRootBgColor = 0;
                shareImageDrawable = null;
                navBackDrawable = null;
                networkErrorBgColor = 0;
                downloadIconBackground = null;
                lineSpacingXxDrawable = null;
                topBarBgColor = 0;
                nextChapterDrawable = null;
                networkErrorTextColor = 0;
                hintTextColor = 0;
                prevChapterDrawable = null;
            }
            // Error path: it runs for 0x4, 0x10 or 0x20 and registers slot 2 with getErrorLive, so
            // later error changes come back through onChangeViewModelPayState.
            long errorFlags = dirtyFlags & 0x34L;
            if (errorFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getErrorLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // A null LiveData or null value unboxes to false, which hides the error panel.
                boolean showNetworkError = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (errorFlags != 0L) {
                    // Adds 1L << 51 when the error is shown and 1L << 50 when it is hidden. These
                    // bits lie outside every later mask and outside the day/night lists.
                    dirtyFlags |= showNetworkError ? 2251799813685248L : 1125899906842624L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden panel takes no layout space.
                networkErrorVisibility = showNetworkError ? 0 : 8;
            } else {
                // Placeholder only; visibility is written under 0x34, the same bits this branch
                // found clear.
                networkErrorVisibility = 0;
            }
        } else {
            // Only 0x8, or nothing that feeds a computed value, is dirty. Every mask tested below
            // is then false, so none of these values is applied.
            prevChapterTextColor = 0;
            prevChapterDrawable = null;
            downloadIconBackground = null;
            nextIconDrawable = null;
            lightImageDrawable = null;
            bottomBarBgColor = 0;
            nextChapterTextColor = 0;
            shareImageDrawable = null;
            moreImageDrawable = null;
            catalogLayoutBackground = null;
            settingImageDrawable = null;
            backImageDrawable = null;
            reportImageDrawable = null;
            networkErrorVisibility = 0;
            hintTextColor = 0;
            registerTextColor = 0;
            flipModeTextColor = 0;
            networkErrorTextColor = 0;
            flipModeDividerColor = 0;
            brightnessDividerColor = 0;
            fontSizeDividerColor = 0;
            menuPanelBgColor = 0;
            readRootBgColor = 0;
            networkErrorBgColor = 0;
            topBarBgColor = 0;
            nextChapterDrawable = null;
            menuDrawable = null;
            brightnessLowDrawable = null;
            brightnessHighDrawable = null;
            networkErrorDrawable = null;
            navBackDrawable = null;
            fontLargerDrawable = null;
            lineSpacingXxxDrawable = null;
            lineSpacingXxDrawable = null;
            lineSpacingXDrawable = null;
            fontSmallerDrawable = null;
            registerTextBackground = null;
            flipModeName = null;
            fontSizeValue = null;
        }
        // Applies every day/night value computed above. Each colour int is wrapped by
        // Converters.convertColorToDrawable into a ColorDrawable and set as a background, while
        // drawables go to setImageDrawable or setBackground as the view needs.
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindingAdapter.setBackground(bottomBarLayout, Converters.convertColorToDrawable(bottomBarBgColor));
            ImageViewBindingAdapter.setImageDrawable(backImage, backImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(shareImage, shareImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(moreImage, moreImageDrawable);
            ViewBindingAdapter.setBackground(catalogLayout, catalogLayoutBackground);
            ImageViewBindingAdapter.setImageDrawable(settingImage, settingImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(lightImage, lightImageDrawable);
            ImageViewBindingAdapter.setImageDrawable(nextIcon, nextIconDrawable);
            ViewBindingAdapter.setBackground(downloadIcon, downloadIconBackground);
            ImageViewBindingAdapter.setImageDrawable(reportImage, reportImageDrawable);
            ViewBindingAdapter.setBackground(menuPanelLayout, Converters.convertColorToDrawable(menuPanelBgColor));
            ImageViewBindingAdapter.setImageDrawable(prevChapterImage, prevChapterDrawable);
            prevChapterText.setTextColor(prevChapterTextColor);
            this.nextChapterText.setTextColor(nextChapterTextColor);
            ImageViewBindingAdapter.setImageDrawable(nextChapterImage, nextChapterDrawable);
            ImageViewBindingAdapter.setImageDrawable(menuImage, menuDrawable);
            ImageViewBindingAdapter.setImageDrawable(brightnessLowImage, brightnessLowDrawable);
            ImageViewBindingAdapter.setImageDrawable(brightnessHighImage, brightnessHighDrawable);
            ViewBindingAdapter.setBackground(brightnessDivider, Converters.convertColorToDrawable(brightnessDividerColor));
            ViewBindingAdapter.setBackground(networkErrorLayout, Converters.convertColorToDrawable(networkErrorBgColor));
            ImageViewBindingAdapter.setImageDrawable(networkErrorImage, networkErrorDrawable);
            networkErrorText.setTextColor(networkErrorTextColor);
            ImageViewBindingAdapter.setImageDrawable(navBackImage, navBackDrawable);
            flipModeText.setTextColor(flipModeTextColor);
            // ImageViewBindingAdapter.setImageDrawable takes an ImageView, so these superclass
            // fields are cast here; a view of another type in the matching slot would throw
            // ClassCastException.
            ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) fontLargerImage, fontLargerDrawable);
            ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) lineSpacingXxxButton, lineSpacingXxxDrawable);
            ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) lineSpacingXxButton, lineSpacingXxDrawable);
            ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) lineSpacingXButton, lineSpacingXDrawable);
            ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) fontSmallerImage, fontSmallerDrawable);
            ViewBindingAdapter.setBackground(readRootLayout, Converters.convertColorToDrawable(readRootBgColor));
            ViewBindingAdapter.setBackground(fontSizeDivider, Converters.convertColorToDrawable(fontSizeDividerColor));
            ViewBindingAdapter.setBackground(flipModeDivider, Converters.convertColorToDrawable(flipModeDividerColor));
            ViewBindingAdapter.setBackground(topBarLayout, Converters.convertColorToDrawable(topBarBgColor));
            ViewBindingAdapter.setBackground(registerText, registerTextBackground);
            registerText.setTextColor(registerTextColor);
            hintText.setTextColor(hintTextColor);
        }
        // Listeners are attached only for 0x20, the full rebind set by invalidateAll. Because each
        // case reads mActivity or mViewModel when clicked, setting either variable later needs no
        // reattachment.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.backImage.setOnClickListener(mCallback8);
            this.addShelfButton.setOnClickListener(mCallback33);
            this.guideLayout.setOnClickListener(mCallback34);
            this.menuShadow.setOnClickListener(mCallback35);
            this.registerGiftView.setOnClickListener(mCallback36);
            this.giftView.setOnClickListener(mCallback37);
            this.shareImage.setOnClickListener(mCallback11);
            this.titleText.setOnClickListener(mCallback18);
            this.moreImage.setOnClickListener(mCallback9);
            this.contentFrame.setOnClickListener(mCallback17);
            this.settingImage.setOnClickListener(mCallback6);
            this.lightImage.setOnClickListener(mCallback5);
            this.nextIcon.setOnClickListener(mCallback7);
            this.loadingStateLayout.setOnClickListener(mCallback12);
            this.reportImage.setOnClickListener(mCallback3);
            this.prevChapterLayout.setOnClickListener(mCallback19);
            this.nextChapterLayout.setOnClickListener(mCallback14);
            this.menuImage.setOnClickListener(mCallback21);
            this.navBackImage.setOnClickListener(mCallback4);
            this.themeButton1.setOnClickListener(mCallback13);
            this.themeButton2.setOnClickListener(mCallback22);
            this.themeButton3.setOnClickListener(mCallback28);
            this.themeButton4.setOnClickListener(mCallback23);
            this.themeButton5.setOnClickListener(mCallback15);
            this.flipModeText.setOnClickListener(mCallback26);
            this.fontLargerImage.setOnClickListener(mCallback20);
            this.lineSpacingXxxButton.setOnClickListener(mCallback1);
            this.lineSpacingXxButton.setOnClickListener(mCallback24);
            this.lineSpacingXButton.setOnClickListener(mCallback25);
            this.fontSmallerImage.setOnClickListener(mCallback10);
            this.pageTurnModeButton.setOnClickListener(mCallback27);
            this.moreSettingsLayout.setOnClickListener(mCallback16);
        }
        // Visibility follows getErrorLive: VISIBLE when true and GONE otherwise, refreshed on 0x4,
        // 0x10 or 0x20.
        if ((dirtyFlags & 0x34L) != 0L) {
            this.networkErrorLayout.setVisibility(networkErrorVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so repeated passes with the same flip mode name cause no text
            // update.
            TextViewBindingAdapter.setText(this.flipModeText, flipModeName);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // fontSizeText shows the title LiveData's value, refreshed on 0x1, 0x10 or 0x20.
            TextViewBindingAdapter.setText(this.fontSizeText, fontSizeValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int flag, android.view.View callbackArg_0) {
        // flag is the id given to each BindingClickListener in the constructor. Each case copies
        // mActivity or mViewModel into a local, checks it for null and calls one method, so a
        // click while that variable is null does nothing.
        switch(flag) {
            // From pageTurnModeButton, whose listener mCallback27 was built with id 8.
            case 8: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.changePageTurnMode();
                }
                break;
            }
            // From backImage through mCallback8, the example traced at the listener fields.
            case 14: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.toggleBookmark();
                }
                break;
            }
            // From navBackImage through mCallback4. It leaves the reader through the activity, not
            // the viewModel.
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.exitRead();
                }
                break;
            }
            // From addShelfButton through mCallback33. Cases 28 to 32 use a shorter null check
            // with the same effect as the other cases.
            case 28: {
                XReadActivity activity = mActivity;
                if (activity != null) {
                    activity.addToShelf();
                }
                break;
            }
            // From guideLayout through mCallback34.
            case 29: {
                XReadActivity activity = mActivity;
                if (activity != null) {
                    activity.hideGuide();
                }
                break;
            }
            // From menuShadow through mCallback35.
            case 30: {
                XReadActivity activity = mActivity;
                if (activity != null) {
                    activity.hideMenu();
                }
                break;
            }
            // From registerGiftView through mCallback36.
            case 31: {
                XReadActivity activity = mActivity;
                if (activity != null) {
                    activity.onRegisterRewardClick();
                }
                break;
            }
            // From giftView through mCallback37. It calls the same activity.onRewardClick as case
            // 4 from lightImage, so the two views act alike.
            case 32: {
                XReadActivity activity = mActivity;
                if (activity != null) {
                    activity.onRewardClick();
                }
                break;
            }
            // From titleText through mCallback18. It goes to the viewModel rather than the
            // activity and does nothing while mViewModel is null.
            case 27: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.retryLoadChapterContent();
                }
                break;
            }
            // From shareImage through mCallback11. shareImage's own icon comes from the slot-1
            // LiveData pair.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleNightMode();
                }
                break;
            }
            // From lightImage through mCallback5, which shows the ic_read_gift pair. It shares its
            // target with case 32.
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onRewardClick();
                }
                break;
            }
            // From reportImage through mCallback3.
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onReportClick();
                }
                break;
            }
            // From lineSpacingXxxButton through mCallback1. The three line-spacing buttons go to
            // the viewModel with ids 17, 18 and 19.
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLineSpacingXxxClick();
                }
                break;
            }
            // From themeButton4 through mCallback23. The five theme buttons map in order to
            // setThemeZero, setThemeFirst, setThemeSecond, setThemeThird and setThemeFour, through
            // ids 21 to 25.
            case 24: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setThemeThird();
                }
                break;
            }
            // From nextIcon through mCallback7. nextIcon shows the ic_read_share pair, and its
            // click calls onShareClick.
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onShareClick();
                }
                break;
            }
            // From themeButton1 through mCallback13, the first of the five theme buttons.
            case 21: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setThemeZero();
                }
                break;
            }
            // From lineSpacingXxButton through mCallback24.
            case 18: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLineSpacingXxClick();
                }
                break;
            }
            // From fontLargerImage through mCallback20. Cases 16 and 15 are the font size pair,
            // both handled by the viewModel.
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.increaseFontSize();
                }
                break;
            }
            // From themeButton2 through mCallback22.
            case 22: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setThemeFirst();
                }
                break;
            }
            // From settingImage through mCallback6. settingImage shows the ic_read_detail pair,
            // and its click opens the book detail.
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openBookDetail();
                }
                break;
            }
            // From themeButton5 through mCallback15, the last of the theme buttons.
            case 25: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setThemeFour();
                }
                break;
            }
            // From themeButton3 through mCallback28.
            case 23: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setThemeSecond();
                }
                break;
            }
            // From fontSmallerImage through mCallback10.
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.decreaseFontSize();
                }
                break;
            }
            // From flipModeText through mCallback26. The label it shows comes from
            // getFlipModeName, which is not observed, so the new label appears only on a later
            // pass with 0x10 or 0x20.
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFlipModeClick();
                }
                break;
            }
            // From prevChapterLayout through mCallback19.
            case 9: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onPrevClick();
                }
                break;
            }
            // From contentFrame through mCallback17, so a tap on the content area reaches
            // onMenuClick.
            case 7: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onMenuClick();
                }
                break;
            }
            // From lineSpacingXButton through mCallback25.
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                XReadViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLineSpacingXClick();
                }
                break;
            }
            // From moreImage through mCallback9. moreImage shows the ic_read_settings pair, and
            // its click calls onSettingsClick.
            case 13: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onSettingsClick();
                }
                break;
            }
            // From nextChapterLayout through mCallback14.
            case 10: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onNextClick();
                }
                break;
            }
            // From moreSettingsLayout through mCallback16.
            case 26: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onMoreSettingsClick();
                }
                break;
            }
            // From menuImage through mCallback21.
            case 11: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showCatalog();
                }
                break;
            }
            // From loadingStateLayout through mCallback12.
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                XReadActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onReloadClick();
                }
                break;
            }
            // No listener built here reaches this case, since ids 1 to 32 all have cases; any
            // other flag is ignored.
            default:
                break;
        }
    }
}
