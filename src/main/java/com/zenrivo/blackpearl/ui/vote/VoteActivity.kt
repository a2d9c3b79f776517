/*
 * Shows a bottom-anchored panel where the user spends stars on a book. onCreate reads the theme,
 * source and novel id from the intent, takes the user's star total from AppConfig, and asks
 * VoteViewModel for the option amounts and the book's vote info. Three LiveData observers then
 * drive the panel: option amounts and covers, the book's star count, and the result of each vote.
 * The remaining stars are recomputed wherever needed as myStarNum minus viewModel.votedNum. A
 * successful vote shows viewAnim, and both the zoom animation's end and a delayed handler message
 * hide it again; while it is showing, dismiss() will not close the panel.
 */
package com.zenrivo.blackpearl.ui.vote

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.zenrivo.blackpearl.databinding.VoteBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DataNameUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novel.server.api.vo.VoteConfigVo
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.lovenovel.read.R
import java.lang.ref.WeakReference

/**
 * 投票界面
 */
class VoteActivity : BaseActivity() {

    /**
     * Inflated in onCreate before anything else reads it; the nested observers and listeners reach
     * it through their activity reference.
     */
    private lateinit var binding: VoteBinding

    /**
     * Comes from the "novelId" extra and is 0 when that extra is absent; it goes unchanged to
     * loadVoteInfo and vote.
     */
    private var novelId: Long = 0

    /**
     * Lazy, so ViewModelProviders is only called on first access, once the activity instance
     * exists.
     */
    override val viewModel: VoteViewModel by lazy(VoteViewModelInitializer(this))


    /**
     * The user's star total when the panel opened; voting does not lower it, because spent stars
     * are tracked by viewModel.votedNum. For example, 50 stars with 20 voted leaves 30.
     */
    private var myStarNum = 0
    /**
     * Ranges over 0..3: entries 0 to 2 index voteConfigList, and 3 is the option that spends every
     * remaining star. Starting at 0 makes the first option the default.
     */
    private var selectedIndex = 0
    /**
     * Millisecond time of the latest submit; 0 means no vote yet.
     */
    private var lastVoteTime: Long = 0

    /**
     * Loaded in onCreate; its listener hides viewAnim when the animation ends.
     */
    private lateinit var zoomOutAnimation: Animation
    /**
     * When false, applyTheme and updateOptionBackgrounds switch to dark resources; it comes from
     * the "lightMode" extra, which defaults to true.
     */
    private var lightMode = true

    /**
     * Passed on as the "from" extra when the task center is opened.
     */
    private var fromSource: String? = DataNameUtil.value_unknow

    /**
     * The what code of the delayed message; handleMessage ignores any other code.
     */
    private val refreshMessage = 1
    /**
     * Holds the activity only weakly, so a pending delayed message does not keep a finished
     * activity reachable.
     */
    private val handler = HostHandler(this)
    /**
     * Milliseconds between a successful vote and the handler hiding the animation layer.
     */
    private val animationDelay = 700L

    /**
     * Taps are ignored while viewAnim is visible, so the panel cannot close during the vote
     * animation.
     */
    fun dismiss(view: View) {
        if (binding.viewAnim.visibility != View.VISIBLE) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses the bottom push animations.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
    }

