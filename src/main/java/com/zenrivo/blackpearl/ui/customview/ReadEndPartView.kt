/*
 * Renders a reader panel with gift and toplist buttons, a grid of up to eight rewarding users and
 * a continue or retry button, over a background that follows the reader's settings. bindListener
 * wires the buttons. Every click, including a tap on a user in the grid, goes through listener,
 * which is read at click time, so clearListener silences the clicks without unhooking the views.
 * setData and showRewardContent switch which parts are visible.
 */
package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemReadEndRewardUserBinding
import com.zenrivo.blackpearl.databinding.ReadEndPartviewLayoutBinding
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.util.BitmapUtil
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R

class ReadEndPartView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int = 0):
    FrameLayout(context,attrs,defStyleAttr){
    interface ReadEndPartListener {
        fun onFirstButtonClick()
        fun onSecondButtonClick()
        fun onRetryClick()
    }

    private val binding: ReadEndPartviewLayoutBinding
    var lightMode = true
    var listener: ReadEndPartListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.read_end_partview_layout,this,true)
    }

     /**
      * Hides the user grid and the continue button but leaves vReward and the buttons as they are.
      */
     fun hideRewardViews() {
        binding.readerRewardToplist.visibility = View.GONE
        binding.tvContinueRead.visibility = View.GONE
    }

    fun bindListener(listener: ReadEndPartListener) {
        this.listener = listener

        // Gift goes to the first callback, toplist to the second and the continue button to retry.
        binding.tvGift.setOnClickListener { handleFirstClick(this) }
        binding.tvRewardsToplist.setOnClickListener { handleSecondClick(this)}
        binding.tvContinueRead.setOnClickListener { handleRetryClick(this)}
        requestLayout()
    }

    /**
     * Returns 350 while vReward is visible and 75 otherwise, so callers reserve space by the
     * panel's current visibility.
     */
    fun getComposingHeight() = if(binding.vReward.visibility == View.VISIBLE) {
        350.0f
    } else 75.0f

    /**
     * The argument is not used; the handlers only forward to listener.
     */
    private fun handleFirstClick(readEndPartView: ReadEndPartView) {
        listener?.onFirstButtonClick()
    }

    private fun handleSecondClick(readEndPartView: ReadEndPartView) {
        listener?.onSecondButtonClick()
    }

    private fun handleRetryClick(readEndPartView: ReadEndPartView) {
        listener?.onRetryClick()
    }

    fun clearListener() {
        this.listener = null
    }

    fun showRetryView() {
        binding.tvContinueRead.visibility = View.VISIBLE
    }

    fun showRewardContent() {
        binding.vReward.visibility  = View.VISIBLE
        binding.tvGift.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvContinueRead.visibility = View.GONE
    }

    fun applyCoverBackground(lightMode: Boolean) {

        // The gradient runs from a fixed color to the reader's current background color; the later
        // orientation change makes it vertical.
        val colorBackground = intArrayOf(0xFFFAF0,
            ReadingSettings.getInstance().getBackground().getBackgroundColor())
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorBackground)
        gradientDrawable.useLevel = false

        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM

        // The lightMode argument drives this choice; the lightMode property is not changed here.
        if(lightMode) {
            // A 4 by 4 bitmap filled with the background color is used as the content background.
            val bitmapDrawable = BitmapUtil.createColorBitmapDrawable(4, 4,
                ReadingSettings.getInstance().getBackground().getBackgroundColor(), Bitmap.Config.RGB_565)
            binding.viewCover.background = gradientDrawable
            binding.viewBackgroundContent.background = bitmapDrawable
        } else {
            binding.viewCover.setBackgroundResource(R.drawable.bg_pay_read_cover_dark)
            binding.viewBackgroundContent.setBackgroundResource(R.color.colorPureBlack)
        }
    }

    fun setData(list: List<RewardUserVo>?) {
        binding.tvGift.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvContinueRead.visibility = View.GONE

        val rewardList = mutableListOf<RewardUserVo>()
        list?.let {
            // Only the first 8 users are kept: 12 users become 8, 3 stay 3, and null counts as
            // empty.
            if(it.size > 8)  {
                rewardList.addAll(it.subList(0,8))
            } else {
                rewardList.addAll(list)
            }
        }

        // With no users the grid is hidden and the continue button is shown in its place.
        if(rewardList.isEmpty()) {
            binding.readerRewardToplist.visibility =  View.GONE
            binding.tvContinueRead.visibility = View.VISIBLE
        } else {
            binding.readerRewardToplist.visibility =  View.VISIBLE
            // A new adapter is built on every call; the layout must give the list a
            // GridLayoutManager, or the cast throws.
            val rewardUserInfoAdapter = RewardUserInfoAdapter()
            rewardUserInfoAdapter.setRewardUsers(rewardList)
            val layoutManager = binding.readerRewardToplist.layoutManager as GridLayoutManager
            binding.readerRewardToplist.adapter = rewardUserInfoAdapter
            // One span per user, so 5 users give 5 spans.
            layoutManager.spanCount = rewardUserInfoAdapter.itemCount
            rewardUserInfoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Inner so that item clicks can reach the outer view's listener; each tap calls
     * onSecondButtonClick, the same as the toplist button.
     */
    inner class RewardUserInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val rewardUsers = mutableListOf<RewardUserVo>()

        /**
         * Copies the list, so later changes to the caller's list do not reach the adapter.
         */
        fun setRewardUsers(rewardUserInfoList: List<RewardUserVo>) {
            rewardUsers.clear()
            rewardUsers.addAll(rewardUserInfoList)
            notifyDataSetChanged()
        }

        override fun getItemCount() = rewardUsers.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as RewardUserInfoViewHolder).binding.rewardUser = rewardUsers[position]
            holder.itemView.setOnClickListener { handleItemClick(this@ReadEndPartView) }
        }

        /**
         * 创建用户头像布局viewHolder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ItemReadEndRewardUserBinding>(LayoutInflater.from(parent.context),R.layout.item_read_end_reward_user,parent,false)
            return  RewardUserInfoViewHolder(binding)
        }

        private fun handleItemClick(parent: ReadEndPartView) {
            if(parent.listener!=null) {
                parent.listener?.onSecondButtonClick()
            }
        }
    }

    class RewardUserInfoViewHolder(val binding: ItemReadEndRewardUserBinding):RecyclerView.ViewHolder(binding.root)
}
