/*
 * Drives the reader screen. loadBook resolves the novel (from the server, else from a downloaded
 * copy) and then the chapter to open: the given one, else the one saved in history, else the
 * first. openChapterById reads that chapter from the downloaded file or from the server, and
 * onChapterLoaded either posts its text or, for a locked chapter, fetches its preview and pay
 * options. Every chapter text or preview that loads is cached by chapter id. readPos is shared
 * state: each opening path sets it before openChapterById. Rx work lives in disposables, which is
 * cleared when the reader exits and disposed when the model is cleared.
 */
package com.zenrivo.blackpearl.ui.xread

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.blackpearl.app.AppContextProvider
import com.zenrivo.blackpearl.data.FullChapterVo
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.reader.settings.FlipMode
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BookmarkRepo
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.repo.DataRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.PopDialogRepo
import com.zenrivo.blackpearl.repo.RewardRepo
import com.zenrivo.blackpearl.repo.UnknowRepo
import com.zenrivo.blackpearl.repo.UserInterceptionRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.ReadExitRecVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LoGUtil
import com.zenrivo.blackpearl.util.LocalDataParseUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.toChapterVo
import com.zenrivo.blackpearl.util.toNovelVo
import com.zenrivo.novel.server.api.query.ActionEventQuery
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.novel.server.api.vo.InterceptionInfoVo
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * State of the reader: the novel and chapter on screen, its text (fetched from the chapter's
 * encrypted content address and decrypted), pay information of locked chapters and their purchase,
 * catalog, bookmarks, shelf state, history, reading settings shown in the menu, reports and the
 * popups the server attaches to a chapter.
 */
class XReadViewModel : BaseViewModel() {

    /**
     * Each repository is built on first use and is then added to repositories.
     */
    private val novelRepo by lazy { NovelRepo().apply { repositories.add(this) } }
    private val coinRepo by lazy { CoinRepo().apply { repositories.add(this) } }
    private val bookshelfRepo by lazy { BookshelfRepo().apply { repositories.add(this) } }
    private val bookmarkRepo by lazy { BookmarkRepo().apply { repositories.add(this) } }
    private val rewardRepo by lazy { RewardRepo().apply { repositories.add(this) } }
    private val popDialogRepo by lazy { PopDialogRepo().apply { repositories.add(this) } }
    private val interceptionRepo by lazy { UserInterceptionRepo().apply { repositories.add(this) } }
    private val dataRepo by lazy { DataRepo().apply { repositories.add(this) } }
    private val taskRepo by lazy { TaskRepoFactory().apply { repositories.add(this) } }
    /**
     * Built eagerly and not added to repositories, unlike the others. It decrypts the text of both
     * downloaded and fetched chapters.
     */
    private val unknowRepo = UnknowRepo()
    private val disposables = CompositeDisposable()
    /**
     * Used only by download. Like the editor's client, it adds ServerAddress's interceptor.
     */
    private val client = OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build()

    // region state
    var novel: NovelVo? = null
    /** The downloaded copy of the novel, when there is one. */
    var localNovel: DownloadNovelEntity? = null
    /**
     * The chapter on screen. onChapterLoaded sets it before any text arrives, and most actions
     * return early while it is null.
     */
    var currentChapters: ChapterVoModel? = null
    var historyEntity: HistoryEntity? = null
    var bookmarks: MutableList<BookmarkVo>? = null
    /** Read position (characters into the chapter) the next opened chapter starts at. */
    var readPos: Long? = 0L
    var readSource: String? = "read_page"
    var coinBalance: Int? = 0
    var voucherBalance: Int? = 0
    var kuponBalance: Int? = 0
    var hasDiscount: Boolean = false
    var interceptionInfo: InterceptionInfoVo? = null
    /**
     * setShowPriceDialog reads this list to pick the recommended option and to work out
     * hasDiscount.
     */
    val chargeInfoList = ArrayList<ChapterPayInfoVo>()
    /** The pay options shown under a locked chapter. */
    val payTipInfo: List<ChapterPayInfoVo>
        get() = chargeInfoList
    /** Chapter text by chapter id; a locked chapter keeps its preview in shortContent. */
    val chapterCache = LruCache<Long, FullChapterVo>(20)
    /**
     * changeOrder sets both flags together, and isReverseOrder picks the order of the catalog
     * request.
     */
    var isReverseOrder: Boolean = false
    var isCatalogReversed: Boolean = false
    /**
     * Read once when the model is built; later flip-mode changes do not update it.
     */
    var flipModeName: String = ReadingSettings.getInstance().flipMode.showName()

