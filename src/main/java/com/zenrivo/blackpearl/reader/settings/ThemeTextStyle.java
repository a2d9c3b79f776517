package com.zenrivo.blackpearl.reader.settings;

/**
 * Which text of a reader page a Paint is for (ReadingSettings.getPaint).
 */
public enum ThemeTextStyle {
    HEADER,
    TITLE,
    CONTENT
}
