/*
 * Drives the app's money screens under Robolectric against the backend server that the StandIn
 * rule provides: coin top-up, the payment sheet and list, the e-wallet return link, VIP, the
 * wallet and its records, vouchers, gifts and the reward board. Each screen is started with the
 * intent its caller builds. A test signs in through the repositories, or stays a visitor, then
 * opens a screen with start and clicks its views. It reads the intent the screen fires with
 * nextStarted and often starts that one in turn. Results are checked on screen by polling texts
 * with waitFor, and on the server through the order's pay state or a refreshed profile. An order
 * counts as paid only after the test calls server.settleOrder.
 */
package com.zenrivo.blackpearl.money

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lovenovel.read.R
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.texts
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.OrderRepo
import com.zenrivo.blackpearl.repo.RewardRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.repo.VipStoreRepo
import com.zenrivo.blackpearl.ui.XCallbackActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.login.LoginViewModel
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.model.VipPriceVo
import com.zenrivo.blackpearl.ui.myaccount.MyAccountActivity
import com.zenrivo.blackpearl.ui.myaccount.record.RechargeRecordActivity
import com.zenrivo.blackpearl.ui.myaccount.record.VouchersDetailActivity
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailActivity
import com.zenrivo.blackpearl.ui.pay.PayActivity
import com.zenrivo.blackpearl.ui.pay.PayListActivity
import com.zenrivo.blackpearl.ui.rewarddetail.RewardActivity
import com.zenrivo.blackpearl.ui.topup.activity.PayNewActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.VipOrderVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The coin shop, payments, VIP, wallet and gifts, started as their callers start them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest {
    /**
     * Each test gets its own server from this rule. standIn.call takes a repository call that
     * reports through a callback passed as it, and gives back the value delivered there.
     */
    @get:Rule
    val standIn = StandIn()
    /**
     * A getter rather than a stored value, so each use asks Robolectric for the application of the
     * test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A user signed in with Google (the test hands the app the SDK's token) whose profile the app has loaded. */
    private fun signIn() {
        standIn.visitor()
        // The Google login is made on top of the visitor session opened just before.
        standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "reader-1" }, it) }
        // Loads the profile so the screens opened next find the signed-in user; the returned value
        // is not needed here.
        refreshUser()
    }

    /** Signs in and keeps the start-up config as a sign-in keeps it: the tax setting, its sentence and its explanation. */
    private fun signInWithTheStartUpConfig() {
        signIn()
        // The config goes through the login view model's own callback, so it is stored where a
        // real sign-in stores it.
        WelcomeRepository().loadStartUpConfig(LoginViewModel.StartUpConfigCallback())
        // The load finishes asynchronously, so the test polls the StartUpConfig preferences until
        // isOpenTax is written; the tax tests read their sentences only after this.
        waitFor("the start-up config") { app.getSharedPreferences("StartUpConfig", 0).getString("isOpenTax", null) }
    }

    /**
     * Fetches the current profile from the server and fails at once if the call yields null.
     */
    private fun refreshUser(): UserInfoVo = standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!

    /**
     * Any existing book will do; the first one the repository lists is used.
     */
    private fun firstNovel(): NovelVo = standIn.call<List<NovelVo>> { NovelRepo().getAll(1, null, it) }!!.first()

    /** Coins bought and paid for (only a test may settle an order). */
    private fun boughtCoins(novelId: Long) {
        // Creates a coin order with fixed arguments; the next line settles it on the server, so
        // the coins count as bought without any payment screen.
        val order = standIn.call<OrderVo> { CoinRepo().getCoinOrderInfo(2, 1, novelId, null, it) }!!
        standIn.server.settleOrder(order.orderId)
    }

    /**
     * The pay-state tests use this to show that opening a payment screen leaves its order unpaid.
     */
    private fun paid(orderId: String) = standIn.call<Boolean> { OrderRepo().getOrderPayState(orderId, it) }!!

    /**
     * Class.cast throws if the intent opened some other activity, so a wrong screen fails the test
     * right here.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = type.cast(HomeStart.start(intent))!!

    /**
     * Robolectric's nextStartedActivity is null until the screen fires an intent and is taken off
     * the queue once read, so polling catches intents fired after a network reply.
     */
    private fun nextStarted(from: Activity, what: String): Intent = waitFor(what) { shadowOf(from).nextStartedActivity }

    private fun item(list: RecyclerView, position: Int): View {
        // scrollToPosition does not bind the row until layout runs;
        // findViewHolderForAdapterPosition stays null until then, so the row is awaited.
        list.scrollToPosition(position)
        return waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    @Test
    fun coinShopSendsAGuestToLoginThenOrdersTheChosenTierWhichStaysUnpaidWithoutPlayBilling() {
        standIn.visitor()
        val shop = start(TopUpActivity::class.java, TopUpActivity.createIntent(app))
        val prices = shop.findViewById<RecyclerView>(R.id.price_recycler)
        // Waits for all four tiers so the click acts on a loaded list.
        waitFor("the price tiers") { prices.adapter?.itemCount?.takeIf { it == 4 } }
        shop.findViewById<View>(R.id.top_up_text).performClick()
        // As a visitor, the same click that orders for a signed-in user opens the login dialog
        // instead.
        assertEquals(LoginDialogActivity::class.java.name, nextStarted(shop, "the login").component!!.className)

        signIn()
        shop.findViewById<View>(R.id.top_up_text).performClick()
        val pay = nextStarted(shop, "the payment sheet")
        assertEquals(PayNewActivity::class.java.name, pay.component!!.className)
        // 45000 is the default tier, the same Rp.45.000 that the tax test reads before any tier is
        // picked.
        assertEquals(45000, pay.getIntExtra("amount", 0))
        // With no channel picked, Google Play is used; the DANA test picks row 1 to change this.
        assertEquals("google-play", pay.getStringExtra("identify"))
        val orderId = pay.getStringExtra("orderId")!!

        // The toast count is taken before the sheet starts, so only the toast this sheet shows is
        // counted.
        val toasts = ShadowToast.shownToastCount()
        val sheet = start(PayNewActivity::class.java, pay)
        // With no Play Billing in the test, the sheet shows one toast, closes, and leaves the
        // order unpaid.
        waitFor("the sheet to close") { sheet.isFinishing.takeIf { it } }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertFalse(paid(orderId))
    }

    @Test
    fun payNewSheetOpensTheDanaPageTheServerMadeForTheOrder() {
        signIn()
        val shop = start(TopUpActivity::class.java, TopUpActivity.createIntent(app))
        val channels = shop.findViewById<RecyclerView>(R.id.pay_recycler)
        waitFor("the channels") { channels.adapter?.itemCount?.takeIf { it == 3 } }
        // Row 1 of the three channels is the one sent as "dana".
        item(channels, 1).performClick()
        shop.findViewById<View>(R.id.top_up_text).performClick()
        val pay = nextStarted(shop, "the payment sheet")
        assertEquals("dana", pay.getStringExtra("identify"))

        val sheet = start(PayNewActivity::class.java, pay)
        // The sheet starts the web page itself from the URL the server made for the order.
        val page = nextStarted(sheet, "the DANA page")
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val orderId = pay.getStringExtra("orderId")!!
        // The URL is matched in any extra whose value ends with /page/pay/<orderId>, so the test
        // does not depend on the extra's key.
        assertTrue(page.extras!!.keySet().any { page.extras!!.get(it).toString().endsWith("/page/pay/$orderId") })
        // The sheet finishes once it has handed off to the page.
        assertTrue(sheet.isFinishing)
        assertFalse(paid(orderId))
    }

    @Test
    fun payListShowsTheMethodsAndTheChosenOneRunsInThePayScreen() {
        signIn()
        // The first VIP price and its order are made through the repository and passed in as the
        // VIP page passes them.
        val price = standIn.call<List<VipPriceVo>> { VipStoreRepo().getVipPriceList(it) }!!.first()
        val order = standIn.call<VipOrderVo> { VipStoreRepo().getVipOrderInfo(price.id, it) }!!
        val list = start(PayListActivity::class.java, PayListActivity.createVipIntent(app, price, order))
        val methods = list.findViewById<RecyclerView>(R.id.rcv_content)
        waitFor("the payment methods") { methods.adapter?.itemCount?.takeIf { it == 3 } }
        // texts returns every text in the list, so the check uses containsAll rather than
        // equality.
        assertTrue(texts(methods).containsAll(listOf("Google Play", "DANA", "GoPay")))
        // Row 1 is the method that leads to the DANA page checked below.
        item(methods, 1).performClick()
        val pay = nextStarted(list, "the pay screen")
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        // The list closes once it has handed off to PayActivity.
        assertTrue(list.isFinishing)

        val executor = start(PayActivity::class.java, pay)
        // PayActivity runs the chosen method and opens the web page for the same order id.
        val page = nextStarted(executor, "the DANA page")
        assertTrue(page.extras!!.keySet().any { page.extras!!.get(it).toString().endsWith("/page/pay/${order.orderId}") })
        assertFalse(paid(order.orderId!!))
    }

    @Test
    fun eWalletReturnLinkReportsThePaidChapterAndClosesTheDanaPage() {
        signIn()
        val novel = firstNovel()
        val order = standIn.call<OrderVo> { CoinRepo().getCoinOrderInfo(1, 1, novel.id, null, it) }!!
        // The return link carries the novel and chapter 71 on the app's novelme scheme.
        val back = "novelme://zenrivo.com/godana?novelId=${novel.id}&chapterId=71"
        // The server makes the DANA charge with this return link and returns the page URL that the
        // web view opens.
        val url = standIn.call<String> { OrderRepo().createXenditDanaCharge(order.orderId!!, back, it) }!!
        val danaPage = start(WebViewActivity::class.java, WebViewActivity.createIntent(app, url))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(back)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager checks that the manifest routes this browsable
        // link to XCallbackActivity.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(XCallbackActivity::class.java.name, target.name)
        // The link is made explicit with the resolved class so that activity starts directly.
        val callback = start(XCallbackActivity::class.java, link.setClassName(app, target.name))
        // The callback publishes the paid chapter as the pair [novelId, 71] on Constant's
        // pay-success value.
        waitFor("the paid chapter") { Constant.getPaySuccess().value?.takeIf { it.toList() == listOf(novel.id, 71L) } }
        assertTrue(callback.isFinishing)
        // The DANA page opened before the link also finishes.
        assertTrue(danaPage.isFinishing)
    }

    @Test
    fun vipPageShowsThePlansAndSubscribingOrdersTheFirstPlanForThePaymentList() {
        signIn()
        val vip = start(VIPActivity::class.java, VIPActivity.createIntent(app))
        // Both plan names must be on screen before the subscribe button is used.
        waitFor("the plans") { texts(vip.window.decorView).takeIf { it.contains("VIP 30 days") && it.contains("VIP 90 days") } }
        vip.findViewById<View>(R.id.fl_subscribe).performClick()
        val pay = nextStarted(vip, "the payment list")
        assertEquals(PayListActivity::class.java.name, pay.component!!.className)
        // Subscribing orders the first plan, 49000 under sku vip_30.
        assertEquals(49000, pay.getIntExtra("amount", 0))
        assertEquals("vip_30", pay.getStringExtra("skuId"))
        assertFalse(paid(pay.getStringExtra("orderId")!!))
        // Without settlement the user's vip field stays 0.
        assertEquals(0, refreshUser().vip)
    }

    @Test
    fun walletShowsTheBalanceAndTheRechargeRecordListsThePaidTopUp() {
        signIn()
        // The coins are bought before the profile is refreshed, so user.coin already includes
        // them.
        boughtCoins(firstNovel().id)
        val user = refreshUser()
        val wallet = start(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java))
        // The balance is awaited until it matches the server's profile; the coupons are compared
        // once it shows.
        waitFor("the balance") { wallet.findViewById<TextView>(R.id.tv_coin).text.toString().takeIf { it == user.coin.toString() } }
        assertEquals(user.kupon.toString(), wallet.findViewById<TextView>(R.id.tv_coupons).text.toString())
        wallet.findViewById<View>(R.id.tv_recharge_record).performClick()
        val recordIntent = nextStarted(wallet, "the recharge record")
        assertEquals(RechargeRecordActivity::class.java.name, recordIntent.component!!.className)
        val records = start(RechargeRecordActivity::class.java, recordIntent)
        // The settled order appears in the recharge record as a line mentioning 300 coins.
        waitFor("the paid top-up") { texts(records.findViewById(R.id.rcv_content)).takeIf { t -> t.any { "300 coins" in it } } }

        // With the server gone, the gift-coin record's pull-to-refresh stops its spinner and the spending history offers a retry.
        wallet.findViewById<View>(R.id.tv_reward).performClick()
        // The gift-coin screen is started before the server stops, so only its refresh and the
        // spending history load fail.
        val gifts = HomeStart.start(nextStarted(wallet, "the gift-coin record"))
        standIn.server.stop()
        val refresh = gifts.findViewById<SwipeRefreshLayout>(R.id.viewRefresh)
        HomeStart.pullToRefresh(refresh)
        // The spinner must stop even though the refresh fails.
        waitFor("the spinner to stop") { true.takeIf { !refresh.isRefreshing } }
        wallet.findViewById<View>(R.id.tv_cost_record).performClick()
        val spent = HomeStart.start(nextStarted(wallet, "the spending history"))
        waitFor("the retry") { texts(spent.window.decorView).takeIf { "Retry" in it } }
    }

    @Test
    fun vouchersTabsShowTheRegistrationVouchersTheOnesSpentOnAChapterAndNoneExpired() {
        signIn()
        // A chapter bought through the repository makes the used-vouchers tab have an entry; the
        // result is not checked.
        standIn.call<Boolean> { CoinRepo().buyChapter(101004L, it) }
        val wallet = start(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java))
        wallet.findViewById<View>(R.id.tv_coin).performClick()
        val detail = start(VouchersDetailActivity::class.java, nextStarted(wallet, "the vouchers"))
        val tabs = detail.findViewById<TabLayout>(R.id.view_tablayout)
        // The three tab titles, in order.
        assertEquals(listOf("Current vouchers", "Used vouchers", "Expired vouchers"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = detail.findViewById<ViewPager>(R.id.view_viewpager)
        // Gives the view of the pager adapter's item i; it is null until that item has a view, so
        // each wait first checks for it.
        fun tab(i: Int) = (pager.adapter as FragmentPagerAdapter).getItem(i).view
        // The current tab shows the +30 Kupon from registration.
        waitFor("the current vouchers") { tab(0)?.let { texts(it) }?.takeIf { "+30 Kupon" in it } }
        // Moving the pager makes page 1 build and load.
        pager.currentItem = 1
        // The chapter bought above shows as -18 Kupon.
        waitFor("the vouchers spent on the chapter") { tab(1)?.let { texts(it) }?.takeIf { "-18 Kupon" in it } }
        pager.currentItem = 2
        // Waits until the expired tab has stopped refreshing, so the empty result checked next is
        // final.
        val expired = waitFor("the expired vouchers") { tab(2)?.takeIf { !it.findViewById<SwipeRefreshLayout>(R.id.view_refresh).isRefreshing } }
        assertFalse(texts(expired).any { it.endsWith("Kupon") })
    }

    @Test
    fun sendingAGiftWithCoinsChargesTheUserAndCountsOnTheBook() {
        signIn()
        val novel = firstNovel()
        val chapter = standIn.call<List<ChapterVoModel>> { NovelRepo().getChapters(novel.id, "asc", 1, it) }!!.first()
        val before = refreshUser().coin!!
        val gift = start(NovelGiftDetailActivity::class.java,
            NovelGiftDetailActivity.createIntent(app, novel.id, chapter.id, chapter, "value_read", true))
        val send = gift.findViewById<TextView>(R.id.btn_next_step)
        // The send button shows go_to_send_gift only once the gifts are loaded.
        waitFor("the gifts") { send.text.toString().takeIf { it == app.getString(R.string.go_to_send_gift) } }
        send.performClick()
        val times = gift.findViewById<TextView>(R.id.tv_times)
        // The book's gift count goes up by one, e.g. rewardTimes 4 shows as 5, and a null
        // rewardTimes counts as 0.
        waitFor("the book's gift count") { times.text.toString().takeIf { it == ((novel.rewardTimes ?: 0L) + 1).toString() } }
        // The gift cost 10 coins.
        assertEquals(before - 10, refreshUser().coin)
    }

    @Test
    fun aGiftPaidInRupiahIsBilledAndCountsThePriceTheSheetShows() {
        signIn()
        val novel = firstNovel()
        val chapter = standIn.call<List<ChapterVoModel>> { NovelRepo().getChapters(novel.id, "asc", 1, it) }!!.first()
        // The giver's name, looked for on the board at the end.
        val me = refreshUser().name!!
        val sheet = NovelGiftDetailActivity.createIntent(app, novel.id, chapter.id, chapter, "value_read", true)
        val gift = start(NovelGiftDetailActivity::class.java, sheet)
        waitFor("the gifts") { gift.findViewById<TextView>(R.id.btn_next_step).text.toString().takeIf { it == app.getString(R.string.go_to_send_gift) } }
        // Switches the sheet to Rupiah prices.
        gift.findViewById<View>(R.id.tv_choose_idr).performClick()
        // The dearest prop's Rupiah price reaches GoPay's minimum, so GoPay is among its methods.
        val dear = gift.findViewById<View>(R.id.gift_4)
        dear.performClick()
        waitFor("GoPay among the methods") { texts(gift.findViewById(R.id.v_paymentlist)).takeIf { "GoPay" in it } }
        val shown = dear.findViewById<TextView>(R.id.tv_gift_cost).text.toString()
        // The shown price is passed as the message so a failure prints it.
        assertTrue(shown, shown.startsWith("Rp."))
        // The book starts with no gift money, so after one paid gift its total equals the shown
        // price.
        assertEquals(0L, novel.rewardMoney ?: 0L)

        gift.findViewById<View>(R.id.btn_next_step).performClick()
        val pay = nextStarted(gift, "the payment screen")
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        // The amount extra, formatted as the sheet formats prices, must give the same string the
        // sheet showed.
        assertEquals(shown, "Rp." + InniNumberFormat.getFormatNumber(pay.getIntExtra("amount", 0).toDouble()))
        // Settles the order on the server as a completed payment would.
        standIn.server.settleOrder(pay.getStringExtra("orderId")!!)

        // The book's total and the giver's add what was paid.
        val again = start(NovelGiftDetailActivity::class.java, sheet)
        waitFor("the book's gift money") { again.findViewById<TextView>(R.id.tv_money).text.toString().takeIf { it == shown } }
        val intent = Intent(app, RewardActivity::class.java).putExtra("novel", novel).putExtra("bookId", chapter.novelId)
            .putExtra("chapterId", chapter.id).putExtra("chapterVo", chapter)
        val board = start(RewardActivity::class.java, intent)
        val chapterTab = (board.findViewById<ViewPager>(R.id.view_viewpager).adapter as FragmentPagerAdapter).getItem(0)
        // The chapter tab lists the giver's name together with the paid price.
        waitFor("the giver's total") { chapterTab.view?.let { texts(it) }?.takeIf { me in it && shown in it } }
    }

    @Test
    fun aCheapPropAfterCrownWithGoPayIsBilledToGooglePlayTheOneMethodItShows() {
        signIn()
        val novel = firstNovel()
        val chapter = standIn.call<List<ChapterVoModel>> { NovelRepo().getChapters(novel.id, "asc", 1, it) }!!.first()
        val gift = start(NovelGiftDetailActivity::class.java,
            NovelGiftDetailActivity.createIntent(app, novel.id, chapter.id, chapter, "value_read", true))
        waitFor("the gifts") { gift.findViewById<TextView>(R.id.btn_next_step).text.toString().takeIf { it == app.getString(R.string.go_to_send_gift) } }
        gift.findViewById<View>(R.id.tv_choose_idr).performClick()
        // Picks the Crown while paying in Rupiah.
        gift.findViewById<View>(R.id.gift_4).performClick()
        // pay_mode2 is the slot that shows GoPay for the Crown.
        val goPay = gift.findViewById<View>(R.id.pay_mode2)
        waitFor("GoPay for the Crown") { texts(goPay).takeIf { "GoPay" in it } }
        goPay.performClick()
        // The Rose is below GoPay's minimum: the sheet shows Google Play alone.
        gift.findViewById<View>(R.id.gift_1).performClick()
        // Exact equality proves Google Play is the only method left.
        assertEquals(listOf("Google Play"), texts(gift.findViewById(R.id.v_paymentlist)))

        gift.findViewById<View>(R.id.btn_next_step).performClick()
        // The GoPay choice is not carried over; the order goes to Google Play.
        assertEquals("google-play", nextStarted(gift, "the payment screen").getStringExtra("identify"))
    }

    @Test
    fun vipPageOpensWithTheSelectedPlansTaxSentence() {
        // The tax sentence needs the start-up config stored by a sign-in.
        signInWithTheStartUpConfig()
        val vip = start(VIPActivity::class.java, VIPActivity.createIntent(app))
        val tax = vip.findViewById<TextView>(R.id.tv_after_tax)
        // Waits until the text is set; worked: 49,000 × 11% = 5,390, and 49,000 + 5,390 = 54,390.
        waitFor("the tax sentence") { tax.text.toString().ifEmpty { null } }
        // The first plan (Rp.49.000) is the one selected and bought.
        assertEquals("Rp.49.000 + VAT 11% Rp.5.390 = Rp.54.390", tax.text.toString())
    }

    @Test
    fun topUpTaxRowReadsTheChosenTiersPriceTaxAndTotal() {
        signInWithTheStartUpConfig()
        val shop = start(TopUpActivity::class.java, TopUpActivity.createIntent(app))
        val prices = shop.findViewById<RecyclerView>(R.id.price_recycler)
        waitFor("the price tiers") { prices.adapter?.itemCount?.takeIf { it == 4 } }
        val tax = shop.findViewById<TextView>(R.id.tax_text)
        // Default tier: 45,000 × 11% = 4,950, so the total is 49,950.
        waitFor("the default tier's tax") { tax.text.toString().takeIf { it == "Rp.45.000 + VAT 11% Rp.4.950 = Rp.49.950" } }
        // With the config loaded, the tax row is visible.
        assertTrue(tax.isShown)

        // Tier 3 is 199,000: 199,000 × 11% = 21,890, so the total is 220,890. The row updates on
        // the click, so the next line does not wait.
        item(prices, 3).performClick()
        assertEquals("Rp.199.000 + VAT 11% Rp.21.890 = Rp.220.890", tax.text.toString())
        // Tapping the tax row opens a dialog explaining the sum for the chosen tier.
        shop.findViewById<View>(R.id.tax_layout).performClick()
        assertTrue("Prices carry VAT of 11%: on Rp.199.000 the tax is Rp.21.890, Rp.220.890 in all." in texts(ShadowDialog.getLatestDialog()!!.window!!.decorView))
    }

    @Test
    fun rewardBoardListsTheGiverAndTheGiftsMoneyUnderTheChapterTabAndSettles() {
        signIn()
        val novel = firstNovel()
        val chapter = standIn.call<List<ChapterVoModel>> { NovelRepo().getChapters(novel.id, "asc", 1, it) }!!.first()
        // A gift is sent straight through the repository for the first chapter.
        standIn.call<Boolean> { RewardRepo().rewardNewNovel(novel.id, chapter.id, chapter, 2, it) }
        val me = refreshUser().name!!
        val intent = Intent(app, RewardActivity::class.java).putExtra("novel", novel).putExtra("bookId", chapter.novelId)
            .putExtra("chapterId", chapter.id).putExtra("chapterVo", chapter)
        val board = start(RewardActivity::class.java, intent)
        val pager = board.findViewById<ViewPager>(R.id.view_viewpager)
        val chapterTab = (pager.adapter as FragmentPagerAdapter).getItem(0)
        // The chapter tab lists the user's name and the gift's Rp.7.500.
        waitFor("the chapter's givers") { chapterTab.view?.let { texts(it) }?.takeIf { me in it && "Rp.7.500" in it } }
        // The one page there is has come: the list stops asking for more and its footer stops spinning.
        waitFor("the list to settle") { chapterTab.view!!.findViewById<View>(R.id.load_more_loading_view)?.takeIf { !it.isShown } }

        // A board opened meanwhile for the next chapter leaves the first board refreshing its own chapter.
        val next = standIn.call<List<ChapterVoModel>> { NovelRepo().getChapters(novel.id, "asc", 1, it) }!![1]
        // The second board is started while the first stays open.
        start(RewardActivity::class.java, Intent(intent).putExtra("chapterId", next.id).putExtra("chapterVo", next))
        val refresh = chapterTab.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Refreshing the first board must still list this user, so it reloaded its own chapter and
        // not the one just opened.
        HomeStart.pullToRefresh(refresh)
        waitFor("the refreshed list") { true.takeIf { !refresh.isRefreshing } }
        assertTrue(me in texts(chapterTab.view!!))
    }
}
