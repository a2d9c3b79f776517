/*
 * Process-wide singleton over the "novelme_reading_settings" preference file. It stores reader
 * options plus reading-time and first-open records, and turns them into layout values. Text size,
 * line offset and theme index are read back on every call, so getTextPixelSize, getLineHeight and
 * getPaint reflect the latest write. The static fields hold shared layout dimensions, converted
 * from dp once when the class loads.
 */
package com.zenrivo.blackpearl.reader.settings;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.zenrivo.blackpearl.util.DisplayUtils;

public class ReadingSettings extends PreferenceStore {


    /**
     * volatile makes the double-checked locking in getInstance work, so a thread that skips the
     * lock never sees a partly built instance.
     */
    private static volatile ReadingSettings instance;

    private ReadingSettings() {
        super("novelme_reading_settings");
    }

    public static ReadingSettings getInstance() {
        if (instance == null) {
            synchronized (ReadingSettings.class) {
                if (instance == null) {
                    instance = new ReadingSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Kept in memory only and never written to preferences; it starts at 1.
     */
    public static float batteryLevel = 1f;

    public static final int contentMargin = DisplayUtils.dp2px(20f); //正文左右间距

    public static final int marginSmall = DisplayUtils.dp2px(10f);

    /**
     * Unlike the other dimensions here, horizontalPadding and verticalPadding are not final, so
     * other code may reassign them at run time.
     */
    public static int horizontalPadding = DisplayUtils.dp2px(6.5f); //横向间距

    public static final int lineGap = DisplayUtils.dp2px(2f); //行间距

    public static final int paragraphGap = DisplayUtils.dp2px(6f); // 段间距

    public static final int footerMargin = DisplayUtils.dp2px(15f); //距离底部
    public static final int topPadding = DisplayUtils.dp2px(50f); //距离top

    public static final int bottomPadding = DisplayUtils.dp2px(50f); //距离底部像素

    public static final int headerMargin = DisplayUtils.dp2px(20f); //距离顶部像素
    public static final int footerHeight = DisplayUtils.dp2px(20f); //底部行高

    public static int verticalPadding = DisplayUtils.dp2px(6.5f); //竖直间距

    private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * 阅读记录相关
     */
    public void setReadTimeMin(int readTimeMin) {
        writeInt("read_time_min", readTimeMin);
    }

    public int getReadTimeMin() {
        return readIntOrDefault("read_time_min", 0);
    }


    public void setReadTimeStamp(String readTimeStamp) {
        writeString("read_time_stamp", readTimeStamp);
    }

    public String getReadTimeStamp() {
        return readString("read_time_stamp", "");
    }

    public void setLastReadContent(String lastReadContent) {
        writeString("last_read_content", lastReadContent);
    }

    /** The writer studio's story types as JSON, cached once loaded (empty until then). */
    public String getArticleTypes() {
        return readString("article_types", "");
    }

    public void setArticleTypes(String articleTypes) {
        writeString("article_types", articleTypes);
    }

    public boolean isFirstOpenApp() {
        return readBoolean("first_open_app", true);
    }

    public void setFirstOpenApp(boolean isFirstOpenApp) {
        writeBoolean("first_open_app", isFirstOpenApp);
    }

    /**
     * 首次打开app的次数
     */
    public int getFirstOpenAppCount() {
        return readIntOrDefault("first_open_app_count", 0);
    }

    public void setFirstOpenAppCount(int firstOpenAppCount) {
        writeInt("first_open_app_count", firstOpenAppCount);
    }


    /**
     * 阅读点击屏幕翻页模式
     */
    public void setFlipMode(int mode) {
        // Only the upper bound is checked. A value of 4 or more is stored as 0, while a negative
        // value is stored as is and read back as COVER by FlipMode.getEnum.
        if (mode >= FlipMode.values().length)
            mode = 0;
        writeInt("flip_mode", mode);
    }

    public FlipMode getFlipMode() {
        return FlipMode.getEnum(readIntOrDefault("flip_mode", 0));
    }

    /**
     * 文字大小修改
     */
    public boolean increaseTextSize() {
        int size = getTextSize();
        // Size steps by one between 12 and 30; at either bound nothing is written and the method
        // returns false. setTextSize writes without these bounds.
        if (size >= 30) {
            return false;
        }
        writeInt("text_size", ++size);
        return true;
    }

    public boolean decreaseTextSize() {
        int size = getTextSize();
        if (size <= 12) {
            return false;
        }
        writeInt("text_size", --size);
        return true;
    }

    public void setTextSize(int size) {
        writeInt("text_size", size);
    }

    public int getTextSize() {
        return readIntOrDefault("text_size", 18);
    }

    public boolean isFlipVolume() {
        return readBoolean("is_flip_volume", false);
    }

    /**
     * 行偏移设置
     */
    public void setLineOffset(int value) {
        LineOffset old = this.getLineOffset();
        // The write is skipped when the index is unchanged. The stored default is 1, so an unset
        // value reads as MEDIUM.
        if (value == old.getIndex()) return;
        writeInt("line_offset", value);
    }

    public LineOffset getLineOffset() {
        int size = readIntOrDefault("line_offset", 1);
        return LineOffset.getEnum(size);
    }

    public int getLineHeight() {
        // Line height is the pixel text size times 4.67, truncated; for example, 18 px text gives
        // (int) 84.06 = 84.
        return (int) (getTextPixelSize() * 4.67f);
    }


    /**
     * 背景颜色
     */
    public void setBackground(int value) {
        // Uses the same unchanged-value check as setLineOffset; an unset key reads as 0, which
        // maps to ZERO.
        if (value == this.getBackground().getIndex()) return;
        writeInt("back_ground", value);
    }

    public ReadTheme getBackground() {
        int value = readInt("back_ground");
        return ReadTheme.getEnum(value);
    }


    public int getTextPixelSize() {
        // Subtracts the line offset from the text size, with a floor of 5 dp. At the default size
        // of 18, MEDIUM (12) gives 6 dp, LARGE (2) gives 16 dp, and SMALL (18) gives 0, which is
        // raised to 5.
        return DisplayUtils.dp2px(Math.max(getTextSize() - getLineOffset().getOffset(), 5));
    }

    public Paint getPaint(ThemeTextStyle themeTextStyle) {

        ReadTheme theme = this.getBackground();

        int baseSize = this.getTextSize();

        // A new Paint is built on each call, without anti-aliasing, so callers may change it
        // freely.
        Paint paint = new Paint();

        switch (themeTextStyle) {
            case HEADER:
                paint.setColor(theme.getTextColor());
                paint.setTextSize(DisplayUtils.sp2px(12f));
                break;
            case TITLE:
                paint.setColor(theme.getTextColor());
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                // Title and content use the raw text size, not the offset-adjusted one. A size of
                // 18 gives a 22 sp bold title and 18 sp content, while the header stays at 12 sp.
                paint.setTextSize(DisplayUtils.sp2px(baseSize + 4));
                break;
            case CONTENT:
                paint.setColor(theme.getTextColor());
                paint.setTextSize(DisplayUtils.sp2px(baseSize));
                break;
        }

        return paint;
    }
}
