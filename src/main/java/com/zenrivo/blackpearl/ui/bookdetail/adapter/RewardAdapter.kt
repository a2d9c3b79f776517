/*
 * Renders reward users as ranked rows on PageAdapter, which holds the items and calls the create
 * and bind hooks. Each row gets a data-bound ItemRewardBinding. Binding sets the reward model, the
 * username, the amount after "Rp." as formatted by InniNumberFormat, and the portrait. Rank is
 * taken from list position: the first three rows get medal backgrounds and the rest a plain white
 * one.
 */
package com.zenrivo.blackpearl.ui.bookdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.ItemRewardBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R

class RewardAdapter: PageAdapter<RewardUserVo>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRewardBinding>(LayoutInflater.from(parent.context), R.layout.item_reward, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        viewHolder.binding.reward = items[position]
        viewHolder.binding.nameText.text = items[position].username
        // Converting to Int drops any fraction, so 1500.75 is formatted as 1500.0; a null price
        // passes null.
        viewHolder.binding.rewardPriceText.text="Rp."+InniNumberFormat.getFormatNumber(items[position].rewardPrice?.toInt()?.toDouble())
        Glide.with(MyApplication.instance).load(items[position].portrait).placeholder(R.mipmap.bg_default_cover).into(viewHolder.binding.portrait)
        // Rows from the fourth onward show their rank as position + 1. The top three show it on
        // medal images.
        if (position != 0 && position != 1 && position != 2){
            viewHolder.binding.sortText.text = (position + 1).toString()
        }
        // Each branch sets the background, so a recycled view never keeps a medal from its earlier
        // position; position 3 shows "4" on white.
        if(position == 0){
            viewHolder.binding.sortText.text = (position + 1).toString()
            viewHolder.binding.sortText.setBackgroundResource(R.mipmap.reward_1)
        }else if(position == 1){
            viewHolder.binding.sortText.text = (position + 1).toString()
            viewHolder.binding.sortText.setBackgroundResource(R.mipmap.reward_2)
        }else if(position == 2){
            viewHolder.binding.sortText.text = (position + 1).toString()
            viewHolder.binding.sortText.setBackgroundResource(R.mipmap.reward_3)
        }else{
            viewHolder.binding.sortText.setBackgroundColor(CommonUtil.getColor(R.color.white))
        }
    }

    /**
     * Keeps the binding so binds reach the row's views without looking them up.
     */
    class ViewHolder(val binding: ItemRewardBinding): RecyclerView.ViewHolder(binding.root)

}
