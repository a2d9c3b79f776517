/*
 * Backs a download screen. It fetches a novel's chapters, its chargeable chapter ids, the coin
 * prices and coin orders through lazily created repositories, and publishes each result to a
 * MutableLiveData that the screen observes. Purchases feed back into the same chapters list:
 * buyChapters copies the returned fields onto the matching loaded chapters in place, so
 * loadChapters must have delivered a list first. After a download, showDownloadResult picks a
 * message, and recordDownload rewrites the stored totals on an io thread before toasting the
 * message on the main thread. Shelf state lives in the shared Constant.getShelf() LiveData, which
 * isOnShelf reads and AddBookCallback updates.
 */
package com.zenrivo.blackpearl.ui.download

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.repo.BaseRepository.CommonCallback
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.toChapterVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DownloadViewModel : BaseViewModel() {

    /**
     * Each repository is built on first use and registered in the base class's repositories list,
     * so a repository this screen never touches is never created.
     */
    private val novelRepoLazy: Lazy<NovelRepo> = lazy { NovelRepo().also { repositories.add(it) } }
    private val novelRepo: NovelRepo
        get() = novelRepoLazy.value

    private val coinRepoLazy: Lazy<CoinRepo> = lazy { CoinRepo().also { repositories.add(it) } }
    private val coinRepo: CoinRepo
        get() = coinRepoLazy.value

    private val bookshelfRepoLazy: Lazy<BookshelfRepo> =
        lazy { BookshelfRepo().also { repositories.add(it) } }

    private val bookshelfRepo: BookshelfRepo
        get() = bookshelfRepoLazy.value

    /**
     * applyChapterStatus changes these chapter objects in place without setting value again, so
     * purchase updates do not notify observers of this LiveData.
     */
    val chapters: MutableLiveData<List<ChapterVoModel>> = MutableLiveData()

    val coinPrices: MutableLiveData<List<CoinPriceVo>> = MutableLiveData()
    val order: MutableLiveData<OrderVo> = MutableLiveData()
    /**
     * These two carry no data: setting them to null serves only as an event signal to observers.
     */
    val buyDone: MutableLiveData<Unit> = MutableLiveData()
    val addBookDone: MutableLiveData<Unit> = MutableLiveData()

    /**
     * This is set to null after a failed fetch, so observers can tell a failure apart from an
     * empty list.
     */
    var chargeChapterIds = MutableLiveData<List<Long>?>()


    /**
     * The result is delivered unchanged. On error the LiveData keeps whatever value it held
     * before.
     */
    fun loadChapters(novelId: Long) {
        novelRepo.getChapters(novelId, "ASC", -1, object : CommonCallback<List<ChapterVoModel>> {
            override fun onLoaded(result: List<ChapterVoModel>) {
                chapters.value = result
            }

            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e)
            }
        })
    }


    /**
     * Loading is hidden by AddBookCallback in both outcomes, not here.
     */
    fun addBook2(novel: NovelVo) {
        showLoading()
        DebugLogger.f("====addBook=====start")
        bookshelfRepo.addBook(novel.id, AddBookCallback(novel, this))


    }

    fun loadCoinOrder(coinPriceVo: CoinPriceVo, novelId: Long?) {
        showLoading()
        // On success the order is published before loading is hidden. Both outcomes log the same
        // DeepLinkUtil event name and differ only in the message text.
        coinRepo.getCoinOrderInfo(
            coinPriceVo.id,
            2,
            novelId,
            null,
            object : CommonCallback<OrderVo> {
                override fun onLoaded(result: OrderVo) {
                    order.value = result
                    hideLoading()
                    DeepLinkUtil.addPermanent(
                        MyApplication.instance,
                        "event_coin_get_order",
                        "获取充值书币订单成功",
                        "充值页",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    DeepLinkUtil.addPermanent(
                        MyApplication.instance,
                        "event_coin_get_order",
                        "获取充值书币订单失败",
                        "充值页",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                    ExceptionHandler.handleException(e)
                }
            })
    }

    fun loadCoinPrices() {
        coinRepo.getCoinPriceList(object : CommonCallback<List<CoinPriceVo>> {
            // The list may be null and is published as it is.
            override fun onLoaded(data: List<CoinPriceVo>?) {
                coinPrices.value = data
            }

            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun loadChargeChapterIds(novelId: Long) {
        showLoading()
        novelRepo.getChargeChapterIds(novelId, object : CommonCallback<List<Long>> {
            override fun onLoaded(result: List<Long>) {
                hideLoading()
                chargeChapterIds.value = result
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                chargeChapterIds.value = null
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun buyChapters(ids: List<Long>) {
        showLoading()
        // On success applyChapterStatus runs before buyDone fires, so an observer reacting to
        // buyDone already sees the updated chapters. The user data refresh comes last.
        coinRepo.buyChapterBatch(ids, object : CommonCallback<List<ChapterVoModel>> {
            override fun onLoaded(result: List<ChapterVoModel>) {
                applyChapterStatus(result)
                buyDone.value = null
                hideLoading()
                CommonUtil.updateUserData()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                Toaster.toast(CommonUtil.getString(R.string.buy_failed))
                ExceptionHandler.handleException(e)
            }

        })

    }

    /**
     * For each bought chapter, this finds the first loaded chapter with the same id, copies the
     * content URL and charge status, then stops scanning. Bought ids that are not in the loaded
     * list are ignored. The code throws if chapters has no value yet.
     */
    private fun applyChapterStatus(data: List<ChapterVoModel>) {
        for (d in data) {
            for (chapter in chapters.value!!) {
                if (d.id == chapter.id) {
                    chapter.encryContentUrl = d.encryContentUrl
                    chapter.chargeStatus = d.chargeStatus
                    break
                }
            }
        }
    }

    /**
     * For example, successSize 0 gives a failure toast and records nothing, even when
     * needDownloadSize is also 0. Ten of ten succeeding gives the success message. Seven
     * succeeding and three failing formats the tip with 7 and 3.
     */
    fun showDownloadResult(novelId: Long, successSize: Int, failSize: Int, needDownloadSize: Int, msg: String?) {
        if (successSize == 0) {
            Toaster.toast(CommonUtil.getString(R.string.download_failed))
        } else {
            if (successSize == needDownloadSize) {
                recordDownload(novelId, CommonUtil.getString(R.string.download_success))
            } else {
                recordDownload(
                    novelId,
                    MyApplication.instance.getString(R.string.download_finish_tip, successSize, failSize)
                )
            }
        }
    }

    // Recomputes chapter count and total size of the downloaded novel, then shows the message
    private fun recordDownload(novelId: Long, msg: String) {
        showLoading()
        // The DAO query runs inside create on the io scheduler chosen below, and the entity it
        // finds goes on to map.
        Observable.create<DownloadNovelEntity> { emitter ->
            val e = BPDatabase.instance.downloadNovelDao().queryById(novelId)
            emitter.onNext(e)
            emitter.onComplete()
        }
            .map { write ->
                val chapters = BPDatabase.instance.downloadChapterDao().queryByNovelId(write.id)
                // This sums the size of every stored chapter after conversion. A chapter whose
                // conversion or size is null throws, and that ends in the error branch below.
                var chaptersFileSize: Long = 0

                for (chapter in chapters) {
                    chaptersFileSize += chapter.toChapterVo()?.size!!
                }

                // A new entity is written with the same id, updateAt, localPath and novel, but
                // with a fresh chapter count, total size and timestamp.
                BPDatabase.instance.downloadNovelDao()
                    .insert(
                        DownloadNovelEntity(
                            write.id,
                            write.updateAt,
                            chapters.size,
                            chaptersFileSize,
                            System.currentTimeMillis(),
                            write.localPath,
                            write.novel
                        )
                    )
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toaster.toast(msg)
                hideLoading()
            }, {
                Toaster.toast(msg)
                hideLoading()
            })
    }


    /**
     * This is a linear scan by id over the shared shelf list. It throws if the shelf LiveData
     * holds no value.
     */
    fun isOnShelf(novel: NovelVo): Boolean {
        for (shelfNovel in Constant.getShelf().value!!) {
            if (novel.id == shelfNovel.id) {
                return true
            }
        }
        return false
    }

    /**
     * This keeps the novel and the view model so that the result can update shared shelf state and
     * the model's loading and event LiveData.
     */
    class AddBookCallback(private val novel: NovelVo, private val model: DownloadViewModel) : CommonCallback<Void?> {

        override fun onError(e: Throwable?) {
            DebugLogger.d("====addBook=====failed====msg=${e?.message}")
            Toaster.toast(CommonUtil.getString(R.string.add_failed))
            model.hideLoading()
            ExceptionHandler.handleException(e)
        }

        override fun onLoaded(data: Void?) {
            DebugLogger.f("====addBook=====success")
            model.hideLoading()
            Toaster.toast(CommonUtil.getString(R.string.add_success))
            // The novel is inserted at the front of the shared shelf list.
            Constant.getShelf().value!!.add(0, novel)
            // Reassigning the same list object notifies observers, because changing the list in
            // place does not.
            Constant.getShelf().value = Constant.getShelf().value
            model.addBookDone.value = null
        }
    }
}
