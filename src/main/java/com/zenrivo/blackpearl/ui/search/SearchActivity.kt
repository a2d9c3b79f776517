/*
 * Runs the search screen: a text field sends keyword searches through SearchViewModel, and the
 * screen also shows a trending list, a horizontal recommendation list, search-history tags, and a
 * fallback list for searches that find nothing. observeViewModel turns LiveData from the view
 * model and the history DAO into adapter contents. It also schedules delayed Handler messages that
 * later send exposure analytics for the two recommendation lists, with the view model's trackedIds
 * and historyIds sets preventing repeats. Every way of starting a search sets searchSource first
 * and then goes through searchKeyword. initViews creates adapter and historyAdapter, so it must
 * run before setupListeners uses them.
 */
package com.zenrivo.blackpearl.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.databinding.ActivitySearchBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.SearchHistory
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.SearchInfoVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.CustomIntent
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.lovenovel.read.R

/**
 * Implements the click listeners of SearchAdapter, TrendingAdapter and the two Kira adapters, so
 * item clicks and load-more requests from those lists come back to this activity.
 */
class SearchActivity : BaseActivity(), SearchAdapter.SearchListener, RecItemClickListener, KiraItemClickListener {

    /**
     * binding, adapter and historyAdapter are lateinit; they are assigned in onCreate and
     * initViews, and any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySearchBinding
    private lateinit var adapter: SearchAdapter
    private lateinit var historyAdapter: TagAdapter
    /**
     * Latest recommended keyword from the view model. It is shown as the field hint and used as
     * the query when Search is pressed on an empty field. It is also compared with the typed text
     * to choose between hotword_search and manu_search.
     */
    var hintWord: String? = null
    override val viewModel: SearchViewModel by lazy { obtainViewModel(SearchViewModel::class.java) }

    private val recItemsAdapter = TrendingAdapter()
    private val goodRecItemAdapter = KiraAdapter()
    private val recommendNoResultAdapter = KiraNoResultAdapter()
    /**
     * Set to 0 for an empty field and to 1 while text is present. Set to 2 when results are
     * appended or a later page delivers null, and to 3 when the fallback list is requested.
     */
    val pageState = MutableLiveData<Int>()

    private var trendingPageSize: Long = 4
    private var trendingTag = "search_trending"

    /**
     * A single instance reused for every card exposure; its fields are overwritten before each
     * Constant.setCardInfoVo call rather than a new object being built.
     */
    private val cardInfoVo = CardInfoVo()
    private var searchPage: String? = null
    private var searchSource: String? = null
    /**
     * Set just before a history-tag search, so the text change that search causes keeps
     * searchSource as history_search; afterTextChanged resets it on the next non-empty change.
     */
    private var fromHistory: Boolean = false

    /**
     * rec_id of the first item in each recommendation list, used as tid and operate_position_ID in
     * the exposure events for that list.
     */
    private var trendingRecId: String? = null
    private var kiraRecId: String? = null
    /**
     * Adapter range of the Kira list last seen on screen, read by message 9 when it fires.
     */
    private var kiraFirstVisible: Int = 0
    private var kiraLastVisible: Int = 0

