/*
 * Splits a long chapter into pages with ChapterPaginator under Robolectric and checks the result:
 * it loads, there is more than two pages, the first page opens with a numbered title, line spacing
 * is never squeezed, and every baseline fits the page height. Last, it checks that all words come
 * back in order with nothing lost or repeated.
 */
package com.zenrivo.blackpearl.reader.page

import com.zenrivo.blackpearl.app.AppContextProvider
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.reader.settings.ThemeTextStyle
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets text measurement give real sizes, which the page-fit checks depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChapterPaginatorTest.App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChapterPaginatorTest {
    /**
     * Config names this subclass as the test's Application.
     */
    class App : AppContextProvider()

    @Test
    fun longChapterIsSplitIntoPagesThatFitAndKeepTheText() {
        val chapter = ChapterVoModel().apply { id = 9; name = "The Storm" }
        /**
         * Builds 40 paragraphs of 30 words each, 1200 words in all, each word unique, such as
         * "word7-12", so loss, repetition or reordering shows up.
         */
        val content = (1..40).joinToString("\n") { p ->
            (1..30).joinToString(" ") { w -> "word$p-$w" }
        }
        /**
         * Smaller than the 800 passed before it, and every baseline is checked against this value.
         */
        val pageHeight = 700

        val chapterPage = ChapterPaginator.createContentPages(1L, chapter, 3L, content, 480, 800, pageHeight)

        assertEquals(PageState.SUCCESS, chapterPage.state)
        assertTrue("pages: " + chapterPage.lines.size, chapterPage.lines.size > 2)
        /**
         * The third argument, 3, appears as the title's number.
         */
        assertEquals("3. The Storm", chapterPage.lines[0].segments.joinToString("") { it.text })
        val settings = ReadingSettings.getInstance()
        /**
         * The smallest gap allowed between baselines: content text size plus textPixelSize.
         */
        val lineStep = settings.getPaint(ThemeTextStyle.CONTENT).textSize + settings.textPixelSize
        for (page in chapterPage.lines) {
            // lines keep at least their natural spacing: a page is never squeezed to fit
            page.leadSegments.zipWithNext { above, below ->
                assertTrue("page ${page.lineIndex}: ${above.baseline} -> ${below.baseline}", below.baseline - above.baseline >= lineStep - 0.01f)
            }
            for (line in page.leadSegments) {
                assertTrue("baseline ${line.baseline} on page ${page.lineIndex}", line.baseline <= pageHeight)
            }
        }
        /**
         * The title is not among leadSegments, or the word list would start with it and the
         * comparison would fail.
         */
        val words = chapterPage.lines.flatMap { it.leadSegments }.flatMap { it.text.trim().split(" ") }
        /**
         * Splitting on both newline and space gives the 1200 words in order, so the pages must
         * carry each word once, in sequence.
         */
        assertEquals(content.split("\n", " "), words)
    }
}
