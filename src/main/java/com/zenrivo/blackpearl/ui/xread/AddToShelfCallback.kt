/*
 * Handles the result of adding one novel to the shelf: success puts it at the front of the shared
 * shelf list and toasts success, while failure toasts failure and reports the error. Both paths
 * refresh the shelf state for that novel id.
 */
package com.zenrivo.blackpearl.ui.xread

import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

class AddToShelfCallback(private val vo: NovelVo, private val model: XReadViewModel) : BaseRepository.CommonCallback<Void?> {
    override fun onLoaded(v: Void?) {
        Constant.getShelf().value!!.add(0, this.vo)
        // Assigning the same list back publishes the in-place insert to shelf observers.
        Constant.getShelf().value = Constant.getShelf().value
        this.model.updateShelfStateFor(this.vo.id)
        Toaster.toast(CommonUtil.getString(R.string.add_success))
    }

    override fun onError(e: Throwable?) {
        Toaster.toast(CommonUtil.getString(R.string.add_failed))
        this.model.updateShelfStateFor(this.vo.id)
        ExceptionHandler.handleException(e)
    }
}