    /**
     * Runs on the main looper. Codes 1 and 2 send the exposure request for the trending and Kira
     * lists. Codes 6 and 7 send an otherExposure floor event for each list, and codes 8 and 9 send
     * per-card exposures. onDestroy removes every code listed here.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> reportSearchExposure("$trendingRecId")
                2 -> reportSearchExposure("$kiraRecId")
                // Floor event for the trending list with operate_position_sort 1; nothing is sent
                // if the list is empty when the delay runs out.
                6 -> if (recItemsAdapter.items.isNotEmpty()) {
                    try {
                        val otherInfoVo = OtherInfoVo()
                        otherInfoVo.exposure_content = "floor"
                        otherInfoVo.content_details =
                            viewModel.searchRecTitle
                        otherInfoVo.operate_position =
                            viewModel.searchRecTitle
                        if (!TextUtils.isEmpty("$trendingRecId")) {
                            otherInfoVo.content_ID = "$trendingRecId"
                            otherInfoVo.operate_position_ID =
                                "$trendingRecId"
                        }
                        otherInfoVo.operate_position_sort = 1
                        Constant.setOtherInfoVo(otherInfoVo)
                        EventTracker.getInstance()
                            .trackEvent("otherExposure")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Same floor event for the Kira list, distinguished by operate_position_sort 2 and
                // goodRecTitle.
                7 -> if (goodRecItemAdapter.items.isNotEmpty()) {
                    try {
                        val otherInfoVo = OtherInfoVo()
                        otherInfoVo.exposure_content = "floor"
                        otherInfoVo.content_details = viewModel.goodRecTitle
                        otherInfoVo.operate_position = viewModel.goodRecTitle
                        if (!TextUtils.isEmpty("$kiraRecId")) {
                            otherInfoVo.content_ID = "$kiraRecId"
                            otherInfoVo.operate_position_ID = "$kiraRecId"
                        }
                        otherInfoVo.operate_position_sort = 2
                        Constant.setOtherInfoVo(otherInfoVo)
                        EventTracker.getInstance()
                            .trackEvent("otherExposure")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                8 -> if (recItemsAdapter.items.isNotEmpty()) {
                    try { exposeItemsCardEvent() } catch (e: Exception) { e.printStackTrace() }
                }
                // Uses the range captured by the post block in the goodRecList observer, or by the
                // scroll listener if the user has scrolled since.
                9 -> if (goodRecItemAdapter.items.isNotEmpty()) {
                    try { exposeheadCardEvent(kiraFirstVisible, kiraLastVisible) } catch (e: Exception) { e.printStackTrace() }
                }
                else -> {}
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.recommendKey.observe(this, Observer { word ->
            if (word != null) {
                hintWord = word
                binding.editText.setHint(hintWord)
            }
        })
        // A non-empty trending list replaces the adapter contents and records the first item's
        // rec_id. It then schedules messages 1, 6 and 8; a null or empty emission leaves the
        // current list and schedules nothing.
        viewModel.recList.observe(this, Observer { recList ->
            if (recList != null && recList.isNotEmpty()) {
                recItemsAdapter.source = viewModel.searchRecTitle
                recItemsAdapter.items = recList.toMutableList()
                recItemsAdapter.notifyDataSetChanged()
                // Example: a first item with rec_id 17 gives trendingRecId "17"; a null rec_id
                // gives an empty string.
                trendingRecId = if (recList.toMutableList()[0].rec_id != null) {
                    recList.toMutableList()[0].rec_id.toString()
                } else {
                    ""
                }
                handler.sendEmptyMessageDelayed(1, Constant.COUNTDOWN.toLong())
                handler.sendEmptyMessageDelayed(6, Constant.SD_COUNTDOWN.toLong())
                handler.sendEmptyMessageDelayed(8, Constant.SD_COUNTDOWN.toLong())
            }
        })
        // Mirrors the trending observer for the Kira list, scheduling messages 2, 7 and 9 instead.
        viewModel.goodRecList.observe(this, Observer { recList ->
            if (recList != null && recList.isNotEmpty()) {
                goodRecItemAdapter.keyword = viewModel.goodRecTitle
                goodRecItemAdapter.items = recList.toMutableList()
                goodRecItemAdapter.notifyDataSetChanged()
                kiraRecId = if (recList.toMutableList()[0].rec_id != null) {
                    recList.toMutableList()[0].rec_id.toString()
                } else {
                    ""
                }
                // Captures the visible range once the list has laid out, since message 9 reads
                // these fields when it fires. The scroll listener updates them later.
                binding.resultList.post {
                    val layoutManager = binding.resultList.layoutManager!!
                    if (layoutManager is LinearLayoutManager) {
                        kiraFirstVisible = layoutManager.findFirstVisibleItemPosition()
                        kiraLastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    }
                }
                handler.sendEmptyMessageDelayed(2, Constant.COUNTDOWN.toLong())
                handler.sendEmptyMessageDelayed(7, Constant.SD_COUNTDOWN.toLong())
                handler.sendEmptyMessageDelayed(9, Constant.SD_COUNTDOWN.toLong())
            }
        })
        // Fallback list shown when a search finds nothing; a null emission keeps whatever is
        // shown.
        viewModel.kiraResults.observe(this, Observer { items ->
            if (items != null) {
                recommendNoResultAdapter.items = emptyList()
                recommendNoResultAdapter.items = items.toMutableList()
                recommendNoResultAdapter.notifyDataSetChanged()
            }
        })
        // A null list on page 1 requests the fallback list and sets pageState to 3. On any other
        // page it sets pageState to 2 and asks the adapter to show its load-failed state, keeping
        // earlier results.
        viewModel.searchResults.observe(this, Observer { items ->
            if (items == null) {
                if (viewModel.page == 1) {
                    pageState.setValue(3)
                    requestFirstPage()
                } else {
                    pageState.setValue(2)
                    adapter.showLoadFailed()
                }
                return@Observer
            }
            // When page is 2 and the list is empty, the fallback list is loaded and nothing is
            // appended; otherwise the batch is appended.
            if (viewModel.page == 2 && items.isEmpty()) {
                pageState.setValue(3)
                requestFirstPage()
            } else {
                pageState.setValue(2)
                showResults(items)
            }
            // The searchResult analytics event is sent only when page is 2, with is_result
            // recording whether any novels came back.
            if (viewModel.page == 2) {
                try {
                    val searchInfoVo = SearchInfoVo()
                    searchInfoVo.search_page = searchPage
                    searchInfoVo.search_keywords = binding.editText.text.toString()
                    searchInfoVo.search_source = searchSource
                    searchInfoVo.is_result = items.isNotEmpty()
                    EventTracker.getInstance()
                        .trackSearchEvent("searchResult", null, searchInfoVo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        viewModel.clearSignal.observe(this, Observer {
            adapter.resetItems()
        })
        // Visitor status is read once, when observing starts, to pick the guest or owned history
        // query; it is not checked again while the screen is open.
        if (SPUtils.isVisitor(MyApplication.instance, true)) {
            BPDatabase.getInstance().searchHistoryDao().observeGuestHistory().observe(this, Observer { histories ->
                if (histories != null) {
                    setHistory(histories.toMutableList())
                }
            })
        } else {
            BPDatabase.getInstance().searchHistoryDao().observeOwnedHistory().observe(this, Observer { histories ->
                if (histories != null) {
                    setHistory(histories.toMutableList())
                }
            })
        }
    }

    /**
     * An empty list hides the delete and cancel buttons, the divider and historyLayout. A
     * non-empty list shows the buttons and the divider.
     */
    private fun setHistory(list: List<SearchHistory>) {
        historyAdapter.items = list
        if (list.isEmpty()) {
            binding.deleteButton.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.historyLayout.visibility = View.GONE
        } else {
            binding.deleteButton.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Source rule, traced: hintWord "romance" with typed "romance" gives hotword_search. If
     * hintWord is null, Kotlin's nullable equals returns false, giving manu_search.
     */
    fun searchFromInput() {
        val hint = hintWord
        searchSource = if (hint.equals(binding.editText.text.toString())) {
            "hotword_search"
        } else {
            "manu_search"
        }
        searchKeyword()
    }

    /**
     * Emptying the field fires afterTextChanged's empty branch, which hides the back and clear
     * buttons, sets pageState to 0 and clears viewModel.searchKeyword.
     */
    fun clearInput() {
        binding.editText.setText("")
    }

    override fun onLoadMore() {
        viewModel.loadSearchResults()
    }

    /**
     * Passes true as the second argument only when the batch holds at least 10 novels: 10 items
     * gives true, 7 gives false.
     */
    private fun showResults(novels: List<NovelVo>) {
        adapter.appendItems(novels, novels.size >= 10)
    }

    fun exitSearch() {
        hideKeyboard()
        finish()
    }

    /**
     * Uses the edit text's window token, so the keyboard is hidden for the window that holds the
     * field.
     */
    private fun hideKeyboard() {
        val imm = binding.editText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
    }

    /**
     * Saves the current query to history before leaving. It stores result_search as the forward
     * source in Constant, sends the click event, and opens the book detail screen.
     */
    override fun onItemClick(novel: NovelVo, position: Int) {
        viewModel.saveSearchHistory()
        val sourceInfoVo = SourceInfoVo()
        sourceInfoVo.forward_source = "result_search"
        Constant.setSourceInfoVo(sourceInfoVo)
        try {
            val searchInfoVo = SearchInfoVo()
            searchInfoVo.search_page = searchPage
            searchInfoVo.search_keywords = binding.editText.text.toString()
            searchInfoVo.search_source = searchSource
            // Adapter positions start at 0, so the first result reports exposure_position_sort 1.
            searchInfoVo.exposure_position_sort = position + 1
            EventTracker.getInstance()
                .trackSearchEvent("clickSearchResult", novel, searchInfoVo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this, BookDetailActivity::class.java)
        intent.putExtra("bookId", novel.id)
        intent.putExtra("key_from", "value_search")
        viewModel.trackHotWordClick(novel.id)
        startActivity(intent)
    }

    /**
     * Unlike onItemClick, this neither saves history nor sends a search click event, and it marks
     * the intent with value_search_no_result.
     */
    override fun onKiraItemClick(novel: CommonRankVo) {
        val sourceInfoVo = SourceInfoVo()
        sourceInfoVo.forward_source = "result_search"
        Constant.setSourceInfoVo(sourceInfoVo)
        val intent = Intent(this, BookDetailActivity::class.java)
        intent.putExtra("bookId", novel.novelId)
        intent.putExtra("key_from", "value_search_no_result")
        viewModel.trackHotWordClick(novel.novelId!!)
        startActivity(intent)
    }

    fun showClearHistoryDialog() {
        val dialog = ThemeChooseDialog(
            this,
            message = SpannableString(getString(R.string.tip_for_clean_history)),
            subtitle = getString(R.string.clean),
            buttonText = CommonUtil.getString(R.string.cancel),
            listener = object : ThemeChooseDialog.ThemeListener {
                override fun onThemeSelected(currentTheme: Int) {
                    // Only a callback value of 1 clears history; any other value just closes the
                    // dialog without changes.
                    if (currentTheme == 1) {
                        viewModel.clearHistory()
                    }
                }
            }
        )
        dialog.show()
    }

    /**
     * binding must exist before initViews, and setting lifecycleOwner lets LiveData expressions in
     * the layout update with this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initViews()
        setupListeners()
    }

    private fun setupListeners() {
        recItemsAdapter.listener = this
        goodRecItemAdapter.clickListener = this
        recommendNoResultAdapter.clickListener = this
        adapter.setListener(this)
        // Only IME_ACTION_SEARCH is consumed; returning false for other actions lets the default
        // editor handling run.
        binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val hint = hintWord
                    searchSource = if (hint.equals(binding.editText.text.toString())) {
                        "hotword_search"
                    } else {
                        "manu_search"
                    }
                    searchKeyword()
                    return true
                }
                return false
            }
        })
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Also runs when searchKeyword sets the field text programmatically, so every
            // non-empty change, typed or set, reaches onSearchTextChanged with a recomputed
            // searchSource.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty("$s")) {
                    binding.backButton.visibility = View.GONE
                    findViewById<View>(R.id.clear_word).visibility = View.GONE
                    pageState.value = 0
                    viewModel.searchKeyword = null
                } else {
                    binding.backButton.visibility = View.VISIBLE
                    findViewById<View>(R.id.clear_word).visibility = View.VISIBLE
                    pageState.value = 1
                    // History flow traced: onTagClick sets fromHistory, searchKeyword writes the
                    // tag text, and this branch consumes the flag while keeping history_search.
                    if (fromHistory) {
                        fromHistory = false
                        searchSource = "history_search"
                    } else {
                        val hint = hintWord
                        searchSource = if (hint.equals(binding.editText.text.toString())) {
                            "hotword_search"
                        } else {
                            "manu_search"
                        }
                    }
                    viewModel.onSearchTextChanged(s!!.toString())
                }
            }
        })
        // A tag click searches that history entry's content directly, bypassing the typed text.
        historyAdapter.listener = object : TagAdapter.OnTagClickListener {
            override fun onTagClick(position: Int) {
                fromHistory = true
                searchSource = "history_search"
                searchKeyword(
                    historyAdapter
                        .items[position]
                        .content
                )
            }
        }
    }

    /**
     * There are three cases. An explicit keyword, from a history tag, is searched and written into
     * the field. A null keyword with an empty field falls back to hintWord. A null keyword with
     * typed text searches that text as is.
     */
    private fun searchKeyword(keyword: String? = null) {
        hideKeyboard()
        if (keyword == null) {
            if (TextUtils.isEmpty(binding.editText.text.toString())) {
                // With an empty field and no hint there is nothing to search, so the method
                // returns before any search or tracking.
                val hint = hintWord ?: return
                viewModel.submitSearch(hint, false)
                // Writing the query into the field fires afterTextChanged; setSelection then puts
                // the cursor after the last character.
                binding.editText.setText(hint)
                binding.editText.setSelection(hint.length)
                // Records the search through DeepLinkUtil with the final field text; the
                // typed-text branch below does not make this call.
                DeepLinkUtil.addPermanent(
                    this,
                    "event_search",
                    "\u70b9\u51fb\u641c\u7d22",
                    "\u641c\u7d22\u9875",
                    "",
                    "",
                    "",
                    "",
                    binding.editText.text.toString(),
                    ""
                )
            } else {
                viewModel.submitSearch(binding.editText.text.toString(), false)
            }
        } else {
            viewModel.submitSearch(keyword, false)
            binding.editText.setText(keyword)
            binding.editText.setSelection(keyword.length)
            DeepLinkUtil.addPermanent(
                this,
                "event_search",
                "\u70b9\u51fb\u641c\u7d22",
                "\u641c\u7d22\u9875",
                "",
                "",
                "",
                "",
                keyword,
                ""
            )
        }
        // 搜索埋点
        val visitorLogin =
            getSharedPreferences("visitorLogin", Context.MODE_PRIVATE)
        // The action event is sent only when the stored DayTime equals today's date in yyyy-MM-dd
        // form; missing keys read as empty strings and never match.
        val dayTime = "${visitorLogin.getString("DayTime", "")}"
        val identity = "${visitorLogin.getString("identity", "")}"
        if (dayTime == TimeUtil.currentTimeFormat("yyyy-MM-dd")) {
            val keys = HashMap<String, String>()
            keys.putAll(Constant.CommonEven())
            if (!TextUtils.isEmpty(identity)) {
                keys["flag"] = identity
            }
            val LinkUser =
                getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE)
            val deepUser =
                "${LinkUser.getString("LinkUser", "")}"
            if (!TextUtils.isEmpty(deepUser)) {
                keys["deep"] = deepUser
            }
            keys["act"] = "4"
            // value is read from the field after the branches above, so hint and history searches
            // report the keyword that was written into it.
            keys["value"] = binding.editText.text.toString()
            NetRequest.getNewActionEvent(keys)
        }
    }

    /**
     * Always asks for page 1 of the fallback list, which the kiraResults observer then displays.
     */
    private fun requestFirstPage() {
        viewModel.loadKiraResults(1)
    }

    private fun requestTrending() {
        viewModel.loadRecommendSearch()
    }

    /**
     * Reads the optional from extra as searchPage for search analytics, sets the field font and
     * requests the hint keyword and trending list. It then attaches every adapter; adapter and
     * historyAdapter must be assigned here before setupListeners runs.
     */
    private fun initViews() {
        if (intent.hasExtra("from")) {
            searchPage = intent.getStringExtra("from")
        }
        val typeface = Typeface.createFromAsset(
            this.assets,
            getString(R.string.regular_font_path)
        )
        binding.editText.setTypeface(typeface)
        viewModel.loadRecommendKey()
        resetTrending()
        binding.recommendList.setAdapter(recItemsAdapter)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The Kira list scrolls horizontally. A fixed size and no item animator mean content
        // updates do not trigger relayout of the list's own size or change animations.
        binding.resultList.layoutManager = linearLayoutManager
        binding.resultList.setHasFixedSize(true)
        binding.resultList.itemAnimator = null
        binding.resultList.adapter = goodRecItemAdapter
        // When scrolling stops, the visible range is read again and message 9 is scheduled; any
        // other scroll state cancels the pending 9. Card exposures are therefore sent only for a
        // range that stays still for SD_COUNTDOWN.
        binding.resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.resultList.layoutManager!!
                    if (layoutManager is LinearLayoutManager) {
                        kiraFirstVisible = layoutManager.findFirstVisibleItemPosition()
                        // Only fully visible items count at the end: with items 0 to 3 fully shown
                        // and item 4 half shown, the range is 0 to 3.
                        kiraLastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    }
                    handler.sendEmptyMessageDelayed(9, Constant.SD_COUNTDOWN.toLong())
                } else {
                    handler.removeMessages(9)
                }
            }
        })
        binding.hotList.setAdapter(recommendNoResultAdapter)
        adapter = SearchAdapter()
        pageState.value = 0
        binding.historyList.setAdapter(adapter)
        binding.activity = this
        historyAdapter = TagAdapter(this)
        binding.tagsLayout.setAdapter(historyAdapter)
        // Limits the history tags to three lines.
        binding.tagsLayout.setMaxLine(3)
    }

    /**
     * Spins the search button with a linear interpolator while the trending list is requested
     * again.
     */
    fun refreshMore() {
        val animation: Animation = AnimationUtils.loadAnimation(
            this,
            R.anim.refresh_more,
        )
        val lin = LinearInterpolator()
        animation.interpolator = lin
        binding.searchButton.startAnimation(animation)
        resetTrending()
    }

    /**
     * trendingPageSize and trendingTag are reset to their initial values before each trending
     * request.
     */
    private fun resetTrending() {
        trendingPageSize = 4
        trendingTag = "search_trending"
        requestTrending()
    }

    /**
     * Clears the Constant info objects and removes every handler code, so no exposure callback
     * runs against this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constant.setOtherInfoVo(null)
        Constant.setCardInfoVo(null)
        handler.removeMessages(1)
        handler.removeMessages(2)
        handler.removeMessages(6)
        handler.removeMessages(7)
        handler.removeMessages(8)
        handler.removeMessages(9)
    }

    /**
     * Adds tid only when the given id is non-empty; the other entries come from
     * Constant.CommonEven plus a fixed tpage.
     */
    fun reportSearchExposure(tid: String) {
        val map = HashMap<String, String>()
        map.putAll(Constant.CommonEven())
        map["tpage"] = "6"
        if (!TextUtils.isEmpty(tid)) {
            map["tid"] = tid
        }
        NetRequest.getExposureEvent(map)
    }

    override fun onRecItemClick(
        novel: RecListVo?,
        position: Int,
        Index: Int,
        recTitle: String,
        Num: Int
    ) {
        // The non-null assertion throws if novel or its novel_id is null, so navigation happens
        // only after a successful id conversion.
        viewModel.trackHotWordClick(
            novel?.novel_id?.toLong()!!
        )
        CustomIntent.ReadIntent(
            "SearchRec",
            "",
            novel,
            Index,
            recTitle,
            Num
        )
    }

    /**
     * Walks every trending item, using two separate sets. An item id not yet in trackedIds sends
     * activeExposure, but only for advertise_type 2 or 3. A novel id not yet in historyIds sends
     * cardExposure. An exception on any item stops the loop, and events already sent stay sent.
     */
    private fun exposeItemsCardEvent() {
        try {
            val size = recItemsAdapter.items.size
            for (i in 0 until size) {
                val bookId = recItemsAdapter.items[i].novel_id!!.toLong()
                val bookName = recItemsAdapter.items[i].novel_name!!
                val advert = "${recItemsAdapter.items[i].advertise_type}"
                val activeId = recItemsAdapter.items[i].id!!.toLong()
                if (!viewModel.trackedIds.contains(activeId) &&
                    (("2" == advert) || ("3" == advert))
                ) {
                    viewModel.trackedIds.add(activeId)
                    val activeInfoVo = ActiveInfoVo()
                    activeInfoVo.active_type = ""
                    activeInfoVo.active_name = recItemsAdapter.items[i].title
                    activeInfoVo.active_ID = recItemsAdapter.items[i].id
                    activeInfoVo.tab_bar1 = ""
                    activeInfoVo.tab_bar2 = ""
                    activeInfoVo.exposure_way = "floor"
                    activeInfoVo.pop_window_ID = ""
                    activeInfoVo.pop_window_name = ""
                    if (!TextUtils.isEmpty("$trendingRecId")) {
                        activeInfoVo.operate_position_ID = "$trendingRecId"
                    }
                    activeInfoVo.operate_position = viewModel.searchRecTitle
                    activeInfoVo.exposure_position = "search_page"
                    Constant.setActiveInfoVo(activeInfoVo)
                    EventTracker.getInstance()
                        .trackActiveInfo("activeExposure")
                }
                if (!viewModel.historyIds.contains(bookId)) {
                    viewModel.historyIds.add(bookId)
                    cardInfoVo.card_name = "$bookName"
                    cardInfoVo.card_ID = "$activeId"
                    cardInfoVo.tab_bar1 = ""
                    cardInfoVo.tab_bar2 = ""
                    cardInfoVo.operate_position = viewModel.searchRecTitle
                    if (!TextUtils.isEmpty("$trendingRecId")) {
                        cardInfoVo.operate_position_ID = "$trendingRecId"
                    }
                    cardInfoVo.operate_position_sort = 1
                    // One-based position: the third trending item, index 2, reports 3.
                    cardInfoVo.exposure_position_sort = i + 1
                    Constant.setCardInfoVo(cardInfoVo)
                    EventTracker.getInstance().trackCardEvent(
                        "cardExposure", recItemsAdapter.items[i], null
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same rules as exposeItemsCardEvent, but only for Kira items first through last inclusive,
     * with operate_position_sort 2. Because exposure_position_sort uses the adapter index, the
     * item at index 5 reports 6 wherever the scroll is.
     */
    private fun exposeheadCardEvent(first: Int, last: Int) {
        try {
            var i = first
            while (i <= last) {
                val bookId = goodRecItemAdapter.items[i].novel_id!!.toLong()
                val bookName = goodRecItemAdapter.items[i].novel_name!!
                val advert = "${goodRecItemAdapter.items[i].advertise_type}"
                val activeId = goodRecItemAdapter.items[i].id!!.toLong()
                if (!viewModel.trackedIds.contains(activeId) &&
                    (("2" == advert) || ("3" == advert))
                ) {
                    viewModel.trackedIds.add(activeId)
                    val activeInfoVo = ActiveInfoVo()
                    activeInfoVo.active_type = ""
                    activeInfoVo.active_name = goodRecItemAdapter.items[i].title
                    activeInfoVo.active_ID = goodRecItemAdapter.items[i].id
                    activeInfoVo.tab_bar1 = ""
                    activeInfoVo.tab_bar2 = ""
                    activeInfoVo.exposure_way = "floor"
                    activeInfoVo.pop_window_ID = ""
                    activeInfoVo.pop_window_name = ""
                    if (!TextUtils.isEmpty("$kiraRecId")) {
                        activeInfoVo.operate_position_ID = "$kiraRecId"
                    }
                    activeInfoVo.operate_position = viewModel.goodRecTitle
                    activeInfoVo.exposure_position = "search_page"
                    Constant.setActiveInfoVo(activeInfoVo)
                    EventTracker.getInstance()
                        .trackActiveInfo("activeExposure")
                }
                if (!viewModel.historyIds.contains(bookId)) {
                    viewModel.historyIds.add(bookId)
                    cardInfoVo.card_name = "$bookName"
                    cardInfoVo.card_ID = "$activeId"
                    cardInfoVo.tab_bar1 = ""
                    cardInfoVo.tab_bar2 = ""
                    cardInfoVo.operate_position = viewModel.goodRecTitle
                    if (!TextUtils.isEmpty("$kiraRecId")) {
                        cardInfoVo.operate_position_ID = "$kiraRecId"
                    }
                    cardInfoVo.operate_position_sort = 2
                    cardInfoVo.exposure_position_sort = i + 1
                    Constant.setCardInfoVo(cardInfoVo)
                    EventTracker.getInstance().trackCardEvent(
                        "cardExposure",
                        goodRecItemAdapter.items[i],
                        null
                    )
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