    /**
     * Only dark mode recolours text and dividers; light mode keeps the layout's own colours and
     * only swaps the title image. This must run after the binding is inflated and lightMode has
     * been read.
     */
    private fun applyTheme() {
        if (!lightMode) {//DarkMode
            binding.viewRoot.setBackgroundResource(R.color.colorBlack)
            binding.tvTitle.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvSubtitle.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvTips.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.viewDivider.setBackgroundResource(R.color.colorWhite)

            binding.tvMyStarNum.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvStarLabel.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvStarUnit.setTextColor(CommonUtil.getColor(R.color.colorWhite))

            binding.tvOptionAmount1.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvOptionAmount2.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.tvOptionAmount3.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.viewDivider.setBackgroundResource(R.color.colorWhite)
            val loader = ImageLoader.with(this)
            loader.res(R.drawable.bg_vote_title_dark)
            loader.into(binding.ivTitle)
        } else {
            val loader = ImageLoader.with(this)
            loader.res(R.drawable.bg_vote_title_light)
            loader.into(binding.ivTitle)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom gravity, zero decor padding, full width and content height make the window sit as
        // a panel along the bottom edge.
        window.setGravity(Gravity.BOTTOM)
        val decorView = window.decorView
        decorView.setPadding(0, 0, 0, 0)

        val attributes = window.attributes
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        window.attributes = attributes
        binding = VoteBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Exposes the activity to the layout's binding expressions.
        binding.activity = this


        // lightMode has to be read here, before applyTheme uses it below.
        lightMode = intent.getBooleanExtra("lightMode", true)
        fromSource = intent.getStringExtra("from") ?: DataNameUtil.value_unknow

        // If the user info or its stars are missing, myStarNum stays 0; every option is then
        // covered and submit opens the task center.
        val myStarResponse = AppConfig.getUserInfo()
        if (myStarResponse != null && myStarResponse.stars != null) {
            myStarNum = myStarResponse.stars!!
        }

        applyTheme()

        novelId = intent.getLongExtra("novelId", 0)

        // Both requests start here, and their results arrive through the observers registered in
        // observeViewModel.
        viewModel.loadVoteConfig()
        viewModel.loadVoteInfo(novelId)

        // Shows the remaining stars as the difference, formatted through InniNumberFormat.
        binding.tvMyStarNum.text = InniNumberFormat.getFormatNumber(myStarNum.toDouble() - viewModel.votedNum)

        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
        zoomOutAnimation.setAnimationListener(ZoomOutListener(this))
    }

    /**
     * User data is refreshed only when some stars were spent, so the stored star count catches up
     * with the votes made here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (viewModel.votedNum > 0) {
            CommonUtil.updateUserData()
        }

    }


    /**
     * When the zoom ends, it hides the animation layer and clears the title's animation. The
     * handler message does the same hiding, so whichever comes first wins, and the second call
     * only sets INVISIBLE again.
     */
    class ZoomOutListener(val voteActivity: VoteActivity) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            voteActivity.hideAnimLayout()
            voteActivity.binding.tvTitle.clearAnimation()
        }

