/*
 * Runs the task-center screen: it lists tasks in a RecyclerView and routes each task by its status
 * to sharing, the VIP or index screen, or a reward claim. Four LiveData sources are observed in
 * subscribeUi: the view model's task list and pending task, a VIP task from the database, and an
 * index task from AppConfig. Every path that pays out goes through claimReward, which shows a
 * RewardDialog and reports the task id to the view model.
 */
package com.zenrivo.blackpearl.ui.taskcenter

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityTaskCenterBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog
import com.zenrivo.blackpearl.ui.customview.RewardDialog
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.stardetail.StarDetailActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.image.ImageLoader
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.lovenovel.read.R

class TaskCenterActivity : BaseActivity() {
    private lateinit var adapter: TaskCenterAdapter
    override val viewModel: TaskCenterViewModel by lazy {
        ViewModelProviders.of(this).get(TaskCenterViewModel::class.java)
    }
    private lateinit var binding: ActivityTaskCenterBinding
    private var pendingTask: TaskVo? = null
    private var from = b.d.c.b.c_2.xc.da()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskCenterBinding.inflate(layoutInflater).apply {
            activity = this@TaskCenterActivity
            lifecycleOwner = this@TaskCenterActivity
            setContentView(root)
        }
        // Replaces the initial value with the intent's "from" extra, which is null when the extra
        // is absent.
        from = intent.getStringExtra("from")
        initView()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // Each emission replaces the whole adapter list, so the screen always shows the latest
        // list.
        viewModel.tasks.observe(this, Observer { setTasks(it) })
        viewModel.pendingTask.observe(this, Observer { pendingTask = it })
        // Status 0 opens the VIP screen and status 1 claims the reward; any other status is
        // ignored.
        BPDatabase.instance.vipTaskDao().vipTask.observe(this, Observer { handleVipTask(it) })
        AppConfig.getIndexTask().observe(this, Observer{ handleIndexTask(it) })
    }

    fun openStarDetail() {
        startActivity(Intent(this, StarDetailActivity::class.java))
    }

    private fun initView() {
        adapter = TaskCenterAdapter()
        adapter.setListener(object : TaskCenterAdapter.OnTaskActionListener {
            override fun onTaskClick(task: TaskVo) = handleTaskClick(task)
            // Invite clicks are deliberately left without an action.
            override fun onInviteClick() {}
        })
        binding.rcvContent.adapter = adapter
        val request = ImageLoader.load(this)
        request.placeholder(R.drawable.bg_task_center)
        request.into(binding.ivBg)
        // The results come back through the tasks LiveData observed in subscribeUi, not as a
        // return value.
        viewModel.updateTask()
    }

    override fun onResume() {
        super.onResume()
        // A task set aside before leaving the screen gets its reward claimed on return
        if (pendingTask != null) {
            claimReward(pendingTask!!)
            // It is cleared after claiming, so a later resume cannot claim the same task twice.
            pendingTask = null
        }
    }

    private fun handleIndexTask(task: TaskVo) {
        when (task.status) {
            1 -> claimReward(task)
            0 -> {
                // The extra asks IndexActivity for position 1, and finishing this screen keeps
                // Back from returning here.
                val intent = Intent(this, IndexActivity::class.java)
                intent.putExtra("fragmentPos", 1)
                startActivity(intent)
                finish()
            }
        }
    }

    // Status 0: task still to do, status 1: reward ready to claim
    private fun handleTaskClick(task: TaskVo) {
        when (task.status) {
            0 -> {
                shareTask(task)
            }
            1 -> {
                claimReward(task)

            }
        }
    }

    private fun claimReward(task: TaskVo) {
        RewardDialog(
            this,
            getString(R.string.star) + " x" + task.stars,
            task.coin
        ).show()
        // The dialog is shown first, so a null id throws only after the dialog is already visible.
        viewModel.upload(task.id!!)
    }

    private fun shareTask(task: TaskVo){
        ShareDialog(this, ShareAddressUtil.makeAppAddress(), callBack = TaskShareCallback(this, task), isTaskShare = true).show()
    }

    private fun setTasks(it: List<TaskVo>) {
        // Clearing before appending keeps old rows from mixing with the new list, and an empty
        // list leaves the adapter empty.
        adapter.clearTasks()
        adapter.appendTasks(it)
    }

    private fun handleVipTask(task: TaskVo) {
        when (task.status) {
            0 -> {
                startActivity(VIPActivity.newIntent(this))
            }
            1 -> {
                claimReward(task)
            }
        }
    }
}
