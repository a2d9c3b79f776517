/*
 * Holds an in-memory list of pop-up dialog definitions from InAppDialogRepository and decides when
 * one is shown over the current foreground activity. loadDialogs replaces the list, clears all
 * shown-state, shuffles the order and downloads each bean's image on its own thread, marking the
 * bean ready once the file arrives. showDialogForType picks the first ready, unshown, in-window
 * bean for a type on the IO scheduler, then shows it on the main thread and stores today's display
 * record in BPDatabase. onChapterRead adds a chapter-interval gate for the reader page (type 3),
 * re-checks per-book flags in prepareDialogs, then calls showDialogForType. The flags popShowing
 * and suppressed, the shownTypes and shownChapterCids lists, and currentBean (read by
 * handleDialogLink) are shared by all these paths.
 */
package com.zenrivo.blackpearl.inapp.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.inapp.dialog.model.AppPopDialogDataBean
import com.zenrivo.blackpearl.inapp.dialog.model.db.AppPopDialogHasBean
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.inapp.dialog.repository.InAppDialogRepository
import com.zenrivo.blackpearl.customdialog.AppPopDialog
import com.zenrivo.blackpearl.customdialog.DialogResultListener
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.BookStoreIntent
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.LogUtils
import com.zenrivo.blackpearl.util.MyActivityManager
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.blackpearl.util.UriUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutionException

object InAppDialogManager {

    /**
     * After loading, the shuffled order of this list sets priority, because findDialogToShow takes
     * the first eligible bean.
     */
    private val dialogBeans: MutableList<AppPopDialogDataBean> = ArrayList<AppPopDialogDataBean>()
    private val repoLazy: Lazy<InAppDialogRepository> = lazy { InAppDialogRepository() }

    /**
     * Chapter spacing for reader-page pops; updateReadInterval overwrites it and keeps the last
     * value when no matching bean exists.
     */
    private var readInterval = 5
    /**
     * Chapter ids that already triggered a reader-page check; each chapter is handled once until
     * the next load clears the list.
     */
    private var shownChapterCids: MutableList<String> = ArrayList<String>()
    /**
     * Types other than 3 that have shown a dialog; each such type shows at most once per load.
     */
    private var shownTypes: MutableList<String> = ArrayList<String>()
    private var currentBean: AppPopDialogDataBean? = null // 当前需要展示的弹窗数据
    /**
     * While true, showDialogForType returns at once; the dialog's result listener sets it back to
     * false.
     */
    private var popShowing = false // 弹窗展示标记
    /**
     * When true, showDialogForType returns at once; reset sets it back to false.
     */
    private var suppressed = false


