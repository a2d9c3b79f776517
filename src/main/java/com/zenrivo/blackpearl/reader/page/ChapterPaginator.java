/*
 * Lays out plain text into ChapterPage objects, where each TextLine2 is one screen page holding
 * TextLine entries that carry a start offset, an x start and a text baseline. Every create method
 * picks its text (a chapter title, chapter body, loading or failure string), cuts it into lines
 * that fit with breakLine or breakLineAtWord, and advances a running y by the paint's text size
 * plus the configured text size as the gap between lines. Sizes, paints and paddings all come from
 * the ReadingSettings singleton and its static fields. createContentPages also starts a new
 * TextLine2 whenever y would pass the page height, then justifyLines spreads the lines of full
 * pages down to the bottom. A single static TextLine2 is built once and handed out by
 * obtainSharedPage.
 */
package com.zenrivo.blackpearl.reader.page;

import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenrivo.blackpearl.app.AppContextProvider;
import com.zenrivo.blackpearl.reader.settings.ReadingSettings;
import com.zenrivo.blackpearl.reader.settings.ThemeTextStyle;
import com.zenrivo.blackpearl.ui.model.ChapterVoModel;
import com.zenrivo.blackpearl.util.DisplayUtils;
import com.zenrivo.blackpearl.util.LoGUtil;
import com.lovenovel.read.R;

/**
 * 将文本排版成章节页的工具类
 */

public class ChapterPaginator {

    /**
     * Returns how many leading characters of str fit in maxWidth, pulled back to a separator; the
     * titles and status strings all use it with isFirstLine false.
     */
    private static final int breakLine(Paint paint, String str, boolean measureForwards, float maxWidth, float[] measuredWidth) {
        return breakLineAtWord(paint, str, measureForwards, maxWidth, measuredWidth, false);
    }

    // Moves the break back to the last separator so that a word is not cut in two
    private static final int breakLineAtWord(Paint paint, String str, boolean measureForwards, float maxWidth, float[] measuredWidth, boolean isFirstLine) {
        // Number of characters, measured from the start, whose width fits in maxWidth.
        int count = paint.breakText(str, measureForwards, maxWidth, measuredWidth);
        // The character right after the fitted run, or 0 when the whole string fits; 0 counts as a
        // separator, so the full count is kept.
        char current = count < str.length() ? str.charAt(count) : 0;
        // When the next character is a separator the cut already falls between words, so count is
        // returned unchanged.
        if (current != 0 && current != ' ' && current != 12288 && current != '\r' && current != '\n' && current != '?' && current != 65311 && current != '.' && current != ',') {
            // Scanning starts at the last fitted character; end is negative only when nothing fit,
            // and then 0 is returned.
            int end = Math.min(count - 1, str.length() - 1);
            if (end < 0) {
                return 0;
            }
            // Walks back to the nearest separator; for example, if "    hello world" fits 13
            // characters, index 13 is 'l', so the scan stops at the space at index 9 and the line
            // becomes "    hello" while " world" moves to the next line.
            while (end >= 0 && !isBreakChar(str.charAt(end))) {
                end--;
            }
            // No separator after index 0 (or only the four-space indent of a first line) means the
            // word is wider than the line, so it is cut at the width limit instead.
            if (end <= 0 || (isFirstLine && end < 4)) {
                return count;
            }
            // The separator itself is excluded from this line and becomes the first character of
            // the rest, which callers trim for non-first lines.
            return end;
        }
        return count;
    }

