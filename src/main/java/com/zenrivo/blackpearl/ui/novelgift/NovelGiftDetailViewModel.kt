/*
 * Backs the novel gift screen by loading the novel, reward props, payment methods and user info
 * through repositories and publishing the results in LiveData that the screen observes. Order and
 * reward requests show loading first and hide it on both success and error. A successful reward
 * refetches the novel into the same LiveData. startRefreshTimer polls the novel once per second
 * and stops itself after a fixed number of ticks, and onCleared clears any timer still running.
 */
package com.zenrivo.blackpearl.ui.novelgift

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.PaymentMethodsRepo
import com.zenrivo.blackpearl.repo.RewardRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import com.zenrivo.novel.server.api.vo.RewardPropVo
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class NovelGiftDetailViewModel : BaseViewModel() {

    private val novelLiveData = MutableLiveData<NovelVo>()
    private val rewardPropsLiveData = MutableLiveData<List<RewardPropVo>>()
    private val orderLiveData = MutableLiveData<OrderVo>()
    /**
     * Holds the refresh timer subscriptions. clear() disposes them but leaves the container
     * usable, so a later startRefreshTimer can add to it again.
     */
    private val disposables = CompositeDisposable()
    //该界面刷新novel信息的次数
    private val maxRefreshCount = 2L
    //刷新的间隔时间,单位秒
    private val refreshIntervalSeconds = 1L
    /**
     * Carries no data: observers treat every assignment, including null, as the signal that
     * payment methods were reloaded.
     */
    private val loadingLiveData = MutableLiveData<Unit>()
    /**
     * Filled in place by loadPaymentMethods and handed out as the same instance by
     * getPaymentMethods, so anyone holding the reference sees each reload.
     */
    private val paymentMethods = mutableListOf<PaymentMethodVo>()
    /**
     * Each repository is created on first use and is added to the base class's repositories
     * collection at that moment.
     */
    private val paymentMethodsRepo by lazy {
        PaymentMethodsRepo().apply { repositories.add(this) }
    }
    private val rewardRepo by lazy { RewardRepo().apply { repositories.add(this) } }
    private val novelRepo by lazy { NovelRepo().apply { repositories.add(this) } }
    private val userRepo by lazy { UserRepo().apply { repositories.add(this) } }


    private fun logRefreshError(e: Throwable) {
        DebugLogger.d("====refresh count error${e.message}")
    }

    /**
     * Takes the view model explicitly because the anonymous callbacks that call it would otherwise
     * have the callback object as this.
     */
    private fun dismissLoading(model: NovelGiftDetailViewModel) {
        model.hideLoading()
    }

    /**
     * Clears every subscription in disposables, so ending one timer also ends any other timer
     * started on this instance.
     */
    private fun disposeRequests() {
        disposables.clear()
    }

    /**
     * The fetch runs before the check. With maxRefreshCount 2, successive ticks see count 0, 1 and
     * 2, so three fetches happen, about 1 s, 2 s and 3 s after the start, and the third tick
     * clears the subscription.
     */
    private fun onRefreshTick(count: LongArray, l: Long, times: Long?) {
        DebugLogger.f("====refresh data")
        updateNovelInfo(l);
        if (count[0] == maxRefreshCount) {
            disposeRequests()
        }
        count[0]++
    }


    /**
     * Sets the result with value rather than postValue, so the callback has to arrive on the main
     * thread. A failure leaves the previous novel in place.
     */
    fun updateNovelInfo(l: Long) {
        DebugLogger.f("====updateNovelInfo====start")
        novelRepo.getNovelById(l, object : BaseRepository.CommonCallback<NovelVo> {
            override fun onLoaded(vo: NovelVo?) {
                DebugLogger.f("====updateNovelInfo====success")
                getNovelLiveData().value = vo
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====updateNovelInfo====failed===msg=${e?.message}")
                ExceptionHandler.handleException(e)

            }
        })
    }

    fun getNovelLiveData() = novelLiveData

    fun getOrderLiveData(): MutableLiveData<OrderVo> {
        return orderLiveData
    }

    fun getLoadingLiveData(): MutableLiveData<Unit> {
        return loadingLiveData
    }

    fun getPaymentMethods(): MutableList<PaymentMethodVo> {
        return paymentMethods
    }

    /**
     * A null result keeps the old list but still fires the loading signal, and null entries are
     * dropped. On error, no loading signal is sent.
     */
    fun loadPaymentMethods(novelId: Long, chapterId: Long?, giftType: String, amount: Long) {
        paymentMethodsRepo.getAllPaymentMethods(
            novelId,
            giftType,
            amount,
            object : BaseRepository.CommonCallback<List<PaymentMethodVo>> {
                override fun onLoaded(result: List<PaymentMethodVo>?) {
                    result?.let {
                        getPaymentMethods().clear()
                        getPaymentMethods().addAll(it.filterNotNull())
                    }
                    getLoadingLiveData().value = null
                }

                override fun onError(e: Throwable?) {
                    ExceptionHandler.handleException(e)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposeRequests()
    }

    fun getRewardPropsLiveData() = rewardPropsLiveData

    /**
     * Returns early until the novel has loaded, which also keeps the !! below from failing. Before
     * the request it stores the isorder flag and logs a checkout-start event. Only success
     * publishes the order.
     */
    fun submitRewardOrder(l: Long, onMethodSelected: Long?) {
        if (novelLiveData.value == null) {
            return
        }
        showLoading()

        SPUtils.putBoolean(MyApplication.instance, "isorder", true)
        val params = Bundle()
        val logger: AppEventsLogger =
            AppEventsLogger.newLogger(MyApplication.instance)
        params.putString(
            "fb_content_type",
            "打赏"
        )
        logger.logEvent("fb_mobile_initiated_checkout", params)
        rewardRepo.getRewardOrder(novelLiveData.value!!.id, onMethodSelected, l,
            object : BaseRepository.CommonCallback<OrderVo> {
                override fun onLoaded(result: OrderVo) {
                    dismissLoading(this@NovelGiftDetailViewModel)
                    getOrderLiveData().value = result
                }

                override fun onError(e: Throwable?) {
                    dismissLoading(this@NovelGiftDetailViewModel)
                    ExceptionHandler.handleException(
                        e, CommonUtil.getString(
                            R.string.load_failed
                        )
                    )
                }
            })
    }

    /**
     * Publishes the prop list as returned. Errors go to the shared handler and leave the LiveData
     * unchanged.
     */
    fun loadRewardProps() {
        rewardRepo.getRewardProps(object : BaseRepository.CommonCallback<List<RewardPropVo>> {
            override fun onLoaded(result: List<RewardPropVo>) {
                getRewardPropsLiveData().value = result
            }

            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * Skipped for visitor accounts. The response is only logged, and nothing in this view model is
     * updated from it.
     */
    fun updateUserInfo() {
        val isVisitor = SPUtils.isVisitor(MyApplication.instance, true)
        if (isVisitor) {
            return
        }
        userRepo.getUserInfo(object : BaseRepository.CommonCallback<UserInfoVo?> {
            override fun onLoaded(vo: UserInfoVo?) {
                DebugLogger.f("====update user info====success")
            }

            override fun onError(e: Throwable?) {
                DebugLogger.f("====update user info====failed")
            }
        })
    }

    /**
     * A true result marks the user as a rewarder in Firebase Analytics and refetches the novel. A
     * false result only hides loading.
     */
    fun rewardChapter(
        novelId: Long,
        rewardId: Long?,
        chapter: ChapterVoModel?,
        coin: Long
    ) {

        showLoading()
        rewardRepo.rewardNewNovel(
            novelId,
            rewardId,
            chapter,
            coin,
            object : BaseRepository.CommonCallback<Boolean> {
                override fun onError(e: Throwable?) {
                    dismissLoading(this@NovelGiftDetailViewModel)
                    ExceptionHandler.handleException(
                        e, CommonUtil.getString(
                            R.string.load_failed
                        )
                    )
                }

                override fun onLoaded(result: Boolean) {
                    dismissLoading(this@NovelGiftDetailViewModel)
                    if (result) {
                        val mFirebaseAnalytics: FirebaseAnalytics =
                            FirebaseAnalytics.getInstance(MyApplication.instance)
                        mFirebaseAnalytics.setUserProperty("reward_user", "1")
                        updateNovelInfo(novelId)
                    }
                }
            })
    }

    /**
     * Each call gets its own one-element counter, which the tick lambda can change, but all timers
     * share disposables. Ticks arrive on the main thread, and errors are only logged.
     */
    fun startRefreshTimer(l: Long) {
        val count = LongArray(1)
        disposables.add(
            Observable.interval(refreshIntervalSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onRefreshTick(count, l, it) },
                    { logRefreshError(it) }
                )
        )
    }
}
