/*
 * Drives the task center screen: a seven-day check-in grid, a task list and a separate rewarded-ad
 * task, all filled from TaskCenterViewModel's check-in and task-list live data. Becoming visible,
 * resuming and pull-to-refresh ask the view model to reload, and the task-list observer then
 * rebuilds the list and, when check-in status is 0, shows a reward dialog and calls signIn. Task
 * clicks are routed by id to read, share or VIP handlers, which either leave the screen to do the
 * task or claim the award through completeTask. Flags hold state across leaving and returning: a
 * finished share, a VIP visit and an ad reward are recorded first and settled later in onResume or
 * onAdClosed.
 */
package com.zenrivo.blackpearl.ui.taskcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ad.reward.AdDialogListener
import com.zenrivo.blackpearl.ad.reward.RewardAdManager
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.FragmentTaskCenterBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.customview.RewardAnimatorDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.CheckinVo
import com.zenrivo.blackpearl.ui.model.CompleteTaskVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.ui.model.UserInteractVo
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.blackpearl.util.GridSpacingItemDecoration
import com.zenrivo.blackpearl.util.LogUtils
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.AppVo
import com.lovenovel.read.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Also serves as the AdDialogListener passed to RewardAdManager, so the ad callbacks at the end of
 * the class drive the rewarded-ad claim.
 */
class TaskCenterFragment : BaseFragment(), AdDialogListener {


    private lateinit var binding: FragmentTaskCenterBinding

    //签到
    private lateinit var signInAdapter: SignInAdapter
    /**
     * Seven labels to match spanCount, so the check-in grid lays them out in one row; the same
     * list is passed to SignInAdapter on creation and on each update.
     */
    private val dayLabels = listOf("1 day", "2 day", "3 day", "4 day", "5 day", "6 day", "7 day")
    override val viewModel by lazy { obtainViewModel(
        TaskCenterViewModel::class.java
    ) }

    //任务
    private lateinit var taskAdapter: TaskCenterAdapter
    /**
     * Set by the share dialog's onShared callback and consumed in onResume, so the share award is
     * claimed once the user comes back from the share target.
     */
    private var pendingShareTask: TaskVo? = null
    /**
     * Set by openVip; the next onResume reloads check-in info once and clears it.
     */
    private var vipRechargePending: Boolean = false
    /**
     * Mirrors the last setUserVisibleHint value, so observeViewModel can log the page view when
     * the fragment was already visible.
     */
    private var userVisible: Boolean = false
    /**
     * Set after a check-in claim is sent and cleared on resume and refresh; the check-in observer
     * only reports the check-in event while this is true.
     */
    private var signInPending: Boolean = false  //领取签到，待刷新
    /**
     * The task whose code is "admob", taken out of the list in bindTasks; null hides the ad row
     * and makes loadRewardAd do nothing.
     */
    private var admobTask: TaskVo?=null
    /**
     * True only between onRewarded and onAdClosed for the same ad; onLoadStart clears it so an
     * earlier reward cannot carry over.
     */
    private var adRewardPending:Boolean = false   //激励广告，待完成

