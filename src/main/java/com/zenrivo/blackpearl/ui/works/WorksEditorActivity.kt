/*
 * Edits one chapter of a work: it loads the title and body, auto-saves while typing when enabled,
 * and saves a draft or publishes on request. The intent's workId and chapterId pick the chapter,
 * and a chapterId of -1 is treated as a new chapter. Detail, save, draft and error results arrive
 * through LiveData on the view model. viewModel.needFinish decides whether a save or draft result
 * closes the screen, and the auto-save runnable clears it so background saves leave the editor
 * open. The main-looper handler carries the auto-save and keyboard runnables, and onDestroy
 * empties and drops it.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenrivo.blackpearl.databinding.ActivityWorksEditorBinding
import com.zenrivo.blackpearl.reader.settings.ReadingSettings as ReadSettings
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ConfirmDialog
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

class WorksEditorActivity : BaseActivity() {
    private lateinit var binding: ActivityWorksEditorBinding
    /**
     * Starts false, so text changes do nothing until setAutoSaveEnabled(true) is called.
     */
    private var autoSaveEnabled = false
    override val viewModel: WorksEditorModel by lazy {
        ViewModelProvider(this).get(WorksEditorModel::class.java)
    }
    private var workId: Long = -1
    private var chapterId: Long = -1
    private var isDirty: Boolean = false
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper two seconds after an edit. Clearing needFinish stops the save
     * observer from finishing the activity after an auto-save.
     */
    private var autoSaveRunnable = Runnable {
        viewModel.setModified(true)
        viewModel.setLastEditTime(System.currentTimeMillis())
        viewModel.needFinish = false
        viewModel.saveChapter(workId, binding.tvChapterTitle.text.toString(), binding.tvChapterContent.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksEditorBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        workId = intent.getLongExtra("workId", -1)
        chapterId = intent.getLongExtra("chapterId", -1)
        binding.viewFailedAndRetry.visibility = View.GONE
        binding.ivSave.visibility = View.GONE
        binding.vSubmit.visibility = View.GONE
        binding.nsvContent.visibility = View.VISIBLE
        binding.tvChapterTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both fields route into the activity's onTextChanged, which ignores the text and
                // only schedules an auto-save.
                this@WorksEditorActivity.onTextChanged(null)
            }

        })

        binding.tvChapterContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@WorksEditorActivity.onTextChanged(null)
            }

        })

        viewModel.loadChapter()
    }

    override fun onDestroy() {
        // Drops any pending auto-save and keyboard runnables before the views go away. With
        // handler set to null, later handler?. calls do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    fun setDirty(dirty: Boolean) {
        this.isDirty = dirty
    }

    fun isDirty(): Boolean {
        return isDirty
    }

    fun getHandler(): Handler? {
        return handler
    }

    fun saveToDraft(view: View) {
        saveDraft()
    }

    fun retry(view: View) {
        binding.viewFailedAndRetry.visibility = View.GONE
        binding.nsvContent.visibility = View.VISIBLE
        // Clearing the detail first lets the error observer show the retry view again if this
        // reload also fails.
        viewModel.setChapterDetail(null)
        viewModel.setModified(false)
        viewModel.loadChapter()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getDetailLiveData().observe(this, Observer {
            binding.tvChapterTitle.setText(it.title)
            binding.tvChapterContent.setText(it.content)
            if (TextUtils.isEmpty(it.title)) {
                binding.tvChapterTitle.requestFocus()
            }
            binding.nsvContent.visibility = View.VISIBLE
            // Only a new chapter gets the keyboard, which opens for the title field 100 ms later
            // through the handler.
            if (chapterId == -1L) {
                handler?.postDelayed(Runnable {
                    showKeyboard(binding.tvChapterTitle)
                }, 100)
            }
            binding.vSubmit.visibility = View.VISIBLE
        })
        // Only a new chapter, where chapterId is -1, puts the saved id into the result. An edited
        // chapter returns RESULT_OK alone.
        viewModel.getSaveLiveData().observe(this, Observer { id ->
            ReadSettings.getInstance().setLastReadContent("")
            if (viewModel.needFinish) {
                if (chapterId == -1L) {
                    setResult(RESULT_OK, Intent().putExtra("chapterId", id))
                    Toaster.toast(getString(R.string.chapter_publish_success))
                } else {
                    setResult(RESULT_OK)
                    Toaster.toast(getString(R.string.chapter_update_success))
                }
                finish()
            }
        })
        viewModel.getDraftLiveData().observe(this, Observer {
            ReadSettings.getInstance().setLastReadContent("")
            if (viewModel.needFinish) {
                finish()
            }
        })
        viewModel.getErrorLiveData().observe(this, Observer {
            // Errors that come after a detail has loaded leave the editor visible, so the typed
            // text stays on screen.
            if (viewModel.getChapterDetail() == null) {
                binding.nsvContent.visibility = View.GONE
                binding.viewFailedAndRetry.visibility = View.VISIBLE
            }
        })
    }

    private fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun onTextChanged(editable: Editable?) {
        if (!autoSaveEnabled) {
            return
        }
        viewModel.setModified(true)
        viewModel.setLastEditTime(System.currentTimeMillis())
        // Each change posts the runnable 2000 ms ahead without removing earlier posts, so each
        // keystroke queues its own save.
        handler?.postDelayed(autoSaveRunnable, (2 * 1000).toLong())

    }


    companion object EditorIntentBuilder {
        /**
         * No extras are set, so onCreate reads -1 for both ids and the screen treats the chapter
         * as new.
         */
        fun createNewIntent(ctx: Context): Intent {
            return Intent(ctx, WorksEditorActivity::class.java)
        }

        fun createIntent(ctx: Context, workId: Long): Intent {
            val i = Intent(ctx, WorksEditorActivity::class.java)
            i.putExtra("workId", workId)
            return i
        }

        fun createIntent(ctx: Context, workId: Long, chapterId: Long): Intent {
            val i = Intent(ctx, WorksEditorActivity::class.java)
            i.putExtra("workId", workId)
            i.putExtra("chapterId", chapterId)
            return i
        }
    }

    fun setAutoSaveEnabled(enabled: Boolean) {
        autoSaveEnabled = enabled
    }

    override fun onBackPressed() {
        exitEditor()
    }

    override fun back(view: View) {
        exitEditor()
    }

    fun exitEditor() {
        // A chapter with draftState 1, or with status 3 or 4, closes at once without the
        // unsaved-data prompt.
        if (viewModel.getChapterDetail()?.draftState == 1 ||
            viewModel.getChapterDetail()?.status == 3 ||
            viewModel.getChapterDetail()?.status == 4
        ) {
            ReadSettings.getInstance().setLastReadContent("")
            finish()
            return
        }
        // When there is unsaved data, the dialog's cancel leaves without saving and its confirm
        // goes through saveDraft. If the title or body is empty, saveDraft only shows a toast and
        // the editor stays open.
        if (viewModel.hasUnsavedData()) {
            ConfirmDialog(
                this, CommonUtil.getString(R.string.exit_editor_tip),
                CommonUtil.getString(R.string.exit_editor_title), callback = object :
                    ConfirmDialog.ConfirmCallback {
                    override fun cancel() {
                        finish()

                    }

                    override fun confirm() {
                        saveDraft()
                    }

                }
            ).show()
        } else {
            finish()
        }
    }

    fun saveDraft() {
        val title = binding.tvChapterTitle.text.toString()
        val content = binding.tvChapterContent.text.toString()
        if (TextUtils.isEmpty(title)) {
            Toaster.toast(CommonUtil.getString(R.string.chapter_title_not_empty))
            return
        }
        if (TextUtils.isEmpty(content)) {
            Toaster.toast(CommonUtil.getString(R.string.chapter_content_not_empty))
            return
        }
        viewModel.saveDraft(workId, title, content)
    }

    fun publishChapter(view: View) {
        val title = binding.tvChapterTitle.text.toString()
        val content = binding.tvChapterContent.text.toString()
        // The word limits come from the remote configuration when it is loaded, and otherwise
        // default to 4000 and 1000.
        val max = AppConfig.configurationVo?.let { it.maxWordCount!! } ?: 4000L
        val min = AppConfig.configurationVo?.let { it.minWordCount!! } ?: 1000L
        if (TextUtils.isEmpty(title)) {
            Toaster.toast(CommonUtil.getString(R.string.chapter_title_not_empty))
            return
        }
        if (TextUtils.isEmpty(content)) {
            Toaster.toast(CommonUtil.getString(R.string.chapter_content_not_empty))
            return
        }
        // Example with the default limits: a body counting 999 is too short, counts from 1000
        // through 4000 pass, and 4001 is too long.
        val contentWordCount = countWords(content)
        if (contentWordCount < min) {
            Toaster.toast(
                String.format(
                    CommonUtil.getString(R.string.chapter_content_too_short), min
                )
            )
            return
        }
        if (contentWordCount > max) {
            Toaster.toast(
                String.format(
                    CommonUtil.getString(R.string.chapter_content_too_long), max
                )
            )
            return
        }
        ConfirmDialog(this, CommonUtil.getString(R.string.works_pushlish_chapter_confirm),
            CommonUtil.getString(R.string.title_dialog_alert_chapter_publish),
            callback = object : ConfirmDialog.ConfirmCallback {
                override fun cancel() {
                }

                override fun confirm() {
                    // title and content hold the text read when the button was pressed, not when
                    // the dialog is confirmed.
                    viewModel.publish(workId, title, content)
                }
            }).show()
    }

    // Each run of single-byte characters counts as one word, every other character as one
    fun countWords(source: String): Int {
        // Example: "ab c" becomes ab, marker, c. Each single-byte run then turns into *, giving *,
        // marker, *. Dropping the marker leaves ** and a count of 2.
        var result = source
        // Whitespace is swapped for a marker character outside the single-byte range. The run
        // pattern does not match the marker, so it splits runs, and it is removed at the end
        // without being counted.
        result = result.replace("\\s".toRegex(), "\u9f98")
        result = result.replace("\\n", "\u9f98")
        result = result.replace("\\r", "\u9f98")
        result = result.replace("[\\x00-\\xff]+".toRegex(), "*")
        result = result.replace("\u9f98".toRegex(), "")
        return result.length
    }
}
