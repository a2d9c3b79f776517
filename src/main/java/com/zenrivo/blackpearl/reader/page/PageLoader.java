/*
 * Lays out and draws a novel reader's chapter pages. openChapter paginates a chapter in the
 * background through ChapterPaginator and holds loading placeholder pages as currentChapter until
 * onChapterLoaded swaps in the laid-out ChapterPage and picks the page whose offset range holds
 * the reading offset. drawPage then paints into a bitmap from the view: that page, or a loading,
 * failure or locked screen chosen by the chapter state, plus the title, page number, clock and
 * battery. showNextPage and showPrevPage step through the pages and hand the chapter edges to the
 * ReaderCallback. Shared state is currentChapter, currentPage and the ready and loading flags;
 * turns are refused while loading, and several queries return defaults until ready is set.
 */
package com.zenrivo.blackpearl.reader.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivo.blackpearl.app.AppContextProvider;
import com.zenrivo.blackpearl.reader.settings.ReadTheme;
import com.zenrivo.blackpearl.reader.settings.ReadingSettings;
import com.zenrivo.blackpearl.reader.settings.ThemeTextStyle;
import com.zenrivo.blackpearl.reader.view.PageView;
import com.zenrivo.blackpearl.ui.model.ChapterVoModel;
import com.zenrivo.blackpearl.ui.model.NovelVo;
import com.zenrivo.blackpearl.util.DisplayUtils;
import com.zenrivo.blackpearl.util.LoGUtil;
import com.zenrivo.blackpearl.util.RxUtil;
import com.zenrivo.blackpearl.util.TimeUtil;
import com.zenrivo.novel.server.api.vo.BookmarkVo;
import com.lovenovel.read.R;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PageLoader {

    /**
     * The calculation width
     */
    private int screenWidth;
    /**
     * The calculation height
     */
    private int screenHeight;

    private PageView view;
    /**
     * Chapter and start offset saved by applyPendingChapter, so a re-pagination reopens the same
     * chapter at the page start that was on screen; the offset keeps its last value while the
     * loader is not ready.
     */
    private final ReadingState readingState = new ReadingState();
    /**
     * When true, a non-prefetched load calls the listener's refresh; applyPendingChapter sets it
     * false so one re-pagination skips refresh, and onChapterLoaded then sets it back to true.
     */
    private volatile boolean firstLoad = true;

    /**
     * current reading novel object
     */
    private NovelVo novel;
    /**
     * The cached chapter data for the previous chapter
     */
    private ChapterPage prevChapterCache;
    /**
     * current readed chapter data
     */
    private ChapterPage currentChapter;
    /**
     * The cached chapter data for the next chapter
     */
    private ChapterPage nextChapterCache;
    /**
     * current readed chapter model
     */
    private ChapterVoModel chapter;
    /**
     * current displayed chapter title
     */
    private String chapterTitle;
    /**
     * current displayed page
     */
    private TextLine2 currentPage;
    /**
     * The previous page of display
     */
    private TextLine2 previousPage;
    /**
     * New chapter loaded
     */
    private volatile boolean ready;
    /**
     * Final index of the previous page
     */
    private int lastIndex = -1;
    /**
     * The current reading position offset from the start of the chapter
     */
    private int readOffset = 0;

    /**
     * Bounds of the button drawn on error pages
     */
    public final RectF titleRect = new RectF();
    /**
     * Cached by getHeaderHeight; 0 means not yet computed.
     */
    private int headerHeight;

    /**
     * The chapter is being loaded
     */
    private volatile boolean loading = false;

    /**
     * Construct the text drawing function.
     */
    public PageLoader(PageView view) {
        this.view = view;
        // Starts from the display size in pixels; setScreenSize replaces both values, and every
        // later pagination and matches check uses whatever is held here.
        screenWidth = DisplayUtils.getScreenWidthPixels(view.getActivity());
        screenHeight = DisplayUtils.getScreenHeightPixels(view.getActivity());
    }

    private int getCurrentPageIndex() {
        // lineIndex is the page's position in currentChapter's line list; with no page this
        // reports 0, so the first-page checks in moveToPreviousPage and onPageShown treat an empty
        // state as page 0.
        return currentPage != null ? currentPage.lineIndex : 0;
    }

    /**
     * Picks the page to show for a character offset into the chapter, where each page covers the
     * range from getIndent() (inclusive) to getWidth() (exclusive). Returns null for a missing
     * chapter or one without lines.
     */
    private TextLine2 findPage(@NonNull ChapterPage chapter, long readOffset) {
        if (chapter == null || chapter.getLineCount() <= 0) {
            return null;
        }

        // Pages laid out for another screen size carry ranges that no longer apply, so the search
        // is skipped and the first page is shown.
        if (!chapter.matchesPosition(screenWidth, screenHeight)) {
            return chapter.getLine(0);
        }

        int index = 0;
        if (readOffset == 0) {
            index = 0;
        } else if (readOffset >= 0) {
            // Linear scan for the page whose range holds the offset; with pages [0,500) and
            // [500,1000), offset 700 selects index 1. If no page holds it, index stays 0 and the
            // first page is returned straight away, skipping the clamps below.
            for (int i = 0; i < chapter.getLineCount(); i++) {
                TextLine2 item = chapter.getLine(i);
                if (readOffset >= item.getIndent() && readOffset < item.getWidth()) {
                    index = i;
                    break;
                }
            }
            return chapter.getLine(index);
        } else {
            // A negative offset means open at the end, so the last page is chosen.
            index = chapter.getLastIndex();
        }
        // Clamps keep the index inside the line list in case getLastIndex reports a value outside
        // 0 to count - 1.
        if (index < 0) index = 0;
        if (index >= chapter.getLineCount()) {
            index = chapter.getLastIndex();
        }
        return chapter.getLine(index);
    }

    /**
     * Judging whether this chapter is being loaded
     *
     * @return true loading, false not loading
     */
    private boolean isLoading() {
        return loading;
    }

    /**
     * Download the specified chapter text data
     *
     * @param novelId      The novel id
     * @param chapter      The chapter data bean
     * @param chapterTitle The chapter title
     * @return The event Disposable
     */
    private Disposable loadChapterAsync(@NonNull long novelId,
        @NonNull ChapterVoModel chapter, String chapterTitle,
        @NonNull Consumer<ChapterContent> success, @Nullable Consumer<Throwable> fail) {
        // Paginates inside the observable body and delivers one ChapterContent to success, or the
        // layout exception to fail; the subscription is returned to the caller.
        return RxUtil.IO2Main(new ObservableOnSubscribe<ChapterContent>() {
            @Override public void subscribe(ObservableEmitter<ChapterContent> emitter) {
                // The width and height for drawing
                int marginHead = Math.max(ReadingSettings.marginSmall, getHeaderHeight());
                int availableContentHeight =
                        screenHeight - marginHead - ReadingSettings.verticalPadding;
                ChapterPage chapterPage = null;
                try {
                    LoGUtil.e("XRead", "====doCreateChapter start====:");
                    // The sort value comes from the loader's own chapter field when the body runs,
                    // not from the chapter parameter; -1 when none is held.
                    long sort = PageLoader.this.chapter != null ? PageLoader.this.chapter.getSort() : -1L;
                    chapterPage = ChapterPaginator.createContentPages(novelId, chapter, sort, chapterTitle, screenWidth, screenHeight, availableContentHeight);
                    LoGUtil.e("XRead", "====doCreateChapter end====:");
                } catch (Exception e) {
                    LoGUtil.e("XRead", "====doCreateChapter exception====:");
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                ChapterContent content =
                        ChapterContent.loaded(novelId, chapter, chapterPage, "");
                emitter.onNext(content);
            }
        }).subscribe(success, fail);
    }

    /**
     * Lays out the held chapter again and keeps the reader at the same text position.
     */
    private void applyPendingChapter() {
        if (novel != null && ready) {
            // Only a ready loader has a meaningful page start; otherwise the offset saved by the
            // previous call is reused.
            readingState.offset = getPageStartOffset();
        }
        readingState.chapter = chapter;
        boolean isPreload = false;
        if (currentChapter != null) {
            // Dropping the lines and nulling currentChapter makes openChapter's matchesModel check
            // fail, which forces a fresh layout instead of reusing the old pages.
            currentChapter.clearLines();
            isPreload = currentChapter.isPrefetched();
        }
        currentChapter = null;
        ready = false;
        firstLoad = false;
        openChapter(novel, chapter, chapterTitle, false, isPreload,readingState.offset);
    }

    /**
     * Moves currentPage one page forward inside the chapter and saves the old page in
     * previousPage; returns false on the last page or with no chapter, leaving both untouched.
     */
    private boolean advanceToNextPage() {
        if (currentChapter == null || getCurrentPageIndex() + 1 > currentChapter.getLastIndex()) {
            return false;
        }
        previousPage = currentPage;
        currentPage = currentChapter.getLine(getCurrentPageIndex() + 1);
        return true;
    }

    /**
     * Mirror of advanceToNextPage: false on the first page or with no chapter.
     */
    private boolean moveToPreviousPage() {
        if (getCurrentPageIndex() - 1 < 0 || currentChapter == null) {
            return false;
        }
        TextLine2 prev = currentChapter.getLine(getCurrentPageIndex() - 1);
        previousPage = currentPage;
        currentPage = prev;
        return true;
    }

    /**
     * Each draw helper calls this before setting its own colour and size, so style, alignment or
     * stroke from an earlier helper does not leak into the next drawing.
     */
    private void resetPaint(Paint paint) {
        paint.reset();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Success consumer of loadChapterAsync. It applies a result only if it still belongs to the
     * chapter held now, then shows the page for readOffset and notifies the listener; every exit
     * path clears loading.
     */
    private void onChapterLoaded(ChapterContent content, boolean isOpen, boolean isPreload, long readOffset) {
        ChapterPage page = content.getPage();
        // A failed or empty result leaves the held placeholder pages and their state as they are.
        if (!content.isSuccess() || page == null) {
            if (currentChapter != null && currentChapter.equals(content.getPage())
                && !content.isNoContent() && content.isFailed()) {
                content.getMessage();
            }
            loading = false;
            return;
        }
        // A result that does not equal the held chapter is stale, for example after clearChapter
        // or another openChapter, and is dropped.
        if (currentChapter == null || !currentChapter.equals(page)) {
            loading = false;
            return;
        }
        if (!page.matchesChapter(currentChapter, screenWidth, screenHeight)) {
            loading = false;
            // rethrow lets the checked RetryException escape this consumer; RxJava hands an
            // exception thrown by the success consumer to the fail consumer, which opens the
            // chapter again and repaginates.
            throw rethrow(new RetryException());
        }

        currentChapter = page;
        currentChapter.setPrefetched(isPreload);
        // A prefetched chapter keeps only its first line; a normal load may refresh the listener,
        // as governed by firstLoad.
        if (isPreload) {
            currentChapter.keepFirstLine();
        } else if (dataListener != null) {
            if (firstLoad) {
                dataListener.refresh();
            } else {
                firstLoad = true;
            }
        }
        // Both branches pick the same page; the else branch also marks the loader ready so
        // drawPage stops showing the loading text.
        if (ready) {
            currentPage = findPage(currentChapter, readOffset);
        } else {
            ready = true;
            currentPage = findPage(currentChapter, readOffset);
        }
        view.invalidatePage();
        // Locals keep the callbacks on one chapter and one listener even if the fields change
        // while the listener runs.
        ChapterPage localChapter = currentChapter;
        ReaderCallback listener = dataListener;
        if (listener == null || localChapter == null) {
            loading = false;
            return;
        }
        listener.onPageSelected(lastIndex, getReadOffset());
        listener.onChapterChanged(localChapter.getLastIndex());
        listener.hasPage(getCurrentPageIndex());
        // loading is cleared before saveReadingPosition, so page turns are no longer refused by
        // the time that callback runs.
        loading = false;
        listener.saveReadingPosition(localChapter.title, readOffset != -1, isOpen);
    }

    /**
     * Draws the body lines of the current page, then the page number in the bottom-right corner.
     */
    private void drawPageContent(int chapterCount, Canvas canvas, Paint paint) {
        final int textSize = ReadingSettings.getInstance().getTextSize();
        // Get current page display content
        ReadTheme readTheme = ReadingSettings.getInstance().getBackground();
        List<TextLine> paraLines =
            currentPage != null ? currentPage.leadSegments : new ArrayList<>();
        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setTextSize(DisplayUtils.sp2px(textSize));
        for (TextLine line : paraLines) {
            // Draw the each lines
            canvas.drawText(line.text, line.startX, line.baseline, paint);
        }
        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setTextSize(DisplayUtils.sp2px(12));
        // The number is one-based: the page at index 2 of a ten-page chapter shows "3/10".
        String number = String.format(Locale.getDefault(), "%d/%d", getCurrentPageIndex() + 1, chapterCount);
        // Right-aligns the number: its left edge sits footerMargin plus its own width in from the
        // right edge of the screen.
        float goffX = screenWidth - ReadingSettings.footerMargin - paint.measureText(number);
        float goffY = canvas.getHeight() - ReadingSettings.verticalPadding;
        canvas.drawText(number, goffX, goffY, paint);
    }

    /**
     * Draws the footer: the clock at bottom-left and, to its right, a battery outline, its head
     * and a fill bar, all resting on the line verticalPadding above the canvas bottom.
     */
    private void drawStatusBar(Canvas canvas, Paint paint) {
        int canvasHeight = canvas.getHeight();
        // Draw the clock and the battery icon in the footer
        ReadTheme readTheme = ReadingSettings.getInstance().getBackground();
        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setTextSize(DisplayUtils.sp2px(12));
        // Time
        String dateStr = TimeUtil.currentTimeFormat("HH:mm");
        float startY = canvasHeight - ReadingSettings.verticalPadding;
        float startX = ReadingSettings.footerMargin;
        canvas.drawText(dateStr, startX, startY, paint);

        // Used here only to measure the clock text width when placing the battery.
        final Paint footerPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.HEADER);

        final int rectAngle = DisplayUtils.dp2px(1);
        RectF tmpRectF = new RectF();
        tmpRectF.bottom = canvasHeight - ReadingSettings.verticalPadding;
        // The battery body is marginSmall tall and contentMargin wide, starting 6dp after the
        // clock text.
        tmpRectF.top = tmpRectF.bottom - ReadingSettings.marginSmall;
        startX += footerPaint.measureText(dateStr) + DisplayUtils.dp2px(6);
        tmpRectF.left = startX;
        tmpRectF.right = tmpRectF.left + ReadingSettings.contentMargin;
        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dp2px(1));
        canvas.drawRoundRect(tmpRectF, rectAngle, rectAngle, paint);

        // Draw battery head
        startX = tmpRectF.right;
        // The body rectangle is kept for the fill bar, and tmpRectF is reused for the head.
        RectF batteryRectF = tmpRectF;
        tmpRectF = new RectF();
        startX += DisplayUtils.dp2px(1);
        tmpRectF.left = startX;
        tmpRectF.right = startX + ReadingSettings.lineGap;
        // Centres the head vertically on the body: with body height 30 and head height 10, the
        // head bottom sits (30 - 10) / 2 = 10 px above the body bottom.
        tmpRectF.bottom =
            canvasHeight - ReadingSettings.verticalPadding - (ReadingSettings.marginSmall - ReadingSettings.paragraphGap) / 2;
        tmpRectF.top = tmpRectF.bottom - ReadingSettings.paragraphGap;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(tmpRectF, rectAngle, rectAngle, paint);

        // Draw battery level inside the battery body
        int margin = DisplayUtils.dp2px(1);
        tmpRectF = new RectF();
        // The fill bar is inset 1dp from the body on top, bottom and left.
        tmpRectF.bottom = batteryRectF.bottom - margin;
        tmpRectF.top = batteryRectF.top + margin;
        tmpRectF.left = batteryRectF.left + margin;
        // The bar is inset 1dp on each side. With batteryLevel 1 it fills the body's inner width of
        // contentMargin - 2dp.
        tmpRectF.right = tmpRectF.left +
            (ReadingSettings.contentMargin - DisplayUtils.dp2px(2))
                * ReadingSettings.batteryLevel;
        canvas.drawRoundRect(tmpRectF, rectAngle, rectAngle, paint);
    }

    /**
     * Chapter title
     */
    private void drawChapterTitle(String title, Canvas canvas, Paint paint) {
        // Draws the chapter title top-left in 12sp text, shortened to fit.
        ReadTheme readTheme = ReadingSettings.getInstance().getBackground();
        final int marginHor = ReadingSettings.footerMargin;
        final int usableWidth = screenWidth - marginHor * 4;
        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setTextSize(DisplayUtils.sp2px(12));
        // The paint is prepared first, but an empty title draws nothing.
        if (TextUtils.isEmpty(title)) return;

        // The first shortening cuts the middle to fit the screen width minus four footer margins,
        // e.g. 1080 - 4 * 40 = 920 px.
        String content =
            TextUtils.ellipsize(title, new TextPaint(paint), usableWidth, TextUtils.TruncateAt.MIDDLE)
                .toString();
        float fontWidth = paint.measureText(content);
        final float right = (float) (canvas.getWidth() * 0.6);
        // The max width, 700px is used for pagination, before view layout
        float maxWidth = (right > 0 ? right : 700);
        // A second, end-cut shortening keeps the title within 60% of the canvas width.
        if (maxWidth < fontWidth) {
            content =
                TextUtils.ellipsize(content, new TextPaint(paint), maxWidth, TextUtils.TruncateAt.END)
                    .toString();
        }
        float startX = marginHor;
        // The baseline is horizontalPadding plus the text size, so the title sits about
        // horizontalPadding below the top edge.
        float startY = ReadingSettings.horizontalPadding + paint.getTextSize();
        canvas.drawText(content, startX, startY, paint);
    }

    /**
     * Draw the loading information
     *
     * @param y      display start y-axis offset
     */
    private void drawLoading(Paint paint, Canvas canvas, float y) {
        // Draws a centred loading label with its top at y, and the same label in the footer where
        // the page number normally goes.
        ReadTheme readTheme = ReadingSettings.getInstance().getBackground();
        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setTextSize(DisplayUtils.dp2px(14));
        float x = 0;
        // Adding the text size turns the passed top edge into a baseline.
        y += paint.getTextSize();
        String loadingText =
            AppContextProvider.getContext().getResources().getString(R.string.loading);
        // Centres horizontally: on a 1080 px screen a 200 px label starts at x = 440.
        x = (screenWidth - paint.measureText(loadingText)) / 2;
        canvas.drawText(loadingText, x, y, paint);

        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setTextSize(DisplayUtils.sp2px(12));
        String number = loadingText;
        float goffX = screenWidth - ReadingSettings.footerMargin - paint.measureText(number);
        float goffY = (screenHeight - ReadingSettings.verticalPadding);
        canvas.drawText(number, goffX, goffY, paint);
    }

    /**
     * @param message Display text
     */
    private void drawErrorState(Paint paint, Canvas canvas, float y, String message,
        String text, String number) {
        // Draws an error screen: message centred, below it a filled rounded button holding text in
        // white, and number in the footer; the button bounds are kept in titleRect.
        ReadTheme readTheme = ReadingSettings.getInstance().getBackground();
        resetPaint(paint);
        paint.setTextSize(DisplayUtils.sp2px(14));
        paint.setColor(readTheme.getTextColor());
        y += paint.getTextSize();
        float x = 0;
        x = (screenWidth - paint.measureText(message)) / 2;
        canvas.drawText(message, x, y, paint);

        // The button top sits 40dp below the message baseline; the button is 40dp tall and 60% of
        // the screen width, centred.
        y += DisplayUtils.dp2px(40);
        int width = (int) ((float) DisplayUtils.getScreenWidthPixels(view.getActivity()) * 0.6f);
        int height = DisplayUtils.dp2px(40);
        titleRect.left = (float) ((screenWidth - width) / 2);
        titleRect.right = titleRect.left + (float) width;
        titleRect.top = y;
        titleRect.bottom = titleRect.top + (float) height;

        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(titleRect, DisplayUtils.dp2px(5), DisplayUtils.dp2px(5),
            paint);

        message = text;
        resetPaint(paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.sp2px(14));
        // Centres text vertically in the button: baseline = (top + bottom - fm.bottom - fm.top) /
        // 2, e.g. top 1000, bottom 1120, fm.top -40 and fm.bottom 10 give (2120 - 10 + 40) / 2 =
        // 1075.
        int baseline = (int) (titleRect.bottom + titleRect.top - paint.getFontMetrics().bottom
            - paint.getFontMetrics().top) / 2;
        canvas.drawText(message, titleRect.centerX(), baseline, paint);

        resetPaint(paint);
        paint.setColor(readTheme.getTextColor());
        paint.setTextSize(DisplayUtils.sp2px(12));
        float goffX = screenWidth - ReadingSettings.footerMargin - paint.measureText(number);
        float goffY = (screenHeight - ReadingSettings.verticalPadding);
        canvas.drawText(number, goffX, goffY, paint);
    }

    /**
     * Draw chapter Title
     *
     * @return the Y-axis when drawing is finished
     */
    private float drawChapterHeading(TextLine2 currentPage, Canvas canvas, Paint paint) {
        // Draws the page's heading lines at their precomputed positions and returns the baseline
        // of the last one, or 0 when the page has none.
        ReadTheme readTheme = ReadingSettings.getInstance().getBackground();
        final int textSize = ReadingSettings.getInstance().getTextSize();
        float y = 0;
        List<TextLine> heads = currentPage != null ? currentPage.segments : null;
        if (heads != null && heads.size() > 0) {
            resetPaint(paint);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(readTheme.getTextColor());
            paint.setTextSize(DisplayUtils.sp2px(textSize + 4));
            // Heading lines are drawn with the shared TITLE paint from settings.
            final Paint headPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.TITLE);
            for (TextLine line : heads) {
                canvas.drawText(line.text, line.startX, line.baseline, headPaint);
                y = line.baseline;
            }
        }
        return y;
    }

    /**
     * Bottom of a page's text: the last segment's baseline plus 20dp, 20dp when the page has no
     * segments, and 0 for no page.
     */
    private int getContentBottom(TextLine2 page) {
        if (page != null) {
            TextLine lastLine = page.getLastSegment();
            if (lastLine == null) {
                return DisplayUtils.dp2px(20);
            } else {
                return (int) (lastLine.baseline + DisplayUtils.dp2px(20));
            }
        }
        return 0;
    }

    /**
     * Get reading page header height
     */
    public int getHeaderHeight() {
        // Computed from the HEADER paint and cached: with verticalPadding 30 and a 36 px text size
        // the height is 30 * 2 + 36 + 1 = 97 px. A result of 0 or less is computed again on the
        // next call.
        if (headerHeight <= 0) {
            Paint paint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.HEADER);
            headerHeight =
                (int) (ReadingSettings.verticalPadding * 2 + paint.getTextSize() + 1);
        }
        return headerHeight;
    }

    /**
     * Get the last page of the current chapter
     *
     * @return the last page
     */
    public TextLine2 getCurrentChapterLastPage() {
        return currentChapter != null ? currentChapter.getLastLine() : null;
    }

    /**
     * Get the current reading position
     */
    public long getReadPosition() {
        // Before the first load completes, the position is reported as 0.
        return ready ? getPageStartOffset() : 0L;
    }

    /**
     * Get the text on the current page
     */
    public String getPageText() {
        // Joins the page's body lines with a space after each, so the result ends with a space;
        // empty when there is no page.
        StringBuilder pageText = new StringBuilder();
        if (currentPage == null || currentPage.leadSegments == null) {
            return pageText.toString();
        }
        for (TextLine line : currentPage.leadSegments) {
            pageText.append(line.text);
            pageText.append(" ");
        }
        return pageText.toString();
    }

    /**
     * Gets the first word offset of the current page
     * @return the first word offset
     */
    public int getPageStartOffset() {
        // getIndent() is the page's start offset in the chapter text, the same value findPage
        // matches against.
        return currentPage != null ? currentPage.getIndent() : 0;
    }

    /**
     * Gets the current right offset of the last reading
     *
     * @return the readoffset
     */
    public int getReadOffset() {
        // Negative values are clamped to 0 and stored back, so later reads see the clamped value.
        if (readOffset < 0)
            readOffset = 0;
        return readOffset;
    }

    /**
     * Judging if the chapter contains the shared end page
     *
     * @return true/false
     */
    public boolean hasEndMarker() {
        return currentChapter != null
            && currentChapter.lines.contains(ChapterPaginator.sharedPage);
    }

    /**
     * Detect whether the chapter is loaded and its last page is displayed
     *
     * @return true/false
     */
    public boolean isChapterReady() {
        // True only on the last page of a chapter whose state is SUCCESS and that has lines;
        // loading, failure and locked pages never count.
        return currentChapter != null && currentChapter.state == PageState.SUCCESS
            && !currentChapter.isEmpty() && currentChapter.getLastIndex() == getCurrentPageIndex();
    }

    /**
     * Detect whether data have loaded
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * Whether a chapter with laid-out lines is held.
     */
    public boolean hasContent() {
        return currentChapter != null && !currentChapter.isEmpty();
    }

    /**
     * Turns forward one page. It is refused while a chapter loads, and at the chapter end the
     * listener is asked to show the menu. Returns the listener's canTurnPage answer, and false
     * without a listener or when no turn happened.
     */
    public boolean showNextPage() {
        if (isLoading()) return false;
        if (advanceToNextPage()) {
            // currentPage has already changed when the view is asked to reset its renderer.
            view.resetRenderer();
            return dataListener != null
                ? dataListener.canTurnPage(getCurrentPageIndex(), false, true)
                : false;
        } else {
            // show menu
            if (dataListener != null) {
                dataListener.showMenu();
            }
        }
        return false;
    }

    /**
     * Turns back one page; on the first page it asks the listener for the previous chapter with
     * onChapterLoaded(-1L) instead. Returns as showNextPage does.
     */
    public boolean showPrevPage() {
        if (isLoading()) return false;
        if (moveToPreviousPage()) {
            view.resetRenderer();
            return dataListener != null
                ? dataListener.canTurnPage(getCurrentPageIndex(), false, false)
                : false;
        } else {
            // load previous chapter;
            if (dataListener != null) {
                dataListener.onChapterLoaded(-1L);
            }
        }
        return false;
    }

    /**
     * Draw current display page content
     * @param bitmap the Bitmap to be written
     */
    public void drawPage(Bitmap bitmap) {
        // Paints the whole page into the given bitmap: background, then either the loading text,
        // or the title, heading, state-dependent body and footer.
        if (bitmap == null) return;
        // titleRect is zeroed on each draw and only drawErrorState fills it again, so button
        // bounds from an earlier error page do not remain once a normal page is drawn.
        titleRect.set(0, 0, 0, 0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(bitmap);
        ReadTheme readTheme = ReadingSettings.getInstance().getBackground();
        canvas.drawColor(readTheme.getBackgroundColor());
        // Until ready, only a centred loading label is drawn, and only while a chapter is held;
        // the footer is skipped.
        if (!isReady()) {
            if (currentChapter != null) {
                String loadingText =
                    AppContextProvider.getContext().getResources().getString(R.string.loading);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(DisplayUtils.sp2px(18));
                paint.setColor(readTheme.getTextColor());
                RectF bounds = new RectF(0, 0, screenWidth, screenHeight);
                // Same centring formula as the error button, applied to the full screen rectangle.
                int yPos = (int) ((bounds.bottom + bounds.top)
                    - paint.getFontMetrics().bottom
                    - paint.getFontMetrics().top) / 2;
                canvas.drawText(loadingText, bounds.centerX(), yPos, paint);
            }
            return;
        }
        ChapterPage chapterObj = currentChapter;
        if (chapterObj != null) {
            if (!TextUtils.isEmpty(chapterObj.title)) {
                // The title is prefixed with the chapter's sort number, or with "1." when no
                // chapter model is held.
                if (chapter != null)
                    drawChapterTitle(chapter.getSort() + ". " + currentChapter.title, canvas, paint);
                else
                    drawChapterTitle("1. " + currentChapter.title, canvas, paint);
            }

            drawChapterHeading(currentPage, canvas, paint);
            // Loading and error screens start half a 40dp item above the screen's vertical centre.
            int itemHeight = DisplayUtils.dp2px(40);
            PageState state = chapterObj.state;
            if (state == PageState.LOADING) {
                drawLoading(paint, canvas, (float) (screenHeight / 2 - itemHeight / 2));
            } else if (state == PageState.FAILURE) {
                // Network failure and directory failure share the same message, button text and
                // footer label.
                String title =
                    AppContextProvider.getContext().getResources().getString(R.string.check_network);
                String text = AppContextProvider.getContext().getResources().getString(R.string.check_network);
                String number = AppContextProvider.getContext().getResources().getString(R.string.load_failed);
                drawErrorState(paint, canvas, (float) (screenHeight / 2 - itemHeight / 2), title,
                    text, number);
            } else if (state == PageState.LOCKED) {
                String title =
                    AppContextProvider.getContext().getResources().getString(R.string.tip_for_lock);
                String text =
                    AppContextProvider.getContext().getResources().getString(R.string.next_chapter);
                // A locked chapter counts as a single page in the footer.
                String number = "1/1";

                drawErrorState(paint, canvas, (float) (screenHeight / 2 - itemHeight / 2), title,
                    text, number);
            } else if (state == PageState.DIR_LOAD_FAIELD) {
                String title =
                    AppContextProvider.getContext().getResources().getString(R.string.check_network);
                String text = AppContextProvider.getContext().getResources().getString(R.string.check_network);
                String number = AppContextProvider.getContext().getResources().getString(R.string.load_failed);
                drawErrorState(paint, canvas, (float) (screenHeight / 2 - itemHeight / 2), title,
                    text, number);
            } else {
                // Only a chapter in any other state, such as SUCCESS, gets its laid-out lines and
                // page number drawn.
                drawPageContent(chapterObj.getLineCount(), canvas, paint);
            }
        }
        // The footer is drawn for every ready page, including when no chapter is held.
        drawStatusBar(canvas, paint);
    }

    /**
     * Load chapter
     *
     * @param novel        current reading novel
     * @param chapter      current reading chapter data
     * @param chapterTitle current reading chapter title
     * @param isOpen       for current chapter loading from the outside or not
     * @param isPreload    Chapter is Preload or not
     * @param readOffset   read offset
     */
    public void openChapter(@NonNull NovelVo novel, @NonNull ChapterVoModel chapter, String chapterTitle,
                            boolean isOpen, boolean isPreload, long readOffset) {
        // Opens a chapter at readOffset. Held pages that already match this chapter and screen
        // size are reused; otherwise loading placeholder pages are held and pagination starts in
        // the background, and onChapterLoaded finishes the work.
        this.novel = novel;
        this.chapter = chapter;
        this.chapterTitle = chapterTitle;
        readingState.chapter = chapter;
        // Set on entry so page turns are refused; cleared by the reuse branch below, by
        // onChapterLoaded or by the fail consumer.
        loading = true;
        // If the chapter data has not been loaded yet
        if (currentChapter == null || !currentChapter.matchesModel(chapter, screenWidth, screenHeight)) {
            // Placeholder pages keep drawPage and the page queries working while the real layout
            // is produced.
            currentChapter = ChapterPaginator.createLoadingPages(chapter, screenWidth, screenHeight);
            loadChapterAsync(novel.getId(), chapter, chapterTitle, new Consumer<ChapterContent>() {
                @Override public void accept(ChapterContent content) {
                    onChapterLoaded(content, isOpen, isPreload, readOffset);
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(Throwable e) {
                    try {
                        // A RetryException comes from onChapterLoaded when the layout does not fit
                        // the screen; the same chapter is opened again with the same arguments.
                        if (e instanceof RetryException) {
                            openChapter(novel, chapter, chapterTitle, isOpen, isPreload, readOffset);
                        } else {
                            e.printStackTrace();
                            // Any other error replaces the pages with failure pages for this
                            // chapter.
                            setChapterFromModel(chapter);
                            loading = false;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        loading = false;
                    }
                }
            });
        }
        previousPage = null;
        // Keeps the page shown before the switch as previousPage.
        previousPage = currentPage;

        // If the chapter data exist
        if (currentChapter.matchesModel(chapter, screenWidth, screenHeight)) {
            if (dataListener != null) {
                // A prefetched chapter keeps only its first line and is marked prefetched;
                // otherwise the listener is refreshed.
                if (isPreload) {
                    currentChapter.setPrefetched(isPreload);
                    currentChapter.keepFirstLine();
                } else {
                    dataListener.refresh();
                }
                currentPage = findPage(currentChapter, readOffset);
                view.resetRenderer();
                // The listener hears about the page, the chapter size, the current index and the
                // save request in the same order onChapterLoaded uses.
                dataListener.onPageSelected(lastIndex, getReadOffset());
                dataListener.onChapterChanged(currentChapter.getLastIndex());
                dataListener.hasPage(getCurrentPageIndex());
                dataListener.saveReadingPosition(currentChapter.title, readOffset != -1, isOpen);
                loading = false;
            } else {
                currentPage = findPage(currentChapter, readOffset);
                view.resetRenderer();
                loading = false;
            }
        } else {
            // Without a matching layout this shows findPage on the held pages and leaves loading
            // set until the background load ends.
            currentPage = findPage(currentChapter, readOffset);
            view.resetRenderer();
        }
    }

    /**
     * Paginate the current chapter again
     */
    public void reloadPage() {
        // Before the first load, or after a failed one, there is nothing to lay out again, so only
        // the bitmap is refreshed.
        if (!ready || isLoadFailed()) {
            view.updateBitmap();
        } else {
            applyPendingChapter();
        }
    }

    /**
     * Clears the current chapter page data
     */
    public void clearChapter() {
        // Drops the pages and marks the loader not ready, so drawPage then paints only the
        // background.
        if (currentChapter != null) {
            currentChapter.clearLines();
        }
        ready = false;
        currentChapter = null;
    }

    /**
     * the available width known by control layout
     */
    public void setScreenSize(int width, int height) {
        // Chapters laid out for the old size stop matching, so findPage shows their first page and
        // openChapter paginates them again.
        this.screenWidth = width;
        this.screenHeight = height;
    }

    /**
     * Shows a failure page for the chapter, or an empty text page when it is null, and marks the
     * loader ready so drawPage paints it at once.
     */
    public void setChapterFromModel(ChapterVoModel chapter) {
        ChapterPage chapterPages;
        if (chapter == null) {
            chapterPages = ChapterPaginator.createTextPages(screenWidth, screenHeight, "");
        } else {
            chapterPages = ChapterPaginator.createFailurePages(chapter, screenWidth, screenHeight);
        }
        currentChapter = chapterPages;
        currentPage = currentChapter.getFirstLine();
        ready = true;
        if (view != null) view.updateBitmap();
        if (view != null) view.postInvalidate();
    }

    /**
     * Same as setChapterFromModel, but with a locked page for the chapter.
     */
    public void setChapterPages(ChapterVoModel chapter) {
        ChapterPage chapterPages;
        if (chapter == null) {
            chapterPages = ChapterPaginator.createTextPages(screenWidth, screenHeight, "");
        } else {
            chapterPages = ChapterPaginator.createLockedPages(chapter, screenWidth, screenHeight);
        }
        currentChapter = chapterPages;
        currentPage = currentChapter.getFirstLine();
        ready = true;
        if (view != null) view.updateBitmap();
        if (view != null) view.postInvalidate();
    }

    /**
     * Jump to the specified page
     *
     * @param page the display page index
     */
    public void jumpToPage(int page) {
        // Ignored before ready. The index goes straight to getLine; the view is invalidated only
        // when a page came back, while the listener hears the requested index either way.
        if (currentChapter == null || !ready) return;
        currentPage = currentChapter.getLine(page);
        if (view != null && currentPage != null) view.invalidatePage();
        if (dataListener != null) dataListener.hasPage(page);
    }

    /**
     * Append the end of chapter
     */
    public void appendEndPage() {
        // Any earlier shared end page is removed first, so the chapter never holds it twice and
        // the new end page is always last; its index is the line count after the removal.
        if (currentChapter != null) {
            currentChapter.lines.remove(ChapterPaginator.sharedPage);
            TextLine2 mark = ChapterPaginator.obtainSharedPage(currentChapter.lines.size(), screenWidth, screenHeight, "");
            currentChapter.lines.add(mark);
            LoGUtil.e("PAINT", "mCurrentChapter.pages:" + currentChapter.lines.size());
        }
    }

    /**
     * Whether the last page of a loaded chapter is displayed
     */
    public boolean isReadyToDraw() {
        return isChapterReady();
    }

    /**
     * Call when the page is displayed
     */
    public void onPageShown() {
        if (currentChapter == null) return;
        // lastIndex starts at -1 and getReadOffset is never negative, so with lastIndex -1 the
        // first page always requests the previous chapter: offset 0 > -1.
        if (getCurrentPageIndex() == 0 && getReadOffset() > lastIndex) {
            if (dataListener != null) dataListener.onChapterLoaded(-1L);
        } else if (getCurrentPageIndex() == currentChapter.getLineCount() - 1 &&
            getReadOffset() < lastIndex) {
            // On the last page with the offset below lastIndex, the menu is shown instead.
            if (dataListener != null) dataListener.showMenu();
        }
        currentPage = previousPage;
    }

    /**
     * Frees the neighbouring chapter caches but keeps the current chapter.
     */
    public void clearPendingChapters() {
        if (nextChapterCache != null) nextChapterCache.clearLines();
        nextChapterCache = null;
        if (prevChapterCache != null) prevChapterCache.clearLines();
        prevChapterCache = null;
    }

    /**
     * Reset all the cache data
     */
    public void reset() {
        // Returns the loader to its empty state; loading, firstLoad, the listener and the screen
        // size are left as they are.
        lastIndex = -1;
        ready = false;
        if (prevChapterCache != null) prevChapterCache.clearLines();
        prevChapterCache = null;
        if (currentChapter != null) currentChapter.clearLines();
        currentChapter = null;
        if (nextChapterCache != null) nextChapterCache.clearLines();
        nextChapterCache = null;
        if (currentPage != null) currentPage.clearSegments();
        currentPage = null;
        if (previousPage != null) previousPage.clearSegments();
        previousPage = null;
    }

    /**
     * Obtain current book mark
     *
     * @return current book mark
     */
    public BookmarkVo createBookmark() {
        // Only a ready loader with a chapter model yields a bookmark; its content is the page text
        // cut to 300 characters and its position is the page's start offset.
        if (chapter == null || !ready) return null;
        BookmarkVo bookmark = new BookmarkVo();
        bookmark.setChapterId(chapter.getId());
        String pageText = getPageText();
        bookmark.setContent(pageText.length() > 300 ? pageText.substring(0, 300) : pageText);
        bookmark.setChapterName(chapter.getName());
        bookmark.setReadCount((long) getPageStartOffset());
        // The chapter counts as locked only when getLocked() returns exactly 1.
        bookmark.setLocked(chapter.getLocked() == 1);
        bookmark.setSort(chapter.getSort());
        return bookmark;
    }

    public void release() {
        // Clears all chapter data and drops the view reference.
        reset();
        view = null;
    }

    /**
     * Detect whether the data loading failed,
     */
    public synchronized boolean isLoadFailed() {
        // Also true when no chapter is held, which makes reloadPage only refresh the bitmap.
        return currentChapter == null
            || currentChapter != null && currentChapter.state == PageState.DIR_LOAD_FAIELD;
    }

    public void setOnDataLoadListener(ReaderCallback listener) {
        dataListener = listener;
    }

    /**
     * Optional; each callback site checks it for null, so with no listener page turns return false
     * and no menu or chapter requests are made.
     */
    private ReaderCallback dataListener;

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Get the bottom of the current page
     */
    public int getCurrentPageBottom() {
        return getContentBottom(currentPage);
    }

    public int getRemainingHeight() {
        // Space left below the text on the chapter's last page: with screenHeight 2000, a last
        // baseline of 1500 and 20dp = 60 px, it is 2000 - 1560 = 440 px; 0 when there is no last
        // page.
        if (getCurrentChapterLastPage() != null) {
            return getScreenHeight() - getContentBottom(getCurrentChapterLastPage());
        } else {
            return 0;
        }
    }

    /**
     * Selects the listener's bookmarks for this chapter whose readCount lies in the current page's
     * range, by the same [getIndent, getWidth) rule findPage uses.
     */
    public List<BookmarkVo> getBookmarksInPage() {
        List<BookmarkVo> pageBookmarks = new ArrayList<BookmarkVo>();
        if (dataListener != null && chapter != null) {
            List<BookmarkVo> chapterBookmarks =
                dataListener.getBookmarks(chapter.getId());
            // The local name hides the field of the same name; the value comes from
            // getCurrentPage.
            TextLine2 currentPage = getCurrentPage();
            if (chapterBookmarks != null && currentPage != null) {
                for (BookmarkVo item : chapterBookmarks) {
                    if (item.getReadCount() >= currentPage.getIndent()
                        && item.getReadCount() < currentPage.getWidth()) {
                        pageBookmarks.add(item);
                    }
                }
            }
        }
        return pageBookmarks;
    }

    /**
     * Throws a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception escapes
        // without a throws clause; the declared return type lets callers write throw rethrow(...)
        // so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Thrown when the loaded pages do not match the current chapter layout
     */
    private static class RetryException extends Exception {
    }

    /**
     * Holder for the chapter and offset that applyPendingChapter reopens with.
     */
    private static final class ReadingState {
        ChapterVoModel chapter;
        long offset;
    }

    public TextLine2 getCurrentPage() {
        return currentPage;
    }
}
