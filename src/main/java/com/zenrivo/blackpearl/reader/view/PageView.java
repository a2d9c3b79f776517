/*
 * Shows the reader's page. A PageLoader lays out chapter text and draws the current page into the
 * renderer's next bitmap. A PageRenderer, chosen from the flip-mode setting, paints bitmaps onto
 * the canvas and animates page turns. Taps, volume keys and public calls such as nextPage lead to
 * turnPage, loader calls or listener callbacks. The renderer reports through renderCallback, which
 * asks the loader to move pages and then runs the one-shot pendingAction. onSizeChanged rebuilds
 * the renderer and reloads the page whenever a new size arrives, so pages only get real dimensions
 * after layout.
 */
package com.zenrivo.blackpearl.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.zenrivo.blackpearl.reader.anim.CoverRenderer;
import com.zenrivo.blackpearl.reader.anim.NoneRenderer;
import com.zenrivo.blackpearl.reader.anim.PageRenderer;
import com.zenrivo.blackpearl.reader.anim.PageTurner;
import com.zenrivo.blackpearl.reader.anim.SimpleRenderer;
import com.zenrivo.blackpearl.reader.anim.TranslationRenderer;
import com.zenrivo.blackpearl.reader.page.ReaderCallback;
import com.zenrivo.blackpearl.reader.page.PageLoader;
import com.zenrivo.blackpearl.reader.page.TextLine2;
import com.zenrivo.blackpearl.reader.settings.ReadingSettings;
import com.zenrivo.blackpearl.ui.model.ChapterVoModel;
import com.zenrivo.blackpearl.ui.model.NovelVo;
import com.zenrivo.blackpearl.ui.xread.XReadActivity;
import com.zenrivo.blackpearl.util.LoGUtil;
import com.zenrivo.novel.server.api.vo.BookmarkVo;

import java.util.List;

/**
 * 页面绘制
 */
public class PageView extends View {
    /**
     * Needed for menu and panel handling in onKeyEvent; it is null before init and after release,
     * and then key actions that need it are skipped.
     */
    private XReadActivity activity;
    /**
     * Null until createRenderer runs; every use checks for null, and it is rebuilt on each
     * accepted size change and on refreshPage.
     */
    private PageRenderer renderer;
    /**
     * Set by init or lazily by getPageLoader; release sets it to null, and the next getPageLoader
     * call builds a fresh loader that has no listener.
     */
    private PageLoader pageLoader;

    private volatile boolean destroyed = false;

    /**
     * Bridge the renderer calls into; the move methods return false when there is no loader or the
     * loader refuses the move.
     */
    private PageTurner.PageTurnCallback renderCallback = new PageTurner.PageTurnCallback() {

        @Override
        public boolean moveToNext() {
            return pageLoader != null && pageLoader.showNextPage();
        }

        @Override
        public boolean moveToPrevious() {
            return pageLoader != null && pageLoader.showPrevPage();
        }

        // A cancelled turn is reported to the loader through onPageShown.
        @Override
        public void cancel() {
            if (pageLoader != null) {
                pageLoader.onPageShown();
            }
        }

        @Override
        public void runPendingAction() {
            // The field is read into a local before running and cleared afterwards, so the action
            // runs at most once; an action set while it runs is also wiped by the clear below.
            Runnable action = pendingAction;
            if (action != null) {
                action.run();
            }
            pendingAction = null;
        }
    };

    /**
     * Size from the last accepted onSizeChanged; it is 0 before the first layout and is passed to
     * every renderer constructor.
     */
    private int pageWidth;
    private int pageHeight;

    // 由翻页回调执行一次后清空的操作
    Runnable pendingAction = null;
    /**
     * Becomes true after the first accepted size, so later callbacks with the same width and
     * height return early.
     */
    private boolean sizeKnown;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set on each ACTION_DOWN to whether the loader is ready; while it is false, the remaining
     * events of that gesture are ignored.
     */
    private boolean gestureBlocked;

    /**
     * Builds a new loader on each call, replacing any made lazily by getPageLoader, and registers
     * the listener on it.
     */
    public void init(XReadActivity activity, ReaderCallback listener) {
        this.activity = activity;
        (pageLoader = new PageLoader(this)).setOnDataLoadListener(listener);
    }

    public void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    /**
     * The framework calls this during draw passes; it lets the renderer step its scroll animation
     * forward.
     */
    @Override
    public void computeScroll() {
        if (renderer != null) {
            renderer.scrollAnim();
        }
        super.computeScroll();
    }

