/*
 * Shows one header row for a novel on the end-of-book screen: whether the novel is finished or
 * still continuing, plus its reward-user count formatted for display. The tap on the gift view is
 * forwarded to the listener the caller registers. The novel and the listener are only stored by
 * their setters; binding reads them later. setNovel does not notify the adapter, so the caller has
 * to refresh it after changing the novel.
 */
package com.zenrivo.blackpearl.ui.endrecommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemEndRecommendHeadBinding
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.lovenovel.read.R

class EndHeadItemAdapter : RecyclerView.Adapter<EndHeadItemAdapter.ItemEndHeadViewHolder>() {
    private var novel: NovelVo? = null
    private var clickListener: OnItemClickListener2? = null
    /**
     * The count stays 1 even while no novel is set; in that case binding returns early and the row
     * keeps its layout defaults.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_end_recommend_head
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemEndHeadViewHolder {
        val inflate = DataBindingUtil.inflate<ItemEndRecommendHeadBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_end_recommend_head,
            parent,
            false
        )
        return ItemEndHeadViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ItemEndHeadViewHolder, position: Int) {
        novel ?: return
        // completed is forced non-null here, so a novel whose completed is null throws during
        // binding; true selects the end text.
        if (novel!!.completed!!) {
            holder.binding.tvStatus.text = CommonUtil.getString(R.string.end)
        } else {
            holder.binding.tvStatus.text = CommonUtil.getString(R.string.to_be_continue)
        }
        holder.binding.viewGift.visibility = View.VISIBLE
        // rewardUsers is nullable, so a missing count reaches the formatter as a null Double.
        holder.binding.tvGift.text =
            InniNumberFormat.getFormatNumber(novel!!.rewardUsers?.toDouble())
        // The listener is read when the click happens, so replacing it later takes effect without
        // rebinding.
        holder.binding.viewGift.setOnClickListener {
            clickListener?.onClick()
        }
    }

    fun setNovel(novel: NovelVo?) {
        this.novel = novel
    }

    fun setClickListener(clickListener: OnItemClickListener2?) {
        this.clickListener = clickListener
    }

    class ItemEndHeadViewHolder(val binding: ItemEndRecommendHeadBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener2 {
        fun onClick()
    }
}
