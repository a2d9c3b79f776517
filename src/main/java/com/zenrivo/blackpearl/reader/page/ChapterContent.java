/*
 * Wraps one chapter's load result: the chapter model, a ChapterPage of laid-out lines, and a
 * LoadState. Instances come from the two static factories, empty() and loaded(), which set the
 * fields together. Callers then ask for the state through isNoContent, isFailed and isSuccess, and
 * read the page.
 */
package com.zenrivo.blackpearl.reader.page;

import androidx.annotation.NonNull;

import com.zenrivo.blackpearl.ui.model.ChapterVoModel;

public class ChapterContent {

    public ChapterPage page; //章节页面的内容


    private ChapterVoModel chapter; //章节信息
    private LoadState state; //页面加载的状态
    private String message;//加载不到内容的显示信息

    private String source;

    private long chapterId;
    private String title;

    /**
     * Builds the no_content result. Its page is a fresh ChapterPage with no lines, an empty title
     * and a null page state.
     */
    public static ChapterContent empty(long chapterId, @NonNull ChapterVoModel chapter, String source) {

        ChapterContent res = new ChapterContent();

        res.chapterId = chapterId;
        res.chapter = chapter;
        res.source = source;
        res.title = chapter.getName();
        res.state = LoadState.no_content; //内容加载的状态
        res.page = new ChapterPage(chapter, "");
        res.message = null;
        return res;
    }

    public static ChapterContent loaded(long chapterId, @NonNull ChapterVoModel chapter, ChapterPage page, String source) {
        ChapterContent res = new ChapterContent();
        // A null page, or one with no lines, does not count as a success and is routed to empty().
        // So a success result always has at least one line.
        if (page == null || page.isEmpty()) {
            return ChapterContent.empty(chapterId, chapter, source);
        }
        res.chapterId = chapterId;
        res.chapter = chapter;
        res.source = source;
        res.state = LoadState.success;
        res.page = page;
        res.message = null;
        return res;
    }

    public ChapterPage getPage() {
        return this.page;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isNoContent() { return this.state == ChapterContent.LoadState.no_content; }

    public boolean isFailed() { return this.state == ChapterContent.LoadState.failed; }

    /**
     * The success state alone is not enough; both page and chapter must also be non-null.
     */
    public boolean isSuccess() { return this.state == ChapterContent.LoadState.success && this.page != null && this.chapter != null; }

    public enum LoadState {
        success,
        failed,
        no_content,
        need_pay;

        LoadState() {
        }
    }

}
