/*
 * Holds one laid-out page of a chapter: its lines, the start and end indices of the range it
 * covers, and a PageState. The package-private constructors are reached through static factories
 * that set the state (failure, directory-load failure, loading, success). Only success() sets the
 * index range. The match methods compare state, range and chapter to decide whether an existing
 * page can stand for a requested position, while equals compares by chapter id alone.
 */
package com.zenrivo.blackpearl.reader.page;

import androidx.annotation.NonNull;

import com.zenrivo.blackpearl.ui.model.ChapterVoModel;

import java.util.ArrayList;
import java.util.List;

public class ChapterPage {

    public int startIndex, endIndex;//开始和结束的索引
    public String title;//章节名称
    public List<TextLine2> lines;//所有的行
    /**
     * Stays null until a factory assigns it, so pages built directly through a constructor keep a
     * null state.
     */
    public PageState state = null;//章节状态

    private ChapterVoModel chapter;
    private boolean prefetched;

    ChapterPage(@NonNull ChapterVoModel chapter, String title) {
        lines = new ArrayList();
        this.title = title;
        this.chapter = chapter;
    }


    ChapterPage(String title) {
        lines = new ArrayList();
        this.title = title;

    }

    public static ChapterPage failure(@NonNull ChapterVoModel chapter, String title) {
        ChapterPage page = new ChapterPage(chapter, title);
        page.state = PageState.FAILURE;
        return page;
    }

    /**
     * This page has no chapter, so equals() is false for it against any other page.
     */
    public static ChapterPage dirLoadFailure() {
        ChapterPage page = new ChapterPage("目录加载失败");
        page.state = PageState.DIR_LOAD_FAIELD;
        return page;
    }

    public static ChapterPage loadingRange(int start, int end) {
        ChapterPage page = new ChapterPage("");
        page.state = PageState.LOADING;
        return page;
    }

    public static ChapterPage loading(@NonNull ChapterVoModel chapter) {
        ChapterPage page = new ChapterPage(chapter, "");
        page.state = PageState.LOADING;
        return page;
    }

    /**
     * 创建一个章节页
     */
    public static ChapterPage success(@NonNull ChapterVoModel chapter, int startIndex, int endIndex) {
        ChapterPage page = new ChapterPage(chapter, chapter.getName());
        page.state = PageState.SUCCESS;
        page.setRange(startIndex, endIndex);

        return page;
    }

    //设置页面索引
    private void setRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores lines, range and state, so two pages with the same chapter id are equal
        // even at different positions. A page with no chapter is never equal to anything.
        if (obj instanceof ChapterPage) {
            return chapter != null && chapter.getId() == ((ChapterPage) obj).chapter.getId();
        }
        return false;
    }

    public void clearLines() {
        if (this.lines != null) {
            this.lines.clear();
        }
    }

    // 获取第一行
    public TextLine2 getFirstLine() {
        if (this.isEmpty()) {
            return null;
        } else {
            return this.lines.get(0);
        }
    }

    //获取最后一行
    public TextLine2 getLastLine() {
        // Unlike getFirstLine, this also requires the SUCCESS state, so a loading or failed page
        // that has lines still yields null.
        if (!this.isEmpty() && this.state == PageState.SUCCESS) {
            List<TextLine2> list = this.lines;
            return list.get(list.size() - 1);
        } else {
            return null;
        }
    }

    public int getLastIndex() {
        // Returns -1 when there are no lines.
        return this.lines.size() - 1;
    }

    public TextLine2 getLine(int index) {
        if (index >= 0 && index < this.lines.size()) {
            return this.lines.get(index);
        } else {
            return index > 0 && index == this.lines.size() ? this.lines.get(index - 1) : null;
        }
    }

    public int getLineCount() {
        return this.lines.size();
    }

    public boolean isEmpty() {
        return this.lines.isEmpty();
    }

    public boolean isPrefetched() {
        return this.prefetched;
    }

    //是否是同一位置
    public boolean matchesPosition(int start, int end) {
        return this.state == PageState.SUCCESS && this.startIndex == start && this.endIndex == end;
    }

    /**
     * 是否和目标章节是同一页
     *
     * @param target     目标章节
     * @param start      开始索引
     * @param end        结束索引
     */
    public boolean matchesChapter(@NonNull ChapterPage target, int start, int end) {

        boolean is = this.state == PageState.SUCCESS && this.startIndex == start && this.endIndex == end;

        // Chapters are compared here with ChapterVoModel.equals, whereas matchesModel uses
        // reference identity.
        return is && this.chapter != null && target.chapter.equals(this.chapter);
    }

    public boolean matchesModel(@NonNull ChapterVoModel model, int start, int end) {
        return this.state == PageState.SUCCESS && this.startIndex == start && this.endIndex == end && model == this.chapter;
    }

    //保留第一行
    public void keepFirstLine() {
        if (this.lines != null && !this.lines.isEmpty()) {
            // The head is removed before the clear so that clearing the list does not drop it; it
            // is then added back as the only line.
            TextLine2 head = this.lines.remove(0);
            this.lines.clear();
            this.lines.add(head);
        }
    }

    /**
     * Returns this so the call can be chained after a factory.
     */
    public ChapterPage setPrefetched(boolean prefetched) {
        this.prefetched = prefetched;
        return this;
    }

}
