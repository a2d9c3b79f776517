/*
 * Converts between Android layout resources and generated binding classes in three ways: from an
 * R.layout id plus an inflated root view to a new binding instance, from a root view's tag string
 * back to an R.layout id, and from a small integer to a bindable property name. getDataBinder
 * turns the resource id into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP and reads the
 * root view's tag. It then picks one of four helper methods by integer division, and that helper's
 * switch checks the tag and constructs the binding. The tag table and the property table sit in
 * nested holder classes whose static blocks fill them once, on first use. collectDependencies
 * supplies one further mapper from the base adapters library, which a caller can consult for
 * layouts not registered here.
 */
package com.zenrivo.blackpearl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.databinding.ActivityAdTestBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityAllEvaluationBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityAuthorIndexBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityAuthorPageBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityBlockListBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityBookDetailBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityBookEvaluationBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityBookRewardBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityCategoryBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityContentBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityCostRecordBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityDownloadBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityDownloadChapterBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityDownloadNovelBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityEndRecommendBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityEvaluationDetailBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityFeedbackBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityHistoryBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityIndexBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityIndexRankSecondBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityInfoBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityLoginDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityMoreBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityMyAccountBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityMyInfoBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityNoticationRecordBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityNovelGiftDetailBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityPayBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityPayDumpBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityPayNewDumpBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityPhoneNumBindBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityPhoneNumShowBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityRankTypeAllListBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityRechargeRecordBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityRecommendBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityRewardDetailBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityRewardKoinBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivitySearchBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivitySeasonListBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivitySettingBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityTopUpBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityTopUpDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityVipMemberBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityVouchersDetailBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWebPopupdialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWebViewBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWelcomeBindingImpl;
import com.zenrivo.blackpearl.databinding.DeleteReportDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.DialogCommonAlertBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentAuthorBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentBookStoresBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentBookshelfBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentBookstoreBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentIndexRankBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentIndexRankListBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentProfileBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentRankAllListBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentRewardAllBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentRewardBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentRewardBookBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentRewardNewBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentSeasonListBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentTaskCenterBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentTestBlankBindingImpl;
import com.zenrivo.blackpearl.databinding.FragmentVouchersBindingImpl;
import com.zenrivo.blackpearl.databinding.IndexBackDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemAddBookBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemAuthorBookBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemAuthorInfoBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemBookContentHorBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemBookMoreBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemBookShelfBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemBookShelfRecommendBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemBookmarkBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemCategoryBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemCategoryBookBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemContentBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemCostRecordBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemDownloadChapterContentBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemDownloadChapterTitleBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemDownloadContentBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemDownloadNovelBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemDownloadTitleBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemEndRecommendHeadBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemHistoryBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemInviteTaskBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemKiraNoResultSearchBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemKiraSearchBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemMainRankType1BindingImpl;
import com.zenrivo.blackpearl.databinding.ItemMoreBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemNoticeRecordBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemPaymentBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemReadEndRewardUserBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemRechargeRecordBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemRecommendBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemRewardBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemSearchBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemSeasonType1BindingImpl;
import com.zenrivo.blackpearl.databinding.ItemSignInBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemSignInDayCardBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemTagsBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemTaskBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemTaskSmallBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemTaskTitleBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemTrendingSearchBindingImpl;
import com.zenrivo.blackpearl.databinding.ItemVouchersBindingImpl;
import com.zenrivo.blackpearl.databinding.LayoutBlockListItemBindingImpl;
import com.zenrivo.blackpearl.databinding.LayoutRateUsBindingImpl;
import com.zenrivo.blackpearl.databinding.NmWebBindingImpl;
import com.zenrivo.blackpearl.databinding.PayPriceDialogItemBindingImpl;
import com.zenrivo.blackpearl.databinding.PayPriceItemBindingImpl;
import com.zenrivo.blackpearl.databinding.PaymentItemBindingImpl;
import com.zenrivo.blackpearl.databinding.ReadEndPartviewLayoutBindingImpl;
import com.zenrivo.blackpearl.databinding.ReadPayViewBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewAvatarChooseDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewBottomContainerBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewDeleteDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewDownloadingDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewFooterBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewGiftBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewInviteDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewMenuDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewPaymodeBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewReplayDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewReportDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewRewardAnimatorDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewRewardRegisterDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewSearchFooterBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewShareDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewSignInDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewThemeChooseDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewTopMenuDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewTopSelectMenuDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.ViewUpdateDialogBindingImpl;
import com.zenrivo.blackpearl.databinding.XActivityReadBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityAuthorCenterBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityAuthorRegisterBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityBigPicBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityCreateStoriesBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityIdentificationBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityLoginBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityNoticeAnnouncementBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityPhoneNumUnbindBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivitySeasonJoinBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityStarDetailBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityTaskCenterBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksChapterManageBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksChapterSortBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksChargeApplyBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksDraftsBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksEditorBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksIncomeBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksInfoManageBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksManageBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksRecylebinBindingImpl;
import com.zenrivo.blackpearl.databinding.ActivityWorksViewBindingImpl;
import com.zenrivo.blackpearl.databinding.BillboardBindingImpl;
import com.zenrivo.blackpearl.databinding.BookContentVerBigBindingImpl;
import com.zenrivo.blackpearl.databinding.BookContentVerSmallBindingImpl;
import com.zenrivo.blackpearl.databinding.VoteBindingImpl;
import com.lovenovel.read.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's R.layout ids to binding classes through private ids 1 to 160. A layout with no
 * entry yields null from getDataBinder, so callers can try other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 160 with no gaps. Zero stays unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not mine". Renumbering shifts
   * which helper handles an id, because the helper is chosen by (id - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYADTEST = 1;

  /**
   * Ids follow the order of the puts in the static block below, one per layout, so a layout's
   * internal id equals its position in that block. Adding a layout in the middle would shift every
   * later id and move some of them across a helper boundary.
   */
  private static final int LAYOUT_ACTIVITYALLEVALUATION = 2;

  private static final int LAYOUT_ACTIVITYAUTHORINDEX = 3;

  private static final int LAYOUT_ACTIVITYAUTHORPAGE = 4;

  private static final int LAYOUT_ACTIVITYBLOCKLIST = 5;

  private static final int LAYOUT_ACTIVITYBOOKDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBOOKEVALUATION = 7;

  private static final int LAYOUT_ACTIVITYBOOKREWARD = 8;

  private static final int LAYOUT_ACTIVITYCATEGORY = 9;

  private static final int LAYOUT_ACTIVITYCONTENT = 10;

  private static final int LAYOUT_ACTIVITYCOSTRECORD = 11;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 12;

  private static final int LAYOUT_ACTIVITYDOWNLOADCHAPTER = 13;

  private static final int LAYOUT_ACTIVITYDOWNLOADNOVEL = 14;

  private static final int LAYOUT_ACTIVITYENDRECOMMEND = 15;

  private static final int LAYOUT_ACTIVITYEVALUATIONDETAIL = 16;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 17;

  private static final int LAYOUT_ACTIVITYHISTORY = 18;

  private static final int LAYOUT_ACTIVITYINDEX = 19;

  private static final int LAYOUT_ACTIVITYINDEXRANKSECOND = 20;

  private static final int LAYOUT_ACTIVITYINFO = 21;

  /**
   * Separate from LAYOUT_ACTIVITYLOGIN (141). activity_login_dialog and activity_login are two
   * layouts with their own tags and binding classes, and they are served by different helpers: (22
   * - 1) / 50 = 0 and (141 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ACTIVITYLOGINDIALOG = 22;

  private static final int LAYOUT_ACTIVITYMORE = 23;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 24;

  private static final int LAYOUT_ACTIVITYMYINFO = 25;

  private static final int LAYOUT_ACTIVITYNOTICATIONRECORD = 26;

  private static final int LAYOUT_ACTIVITYNOVELGIFTDETAIL = 27;

  private static final int LAYOUT_ACTIVITYPAY = 28;

  private static final int LAYOUT_ACTIVITYPAYDUMP = 29;

  private static final int LAYOUT_ACTIVITYPAYNEWDUMP = 30;

  private static final int LAYOUT_ACTIVITYPHONENUMBIND = 31;

  private static final int LAYOUT_ACTIVITYPHONENUMSHOW = 32;

  private static final int LAYOUT_ACTIVITYRANKTYPEALLLIST = 33;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 34;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 35;

  private static final int LAYOUT_ACTIVITYREWARDDETAIL = 36;

  private static final int LAYOUT_ACTIVITYREWARDKOIN = 37;

  private static final int LAYOUT_ACTIVITYSEARCH = 38;

  private static final int LAYOUT_ACTIVITYSEASONLIST = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYTOPUP = 41;

  private static final int LAYOUT_ACTIVITYTOPUPDIALOG = 42;

  private static final int LAYOUT_ACTIVITYVIPMEMBER = 43;

  private static final int LAYOUT_ACTIVITYVOUCHERSDETAIL = 44;

  private static final int LAYOUT_ACTIVITYWEBPOPUPDIALOG = 45;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 46;

  private static final int LAYOUT_ACTIVITYWELCOME = 47;

  /**
   * Unrelated to LAYOUT_VIEWREPORTDIALOG (125) despite the similar name. The tags
   * "layout/delete_report_dialog_0" and "layout/view_report_dialog_0" differ, so a root view
   * inflated from one can never satisfy the other's case.
   */
  private static final int LAYOUT_DELETEREPORTDIALOG = 48;

  private static final int LAYOUT_DIALOGCOMMONALERT = 49;

  /**
   * Last id routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0. fragment_author
   * therefore shares a helper with the activity and dialog layouts listed above it.
   */
  private static final int LAYOUT_FRAGMENTAUTHOR = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1. If a layout moved across this boundary, its
   * case block would also have to move to internalGetViewDataBinding1. Otherwise the helper it is
   * dispatched to has no matching case and returns null.
   */
  private static final int LAYOUT_FRAGMENTBOOKSTORES = 51;

  /**
   * fragment_book_stores (51), fragment_bookshelf (52) and fragment_bookstore (53) are three
   * distinct layouts with near-identical names. Each gets its own id, its own tag string and its
   * own binding class.
   */
  private static final int LAYOUT_FRAGMENTBOOKSHELF = 52;

  private static final int LAYOUT_FRAGMENTBOOKSTORE = 53;

  private static final int LAYOUT_FRAGMENTINDEXRANK = 54;

  private static final int LAYOUT_FRAGMENTINDEXRANKLIST = 55;

  private static final int LAYOUT_FRAGMENTPROFILE = 56;

  private static final int LAYOUT_FRAGMENTRANKALLLIST = 57;

  private static final int LAYOUT_FRAGMENTREWARD = 58;

  private static final int LAYOUT_FRAGMENTREWARDALL = 59;

  private static final int LAYOUT_FRAGMENTREWARDBOOK = 60;

  private static final int LAYOUT_FRAGMENTREWARDNEW = 61;

  private static final int LAYOUT_FRAGMENTSEASONLIST = 62;

  /**
   * Separate from LAYOUT_ACTIVITYTASKCENTER (146). fragment_task_center and activity_task_center
   * fall into different helpers, since (63 - 1) / 50 = 1 while (146 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTTASKCENTER = 63;

  private static final int LAYOUT_FRAGMENTTESTBLANK = 64;

  private static final int LAYOUT_FRAGMENTVOUCHERS = 65;

  private static final int LAYOUT_INDEXBACKDIALOG = 66;

  private static final int LAYOUT_ITEMADDBOOK = 67;

  private static final int LAYOUT_ITEMAUTHORBOOK = 68;

  private static final int LAYOUT_ITEMAUTHORINFO = 69;

  private static final int LAYOUT_ITEMBOOKCONTENTHOR = 70;

  private static final int LAYOUT_ITEMBOOKMORE = 71;

  private static final int LAYOUT_ITEMBOOKSHELF = 72;

  private static final int LAYOUT_ITEMBOOKSHELFRECOMMEND = 73;

  private static final int LAYOUT_ITEMBOOKMARK = 74;

  private static final int LAYOUT_ITEMCATEGORY = 75;

  private static final int LAYOUT_ITEMCATEGORYBOOK = 76;

  private static final int LAYOUT_ITEMCONTENT = 77;

  private static final int LAYOUT_ITEMCOSTRECORD = 78;

  private static final int LAYOUT_ITEMDOWNLOADCHAPTERCONTENT = 79;

  private static final int LAYOUT_ITEMDOWNLOADCHAPTERTITLE = 80;

  private static final int LAYOUT_ITEMDOWNLOADCONTENT = 81;

  private static final int LAYOUT_ITEMDOWNLOADNOVEL = 82;

  private static final int LAYOUT_ITEMDOWNLOADTITLE = 83;

  private static final int LAYOUT_ITEMENDRECOMMENDHEAD = 84;

  private static final int LAYOUT_ITEMHISTORY = 85;

  private static final int LAYOUT_ITEMINVITETASK = 86;

  private static final int LAYOUT_ITEMKIRANORESULTSEARCH = 87;

  private static final int LAYOUT_ITEMKIRASEARCH = 88;

  /**
   * The trailing 1 comes from the layout name item_main_rank_type_1. Its tag is that name followed
   * by the usual _0 suffix, giving "layout/item_main_rank_type_1_0".
   */
  private static final int LAYOUT_ITEMMAINRANKTYPE1 = 89;

  private static final int LAYOUT_ITEMMORE = 90;

  private static final int LAYOUT_ITEMNOTICERECORD = 91;

  private static final int LAYOUT_ITEMPAYMENT = 92;

  private static final int LAYOUT_ITEMREADENDREWARDUSER = 93;

  private static final int LAYOUT_ITEMRECHARGERECORD = 94;

  private static final int LAYOUT_ITEMRECOMMEND = 95;

  private static final int LAYOUT_ITEMREWARD = 96;

  private static final int LAYOUT_ITEMSEARCH = 97;

  private static final int LAYOUT_ITEMSEASONTYPE1 = 98;

  private static final int LAYOUT_ITEMSIGNIN = 99;

  /**
   * Last id for internalGetViewDataBinding1, since (100 - 1) / 50 = 1. The next id, 101, gives 100
   * / 50 = 2. Subtracting 1 before dividing is what keeps 100 in this block.
   */
  private static final int LAYOUT_ITEMSIGNINDAYCARD = 100;

  /**
   * Opens the third block: (101 - 1) / 50 = 2, so its case sits in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMTAGS = 101;

  private static final int LAYOUT_ITEMTASK = 102;

  private static final int LAYOUT_ITEMTASKSMALL = 103;

  private static final int LAYOUT_ITEMTASKTITLE = 104;

  private static final int LAYOUT_ITEMTRENDINGSEARCH = 105;

  private static final int LAYOUT_ITEMVOUCHERS = 106;

  private static final int LAYOUT_LAYOUTBLOCKLISTITEM = 107;

  private static final int LAYOUT_LAYOUTRATEUS = 108;

  private static final int LAYOUT_NMWEB = 109;

  private static final int LAYOUT_PAYPRICEDIALOGITEM = 110;

  private static final int LAYOUT_PAYPRICEITEM = 111;

  /**
   * payment_item (112) is a different layout from item_payment (92). The first is built in
   * internalGetViewDataBinding2, the second in internalGetViewDataBinding1, and each checks its
   * own tag.
   */
  private static final int LAYOUT_PAYMENTITEM = 112;

  private static final int LAYOUT_READENDPARTVIEWLAYOUT = 113;

  private static final int LAYOUT_READPAYVIEW = 114;

  private static final int LAYOUT_VIEWAVATARCHOOSEDIALOG = 115;

  private static final int LAYOUT_VIEWBOTTOMCONTAINER = 116;

  private static final int LAYOUT_VIEWDELETEDIALOG = 117;

  private static final int LAYOUT_VIEWDOWNLOADINGDIALOG = 118;

  private static final int LAYOUT_VIEWFOOTER = 119;

  private static final int LAYOUT_VIEWGIFT = 120;

  private static final int LAYOUT_VIEWINVITEDIALOG = 121;

  private static final int LAYOUT_VIEWMENUDIALOG = 122;

  private static final int LAYOUT_VIEWPAYMODE = 123;

  private static final int LAYOUT_VIEWREPLAYDIALOG = 124;

  private static final int LAYOUT_VIEWREPORTDIALOG = 125;

  private static final int LAYOUT_VIEWREWARDANIMATORDIALOG = 126;

  private static final int LAYOUT_VIEWREWARDREGISTERDIALOG = 127;

  private static final int LAYOUT_VIEWSEARCHFOOTER = 128;

  private static final int LAYOUT_VIEWSHAREDIALOG = 129;

  private static final int LAYOUT_VIEWSIGNINDIALOG = 130;

  private static final int LAYOUT_VIEWTHEMECHOOSEDIALOG = 131;

  private static final int LAYOUT_VIEWTOPMENUDIALOG = 132;

  private static final int LAYOUT_VIEWTOPSELECTMENUDIALOG = 133;

  /**
   * Id 134, the last of the ids from 101 to 134. Id 135 and the ids after it continue in the same
   * helper, because the dispatch depends only on the number, not on where a case appears in the
   * switch.
   */
  private static final int LAYOUT_VIEWUPDATEDIALOG = 134;

  /**
   * Highest id: (160 - 1) / 50 = 3. An id of 201 or more would give 4, which has no case in the
   * dispatch switch, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_XACTIVITYREAD = 135;

  /**
   * Ids 136 to 150 still land in internalGetViewDataBinding2, because (136 - 1) / 50 and (150 - 1)
   * / 50 both truncate to 2.
   */
  private static final int LAYOUT_ACTIVITYAUTHORCENTER = 136;

  private static final int LAYOUT_ACTIVITYAUTHORREGISTER = 137;

  private static final int LAYOUT_ACTIVITYBIGPIC = 138;

  private static final int LAYOUT_ACTIVITYCREATESTORIES = 139;

  private static final int LAYOUT_ACTIVITYIDENTIFICATION = 140;

  /**
   * The tag for this id is "layout/activity_login_0". A root view tagged
   * "layout/activity_login_dialog_0" belongs to id 22 instead.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 141;

  private static final int LAYOUT_ACTIVITYNOTICEANNOUNCEMENT = 142;

  private static final int LAYOUT_ACTIVITYPHONENUMUNBIND = 143;

  private static final int LAYOUT_ACTIVITYSEASONJOIN = 144;

  private static final int LAYOUT_ACTIVITYSTARDETAIL = 145;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 146;

  private static final int LAYOUT_ACTIVITYWORKSCHAPTERMANAGE = 147;

  private static final int LAYOUT_ACTIVITYWORKSCHAPTERSORT = 148;

  private static final int LAYOUT_ACTIVITYWORKSCHARGEAPPLY = 149;

  /**
   * Last id of the third helper, since 149 / 50 = 2. The following id starts the next block.
   */
  private static final int LAYOUT_ACTIVITYWORKSDRAFTS = 150;

  /**
   * Starts the fourth and last block: (151 - 1) / 50 = 3, handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ACTIVITYWORKSEDITOR = 151;

  private static final int LAYOUT_ACTIVITYWORKSINCOME = 152;

  private static final int LAYOUT_ACTIVITYWORKSINFOMANAGE = 153;

  private static final int LAYOUT_ACTIVITYWORKSMANAGE = 154;

  private static final int LAYOUT_ACTIVITYWORKSRECYLEBIN = 155;

  private static final int LAYOUT_ACTIVITYWORKSVIEW = 156;

  private static final int LAYOUT_BILLBOARD = 157;

  /**
   * The constant follows the layout file name item_book_content_ver_big. The case for this id
   * constructs BookContentVerBigBindingImpl, so the binding class name lacks the item prefix.
   */
  private static final int LAYOUT_ITEMBOOKCONTENTVERBIG = 158;

  private static final int LAYOUT_ITEMBOOKCONTENTVERSMALL = 159;

  /**
   * Largest internal id, which also equals the number of entries in each of the two layout tables.
   * Their capacity hints of 160 match this count. A larger count would still work, because both
   * containers grow on demand.
   */
  private static final int LAYOUT_VOTE = 160;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 160 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(160);

  static {
    // Filled once during class initialisation, before any method of this class can read the table.
    // Each resource id is put once. A repeated key would keep only the later value, silently
    // remapping that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_test, LAYOUT_ACTIVITYADTEST);
    // The puts run in internal-id order. SparseIntArray keeps its keys sorted by resource id for
    // binary search, so insertion order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_evaluation, LAYOUT_ACTIVITYALLEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_index, LAYOUT_ACTIVITYAUTHORINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_page, LAYOUT_ACTIVITYAUTHORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_list, LAYOUT_ACTIVITYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_detail, LAYOUT_ACTIVITYBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_evaluation, LAYOUT_ACTIVITYBOOKEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_reward, LAYOUT_ACTIVITYBOOKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cost_record, LAYOUT_ACTIVITYCOSTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_chapter, LAYOUT_ACTIVITYDOWNLOADCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_novel, LAYOUT_ACTIVITYDOWNLOADNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_end_recommend, LAYOUT_ACTIVITYENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation_detail, LAYOUT_ACTIVITYEVALUATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_rank_second, LAYOUT_ACTIVITYINDEXRANKSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_dialog, LAYOUT_ACTIVITYLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notication_record, LAYOUT_ACTIVITYNOTICATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_gift_detail, LAYOUT_ACTIVITYNOVELGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_dump, LAYOUT_ACTIVITYPAYDUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_new_dump, LAYOUT_ACTIVITYPAYNEWDUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_num_bind, LAYOUT_ACTIVITYPHONENUMBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_num_show, LAYOUT_ACTIVITYPHONENUMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_type_all_list, LAYOUT_ACTIVITYRANKTYPEALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_detail, LAYOUT_ACTIVITYREWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_koin, LAYOUT_ACTIVITYREWARDKOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_season_list, LAYOUT_ACTIVITYSEASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_dialog, LAYOUT_ACTIVITYTOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_member, LAYOUT_ACTIVITYVIPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vouchers_detail, LAYOUT_ACTIVITYVOUCHERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_popupdialog, LAYOUT_ACTIVITYWEBPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_report_dialog, LAYOUT_DELETEREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
    // fragment_author gets internal id 50, the boundary between the first and second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author, LAYOUT_FRAGMENTAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_stores, LAYOUT_FRAGMENTBOOKSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf, LAYOUT_FRAGMENTBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookstore, LAYOUT_FRAGMENTBOOKSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_rank, LAYOUT_FRAGMENTINDEXRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_rank_list, LAYOUT_FRAGMENTINDEXRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_all_list, LAYOUT_FRAGMENTRANKALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_all, LAYOUT_FRAGMENTREWARDALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_book, LAYOUT_FRAGMENTREWARDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_new, LAYOUT_FRAGMENTREWARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_season_list, LAYOUT_FRAGMENTSEASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_blank, LAYOUT_FRAGMENTTESTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vouchers, LAYOUT_FRAGMENTVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_back_dialog, LAYOUT_INDEXBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_book, LAYOUT_ITEMADDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_book, LAYOUT_ITEMAUTHORBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_info, LAYOUT_ITEMAUTHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_content_hor, LAYOUT_ITEMBOOKCONTENTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_more, LAYOUT_ITEMBOOKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_shelf, LAYOUT_ITEMBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_shelf_recommend, LAYOUT_ITEMBOOKSHELFRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmark, LAYOUT_ITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_book, LAYOUT_ITEMCATEGORYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cost_record, LAYOUT_ITEMCOSTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_chapter_content, LAYOUT_ITEMDOWNLOADCHAPTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_chapter_title, LAYOUT_ITEMDOWNLOADCHAPTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_content, LAYOUT_ITEMDOWNLOADCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_novel, LAYOUT_ITEMDOWNLOADNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_title, LAYOUT_ITEMDOWNLOADTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_end_recommend_head, LAYOUT_ITEMENDRECOMMENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_task, LAYOUT_ITEMINVITETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kira_no_result_search, LAYOUT_ITEMKIRANORESULTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kira_search, LAYOUT_ITEMKIRASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_rank_type_1, LAYOUT_ITEMMAINRANKTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more, LAYOUT_ITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_record, LAYOUT_ITEMNOTICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_end_reward_user, LAYOUT_ITEMREADENDREWARDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_record, LAYOUT_ITEMRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward, LAYOUT_ITEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_season_type_1, LAYOUT_ITEMSEASONTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in, LAYOUT_ITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_day_card, LAYOUT_ITEMSIGNINDAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tags, LAYOUT_ITEMTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_small, LAYOUT_ITEMTASKSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_title, LAYOUT_ITEMTASKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_search, LAYOUT_ITEMTRENDINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vouchers, LAYOUT_ITEMVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_block_list_item, LAYOUT_LAYOUTBLOCKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rate_us, LAYOUT_LAYOUTRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nm_web, LAYOUT_NMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_price_dialog_item, LAYOUT_PAYPRICEDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_price_item, LAYOUT_PAYPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_item, LAYOUT_PAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_end_partview_layout, LAYOUT_READENDPARTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_pay_view, LAYOUT_READPAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_avatar_choose_dialog, LAYOUT_VIEWAVATARCHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_container, LAYOUT_VIEWBOTTOMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delete_dialog, LAYOUT_VIEWDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_downloading_dialog, LAYOUT_VIEWDOWNLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_footer, LAYOUT_VIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift, LAYOUT_VIEWGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invite_dialog, LAYOUT_VIEWINVITEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_dialog, LAYOUT_VIEWMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_paymode, LAYOUT_VIEWPAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_replay_dialog, LAYOUT_VIEWREPLAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_dialog, LAYOUT_VIEWREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reward_animator_dialog, LAYOUT_VIEWREWARDANIMATORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reward_register_dialog, LAYOUT_VIEWREWARDREGISTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_footer, LAYOUT_VIEWSEARCHFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_dialog, LAYOUT_VIEWSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sign_in_dialog, LAYOUT_VIEWSIGNINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_theme_choose_dialog, LAYOUT_VIEWTHEMECHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_menu_dialog, LAYOUT_VIEWTOPMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_select_menu_dialog, LAYOUT_VIEWTOPSELECTMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_update_dialog, LAYOUT_VIEWUPDATEDIALOG);
    // x_activity_read gets id 135, in the middle of the third helper's range of 101 to 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_activity_read, LAYOUT_XACTIVITYREAD);
    // The entries from here onward are not alphabetical relative to the ones above. Their ids
    // simply continue from 136, so any new layout appended after vote would take 161.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_center, LAYOUT_ACTIVITYAUTHORCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_register, LAYOUT_ACTIVITYAUTHORREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_pic, LAYOUT_ACTIVITYBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_stories, LAYOUT_ACTIVITYCREATESTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identification, LAYOUT_ACTIVITYIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_announcement, LAYOUT_ACTIVITYNOTICEANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_num_unbind, LAYOUT_ACTIVITYPHONENUMUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_season_join, LAYOUT_ACTIVITYSEASONJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_detail, LAYOUT_ACTIVITYSTARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_chapter_manage, LAYOUT_ACTIVITYWORKSCHAPTERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_chapter_sort, LAYOUT_ACTIVITYWORKSCHAPTERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_charge_apply, LAYOUT_ACTIVITYWORKSCHARGEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_drafts, LAYOUT_ACTIVITYWORKSDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_editor, LAYOUT_ACTIVITYWORKSEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_income, LAYOUT_ACTIVITYWORKSINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_info_manage, LAYOUT_ACTIVITYWORKSINFOMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_manage, LAYOUT_ACTIVITYWORKSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_recylebin, LAYOUT_ACTIVITYWORKSRECYLEBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works_view, LAYOUT_ACTIVITYWORKSVIEW);
    // billboard gets id 157, served by internalGetViewDataBinding3 because (157 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.billboard, LAYOUT_BILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_content_ver_big, LAYOUT_ITEMBOOKCONTENTVERBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_content_ver_small, LAYOUT_ITEMBOOKCONTENTVERSMALL);
    // Last put. The array now holds 160 pairs, and every internal id from 1 to 160 is the value of
    // exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vote, LAYOUT_VOTE);
  }

  /**
   * Reverse lookup from a root view's tag string, such as "layout/activity_pay_0", to the R.layout
   * id of the layout it names. The result is the resource id itself, not the internal id, and 0
   * stands for an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before InnerLayoutIdLookup is touched, so that holder class is not
    // loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers the static initialiser of InnerLayoutIdLookup, which fills
    // all 160 entries; later calls read the filled map. Keys match exactly, so
    // "layout/activity_pay_0" finds activity_pay, while "layout/activity_pay" without the suffix
    // finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing, so no NullPointerException
    // can arise. Example: "layout/vote_0" returns R.layout.vote, while "layout/unknown_0" returns
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup. Ids 0 to 14 have names, and
   * the table is loaded the first time this method runs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id outside 0 to 14, such as 15 or -1,
    // yields null instead of throwing. Id 4 gives "data" and id 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers a caller should consult alongside this one. The list holds exactly one
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, so a caller that adds to or clears the returned list
    // does not affect later calls. The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new instance of the base adapters mapper. This class keeps no reference
    // to it, so the returned objects are not shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload taking an array of root views. It returns null at once for a null or empty array.
   * Otherwise it resolves the internal id in the same way as the single-view overload and requires
   * a tag on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null check comes first, so views.length is never read on a null array. An empty array
    // returns null here instead of failing with ArrayIndexOutOfBoundsException at views[0].
    if (views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as in the single-view overload. An unregistered resource id gives 0, and
    // the tag check below is skipped entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first array element is read, and the other views are not examined. A
      // missing tag is reported before any binding work starts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message matches the one in the single-view overload. An untagged first view stops
        // the call with an unchecked exception instead of yielding null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {  }
    }
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the tag with the one string that layout's
   * root must carry and builds the binding on a match. Any other tag value, including an object
   * that is not a String, fails equals and makes the case throw IllegalArgumentException, naming
   * the layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every id from 1 to 50 has exactly one case. A duplicate label would not compile, and an id
    // without a case falls out of the switch to the null return at the end.
    switch(internalId) {
      // The literal sits on the left of equals, so String.equals decides the match. The comparison
      // is exact and case-sensitive: a tag with different letter case or an extra space is
      // rejected.
      case  LAYOUT_ACTIVITYADTEST: {
        if ("layout/activity_ad_test_0".equals(tag)) {
          // The binding constructor receives the caller's component unchanged, with no check made
          // here, together with the same root view whose tag was just verified.
          return new ActivityAdTestBindingImpl(component, view);
        }
        // Throwing instead of returning null tells the caller that the resource id and the view's
        // tag disagree, for example when the view was inflated from a different layout or carries
        // a suffix other than _0.
        throw new IllegalArgumentException("The tag for activity_ad_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLEVALUATION: {
        if ("layout/activity_all_evaluation_0".equals(tag)) {
          return new ActivityAllEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORINDEX: {
        if ("layout/activity_author_index_0".equals(tag)) {
          return new ActivityAuthorIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORPAGE: {
        if ("layout/activity_author_page_0".equals(tag)) {
          return new ActivityAuthorPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOCKLIST: {
        if ("layout/activity_block_list_0".equals(tag)) {
          return new ActivityBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKDETAIL: {
        if ("layout/activity_book_detail_0".equals(tag)) {
          return new ActivityBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKEVALUATION: {
        if ("layout/activity_book_evaluation_0".equals(tag)) {
          return new ActivityBookEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKREWARD: {
        if ("layout/activity_book_reward_0".equals(tag)) {
          return new ActivityBookRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORY: {
        if ("layout/activity_category_0".equals(tag)) {
          return new ActivityCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENT: {
        if ("layout/activity_content_0".equals(tag)) {
          return new ActivityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOSTRECORD: {
        if ("layout/activity_cost_record_0".equals(tag)) {
          return new ActivityCostRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cost_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new ActivityDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADCHAPTER: {
        if ("layout/activity_download_chapter_0".equals(tag)) {
          return new ActivityDownloadChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADNOVEL: {
        if ("layout/activity_download_novel_0".equals(tag)) {
          return new ActivityDownloadNovelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_novel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENDRECOMMEND: {
        if ("layout/activity_end_recommend_0".equals(tag)) {
          return new ActivityEndRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_end_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATIONDETAIL: {
        if ("layout/activity_evaluation_detail_0".equals(tag)) {
          return new ActivityEvaluationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINDEX: {
        if ("layout/activity_index_0".equals(tag)) {
          return new ActivityIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINDEXRANKSECOND: {
        if ("layout/activity_index_rank_second_0".equals(tag)) {
          return new ActivityIndexRankSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_rank_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINDIALOG: {
        if ("layout/activity_login_dialog_0".equals(tag)) {
          return new ActivityLoginDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORE: {
        if ("layout/activity_more_0".equals(tag)) {
          return new ActivityMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICATIONRECORD: {
        if ("layout/activity_notication_record_0".equals(tag)) {
          return new ActivityNoticationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notication_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOVELGIFTDETAIL: {
        if ("layout/activity_novel_gift_detail_0".equals(tag)) {
          return new ActivityNovelGiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_novel_gift_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYDUMP: {
        if ("layout/activity_pay_dump_0".equals(tag)) {
          return new ActivityPayDumpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_dump is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYNEWDUMP: {
        if ("layout/activity_pay_new_dump_0".equals(tag)) {
          return new ActivityPayNewDumpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_new_dump is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONENUMBIND: {
        if ("layout/activity_phone_num_bind_0".equals(tag)) {
          return new ActivityPhoneNumBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_num_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONENUMSHOW: {
        if ("layout/activity_phone_num_show_0".equals(tag)) {
          return new ActivityPhoneNumShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_num_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKTYPEALLLIST: {
        if ("layout/activity_rank_type_all_list_0".equals(tag)) {
          return new ActivityRankTypeAllListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_type_all_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGERECORD: {
        if ("layout/activity_recharge_record_0".equals(tag)) {
          return new ActivityRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMEND: {
        if ("layout/activity_recommend_0".equals(tag)) {
          return new ActivityRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDDETAIL: {
        if ("layout/activity_reward_detail_0".equals(tag)) {
          return new ActivityRewardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDKOIN: {
        if ("layout/activity_reward_koin_0".equals(tag)) {
          return new ActivityRewardKoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_koin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEASONLIST: {
        if ("layout/activity_season_list_0".equals(tag)) {
          return new ActivitySeasonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_season_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUP: {
        if ("layout/activity_top_up_0".equals(tag)) {
          return new ActivityTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPDIALOG: {
        if ("layout/activity_top_up_dialog_0".equals(tag)) {
          return new ActivityTopUpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPMEMBER: {
        if ("layout/activity_vip_member_0".equals(tag)) {
          return new ActivityVipMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERSDETAIL: {
        if ("layout/activity_vouchers_detail_0".equals(tag)) {
          return new ActivityVouchersDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vouchers_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBPOPUPDIALOG: {
        if ("layout/activity_web_popupdialog_0".equals(tag)) {
          return new ActivityWebPopupdialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_popupdialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_DELETEREPORTDIALOG: {
        if ("layout/delete_report_dialog_0".equals(tag)) {
          return new DeleteReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_report_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONALERT: {
        if ("layout/dialog_common_alert_0".equals(tag)) {
          return new DialogCommonAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
      }
      // Id 50, the last one this helper serves.
      case  LAYOUT_FRAGMENTAUTHOR: {
        if ("layout/fragment_author_0".equals(tag)) {
          return new FragmentAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_author is invalid. Received: " + tag);
      }
    }
    // Reached only if an id without a case arrives. Since every id from 1 to 50 has a case and
    // getDataBinder sends only that range here, no call from getDataBinder gets null from this
    // line.
    return null;
  }

  /**
   * Same pattern for internal ids 51 to 100. Every id in that range has a case, and a tag mismatch
   * throws IllegalArgumentException rather than returning null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The first fragment after fragment_author opens this helper because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTBOOKSTORES: {
        // The tag must equal the whole string "layout/fragment_book_stores_0". The similar tags of
        // fragment_bookshelf and fragment_bookstore do not pass this test, so a root view inflated
        // from one of those layouts throws here.
        if ("layout/fragment_book_stores_0".equals(tag)) {
          return new FragmentBookStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKSHELF: {
        if ("layout/fragment_bookshelf_0".equals(tag)) {
          return new FragmentBookshelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookshelf is invalid. Received: " + tag);
      }
      // Exact matching keeps the three similar names apart: fragment_book_stores (51),
      // fragment_bookshelf (52) and fragment_bookstore (53) each accept only their own tag.
      case  LAYOUT_FRAGMENTBOOKSTORE: {
        if ("layout/fragment_bookstore_0".equals(tag)) {
          return new FragmentBookstoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookstore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXRANK: {
        if ("layout/fragment_index_rank_0".equals(tag)) {
          return new FragmentIndexRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXRANKLIST: {
        if ("layout/fragment_index_rank_list_0".equals(tag)) {
          return new FragmentIndexRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKALLLIST: {
        if ("layout/fragment_rank_all_list_0".equals(tag)) {
          return new FragmentRankAllListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_all_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARD: {
        if ("layout/fragment_reward_0".equals(tag)) {
          return new FragmentRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDALL: {
        if ("layout/fragment_reward_all_0".equals(tag)) {
          return new FragmentRewardAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDBOOK: {
        if ("layout/fragment_reward_book_0".equals(tag)) {
          return new FragmentRewardBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDNEW: {
        if ("layout/fragment_reward_new_0".equals(tag)) {
          return new FragmentRewardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEASONLIST: {
        if ("layout/fragment_season_list_0".equals(tag)) {
          return new FragmentSeasonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_season_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCENTER: {
        if ("layout/fragment_task_center_0".equals(tag)) {
          return new FragmentTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTBLANK: {
        if ("layout/fragment_test_blank_0".equals(tag)) {
          return new FragmentTestBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERS: {
        if ("layout/fragment_vouchers_0".equals(tag)) {
          return new FragmentVouchersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXBACKDIALOG: {
        if ("layout/index_back_dialog_0".equals(tag)) {
          return new IndexBackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for index_back_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDBOOK: {
        if ("layout/item_add_book_0".equals(tag)) {
          return new ItemAddBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORBOOK: {
        if ("layout/item_author_book_0".equals(tag)) {
          return new ItemAuthorBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_author_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORINFO: {
        if ("layout/item_author_info_0".equals(tag)) {
          return new ItemAuthorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_author_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKCONTENTHOR: {
        if ("layout/item_book_content_hor_0".equals(tag)) {
          return new ItemBookContentHorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_content_hor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMORE: {
        if ("layout/item_book_more_0".equals(tag)) {
          return new ItemBookMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKSHELF: {
        if ("layout/item_book_shelf_0".equals(tag)) {
          return new ItemBookShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_shelf is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKSHELFRECOMMEND: {
        if ("layout/item_book_shelf_recommend_0".equals(tag)) {
          return new ItemBookShelfRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_shelf_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARK: {
        if ("layout/item_bookmark_0".equals(tag)) {
          return new ItemBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYBOOK: {
        if ("layout/item_category_book_0".equals(tag)) {
          return new ItemCategoryBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENT: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOSTRECORD: {
        if ("layout/item_cost_record_0".equals(tag)) {
          return new ItemCostRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADCHAPTERCONTENT: {
        if ("layout/item_download_chapter_content_0".equals(tag)) {
          return new ItemDownloadChapterContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_chapter_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADCHAPTERTITLE: {
        if ("layout/item_download_chapter_title_0".equals(tag)) {
          return new ItemDownloadChapterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_chapter_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADCONTENT: {
        if ("layout/item_download_content_0".equals(tag)) {
          return new ItemDownloadContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADNOVEL: {
        if ("layout/item_download_novel_0".equals(tag)) {
          return new ItemDownloadNovelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_novel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADTITLE: {
        if ("layout/item_download_title_0".equals(tag)) {
          return new ItemDownloadTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENDRECOMMENDHEAD: {
        if ("layout/item_end_recommend_head_0".equals(tag)) {
          return new ItemEndRecommendHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_end_recommend_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITETASK: {
        if ("layout/item_invite_task_0".equals(tag)) {
          return new ItemInviteTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIRANORESULTSEARCH: {
        if ("layout/item_kira_no_result_search_0".equals(tag)) {
          return new ItemKiraNoResultSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kira_no_result_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIRASEARCH: {
        if ("layout/item_kira_search_0".equals(tag)) {
          return new ItemKiraSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kira_search is invalid. Received: " + tag);
      }
      // Because the layout name already ends in _1, the expected tag ends in _1_0. The trailing _0
      // is the suffix every tag in this class carries.
      case  LAYOUT_ITEMMAINRANKTYPE1: {
        if ("layout/item_main_rank_type_1_0".equals(tag)) {
          return new ItemMainRankType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_rank_type_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORE: {
        if ("layout/item_more_0".equals(tag)) {
          return new ItemMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICERECORD: {
        if ("layout/item_notice_record_0".equals(tag)) {
          return new ItemNoticeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENT: {
        // item_payment (92) is built here. The differently ordered payment_item (112) is built in
        // internalGetViewDataBinding2 with its own tag.
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADENDREWARDUSER: {
        if ("layout/item_read_end_reward_user_0".equals(tag)) {
          return new ItemReadEndRewardUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_end_reward_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGERECORD: {
        if ("layout/item_recharge_record_0".equals(tag)) {
          return new ItemRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMEND: {
        if ("layout/item_recommend_0".equals(tag)) {
          return new ItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARD: {
        if ("layout/item_reward_0".equals(tag)) {
          return new ItemRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      // Like item_main_rank_type_1, the layout name ends in a digit, so the tag becomes
      // "layout/item_season_type_1_0".
      case  LAYOUT_ITEMSEASONTYPE1: {
        if ("layout/item_season_type_1_0".equals(tag)) {
          return new ItemSeasonType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_season_type_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNIN: {
        if ("layout/item_sign_in_0".equals(tag)) {
          return new ItemSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_in is invalid. Received: " + tag);
      }
      // Id 100, the last of this helper. (100 - 1) / 50 = 1, so it is dispatched here and not to
      // the next helper.
      case  LAYOUT_ITEMSIGNINDAYCARD: {
        if ("layout/item_sign_in_day_card_0".equals(tag)) {
          return new ItemSignInDayCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_in_day_card is invalid. Received: " + tag);
      }
    }
    // Null for an id without a case. Ids 51 to 100 all have one, so getDataBinder does not receive
    // null from this line.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, with the same tag rule as the other two helpers.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases for ids 101 to 134 come first, followed by 135 to 150. The order of cases does not
    // matter to the switch; what matters is that each id in the range appears exactly once.
    switch(internalId) {
      case  LAYOUT_ITEMTAGS: {
        if ("layout/item_tags_0".equals(tag)) {
          return new ItemTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASK: {
        if ("layout/item_task_0".equals(tag)) {
          return new ItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKSMALL: {
        if ("layout/item_task_small_0".equals(tag)) {
          return new ItemTaskSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKTITLE: {
        if ("layout/item_task_title_0".equals(tag)) {
          return new ItemTaskTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDINGSEARCH: {
        if ("layout/item_trending_search_0".equals(tag)) {
          return new ItemTrendingSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trending_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERS: {
        if ("layout/item_vouchers_0".equals(tag)) {
          return new ItemVouchersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vouchers is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBLOCKLISTITEM: {
        if ("layout/layout_block_list_item_0".equals(tag)) {
          return new LayoutBlockListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_block_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRATEUS: {
        if ("layout/layout_rate_us_0".equals(tag)) {
          return new LayoutRateUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_NMWEB: {
        if ("layout/nm_web_0".equals(tag)) {
          return new NmWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nm_web is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYPRICEDIALOGITEM: {
        if ("layout/pay_price_dialog_item_0".equals(tag)) {
          return new PayPriceDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_price_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYPRICEITEM: {
        if ("layout/pay_price_item_0".equals(tag)) {
          return new PayPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_price_item is invalid. Received: " + tag);
      }
      // payment_item is id 112, separate from item_payment at id 92. A root view tagged
      // "layout/item_payment_0" throws here, because the comparison is against the whole string.
      case  LAYOUT_PAYMENTITEM: {
        if ("layout/payment_item_0".equals(tag)) {
          return new PaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_READENDPARTVIEWLAYOUT: {
        if ("layout/read_end_partview_layout_0".equals(tag)) {
          return new ReadEndPartviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for read_end_partview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_READPAYVIEW: {
        if ("layout/read_pay_view_0".equals(tag)) {
          return new ReadPayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for read_pay_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAVATARCHOOSEDIALOG: {
        if ("layout/view_avatar_choose_dialog_0".equals(tag)) {
          return new ViewAvatarChooseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_avatar_choose_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMCONTAINER: {
        if ("layout/view_bottom_container_0".equals(tag)) {
          return new ViewBottomContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDELETEDIALOG: {
        if ("layout/view_delete_dialog_0".equals(tag)) {
          return new ViewDeleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_delete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDOWNLOADINGDIALOG: {
        if ("layout/view_downloading_dialog_0".equals(tag)) {
          return new ViewDownloadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_downloading_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFOOTER: {
        if ("layout/view_footer_0".equals(tag)) {
          return new ViewFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGIFT: {
        if ("layout/view_gift_0".equals(tag)) {
          return new ViewGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINVITEDIALOG: {
        if ("layout/view_invite_dialog_0".equals(tag)) {
          return new ViewInviteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUDIALOG: {
        if ("layout/view_menu_dialog_0".equals(tag)) {
          return new ViewMenuDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMODE: {
        if ("layout/view_paymode_0".equals(tag)) {
          return new ViewPaymodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_paymode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPLAYDIALOG: {
        if ("layout/view_replay_dialog_0".equals(tag)) {
          return new ViewReplayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_replay_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTDIALOG: {
        if ("layout/view_report_dialog_0".equals(tag)) {
          return new ViewReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREWARDANIMATORDIALOG: {
        if ("layout/view_reward_animator_dialog_0".equals(tag)) {
          return new ViewRewardAnimatorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reward_animator_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREWARDREGISTERDIALOG: {
        if ("layout/view_reward_register_dialog_0".equals(tag)) {
          return new ViewRewardRegisterDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reward_register_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFOOTER: {
        if ("layout/view_search_footer_0".equals(tag)) {
          return new ViewSearchFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREDIALOG: {
        if ("layout/view_share_dialog_0".equals(tag)) {
          return new ViewShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNINDIALOG: {
        if ("layout/view_sign_in_dialog_0".equals(tag)) {
          return new ViewSignInDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sign_in_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTHEMECHOOSEDIALOG: {
        if ("layout/view_theme_choose_dialog_0".equals(tag)) {
          return new ViewThemeChooseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_theme_choose_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPMENUDIALOG: {
        if ("layout/view_top_menu_dialog_0".equals(tag)) {
          return new ViewTopMenuDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_menu_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPSELECTMENUDIALOG: {
        if ("layout/view_top_select_menu_dialog_0".equals(tag)) {
          return new ViewTopSelectMenuDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_select_menu_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUPDATEDIALOG: {
        if ("layout/view_update_dialog_0".equals(tag)) {
          return new ViewUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_update_dialog is invalid. Received: " + tag);
      }
      // A layout added after id 135 needs a new constant, a lookup entry, a case in the helper of
      // its id and a tag key in InnerLayoutIdLookup.
      case  LAYOUT_XACTIVITYREAD: {
        // The leading x_ of the layout name is part of the tag, so the only accepted string is
        // "layout/x_activity_read_0".
        if ("layout/x_activity_read_0".equals(tag)) {
          return new XActivityReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x_activity_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORCENTER: {
        if ("layout/activity_author_center_0".equals(tag)) {
          return new ActivityAuthorCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORREGISTER: {
        if ("layout/activity_author_register_0".equals(tag)) {
          return new ActivityAuthorRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIGPIC: {
        if ("layout/activity_big_pic_0".equals(tag)) {
          return new ActivityBigPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATESTORIES: {
        if ("layout/activity_create_stories_0".equals(tag)) {
          return new ActivityCreateStoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_stories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTIFICATION: {
        if ("layout/activity_identification_0".equals(tag)) {
          return new ActivityIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        // This must not be confused with "layout/activity_login_dialog_0", which belongs to id 22
        // in the first helper. equals compares whole strings, so neither tag satisfies the other's
        // case.
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEANNOUNCEMENT: {
        if ("layout/activity_notice_announcement_0".equals(tag)) {
          return new ActivityNoticeAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONENUMUNBIND: {
        if ("layout/activity_phone_num_unbind_0".equals(tag)) {
          return new ActivityPhoneNumUnbindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_num_unbind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEASONJOIN: {
        if ("layout/activity_season_join_0".equals(tag)) {
          return new ActivitySeasonJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_season_join is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARDETAIL: {
        if ("layout/activity_star_detail_0".equals(tag)) {
          return new ActivityStarDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_star_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCENTER: {
        if ("layout/activity_task_center_0".equals(tag)) {
          return new ActivityTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSCHAPTERMANAGE: {
        if ("layout/activity_works_chapter_manage_0".equals(tag)) {
          return new ActivityWorksChapterManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_chapter_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSCHAPTERSORT: {
        if ("layout/activity_works_chapter_sort_0".equals(tag)) {
          return new ActivityWorksChapterSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_chapter_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSCHARGEAPPLY: {
        if ("layout/activity_works_charge_apply_0".equals(tag)) {
          return new ActivityWorksChargeApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_charge_apply is invalid. Received: " + tag);
      }
      // Id 150, the last of this helper. (150 - 1) / 50 = 2, while 151 moves on to the fourth
      // helper.
      case  LAYOUT_ACTIVITYWORKSDRAFTS: {
        if ("layout/activity_works_drafts_0".equals(tag)) {
          return new ActivityWorksDraftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_drafts is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this helper. The dispatcher sends only ids 101 to 150
    // here.
    return null;
  }

  /**
   * Handles the ten ids 151 to 160, the final and smaller block, since (151 - 1) / 50 and (160 -
   * 1) / 50 are both 3. Each of the ten has a case, with the same rule: a matching tag builds the
   * binding and any other tag throws.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYWORKSEDITOR: {
        if ("layout/activity_works_editor_0".equals(tag)) {
          return new ActivityWorksEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSINCOME: {
        if ("layout/activity_works_income_0".equals(tag)) {
          return new ActivityWorksIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSINFOMANAGE: {
        if ("layout/activity_works_info_manage_0".equals(tag)) {
          return new ActivityWorksInfoManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_info_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSMANAGE: {
        if ("layout/activity_works_manage_0".equals(tag)) {
          return new ActivityWorksManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSRECYLEBIN: {
        if ("layout/activity_works_recylebin_0".equals(tag)) {
          return new ActivityWorksRecylebinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_recylebin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSVIEW: {
        if ("layout/activity_works_view_0".equals(tag)) {
          return new ActivityWorksViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_view is invalid. Received: " + tag);
      }
      // billboard is the one layout in this helper whose name has no activity or item prefix. Its
      // tag is simply "layout/billboard_0".
      case  LAYOUT_BILLBOARD: {
        if ("layout/billboard_0".equals(tag)) {
          return new BillboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for billboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKCONTENTVERBIG: {
        // The tag and the error text use the layout file name item_book_content_ver_big, while the
        // object built is BookContentVerBigBindingImpl. Searching by class name therefore will not
        // find the tag string.
        if ("layout/item_book_content_ver_big_0".equals(tag)) {
          return new BookContentVerBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_content_ver_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKCONTENTVERSMALL: {
        if ("layout/item_book_content_ver_small_0".equals(tag)) {
          return new BookContentVerSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_content_ver_small is invalid. Received: " + tag);
      }
      case  LAYOUT_VOTE: {
        if ("layout/vote_0".equals(tag)) {
          return new VoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vote is invalid. Received: " + tag);
      }
    }
    // Null only for an id without a case. Ids 151 to 160 are all covered, so getDataBinder does
    // not get null from here.
    return null;
  }

  /**
   * Main entry for a single-root layout. It converts the resource id to the internal id, requires
   * a tag on the root view and routes to the helper that owns the id. That helper returns a new
   * binding or throws if the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id never registered here gives 0 and is screened out by the test below. Example:
    // R.layout.activity_pay gives 28 and R.layout.vote gives 160.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal ids go on. Every registered value lies between 1 and 160, so this
    // test means the layout is registered here.
    if(localizedLayoutId > 0) {
      // The view is dereferenced only for registered layouts. An unknown resource id with a null
      // view still returns null, but a registered id with a null view raises NullPointerException
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag is treated as an error and ends in
        // RuntimeException instead of null. A caller therefore cannot confuse it with a layout
        // this mapper does not own.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids 1..50, 51..100, 101..150 and 151..160 are handled by separate helpers
      switch((localizedLayoutId - 1) / 50) {
        // Example: internal id 28 gives (28 - 1) / 50 = 0, so activity_pay is built by
        // internalGetViewDataBinding0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Example: id 75 gives 74 / 50 = 1, so item_category goes to internalGetViewDataBinding1.
        // Subtracting 1 first keeps 50 in block 0 and 100 in block 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Example: id 135 gives 134 / 50 = 2, so x_activity_read is built by
        // internalGetViewDataBinding2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Example: id 160 gives 159 / 50 = 3, so the vote layout is built by
        // internalGetViewDataBinding3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the quotient has no case. With ids capped at 160, the quotient never
    // exceeds 3.
    return null;
  }

  /**
   * Holder for the table from property id to name, read by convertBrIdToString. As a nested static
   * class, its table is filled the first time that method reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Fifteen entries fill keys 0 to 14 with no gaps, matching the capacity hint. After "_all",
     * the names are in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 holds the catch-all name "_all". The keys from 1 upward name individual bindable
      // properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "authorNovelVo");
      sKeys.put(2, "book");
      sKeys.put(3, "checkInVo");
      sKeys.put(4, "data");
      sKeys.put(5, "dialog");
      sKeys.put(6, "itemReward");
      sKeys.put(7, "kira");
      sKeys.put(8, "kiraNoResult");
      sKeys.put(9, "reward");
      sKeys.put(10, "task");
      sKeys.put(11, "trending");
      sKeys.put(12, "user");
      sKeys.put(13, "view");
      // Highest key. For any id above 14, convertBrIdToString returns null.
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holds the tag to layout id table in a nested class, so the 160 entries are loaded only when
   * getLayoutId is first called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 160, HashMap sizes its table to 256 buckets. At the default 0.75
     * load factor that allows 192 entries, so all 160 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(160);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", the same string the helper
      // cases compare against. Each value is the R.layout id itself, not the internal id, and
      // getLayoutId returns it directly.
      sKeys.put("layout/activity_ad_test_0", R.layout.activity_ad_test);
      sKeys.put("layout/activity_all_evaluation_0", R.layout.activity_all_evaluation);
      sKeys.put("layout/activity_author_index_0", R.layout.activity_author_index);
      sKeys.put("layout/activity_author_page_0", R.layout.activity_author_page);
      sKeys.put("layout/activity_block_list_0", R.layout.activity_block_list);
      sKeys.put("layout/activity_book_detail_0", R.layout.activity_book_detail);
      sKeys.put("layout/activity_book_evaluation_0", R.layout.activity_book_evaluation);
      sKeys.put("layout/activity_book_reward_0", R.layout.activity_book_reward);
      sKeys.put("layout/activity_category_0", R.layout.activity_category);
      sKeys.put("layout/activity_content_0", R.layout.activity_content);
      sKeys.put("layout/activity_cost_record_0", R.layout.activity_cost_record);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_download_chapter_0", R.layout.activity_download_chapter);
      sKeys.put("layout/activity_download_novel_0", R.layout.activity_download_novel);
      sKeys.put("layout/activity_end_recommend_0", R.layout.activity_end_recommend);
      sKeys.put("layout/activity_evaluation_detail_0", R.layout.activity_evaluation_detail);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_index_0", R.layout.activity_index);
      sKeys.put("layout/activity_index_rank_second_0", R.layout.activity_index_rank_second);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_login_dialog_0", R.layout.activity_login_dialog);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_notication_record_0", R.layout.activity_notication_record);
      sKeys.put("layout/activity_novel_gift_detail_0", R.layout.activity_novel_gift_detail);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_dump_0", R.layout.activity_pay_dump);
      sKeys.put("layout/activity_pay_new_dump_0", R.layout.activity_pay_new_dump);
      sKeys.put("layout/activity_phone_num_bind_0", R.layout.activity_phone_num_bind);
      sKeys.put("layout/activity_phone_num_show_0", R.layout.activity_phone_num_show);
      sKeys.put("layout/activity_rank_type_all_list_0", R.layout.activity_rank_type_all_list);
      sKeys.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
      sKeys.put("layout/activity_recommend_0", R.layout.activity_recommend);
      sKeys.put("layout/activity_reward_detail_0", R.layout.activity_reward_detail);
      sKeys.put("layout/activity_reward_koin_0", R.layout.activity_reward_koin);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_season_list_0", R.layout.activity_season_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_top_up_0", R.layout.activity_top_up);
      sKeys.put("layout/activity_top_up_dialog_0", R.layout.activity_top_up_dialog);
      sKeys.put("layout/activity_vip_member_0", R.layout.activity_vip_member);
      sKeys.put("layout/activity_vouchers_detail_0", R.layout.activity_vouchers_detail);
      sKeys.put("layout/activity_web_popupdialog_0", R.layout.activity_web_popupdialog);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // Keys and values come in the same order as the internal ids. For example,
      // delete_report_dialog is entry 48 here and internal id 48 in the forward table.
      sKeys.put("layout/delete_report_dialog_0", R.layout.delete_report_dialog);
      sKeys.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      sKeys.put("layout/fragment_author_0", R.layout.fragment_author);
      sKeys.put("layout/fragment_book_stores_0", R.layout.fragment_book_stores);
      sKeys.put("layout/fragment_bookshelf_0", R.layout.fragment_bookshelf);
      sKeys.put("layout/fragment_bookstore_0", R.layout.fragment_bookstore);
      sKeys.put("layout/fragment_index_rank_0", R.layout.fragment_index_rank);
      sKeys.put("layout/fragment_index_rank_list_0", R.layout.fragment_index_rank_list);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rank_all_list_0", R.layout.fragment_rank_all_list);
      sKeys.put("layout/fragment_reward_0", R.layout.fragment_reward);
      sKeys.put("layout/fragment_reward_all_0", R.layout.fragment_reward_all);
      sKeys.put("layout/fragment_reward_book_0", R.layout.fragment_reward_book);
      sKeys.put("layout/fragment_reward_new_0", R.layout.fragment_reward_new);
      sKeys.put("layout/fragment_season_list_0", R.layout.fragment_season_list);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_test_blank_0", R.layout.fragment_test_blank);
      sKeys.put("layout/fragment_vouchers_0", R.layout.fragment_vouchers);
      sKeys.put("layout/index_back_dialog_0", R.layout.index_back_dialog);
      sKeys.put("layout/item_add_book_0", R.layout.item_add_book);
      sKeys.put("layout/item_author_book_0", R.layout.item_author_book);
      sKeys.put("layout/item_author_info_0", R.layout.item_author_info);
      sKeys.put("layout/item_book_content_hor_0", R.layout.item_book_content_hor);
      sKeys.put("layout/item_book_more_0", R.layout.item_book_more);
      sKeys.put("layout/item_book_shelf_0", R.layout.item_book_shelf);
      sKeys.put("layout/item_book_shelf_recommend_0", R.layout.item_book_shelf_recommend);
      sKeys.put("layout/item_bookmark_0", R.layout.item_bookmark);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_book_0", R.layout.item_category_book);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_cost_record_0", R.layout.item_cost_record);
      sKeys.put("layout/item_download_chapter_content_0", R.layout.item_download_chapter_content);
      sKeys.put("layout/item_download_chapter_title_0", R.layout.item_download_chapter_title);
      sKeys.put("layout/item_download_content_0", R.layout.item_download_content);
      sKeys.put("layout/item_download_novel_0", R.layout.item_download_novel);
      sKeys.put("layout/item_download_title_0", R.layout.item_download_title);
      sKeys.put("layout/item_end_recommend_head_0", R.layout.item_end_recommend_head);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_invite_task_0", R.layout.item_invite_task);
      sKeys.put("layout/item_kira_no_result_search_0", R.layout.item_kira_no_result_search);
      sKeys.put("layout/item_kira_search_0", R.layout.item_kira_search);
      // A layout name ending in a digit still just gets _0 appended, as in
      // "layout/item_main_rank_type_1_0".
      sKeys.put("layout/item_main_rank_type_1_0", R.layout.item_main_rank_type_1);
      sKeys.put("layout/item_more_0", R.layout.item_more);
      sKeys.put("layout/item_notice_record_0", R.layout.item_notice_record);
      sKeys.put("layout/item_payment_0", R.layout.item_payment);
      sKeys.put("layout/item_read_end_reward_user_0", R.layout.item_read_end_reward_user);
      sKeys.put("layout/item_recharge_record_0", R.layout.item_recharge_record);
      sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
      sKeys.put("layout/item_reward_0", R.layout.item_reward);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_season_type_1_0", R.layout.item_season_type_1);
      sKeys.put("layout/item_sign_in_0", R.layout.item_sign_in);
      sKeys.put("layout/item_sign_in_day_card_0", R.layout.item_sign_in_day_card);
      sKeys.put("layout/item_tags_0", R.layout.item_tags);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_task_small_0", R.layout.item_task_small);
      sKeys.put("layout/item_task_title_0", R.layout.item_task_title);
      sKeys.put("layout/item_trending_search_0", R.layout.item_trending_search);
      sKeys.put("layout/item_vouchers_0", R.layout.item_vouchers);
      sKeys.put("layout/layout_block_list_item_0", R.layout.layout_block_list_item);
      sKeys.put("layout/layout_rate_us_0", R.layout.layout_rate_us);
      sKeys.put("layout/nm_web_0", R.layout.nm_web);
      sKeys.put("layout/pay_price_dialog_item_0", R.layout.pay_price_dialog_item);
      sKeys.put("layout/pay_price_item_0", R.layout.pay_price_item);
      sKeys.put("layout/payment_item_0", R.layout.payment_item);
      sKeys.put("layout/read_end_partview_layout_0", R.layout.read_end_partview_layout);
      sKeys.put("layout/read_pay_view_0", R.layout.read_pay_view);
      sKeys.put("layout/view_avatar_choose_dialog_0", R.layout.view_avatar_choose_dialog);
      sKeys.put("layout/view_bottom_container_0", R.layout.view_bottom_container);
      sKeys.put("layout/view_delete_dialog_0", R.layout.view_delete_dialog);
      sKeys.put("layout/view_downloading_dialog_0", R.layout.view_downloading_dialog);
      sKeys.put("layout/view_footer_0", R.layout.view_footer);
      sKeys.put("layout/view_gift_0", R.layout.view_gift);
      sKeys.put("layout/view_invite_dialog_0", R.layout.view_invite_dialog);
      sKeys.put("layout/view_menu_dialog_0", R.layout.view_menu_dialog);
      sKeys.put("layout/view_paymode_0", R.layout.view_paymode);
      sKeys.put("layout/view_replay_dialog_0", R.layout.view_replay_dialog);
      sKeys.put("layout/view_report_dialog_0", R.layout.view_report_dialog);
      sKeys.put("layout/view_reward_animator_dialog_0", R.layout.view_reward_animator_dialog);
      sKeys.put("layout/view_reward_register_dialog_0", R.layout.view_reward_register_dialog);
      sKeys.put("layout/view_search_footer_0", R.layout.view_search_footer);
      sKeys.put("layout/view_share_dialog_0", R.layout.view_share_dialog);
      sKeys.put("layout/view_sign_in_dialog_0", R.layout.view_sign_in_dialog);
      sKeys.put("layout/view_theme_choose_dialog_0", R.layout.view_theme_choose_dialog);
      sKeys.put("layout/view_top_menu_dialog_0", R.layout.view_top_menu_dialog);
      sKeys.put("layout/view_top_select_menu_dialog_0", R.layout.view_top_select_menu_dialog);
      sKeys.put("layout/view_update_dialog_0", R.layout.view_update_dialog);
      // The key keeps the x_ prefix of the layout name, matching the string that
      // internalGetViewDataBinding2 expects for id 135.
      sKeys.put("layout/x_activity_read_0", R.layout.x_activity_read);
      sKeys.put("layout/activity_author_center_0", R.layout.activity_author_center);
      sKeys.put("layout/activity_author_register_0", R.layout.activity_author_register);
      sKeys.put("layout/activity_big_pic_0", R.layout.activity_big_pic);
      sKeys.put("layout/activity_create_stories_0", R.layout.activity_create_stories);
      sKeys.put("layout/activity_identification_0", R.layout.activity_identification);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_notice_announcement_0", R.layout.activity_notice_announcement);
      sKeys.put("layout/activity_phone_num_unbind_0", R.layout.activity_phone_num_unbind);
      sKeys.put("layout/activity_season_join_0", R.layout.activity_season_join);
      sKeys.put("layout/activity_star_detail_0", R.layout.activity_star_detail);
      sKeys.put("layout/activity_task_center_0", R.layout.activity_task_center);
      sKeys.put("layout/activity_works_chapter_manage_0", R.layout.activity_works_chapter_manage);
      sKeys.put("layout/activity_works_chapter_sort_0", R.layout.activity_works_chapter_sort);
      sKeys.put("layout/activity_works_charge_apply_0", R.layout.activity_works_charge_apply);
      sKeys.put("layout/activity_works_drafts_0", R.layout.activity_works_drafts);
      sKeys.put("layout/activity_works_editor_0", R.layout.activity_works_editor);
      sKeys.put("layout/activity_works_income_0", R.layout.activity_works_income);
      sKeys.put("layout/activity_works_info_manage_0", R.layout.activity_works_info_manage);
      sKeys.put("layout/activity_works_manage_0", R.layout.activity_works_manage);
      sKeys.put("layout/activity_works_recylebin_0", R.layout.activity_works_recylebin);
      sKeys.put("layout/activity_works_view_0", R.layout.activity_works_view);
      sKeys.put("layout/billboard_0", R.layout.billboard);
      // The key follows the layout file name, not the name of the binding class
      // BookContentVerBigBindingImpl.
      sKeys.put("layout/item_book_content_ver_big_0", R.layout.item_book_content_ver_big);
      sKeys.put("layout/item_book_content_ver_small_0", R.layout.item_book_content_ver_small);
      // Last of 160 puts, one for each layout in the forward table. A tag added here but not to
      // INTERNAL_LAYOUT_ID_LOOKUP would be resolved by getLayoutId, yet getDataBinder would still
      // return null for its resource id.
      sKeys.put("layout/vote_0", R.layout.vote);
    }
  }
}
