/*
 * Holds references to every view of the read screen's layout resource x_activity_read, plus two
 * data-binding variables: the screen activity and its view model. Instances come from the static
 * inflate methods, which inflate that layout through ViewDataBinding.inflateInternal. The
 * constructor receives each view and stores it once in a final public field. The two setters are
 * abstract, so a concrete subclass decides how a new activity or view model is stored and pushed
 * into the views, while getViewModel only reads back the protected mViewModel field.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.reader.view.PageView;
import com.zenrivo.blackpearl.ui.customview.ReadEndPartView;
import com.zenrivo.blackpearl.ui.customview.ReadPayPartView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.xread.XReadActivity;
import com.zenrivo.blackpearl.ui.xread.XReadViewModel;

public abstract class XActivityReadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoPlayBgLayout;

  @NonNull
  public final LinearLayout autoPlayBottomLayout;

  @NonNull
  public final LinearLayout autoPlayButtonLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView brightImage;

  @NonNull
  public final RegularTextView bottomPageText;

  @NonNull
  public final ImageView fontBrightImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView fontSettingImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView lastPageImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView shareUnlineImage;

  @NonNull
  public final ImageView topMenuAudioImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton catalogButton;

  @NonNull
  public final ImageButton nextPageButton;

  @NonNull
  public final ImageButton topMenuAudioButton;

  @NonNull
  public final ImageButton topMenuBookmarkButton;

  @NonNull
  public final ImageButton topMenuDownloadButton;

  /**
   * fontSeek, brightSeek, pageSeekBar and lightSeekBar are all SeekBar fields; the binding only
   * exposes them, so progress ranges and listeners come from the layout or from the code that
   * holds the binding.
   */
  @NonNull
  public final SeekBar fontSeek;

  @NonNull
  public final RegularTextView autoPlayNumText;

  @NonNull
  public final RegularTextView autoPlayStartText;

  @NonNull
  public final ImageView topMenuBookmarkImage;

  @NonNull
  public final ImageButton topMenuFontButton;

  @NonNull
  public final ImageButton topMenuMoreButton;

  @NonNull
  public final ImageButton topMenuSettingButton;

  @NonNull
  public final SeekBar brightSeek;

  @NonNull
  public final ImageView topMenuDownloadImage;

  @NonNull
  public final FrameLayout pageFrame;

  /**
   * Typed as the app's own PageView, so callers get the reader view without a cast; readPageview
   * further down has the same type and is a separate field with its own constructor argument.
   */
  @NonNull
  public final PageView pageView;

  @NonNull
  public final ReadPayPartView payPartView;

  /**
   * leftDivider and rightDivider are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final LinearLayout settingBackLayout;

  @NonNull
  public final LinearLayout seekBackLayout;

  @NonNull
  public final LinearLayout seekBottomLayout;

  @NonNull
  public final LinearLayout sharePdfLayout;

  @NonNull
  public final RegularTextView settingText;

  @NonNull
  public final RegularTextView titleText;

  @NonNull
  public final RegularTextView transText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * ReadPayPartView and ReadEndPartView are exposed with their exact custom types, so their own
   * methods can be called directly through the binding.
   */
  @NonNull
  public final ReadEndPartView endPartView;

  @NonNull
  public final ImageButton topMenuSkipButton;

  @NonNull
  public final LinearLayout topPanelLayout;

  @NonNull
  public final FrameLayout translateFrame;

  @Bindable
  protected XReadActivity mActivity;

  @NonNull
  public final PageView readPageview;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final SeekBar pageSeekBar;

  @NonNull
  public final SeekBar lightSeekBar;

  @NonNull
  public final ImageView loadingImage;

  /**
   * The theme, font-size, spacing and bar entries from here on are mostly typed as plain View (a
   * few as TextView or ImageView), so callers needing a narrower type must cast, and a wrong cast
   * fails only at run time.
   */
  @NonNull
  public final View themeButton1;

  @NonNull
  public final View themeZero;

  @NonNull
  public final View themeButton2;

  @NonNull
  public final View themeFirst;

  @NonNull
  public final View themeButton3;

  @NonNull
  public final View themeSecond;

  @NonNull
  public final View themeButton4;

  @NonNull
  public final View themeThird;

  @NonNull
  public final View themeButton5;

  @NonNull
  public final View themeFour;

  @NonNull
  public final TextView flipModeText;

  @NonNull
  public final View fontLargerImage;

  @NonNull
  public final View fontSizePlus;

  @NonNull
  public final View fontSmallerImage;

  @NonNull
  public final View fontSizeMinus;

  @NonNull
  public final View lineSpacingXButton;

  @NonNull
  public final View spaceSmall;

  @NonNull
  public final View lineSpacingXxxButton;

  @NonNull
  public final View spaceLarge;

  @NonNull
  public final View topBarLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final View bottomBarLayout;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View loadingStateLayout;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final TextView fontSizeText;

  @NonNull
  public final View lineSpacingXxButton;

  @NonNull
  public final View readRootLayout;

  @NonNull
  public final View fontSizeDivider;

  @NonNull
  public final View flipModeDivider;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View pageTurnModeButton;

  @NonNull
  public final View moreSettingsLayout;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final View downloadIcon;

  @NonNull
  public final View catalogLayout;

  @NonNull
  public final View registerGiftView;

  @NonNull
  public final View addShelfButton;

  @NonNull
  public final View lightPanel;

  @NonNull
  public final View registerGiftTip;

  @NonNull
  public final View giftView;

  @NonNull
  public final View endPartLayout;

  @NonNull
  public final View menuShadow;

  @NonNull
  public final View menuLayout;

  @NonNull
  public final View guideLayout;

  @NonNull
  public final View fontText;

  @NonNull
  public final View endTipLayout;

  @Bindable
  protected XReadViewModel mViewModel;

  /**
   * The order of parameters is the contract with the subclass: many of them share the type View,
   * so passing two of them swapped would still compile but would store each view in the other's
   * field.
   */
  protected XActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout autoPlayBgLayout, LinearLayout autoPlayBottomLayout,
      LinearLayout autoPlayButtonLayout, ImageView backImage, ImageView brightImage,
      RegularTextView bottomPageText, ImageView fontBrightImage, FrameLayout contentFrame,
      LinearLayout bottomLayout, ImageView fontSettingImage, ImageView iconImage,
      ImageView lastPageImage, ImageView previewImage, ImageView shareImage,
      ImageView shareUnlineImage, ImageView topMenuAudioImage, RelativeLayout rootLayout,
      ImageButton catalogButton, ImageButton nextPageButton, ImageButton topMenuAudioButton,
      ImageButton topMenuBookmarkButton, ImageButton topMenuDownloadButton, SeekBar fontSeek,
      RegularTextView autoPlayNumText, RegularTextView autoPlayStartText,
      ImageView topMenuBookmarkImage, ImageButton topMenuFontButton,
      ImageButton topMenuMoreButton, ImageButton topMenuSettingButton, SeekBar brightSeek,
      ImageView topMenuDownloadImage, FrameLayout pageFrame, PageView pageView,
      ReadPayPartView payPartView, View leftDivider, View rightDivider,
      LinearLayout settingBackLayout, LinearLayout seekBackLayout, LinearLayout seekBottomLayout,
      LinearLayout sharePdfLayout, RegularTextView settingText, RegularTextView titleText,
      RegularTextView transText, LinearLayout topLayout, ReadEndPartView endPartView,
      ImageButton topMenuSkipButton, LinearLayout topPanelLayout, FrameLayout translateFrame,
      PageView readPageview,
      ImageView bookmarkImage,
      SeekBar pageSeekBar,
      SeekBar lightSeekBar,
      ImageView loadingImage,
      View themeButton1,
      View themeZero,
      View themeButton2,
      View themeFirst,
      View themeButton3,
      View themeSecond,
      View themeButton4,
      View themeThird,
      View themeButton5,
      View themeFour,
      TextView flipModeText,
      View fontLargerImage,
      View fontSizePlus,
      View fontSmallerImage,
      View fontSizeMinus,
      View lineSpacingXButton,
      View spaceSmall,
      View lineSpacingXxxButton,
      View spaceLarge,
      View topBarLayout,
      View topBar,
      View bottomBarLayout,
      View bottomBar,
      View loadingStateLayout,
      View loadingLayout,
      TextView fontSizeText,
      View lineSpacingXxButton,
      View readRootLayout,
      View fontSizeDivider,
      View flipModeDivider,
      TextView registerText,
      TextView hintText,
      View pageTurnModeButton,
      View moreSettingsLayout,
      ImageView settingImage,
      ImageView nextIcon,
      ImageView moreImage,
      ImageView lightImage,
      View downloadIcon,
      View catalogLayout,
      View registerGiftView,
      View addShelfButton,
      View lightPanel,
      View registerGiftTip,
      View giftView,
      View endPartLayout,
      View menuShadow,
      View menuLayout,
      View guideLayout,
      View fontText,
      View endTipLayout) {
    // Hands the binding component, the root view and the count of observable local fields to
    // ViewDataBinding, which sizes its change tracking for those fields before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its same-named field with no check or conversion,
    // so a null argument would leave a null view behind the @NonNull field.
    this.autoPlayBgLayout = autoPlayBgLayout;
    this.autoPlayBottomLayout = autoPlayBottomLayout;
    this.autoPlayButtonLayout = autoPlayButtonLayout;
    this.backImage = backImage;
    this.brightImage = brightImage;
    this.bottomPageText = bottomPageText;
    this.fontBrightImage = fontBrightImage;
    this.contentFrame = contentFrame;
    this.bottomLayout = bottomLayout;
    this.fontSettingImage = fontSettingImage;
    this.iconImage = iconImage;
    this.lastPageImage = lastPageImage;
    this.previewImage = previewImage;
    this.shareImage = shareImage;
    this.shareUnlineImage = shareUnlineImage;
    this.topMenuAudioImage = topMenuAudioImage;
    this.rootLayout = rootLayout;
    this.catalogButton = catalogButton;
    this.nextPageButton = nextPageButton;
    this.topMenuAudioButton = topMenuAudioButton;
    this.topMenuBookmarkButton = topMenuBookmarkButton;
    this.topMenuDownloadButton = topMenuDownloadButton;
    this.fontSeek = fontSeek;
    this.autoPlayNumText = autoPlayNumText;
    this.autoPlayStartText = autoPlayStartText;
    this.topMenuBookmarkImage = topMenuBookmarkImage;
    this.topMenuFontButton = topMenuFontButton;
    this.topMenuMoreButton = topMenuMoreButton;
    this.topMenuSettingButton = topMenuSettingButton;
    this.brightSeek = brightSeek;
    this.topMenuDownloadImage = topMenuDownloadImage;
    this.pageFrame = pageFrame;
    this.pageView = pageView;
    this.payPartView = payPartView;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.settingBackLayout = settingBackLayout;
    this.seekBackLayout = seekBackLayout;
    this.seekBottomLayout = seekBottomLayout;
    this.sharePdfLayout = sharePdfLayout;
    this.settingText = settingText;
    this.titleText = titleText;
    this.transText = transText;
    this.topLayout = topLayout;
    this.endPartView = endPartView;
    this.topMenuSkipButton = topMenuSkipButton;
    this.topPanelLayout = topPanelLayout;
    this.translateFrame = translateFrame;
    // readPageview is stored right after translateFrame, matching its place in the parameter list;
    // keep the assignments in step with that list when adding a view.
    this.readPageview = readPageview;
    this.bookmarkImage = bookmarkImage;
    this.pageSeekBar = pageSeekBar;
    this.lightSeekBar = lightSeekBar;
    this.loadingImage = loadingImage;
    this.themeButton1 = themeButton1;
    this.themeZero = themeZero;
    this.themeButton2 = themeButton2;
    this.themeFirst = themeFirst;
    this.themeButton3 = themeButton3;
    this.themeSecond = themeSecond;
    this.themeButton4 = themeButton4;
    this.themeThird = themeThird;
    this.themeButton5 = themeButton5;
    this.themeFour = themeFour;
    this.flipModeText = flipModeText;
    this.fontLargerImage = fontLargerImage;
    this.fontSizePlus = fontSizePlus;
    this.fontSmallerImage = fontSmallerImage;
    this.fontSizeMinus = fontSizeMinus;
    this.lineSpacingXButton = lineSpacingXButton;
    this.spaceSmall = spaceSmall;
    this.lineSpacingXxxButton = lineSpacingXxxButton;
    this.spaceLarge = spaceLarge;
    this.topBarLayout = topBarLayout;
    this.topBar = topBar;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomBar = bottomBar;
    this.loadingStateLayout = loadingStateLayout;
    this.loadingLayout = loadingLayout;
    this.fontSizeText = fontSizeText;
    this.lineSpacingXxButton = lineSpacingXxButton;
    this.readRootLayout = readRootLayout;
    this.fontSizeDivider = fontSizeDivider;
    this.flipModeDivider = flipModeDivider;
    this.registerText = registerText;
    this.hintText = hintText;
    this.pageTurnModeButton = pageTurnModeButton;
    this.moreSettingsLayout = moreSettingsLayout;
    this.settingImage = settingImage;
    this.nextIcon = nextIcon;
    this.moreImage = moreImage;
    this.lightImage = lightImage;
    this.downloadIcon = downloadIcon;
    this.catalogLayout = catalogLayout;
    this.registerGiftView = registerGiftView;
    this.addShelfButton = addShelfButton;
    this.lightPanel = lightPanel;
    this.registerGiftTip = registerGiftTip;
    this.giftView = giftView;
    this.endPartLayout = endPartLayout;
    this.menuShadow = menuShadow;
    this.menuLayout = menuLayout;
    this.guideLayout = guideLayout;
    this.fontText = fontText;
    this.endTipLayout = endTipLayout;
  }

  /**
   * Abstract, so the concrete subclass decides how a new activity is stored and when bound
   * expressions are refreshed; the annotation allows null.
   */
  public abstract void setActivity(@Nullable XReadActivity activity);

  /**
   * Same contract as setActivity, for the view model; getViewModel below only reflects what an
   * implementation writes into mViewModel.
   */
  public abstract void setViewModel(@Nullable XReadViewModel viewModel);

  @Nullable
  public XReadViewModel getViewModel() {
    // Returns the field as is, with no lazy creation, so callers must handle null.
    return mViewModel;
  }

  /**
   * Convenience entry that uses DataBindingUtil's default binding component, which is whatever was
   * set through setDefaultComponent and may be null.
   */
  @NonNull
  public static XActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, so both entry points share one inflation
    // call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass a binding component explicitly instead of the
   * default.
   */
  @NonNull
  @Deprecated
  public static XActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates x_activity_read with no parent and attachToParent false, so the root comes back
    // detached and the caller must add it, for example with setContentView(binding.getRoot());
    // inflateInternal builds the concrete binding for that layout.
    return ViewDataBinding.<XActivityReadBinding>inflateInternal(inflater, com.lovenovel.read.R.layout.x_activity_read, null, false, component);
  }

}
