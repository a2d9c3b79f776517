/*
 * Shows the downloaded chapters of one novel, opens a chapter in the reader, and in edit mode lets
 * the user select and delete chapters. The novel id from the intent goes to the view model, which
 * loads the chapters. The observed list is handed to DownloadChapterAdapter, which reports
 * selection changes back through the listener methods here. Edit mode is switched on the adapter
 * and mirrored by swapping the edit controls for the select and delete bars, and a finished
 * deletion closes the screen.
 */
package com.zenrivo.blackpearl.ui.downloadmanager

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrivo.blackpearl.databinding.ActivityDownloadChapterBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class DownloadChapterActivity : BaseActivity(), DownloadChapterAdapter.DownloadChapterListener {

    private lateinit var binding: ActivityDownloadChapterBinding
    private lateinit var adapter: DownloadChapterAdapter

    override val viewModel: DownloadChapterViewModel by lazy {
        obtainViewModel(DownloadChapterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadChapterBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // A missing "novelId" extra falls back to 0.
        viewModel.setNovelId(intent.getLongExtra("novelId", 0))
        adapter = DownloadChapterAdapter()
        binding.rcvContent.adapter = adapter
        // Assigning chapters or toggling edit mode makes the adapter call onSelectAllChanged and
        // onTitleSelectAllChanged, which reach this activity only once the listener is set.
        adapter.setListener(this)
        viewModel.loadChapters()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getChapters().observe(this) {
            it?.let {
                // A copy of the list goes to the adapter, whose setter regroups it into pages. The
                // count shown is the full list size, so it includes chapters the adapter leaves
                // out for having no sort value.
                adapter.chapters = it.toList()
                binding.tvTotalInfo.text =
                    getString(R.string.tip_download_chapter_size, InniNumberFormat.getFormatNumber(it.size.toDouble()))
            }
        }
        // Any emission of the delete result closes the screen, so the list is not reloaded here
        // after a deletion.
        viewModel.getDeleteResult().observe(this, ::onFinishRequested)
    }

    private fun onFinishRequested(unit: Unit?) {
        finish()
    }

    /**
     * In edit mode, back only leaves edit mode and restores the edit controls; the screen closes
     * only on a back outside edit mode. onBackPressed repeats the same steps for the system back.
     */
    override fun back(view: View) {
        if (adapter.editMode) {
            adapter.editMode = false
            binding.imgEdit.visibility = View.VISIBLE
            findViewById<View>(R.id.edit_word).visibility = View.VISIBLE
            binding.viewSelect.visibility = View.GONE
            binding.viewDelete.visibility = View.GONE
        } else {
            super.back(view)
        }
    }

    fun delete(view: View) {
        // With nothing selected the button does nothing and no dialog is shown.
        if (adapter.hasAnySelected()) {
            ThemeChooseDialog(this, null,
                CommonUtil.getString(R.string.tip_delete_chapter),
                CommonUtil.getString(R.string.cancel),
                CommonUtil.getString(R.string.ok),
                false, 0,
                object : ThemeChooseDialog.ThemeListener {
                    override fun onThemeSelected(theme: Int) {
                        // Only the value 2 from the dialog starts the deletion; any other value
                        // leaves the chapters untouched.
                        if (theme == 2) {
                            viewModel.deleteChapters(adapter.getSelectedChapters())
                        }
                    }
                }).show()
        }
    }

    fun edit(view: View) {
        adapter.editMode = true
        binding.imgEdit.visibility = View.GONE
        findViewById<View>(R.id.edit_word).visibility = View.GONE
        binding.viewSelect.visibility = View.VISIBLE
        binding.viewDelete.visibility = View.VISIBLE
    }

    fun selectAll(view: View) {
        adapter.selectAll()
    }

    override fun onSelectAllChanged(selected: Boolean) {
        binding.viewSelectIcon.status = selected
    }

    override fun onTitleSelectAllChanged(selected: Boolean) {
        if (adapter.editMode) {
            // Outside edit mode the bin icon keeps its last state.
            binding.imgBin.status = selected
        }
    }

    override fun onBackPressed() {
        if (adapter.editMode) {
            adapter.editMode = false
            binding.imgEdit.visibility = View.VISIBLE
            findViewById<View>(R.id.edit_word).visibility = View.VISIBLE
            binding.viewSelect.visibility = View.GONE
            binding.viewDelete.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onChapterClick(bookId: Long, chapterId: Long) {
        val readSourceInfoVo = ReadSourceInfoVo()
        readSourceInfoVo.forward_source = "history_download"
        // The read source is passed to the reader through Constant rather than the intent, and is
        // stored before the reader is started.
        Constant.setReadSourceInfoVo(readSourceInfoVo)
        val intent = Intent(this@DownloadChapterActivity, XReadActivity::class.java)
        intent.putExtra("bookId", bookId)
        intent.putExtra("chapterId", chapterId)
        intent.putExtra(
            "pos",
            0L
        )
        // "pos" is always passed as 0L here.
        intent.putExtra("key_from", "value_download_chapter")
        startActivity(intent)
    }
}
