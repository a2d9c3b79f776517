/*
 * The vote options come straight from NovelService through an Rx call held in disposable, which
 * onCleared disposes. The book's stars and the voting go through NovelRepo callbacks. A successful
 * vote updates starNum and votedNum locally instead of reloading the book. For starNum to start
 * from the server's count, loadVoteInfo has to answer before a vote does; otherwise the vote
 * counts up from 0.
 */
package com.zenrivo.blackpearl.ui.vote

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.service.NovelService
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.novel.server.api.vo.VoteConfigVo
import io.reactivex.disposables.CompositeDisposable

/**
 * The vote panel's server side: the vote options (voteConfigList), the stars the book has
 * received (starNum) and the votes sent from here (votedNum counts the stars they spent;
 * voteStatus tells each one's outcome).
 */
class VoteViewModel : BaseViewModel() {
    val voteConfigList = MutableLiveData<List<VoteConfigVo>>()
    val starNum = MutableLiveData<Int>()
    val voteStatus = MutableLiveData<Boolean>()
    var votedNum = 0

    /**
     * Created, and added to the base class's repositories, on first use.
     */
    private val novelRepo by lazy { NovelRepo().also(repositories::add) }
    private val disposable = CompositeDisposable()

    fun loadVoteConfig() {
        val service = RetrofitFactory.createRestService(NovelService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(RxUtil.wrapRestCall(service.getVoteConfig(requestBean), requestBean.reqId, "getVoteConfig")
            .subscribe({ voteConfigList.value = it.filterNotNull() }, { DebugLogger.d("====getVoteConfig====failed==msg=" + it.message) }))
    }

    fun loadVoteInfo(novelId: Long) {
        novelRepo.getNovelById(novelId, object : BaseRepository.CommonCallback<NovelVo> {
            override fun onLoaded(value: NovelVo) {
                // A book without a star count shows 0.
                starNum.value = value.stars ?: 0
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====loadVoteInfo====failed==msg=" + e.message)
            }
        })
    }

    fun vote(novelId: Long, amount: Int) {
        novelRepo.voteNovel(novelId, amount, object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(value: Boolean) {
                if (value) {
                    // For example, with starNum at 40 a successful vote of 5 gives 45 and adds 5
                    // to votedNum; a false answer changes neither.
                    votedNum += amount
                    starNum.value = (starNum.value ?: 0) + amount
                }
                voteStatus.value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====voteNovel====failed==msg=" + e.message)
                // A failed call reports false, just as a refused vote does.
                voteStatus.value = false
            }
        })
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
