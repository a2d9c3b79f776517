/*
 * Lists the reader's history from the local database and lets the user clear all of it or
 * long-press to delete one entry. onCreate sets up the binding and the adapter. observeViewModel
 * then asks HistoryViewModel for shielded ids. When the ids arrive, it observes the database and
 * passes each emitted list to refreshList, with shielded entries removed when there are any. Two
 * RxBus subscriptions, held in busSubscriptions until onDestroy, handle other events. One deletes
 * an author's histories when a block event arrives. The other, posted by HistoryAdapter when an
 * item is tapped, stores this screen's "from" extra as the read source info.
 */
package com.zenrivo.blackpearl.ui.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.data.RxBlockEventBean
import com.zenrivo.blackpearl.data.RxHistoryEventBean
import com.zenrivo.blackpearl.databinding.ActivityHistoryBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.DeleteDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.model.ReadSourceInfoVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import io.reactivex.disposables.CompositeDisposable

class HistoryActivity : BaseActivity(), HistoryAdapter.OnItemLongClickListener {
    private lateinit var binding: ActivityHistoryBinding
    private lateinit var adapter: HistoryAdapter
    /**
     * Holds the "from" intent extra and stays null when the extra is absent. It is copied into
     * ReadSourceInfoVo.forward_source when a history event arrives.
     */
    private var fromSource: String? = null

    private val historyViewModel: HistoryViewModel by lazy {
        obtainViewModel(HistoryViewModel::class.java)
    }

    /**
     * Working copy that is refilled from every database emission and then filtered in place, so
     * that removeAt can drop shielded rows.
     */
    private val histories = mutableListOf<HistoryEntity>()

    private val busSubscriptions = CompositeDisposable()

    override fun observeViewModel() {
        super.observeViewModel()
        // Shielded ids are requested only when SPUtils.isVisitor returns false.
        if (!SPUtils.isVisitor(MyApplication.instance, true)) {
            viewModel.loadShieldHistories()
        }
        // The database list is shown only from inside this observer. Null or empty ids show the
        // list unfiltered, and any other value filters it first.
        viewModel.shieldIds.observe(this, Observer { ids ->
            if (ids!=null && ids.isNotEmpty()) {
                BPDatabase.getInstance().historyDao().observeOwnedHistory().observe(this,
                    Observer { list ->
                        if (list != null) {
                            // Clearing first stops rows from an earlier emission from piling up
                            // alongside the new list.
                            if(histories.isNotEmpty()) {
                                histories.clear()
                            }
                            histories.addAll(list)
                            // drop every history whose id is in the shielded ids
                            for (i in ids.size - 1 downTo 0) {
                                // Walks backwards so that removeAt never shifts an index still to
                                // be visited. For example, ids [5] against histories [5,7,5]
                                // removes index 2, keeps index 1 and removes index 0, which leaves
                                // [7].
                                for (j in histories.size - 1 downTo 0) {
                                    if (histories[j].id == ids[i]) {
                                        histories.removeAt(j)
                                    }
                                }
                            }
                            refreshList(histories)
                        }
                    })
            } else {
                BPDatabase.getInstance().historyDao().observeOwnedHistory().observe(this,
                    Observer { list -> showHistories(list) })
            }
        })
        val blockSubscription = RxBus.getDefault().toObservable(RxBlockEventBean::class.java)
            .subscribe { event ->
                if (event.block?.contains("block") == true) viewModel.removeAuthorHistories(event.authorName.toString())
            }
        busSubscriptions.add(blockSubscription)
        val historySubscription = RxBus.getDefault().toObservable(RxHistoryEventBean::class.java)
            .subscribe { event ->
                if (event.source?.contains("history") == true) {
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    var vo = ReadSourceInfoVo()
                    vo.forward_source = fromSource
                    Constant.setReadSourceInfoVo(vo)
                }
            }
        busSubscriptions.add(historySubscription)
    }

    override fun onDestroy() {
        // Disposes both bus subscriptions so that later events no longer reach this activity.
        busSubscriptions.clear()
        super.onDestroy()
    }
    private fun showHistories(list: List<HistoryEntity>?) {
        list?.let {
            refreshList(it)
        }
    }
    /**
     * Hides the clean button when the list is empty and shows it otherwise, then replaces the
     * adapter's items with the list.
     */
    private fun refreshList(list: List<HistoryEntity>) {
        if (list.isEmpty()) {
            binding.tvClean.visibility = View.GONE
        } else {
            binding.tvClean.visibility = View.VISIBLE
        }
        adapter.clearData()
        adapter.addData(list, false)
    }

    override val viewModel: HistoryViewModel get() {
        return historyViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets LiveData expressions in the layout update
        // automatically.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        if (intent.hasExtra("from")) {
            fromSource = intent.getStringExtra("from")
        }
        adapter = HistoryAdapter()
        with(binding.rcvContent) {
            // Inside with(binding.rcvContent), a plain adapter would mean RecyclerView.adapter, so
            // the activity's field has to be qualified.
            adapter = this@HistoryActivity.adapter
        }
        adapter.setListener(this)
    }

    fun clean(@Suppress("UNUSED_PARAMETER") view: View) {
        ThemeChooseDialog(this, title = CommonUtil.getString(R.string.history_delete_tip), subtitle = CommonUtil.getString(R.string.clean), buttonText = CommonUtil.getString(R.string.cancel), listener = object : ThemeChooseDialog.ThemeListener {
            override fun onThemeSelected(type: Int) {
                // Only a callback type of 1 clears the history; any other type does nothing.
                if (type == 1) viewModel.clearHistories()
            }

        }).show()
    }

    override fun onItemLongClick(history: HistoryEntity) {
        DeleteDialog(this).apply {
            setListener(object : DeleteDialog.DeleteDialogCallback {
                override fun onConfirm() {
                    // Deletion happens only on confirm, and it goes by the entity's id.
                    viewModel.removeHistory(history.id)
                }
            })
        }.show()
    }
}
