/*
 * Blocks users and pages through the blocked list via BlockService. Each call builds a RequestBean
 * carrying its query and passes the result to a CommonCallback, adding the subscription to the
 * disposable from BaseRepository.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.BlockService
import com.zenrivo.blackpearl.ui.model.BlockListVo
import com.zenrivo.blackpearl.ui.model.BlockQuery
import com.zhexinit.ov.common.query.PagerQuery

class BlockRepo : BaseRepository() {

    private val blockService: BlockService by lazy {
        RetrofitFactory.createRestService(BlockService::class.java)
    }

    /**
     * The three ids are copied unchanged into the query; their meaning is left to the server.
     */
    fun blockUser(userId: Long, type: Long, blockId: Long, callback: CommonCallback<Boolean>) {
        val requestBean = RequestBeanMaker.getRequestBean<BlockQuery>()
        val query = BlockQuery()
        query.user_id = userId
        query.type = type
        query.block_id = blockId
        requestBean.setParam(query)
        disposable.add(RxUtil.wrapRestCall(blockService.blockUser(requestBean), requestBean.reqId, "blockuser")
            .subscribe({ callback.onLoaded(it) }, { callback.onError(it) }))
    }

    fun getUserBlockList(current: Int, callback: CommonCallback<List<BlockListVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<BlockListVo>>()
        val query = PagerQuery<BlockListVo>()
        // Pages are fixed at 10 items; current is sent as given, with no bounds check.
        query.setPageSize(10)
        query.setCurrent(current)
        requestBean.setParam(query)
        disposable.add(RxUtil.wrapRestCall(blockService.getUserBlockList(requestBean), requestBean.reqId, "getuserblocklist")
            .subscribe({ callback.onLoaded(it) }, {
                // The null result comes before the error, so a caller waiting on onLoaded still
                // gets a call when the request fails.
                callback.onLoaded(null)
                callback.onError(it)
            }))
    }
}
