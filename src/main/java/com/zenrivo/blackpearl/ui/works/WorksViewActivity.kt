/*
 * Shows one chapter of a work read-only, identified by the workId and chapterId intent extras.
 * onCreate and retry both reset the screen to the content view before asking the view model to
 * load. WorksViewDataObserver then switches between the failure view and the filled content as
 * chapterData changes.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityWorksViewBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.novelme.author.api.vo.ArticleChapterDetailVo

class WorksViewActivity : BaseActivity() {
    companion object WorksViewIntentFactory {
        fun createIntent(ctx: Context, workId: Long, chapterId: Long): Intent {
            val intent = Intent(ctx, WorksViewActivity::class.java)
            intent.putExtra("workId", workId)
            intent.putExtra("chapterId", chapterId)
            return intent
        }
    }

    override val viewModel: WorksViewModel by lazy {
        ViewModelProviders.of(this).get(WorksViewModel::class.java)
    }
    private lateinit var binding: ActivityWorksViewBinding
    private var workId: Long = -1L
    private var chapterId: Long = 1L
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksViewBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        workId = intent.getLongExtra("workId", -1)
        // A missing extra gives -1 here, replacing the field's initial value.
        chapterId = intent.getLongExtra("chapterId", -1)

        // The save icon and submit view are hidden on this read-only screen.
        binding.viewFailedAndRetry.visibility = View.GONE
        binding.ivSave.visibility = View.GONE
        binding.vSubmit.visibility = View.GONE
        binding.nsvContent.visibility = View.VISIBLE

        viewModel.loadChapter(workId, chapterId)

    }

    fun retry(view: View) {
        binding.viewFailedAndRetry.visibility = View.GONE
        binding.nsvContent.visibility = View.VISIBLE

        viewModel.loadChapter(workId, chapterId)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.chapterData.observe(this, WorksViewDataObserver(this))

    }


    /**
     * A chapter that could not be loaded turns the screen to its failure view, from which retry
     * reloads it.
     */
    class WorksViewDataObserver(private val activity: WorksViewActivity) : Observer<ArticleChapterDetailVo?> {
        /**
         * null marks a failed load. Otherwise the title prefers draftName and falls back to name.
         * The body text comes from the view model's content rather than from the received value,
         * so content must be set before chapterData is posted.
         */
        override fun onChanged(value: ArticleChapterDetailVo?) {
            if (value == null) {
                activity.binding.nsvContent.visibility = View.GONE
                activity.binding.viewFailedAndRetry.visibility = View.VISIBLE
            } else {
                activity.binding.tvChapterTitle.text = value.draftName ?: value.name
                activity.binding.tvChapterContent.text = activity.viewModel.content
                activity.binding.viewFailedAndRetry.visibility = View.GONE
                activity.binding.nsvContent.visibility = View.VISIBLE
            }
        }
    }
}
