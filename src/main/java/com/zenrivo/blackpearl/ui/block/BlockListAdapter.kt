/*
 * Binds each blocked-user row of layout_block_list_item. Glide loads the portrait into iv_avatar
 * with the default avatar as placeholder, and tv_name shows the name. The item may be null, so
 * both values are read with safe calls.
 */
package com.zenrivo.blackpearl.ui.block

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.model.BlockListVo
import com.lovenovel.read.R

class BlockListAdapter : BaseQuickAdapter<BlockListVo, BaseViewHolder>(R.layout.layout_block_list_item) {
    override fun convert(helper: BaseViewHolder, item: BlockListVo?) {
        val ivHead = helper.getView<ImageView>(R.id.iv_avatar)

        Glide.with(mContext)
            .load(item?.block_user_portrait)
            .placeholder(R.mipmap.icon_default_avatar)
            .into(ivHead)

        helper.setText(R.id.tv_name, item?.block_user_name)

    }
}
