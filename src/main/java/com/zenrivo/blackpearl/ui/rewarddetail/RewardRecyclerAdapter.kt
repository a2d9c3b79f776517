/*
 * Shows one of three ranked lists of reward users, picked by a tab number, with a status footer
 * after the rows. It asks its listener for the next page when the last row is bound. Pages come in
 * through setData, which clears or appends to that tab's list and sends the matching change
 * notices. All three tabs share one footer state: setData sets it from hasMore, binding the last
 * row moves it to loading once, and showLoadFailed marks a failure that a tap on the footer
 * retries. Each tab's list keeps its rows across tab changes unless a refresh clears it.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemRewardBinding
import com.zenrivo.blackpearl.databinding.ViewSearchFooterBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R

class RewardRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows of tab 0; chapterUsers and novelUsers hold tabs 1 and 2. These are public mutable
     * lists, so rows changed from outside reach the screen only after a notify call.
     */
    val allUsers = mutableListOf<RewardUserVo>()
    val chapterUsers = mutableListOf<RewardUserVo>()
    val novelUsers = mutableListOf<RewardUserVo>()

    /**
     * Starts hidden, but every setData call replaces it, so it is hidden only until the first
     * page.
     */
    private var footerState = STATE_HIDDEN
    /**
     * Picks which list getItemCount, getItemViewType and onBindViewHolder read. In the count and
     * view type, any value other than 0, 1 or 2 falls back to allUsers.
     */
    private var tabType = 0
    private var listener: RewardListener? = null

    /**
     * Takes one page for the given tab. On refresh the tab's list is cleared first. Without
     * refresh, rows are appended even when the tab changed, so switching back to a tab puts the
     * page after the rows it kept.
     */
    fun setData(data: List<RewardUserVo>, tabType: Int, hasMore: Boolean, isRefresh: Boolean) {
        // A refresh or another tab replaces the rows shown; otherwise the page is appended to them
        val replacesRows = isRefresh || this.tabType != tabType
        this.tabType = tabType
        // Set before any notice goes out, so the footer rebound by those notices shows the new
        // state.
        footerState = if (hasMore) STATE_VICINITY_LOADING else STATE_NO_MORE

        when (tabType) {
            0 -> {
                if (isRefresh) {
                    allUsers.clear()
                }
                // Taken before the append, because the old size is both the footer's old slot and
                // the first new row. For example, 10 kept rows gives 10.
                val positionStart = allUsers.size
                allUsers.addAll(data)
                notifyPage(replacesRows, positionStart, data.size)
            }
            1 -> {
                if (isRefresh) {
                    chapterUsers.clear()
                }
                val positionStart = chapterUsers.size
                chapterUsers.addAll(data)
                notifyPage(replacesRows, positionStart, data.size)
            }
            2 -> {
                if (isRefresh) {
                    novelUsers.clear()
                }
                val positionStart = novelUsers.size
                novelUsers.addAll(data)
                notifyPage(replacesRows, positionStart, data.size)
            }
        }
    }

    /**
     * Tells the list of a page of [added] rows after [positionStart] shown ones. An empty page adds
     * no rows, so only the footer slot is refreshed to show the new footer state. An empty list
     * showed no footer, so its rows come in with the footer; else the footer's row takes the first
     * new row and the others, the footer last, go in after it.
     */
    private fun notifyPage(replacesRows: Boolean, positionStart: Int, added: Int) {
        if (replacesRows) {
            // Rows from another tab or a cleared list don't match the old positions, so every item
            // is rebound.
            notifyDataSetChanged()
        } else if (added == 0) {
            notifyItemChanged(positionStart)
        } else if (positionStart == 0) {
            // Example: an empty list given a page of 10 goes from 0 items to 11, with rows 0 to 9
            // and the footer at 10.
            notifyItemRangeInserted(0, added + 1)
        } else {
            // Example: 10 rows with the footer at 10, then a page of 5. Slot 10 becomes row 11 and
            // slots 11 to 15 are inserted, the last being the footer, so the count goes from 11 to
            // 16.
            notifyItemChanged(positionStart)
            notifyItemRangeInserted(positionStart + 1, added)
        }
    }

    /**
     * Rows plus one footer slot. An empty list shows no footer at all, so an empty first page
     * leaves the list blank.
     */
    override fun getItemCount(): Int {
        return when (tabType) {
            0 -> {
                if (allUsers.size > 0) allUsers.size + 1 else 0
            }
            1 -> {
                if (chapterUsers.size > 0) chapterUsers.size + 1 else 0
            }
            2 -> {
                if (novelUsers.size > 0) novelUsers.size + 1 else 0
            }
            else -> {
                if (allUsers.size > 0) allUsers.size + 1 else 0
            }
        }
    }

    /**
     * The footer sits at the index equal to the list size, right after the last row. Layout
     * resource ids serve as the view type values that onCreateViewHolder compares against.
     */
    override fun getItemViewType(position: Int): Int {
        return when (tabType) {
            0 -> {
                when (position) {
                    allUsers.size -> R.layout.view_footer
                    else -> R.layout.item_reward
                }
            }
            1 -> {
                when (position) {
                    chapterUsers.size -> R.layout.view_footer
                    else -> R.layout.item_reward
                }
            }
            2 -> {
                when (position) {
                    novelUsers.size -> R.layout.view_footer
                    else -> R.layout.item_reward
                }
            }
            else -> {
                when (position) {
                    allUsers.size -> R.layout.view_footer
                    else -> R.layout.item_reward
                }
            }
        }
    }

    /**
     * Marks the pending page as failed and rebinds only the footer slot, at the current tab's list
     * size. The footer then shows the failed text and a tap on it retries.
     */
    fun showLoadFailed() {
        this.footerState = STATE_LOADING_FAILED
        notifyItemChanged(when (tabType) { 1 -> chapterUsers.size; 2 -> novelUsers.size; else -> allUsers.size })
    }

    fun setListener(listener: RewardListener?) {
        this.listener = listener
    }

    class ViewHolder(val binding: ItemRewardBinding) : RecyclerView.ViewHolder(binding.root)
    class FooterViewHolder(val binding: ViewSearchFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A row reads the current tab's list at the same position, and the footer takes its text from
     * footerState. Holders are told apart by class, matching the view types from getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            when (tabType) {
                0 -> {
                    holder.binding.reward = allUsers[position]
                    holder.binding.root.setOnClickListener {
                        // The list is read when the row is tapped, at the position captured when
                        // it was bound.
                        listener?.onItemClick(allUsers[position])
                    }
                    val rank = position + 1

                    // Binding the last item triggers loading of the next page
                    if (rank >= allUsers.size && footerState == STATE_VICINITY_LOADING) {
                        // The state moves to loading before the callback, so rebinding the last
                        // row while scrolling doesn't ask twice. Only setData sets it back to more
                        // available.
                        footerState = STATE_LOADING
                        listener?.onLoadMore()
                    }
                    // Ranks 1 to 3 show their number on a medal image. From rank 4 on, the number
                    // is shown in black with no background. Holders are recycled, so each branch
                    // sets both the background and the text.
                    when (rank) {
                        1 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_1)

                            holder.binding.sortText.text = rank.toString()
                        }
                        2 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_2)
                            holder.binding.sortText.text = rank.toString()
                        }
                        3 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_3)
                            holder.binding.sortText.text = rank.toString()
                        }
                        else -> {
                            holder.binding.sortText.background = null
                            holder.binding.sortText.setTextColor(
                                CommonUtil.getColor(
                                    R.color.colorBlack
                                )
                            )
                            holder.binding.sortText.text = rank.toString()
                        }
                    }
                    ImageLoader.with(holder.binding.portrait.context)
                        .url(allUsers[position].portrait).placeHolder(R.mipmap.bg_default_cover)
                        .into(holder.binding.portrait)
                    holder.binding.nameText.text = allUsers[position].username
                    // The text is the literal prefix Rp. followed by the formatted reward price,
                    // which is converted to a double first.
                    holder.binding.rewardPriceText.text = "Rp." + InniNumberFormat.getFormatNumber(allUsers[position].rewardPrice?.toDouble())
                }
                1 -> {
                    holder.binding.reward = chapterUsers[position]
                    holder.binding.root.setOnClickListener {
                        listener?.onItemClick(chapterUsers[position])
                    }
                    val rank = position + 1

                    // Same rank, load-more and medal rules as tab 0, read from chapterUsers.
                    if (rank >= chapterUsers.size && footerState == STATE_VICINITY_LOADING) {
                        footerState = STATE_LOADING
                        listener?.onLoadMore()
                    }
                    when (rank) {
                        1 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_1)

                            holder.binding.sortText.text = rank.toString()
                        }
                        2 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_2)
                            holder.binding.sortText.text = rank.toString()
                        }
                        3 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_3)
                            holder.binding.sortText.text = rank.toString()
                        }
                        else -> {
                            holder.binding.sortText.background = null
                            holder.binding.sortText.setTextColor(
                                CommonUtil.getColor(
                                    R.color.colorBlack
                                )
                            )
                            holder.binding.sortText.text = rank.toString()
                        }
                    }
                    ImageLoader.with(holder.binding.portrait.context)
                        .url(chapterUsers[position].portrait).placeHolder(R.mipmap.bg_default_cover)
                        .into(holder.binding.portrait)
                    holder.binding.nameText.text = chapterUsers[position].username
                    holder.binding.rewardPriceText.text = "Rp." + InniNumberFormat.getFormatNumber(chapterUsers[position].rewardPrice?.toDouble())
                }
                2 -> {
                    holder.binding.reward = novelUsers[position]
                    holder.binding.root.setOnClickListener {
                        listener?.onItemClick(novelUsers[position])
                    }
                    val rank = position + 1

                    // Same rules again, read from novelUsers.
                    if (rank >= novelUsers.size && footerState == STATE_VICINITY_LOADING) {
                        footerState = STATE_LOADING
                        listener?.onLoadMore()
                    }
                    when (rank) {
                        1 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_1)

                            holder.binding.sortText.text = rank.toString()
                        }
                        2 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_2)
                            holder.binding.sortText.text = rank.toString()
                        }
                        3 -> {
                            holder.binding.sortText.setBackgroundResource(R.mipmap.reward_3)
                            holder.binding.sortText.text = rank.toString()
                        }
                        else -> {
                            holder.binding.sortText.background = null
                            holder.binding.sortText.setTextColor(
                                CommonUtil.getColor(
                                    R.color.colorBlack
                                )
                            )
                            holder.binding.sortText.text = rank.toString()
                        }
                    }
                    ImageLoader.with(holder.binding.portrait.context)
                        .url(novelUsers[position].portrait).placeHolder(R.mipmap.bg_default_cover)
                        .into(holder.binding.portrait)
                    holder.binding.nameText.text = novelUsers[position].username
                    holder.binding.rewardPriceText.text = "Rp." + InniNumberFormat.getFormatNumber(novelUsers[position].rewardPrice?.toDouble())
                }
            }
        } else if (holder is FooterViewHolder) {
            // Only the loading, failed and no-more states show text; the more-available and hidden
            // states leave the footer blank.
            when (footerState) {
                STATE_LOADING -> {
                    holder.binding.tvBottomStatus.text = CommonUtil.getString(R.string.loading)
                }
                STATE_LOADING_FAILED -> {
                    holder.binding.tvBottomStatus.text = CommonUtil.getString(R.string.load_failed)
                }
                STATE_NO_MORE -> {
                    holder.binding.tvBottomStatus.text = CommonUtil.getString(R.string.no_more)
                }
                STATE_VICINITY_LOADING, STATE_HIDDEN -> {
                    holder.binding.tvBottomStatus.text = ""
                }
            }
            // A tap does something only after a failure. It asks for the page again, moves to
            // loading and rebinds the footer slot so it shows the loading text.
            holder.binding.root.setOnClickListener {
                if (footerState == STATE_LOADING_FAILED) {
                    listener?.onLoadMore()
                    footerState = STATE_LOADING
                    // The footer slot is at the current tab's list size; for example, 20 rows puts
                    // it at 20.
                    when (tabType) {
                        0 -> notifyItemChanged(allUsers.size)
                        1 -> notifyItemChanged(chapterUsers.size)
                        2 -> notifyItemChanged(novelUsers.size)
                    }
                }
            }
        }
    }

    /**
     * viewType is a layout id from getItemViewType. The footer type gets a footer holder, and any
     * other type gets a reward row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.view_footer) {
            val footerBinding = DataBindingUtil.inflate<ViewSearchFooterBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_search_footer,
                parent,
                false
            )
            FooterViewHolder(footerBinding)
        } else {
            val binding = DataBindingUtil.inflate<ItemRewardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_reward,
                parent,
                false
            )
            ViewHolder(binding)
        }
    }

    /**
     * onLoadMore fires when the last row is bound while more data is available, or when a failed
     * footer is tapped. onItemClick passes the tapped row's user.
     */
    interface RewardListener {
        fun onLoadMore()

        fun onItemClick(user: RewardUserVo)
    }

    companion object {
        // Footer states: more data available, loading, no more data, load failed, hidden
        private const val STATE_VICINITY_LOADING = 0
        private const val STATE_LOADING = 1
        private const val STATE_NO_MORE = 2
        private const val STATE_LOADING_FAILED = 3
        private const val STATE_HIDDEN = 4
    }
}
