/*
 * Lists task rows for the sign-in dialog. Each TaskVo is bound to an ItemTaskSmallBinding row, and
 * the row's button text, colour and background follow the task's status. Tasks are only ever
 * appended through addTasks. When a row's button is tapped, that row's task goes to the single
 * click listener. setHideFirstItem controls the divider of the first row, and both it and addTasks
 * redraw the whole list with notifyDataSetChanged.
 */
package com.zenrivo.blackpearl.ui.customview.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.ItemTaskSmallBinding
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

class TaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnTaskClickListener {
        fun onTaskClick(task: TaskVo)
    }

    /**
     * Only grows; nothing in this adapter removes entries.
     */
    private val tasks: MutableList<TaskVo> = ArrayList()

    private var listener: OnTaskClickListener? = null

    private var hideFirstItem: Boolean = false

    fun addTasks(data: List<TaskVo>) {
        tasks.addAll(data)
        notifyDataSetChanged()
    }

    fun setHideFirstItem(hide: Boolean) {
        hideFirstItem = hide
        notifyDataSetChanged()
    }

    fun setOnTaskClickListener(listener: OnTaskClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // getItemCount already returns zero for an empty list, so this guard only matters if a
        // bind is requested anyway.
        if (tasks.size <= 0) return

        val vo = tasks[position]
        // The cast holds because onCreateViewHolder only creates TaskViewHolder instances.
        val holder = viewHolder as TaskViewHolder
        holder.binding.task = vo

        // Task status: 0 = in progress, 1 = ready to receive, 2 = received
        when (vo.status) {
            1 -> {
                holder.binding.tvGoButton.text = MyApplication.instance.getString(R.string.go_to_receive)
                holder.binding.tvGoButton.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                holder.binding.tvGoButton.background = ContextCompat.getDrawable(MyApplication.instance, R.drawable.bg_button_done)
            }
            // Status 0 restores the layout's own look, which a recycled view may have lost. Unknown
            // statuses leave the button unchanged.
            0 -> {
                holder.binding.tvGoButton.text = MyApplication.instance.getString(R.string.go)
                holder.binding.tvGoButton.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                holder.binding.tvGoButton.background = ContextCompat.getDrawable(MyApplication.instance, R.drawable.bg_button_go)
            }
            2 -> {
                holder.binding.tvGoButton.text = MyApplication.instance.getString(R.string.received)
                holder.binding.tvGoButton.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                holder.binding.tvGoButton.background = ContextCompat.getDrawable(MyApplication.instance, R.drawable.bg_button_received)
            }
        }

        // A new click listener replaces the one from the row's previous bind, so a recycled view
        // reports the task at its current position.
        holder.binding.tvGoButton.setOnClickListener {
            listener?.onTaskClick(tasks[position])
        }

        // Both branches set the visibility, so a recycled row that was once at position 0 gets its
        // divider back.
        if (position == 0 && hideFirstItem) {
            holder.binding.viewDivider.visibility = View.GONE
        } else {
            holder.binding.viewDivider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // Inflates item_task_small for every viewType, including the layout ids that
        // getItemViewType returns.
        val binding = DataBindingUtil.inflate<ItemTaskSmallBinding>(LayoutInflater.from(parent.context),
                R.layout.item_task_small, parent, false)
        return TaskViewHolder(binding)
    }

    /**
     * Uses layout ids as view types and marks positions 0 and 5 as title rows. With the three
     * tasks the dialog passes in, position 0 is the only one of these that is reached.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == 5) {
            R.layout.item_task_title
        } else {
            R.layout.item_task
        }
    }

    class TaskViewHolder(val binding: ItemTaskSmallBinding) : RecyclerView.ViewHolder(binding.root)
}
