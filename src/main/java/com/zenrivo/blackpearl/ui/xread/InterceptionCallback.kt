/*
 * Keeps the view model's interception info in step with the latest request: the result on success,
 * or null on failure, so stale info is not kept.
 */
package com.zenrivo.blackpearl.ui.xread

import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.novel.server.api.vo.InterceptionInfoVo

class InterceptionCallback(private val viewModel: XReadViewModel) : BaseRepository.CommonCallback<InterceptionInfoVo> {
    override fun onLoaded(result: InterceptionInfoVo) {
        this.viewModel.interceptionInfo = result
    }

    override fun onError(e: Throwable?) {
        this.viewModel.interceptionInfo = null
    }

}
