/*
 * Serves the popup dialog. It reports when a dialog is shown or closed, loads a novel into novelVo
 * by chapter or by novel id, fetches an author URL and saves it to SharedPreferences, and forwards
 * coin order requests. Four repositories are created lazily and registered with the base class on
 * first use. Methods ending in Quiet skip the "popWindowClick" tracking event. The chapter-based
 * loads clear novelVo on error, while the id-based loads keep its old value and pass the error to
 * ExceptionHandler.
 */
package com.zenrivo.blackpearl.ui.popupdialog

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.PopDialogRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.AuthorModel
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.OrderVo

class PopupDialogViewModel : BaseViewModel() {
    private val popDialogRepo: PopDialogRepo by lazy {
        PopDialogRepo().apply { repositories += this }
    }
    /*=========================Novel获取===========================*/

    private val novelRepo : NovelRepo by lazy {
        NovelRepo().apply { repositories += this }
    }

    val novelVo = MutableLiveData<NovelVo>()

    private val coinRepo: CoinRepo by lazy {
        CoinRepo().apply { repositories += this }
    }

    /**
     * Passes straight through to the repository; couponId may be null.
     */
    fun notifyDialogClosed(dialogId: Long, orderClicked: Boolean,couponId:Long?) {
        popDialogRepo.dialogCloseNotify(dialogId, orderClicked,couponId)
    }

    /**
     * With a null dialogId nothing is reported.
     */
    fun notifyDialogShown(dialogId: Long?,couponId: Long?) {
        dialogId?.let {
            popDialogRepo.dialogShowNotify(it,couponId)
        }
    }

    /**
     * Both a null result and an error set novelVo to null, so observers see null as "no novel"
     * either way.
     */
    fun loadNovelByChapterQuiet(chapterId: Long) {
        novelRepo.getNovelByChapterId(chapterId, object : BaseRepository.CommonCallback<NovelVo> {

            override fun onLoaded(t: NovelVo?) {
                if(t!=null) {
                    novelVo.value = t
                }else{
                    novelVo.value = null
                }

            }

            override fun onError(e: Throwable?) {
                novelVo.value = null
            }
        })
    }

    /**
     * Holds the last loaded URL, which is null when the response or its authorUrl is null.
     */
    val authorUrl = MutableLiveData<String>()
    private val authorRepo : WelcomeRepository by lazy {
        WelcomeRepository().apply {  repositories += this }
    }
    /****************获取主播地址***********************/

    fun fetchAuthorUrl(){
        DebugLogger.f("====getAuthorUrl====start")
        authorRepo.loadAuthor(object : BaseRepository.CommonCallback<AuthorModel>{
            override fun onLoaded(notice: AuthorModel?) {
                authorUrl.value = notice?.authorUrl
                val sharedPreferences =
                    MyApplication.instance.getSharedPreferences("GetAuthorUrl", Context.MODE_PRIVATE)
                val edit =
                    sharedPreferences.edit()
                // The stored value is read back from authorUrl after it is set; a null URL removes
                // the "AuthorUrl" key, since putString with null acts as remove.
                edit.putString("AuthorUrl", authorUrl.value)
                edit.apply()
                DebugLogger.f("====getAuthorUrl====success")

            }

            // A failure is only logged; authorUrl and the stored preference keep their previous
            // values.
            override fun onError(e: Throwable?) {
                DebugLogger.d("====getAuthorUrl====failed====msg=${e?.message}")

            }

        })
    }

    fun loadNovelByChapter(chapterId: Long) {
        novelRepo.getNovelByChapterId(chapterId, object : BaseRepository.CommonCallback<NovelVo> {

            override fun onLoaded(t: NovelVo?) {
                if(t!=null) {
                    novelVo.value = t
                }else{
                    novelVo.value = null
                }
                // The event gets novelVo's new value, so a missing novel is tracked with null.
                // Tracker exceptions are printed and not rethrown, so they cannot break the
                // callback.
                try {
                    EventTracker.getInstance().trackBookEvent(
                        "popWindowClick",novelVo.value
                    )
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }

            // The novel is cleared and the click is still tracked, with null as its book.
            override fun onError(e: Throwable?) {
                novelVo.value = null
                try {
                    EventTracker.getInstance().trackBookEvent(
                        "popWindowClick",null
                    )
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }
        })

    }

    fun loadNovelById(novelId: Long) {
        novelRepo.getNovelById(novelId, object : BaseRepository.CommonCallback<NovelVo> {

            override fun onLoaded(t: NovelVo?) {
                // Assigned directly, so a null response also clears novelVo.
                novelVo.value = t

                try {
                    EventTracker.getInstance().trackBookEvent(
                        "popWindowClick",novelVo.value
                    )
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }

            // novelVo keeps its previous value here, and the click is tracked with null before the
            // error is logged and handled.
            override fun onError(e: Throwable?) {
                try {
                    EventTracker.getInstance().trackBookEvent(
                        "popWindowClick",null
                    )
                } catch (e : Exception){
                    e.printStackTrace()
                }

                DebugLogger.d("====getNovelInfo====failed===msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * Same as loadNovelById, but without the tracking event.
     */
    fun loadNovelByIdQuiet(novelId: Long) {
        novelRepo.getNovelById(novelId, object : BaseRepository.CommonCallback<NovelVo> {

            override fun onLoaded(t: NovelVo?) {
                novelVo.value = t
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getNovelInfo====failed===msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * Only coin.id is taken from coin, and the order goes to the caller's callback rather than to
     * any LiveData.
     */
    fun fetchCoinOrder(
        coin: CoinPriceVo,
        novelId: Long?,
        payType: Int,
        payInfo: ChapterPayInfoQuery?,
        callback: BaseRepository.CommonCallback<OrderVo>
    ) {
        coinRepo.getVTwoCoinOrderInfo(coin.id, payType, novelId, payInfo,callback)
    }
}