    /**
     * draw background color.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Filling the whole canvas with the theme background first means areas the renderer leaves
        // uncovered, or a missing renderer, show the background.
        canvas.drawColor(ReadingSettings.getInstance().getBackground().getBackgroundColor());

        if (renderer != null) {
            renderer.draw(canvas);
        }
    }

    @Override
    protected synchronized void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // Zero sizes and a repeat of the accepted size are ignored. For example, 1080x1920
        // followed by 1080x1920 reloads only once.
        if (width <= 0 || height <= 0 || (width == pageWidth
                && height == pageHeight && sizeKnown)) {
            return;
        }

        pageWidth = width;
        pageHeight = height;

        PageLoader pageLoader = this.pageLoader;
        if (pageLoader != null) {
            // Pending chapters are dropped and the new size is set before the renderer is rebuilt
            // with the new pageWidth and pageHeight. reloadPage runs last, because page drawing
            // goes into the renderer's next bitmap.
            pageLoader.clearPendingChapters();
            pageLoader.setScreenSize(width, height);
        }
        createRenderer(); // recreate renderer to clear state
        if (pageLoader != null) {
            pageLoader.reloadPage();
        }

        sizeKnown = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored; this method returns true for every event, so the view
        // consumes all touches.
        super.onTouchEvent(event);

        // Only ACTION_DOWN, or later events while gestureBlocked is true, are processed, and
        // ACTION_DOWN is what sets that flag.
        if (gestureBlocked || event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    gestureBlocked = pageLoader != null && pageLoader.isReady();

                    if (renderer != null) {
                        renderer.onTouchEvent(event);
                    }
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_UP:
                    // A release counts as a click only if it lies within touch slop of the down
                    // point on both axes. Example: slop 24, down at (500,800), up at (510,790),
                    // gives moves of 10 and 10, so it is a click.
                    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    boolean isClick = Math.abs(downX - x) > touchSlop
                            || Math.abs(downY - y) > touchSlop
                                    ? false
                                    : true;
                    // A title-area tap while no animation runs asks the listener to reload the
                    // chapter. Without a listener it falls through to the centre check.
                    if (isClick && renderer != null && !renderer.isMoving()
                            && pageLoader != null && pageLoader.titleRect.contains(x, y)) {
                        if (mTouchListener != null) {
                            mTouchListener.reloadChapter();
                        LoGUtil.i("PageView-onTouchEvent", "PageView-MotionEvent.ACTION_UP——mTouchListener.reLoadChapter()");
                        return true;
                        }
                    }

                    // Centre third by integer maths: for width 1080, x must be strictly between
                    // 360 and 720. For width 1000, the bounds are 333 and 666.
                    if (isClick && renderer!=null && !renderer.isMoving() && x > pageWidth / 3 && x < pageWidth / 3 * 2) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        LoGUtil.i("PageView-onTouchEvent", "PageView-MotionEvent.ACTION_UP——mTouchListener.center()");
                        return true;
                        }
                    }

                    // Drags and side taps reach the renderer on release, where it can finish or
                    // start a turn.
                    if (renderer!=null) renderer.onTouchEvent(event);
                    if (renderer!=null && renderer.isTouchHandled()) return true;
                    break;
            }
        }
        return true;
    }

    /**
     * Uses getPageLoader, so this works even before init.
     */
    public void prepareChapter(ChapterVoModel chapter) {
        getPageLoader().setChapterPages(chapter);
    }

    public void loadChapter(NovelVo pnovel, @NonNull ChapterVoModel chapter,
                            String entryType,
                            boolean cpt,
                            long pchapterId) {
        PageLoader loader = getPageLoader();
        if (loader != null) {
            // The fourth argument is always false from this entry point.
            loader.openChapter(pnovel, chapter,
                    entryType,
                    false,
                    cpt,
                    pchapterId);
        }
    }

    public void nextPage() {
        turnPage(PageTurner.Direction.NEXT);
    }

    public void previousPage() {
        turnPage(PageTurner.Direction.PRE);
    }

    /**
     * 直接显示某页
     *
     * @param pageIndex
     */
    public void jumpToPage(int pageIndex) {
        getPageLoader().jumpToPage(pageIndex);
    }


    //-- render part