    /**
     * Lays content out as title-style lines on one TextLine2 numbered 0, starting y below the
     * header and top padding; empty or null content is replaced by the load-failure string.
     */
    public static ChapterPage createTextPages(int pageWidth, int pageHeight, String content) {
        int textSize = ReadingSettings.getInstance().getTextPixelSize();
        Paint headerPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.HEADER);
        Paint titlePaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.TITLE);
        ChapterPage page = ChapterPage.dirLoadFailure();
        TextLine2 paragraph = new TextLine2(0);
        float y = (((((float) 0) + ((float) ReadingSettings.horizontalPadding)) + headerPaint.getTextSize()) + ((float) ReadingSettings.topPadding));
        pageWidth -= ReadingSettings.footerMargin * 2;
        int verticalPadding = ReadingSettings.verticalPadding;
        if (TextUtils.isEmpty(content)) {
            content = AppContextProvider.getContext().getResources().getString(R.string.read_tip_loaded_failed);
        }
        int count = 0;
        // Each pass takes the fitted prefix, trims it, records its start offset, sets the baseline
        // one title text size lower, and adds the text-size gap only when more text remains, so no
        // trailing gap follows the last line.
        while (content.length() > 0) {
            int lineCount = breakLine(titlePaint, content, true, (float) pageWidth, null);
            String line = content.substring(0, lineCount).trim();
            TextLine segment = new TextLine(line, count);
            segment.startX = ReadingSettings.footerMargin;
            y += titlePaint.getTextSize();
            segment.baseline = y;
            paragraph.segments.add(segment);
            content = content.substring(lineCount);
            if (content.length() > 0) {
                y += (float) textSize;
            }
            // count is the offset of the next line in the original text, including any whitespace
            // that trim removed.
            count += lineCount;
        }
        page.lines.add(paragraph);
        return page;
    }

    /**
     * Builds a FAILURE page whose single TextLine2 holds the load-failure string laid out the same
     * way as createTextPages.
     */
    public static ChapterPage createFailurePages(@NonNull ChapterVoModel chapterVoModel, int viewWidth, int pageHeight) {
        String text;
        int textSize = ReadingSettings.getInstance().getTextPixelSize();
        ChapterPage page = ChapterPage.failure(chapterVoModel, null);
        page.state = PageState.FAILURE;
        TextLine2 paragraph = new TextLine2(0);
        Paint headerPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.HEADER);
        Paint titlePaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.TITLE);
        float y = (((((float) 0) + ((float) ReadingSettings.horizontalPadding)) + headerPaint.getTextSize()) + ((float) ReadingSettings.topPadding));
        if (TextUtils.isEmpty(null)) {
            text = AppContextProvider.getContext().getResources().getString(R.string.read_tip_loaded_failed);
        } else {
            text = null;
        }
        viewWidth -= ReadingSettings.footerMargin * 2;
        int verticalPadding = ReadingSettings.verticalPadding;
        int count = 0;
        while (text.length() > 0) {
            int lineCount = breakLine(titlePaint, text, true, (float) viewWidth, null);
            String line = text.substring(0, lineCount).trim();
            TextLine segment = new TextLine(line, count);
            segment.startX = ReadingSettings.footerMargin;
            y += titlePaint.getTextSize();
            segment.baseline = y;
            paragraph.segments.add(segment);
            text = text.substring(lineCount);
            if (text.length() > 0) {
                y += (float) textSize;
            }
            count += lineCount;
        }
        page.lines.add(paragraph);
        return page;
    }

    /**
     * Builds a page showing the loading string; with a chapter it uses ChapterPage.loading,
     * otherwise a page sized by pageWidth and viewHeight.
     */
    public static ChapterPage createLoadingPages(ChapterVoModel chapterVoModel, int pageWidth, int viewHeight) {
        String str = AppContextProvider.getContext().getResources().getString(R.string.loading);
        ChapterPage page = chapterVoModel != null ? ChapterPage.loading(chapterVoModel) : ChapterPage.loadingRange(pageWidth, viewHeight);
        TextLine2 paragraph = new TextLine2(0);
        Paint headerPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.HEADER);
        Paint titlePaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.TITLE);
        float y = (((((float) 0) + ((float) ReadingSettings.horizontalPadding)) + headerPaint.getTextSize()) + ((float) ReadingSettings.topPadding));
        pageWidth -= ReadingSettings.footerMargin * 2;
        int verticalPadding = ReadingSettings.verticalPadding;
        int textSize = ReadingSettings.getInstance().getTextPixelSize();
        int count = 0;
        while (str.length() > 0) {
            int lineCount = breakLine(titlePaint, str, true, (float) pageWidth, null);
            String line = str.substring(0, lineCount).trim();
            TextLine segment = new TextLine(line, count);
            segment.startX = ReadingSettings.footerMargin;
            y += titlePaint.getTextSize();
            segment.baseline = y;
            paragraph.segments.add(segment);
            str = str.substring(lineCount);
            if (str.length() > 0) {
                y += (float) textSize;
            }
            count += lineCount;
        }
        page.lines.add(paragraph);
        return page;
    }

    /**
     * Builds a LOCKED page whose single TextLine2 holds the chapter name laid out in title style.
     */
    public static ChapterPage createLockedPages(@NonNull ChapterVoModel chapterVoModel, int viewWidth, int viewHeight) {
        String name;
        if (chapterVoModel != null) {
            name = chapterVoModel.getName();
        } else {
            name = "";
        }
        int textSize = ReadingSettings.getInstance().getTextPixelSize();
        ChapterPage page = ChapterPage.failure(chapterVoModel, chapterVoModel.getName());
        page.state = PageState.LOCKED;
        TextLine2 paragraph = new TextLine2(0);
        Paint headerPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.HEADER);
        Paint titlePaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.TITLE);
        float y = (((((float) 0) + ((float) ReadingSettings.horizontalPadding)) + headerPaint.getTextSize()) + ((float) ReadingSettings.topPadding));
        viewWidth -= ReadingSettings.footerMargin * 2;
        int count = 0;
        while (name.length() > 0) {
            int lineCount = breakLine(titlePaint, name, true, (float) viewWidth, null);
            String line = name.substring(0, lineCount).trim();
            TextLine segment = new TextLine(line, count);
            segment.startX = ReadingSettings.footerMargin;
            y += titlePaint.getTextSize();
            segment.baseline = y;
            paragraph.segments.add(segment);
            name = name.substring(lineCount);
            if (name.length() > 0) {
                y += (float) textSize;
            }
            count += lineCount;
        }
        page.lines.add(paragraph);
        return page;
    }

    /**
     * Lays out a chapter title and then its body; title lines go into the first TextLine2's
     * segments, and body lines go into leadSegments, which is what justifyLines later moves.
     */
    public static ChapterPage createContentPages(long chapterId, @NonNull ChapterVoModel chapterVoModel, long chapterNumber, String content, int width, int height, int pageHeight) {
        String text;
        Paint headerPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.HEADER);
        Paint titlePaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.TITLE);
        Paint contentPaint = ReadingSettings.getInstance().getPaint(ThemeTextStyle.CONTENT);
        ChapterPage page = ChapterPage.success(chapterVoModel, width, height);
        page.state = PageState.SUCCESS;
        int textSize = ReadingSettings.getInstance().getTextPixelSize();
        int paragraphSpacing = ReadingSettings.getInstance().getLineHeight();
        float y = (((float) 0) + ((float) ReadingSettings.horizontalPadding)) + headerPaint.getTextSize() + ((float) ReadingSettings.topPadding);
        if (chapterNumber >= 0) {
            // For example, chapterNumber 3 and name "Rain" give the title "3. Rain"; a negative
            // number drops the prefix.
            text = chapterNumber + ". " + chapterVoModel.getName();
        } else {
            text = chapterVoModel.getName();
        }
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        width -= ReadingSettings.footerMargin * 2;
        TextLine2 paragraph = new TextLine2(0);
        int count = 0;
        while (text.length() > 0) {
            int lineCount = breakLine(titlePaint, text, true, (float) width, null);
            TextLine line = new TextLine(text.substring(0, lineCount).trim(), count);
            line.startX = ReadingSettings.footerMargin;
            y += titlePaint.getTextSize();
            line.baseline = y;
            paragraph.segments.add(line);
            text = text.substring(lineCount);
            if (text.length() > 0) {
                y += (float) textSize;
            }
            count += lineCount;
        }
        int bottomPadding = ReadingSettings.bottomPadding;
        int pageIndex;
        // If the bottom padding plus one body line would reach pageHeight, the title page is
        // closed and the body starts on page 1 at the top offset; otherwise the bottom padding
        // becomes the gap under the title.
        if ((bottomPadding + y) + contentPaint.getTextSize() >= pageHeight) {
            page.lines.add(paragraph);
            paragraph = new TextLine2(1);
            y = ReadingSettings.horizontalPadding + headerPaint.getTextSize() + ReadingSettings.footerHeight;
            pageIndex = 1;
        } else {
            y = bottomPadding + y;
            pageIndex = 0;
        }
        // Body paragraphs are split on newlines; empty pieces are skipped entirely, so they add no
        // spacing.
        String[] contentLines = content.split("\n");
        int index = 0;
        for (int i = 0; i < contentLines.length; i++) {
            if (!contentLines[i].isEmpty()) {
                // Each paragraph gets a four-space indent, and isFirstLine keeps that indent
                // untrimmed and stops breakLineAtWord from breaking inside it.
                text = "    " + contentLines[i];
                boolean isFirstLine = true;
                while (text.length() > 0) {
                    int lineCount = breakLineAtWord(contentPaint, text, true, (float) width, null, isFirstLine);
                    String line = isFirstLine ? text.substring(0, lineCount) : text.substring(0, lineCount).trim();
                    TextLine segment = new TextLine(line, index);
                    segment.startX = ReadingSettings.footerMargin;
                    y += contentPaint.getTextSize();
                    // When this line's baseline would reach pageHeight, the current page is stored
                    // and a new one begins, with this line placed one text size below the top
                    // offset.
                    if (y >= pageHeight) {
                        page.lines.add(paragraph);
                        pageIndex++;
                        paragraph = new TextLine2(pageIndex);
                        float top = ReadingSettings.horizontalPadding + headerPaint.getTextSize() + ReadingSettings.footerHeight;
                        y = contentPaint.getTextSize() + top;
                    }
                    segment.baseline = y;
                    paragraph.leadSegments.add(segment);
                    text = text.substring(lineCount);
                    if (text.length() > 0) {
                        y += (float) textSize;
                    }
                    index += lineCount;
                    isFirstLine = false;
                }
                if (i < contentLines.length - 1) {
                    index += contentLines[i].length();
                    // The paragraph gap, taken from the line height setting, is added only between
                    // paragraphs, not after the last one.
                    y += (float) paragraphSpacing;
                    // If the next paragraph's first line would not fit, the page ends here; y is
                    // reset to the bare top offset because the next line adds its own text size.
                    if (contentPaint.getTextSize() + y >= pageHeight) {
                        LoGUtil.e("XRead", "====add page====:" + text.length());
                        page.lines.add(paragraph);
                        pageIndex++;
                        paragraph = new TextLine2(pageIndex);
                        y = ReadingSettings.horizontalPadding + headerPaint.getTextSize() + ReadingSettings.footerHeight;
                    }
                }
            }
        }
        LoGUtil.e("XRead", "====add page====:" + text.length());
        // The last page is always added, even if no body line reached it.
        page.lines.add(paragraph);
        // Full pages are stretched so their lines reach pageHeight - 3.
        justifyLines(page, pageHeight - 3);
        System.gc();
        return page;
    }

    /**
     * For every page but the last, takes the distance from the page's last segment baseline to
     * maxBaseline and splits it evenly over the gaps between leadSegments; line j moves down j
     * times the share, so the first line stays put. For example, three lines, a last baseline of
     * 900 and maxBaseline 960 give a share of 30, moving the lines by 0, 30 and 60. The loop stops
     * at the first null page or page with no last segment.
     */
    public static final void justifyLines(ChapterPage chapterPage, int maxBaseline) {
        if (chapterPage == null) {
            return;
        }
        for (int i = 0; i < chapterPage.lines.size() - 1; i++) {
            TextLine2 paragraph = chapterPage.lines.get(i);
            if (paragraph == null) {
                return;
            }
            TextLine lastLine = paragraph.getLastSegment();
            if (lastLine == null) {
                return;
            }
            float remainWidth = maxBaseline - lastLine.baseline;
            int lineCount = paragraph.leadSegments.size();
            if (lineCount > 1) {
                remainWidth /= lineCount - 1;
                for (int j = 1; j < lineCount; j++) {
                    TextLine textLine = paragraph.leadSegments.get(j);
                    textLine.baseline += ((float) j) * remainWidth;
                }
            }
        }
    }

    /**
     * One TextLine2 shared by every caller of obtainSharedPage; since it is static and mutable,
     * all holders see the same lines and lineIndex.
     */
    static TextLine2 sharedPage = new TextLine2(0);

    static {
        // Single reusable page handed out by obtainSharedPage
        int startY = 0;
        // The only line's baseline sits at a fixed density-independent offset converted to pixels.
        startY += DisplayUtils.dp2px(59.33f);

        TextLine line = new TextLine("",0);
        line.startX = ReadingSettings.footerMargin;
        line.baseline = startY;

        // Clearing first leaves exactly one empty line on the shared page.
        sharedPage.leadSegments.clear();
        sharedPage.leadSegments.add(line);
    }

    /**
     * Sets lineIndex on the shared instance and returns it, so a later call changes the index seen
     * by anyone still holding an earlier result.
     */
    public static TextLine2 obtainSharedPage(int lineIndex, int width, int height, String content) {
        sharedPage.lineIndex = lineIndex;
        return sharedPage;
    }

    /**
     * Same character set that breakLineAtWord accepts as a clean break after the fitted run, with
     * 0 standing for the end of the text.
     */
    private static boolean isBreakChar(char c) {
        return c == 0 || c == ' ' || c == 12288 || c == '\r' || c == '\n' || c == '?' || c == 65311 || c == '.' || c == ',';
    }
}
