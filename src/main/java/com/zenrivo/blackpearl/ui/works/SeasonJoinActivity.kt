/*
 * Shows a screen for choosing a competition track for a work and submits that choice as a draft.
 * reloadState reads the intent extras and the cached configuration to fill up to three option
 * rows, preselect an option and lock the options for some competition types. Two flags,
 * isMaleSelected and isFemaleSelected, are shared with the nested click listeners, which change
 * them directly and redraw the two icons. next turns the flags into a code and, after the dialog
 * is confirmed, passes it to WorkHelper. reloadState runs once in onCreate and again on every
 * non-null value from chapterLiveData.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivitySeasonJoinBinding
import com.zenrivo.blackpearl.ui.author.WorkHelper
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

class SeasonJoinActivity : BaseActivity() {

    /**
     * The view model is created on first access, which happens in onCreate when the configuration
     * still has to be loaded.
     */
    override val viewModel: WorksChapterManageViewModel by lazy {
        ViewModelProviders.of(this).get(WorksChapterManageViewModel::class.java)
    }

    private lateinit var binding : ActivitySeasonJoinBinding

    private var isMaleSelected = false
    private var isFemaleSelected = false
    /**
     * Stays -1 until next runs; next sets 0 when neither flag is set, 1 for the man option and 2
     * for the innovation option.
     */
    private var isDefaultSelected = -1

    private var workId: Long? = null
    /**
     * Both values are set by reloadState from the extras and become -1 when an extra is missing.
     */
    private var ntwCompetitionType: Int ? = null

    private lateinit var workHelper: WorkHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeasonJoinBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        workHelper = WorkHelper(this)
        // reloadState runs right after this call without waiting for the load, so with no cached
        // configuration the title rows keep their layout visibility on this pass.
        if(AppConfig.configurationVo == null){
            viewModel.loadConfiguration()
        }
        reloadState()
        setClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.chapterLiveData.observe(this, ChapterObserver(this))
        viewModel.statusLiveData.observe(this, StatusObserver(this))
    }

    private fun setClickListeners() {
        // Each listener gets the activity so it can change its private flags: rlMan and
        // rlInnovation toggle, llNtw clears both, and llMan and llInnovation set one option
        // outright.
        binding?.apply {
            rlMan.setOnClickListener(FirstOptionClickListener(this@SeasonJoinActivity))

            rlInnovation.setOnClickListener(SecondOptionClickListener(this@SeasonJoinActivity))

            llNtw.setOnClickListener(ThirdOptionClickListener(this@SeasonJoinActivity))

            llMan.setOnClickListener(FourthOptionClickListener(this@SeasonJoinActivity))

            llInnovation.setOnClickListener(FifthOptionClickListener(this@SeasonJoinActivity))
        }
    }

    private fun reloadState() {
        // A screen opened by newCompetitionIntent has no workId (-1), and one opened by newIntent
        // has no ntwCompetitionType (-1).
        workId = intent.getLongExtra("workId", -1)
        ntwCompetitionType = intent.getIntExtra("ntwCompetitionType", -1)
        val ntwCompetitionVo = AppConfig.configurationVo?.ntwCompetitionVo
        if(null != ntwCompetitionVo) {
            // The list size decides which rows can appear: 3 fills rlNtw, rlMan and rlInnovation,
            // 2 fills the first two, 1 fills only rlNtw, and any other size fills none. A null or
            // empty title leaves its row as laid out, so titles ["A", ""] show rlNtw with "A" and
            // leave rlMan untouched.
            if (ntwCompetitionVo?.competitionVos?.size == 3) {
                ntwCompetitionVo?.competitionVos?.get(0)?.title?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.rlNtw.visibility = View.VISIBLE
                        binding.tvNtw.text = it
                    }
                }
                ntwCompetitionVo?.competitionVos?.get(1)?.title?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.rlMan.visibility = View.VISIBLE
                        binding.tvMan.text = it
                    }
                }
                ntwCompetitionVo?.competitionVos?.get(2)?.title?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.rlInnovation.visibility = View.VISIBLE
                        binding.tvInnovation.text = it
                    }
                }
            } else if (ntwCompetitionVo?.competitionVos?.size == 2) {
                ntwCompetitionVo?.competitionVos?.get(0)?.title?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.rlNtw.visibility = View.VISIBLE
                        binding.tvNtw.text = it
                    }
                }
                ntwCompetitionVo?.competitionVos?.get(1)?.title?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.rlMan.visibility = View.VISIBLE
                        binding.tvMan.text = it
                    }
                }
            } else if (ntwCompetitionVo?.competitionVos?.size == 1) {
                ntwCompetitionVo?.competitionVos?.get(0)?.title?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.rlNtw.visibility = View.VISIBLE
                        binding.tvNtw.text = it
                    }
                }
            }
        }
        // sexType 1 preselects the man option, anything else the innovation option
        if (workId != -1L) {
            // A missing extra reads as -1 and selects innovation. Because ChapterObserver can run
            // this method again, each rerun replaces the user's current choice with this
            // preselection.
            if(intent.getIntExtra("sexType", -1) == 1){
                isMaleSelected = true
                isFemaleSelected = false
                binding.ivMan.setBackgroundResource(R.mipmap.ic_season_select)
                binding.ivInnovation.setBackgroundResource(R.mipmap.ic_no_select)
            }else{
                isMaleSelected = false
                isFemaleSelected = true
                binding.ivMan.setBackgroundResource(R.mipmap.ic_no_select)
                binding.ivInnovation.setBackgroundResource(R.mipmap.ic_season_select)
            }
        }
        // competition types 1, 2 and 4 lock the options and hide the confirm button
        if (ntwCompetitionType == 1 || ntwCompetitionType == 2 || ntwCompetitionType == 4) {
            // Only the rl rows are disabled, and the flags stay as they were; only the icons and
            // the text colour change.
            binding.tvConfirm.visibility = View.GONE
            binding.rlMan.isEnabled = false
            binding.rlInnovation.isEnabled = false

            if (ntwCompetitionType == 1) {
                binding.ivMan.setBackgroundResource(R.mipmap.ic_select_default)
                binding.ivInnovation.setBackgroundResource(R.mipmap.ic_no_select)
                binding.tvMan.setTextColor(CommonUtil.getColor(R.color.color_adadad))
            } else if (ntwCompetitionType == 2) {
                binding.tvInnovation.setTextColor(CommonUtil.getColor(R.color.color_adadad))
                binding.ivInnovation.setBackgroundResource(R.mipmap.ic_select_default)
                binding.ivMan.setBackgroundResource(R.mipmap.ic_no_select)
            } else if (ntwCompetitionType == 4) {
                binding.ivInnovation.setBackgroundResource(R.mipmap.ic_no_select)
                binding.ivMan.setBackgroundResource(R.mipmap.ic_no_select)
            }
        }
    }

    public fun next(view: View) {
        // For example, after the man option is tapped once, only isMaleSelected is true, so the
        // code is 1.
        if (!isMaleSelected && !isFemaleSelected) {
            isDefaultSelected = 0
        } else if (isMaleSelected && !isFemaleSelected) {
            isDefaultSelected = 1
        } else if (!isMaleSelected && isFemaleSelected) {
            isDefaultSelected = 2
        }
        SeasonJoinDialog(this, object:NextClickCallback{
            override fun onNextClick() {
                // The draft is sent only after the dialog's confirm; workId is passed as read and
                // can be -1 when the screen came from newCompetitionIntent.
                workHelper.nonAdultWorkDraft(workId, isDefaultSelected)
            }
        }).show()
    }

    /**
     * Draws the innovation icon, which shows isFemaleSelected.
     */
    fun setFirstOptionIcon(selected: Boolean) {
        if (selected) {
            binding.ivInnovation.setBackgroundResource(R.mipmap.ic_season_select)
        } else {
            binding.ivInnovation.setBackgroundResource(R.mipmap.ic_no_select)
        }
    }

    /**
     * Draws the man icon, which shows isMaleSelected.
     */
    fun setSecondOptionIcon(selected: Boolean) {
        if (selected) {
            binding.ivMan.setBackgroundResource(R.mipmap.ic_season_select)
        } else {
            binding.ivMan.setBackgroundResource(R.mipmap.ic_no_select)
        }
    }

    /**
     * Toggles the man flag. Turning it on clears the innovation flag, so both are never true together.
     */
    class FirstOptionClickListener(private val activity: SeasonJoinActivity) : View.OnClickListener {
        /**
         * Two taps flip the flag false, then true, then false again, which leaves both flags
         * false, so next would send 0.
         */
        override fun onClick(v: View) {
            activity.isMaleSelected = !activity.isMaleSelected
            if (activity.isMaleSelected) activity.isFemaleSelected = false
            activity.setSecondOptionIcon(activity.isMaleSelected)
            activity.setFirstOptionIcon(activity.isFemaleSelected)
        }
    }

    /**
     * Works like the man toggle, mirrored: from no selection, one tap sets isFemaleSelected, shows
     * ivInnovation as selected and clears ivMan.
     */
    class SecondOptionClickListener(private val activity: SeasonJoinActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.isFemaleSelected = !activity.isFemaleSelected
            if (activity.isFemaleSelected) activity.isMaleSelected = false
            activity.setFirstOptionIcon(activity.isFemaleSelected)
            activity.setSecondOptionIcon(activity.isMaleSelected)
        }
    }

    /**
     * Clears both options, so a following next sends 0.
     */
    class ThirdOptionClickListener(private val activity: SeasonJoinActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.isMaleSelected = false
            activity.isFemaleSelected = false
            activity.setFirstOptionIcon(false)
            activity.setSecondOptionIcon(false)
        }
    }

    /**
     * Unlike the rlMan toggle, this always selects the man option, so repeated taps keep it
     * selected.
     */
    class FourthOptionClickListener(private val activity: SeasonJoinActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.isMaleSelected = true
            activity.isFemaleSelected = false
            activity.setSecondOptionIcon(true)
            activity.setFirstOptionIcon(false)
        }
    }

    /**
     * Always selects the innovation option and clears the man option.
     */
    class FifthOptionClickListener(private val activity: SeasonJoinActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.isFemaleSelected = true
            activity.isMaleSelected = false
            activity.setFirstOptionIcon(true)
            activity.setSecondOptionIcon(false)
        }
    }

    class ChapterObserver(private val activity: SeasonJoinActivity) : Observer<Any?> {
        /**
         * A null value is ignored. Any other value rereads the extras and the configuration, which
         * shows rows for newly loaded titles.
         */
        override fun onChanged(result: Any?) {
            result ?: return
            activity.reloadState()
        }
    }

    class StatusObserver(private val activity: SeasonJoinActivity) : Observer<Status?> {
        /**
         * Null is ignored, LOADING shows the loading indicator, and any other status dismisses it.
         */
        override fun onChanged(status: Status?) {
            status ?: return
            if (status === Status.LOADING) {
                activity.showLoading()
            } else {
                activity.dismissLoading()
            }
        }
    }

    companion object {
        /**
         * Without ntwCompetitionType the type reads -1, so the options stay enabled and the
         * confirm button keeps its layout visibility.
         */
        fun newIntent(ctx: Context, workId: Long?, sexType: Int?): Intent {
            val intent = Intent(ctx, SeasonJoinActivity::class.java)
            intent.putExtra("workId", workId)
            intent.putExtra("sexType", sexType)
            return intent
        }

        fun newCompetitionIntent(ctx: Context, ntwCompetitionType: Int?): Intent {
            // Without workId the id reads -1, so reloadState skips the sexType preselection.
            val intent = Intent(ctx, SeasonJoinActivity::class.java)
            intent.putExtra("ntwCompetitionType", ntwCompetitionType)
            return intent
        }
    }
}
