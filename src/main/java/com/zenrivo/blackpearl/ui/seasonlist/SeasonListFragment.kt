/*
 * Shows one ranking as a list of books inside a tab. The ranking is a RankVo passed in the
 * fragment arguments. onCreateView reads the arguments, builds the header rows through
 * updateChildRankViews and registers the listeners. The view model's LiveData fields (rankList,
 * selectedChildRank, selectedParam, innerDescription) then drive the list, tab styling and option
 * label through observeViewModel. Tab taps, option picks, the checkbox and pull-to-refresh all
 * write selectedChildRank or selectedParam and call loadHeatRank with the ranking id. Several
 * paths also record which child tab is active under "LeftStar" in the "StarList" preferences.
 */
package com.zenrivo.blackpearl.ui.seasonlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.FragmentSeasonListBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.TopSelectMenuDialog
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.dialog.RankHintDialog
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.query.RankParamQuery
import com.zenrivo.novel.server.api.vo.RankVo
import com.lovenovel.read.R

class SeasonListFragment : BaseFragment() {
    override val viewModel: SeasonViewModel by lazy { obtainViewModel(SeasonViewModel::class.java) }
    private lateinit var binding: FragmentSeasonListBinding
    private lateinit var adapter: SeasonRightAdapter
    /**
     * Holds the ranking shown here; childRank lists the tab names and param maps each tab name, or
     * RankVo.DEFAULT_CHILD, to its selectable query options.
     */
    private lateinit var data: RankVo
    private var position: String = ""
    private var rankType: String = "0"
    private var tabTitle: String? = null
    /**
     * Nullable because it is read with arguments?.getBoolean; only showDescriptionDialog checks it
     * against true.
     */
    private var isNew: Boolean? = false
    /**
     * Kept for the fragment's lifetime, so each item click overwrites the same instance before
     * handing it to Constant.setOtherInfoVo.
     */
    private val otherInfo = OtherInfoVo()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A serializable RankVo under "data" is required; a missing value makes this non-null cast
        // throw.
        data = arguments?.getSerializable("data") as RankVo
        // toString on a missing argument yields the text "null", which matches neither "0" nor "2"
        // in updateChildRankViews.
        position = arguments?.getString("position").toString()
        rankType = arguments?.getString("rank").toString()
        // For the same reason tabTitle is never null after this line, so the isEmpty check in the
        // click listener only filters an empty title.
        tabTitle = arguments?.getString("tabTitle").toString()
        isNew = arguments?.getBoolean("is_new")
        binding = FragmentSeasonListBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.seasonListFragment = this
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        // The adapter needs showDataType and id, and the !! makes both mandatory fields of the
        // ranking.
        adapter = SeasonRightAdapter(data.showDataType!!, data.id!!)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(emptyView)
        // Runs after the binding and adapter exist, because it writes binding views and
        // initListeners attaches listeners to the adapter.
        updateChildRankViews()
        initListeners()
        // Before reloading, the refresh records "Bulanan" when the tab row is hidden, or
        // "Seasonal" when the second child tab is selected. With the first tab selected the stored
        // value is left as the selectedChildRank observer wrote it.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if(binding.linearLayout3.visibility==View.GONE){
                requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE).edit { putString("LeftStar", "Bulanan") }
            }else{
                if(viewModel.selectedChildRank.value ==data.childRank!![1]){
                    requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE).edit { putString("LeftStar", "Seasonal") }
                }
            }
            if (data.id == null) {
                binding.swipeRefreshLayout.isRefreshing = false
            } else {
                // With no option chosen yet, the ranking is reloaded without a query key.
                if (viewModel.selectedParam.value == null) {
                    viewModel.loadHeatRank(data.id!!)
                } else {
                    viewModel.loadHeatRank(data.id!!, viewModel.selectedParam.value!!.key)
                }
            }
        }
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every delivery ends the refresh spinner, and a null list is swapped for an empty one so
        // the adapter's empty view appears.
        viewModel.rankList.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (null == it) {
                adapter.setNewData(ArrayList())
            } else {
                adapter.setNewData(it)
            }
        }
        viewModel.innerDescription.observe(this) {
            if (null == it) {
                binding.regularTextView3.visibility = View.GONE
            } else {
                binding.regularTextView3.visibility = View.VISIBLE
                binding.regularTextView3.text = it
            }
        }
        // Writes the preference and swaps indicator, colour and bold styling between the two tab
        // labels. A value matching neither of the first two child ranks, such as null, changes
        // nothing.
        viewModel.selectedChildRank.observe(this) {
            if (viewModel.selectedChildRank.value ==data.childRank!![0]) {
                requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE).edit { putString("LeftStar", "Bulanan") }
                binding.firstTabIndicator.visibility = View.VISIBLE
                binding.secondTabIndicator.visibility = View.GONE
                binding.regularTextView5.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                binding.regularTextView6.setTextColor(CommonUtil.getColor(R.color.dark_gray))
                binding.regularTextView5.paint.isFakeBoldText = true
                binding.regularTextView6.paint.isFakeBoldText = false
            } else if (viewModel.selectedChildRank.value ==data.childRank!![1]) {
                requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE).edit { putString("LeftStar", "Seasonal") }
                binding.firstTabIndicator.visibility = View.GONE
                binding.secondTabIndicator.visibility = View.VISIBLE
                binding.regularTextView6.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                binding.regularTextView5.setTextColor(CommonUtil.getColor(R.color.dark_gray))
                binding.regularTextView5.paint.isFakeBoldText = false
                binding.regularTextView6.paint.isFakeBoldText = true
            }
        }
        // A null option is ignored, so the label keeps its previous text.
        viewModel.selectedParam.observe(this) {
            if (null != it) {
                binding.regularTextView4.text = it.value
            }
        }
    }


    private fun updateChildRankViews() {
        // Announces this tab on the bus only when its position equals the rank argument and that
        // value is "0" or "2". For example, position "2" with rank "2" posts "position=2".
        if (position == rankType&&rankType=="0") {
            RxBus.getDefault().post("position=0")
        }else if (position == rankType&&rankType=="2") {
            RxBus.getDefault().post("position=2")
        }
        // No child ranks or only one: the tab row is hidden, and the header row appears only if
        // there is a description or a non-empty default option list.
        if (null == data.childRank || data.childRank!!.size <= 1) {
            binding.linearLayout3.visibility = View.GONE
            binding.view3.visibility = View.GONE
            if (data.description != null || (data.param != null && data.param!![RankVo.DEFAULT_CHILD]?.isNotEmpty() == true)
            ) {
                binding.linearLayout4.visibility = View.VISIBLE
                binding.regularTextView7.text = data.name
                if (data.param == null) {
                    binding.regularTextView4.visibility = View.GONE
                } else if (data.param!![RankVo.DEFAULT_CHILD] == null) {
                    binding.regularTextView4.visibility = View.GONE
                } else {
                    // The option label is shown only when there is a choice. One option hides it,
                    // while two or more show the first option's value.
                    if (data.param!!.getValue(RankVo.DEFAULT_CHILD).size <= 1) {
                        binding.regularTextView4.visibility = View.GONE
                    } else {
                        binding.regularTextView4.text =
                            data.param!!.getValue(RankVo.DEFAULT_CHILD)[0].value
                        binding.regularTextView4.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.linearLayout4.visibility = View.GONE
            }
        } else {
            // Two or more child ranks require param to be non-null and to hold an entry for the
            // first tab name; getValue throws when the key is absent.
            binding.linearLayout3.visibility = View.VISIBLE
            binding.view3.visibility = View.VISIBLE
            binding.regularTextView5.text = (data.childRank!![0])
            binding.regularTextView6.text = (data.childRank!![1])

            // 显示描述和框框
            binding.linearLayout4.visibility = View.VISIBLE
            binding.regularTextView7.text = data.name
            if (data.param!!.getValue(data.childRank!![0]).size > 1) {
                binding.regularTextView4.visibility = View.VISIBLE
                binding.regularTextView4.text =
                    data.param!!.getValue(data.childRank!![0])[0].value
            } else {
                binding.regularTextView4.visibility = View.GONE
            }
        }
        // On the "Rank Lain" tab, exactly two default options replace the option label with a
        // two-sided toggle whose sides show option 0 and option 1.
        if (tabTitle == "Rank Lain") {
            if (data.param != null) {
                // getValue throws if DEFAULT_CHILD is absent from the map, so the null check below
                // only catches a stored null list.
                val list: List<RankParamQuery>? =
                    data.param!!.getValue(RankVo.DEFAULT_CHILD)
                if (list != null && list.size == 2) {
                    binding.linearLayout2.visibility = View.VISIBLE
                    binding.regularTextView4.visibility = View.GONE

                    binding.regularTextView1.text = list.get(0).value
                    binding.regularTextView2.text = list.get(1).value
                } else {
                    binding.linearLayout2.visibility = View.GONE
                }
            } else {
                binding.linearLayout2.visibility = View.GONE
            }
        } else {
            binding.linearLayout2.visibility = View.GONE
        }
    }

    private fun initListeners() {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Exposure tracking is resumed when scrolling
        // stops and paused while the list moves.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 0) {
                    RxBus.getDefault().post("startExposure")
                } else {
                    RxBus.getDefault().post("stopExposure")
                }
            }
        })
        // The lambda's position parameter shadows the field, so here it is the adapter index.
        // operate_position_sort is therefore 1-based, for example index 2 gives 3.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            RxBus.getDefault().post("removeCallback")
            val sourceInfoVo=SourceInfoVo()
            sourceInfoVo.forward_source="rank"
            sourceInfoVo.operate_position_ID=data.id.toString()
            sourceInfoVo.exposure_operate_position=data.name
            Constant.setSourceInfoVo(sourceInfoVo)
            otherInfo.exposure_content="rank"
            otherInfo.content_details=data.name
            otherInfo.content_ID=data.id.toString()
            otherInfo.tab_bar1="home_page"
            if(!TextUtils.isEmpty(tabTitle)){
                otherInfo.tab_bar2=tabTitle
            }
            otherInfo.operate_position_sort=position + 1
            Constant.setOtherInfoVo(otherInfo)
            // A failure while tracking is caught and printed, so opening the book still proceeds.
            try {
                EventTracker.getInstance().trackEvent(
                    "otherExposureClick"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(context, BookDetailActivity::class.java)
            intent.putExtra("key_from", "value_star_rank")
            // The book id comes from rankList, which the observer also feeds to the adapter, so
            // the indices line up; a null list gives a null id.
            val bookId = viewModel.rankList.value?.get(position)?.novelId
            intent.putExtra("bookId", bookId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // The two toggle labels only set the checkbox, and its change listener then performs the
        // load.
        binding.regularTextView1.setOnClickListener {
            binding.checkBox.isChecked = false
        }
        binding.regularTextView2.setOnClickListener {
            binding.checkBox.isChecked = true
        }
        // Unchecked picks default option 0 and checked picks option 1, matching the two label
        // texts set in updateChildRankViews.
        binding.checkBox.setOnCheckedChangeListener { _, b ->
            var checkBoxParam: RankParamQuery = data.param!!.getValue(RankVo.DEFAULT_CHILD)[0]
            if (b) {
                checkBoxParam = data.param!!.getValue(RankVo.DEFAULT_CHILD)[1]
            }
            viewModel.selectedParam.value = checkBoxParam
            viewModel.loadHeatRank(data.id!!, viewModel.selectedParam.value!!.key)
        }
    }

    /**
     * Refreshes the "LeftStar" preference on every call. It asks the view model for the ranking
     * only while rankList is still null, so later calls do not reload.
     */
    fun loadData() {
        if(binding.linearLayout3.visibility== View.GONE){
            requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE).edit { putString("LeftStar", "Bulanan") }
        }else{
            if(viewModel.selectedChildRank.value ==data.childRank!![1]){
                requireContext().getSharedPreferences("StarList", Context.MODE_PRIVATE).edit { putString("LeftStar", "Seasonal") }
            }
        }
        if (viewModel.rankList.value == null) {
            viewModel.applyRank(data)
        }
    }

    /**
     * Lists the options of the selected tab, or of DEFAULT_CHILD before any tab is chosen. With
     * one option or fewer there is nothing to pick, so no dialog opens.
     */
    fun showQueryPicker() {
        val childQuery =
            if (viewModel.selectedChildRank.value == null) RankVo.DEFAULT_CHILD else viewModel.selectedChildRank.value!!
        val queryList = data.param!!.getValue(childQuery)
        if (queryList.size <= 1) {
            return
        }
        // The dialog receives the label's vertical screen position, myLocation[1], for placing
        // itself.
        val myLocation = IntArray(2)
        binding.regularTextView4.getLocationOnScreen(myLocation)
        TopSelectMenuDialog(requireContext(), object : TopSelectMenuDialog.SelectMenuListener {
            // The arrow on the option label points up while the menu is open and down once it
            // closes.
            override fun onShown() {
                binding.regularTextView4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_season_up,
                    0
                )
            }

            override fun onDismissed() {
                binding.regularTextView4.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_season_down,
                    0
                )
            }

            // The parameter named data shadows the fragment field, which is why the ranking id is
            // reached through this@SeasonListFragment.
            override fun onItemSelected(data: RankParamQuery) {
                viewModel.selectedParam.value = data
                viewModel.loadHeatRank(this@SeasonListFragment.data.id!!, viewModel.selectedParam.value!!.key)
            }
        }, myLocation[1], queryList).show()
    }

    /**
     * index selects a tab in childRank, and tapping the tab already selected does nothing.
     * Otherwise the tab's first option becomes the selection and the list is reloaded. An empty
     * option list changes only the tab, keeping the previous selectedParam.
     */
    fun selectTab(index: Int) {
        if (data.childRank!![index] == viewModel.selectedChildRank.value) {
            return
        }
        viewModel.selectedChildRank.value = data.childRank!![index]
        if (data.param!!.getValue(viewModel.selectedChildRank.value!!)
                .isNotEmpty()
        ) {
            viewModel.selectedParam.value =
                data.param!!.getValue(viewModel.selectedChildRank.value!!)[0]
            viewModel.loadHeatRank(data.id!!, viewModel.selectedParam.value!!.key)
        }
    }

    // 设置关键描述dialog
    fun showDescriptionDialog() {
        // Nothing is shown without a description. The window is pinned to the top, offset 350 when
        // isNew is true and 400 otherwise.
        if (!TextUtils.isEmpty(data.description)) {
            val mRankHintDialog = RankHintDialog(requireContext(), data.description)
            val dialogWindow = mRankHintDialog.window!!
            val lp = dialogWindow.attributes
            if (isNew==true) {
                lp.y = 350
            } else {
                lp.y = 400
            }
            dialogWindow.attributes = lp
            mRankHintDialog.show()
            dialogWindow.setGravity(Gravity.TOP)
        }
    }

    /**
     * Fixed page name, the same for every ranking tab.
     */
    override fun getPageName(): String {
        return "RankFragment"
    }
}