    /**
     * Runs on the main thread. The dialog appears only when a current activity exists and is not
     * finishing; otherwise nothing is flagged or recorded, so the bean stays eligible for a later
     * call.
     */
    private fun showDialogOnActivity(s: String?, type: Int, bean: AppPopDialogDataBean?) {
        if (bean == null) return
        bean.popType = bean.css_style
        try {
            if (MyActivityManager.getInstance().currentActivity != null
                && !MyActivityManager.getInstance().currentActivity.isFinishing
            ) {
                // Any result, true, false or null, clears popShowing so the next request can show
                // a dialog.
                val listener: DialogResultListener = object : DialogResultListener {
                    override fun onResult(result: Boolean?) {
                        setPopShowing(false)
                    }
                }
                val currentActivity: Activity = MyActivityManager.getInstance().currentActivity
                AppPopDialog(currentActivity, bean, s!!, type, listener).show()
                popShowing = true
                bean.hasPopFlag = true
                // Type 3 is left out so reader-page pops can repeat; those are limited per chapter
                // instead.
                if (type != 3) {
                    shownTypes.add(type.toString())
                }

                saveShownRecord(bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveShownRecord(bean: AppPopDialogDataBean?) {
        if (bean == null) return
        // The stored date uses the same yyyy-MM-dd format as the lookups in findDialogToShow and
        // prepareDialogs, so this record makes the bean ineligible for the rest of that day.
        Observable.create(ObservableOnSubscribe<Long> { emitter ->
            val s = TimeUtil.currentTimeFormat("yyyy-MM-dd")
            val appPopDialogHasBean = AppPopDialogHasBean(bean.id!!, bean.name!!, s)
            BPDatabase.getInstance().appPopDialogDao.insertItem(appPopDialogHasBean)
            emitter.onNext(1)
            emitter.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onRecordSaved, this::onRecordSaveError)
    }

    /**
     * The insert result and any insert error are ignored.
     */
    private fun onRecordSaved(l: Long?) {
    }

    private fun onRecordSaveError(e: Throwable?) {
    }

    private fun logShowError(e: Throwable) {
        DebugLogger.d("====showPopDialogWithActivity error " + e.message)
    }

    /**
     * A bean qualifies when its used list holds the type as a string, hasPopFlag is false,
     * readyPopFlag is true (image preloaded), it has no record for today and the current seconds
     * fall inclusively between stime and etime.
     */
    private fun findDialogToShow(type: Int, emitter: ObservableEmitter<AppPopDialogDataBean>) {
        var bean: AppPopDialogDataBean? = null
        try {
            val s = type.toString()
            for (candidate in dialogBeans) {
                // Beans with no conditions or no used list can never qualify.
                if (candidate.conditions == null || candidate.conditions!!.used == null) continue

                if (candidate.conditions!!.used!!.contains(s) && !candidate.hasPopFlag && candidate.readyPopFlag) {
                    val today: String = TimeUtil.currentTimeFormat("yyyy-MM-dd")
                    if (BPDatabase.getInstance().appPopDialogDao.getPopDialogById(candidate.id!!,today) != null) {
                        // Caching the database hit in hasPopFlag lets later scans skip the lookup.
                        candidate.hasPopFlag = true
                        continue
                    }

                    if (TimeUtil.currentTimeSeconds() >= candidate.stime && TimeUtil.currentTimeSeconds() <= candidate.etime ) {
                        bean = candidate
                        // The scan stops at the first eligible candidate inside its stime..etime
                        // window. Candidates outside their window are skipped.
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When nothing qualified, the non-null assertion throws; RxJava passes the exception to
        // the error callback, so logShowError runs and no dialog appears.
        emitter.onNext(bean!!)
        emitter.onComplete()
    }

    private fun getDialogBeans(): MutableList<AppPopDialogDataBean> {
        return dialogBeans
    }

    private fun getRepository(): InAppDialogRepository {
        return repoLazy.value
    }

    /**
     * Takes read_interval from the first bean whose used list is exactly one entry, "3".
     */
    private fun updateReadInterval() {
        for (i: AppPopDialogDataBean in dialogBeans) {
            if (i.conditions?.used?.size != 1) continue
            if (i.conditions!!.used!!.contains("3")) {
                readInterval = i.conditions!!.read_interval
                break
            }
        }
    }

    /**
     * Only type 3 is handled; empty or already-handled chapter ids and chapters before start
     * return without doing anything.
     */
    fun onChapterRead(context: Context?, i: Int, start: Int, chapterIndex: Int, chapterCid: String, wid: String) {
        if (i != 3) {
            return
        }

        if(TextUtils.isEmpty(chapterCid) || shownChapterCids.contains(chapterCid)){
            return
        }

        if (chapterIndex < start) {
            return
        }
        updateReadInterval()
        // Example with start 10 and readInterval 5: chapter 11 gives 1 and shows; chapter 14 gives
        // 4+1=5, 5%5=0, and shows; chapter 12 gives 3 and returns; chapter 10 gives 0 and returns.
        var tempSpace: Int = chapterIndex - start
        if (tempSpace == 1) {   // first come in
        } else if (tempSpace > 0) {
            tempSpace += 1
            tempSpace %= readInterval
            LogUtils.e("阅读页弹窗 =====start = $start chapterIndex = $chapterIndex tempSpace = $tempSpace")
            if (tempSpace != 0) {  //是指定间隔章节数就弹一次
                return
            }
        } else {
            return
        }

        // The flag bookkeeping and database work run on IO; showing the dialog happens on the main
        // thread.
        Observable.create(ObservableOnSubscribe<Boolean> { emitter -> prepareDialogs(wid, emitter) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> onChapterDialogReady(context, i, wid, chapterCid, result) },
                this::logChapterReadError
            )
    }

    /**
     * The chapter is recorded even when showDialogForType ends up showing nothing, for example
     * while popShowing is true, so that chapter is not tried again.
     */
    private fun onChapterDialogReady(context: Context?, i: Int, wid: String, chapterCid: String, result: Boolean?) {
        showDialogForType(context, i, wid)
        shownChapterCids.add(chapterCid)
    }

    /**
     * Beans used only on the reader page are counted in hasNovelRead; those linked to the current
     * book wid or shown today are flagged and counted in count. Reader beans that also serve other
     * types are flagged if shown today, otherwise only when linked to this wid with link 2; any
     * one left unflagged sets isOtherDefaultBook.
     */
    private fun prepareDialogs(wid: String, emitter: ObservableEmitter<Boolean>) {
        var count = 0
        var hasNovelRead = 0
        var isOtherDefaultBook = false
        val temDialogBeans: MutableList<AppPopDialogDataBean> =
            ArrayList<AppPopDialogDataBean>()

        for (bean in dialogBeans) {
            if (bean.conditions!!.used!!.size == 1) {
                if (bean.conditions!!.used!!.contains("3")) {
                    hasNovelRead += 1
                    if (("" + bean.link_info!!.wid) == wid) {
                        bean.hasPopFlag = true
                    }
                    if (!bean.hasPopFlag) { // 反向再做一次验证
                        val s: String = TimeUtil.currentTimeFormat("yyyy-MM-dd")
                        if (BPDatabase.getInstance().appPopDialogDao.getPopDialogById(
                                bean.id!!, s
                            ) != null
                        ) {
                            bean.hasPopFlag = true
                        }
                    }
                    if (bean.hasPopFlag) {
                        count += 1
                        temDialogBeans.add(bean)
                    }
                }
            } else {
                if (bean.conditions!!.used!!.contains("3")) {
                    val s: String = TimeUtil.currentTimeFormat("yyyy-MM-dd")
                    if (BPDatabase.getInstance().appPopDialogDao.getPopDialogById(
                            bean.id!!, s
                        ) != null
                    ) {
                        bean.hasPopFlag = true
                    } else {
                        bean.hasPopFlag = ("" + bean.link_info!!.wid) == wid && bean.link == 2
                    }
                    if (!bean.hasPopFlag) isOtherDefaultBook = true
                }
            }
        }
        // When every reader-only bean is flagged and no mixed-type reader bean is still available,
        // the reader-only beans are recycled. Example: 3 reader-only beans, all flagged, gives 3
        // >= 3, so only the one linked to wid stays flagged and today's records are deleted.
        if (count >= hasNovelRead && !isOtherDefaultBook) {
            for (bean in temDialogBeans) {
                bean.hasPopFlag = ("" + bean.link_info!!.wid) == wid
                val s: String = TimeUtil.currentTimeFormat("yyyy-MM-dd")
                val db: AppPopDialogHasBean? =
                    BPDatabase.getInstance().appPopDialogDao.getPopDialogById(
                        bean.id!!, s
                    )
                if (db != null) {
                    BPDatabase.getInstance().appPopDialogDao.delete(db)
                }
            }
        }
        // The emitted value is not used by onChapterDialogReady.
        emitter.onNext(true)
        emitter.onComplete()
    }

    private fun logChapterReadError(e: Throwable?) {
        DebugLogger.d("====showPopDialogWithActivity read  error " + e!!.message)
    }

    /**
     * 所有APP级别弹窗获取入口调用方法
     * type int : 3 阅读页面
     */
    fun showDialogForType(context: Context?, type: Int, s: String?) {
        // Checked in order: suppression, an open dialog, then a non-reader type already shown in
        // this load.
        if (suppressed) return
        if (popShowing) return
        if (type != 3 && shownTypes.contains(type.toString())) return
        Observable.create(ObservableOnSubscribe<AppPopDialogDataBean> { emitter ->
            findDialogToShow(type, emitter)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> showDialogOnActivity(s, type, bean) }, { e -> logShowError(e) })
    }

    /**
     * Leaves shownTypes, shownChapterCids and the bean list untouched.
     */
    fun reset() {
        this.suppressed = false
        this.popShowing = false
        this.currentBean = null
    }

    fun loadDialogs() {
        // DialogDataCallback.onLoaded replaces the list and all shown-state.
        getRepository().fetchDialogInfo(DialogDataCallback())
    }

    fun clearShownChapters() {
        shownChapterCids.clear()
        // A new list is assigned after clearing, so any other holder of the old reference sees it
        // empty.
        shownChapterCids = ArrayList<String>()
    }

    fun clearShownTypes() {
        shownTypes.clear()
        shownTypes = ArrayList<String>()
    }

    /**
     * Reads currentBean, which is set only through setCurrentBean; with no bean, nothing happens.
     * Links 1 and 2 both go through BookStoreIntent, 3 goes to login or top-up, 4 to the store
     * home, 5 to a web view, and any other value to handleRechargeUri.
     */
    fun handleDialogLink(context: Context) {
        if (currentBean == null) return
        //类型 1 打开指定专区 2 打开指定书籍 3充值页 4书城首页 5跳转网址
        when (currentBean!!.link.toString()) {
            "1" -> {
                BookStoreIntent.InAppDialogClick(currentBean!!, context)
            }

            "2" -> {
                BookStoreIntent.InAppDialogClick(currentBean!!, context)
            }

            "3" -> {
                if (SPUtils.isVisitor(context, true)) {
                    // Built with the application instance and FLAG_ACTIVITY_NEW_TASK, but started
                    // from the given context.
                    val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                    intent.putExtra("key_from", "value_profile_wallet")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent(TopUpActivity.createNovelIntent(context, 3, 0L)))
                }
            }

            "4" -> {
                CommonUtil.startActivitySafety(context, IndexActivity.storeIntent(context));
            }

            "5" -> {
                try {
                    val intent = Intent(context, WebViewActivity::class.java)
                    // A null jump throws here and is caught below, so no page opens.
                    intent.putExtra("url", currentBean!!.link_info?.jump!!)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    DebugLogger.f("====updateNovelInfo====", e.message)
                }
            }

            else
            -> {
                handleRechargeUri(currentBean!!.link_info?.jump, context)
            }
        }
    }

    /**
     * The recharge fallback runs only when UriUtil.openUri returns false and the string contains
     * one of the two recharge URIs.
     */
    private fun handleRechargeUri(s: String?, context: Context) {
        // null no html
        if (s == null) return
        if (!UriUtil.openUri(context, s, "value_windows")) {
            if (s.contains("bookapp://publisher.example/recharge") || s.contains("bookapp://reader.example/recharge")) {
                if (SPUtils.isVisitor(context, true)) {
                    val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent(TopUpActivity.createNovelIntent(context, 3, 0L)))
                }
            }
        }
    }

    fun setPopShowing(popShowing: Boolean) {
        this.popShowing = popShowing
    }

    fun setCurrentBean(i: AppPopDialogDataBean?) {
        this.currentBean = i
    }

    class DialogDataCallback : BaseRepository.CommonCallback<List<AppPopDialogDataBean>> {
        override fun onError(e: Throwable) {
            TODO("Not yet implemented")
        }

        /**
         * State is cleared before the new beans are added so stale flags and shown records do not
         * carry over; the shuffle makes dialog priority random for each load.
         */
        override fun onLoaded(result: List<AppPopDialogDataBean>) {
            getDialogBeans().clear()
            clearShownTypes()
            clearShownChapters()
            reset()
            getDialogBeans().addAll(result)
            getDialogBeans().shuffle()
            for (bean in getDialogBeans()) {
                // One thread per bean; each bean becomes selectable only after its own download
                // finishes.
                ImagePreloadThread(bean).start()
            }
        }

        /**
         * Blocks on the Glide download; readyPopFlag is set only on success, so a failed image
         * keeps the bean out of findDialogToShow.
         */
        class ImagePreloadThread(private val bean: AppPopDialogDataBean) : Thread() {
            override fun run() {
                super.run()
                try {
                    val url: String? = bean.image
                    LogUtils.d("InAppDialogManage", "0000 file: " + url)
                    val file: File = Glide.with(MyApplication.instance).downloadOnly()
                        .load(url).priority(Priority.HIGH).submit().get()
                    LogUtils.d("InAppDialogManage", "1111 file: " + file)
                    bean.readyPopFlag = true
                } catch (e: ExecutionException) {
                    LogUtils.e("InAppDialogManage", null, e)
                } catch (e: InterruptedException) {
                    LogUtils.e("InAppDialogManage", null, e)
                }
            }
        }

    }

}
