/*
 * Three line-spacing choices, each pairing a stored index with an offset that ReadingSettings
 * subtracts from the text size when it computes the pixel text size.
 */
package com.zenrivo.blackpearl.reader.settings;

public  enum LineOffset {
        LARGE(0, 2),

        MEDIUM(1, 12),

        SMALL(2, 18);

        int index;
        int offset;

        LineOffset(int index, int offset) {
            this.index = index;
            this.offset = offset;
        }

        public static LineOffset getEnum(int index) {
            switch (index) {
                case 1:
                    return MEDIUM;
                case 2:
                    return SMALL;
                // Index 0 and any unknown value map to LARGE.
                default:
                    return LARGE;
            }
        }

        public int getIndex() {
            return index;
        }

        public int getOffset() {
            return offset;
        }
    }
