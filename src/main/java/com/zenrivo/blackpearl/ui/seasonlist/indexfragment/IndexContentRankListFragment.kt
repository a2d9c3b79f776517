/*
 * Shows one rank list, described by a RankNewVo passed in the arguments, in a pull-to-refresh
 * RecyclerView whose rows come from SeasonViewModel.rankList. onCreateView reads the arguments,
 * builds the adapter and listeners, and requests data only when the view model holds no list yet.
 * Observers then render the list with an extra trailing "more" row, show or hide the description,
 * and restyle the two child-rank tabs while saving a "LeftStar" label in the "StarList"
 * preferences. A tap on a row records source and tracking info and opens book detail, and a tap on
 * the "more" row posts an RxBus event instead. The binding receives this fragment, so the public
 * methods can be called from the layout.
 */
package com.zenrivo.blackpearl.ui.seasonlist.indexfragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.FragmentIndexRankListBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RankNewVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.seasonlist.SeasonViewModel
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.dialog.RankHintDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class IndexContentRankListFragment : BaseFragment() {

    private lateinit var binding: FragmentIndexRankListBinding

    override val viewModel: SeasonViewModel by lazy { obtainViewModel(SeasonViewModel::class.java) }

    private lateinit var data: RankNewVo
    /**
     * Kept as text and parsed with toInt in loadRankData, so a value that is not a number fails
     * there when isMain is not true.
     */
    private var position: String = "0"
    private var rankType: String = "0"
    private var gender: String? = null

    private lateinit var adapter: IndexRankMainAdapter
    /**
     * Nullable because the argument lookup is null-safe; every check uses == true, so null acts
     * like false.
     */
    private var isMain: Boolean? = false
    /**
     * One instance shared by every click; each click overwrites its fields, but tab_bar2 is only
     * set when tabTitle is non-empty.
     */
    private val otherInfo = OtherInfoVo()
    private var tabTitle: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws when the "data" argument is absent or of another type, so the fragment
        // needs it.
        data = arguments?.getSerializable("data") as RankNewVo
        // A missing position or rank yields the text "null" rather than null; a missing gender
        // leaves gender null.
        position = arguments?.getString("position").toString()
        rankType = arguments?.getString("rank").toString()
        gender = arguments?.getString("gender")
        // Gives null rather than false when there are no arguments at all.
        isMain = arguments?.getBoolean("is_main")

        binding = FragmentIndexRankListBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.fragment = this@IndexContentRankListFragment

        val emptyView = LayoutInflater.from(context).let {
            return@let it.inflate(R.layout.layout_empty, null)
        }
        // Both showDataType and id must be non-null, otherwise the !! operators throw while the
        // view is being created.
        adapter = data.showDataType?.let {
            IndexRankMainAdapter(
                it,
                data.id!!
            )
        }!!
        binding.recyclerList.adapter = adapter
        adapter.setEmptyView(emptyView)
        // Must run after the binding exists because it touches footerLayout and tabText5.
        updateHeaderVisibility()

        initListener()

        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // 只在需要时加载数据
        loadDataIfNeeded()
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The spinner stops even on a null result. Ten results become eleven rows, with the isMore
        // row at index 10, which matches position == list.size in the click listener.
        viewModel.rankList.observe(this) { result ->
            binding.refreshLayout.isRefreshing = false
            if (result != null) {
                val newList = ArrayList<CommonRankVo?>().apply {
                    addAll(result)
                    add(CommonRankVo().apply {
                        isMore = true
                    })
                }
                adapter.setNewData(newList)
                if (isMain == true) {
                    binding.tabText5.text = data.rankTitle
                }
            }
        }
        // 观察描述并切换可见性
        viewModel.innerDescription.observe(this) { desc ->
            if (desc == null) {
                binding.tabText1.visibility = View.GONE
            } else {
                binding.tabText1.visibility = View.VISIBLE
                binding.tabText1.text = desc
            }
        }

        // Matches only the first two childRank entries, so childRank must be non-null and hold
        // them. Any other selection leaves the tabs and preferences unchanged.
        viewModel.selectedChildRank.observe(this) {
            val selected = viewModel.selectedChildRank.value
            if (selected == data.childRank!![0]) {
                val prefs =
                    requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("LeftStar", "Bulanan")
                editor.apply()
                binding.divider1.visibility = View.VISIBLE
                binding.divider2.visibility = View.GONE
                binding.tabText3.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                binding.tabText4.setTextColor(CommonUtil.getColor(R.color.dark_gray))
                binding.tabText3.paint.isFakeBoldText = true
                binding.tabText4.paint.isFakeBoldText = false
            } else if (selected == data.childRank!![1]) {
                val prefs =
                    requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("LeftStar", "Seasonal")
                editor.apply()
                binding.divider1.visibility = View.GONE
                binding.divider2.visibility = View.VISIBLE
                binding.tabText4.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                binding.tabText3.setTextColor(CommonUtil.getColor(R.color.dark_gray))
                binding.tabText3.paint.isFakeBoldText = false
                binding.tabText4.paint.isFakeBoldText = true
            }
        }
    }

    private fun initListener() {
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 is the idle scroll state, so exposure restarts when scrolling settles and
                // stops while the list is dragged or flung.
                if (newState == 0) {
                    RxBus.getDefault().post("startExposure")
                } else {
                    RxBus.getDefault().post("stopExposure")
                }
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            RxBus.getDefault().post("removeCallback")
            val list = viewModel.rankList.value
            // When the list is null the code takes the detail branch, and the bookId extra is then
            // null.
            if (list != null && position == list.size) {
                RxBus.getDefault().post("gotoSeanList")
            } else {

                val sourceInfo = SourceInfoVo().apply {
                    forward_source = "rank"
                    operate_position_ID = data.id.toString()
                    exposure_operate_position = data.name
                }
                Constant.setSourceInfoVo(sourceInfo)

                otherInfo.exposure_content = "rank"
                otherInfo.content_details = data.name
                otherInfo.content_ID = data.id.toString()
                otherInfo.tab_bar1 = "rank_page"
                if (!TextUtils.isEmpty(tabTitle)) {
                    otherInfo.tab_bar2 = tabTitle
                }
                // One-based for tracking: the row at position 0 is sorted as 1.
                otherInfo.operate_position_sort = position + 1
                Constant.setOtherInfoVo(otherInfo)
                // A failure in tracking is caught so that navigation still happens.
                try {
                    EventTracker.getInstance().trackEvent(
                        "otherExposureClick"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val intent = Intent(context, BookDetailActivity::class.java)
                intent.putExtra("key_from", "value_star_rank")
                // The id is read from the view model's list, not from the adapter's copy that
                // holds the extra row.
                intent.putExtra("bookId", viewModel.rankList.value?.get(position)?.novelId)

                // Tambahkan flag FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(intent)
            }
        }
    }

    private fun updateHeaderVisibility() {
        // Cleared here; the rankList observer fills it with rankTitle only for the main fragment.
        binding.tabText5.text = ""
        if (isMain == true) {
            binding.footerLayout.visibility = View.VISIBLE
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    private fun onRefresh() {
        // With the empty layout hidden, the label resets to "Bulanan". With it shown, it becomes
        // "Seasonal" only if the second child rank is selected, and otherwise it is left
        // unchanged.
        if (binding.emptyLayout.visibility == View.GONE) {
            val prefs =
                requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("LeftStar", "Bulanan")
            editor.apply()
        } else {
            if (viewModel.selectedChildRank.value == data.childRank!![1]) {
                val prefs =
                    requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("LeftStar", "Seasonal")
                editor.apply()
            }
        }
        if (data.id == null) {
            // No request is made without an id, so the spinner is stopped here.
            binding.refreshLayout.isRefreshing = false
        } else {
            // Both branches make the same call, so the selected parameter does not change the
            // refresh.
            if (viewModel.selectedParam.value == null) {
                loadRankData()
            } else {
                // 直接加载排行榜
                loadRankData()
            }
        }
    }

    fun openSecondRank() {
        val intent = Intent(requireContext(), IndexRankSecondActivity::class.java)
        intent.putExtra("data", data)
        intent.putExtra("gender", gender)
        startActivity(intent)
    }

    fun showDescriptionDialog() {
        if (!TextUtils.isEmpty(data.description)) {
            // Only shown when a description exists. The window is placed at the top, offset 400
            // pixels down.
            val alertDialog: Dialog = RankHintDialog(requireContext(), data.description)
            val window = alertDialog.window!!
            val params = window.attributes
            params.y = 400
            window.attributes = params
            alertDialog.show()
            window.setGravity(Gravity.TOP)
        }
    }

    fun selectTab(index: Int) {
        // 只有当选中的标签页不同时才更新
        if (data.childRank!![index] != viewModel.selectedChildRank.value) {
            viewModel.selectedChildRank.value = data.childRank!![index]
            // 如果有参数，则加载排行榜
            if (data.param!!.getValue(viewModel.selectedChildRank.value!!).isNotEmpty()) {
                viewModel.selectedParam.value =
                    data.param!!.getValue(viewModel.selectedChildRank.value!!)[0]
                // Only the first parameter's key is sent.
                viewModel.loadHeatRank(
                    data.id!!, viewModel.selectedParam.value!!.key
                )
            }
        }
    }

    fun loadDataIfNeeded() {
        // 只有在没有数据时才请求
        if (viewModel.rankList.value == null) {
            loadRankData()
        }
    }

    fun loadRankData() {
        if (isMain == true) {
            // The main list always uses index 0. The others use their parsed position, so "2"
            // selects index 2.
            viewModel.selectRankByIndex(data, gender, 0)
        } else {
            viewModel.selectRankByIndex(data, gender, position.toInt())
        }
    }

    override fun getPageName(): String {
        return "RankFragment"
    }
}