    private void turnPage(PageTurner.Direction direction) {
        // Any running animation is stopped first. The loader moves before animating, and if it
        // refuses, for example at the last page, no animation starts.
        stopRendering(); // 终止进行中的动画

        if (direction == PageTurner.Direction.NEXT) {
            final PageLoader pageLoader = this.pageLoader;
            if (pageLoader != null && !pageLoader.showNextPage()) {
                return;
            }

            if (renderer!=null) {
                // Keyed turns start from a fixed point at mid-height: two thirds across for next
                // and one third for previous. At 1080x1920 these are (720,960) and (360,960).
                renderer.setStartPoint(pageWidth * 2 / 3, pageHeight / 2);
                renderer.setTouchPoint(pageWidth * 2 / 3, pageHeight / 2);
                renderer.setDirection(direction);
            }
        }
        if (direction == PageTurner.Direction.PRE) {
            final PageLoader pageLoader = this.pageLoader;
            if (pageLoader != null && !pageLoader.showPrevPage()) {
                return;
            }
            if(renderer!=null){
                renderer.setStartPoint(pageWidth/3,pageHeight/2);
                renderer.setTouchPoint(pageWidth/3,pageHeight/2);
                renderer.setDirection(direction);
            }
        }

        if (renderer != null){
            renderer.startAnim();
        }

        invalidate();
    }

    /**
     * Resets the renderer, then redraws the current page into its next bitmap and schedules a
     * redraw.
     */
    public void resetRenderer() {
        if (renderer != null) {
            renderer.reset();
        }
        invalidatePage();
    }

    public void startPageLoader() {
        getPageLoader().reloadPage();
    }

    public void stopPageLoader() {
        getPageLoader().clearChapter();
    }

    /**
     * Does nothing until the loader is ready. Otherwise it rebuilds the renderer, so a changed
     * flip mode takes effect, and redraws the page.
     */
    public void refreshPage() {
        PageLoader pageLoader = this.pageLoader;
        if (pageLoader == null || !pageLoader.isReady()) {
            return;
        }
        createRenderer();
        invalidatePage();
    }

    public void clearPendingAction() {
        pendingAction = null;
    }

    public boolean hasContent() {
        PageLoader pageLoader = this.pageLoader;
        if (pageLoader == null) {
            return false;
        }
        return pageLoader.hasContent();
    }

    /**
     * 停止动画
     */
    public void stopRendering() {
        if (renderer == null)
            return;
        renderer.abortAnim();
    }

    /**
     * create and init the renderer.
     */
    public void createRenderer() {
        // The old renderer is released before it is replaced, so its resources are freed even if
        // the new one differs in type.
        if (renderer != null) {
            renderer.release();
            // help GC
            renderer = null;
            System.gc();
        }

        // Any flip mode not listed gets SimpleRenderer. A renderer made before the first layout
        // gets 0x0 and is rebuilt once onSizeChanged accepts a size.
        switch (ReadingSettings.getInstance().getFlipMode()) {
            case NONE:
                renderer = new NoneRenderer(pageWidth, pageHeight, this, renderCallback);
                break;
            case TRANSLATION:
                renderer = new TranslationRenderer(pageWidth, pageHeight, this, renderCallback);
                break;
            case COVER:
                renderer = new CoverRenderer(pageWidth, pageHeight, this, renderCallback);
                break;
            default:
                renderer = new SimpleRenderer(pageWidth, pageHeight, this, renderCallback);
        }
    }

    /**
     * Lazy creation means the callers below never see null, but a loader made here has no
     * data-load listener.
     */
    public PageLoader getPageLoader() {
        if (pageLoader == null)
            pageLoader = new PageLoader(this);
        return pageLoader;
    }

    public boolean isLoadFinished() {
        return getPageLoader().isReady();
    }

    public boolean isAnimating() {
        return renderer != null && renderer.isRunning();
    }

    public int getViewHeight() {
        return pageHeight;
    }

    /**
     * Draws the current page into the renderer's bitmap, then uses postInvalidate, which Android
     * allows from a non-UI thread.
     */
    public void invalidatePage() {
        updateBitmap();
        postInvalidate();
    }

    /**
     * draw the current page into the next bitmap
     */
    public void updateBitmap() {
        // Does nothing without a loader; with no renderer, getNextBitmap gives null and that null
        // is passed to drawPage as is.
        PageLoader pageLoader = this.pageLoader;
        if (pageLoader != null) {
            pageLoader.drawPage(getNextBitmap());
        }
    }

    float downX, downY;

    private boolean backPressed = false;

