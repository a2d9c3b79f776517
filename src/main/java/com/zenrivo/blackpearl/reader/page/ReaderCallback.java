/*
 * Callback interface through which the reader page code reaches its host for menu display,
 * page-turn checks, chapter and page changes, refreshes, saving the reading position and bookmark
 * lookup.
 */
package com.zenrivo.blackpearl.reader.page;

import com.zenrivo.novel.server.api.vo.BookmarkVo;

import java.util.List;

public interface ReaderCallback {

    void showMenu();

    boolean hasPage(int position);

    boolean canTurnPage(int position, boolean isNext, boolean notify);

    void onChapterChanged(int chapterIndex);

    void onPageSelected(int chapterIndex, int pageIndex);

    void refresh();

    void onChapterLoaded(Long chapterId);

    void saveReadingPosition(String source, boolean onlyOnErrorChapter, boolean forceSave);

    List<BookmarkVo> getBookmarks(long bookId);
}
