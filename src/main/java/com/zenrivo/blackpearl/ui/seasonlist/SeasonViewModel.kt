/*
 * Holds the state of one ranking screen as LiveData for the UI to observe: the selected child rank
 * and parameter, the loaded entries and their description. applyRank picks defaults from a RankVo
 * and loads through getHeatRank, while selectRankByIndex picks a parameter by position and loads
 * through getNewHeatRank. Both loaders share one CompositeDisposable, so starting any load cancels
 * the one in flight. Results arrive through callbacks that write rankList and innerDescription,
 * and a failure sets rankList to null.
 */
package com.zenrivo.blackpearl.ui.seasonlist

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.RankRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.zenrivo.blackpearl.ui.model.RankListVo
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.query.RankParamQuery
import com.zenrivo.novel.server.api.vo.RankVo
import io.reactivex.disposables.CompositeDisposable

class SeasonViewModel : BaseViewModel() {

    /**
     * The RankRepo is created on the first read of repo and added to the inherited repositories
     * list at that moment.
     */
    private val rankRepo = lazy { RankRepo().also { repositories.add(it) } }
    private val repo get() = rankRepo.value

    val selectedParam = MutableLiveData<RankParamQuery>()
    val selectedChildRank = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    val rankList = MutableLiveData<List<CommonRankVo>>()
    val innerDescription = MutableLiveData<String>()

    fun applyRank(data: RankVo) {
        // A non-empty childRank selects its first entry and looks up parameters under that name.
        // getValue throws NoSuchElementException if param lacks that key. A null param or an empty
        // list returns without loading anything.
        if (data.childRank != null && data.childRank!!.isNotEmpty()) {
            val childRank = data.childRank!![0]
            selectedChildRank.value = childRank
            data.param?.let {
                it.getValue(childRank).takeIf { it.isNotEmpty() }?.let {
                    selectedParam.value = it[0]
                    loadHeatRank(data.id!!, selectedParam.value!!.key)
                    return
                }
                return
            }
            return
        }

        // Without child ranks, the first DEFAULT_CHILD parameter is used if one exists; otherwise
        // the rank loads with a null key. data.id must be non-null on every path that loads.
        if (data.param != null
            && data.param!!.isNotEmpty()
            && data.param!![RankVo.DEFAULT_CHILD] != null
            && data.param!!.getValue(RankVo.DEFAULT_CHILD).isNotEmpty()
        ) {
            selectedParam.value = data.param!!.getValue(RankVo.DEFAULT_CHILD)[0]
            loadHeatRank(data.id!!, selectedParam.value!!.key)
        } else {
            loadHeatRank(data.id!!)
        }
    }

    fun loadHeatRank(id: Long, key: Long? = null) {
        // Clearing disposes the previous request, so a slower earlier response cannot overwrite
        // the list for a newer selection.
        disposables.clear()
        disposables.add(repo.getHeatRank(id, key, object : BaseRepository.CommonCallback<RankListVo> {
            override fun onLoaded(result: RankListVo) {
                DebugLogger.f("====getHeatRank====success")
                rankList.value = result.rankList
                innerDescription.value = result.innerDescription
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getHeatRank====failed====msg=${e?.message}")
                ExceptionHandler.handleException(e)

                // Observers must accept a null list. innerDescription keeps its previous value on
                // failure.
                rankList.value = null
            }
        }))
    }

    /**
     * Unlike applyRank, this always takes parameters from DEFAULT_CHILD, even when child ranks
     * exist and the first child is reselected. A position past the end loads nothing and leaves
     * selectedParam unchanged; for example, three parameters and position 3 load nothing.
     */
    fun selectRankByIndex(data: RankVo, filterType: String?, position: Int) {
        if (data.childRank != null && data.childRank!!.isNotEmpty()) {
            selectedChildRank.value = data.childRank!![0]
            if (data.param?.get(RankVo.DEFAULT_CHILD).isNullOrEmpty()) {
                return
            }
            if (data.param!!.getValue(RankVo.DEFAULT_CHILD).size > position) {
                selectedParam.value = data.param!!.getValue(RankVo.DEFAULT_CHILD)[position]
                loadNewHeatRank(data.id!!, selectedParam.value!!.key, filterType)
            }
        } else if (data.param?.isNotEmpty() == true) {

            if (data.param!![RankVo.DEFAULT_CHILD].isNullOrEmpty()) {
                return
            }
            if (data.param!!.getValue(RankVo.DEFAULT_CHILD).size > position) {
                selectedParam.value = data.param!!.getValue(RankVo.DEFAULT_CHILD)[position]
                loadNewHeatRank(data.id!!, selectedParam.value!!.key, filterType)
            }
        } else {
            loadNewHeatRank(data.id!!, null, filterType)
        }
    }

    /**
     * Follows the same flow as loadHeatRank but passes filterType on to getNewHeatRank. Because
     * both share disposables, either loader cancels the other's pending request.
     */
    fun loadNewHeatRank(id: Long, key: Long?, filterType: String?) {
        disposables.clear()
        disposables.add(repo.getNewHeatRank(id, key, filterType, object : BaseRepository.CommonCallback<RankListVo> {
            override fun onLoaded(result: RankListVo) {
                DebugLogger.f("====getHeatRank====success")
                rankList.value = result.rankList
                innerDescription.value = result.innerDescription
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getHeatRank====failed====msg=${e?.message}")
                ExceptionHandler.handleException(e)

                rankList.value = null
            }
        }))
    }
}