    /**
     * return true means that we have handled key event.
     *
     * @param keyCode key code to parse for action
     * @param event   action event
     * @return true if the host should consume the event, false if it should be delivered to other
     * receivers.
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // While a turn animates, every key is consumed and ignored.
        if (isAnimating())
            return true;

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // On key down, volume keys are consumed only when volume flipping is on. Back sets
            // backPressed and then falls into default, returning false. Other keys return false.
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_UP:
                    break;
                case KeyEvent.KEYCODE_BACK:
                    backPressed = true;
                default:
                    return false;
            }
            return ReadingSettings.getInstance().isFlipVolume();
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    // Volume down first closes the menu, then the panel, and only then turns to
                    // the next page. The key is consumed whenever volume flipping is on, even with
                    // no activity.
                    if (ReadingSettings.getInstance().isFlipVolume()) {
                        if (activity != null) {
                            if (activity.isMenuShowing()) {
                                activity.hideMenu();
                            } else {
                                if (activity.isPanelShowing()) {
                                    activity.hidePanel();
                                } else {
                                    nextPage();
                                }
                            }
                        }
                        return true;
                    }
                    return false;
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (ReadingSettings.getInstance().isFlipVolume()) {
                        if (activity != null){
                            if (activity.isMenuShowing()) {
                                activity.hideMenu();
                            } else if (activity.isPanelShowing()){
                                activity.hidePanel();
                            } else {
                                previousPage();
                            }
                        }
                        return true;
                    }
                    return false;
                // Opens the menu but returns false, so the event still goes to other receivers.
                case KeyEvent.KEYCODE_MENU:
                    if (activity != null && !activity.isMenuShowing()) {
                        activity.showMenu();
                    }
                    return false;
                case KeyEvent.KEYCODE_BACK:
                    // Back acts only when a matching key down was seen. An open menu is closed and
                    // the key consumed; otherwise the activity's onBackPressed runs and false is
                    // returned. The flag is cleared on every back key up.
                    if (backPressed) {
                        backPressed = false;
                        if (activity != null && activity.isMenuShowing()) {
                            activity.hideMenu();
                            return true;
                        }
                        if (activity != null) {
                            activity.onBackPressed();
                            return false;
                        }
                    }
                    backPressed = false;
                    break;
                default:
                    return false;
            }
        }
        return false;
    }

    public List<BookmarkVo> getBookmarkInPage() {
        return getPageLoader().getBookmarksInPage();
    }

    /**
     * @return the postion of the last word to be read
     */
    public long getLastReadPos() {
        return getPageLoader().getReadPosition();
    }

    public BookmarkVo getCurrentBookmark() {
        return getPageLoader().createBookmark();
    }

    /**
     * Turns the zero-based lineIndex of the returned line into a one-based number. A lineIndex of
     * 4 gives 5, and a null line gives 1.
     */
    public int getPageNumber() {
        int index = 0;
        TextLine2 lastLine = getPageLoader().getCurrentChapterLastPage();
        if (lastLine != null) {
            index = lastLine.lineIndex;
        }
        return ++index;
    }

    /**
     * Frees the renderer and the loader and drops the activity and touch listener. Afterwards,
     * getPageLoader builds a new loader on demand.
     */
    public void release() {
        if (renderer != null) {
            renderer.release();
        }
        renderer = null;
        if (pageLoader != null) {
            pageLoader.release();
            pageLoader = null;
        }
        if (activity != null) {
            activity = null;
        }
        setTouchListener(null);
    }

    private TouchListener mTouchListener;

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public XReadActivity getActivity() {
        return this.activity;
    }

    /**
     * Null when no renderer exists, for example before createRenderer or after release.
     */
    public Bitmap getNextBitmap() {
        if (renderer == null) {
            return null;
        }
        return renderer.getNextBitmap();
    }

    /**
     * Appends the end page when the loader already has an end marker or its remaining height is at
     * most thresh, and returns whether it did. Remaining 120 with thresh 150 appends. It reads the
     * field directly, so a loader must exist first.
     */
    public boolean composePage(int thresh) {
        LoGUtil.e("PAINT","composing :"+thresh);
        PageLoader loader = this.pageLoader;
        if (loader.hasEndMarker() || loader.getRemainingHeight() <= thresh) {
            loader.appendEndPage();
            return true;
        }
        return false;
    }

    /**
     * Callbacks fired from onTouchEvent on click-like releases when no animation is running.
     */
    public interface TouchListener {
        /**
         * 中心区域点击了
         */
        void center();

        /**
         * Fired for taps inside the loader's titleRect; this check comes before the centre check.
         */
        void reloadChapter();
    }
}
