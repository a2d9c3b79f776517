package com.zenrivo.blackpearl.ui.history

import androidx.lifecycle.MutableLiveData
import b.e.a.i_2
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.HistoryRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import d.c.o

class HistoryViewModel : BaseViewModel() {
    /**
     * The repo is added to repositories on first use, so it exists only once loadShieldHistories
     * has run.
     */
    private val repo: HistoryRepo by lazy {
        val repo = HistoryRepo()
        repositories.add(repo)
        repo
    }
    /**
     * A null or empty value means no history entry is hidden.
     */
    val shieldIds = MutableLiveData<List<Long>?>()

    /**
     * The three delete calls only log their outcome and give nothing back to the caller.
     */
    fun clearHistories() {
        o.l<Boolean> { emitter ->
            BPDatabase.getInstance().historyDao().deleteAll(); emitter.onNext(true); emitter.onComplete() }
            .Y(d.c.i0.a.c())
            .M(d.c.a0.b.a.a())
            .V({ result -> i_2.f("====$result") }, { t -> i_2.d("====" + t.message) })

    }

    fun removeAuthorHistories(authorName: String) {
        o.l<Boolean> { emitter ->
            BPDatabase.getInstance().historyDao().deleteByAuthor(authorName); emitter.onNext(true); emitter.onComplete() }
                .Y(d.c.i0.a.c())
                .M(d.c.a0.b.a.a())
                .V({ result -> i_2.f("====$result") }, { t -> i_2.d("====" + t.message) })
    }

    fun removeHistory(id: Long) {
        o.l<Boolean> { emitter ->
            BPDatabase.getInstance().historyDao().deleteById(id); emitter.onNext(true); emitter.onComplete() }
            .Y(d.c.i0.a.c())
            .M(d.c.a0.b.a.a())
            .V({ result -> i_2.f("====$result") }, { t -> i_2.d("====" + t.message) })
    }

    fun loadShieldHistories() {
        o.l<List<Long>> { emitter ->
            BPDatabase.getInstance().historyDao().getAllIds().let {
                repo.getShieldHistory(it, object : BaseRepository.CommonCallback<List<Long>> {
                    override fun onLoaded(result: List<Long>) {
                        // shieldIds gets a new mutable list, not the repo's own list.
                        shieldIds.setValue(result.toMutableList())
                    }
                    // On error shieldIds is left unchanged, so the screen keeps whatever it showed
                    // before.
                    override fun onError(e: Throwable) {
                    }
                })
                // Completes without emitting anything; the ids reach the screen only through
                // shieldIds.
                emitter.onComplete() }
        }
            .H {
                Unit
            }
            .Y(d.c.i0.a.c())
            .M(d.c.a0.b.a.a())
            .V({ _ -> run {
                }
            }, { _ -> run {
                }
            })
    }
}
