/*
 * Page-turn modes, each tied to a stored int index. getEnum maps a stored index back to a mode,
 * and showName looks up a display name in a string array resource at that index.
 */
package com.zenrivo.blackpearl.reader.settings;

import com.zenrivo.blackpearl.app.AppContextProvider;
import com.lovenovel.read.R;

public enum FlipMode {
    COVER(0),

    TRANSLATION(1),

    LIKE_BOOK(2),

    NONE(3);

    private int index;

    FlipMode(int index) {
        this.index = index;
    }

    public static FlipMode getEnum(int value) {
        switch (value) {
            case 0:
                return COVER;
            case 1:
                return TRANSLATION;
            case 2:
                return LIKE_BOOK;
            case 3:
                return NONE;
            // Any unknown value, negative ones included, falls back to COVER.
            default:
                return COVER;
        }
    }

    public int getIndex() {
        return index;
    }

    public final String showName() {
        int index = getIndex();
        // Requires the flip_mode array to have an entry at every mode's index; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        String[] names = AppContextProvider.getContext().getResources().getStringArray(R.array.flip_mode);
        return names[index];
    }
}
