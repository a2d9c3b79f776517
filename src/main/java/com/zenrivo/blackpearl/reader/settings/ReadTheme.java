/*
 * Reading color themes, each holding a stored index plus background and text colors as ARGB ints
 * with a full 0xFF alpha byte. ReadingSettings stores the index and turns it back into a theme
 * with getEnum. The five day themes share one text color, and NIGHT has its own.
 */
package com.zenrivo.blackpearl.reader.settings;

public enum ReadTheme {

    ZERO(0, 0xFFFFFAF0, 0xFF383838),

    FIRST(1, 0xFF697E84, 0xFF383838),

    SECOND(2, 0xFF897968, 0xFF383838),

    THIRD(3, 0xFFF0D9EB, 0xFF383838),

    FOUR(4, 0xFFCDE4CE, 0xFF383838),

    NIGHT(5, 0xFF000000, 0xFF666666);

    private int index;
    private int backgroundColor;
    private int textColor;

    ReadTheme(int index, int backgroundColor, int textColor) {
        this.index = index;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public static ReadTheme getEnum(int value) {
        switch (value) {
            case 1:
                return FIRST;
            case 2:
                return SECOND;
            case 3:
                return THIRD;
            case 4:
                return FOUR;
            case 5:
                return NIGHT;
            // Index 0 and any unknown value map to ZERO.
            default:
                return ZERO;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getIndex() {
        return index;
    }

    public int getTextColor() {
        return textColor;
    }
}
