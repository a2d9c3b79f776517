/*
 * One display line built from two lists of TextLine segments, together with a paragraph-start flag
 * and its line index. Width and indent are read from leadSegments only: width is the last lead
 * segment's start plus its text length, and indent is the first lead segment's start.
 */
package com.zenrivo.blackpearl.reader.page;

import java.util.ArrayList;
import java.util.List;

public class TextLine2 {

    public List<TextLine> segments = new ArrayList();
    public List<TextLine> leadSegments = new ArrayList();

    public boolean newParagraph = false;

    public int lineIndex;

    public TextLine2(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public void clearSegments() {
        this.segments.clear();
        this.leadSegments.clear();
    }

    public int getWidth() {
        TextLine lastSegment = this.getLastSegment();
        if (lastSegment != null) {
            // For example, a last segment starting at 40 with text "abc" gives a width of 43; with
            // no lead segments the width is 0.
            return lastSegment.text.length() + lastSegment.start;
        } else {
            return 0;
        }
    }

    public TextLine getLastSegment() {
        TextLine lastSegment;
        if (this.leadSegments != null && !this.leadSegments.isEmpty()) {
            lastSegment = this.leadSegments.get(this.leadSegments.size() - 1);
        } else {
            lastSegment = null;
        }

        return lastSegment;
    }

    public int getIndent() {
        return this.leadSegments.size() > 0 ? this.leadSegments.get(0).start : 0;
    }

}
