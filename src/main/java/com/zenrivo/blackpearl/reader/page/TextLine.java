package com.zenrivo.blackpearl.reader.page;

/**
 * One laid-out piece of text: the text, its offset in the chapter text (start), and where it is
 * drawn (startX, baseline).
 */
public class TextLine {

    public String text;
    public int start;
    public float startX;
    public float baseline;

    public TextLine(String text, int start) {
        this.text = text;
        this.start = start;
    }
}