    private val spanCount = 7
    private val spacing = 20
    private val includeEdge = false //是否包含边距


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding.fragment = this hands the fragment to the layout's data-binding variable, and
        // the lifecycle owner lets bound LiveData update the views.
        binding = FragmentTaskCenterBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = this
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so minutes read elsewhere show up when the user returns.
        updateReadTime()
        signInPending=false
        // Claims a share that finished while the user was away, then clears it so the next resume
        // cannot claim it again.
        pendingShareTask?.let {
            completeTask("share", it)
            pendingShareTask = null
        }
        if (vipRechargePending) {
            //查询签到
            viewModel.loadCheckinInfo(false)
            vipRechargePending = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Called with the visibility of the page; each time it turns visible the check-in state is
        // reloaded and the page view is logged, and tracker errors are only printed.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            viewModel.loadCheckinInfo(false) //查询签到
            try {
                EventTracker.getInstance().trackKeyPageView("task_page")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Refreshes the day counter and grid on each check-in update; item.days must be non-null
        // or the update throws.
        viewModel.checkinLiveData.observe(this) { item ->
            if (item != null) {
                binding.tvSignInTip.text = getString(R.string.sign_in_days, item.days)
                signInAdapter.updateData(item.days!!, dayLabels)
                // The event is sent at most once per fragment instance: signInRewarded becomes
                // true only after trackCheckIn returns, and nothing shown resets it. The kupon
                // value comes from the first item of the task list, so an empty list throws here
                // and is caught.
                if (signInPending && !signInRewarded) {
                    try {
                        EventTracker.getInstance().trackCheckIn(
                            item.signDays!!,
                            viewModel.taskListLiveData.value!![0].kupon!!,
                            DateUtil.getStringWeek()
                        )
                        signInRewarded = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        viewModel.taskListLiveData.observe(this) { taskVoList ->
            binding.viewRefresh.isRefreshing = false
            // A null list stops after refreshLastItem() and skips the sign-in check below.
            if (taskVoList == null) {
                taskAdapter.refreshLastItem()
                return@observe
            } else {
                bindTasks(taskVoList)
                binding.layoutTask.visibility = View.VISIBLE
            }

            //领取签到奖励
            val checkVo: CheckinVo? = viewModel.checkinLiveData.value
            if (checkVo == null) return@observe
            val checkinStatus = checkVo.status
            // Status 0 is the only case that goes on to claim; null or any other value stops here.
            if (checkinStatus == null || checkinStatus != 0) return@observe

            // Days 6 with checkinSeven false picks the dialog variant with the extra flag; every
            // other day uses the plain one. Both read kupon from the first task, so an empty task
            // list throws.
            if (checkVo.days == 6 && !checkVo.checkinSeven) {
                RewardAnimatorDialog(requireContext(), viewModel.taskListLiveData.value!![0].kupon, true).show()
            } else {
                RewardAnimatorDialog(requireContext(), viewModel.taskListLiveData.value!![0].kupon).show()
            }
            signInPending=true
            viewModel.signIn()
        }
        //开启了邀请模块时显示邀请入口
        Constant.getAppInitInfo().observe(this) { vo: AppVo? ->
            if (vo?.inviteModuleEnable != null && vo.inviteModuleEnable!!) {
                taskAdapter.showInvite(vo.inviteName)
            }
        }

        // Logs the page view here too when the visibility hint already arrived as true before
        // observers were set up.
        if (userVisible) {
            try {
                EventTracker.getInstance().trackKeyPageView("task_page")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Guard for the once-only check-in event described in the check-in observer.
     */
    private var signInRewarded = false
    private fun initViews() {
        // Seven columns with vertical orientation put one day per column, and a spacing of 20 is
        // applied between items without outer edges.
        binding.rcvSignIn.setLayoutManager(
            GridLayoutManager(activity, spanCount).apply {
                orientation = RecyclerView.VERTICAL    //纵向布局
            }
        )

        //设置RecyclerView间距
        try {
            binding.rcvSignIn.addItemDecoration(
                GridSpacingItemDecoration(spanCount, spacing, includeEdge)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        signInAdapter = SignInAdapter(0, dayLabels)
        binding.rcvSignIn.setAdapter(signInAdapter)

        //签到
        val shared = MyApplication.instance
            .getSharedPreferences("InviteConfig", Context.MODE_PRIVATE)
        val inviteEnable = shared.getInt("status", 0)
        if (inviteEnable == 1) {    //0关闭，1开启
            binding.layoutSignInRoot.visibility = View.VISIBLE
        } else {
            binding.layoutSignInRoot.visibility = View.GONE
        }

        taskAdapter = TaskCenterAdapter()
        taskAdapter.setListener(object : TaskCenterAdapter.OnTaskActionListener {
            override fun onInviteClick() {
                CommonUtil.disableInviteRedDot()
                //去邀请好友
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("url", ShareAddressUtil.makeInviteTaskAddress())
                }
                startActivity(intent)
            }

            // Ids that match none of the four constants are ignored; both read tasks go through
            // the same handler.
            override fun onTaskClick(task: TaskVo) {
                when (task.id) {
                    Constant.ID_SHARE_TASK -> handleShareTask(task)
                    Constant.ID_READ_30_MIN_TASK -> handleReadTask(task)
                    Constant.ID_READ_60_MIN_TASK -> handleReadTask(task)
                    Constant.ID_VIP_TASK -> handleVipTask(task)
                }
            }
        })
        // Fills the read-minutes label before the first resume.
        updateReadTime()//初始化阅读进度
        binding.rcvContent.setAdapter(taskAdapter)
        // Pull-to-refresh reloads both check-in info and tasks; the spinner is stopped in the
        // task-list observer.
        binding.viewRefresh.setOnRefreshListener {
            updateReadTime()
            signInPending=false
            //查询签到
            viewModel.loadCheckinInfo(false)
            viewModel.loadTaskList()
        }
        binding.viewRefresh.isEnabled=true
    }

    private fun bindTasks(taskVoList: List<TaskVo>) {
        // Clears the old rows first so each task-list update replaces the list instead of adding
        // to it.
        taskAdapter.clearTasks()
        // 激励广告任务单独展示，其余任务进列表
        val ads: MutableList<TaskVo> = mutableListOf()
        val all: MutableList<TaskVo> = mutableListOf()
        // Reset before the scan so a list without an "admob" task hides the ad row; if several
        // items match, the last one wins.
        admobTask = null
        taskVoList.forEach { item ->
            if (item.code == "admob") {
                admobTask = item
                ads.add(item)
            } else all.add(item)
        }
        taskAdapter.appendTasks(all)

        //广告
        updateTaskText()
    }

    private fun updateTaskText() {
        if (admobTask != null) {
            // The counter shows used against allowed views, for example extra_count 2 and show_num
            // 5 gives "(2/5)".
            binding.adTaskTitle.setText(admobTask?.name + " GRATIS Kupon (" + admobTask?.extra_count + "/" + admobTask?.show_num + ")")

            binding.tvTaskName.setText(admobTask?.name + " ( Kupon x" + admobTask?.kupon + "")
            binding.layoutAdReward.visibility = View.VISIBLE
        } else {
            binding.layoutAdReward.visibility = View.GONE
        }
    }

    private fun updateReadTime(){
        // Minutes only count when the "ExitTime" date equals today's yyyy-MM-dd date; otherwise 0
        // is shown.
        val date =SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val sp = MyApplication.instance.getSharedPreferences("ReadTask", Context.MODE_PRIVATE)
        val spTime = sp.getLong("ReadTime", 0)
        val spDate = sp.getString("ExitTime", "2021-10-27")

        var total = 0L
        if (spDate == date) {
            // "ReadTime" is kept in milliseconds, so dividing by 60000 gives whole minutes, for
            // example 125000 ms shows 2.
            total = spTime / (1000 * 60)  //分钟
            binding.tvReadTime.setText(total.toString()) //分钟
        }else binding.tvReadTime.setText("0") //分钟

    }

    private fun handleReadTask(task: TaskVo) {
        // Throws if the task has no status. The local copy may be raised to 1 below from today's
        // stored reading time, even if the server still reports 0.
        var status = task.status!!  //0->去阅读 1->已完成
        val date =SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val sp = MyApplication.instance.getSharedPreferences("ReadTask", Context.MODE_PRIVATE)
        val spTime = sp.getLong("ReadTime", 0)
        val spDate = sp.getString("ExitTime", "2021-10-27")

        if (spDate == date) {
            // Id 3 needs at least 1800 seconds read today and id 4 needs 3600; with a "ReadTime"
            // of 2000000 ms (2000 s) only id 3 is raised to 1.
            if(task.id==3L && spTime/1000>=1800 &&task.status!=null&&task.status==0){
                status=1
            }else if(task.id==4L && spTime/1000>=3600 &&task.status!=null&&task.status==0){
                status=1
            }
        }

        when(status){
            0-> {
                // Status 0 sends the user to IndexActivity with fragmentPos 1 to read; any status
                // other than 0 or 1 does nothing.
                val intent = Intent(requireContext(), IndexActivity::class.java)
                intent.putExtra("fragmentPos", 1)
                startActivity(intent)
            }
            1-> completeTask("read", task)
        }
    }

    private fun handleVipTask(task: TaskVo) {
        when (task.status) {
            0 -> openVip(task)
            1 -> completeTask("vip", task)
        }
    }

    private fun handleShareTask(task: TaskVo) {
        when (task.status) {
            0 -> shareApp(task)
            1 -> completeTask("share", task)
        }
    }

    private fun openVip(taskVo: TaskVo) {
        // Set before leaving for the VIP screen so that coming back reloads check-in info.
        vipRechargePending = true
        EventTracker.getInstance().forwardPage = "task_page"
        EventTracker.getInstance().rechargeScene = "click_vip-recharge"
        EventTracker.getInstance().payType = "vip-recharge"
        startActivity(VIPActivity.createIntent(requireContext()))
    }

    private fun completeTask(type: String, taskVo: TaskVo) {
        // The reward dialog and the completion event need a positive kupon value, but the award
        // claim below is sent either way and throws if the task id is null.
        if (taskVo.kupon != null && taskVo.kupon!! > 0) {
            //完成弹框
            RewardAnimatorDialog(requireContext(), taskVo.kupon).show()
            try {
                val data = CompleteTaskVo()
                data.task_type = type
                data.task_name = taskVo.name
                data.task_ID = taskVo.id.toString()
                // A share is reported as "auto"; every other type is "manu".
                if ("share" == type) {
                    data.gain_type = "auto"
                } else {
                    data.gain_type = "manu"
                }
                data.currency_unit = "bonus"
                data.currency_quantity = taskVo.kupon
                EventTracker.getInstance().trackCompleteTask(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //接口处理
        viewModel.claimTaskAward(taskVo.id!!)
    }

    fun openVipOrLogin() {
        // Visitors are sent to the login dialog and stop there; only non-visitors get the tracker
        // fields set and the VIP screen opened.
        if (SPUtils.isVisitor(requireContext(), true)) {
            val intent = Intent(requireContext(), LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
            return
        }
        EventTracker.getInstance().forwardPage = "task_page"
        EventTracker.getInstance().rechargeScene = "click_vip-recharge"
        EventTracker.getInstance().payType = "vip-recharge"
        CommonUtil.startActivitySafety(requireContext(), VIPActivity.createIntent(requireContext()))
    }

    fun openInvitePage(){
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", "https://share.reader.example/activity/invite.html#/")
        startActivity(intent)
    }

    fun loadRewardAd() {
        if (admobTask != null) {
            // An ad may be shown while extra_count < show_num. For example, 3/5 shows and 5/5
            // gets the limit toast. Both values throw if null.
            if (admobTask?.extra_count!! < admobTask?.show_num!!) {
                try {
                    //激励广告
                        RewardAdManager.getInstance().showRewardAd(requireActivity()
                            , this //回调
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e(Unit)
                }

                return
            } else Toaster.toast("观看次数已达到！")
        }
    }


    private fun shareApp(task:TaskVo) {
        // Logs the share interaction before opening the dialog; a tracker failure is printed and
        // does not stop the share.
        var data = UserInteractVo()
        data.interact_type = "share"
        data.operation_position = "task_page"
        data.operation_subject = "app"
        data.operation_type = "share_app"
        data.comment_ID = ""
        try {
            EventTracker.getInstance().trackUserInteract(null, null, data)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

        //分享
        ShareDialog(requireActivity(), ShareAddressUtil.makeAppAddress(),listener=object : ShareDialog.ShareListener{
            override fun onShared() {
                pendingShareTask = task
            }
        }, dismissAfterShare = true)
            .show()
    }


//========================AdDialog======加载广告===============start

    override fun onRewarded() {
        // Marks the reward as earned; the claim waits for onAdClosed so the dialog appears after
        // the ad is gone.
        adRewardPending = true
    }

    override fun onAdClosed() {
        dismissLoading()
        // Closing an ad without a reward only dismisses the loading view. With a reward, the ad
        // task's kupon is shown and its id claimed, and the flag is cleared so a second close
        // cannot claim again.
        if (admobTask != null && adRewardPending) {
            RewardAnimatorDialog(requireContext(), admobTask!!.kupon).show()
            //接口刷新
            admobTask?.let {
                val taskVo: TaskVo = it
                val id = taskVo.id
                if (id?.toLong() != null) viewModel.claimTaskAward(id.toLong())
            }
            adRewardPending = false
        }
    }

    override fun onLoadStart() {
        // Pairs with the dismissLoading calls in onAdClosed, onLoadFailed and onNoAd.
        showLoading()
        adRewardPending = false
    }

    override fun onLoadFailed() {
        dismissLoading()
        Toaster.toast("广告加载错误！！！")
    }

    override fun onNoAd() {
        dismissLoading()
        Toaster.toast("无任何广告！！！")
    }

    override fun onShowFailed() {
    }
//========================AdDialog======加载广告===============end

    override fun getPageName(): String = "TaskCenterFragment"


}
