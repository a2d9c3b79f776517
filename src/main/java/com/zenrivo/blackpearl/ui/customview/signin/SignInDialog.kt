/*
 * Shows a sign-in dialog with a row of seven day cards and a short task list, built from a
 * CheckinVo and a list of TaskVo. onCreate inflates the layout, hands this dialog to the binding,
 * fills the day cards from checkin.days and starList, and passes three of the tasks to a
 * TaskAdapter. Clicks on day cards and tasks become Listener calls. The dialog itself only updates
 * the tapped card and the tip text and never changes checkin. showMessage needs binding and
 * taskAdapter, so it must run after onCreate. onCreate also reads the two flags that showMessage
 * stores.
 */
package com.zenrivo.blackpearl.ui.customview.signin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewSignInDialogBinding
import com.zenrivo.blackpearl.ui.model.CheckinVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

class SignInDialog : Dialog {

    private lateinit var checkin: CheckinVo

    private lateinit var tasks: List<TaskVo>

    /**
     * Nothing in this class changes it, so onCreate always makes the dialog non-cancelable: back
     * presses and outside touches do not dismiss it, only close() does.
     */
    private var cancelable = false

    lateinit var taskAdapter: TaskAdapter

    /**
     * Holds the seven card views in day order once initDayCards has run. Index 0 is day 1, which
     * matches the indices used by starList and onSignInDayClicked.
     */
    private lateinit var dayCards: MutableList<SignInDayCardView>

    lateinit var binding: ViewSignInDialogBinding

    interface Listener {
        fun onSignInDay(day: Int)
        fun onShareTask(task: TaskVo)
        fun onReadTask(task: TaskVo)
    }

    /**
     * Only the constructor sets it; the private setter stops outside code from replacing it.
     */
    var listener: Listener? = null
        private set

    private var showCustomMessage = false

    private var customMessage: String? = null

    protected constructor() : super(null) {
        dayCards = ArrayList<SignInDayCardView>()
    }

    constructor(context: Context, checkin: CheckinVo, tasks: List<TaskVo>, listener: Listener?) : super(context) {
        dayCards = ArrayList<SignInDayCardView>()
        this.checkin = checkin
        this.tasks = tasks
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_sign_in_dialog, null, false)
        setContentView(binding.root)
        setCancelable(cancelable)
        // Sets the layout's binding variable named listener to this dialog.
        binding.listener = this
        binding.tvSignInTip.text = context.getString(R.string.sign_in_days, checkin.days)
        initDayCards()
        initTaskList()
        if (showCustomMessage) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.tvSignInCount.text = customMessage
            taskAdapter.setHideFirstItem(true)
        }
    }


    private fun initDayCards() {
        dayCards.add(binding.signInDayCard1)
        dayCards.add(binding.signInDayCard2)
        dayCards.add(binding.signInDayCard3)
        dayCards.add(binding.signInDayCard4)
        dayCards.add(binding.signInDayCard5)
        dayCards.add(binding.signInDayCard6)
        dayCards.add(binding.signInDayCard7)

        // Days 3 and 7 show a gift instead of a star
        for (index in 0..6) {
            val day = index + 1
            val card = dayCards[index]
            // starList must hold at least seven entries and days must be non-null, otherwise the
            // index or the !! throws.
            card.setStarCount(checkin.starList!![index])
            card.setDayIndex(day)
            // Example: days = 2 marks indices 0 and 1 as signed, unlocks index 2 (day 3, a gift
            // card) and locks indices 3 to 6.
            if (index < checkin.days!!) {
                card.setCardStyle(SignInDayCardView.STATE_SIGNED, day == 3 || day == 7)
            } else if (index == checkin.days!!) {
                card.setCardStyle(SignInDayCardView.STATE_UNLOCKED, day == 3 || day == 7)
            } else {
                card.setCardStyle(SignInDayCardView.STATE_LOCKED, day == 3 || day == 7)
            }
        }
    }

    private fun initTaskList() {
        taskAdapter = TaskAdapter()
        // Lists only the tasks at indices 1 to 3, so tasks must hold at least four entries or
        // subList throws; the task at index 0 is never shown.
        taskAdapter.addTasks(tasks.subList(1, 4))
        taskAdapter.setOnTaskClickListener(object : TaskAdapter.OnTaskClickListener {
            override fun onTaskClick(task: TaskVo) {
                // Both reading tasks go to onReadTask. A click on a task with any other id does
                // nothing.
                if (task.id == Constant.ID_SHARE_TASK) {
                    listener?.onShareTask(task)
                } else if (task.id == Constant.ID_READ_30_MIN_TASK) {
                    listener?.onReadTask(task)
                } else if (task.id == Constant.ID_READ_60_MIN_TASK) {
                    listener?.onReadTask(task)
                }
            }
        })
        binding.recyclerView.adapter = taskAdapter
    }


    fun close() {
        dismiss()
    }

    /**
     * Clears the invite red dot first, then opens the invite address in WebViewActivity in a new
     * task.
     */
    fun openInvitePage() {
        CommonUtil.disableInviteRedDot()
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", ShareAddressUtil.makeInviteTaskAddress())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * index is zero-based and days counts the days already signed, so index == days is today's
     * card. A later card only shows a toast with its star reward. For the seventh card, when
     * checkinSeven is false, that toast is prefixed with the VIP reward text. Earlier cards do
     * nothing.
     */
    fun onSignInDayClicked(index: Int) {
        if (index > checkin.days!!) {
            if (index == 6 && !checkin.checkinSeven) {
                Toaster.toast(context.getString(R.string.vip_reward) + context.getString(R.string.star) + " " + checkin.starList!![index], true, true)
            } else {
                Toaster.toast(context.getString(R.string.star) + " x" + checkin.starList!![index], true, true)
            }
        } else if (index == checkin.days && dayCards[index].state < SignInDayCardView.STATE_SIGNED) {
            dayCards[index].state = SignInDayCardView.STATE_SIGNED
            listener?.onSignInDay(index)
            binding.tvSignInTip.text = context.getString(R.string.sign_in_days, checkin.days!! + 1)
        }
    }


    /**
     * binding and taskAdapter are lateinit, so calling this before onCreate throws. The flags are
     * stored as well, and onCreate reads them to apply the same message.
     */
    fun showMessage(message: String?) {
        showCustomMessage = true
        customMessage = message
        binding.rootLayout.visibility = View.VISIBLE
        binding.tvSignInCount.text = customMessage
        taskAdapter.setHideFirstItem(true)
    }

}
