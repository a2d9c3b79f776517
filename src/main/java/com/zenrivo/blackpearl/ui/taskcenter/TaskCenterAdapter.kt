/*
 * Lays out the task center as one flat list: a title row, four daily tasks, a second title row and
 * any further bonus tasks, with an optional invite row placed second. Tasks arrive in that order
 * through appendTasks. The position arithmetic in getItemCount, getItemViewType and
 * onBindViewHolder all depends on that order and must stay in agreement. Daily tasks 3 and 4 can
 * show as claimable based on reading time saved in shared preferences. Button taps go to the
 * OnTaskActionListener given to setListener.
 */
package com.zenrivo.blackpearl.ui.taskcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.ItemInviteTaskBinding
import com.zenrivo.blackpearl.databinding.ItemTaskBinding
import com.zenrivo.blackpearl.databinding.ItemTaskTitleBinding
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskCenterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binding maps tasks[0] to tasks[3] to the daily rows and tasks[4] onward to the rows after
     * the second title.
     */
    private val tasks = mutableListOf<TaskVo>()

    private var listener: OnTaskActionListener? = null
    private val taskCount: Int get() = tasks.size
    /**
     * Once showInvite sets this, the invite row takes position 1 and every later row moves down by
     * one.
     */
    private var hasInvite: Boolean = false
    private var inviteText: String? = null


    /**
     * Up to four tasks need one title row, and any bonus task adds a second. The invite row adds
     * one more. For example, six tasks with an invite give 6 + 2 + 1 = 9 rows, and three tasks
     * without one give 4.
     */
    override fun getItemCount(): Int = (if (taskCount > 4) taskCount + 2 else taskCount + 1) + if (hasInvite) 1 else 0

    /**
     * Layout ids serve as view types, and onCreateViewHolder maps them back to holders. With the
     * invite row present, the second title sits at 6 instead of 5.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasInvite) {
            if (1 == position) {
                return R.layout.item_invite_task// 如果是第二个 就是分享任务
            } else {
                if (position == 0 || 6 == position) {// item_task_title
                    return R.layout.item_task_title
                }
            }
        } else {
            if (position == 0 || 5 == position) {
                return R.layout.item_task_title
            }
        }
        return R.layout.item_task
    }

    /**
     * New tasks go to the end, so the first four ever added fill the daily rows. Every row is then
     * rebound.
     */
    fun appendTasks(data: List<TaskVo>) {
        tasks.addAll(data)
        notifyDataSetChanged()
    }

    fun clearTasks() {
        tasks.clear()
        notifyDataSetChanged()
    }

    fun setListener(listener: OnTaskActionListener?) {
        this.listener = listener
    }

    /**
     * Rebinds only the final row, which is the last task once any task is loaded.
     */
    fun refreshLastItem() {
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Maps status 0, 1 and 2 to the go, go-to-receive and received looks. Any other value, null
     * included, leaves the text, colour and background from the holder's previous binding.
     */
    private fun bindButtonState(holder: TaskViewHolder, status: Int?) {
        when (status) {
            0 -> {
                holder.binding.firstText.text = MyApplication.instance.getString(R.string.go)
                holder.binding.firstText.setTextColor(CommonUtil.getColor(R.color.colorFourthPrimary))
                holder.binding.firstText.background = ContextCompat.getDrawable(
                    MyApplication.instance,
                    R.drawable.bg_button_go
                )
            }
            1 -> {
                holder.binding.firstText.text =
                    MyApplication.instance.getString(R.string.go_to_receive)
                holder.binding.firstText.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                holder.binding.firstText.background = ContextCompat.getDrawable(
                    MyApplication.instance,
                    R.drawable.bg_button_done
                )
            }
            2 -> {
                holder.binding.firstText.text =
                    MyApplication.instance.getString(R.string.received)
                holder.binding.firstText.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                holder.binding.firstText.background = ContextCompat.getDrawable(
                    MyApplication.instance,
                    R.drawable.bg_button_received
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_task_title -> {
                TaskTitleViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_task_title,
                        parent,
                        false,
                    )
                )
            }
            R.layout.item_invite_task -> {
                InviteTaskViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_invite_task,
                        parent,
                        false,
                    )
                )
            }
            else -> {
                TaskViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_task,
                        parent,
                        false,
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Today's date as yyyy-MM-dd text, compared below with the saved exit date.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // With no tasks, nothing is bound, including the single title row that getItemCount still
        // counts.
        if (taskCount <= 0) return

        var pos = position
        // pos is the position as if no invite row existed. For example, position 7 with an invite
        // becomes pos 6, which reads tasks[4], the first bonus task.
        if (hasInvite && pos > 0) {// 有分享任务时，第二个位置是分享任务，其后的位置减1
            pos -= 1
            if (position == 1) {
                (holder as InviteTaskViewHolder).binding.tvTaskTitle.text = inviteText
                holder.binding.btnGo.setOnClickListener {
                    listener?.onInviteClick()
                }
                return
            }
        }

        when {
            pos == 0 -> {
                (holder as TaskTitleViewHolder).binding.tvTaskTitle.text =
                    MyApplication.instance.applicationContext.getString(R.string.label_today_task)
            }
            pos == 5 -> {
                (holder as TaskTitleViewHolder).binding.tvTaskTitle.text =
                    MyApplication.instance.applicationContext.getString(R.string.label_bonus_vip)
            }
            // pos 1 to 4 are the daily rows and read tasks[0] to tasks[3].
            pos < 5 -> {
                val item = tasks[pos - 1]
                (holder as TaskViewHolder).binding.task = item
                val preferences = MyApplication.instance.getSharedPreferences("ReadTask", 0)
                // ReadTime is divided by 1000 below, so it is treated as milliseconds. It only
                // counts when ExitTime equals today's date.
                val timerTime = preferences.getLong("ReadTime", 0)
                val originTime = preferences.getString("ExitTime", "2021-10-27")

                if (originTime == today) {
                    // Shows a status-0 task as claimable once enough reading time has built up:
                    // 1800 s for task 3 and 3600 s for task 4. For example, a ReadTime of
                    // 2,100,000 gives 2100 s, which is enough for task 3 but not for task 4.
                    // item.status itself is not changed.
                    if (item.id == 3L && timerTime / 1000 >= 30 * 60 && item.status == 0) {
                        bindButtonState(holder, 1)
                    } else if (item.id == 4L && timerTime / 1000 >= 60 * 60 && item.status == 0) {
                        bindButtonState(holder, 1)
                    } else {
                        bindButtonState(holder, item.status)
                    }
                } else {
                    bindButtonState(holder, item.status)
                }

                // Daily and bonus rows share one holder type, so a recycled bonus holder's primary
                // image must be hidden here.
                holder.binding.primaryImage.visibility = View.GONE
                // A kupon of 0 or null hides the secondary image and its text. Any other value
                // shows both.
                if (item.kupon == 0 || item.kupon == null) {
                    holder.binding.secondaryImage.visibility = View.GONE
                    holder.binding.thirdText.visibility = View.GONE
                } else {
                    holder.binding.secondaryImage.visibility = View.VISIBLE
                    holder.binding.thirdText.visibility = View.VISIBLE
                }

                // The listener receives the task item, so its status stays the stored one even
                // when the button shows the claimable look.
                holder.binding.firstText.setOnClickListener {
                    listener?.onTaskClick(item)
                }
            }
            else -> {
                // 每日任务四个，添加标题和活动任务共6个，所以-2
                val item = tasks[pos - 2]
                (holder as TaskViewHolder).binding.task = item
                bindButtonState(holder, item.status)
                // Bonus rows always load the vip image into primaryImage and make it visible.
                Glide.with(MyApplication.instance).load(R.mipmap.vip).centerCrop().into(holder.binding.primaryImage)
                holder.binding.primaryImage.visibility = View.VISIBLE
                if (item.kupon == 0 || item.kupon == null) {
                    holder.binding.secondaryImage.visibility = View.GONE
                    holder.binding.thirdText.visibility = View.GONE
                } else {
                    holder.binding.secondaryImage.visibility = View.VISIBLE
                    holder.binding.thirdText.visibility = View.VISIBLE
                }

                holder.binding.firstText.setOnClickListener {
                    listener?.onTaskClick(item)
                }
                holder.binding.firstText.setOnClickListener {
                    listener?.onTaskClick(item)
                }
            }
        }

    }

    class TaskViewHolder(val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root)
    class TaskTitleViewHolder(val binding: ItemTaskTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InviteTaskViewHolder(val binding: ItemInviteTaskBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Turns on the invite row and rebinds every row. The invite text is read from inviteText at
     * bind time.
     */
    fun showInvite(inviteContent: String?) {
        hasInvite = true
        inviteText = inviteContent
        notifyDataSetChanged()
    }

    /**
     * onTaskClick fires from the button of any daily or bonus row, and onInviteClick from the
     * invite row's button.
     */
    interface OnTaskActionListener {
        fun onTaskClick(task: TaskVo)
        fun onInviteClick()
    }
}
