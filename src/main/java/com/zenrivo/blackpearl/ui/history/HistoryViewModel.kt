/*
 * Performs history database work off the main thread for HistoryActivity and exposes the shielded
 * history ids in shieldIds. Each delete method wraps one DAO call in an Observable. The Observable
 * runs on the io scheduler, is observed on the main thread, and logs either true or the error
 * message. loadShieldHistories reads the owned ids, sends them to HistoryRepo, and publishes the
 * repository's answer into shieldIds through a callback.
 */
package com.zenrivo.blackpearl.ui.history

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.HistoryRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HistoryViewModel : BaseViewModel() {
    /**
     * Created on first use and added to the repositories collection inherited from BaseViewModel.
     */
    private val repo: HistoryRepo by lazy {
        val repo = HistoryRepo()
        repositories.add(repo)
        repo
    }
    /**
     * Emits the shielded ids, or nothing at all if the request fails, because onError leaves it
     * untouched.
     */
    val shieldIds = MutableLiveData<List<Long>?>()

    /**
     * Any exception thrown by deleteAll inside create goes to the error handler and is logged with
     * its message.
     */
    fun clearHistories() {
        Observable.create<Boolean> { emitter ->
            BPDatabase.getInstance().historyDao().deleteAll(); emitter.onNext(true); emitter.onComplete() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> DebugLogger.f("====$result") }, { t -> DebugLogger.d("====" + t.message) })

    }

    /**
     * Deletes by author name and reports the outcome in the same way as clearHistories.
     */
    fun removeAuthorHistories(authorName: String) {
        Observable.create<Boolean> { emitter ->
            BPDatabase.getInstance().historyDao().deleteByAuthorName(authorName); emitter.onNext(true); emitter.onComplete() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> DebugLogger.f("====$result") }, { t -> DebugLogger.d("====" + t.message) })
    }

    /**
     * Deletes the single row with this id, as chosen from the long-press dialog.
     */
    fun removeHistory(id: Long) {
        Observable.create<Boolean> { emitter ->
            BPDatabase.getInstance().historyDao().deleteById(id); emitter.onNext(true); emitter.onComplete() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> DebugLogger.f("====$result") }, { t -> DebugLogger.d("====" + t.message) })
    }

    fun loadShieldHistories() {
        Observable.create<List<Long>> { emitter ->
            BPDatabase.getInstance().historyDao().getOwnedIds().let {
                repo.getShieldHistory(it, object : BaseRepository.CommonCallback<List<Long>> {
                    override fun onLoaded(result: List<Long>) {
                        // setValue must be called on the main thread, so this call depends on the
                        // thread the repository uses for onLoaded.
                        shieldIds.setValue(result.toMutableList())
                    }
                    // Errors are swallowed, so shieldIds keeps its previous value.
                    override fun onError(e: Throwable) {
                    }
                })
                // Completes as soon as getShieldHistory returns, without emitting anything. The
                // ids reach callers only through the callback, and map never runs.
                emitter.onComplete() }
        }
            .map {
                Unit
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ -> run {
                }
            }, { _ -> run {
                }
            })
    }
}