    private var firstBuy = false
    private var showPriceDialog = false
    private var payShowing = false
    private var catalogLoading = false
    /**
     * Incremented by each catalog load. Page callbacks compare their own number with it to drop
     * pages of an outdated load.
     */
    private var catalogRequest = 0
    private var pendingPayInfo: ChapterPayInfoVo? = null
    private var payload: String? = null
    /**
     * Set by setPayloadType. handlePayload passes it on as the reload type.
     */
    private var payloadType: Long = 0L
    /**
     * Reset for each opened chapter, so reportChapterRead reports once per chapter.
     */
    private var chapterRead = false
    // endregion

    // region live data
    val novelLive = MutableLiveData<NovelVo>()
    val contentLive = MutableLiveData<String>()
    val cachedContentLive = MutableLiveData<Boolean>()
    val shortContentLive = MutableLiveData<String>()
    /** Preview text of a locked chapter, posted once its pay information is in. */
    val payContentLive = MediatorLiveData<String>().apply { addSource(shortContentLive) { value = it } }
    val chapterPayInfoLive = MutableLiveData<ChapterPayInfoVo>()
    val chapterIdLive = MutableLiveData<Long>()
    val catalogLive = MutableLiveData<List<ChapterVoModel>?>()
    val chapterUpdateLive = MutableLiveData<List<ChapterVoModel>>()
    val purchasedLive = MutableLiveData<List<Long>>()
    val bookmarkListLive = MutableLiveData<List<BookmarkVo>?>()
    val bookmarkChangedLive = MutableLiveData<Boolean>()
    val inShelfLive = MutableLiveData<Boolean>()
    /**
     * True shows the chapter error view. openChapterById and retryLoadChapterContent set it back
     * to false.
     */
    val errorLive = MutableLiveData<Boolean>()
    val loadingDialogLive = MutableLiveData<Boolean>()
    val hideLoadingLive = MutableLiveData<Boolean>()
    val reportSuccessLive = MutableLiveData<Boolean>()
    val exitRecommendLive = MutableLiveData<ReadExitRecVo>()
    val endRecommendLive = MutableLiveData<Boolean>()
    val popupDialogLive = MutableLiveData<List<DialogInfoVo>>()
    val specialChapterLive = MutableLiveData<Boolean>()
    val settingLockLive = MutableLiveData<Boolean>()
    val refreshPageLive = MutableLiveData<Boolean>()
    val pendingEventLive = MutableLiveData<Any?>()
    val readModeLive = MutableLiveData<Boolean>()
    /** Battery level from 0 to 1. */
    val brightnessLive = MutableLiveData<Float>()
    val textSizeLive = MutableLiveData<Int>()
    /** The text size shown between the menu's font buttons. */
    val title = MutableLiveData<String>(ReadingSettings.getInstance().textSize.toString())
    val flipModeLive = MutableLiveData<FlipMode>()
    /**
     * Both start from the saved reading background. toggleNightMode reads notNightLive but never
     * writes it.
     */
    val themeModeLive = MutableLiveData<Int>(ReadingSettings.getInstance().background.index)
    val notNightLive = MutableLiveData<Boolean>(ReadingSettings.getInstance().background != ReadTheme.NIGHT)
    // endregion

    // region book and chapters

    /**
     * Opens a novel at chapterId (0: the chapter saved in its history, else its first chapter),
     * starting pos characters into the chapter.
     */
    fun loadBook(bookId: Long, chapterId: Long, pos: Long) {
        readPos = pos
        // readModeLive takes the night state as it stands at the moment the book opens.
        readModeLive.value = notNightLive.value
        val current = novel
        // The novel is fetched only when none is held or a different book is asked for. Reopening
        // the same book reuses it and skips updateNovel.
        if (current == null || current.id != bookId) {
            novelRepo.getNovelById(bookId, object : BaseRepository.CommonCallback<NovelVo> {
                // On success, the novel's side loads start before the chapter is chosen.
                override fun onLoaded(value: NovelVo) {
                    updateNovel(value)
                    loadHistoryAndOpen(value, chapterId, pos)
                }

                override fun onError(e: Throwable?) {
                    // A failed lookup is not shown yet, because a downloaded copy may still open
                    // the book.
                    openStoredNovel(bookId, chapterId, pos, e)
                }
            })
        } else {
            loadHistoryAndOpen(current, chapterId, pos)
        }
    }