        override fun onAnimationStart(animation: Animation?) {

        }

    }

    /**
     * The observers are bound to this activity's lifecycle, so updates stop once it is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.voteConfigList.observe(this, VoteConfigObserver(this))
        viewModel.starNum.observe(this, StarNumObserver(this))
        viewModel.voteStatus.observe(this, VoteStatusObserver(this))
    }

    class HostHandler(host: VoteActivity) : Handler() {

        private val hostRef: WeakReference<VoteActivity> = WeakReference(host)

        override fun handleMessage(msg: Message) {
            // If the activity has already been collected, the message is dropped.
            val hostActivity = hostRef.get() ?: return
            if (msg!!.what == hostActivity.refreshMessage) {
                hostActivity.hideAnimLayout()
            }
        }

    }

    /**
     * Does nothing until the option amounts have loaded. For example, with 30 stars, 22 voted and
     * a selected option of amount 10, 8 stars remain, which is less than 10, so the task center
     * opens instead of a vote.
     */
    fun onSubmitClick() {

        if (viewModel.voteConfigList.value == null) {
            return
        }

        // With exactly nothing left there is nothing to vote, whichever option is selected.
        if ((myStarNum - viewModel.votedNum) == 0) {
            openTaskCenter()
            return
        }

        //第四项：投出全部剩余星星
        if (selectedIndex == 3) {

            // The fourth option sends every remaining star in one vote.
            val amount = myStarNum - viewModel.votedNum
            sendVote(amount)

        } else {
            //固定数量的选项
            val voteNum = viewModel.voteConfigList.value!![selectedIndex].amount!!
            if ((myStarNum - viewModel.votedNum) < voteNum) {
                openTaskCenter()
            } else {
                val amount = viewModel.voteConfigList.value!![selectedIndex].amount
                sendVote(amount!!)
            }
        }

    }

    /**
     * finish() comes after startActivity, so the panel closes behind the task center.
     */
    private fun openTaskCenter() {
        val intent = IndexActivity.taskCenterIntent(this)
        intent.putExtra("from", fromSource)
        startActivity(intent)
        finish()
    }

    /**
     * Covers each fixed option whose amount is more than the remaining stars. This needs at least
     * three config entries. The button text is switched to go_to_task only when the first option
     * is unaffordable; it is never reset here, because updateSubmitText sets it per selection.
     */
    private fun updateCovers() {
        if (viewModel.voteConfigList.value == null) {
            return
        }
        if ((myStarNum - viewModel.votedNum) < viewModel.voteConfigList.value!![0].amount!!) {
            binding.btnSubmit.text = CommonUtil.getString(R.string.go_to_task)
        }

        if ((myStarNum - viewModel.votedNum) < viewModel.voteConfigList.value!![0].amount!!) {
            binding.viewCover1.visibility = View.VISIBLE
        } else {
            binding.viewCover1.visibility = View.GONE
        }

        if ((myStarNum - viewModel.votedNum) < viewModel.voteConfigList.value!![1].amount!!) {
            binding.viewCover2.visibility = View.VISIBLE
        } else {
            binding.viewCover2.visibility = View.GONE
        }

        if ((myStarNum - viewModel.votedNum) < viewModel.voteConfigList.value!![2].amount!!) {
            binding.viewCover3.visibility = View.VISIBLE
        } else {
            binding.viewCover3.visibility = View.GONE
        }

        // The all-remaining option is covered only when no star is left.
        if ((myStarNum - viewModel.votedNum) < 1) {
            binding.viewCover4.visibility = View.VISIBLE
        } else {
            binding.viewCover4.visibility = View.GONE
        }

    }

    private fun hideAnimLayout() {
        binding.viewAnim.visibility = View.INVISIBLE
    }

    /**
     * Stamps the time and asks the view model to vote; success or failure comes back through
     * voteStatus.
     */
    private fun sendVote(amount: Int) {
        val now = System.currentTimeMillis()
        if ((lastVoteTime == 0L || now - lastVoteTime <= 60000) && lastVoteTime != 0L) {

        }
        lastVoteTime = System.currentTimeMillis()

        viewModel.vote(novelId, amount)
    }

    /**
     * Options 0 to 2 compare the remaining stars with that option's amount, while option 3 asks
     * for the task center only at exactly zero remaining.
     */
    private fun updateSubmitText(index: Int) {
        when (index) {
            0 ->
                if ((myStarNum - viewModel.votedNum) < viewModel.voteConfigList.value!![0].amount!!) {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.go_to_task)
                } else {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.submit)
                }
            1 ->
                if ((myStarNum - viewModel.votedNum) < viewModel.voteConfigList.value!![1].amount!!) {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.go_to_task)
                } else {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.submit)
                }
            2 ->
                if ((myStarNum - viewModel.votedNum) < viewModel.voteConfigList.value!![2].amount!!) {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.go_to_task)
                } else {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.submit)
                }

            3 ->
                if ((myStarNum - viewModel.votedNum) == 0) {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.go_to_task)
                } else {
                    binding.btnSubmit.text = CommonUtil.getString(R.string.submit)
                }

        }
    }

    /**
     * The selected option gets the enabled background and the other three get the disabled one for
     * the current theme. An index outside 0..3 changes nothing.
     */
    private fun updateOptionBackgrounds() {

        when (selectedIndex) {
            0 -> {
                binding.viewOption1.setBackgroundResource(R.drawable.bg_vote_option_enable)
                if (lightMode) {
                    binding.viewOption2.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption3.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption4.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                } else {
                    binding.viewOption2.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption3.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption4.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                }
            }

            1 -> {
                binding.viewOption2.setBackgroundResource(R.drawable.bg_vote_option_enable)
                if (lightMode) {
                    binding.viewOption1.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption3.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption4.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                } else {
                    binding.viewOption1.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption3.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption4.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                }
            }

            2 -> {
                binding.viewOption3.setBackgroundResource(R.drawable.bg_vote_option_enable)
                if (lightMode) {
                    binding.viewOption1.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption2.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption4.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                } else {
                    binding.viewOption1.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption2.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption4.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                }
            }

            3 -> {
                binding.viewOption4.setBackgroundResource(R.drawable.bg_vote_option_enable)
                if (lightMode) {
                    binding.viewOption1.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption2.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                    binding.viewOption3.setBackgroundResource(R.drawable.bg_vote_option_disable_light)
                } else {
                    binding.viewOption1.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption2.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                    binding.viewOption3.setBackgroundResource(R.drawable.bg_vote_option_disable_dark)
                }
            }

        }
    }

    fun setSelectedIndex(index: Int) {
        // Re-selecting the same option and taps made before the config loads are ignored, so
        // updateSubmitText never reads a null list.
        if (selectedIndex == index || viewModel.voteConfigList.value == null) {
            return
        }
        selectedIndex = index
        updateSubmitText(index)
        updateOptionBackgrounds()
    }


    /**
     * Serves as the lazy initializer for viewModel; it resolves the activity-scoped VoteViewModel,
     * so the same instance outlives configuration changes.
     */
    class VoteViewModelInitializer(private val activity: VoteActivity) : () -> VoteViewModel {
        override fun invoke(): VoteViewModel {
            return ViewModelProviders.of(activity).get(VoteViewModel::class.java)
        }
    }

    /**
     * Shows the amounts of the three fixed options, then covers what the remaining stars cannot
     * pay for.
     */
    class VoteConfigObserver(private val activity: VoteActivity) : Observer<List<VoteConfigVo>> {
        override fun onChanged(value: List<VoteConfigVo>) {
            // Indexes 0 to 2 directly, so the list needs at least three entries.
            activity.binding.tvOptionAmount1.text = value[0].amount.toString()
            activity.binding.tvOptionAmount2.text = value[1].amount.toString()
            activity.binding.tvOptionAmount3.text = value[2].amount.toString()
            activity.updateCovers()
            // Uses the current selection, so the button matches the option already picked.
            activity.updateSubmitText(activity.selectedIndex)
        }
    }

    /**
     * The stars the book has received so far.
     */
    class StarNumObserver(private val activity: VoteActivity) : Observer<Int> {
        override fun onChanged(value: Int) {
            // Formatted the same way as the remaining-star count.
            activity.binding.tvSubtitle.text = InniNumberFormat.getFormatNumber(value.toDouble())
        }
    }

    /**
     * A vote that went through lowers the remaining stars and plays the title animation; the
     * animation layer is hidden again after animationDelay.
     */
    class VoteStatusObserver(private val activity: VoteActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // A failed vote only shows a toast, and the counts and covers stay as they were.
            if (!value) {
                Toaster.toast(CommonUtil.getString(R.string.send_failed))
                return
            }
            val viewModel = activity.viewModel
            // The remaining count is recomputed from votedNum as the view model holds it when this
            // observer runs.
            activity.binding.tvMyStarNum.text = InniNumberFormat.getFormatNumber(activity.myStarNum.toDouble() - viewModel.votedNum)
            activity.updateCovers()
            activity.updateSubmitText(activity.selectedIndex)
            activity.binding.viewAnim.visibility = View.VISIBLE
            activity.binding.tvTitle.startAnimation(activity.zoomOutAnimation)
            // The layer is hidden after animationDelay even if the zoom is still running, and
            // ZoomOutListener may hide it again at the end.
            activity.handler.sendEmptyMessageDelayed(activity.refreshMessage, activity.animationDelay)
        }
    }

}
