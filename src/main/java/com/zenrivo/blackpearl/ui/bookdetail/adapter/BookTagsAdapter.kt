/*
 * Shows each TagVo's name in an item_tags row; nothing else from the tag is bound.
 */
package com.zenrivo.blackpearl.ui.bookdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.model.TagVo
import com.lovenovel.read.R

class BookTagsAdapter : BaseQuickAdapter<TagVo, BaseViewHolder>(R.layout.item_tags) {

    override fun convert(holder: BaseViewHolder, vo: TagVo?) {
        holder.setText(R.id.tv_tag, vo?.name)
    }

}