    /** Without the server a downloaded novel opens from its stored copy; otherwise the error shows. */
    private fun openStoredNovel(bookId: Long, chapterId: Long, pos: Long, e: Throwable?) {
        // The Maybe completes empty when no download row exists or the row does not convert, and
        // only then is the original error shown. An error from the query itself reaches the empty
        // handler and posts nothing.
        disposables.add(
            Maybe.fromCallable<NovelVo> { BPDatabase.instance.downloadNovelDao.queryListById(bookId).firstOrNull()?.toNovelVo() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stored ->
                    updateNovel(stored)
                    loadHistoryAndOpen(stored, chapterId, pos)
                }, {}, {
                    hideLoadingLive.value = true
                    errorLive.value = true
                    ExceptionHandler.handleException(e)
                })
        )
    }

    /**
     * Opens a chapter of a novel not known yet: the novel is looked up by the chapter and posted
     * on novelLive, whose observer then calls loadBook.
     */
    fun loadByChapterId(chapterId: Long) {
        novelRepo.getNovelByChapterId(chapterId, object : BaseRepository.CommonCallback<NovelVo> {
            override fun onLoaded(value: NovelVo) {
                novelLive.value = value
            }

            override fun onError(e: Throwable?) {
                // hideLoadingLive and errorLive are posted together on the failure paths, ending
                // the spinner and showing the error view.
                hideLoadingLive.value = true
                errorLive.value = true
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * novel is set first because the loaders below read novel?.id and return at once while it is
     * null.
     */
    fun updateNovel(novelVo: NovelVo) {
        novel = novelVo
        updateShelfStateFor(novelVo.id)
        loadLocalNovel(novelVo.id)
        loadBookmarks()
        loadChargeChapterIds()
        loadExitRecommend()
    }

    /**
     * Keeps the saved position of an existing history row when the row is rebuilt from the novel.
     */
    fun updateHistory(entity: HistoryEntity) {
        historyEntity = entity
        // The saved position is copied in only if entity is still the current history row and has
        // none of its own. A later updateHistory, or a position already set, wins.
        disposables.add(
            BPDatabase.instance.historyDao.findById(entity.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saved ->
                    if (historyEntity === entity && entity.lastPos == null) entity.lastPos = saved.lastPos
                }, {})
        )
    }

    private fun loadHistoryAndOpen(book: NovelVo, chapterId: Long, pos: Long) {
        // A history row for another book is replaced by one built from this novel. The row for the
        // same book is kept along with its position.
        if (historyEntity == null || historyEntity!!.id != book.id) {
            historyEntity = com.zenrivo.blackpearl.util.BeanConverter.bookToHistory(book)
        }
        // An explicit chapter skips the history lookup entirely.
        if (chapterId > 0L) {
            readPos = pos
            openChapterById(chapterId)
            return
        }
        disposables.add(
            BPDatabase.instance.historyDao.findById(book.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saved ->
                    val last = saved.lastPos
                    // The saved position is copied into the current history row, even when it is
                    // null.
                    historyEntity!!.lastPos = last
                    // A saved position of chapter 42 at 1200 characters reopens chapter 42 with
                    // readPos 1200. No saved position, or a chapter id of 0, opens the first
                    // chapter instead.
                    if (last != null && last.id > 0L) {
                        readPos = last.lastPos ?: 0L
                        openChapterById(last.id)
                    } else {
                        openFirstChapter(book.id)
                    }
                }, {
                    // A failed query falls back to the first chapter.
                    openFirstChapter(book.id)
                })
        )
    }

    private fun openFirstChapter(novelId: Long) {
        // Asks for page 1 in ascending order and opens its first entry at position 0. A novel with
        // no chapters shows the error.
        novelRepo.getChapters(novelId, "ASC", 1, object : BaseRepository.CommonCallback<List<ChapterVoModel>> {
            override fun onLoaded(value: List<ChapterVoModel>) {
                if (value.isEmpty()) {
                    hideLoadingLive.value = true
                    errorLive.value = true
                } else {
                    readPos = 0L
                    openChapterById(value[0].id)
                }
            }

            override fun onError(e: Throwable?) {
                hideLoadingLive.value = true
                errorLive.value = true
                ExceptionHandler.handleException(e)
            }
        })
    }

    /** A downloaded chapter is read from its stored file; any other is asked of the server. */
    private fun openChapterById(chapterId: Long) {
        // The error view is cleared and the read report re-armed before each chapter opens.
        errorLive.value = false
        chapterRead = false
        val vo = FullChapterVo()
        // The server path is wrapped in a lambda so that both the empty case and the error case of
        // the stored lookup can fall back to it.
        val online = { novelRepo.getChapterById(chapterId, ChapterLoadCallback(vo, this, chapterId)) }
        disposables.add(
            Maybe.fromCallable<FullChapterVo> { storedChapter(chapterId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stored ->
                    chapterCache.put(chapterId, stored)
                    // A stored chapter is cached before onChapterLoaded, so unless it is locked
                    // its text is posted from the cache with no download.
                    onChapterLoaded(stored.chapterVo!!, chapterId, false)
                }, { online() }, { online() })
        )
    }

    /** Runs off the main thread: the downloaded chapter with its decrypted text, or null. */
    private fun storedChapter(chapterId: Long): FullChapterVo? {
        // Each null along the way (no novel, no stored row for this id, no file, no conversion)
        // returns null. The Maybe then completes empty and the chapter is asked of the server.
        val stored = BPDatabase.instance.downloadChapterDao.queryByNovelId(novel?.id ?: return null)
            .firstOrNull { it.id == chapterId } ?: return null
        val encrypted = LocalDataParseUtil.getFromAssets(stored.localPath) ?: return null
        return FullChapterVo().apply {
            chapterVo = stored.toChapterVo() ?: return null
            // Stored text is decrypted with the novel id as a string, the same key fetchContent
            // uses.
            content = unknowRepo.decryptNovel(encrypted, stored.novelId.toString())
        }
    }

    /**
     * A readable chapter gets its text (cached or fetched); a locked one its pay information, then
     * its preview under the pay panel.
     */
    fun onChapterLoaded(chapter: ChapterVoModel, chapterId: Long?, fromNetwork: Boolean) {
        // The catalog's observer scrolls to the current chapter, so a novel's catalog is asked for once it has one.
        val catalogDue = currentChapters?.novelId != chapter.novelId
        // catalogDue was taken before this assignment, so only the first chapter opened, or a
        // chapter of a different novel, reloads the catalog.
        currentChapters = chapter
        if (catalogDue) loadCatalog()
        chapterIdLive.value = chapter.id
        // chargeStatus 1 is the locked case: it locks the settings menu and takes the pay path
        // below.
        payShowing = chapter.chargeStatus == 1
        settingLockLive.value = payShowing
        // The locked branch does not use this entry; it always fetches the preview and pay
        // information again.
        val cached = chapterCache.get(chapter.id)
        if (chapter.chargeStatus == 1) {
            dataRepo.actionEvent(ActionEventQuery().apply {
                action = ActionEventQuery.ACTION_EVENT_SEEN_CHARGE_CHAPTER
                associatedId = chapter.id
            })
            loadPayInfo(chapter)
            return
        }
        if (cached?.content != null) {
            contentLive.value = cached.content
            // Cached text is posted at once and nothing is downloaded.
            return
        }
        disposables.add(
            Observable.fromCallable { fetchContent(chapter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ content ->
                    chapterCache.put(chapter.id, FullChapterVo().apply {
                        chapterVo = chapter
                        this.content = content
                    })
                    // The text is cached either way, but posted only if the reader is still on
                    // this chapter, so a slow download cannot overwrite a newer chapter's text.
                    if (currentChapters?.id == chapter.id) contentLive.value = content
                }, { e ->
                    LoGUtil.e("====getChapterContent====failed====msg=" + e.message)
                    hideLoadingLive.value = true
                    errorLive.value = true
                })
        )
    }

    /** Runs off the main thread: the encrypted text when there is one, else the plain text. */
    private fun fetchContent(chapter: ChapterVoModel): String {
        val encrypted = chapter.encryContentUrl
        // An encrypted address wins. Otherwise contentUrl must be set; a null one throws, and that
        // reaches the error handler like a failed download.
        if (!encrypted.isNullOrEmpty()) {
            return unknowRepo.decryptNovel(download(encrypted), chapter.novelId.toString())
        }
        return download(chapter.contentUrl!!)
    }

    private fun download(url: String): String {
        // Blocking. The callers run it only inside fromCallable on an io thread, and use closes
        // the response on both outcomes.
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IllegalStateException("HTTP " + it.code())
            return it.body()!!.string()
        }
    }

    private fun loadPayInfo(chapter: ChapterVoModel) {
        disposables.add(
            Observable.fromCallable {
                // No preview address gives an empty preview without a request, and
                // onErrorReturnItem turns a failed download into an empty preview too. Either way
                // pay information is still requested.
                val url = chapter.shortContentUrl
                if (url.isNullOrEmpty()) "" else download(url)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem("")
                .subscribe { shortContent ->
                    chapterCache.put(chapter.id, FullChapterVo().apply {
                        chapterVo = chapter
                        this.shortContent = shortContent
                    })
                    // The preview is cached before the pay request and handed to PayInfoCallback
                    // together with this model.
                    coinRepo.getChapterPayInfo(chapter.novelId, chapter.id, PayInfoCallback(this, shortContent))
                }
        )
    }

    /**
     * next: the following chapter, else the previous one; a positive chapterId opens that chapter
     * instead. Past the last chapter the end of the book is shown. pos: where the chapter opens (-1: its last page).
     */
    fun switchChapter(next: Boolean, chapterId: Long = 0L, pos: Long = 0L) {
        if (chapterId > 0L) {
            readPos = pos
            openChapterById(chapterId)
            return
        }
        val chapter = currentChapters ?: return
        val target = if (next) chapter.nextId else chapter.preId
        // A null or non-positive neighbour id means there is no chapter in that direction. Going
        // forward shows the end recommendation; going back shows a toast.
        if (target == null || target <= 0L) {
            if (next) {
                endRecommendLive.value = true
            } else {
                Toaster.toast(CommonUtil.getString(R.string.end))
            }
            return
        }
        readPos = pos
        openChapterById(target)
    }

    fun openChapter(chapterVo: ChapterVoModel) {
        dataRepo.actionEvent(ActionEventQuery().apply {
            action = ActionEventQuery.ACTION_EVENT_CHAPTER_CLICK
            associatedId = chapterVo.id
        })
        // A catalog tap always opens the chapter at its beginning.
        readPos = 0L
        openChapterById(chapterVo.id)
    }

    fun openBookmark(chapterId: Long, readCount: Long?) {
        // The bookmark's read count is the position to open at; a bookmark with no count opens at
        // the start.
        readPos = readCount ?: 0L
        openChapterById(chapterId)
    }

    fun reloadChapter() {
        val chapter = currentChapters ?: return
        // Dropping the cache entry forces a fresh load instead of reposting the cached text.
        chapterCache.remove(chapter.id)
        openChapterById(chapter.id)
    }

    fun retryLoadChapterContent() {
        errorLive.value = false
        // A known novel with no chapter means the book never finished opening, so loadBook runs
        // again with chapter 0 and history decides the chapter. With neither a novel nor a
        // chapter, reloadChapter returns without doing anything.
        if (currentChapters == null && novel != null) {
            loadBook(novel!!.id, 0L, readPos ?: 0L)
        } else {
            reloadChapter()
        }
    }

    fun reloadAfterPay(novelId: Long, chapterId: Long, type: Int) {
        // The purchased-id list is refreshed too, and the chapter reopens at its start.
        chapterCache.remove(chapterId)
        readPos = 0L
        loadChargeChapterIds()
        openChapterById(chapterId)
    }

    fun reloadAfterLogin() {
        // Emptying the whole cache makes every chapter load again, not only the current one.
        clearCache()
        loadBookmarks()
        loadChargeChapterIds()
        reloadChapter()
    }

    fun clearCache() {
        chapterCache.evictAll()
    }

    fun setPayload(payload: String) {
        this.payload = payload
    }

    fun setPayloadType(type: Long) {
        payloadType = type
    }

    /**
     * A pushed payment result for the chapter on screen reloads it.
     */
    fun handlePayload(keyId: Long, service: Long, payload: String) {
        val chapter = currentChapters ?: return
        // keyId may name either the chapter on screen or its novel; any other key is ignored.
        if (keyId == chapter.id || keyId == chapter.novelId) {
            reloadAfterPay(chapter.novelId ?: 0L, chapter.id, payloadType.toInt())
        }
    }

    fun checkChapterEnd(chapterId: Long, sort: Long, context: Context) {
        val chapter = currentChapters ?: return
        // Only the current chapter with no next chapter counts as read through. sort is sent as
        // the event number.
        if (chapter.id == chapterId && (chapter.nextId == null || chapter.nextId == 0L)) {
            dataRepo.actionEvent(ActionEventQuery().apply {
                action = ActionEventQuery.ACTION_EVENT_CHAPTER_READ_THROUGH
                associatedId = chapter.novelId
                number = sort
            })
            endRecommendLive.value = true
        }
    }
    // endregion

    // region pay

    fun setFirstBuy(firstBuy: Boolean) {
        this.firstBuy = firstBuy
    }

    fun setCoinBalance(coin: Int) {
        coinBalance = coin
    }

    fun setKuponBalance(kupon: Int) {
        kuponBalance = kupon
        // Both balances take the same value.
        voucherBalance = kupon
    }

    fun updateCoin(coin: Int?) {
        if (coin != null) coinBalance = coin
    }

    fun setShowPriceDialog(show: Boolean) {
        showPriceDialog = show
        // Worked out again on every call: true when any option has both prices and the discount is
        // lower, for example 80 against 100.
        hasDiscount = chargeInfoList.any {
            it.discountPrice != null && it.originPrice != null && it.discountPrice!! < it.originPrice!!
        }
        if (show && chargeInfoList.isNotEmpty()) {
            // The first option marked recommend, else the first option, is posted only if it
            // carries price dialog information.
            val recommended = chargeInfoList.firstOrNull { it.recommend == true } ?: chargeInfoList[0]
            if (recommended.priceSelectDialogInfo != null) chapterPayInfoLive.value = recommended
        }
    }

    fun setPayShowing(showing: Boolean) {
        payShowing = showing
    }

    fun setPendingPayInfo(info: ChapterPayInfoVo) {
        pendingPayInfo = info
    }

    /**
     * Ends both the pay dialog's loading and the page loading.
     */
    fun dismissLoading() {
        loadingDialogLive.value = false
        hideLoadingLive.value = true
    }

    /**
     * Buys with coins the chapters the pay option covers, then reloads the chapter.
     */
    fun buyChapter(forceRead: Boolean, payInfo: ChapterPayInfoVo) {
        val chapter = currentChapters ?: return
        // The loading dialog stays up until the purchase answers, whichever way it goes.
        loadingDialogLive.value = true
        coinRepo.buyChapterByType(forceRead, chapter.novelId, chapter.id, payInfo,
            object : BaseRepository.CommonCallback<Boolean> {
                override fun onLoaded(value: Boolean) {
                    loadingDialogLive.value = false
                    // The balance drops locally by the discount price, else the origin price, else
                    // 0. A balance of 500 with a discount of 120 becomes 380.
                    coinBalance = (coinBalance ?: 0) - (payInfo.discountPrice ?: payInfo.originPrice ?: 0)
                    // Posting Unit tells observers of the user's charge state that it changed.
                    Constant.getUserChargeState().value = Unit
                    pendingPayInfo = null
                    reloadAfterPay(chapter.novelId ?: 0L, chapter.id, 1)
                }

                override fun onError(e: Throwable?) {
                    loadingDialogLive.value = false
                    ExceptionHandler.handleException(e)
                }
            })
    }

    private fun loadChargeChapterIds() {
        val id = novel?.id ?: return
        // Skipped for visitors, as loadBookmarks is. Errors are dropped silently.
        if (SPUtils.isVisitor(AppContextProvider.getContext(), true)) return
        novelRepo.getChargeChapterIds(id, object : BaseRepository.CommonCallback<List<Long>> {
            override fun onLoaded(value: List<Long>) {
                purchasedLive.value = value
            }

            override fun onError(e: Throwable?) {}
        })
    }
    // endregion

    // region catalog and bookmarks

    fun setCatalogLoading(loading: Boolean) {
        catalogLoading = loading
    }

    fun loadCatalog() {
        val id = novel?.id ?: return
        catalogLoading = true
        // The pre-increment gives this load a new number before its first page is requested.
        loadCatalogPage(id, if (isReverseOrder) "DESC" else "ASC", 1, ++catalogRequest)
    }

    /**
     * The server pages the chapters by 10: each page is posted (the catalog appends it) and a full one is followed by the next.
     * Pages of an earlier request (a Sort tapped again before its chain ended) are dropped.
     */
    private fun loadCatalogPage(id: Long, order: String, page: Int, request: Int) {
        novelRepo.getChapters(id, order, page,
            object : BaseRepository.CommonCallback<List<ChapterVoModel>> {
                override fun onLoaded(value: List<ChapterVoModel>) {
                    // A page with an outdated request number is dropped, so tapping Sort again
                    // during a chain stops the old chain at its next page.
                    if (request != catalogRequest) return
                    catalogLive.value = value
                    // 25 chapters give pages of 10, 10 and 5, and the 5 ends the chain. Exactly 20
                    // chapters trigger a third request, whose empty page is still posted.
                    if (value.size >= 10) loadCatalogPage(id, order, page + 1, request)
                }

                override fun onError(e: Throwable?) {
                    if (request != catalogRequest) return
                    catalogLoading = false
                    // Null tells the catalog the load failed.
                    catalogLive.value = null
                }
            })
    }

    fun changeOrder(descending: Boolean) {
        isReverseOrder = descending
        isCatalogReversed = descending
        // The new request number restarts the catalog from page 1 in the new order.
        loadCatalog()
    }

    fun switchTab(bookmarkTab: Boolean) {
        // Only the bookmark tab triggers a load; the catalog tab keeps what it has.
        if (bookmarkTab) loadBookmarks()
    }

    private fun loadBookmarks() {
        val id = novel?.id ?: return
        if (SPUtils.isVisitor(AppContextProvider.getContext(), true)) return
        bookmarkRepo.getMyBookmark(id, null, object : BaseRepository.CommonCallback<List<BookmarkVo>?> {
            override fun onLoaded(value: List<BookmarkVo>?) {
                // A null answer is kept here as an empty list but posted as null.
                bookmarks = value?.toMutableList() ?: ArrayList()
                bookmarkListLive.value = value
                bookmarkChangedLive.value = true
            }

            override fun onError(e: Throwable?) {
                // On failure the last good list is posted again, which is null if no load has
                // succeeded yet.
                bookmarkListLive.value = bookmarks
            }
        })
    }

    fun addBookmark(vo: BookmarkVo) {
        // A missing chapter id or read count is sent as 0.
        bookmarkRepo.addBookmark(vo.chapterId ?: 0L, vo.readCount ?: 0L, vo.content,
            object : BaseRepository.CommonCallback<Boolean> {
                override fun onLoaded(value: Boolean) {
                    loadBookmarks()
                }

                override fun onError(e: Throwable?) {
                    bookmarks?.remove(vo)
                    bookmarkChangedLive.value = true
                    ExceptionHandler.handleException(e)
                }
            })
    }

    fun deleteBookmarks(list: List<BookmarkVo>) {
        // Bookmarks without an id are skipped, and when none has one nothing is sent.
        val ids = list.mapNotNull { it.id }
        if (ids.isEmpty()) return
        bookmarkRepo.removeBookmark(ids, object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(value: Boolean) {
                loadBookmarks()
            }

            override fun onError(e: Throwable?) {
                // Reloading on failure as well brings the list back in line with the server.
                loadBookmarks()
                ExceptionHandler.handleException(e)
            }
        })
    }
    // endregion

    // region shelf, history, reports

    fun addToShelf(novelVo: NovelVo) {
        bookshelfRepo.addBook(novelVo.id, AddToShelfCallback(novelVo, this))
    }

    fun updateShelfStateFor(novelId: Long) {
        // The novel counts as shelved only if the shared shelf LiveData holds its id; a shelf that
        // has not loaded counts as not shelved.
        inShelfLive.value = Constant.getShelf().value?.any { it.id == novelId } == true
    }

    fun saveHistory(entity: HistoryEntity) {
        entity.lastTime = System.currentTimeMillis()
        // owner is 0 for a visitor and 1 otherwise. The row is stamped with the save time and
        // inserted on an io thread.
        entity.owner = if (SPUtils.isVisitor(AppContextProvider.getContext(), true)) 0L else 1L
        disposables.add(
            Observable.fromCallable { BPDatabase.instance.historyDao.insert(entity) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { LoGUtil.e("====saveHistory====failed====msg=" + it.message) })
        )
    }

    fun reportChapter(type: Int, desc: String?) {
        val chapter = currentChapters ?: return
        novelRepo.reportChapter(chapter.id, type, desc, object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(value: Boolean) {
                reportSuccessLive.value = true
                Toaster.toast(CommonUtil.getString(R.string.send_success))
            }

            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e)
            }
        })
    }

    /** The first page turn of a chapter: the read is counted and the read popups are asked for. */
    fun reportChapterRead() {
        val chapter = currentChapters ?: return
        if (chapterRead) return
        chapterRead = true
        dataRepo.actionEvent(ActionEventQuery().apply {
            action = ActionEventQuery.ACTION_EVENT_NOVEL_READ_USER
            associatedId = chapter.novelId
            number = chapter.id
        })
        val settings = ReadingSettings.getInstance()
        interceptionRepo.getReadInterceptionInfo(settings.isFirstOpenApp, 1L, chapter.id,
            listOfNotNull(chapter.novelId), InterceptionCallback(this))
    }

    fun resetReadState() {
        readPos = 0L
    }

    fun loadReadPopup(chapterId: Long) {
        popDialogRepo.getReadChapterDialog(chapterId, object : BaseRepository.CommonCallback<MutableList<DialogInfoVo>> {
            override fun onLoaded(value: MutableList<DialogInfoVo>) {
                popupDialogLive.value = value
            }

            override fun onError(e: Throwable?) {}
        })
    }

    private fun loadExitRecommend() {
        val id = novel?.id ?: return
        novelRepo.getReadExitRecommend(id.toString(), object : BaseRepository.CommonCallback<ReadExitRecVo> {
            override fun onLoaded(value: ReadExitRecVo) {
                exitRecommendLive.value = value
            }

            override fun onError(e: Throwable?) {}
        })
    }

    private fun loadLocalNovel(novelId: Long) {
        // Keeps the first stored download row for this novel in localNovel, or null if there is
        // none. Query errors leave localNovel unchanged.
        disposables.add(
            Observable.fromCallable { BPDatabase.instance.downloadNovelDao.queryListById(novelId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> localNovel = list.firstOrNull() }, {})
        )
    }

    fun loadRewardUsers(novelId: Long, chapterId: Long, callback: BaseRepository.CommonCallback<List<RewardUserVo>>) {
        // The returned Disposable joins disposables, so leaving the reader or clearing the model
        // stops it.
        disposables.add(rewardRepo.getRewardTop8Users(novelId, chapterId, callback))
    }

    fun onShareSuccess() {
        taskRepo.updateTaskState(Constant.ID_SHARE_TASK, 1, AwardCallback())
    }

    /**
     * Reading tasks: today's reading time (kept by the activity in the ReadTask file) completes
     * the 30 and 60 minute tasks.
     */
    fun reportReadTime(novelId: Long, durationMs: Long) {
        val readTime = AppContextProvider.getContext().getSharedPreferences("ReadTask", 0).getLong("ReadTime", 0L)
        // readTime is in milliseconds. 45 minutes (2,700,000) completes only the 30 minute task,
        // and 60 minutes or more completes both. Once reached, the same tasks are reported again
        // on every call.
        if (readTime >= 30 * 60 * 1000L) taskRepo.updateTaskState(Constant.ID_READ_30_MIN_TASK, 1, AwardCallback())
        if (readTime >= 60 * 60 * 1000L) taskRepo.updateTaskState(Constant.ID_READ_60_MIN_TASK, 1, AwardCallback())
    }

    fun saveReadDuration(novelId: Long, durationMs: Long) {
        dataRepo.actionEvent(ActionEventQuery().apply {
            action = ActionEventQuery.ACTION_EVENT_NOVEL_READTIME
            associatedId = novelId
            // The duration goes out in whole seconds, so 95,400 ms becomes 95.
            number = durationMs / 1000
        })
    }

    fun onReadExit() {
        // clear, unlike the dispose in onCleared, leaves disposables usable for later work.
        disposables.clear()
    }
    // endregion

    // region reading settings (menu)

    fun increaseFontSize() {
        // The shown size and textSizeLive update only when the settings report a change.
        if (ReadingSettings.getInstance().increaseTextSize()) postTextSize()
    }

    fun decreaseFontSize() {
        if (ReadingSettings.getInstance().decreaseTextSize()) postTextSize()
    }

    private fun postTextSize() {
        val size = ReadingSettings.getInstance().textSize
        title.value = size.toString()
        textSizeLive.value = size
    }

    fun onFlipModeClick() {
        val current = ReadingSettings.getInstance().flipMode
        // Cycles through the modes by index, wrapping from the last back to the first. Only
        // flipModeLive is set here, not the saved setting.
        flipModeLive.value = FlipMode.getEnum((current.index + 1) % FlipMode.values().size)
    }


    /**
     * The buttons map to offsets in reverse order: X to 2, Xx to 1, Xxx to 0.
     */
    fun onLineSpacingXClick() = setLineSpacing(2)

    fun onLineSpacingXxClick() = setLineSpacing(1)

    fun onLineSpacingXxxClick() = setLineSpacing(0)

    private fun setLineSpacing(index: Int) {
        ReadingSettings.getInstance().setLineOffset(index)
        refreshPageLive.value = true
    }

    fun toggleNightMode() {
        // Picks the night theme when notNightLive is true or unset, and the ZERO theme otherwise.
        themeModeLive.value = if (notNightLive.value != false) ReadTheme.NIGHT.index else ReadTheme.ZERO.index
    }
    // endregion

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
