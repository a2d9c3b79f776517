/*
 * Builds the panel shown at the end of a reading section. It inflates a data-bound layout and
 * forwards four button clicks to a ReadEndListener. It lists up to eight reward users in a grid
 * and paints its background from the current read settings. Callers move between states with the
 * visibility methods, such as showRewardViews, setData, hideRewardList, showContinueRead and
 * hideAllViews. getComposingHeight then reports a fixed height that depends on whether the reward
 * block is visible. Clicks are only wired once attachListener has been called.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ReadEndPartBinding
import com.zenrivo.blackpearl.databinding.RewardUserItemBinding
import com.zenrivo.blackpearl.reader.setting.ReadSettings
import com.zenrivo.blackpearl.util.BitmapUtil
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R

class ReadEndPartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    protected var lightMode: Boolean = true

    interface ReadEndListener {
        fun onGiftClick()
        fun onVoteClick()
        fun onRewardClick()
        fun onContinueReadClick()
    }

    private val binding: ReadEndPartBinding
    /**
     * The click lambdas read this field at click time. Reassigning it, or nulling it through
     * clearListener, therefore takes effect without rewiring the buttons, and the buttons keep
     * their handlers but do nothing while it is null.
     */
    var listener: ReadEndListener? = null

    init {
        this.binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.read_end_partview_layout, this, true) as ReadEndPartBinding
    }

    fun attachListener(l: ReadEndListener) {
        this.listener = l

        // Each handler reads the listener field rather than l, so a later change to the field
        // wins.
        binding.tvGift.setOnClickListener { listener?.onGiftClick() }
        binding.tvVote.setOnClickListener { listener?.onVoteClick() }
        binding.tvReward.setOnClickListener { listener?.onRewardClick() }
        binding.tvContinueRead.setOnClickListener { listener?.onContinueReadClick() }
        requestLayout()
    }

    fun hideAllViews() {
        binding.vReward.visibility = View.GONE
        binding.tvGift.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.tvContinueRead.visibility = View.GONE
    }

    fun clearListener() {
        listener = null
    }

    fun showContinueRead() {
        binding.tvContinueRead.visibility = View.VISIBLE
    }

    fun showRewardViews() {
        // OR-ing adds the underline flag and keeps the other paint flags, so calling this
        // repeatedly changes nothing further.
        binding.tvVote.paint.flags = binding.tvVote.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.vReward.visibility = View.VISIBLE
        binding.tvGift.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvContinueRead.visibility = View.GONE
    }

    /**
     * Returns a fixed figure in the caller's units. It is 350 while vReward is visible, as after
     * showRewardViews, and otherwise 75, as after hideAllViews.
     */
    fun getComposingHeight(): Float {
        if(binding.vReward.visibility == View.VISIBLE) {
            return 350f
        }
        return 75f
    }

    /**
     * Shows at most the first eight users, so a list of twelve fills eight cells. A null or empty
     * list hides the grid and shows the continue-read button instead.
     */
    fun setData(rewardUserVoList: List<RewardUserVo>?) {
        binding.tvVote.paint.flags = binding.tvVote.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvGift.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE
        // Continue-read is hidden first and shown again only when no reward users remain.
        binding.tvContinueRead.visibility = View.GONE
        val rewardUsers = mutableListOf<RewardUserVo>()
        if (rewardUserVoList != null) {
            if (rewardUserVoList.size > 8) {
                rewardUsers.addAll(rewardUserVoList.subList(0, 8))
            } else {
                rewardUsers.addAll(rewardUserVoList)
            }
        }
        if (rewardUsers.isEmpty()) {
            binding.readerRewardToplist.visibility = View.GONE
            binding.tvContinueRead.visibility = View.VISIBLE
        } else {
            binding.readerRewardToplist.visibility = View.VISIBLE
            val adapter = RewardUserAdapter()
            adapter.setRewardUsers(rewardUsers)
            // The cast requires the grid's layout manager, set outside this code, to be a
            // GridLayoutManager.
            val layoutManager = binding.readerRewardToplist.layoutManager as GridLayoutManager
            binding.readerRewardToplist.adapter = adapter
            layoutManager.l(adapter.itemCount)
            adapter.notifyDataSetChanged()
        }
    }

    fun hideRewardList() {
        binding.readerRewardToplist.visibility = View.GONE
        binding.tvContinueRead.visibility = View.GONE
    }

    /**
     * In day mode the cover gets a vertical gradient that ends in the reading background colour,
     * and the content gets a small bitmap of that colour. In night mode both use fixed dark
     * resources instead.
     */
    fun setBackgroundStyle(isDayMode: Boolean) {
        val colors = IntArray(2)
        colors[0] = 0xFFFAF0

        val background = ReadSettings.getInstance().background()
        colors[1] = background.backgroundColor
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        drawable.useLevel = false
        // Setting the orientation after construction replaces LEFT_RIGHT, so the gradient runs
        // from top to bottom.
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM

        if (isDayMode) {
            val background = ReadSettings.getInstance().background()
            // A 4×4 bitmap in RGB_565, filled with the reading background colour, is built by
            // BitmapUtil for the content area.
            val bitmapDrawable = BitmapUtil.createColorBitmap(4, 4, background.backgroundColor, Bitmap.Config.RGB_565)
            binding.viewCover.background = drawable
            binding.viewBackgroundContent.background = bitmapDrawable
        } else {
            binding.viewCover.setBackgroundResource(R.drawable.bg_pay_read_cover_dark)
            binding.viewBackgroundContent.setBackgroundResource(R.color.colorPureBlack)
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder can set rewardUser without looking up any views.
     */
    class RewardUserViewHolder(val binding: RewardUserItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RewardUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val rewardUsers = mutableListOf<RewardUserVo>()

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not affect the grid until this is called again.
         */
        fun setRewardUsers(rewardUserInfoList: List<RewardUserVo>) {
            this.rewardUsers.clear()
            this.rewardUsers.addAll(rewardUserInfoList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: RewardUserItemBinding = DataBindingUtil.inflate(LayoutInflater.from(p0.context),
                R.layout.item_read_end_reward_user, p0, false)
            return RewardUserViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return this.rewardUsers.size
        }

        override fun onBindViewHolder(p0: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only returns RewardUserViewHolder.
            val userViewHolder = p0 as RewardUserViewHolder
            userViewHolder.binding.rewardUser = rewardUsers[position]
            p0.itemView.setOnClickListener {

            }
        }
    }
}
