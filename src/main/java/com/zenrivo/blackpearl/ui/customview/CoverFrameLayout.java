/*
 * Frame layout that forces its height to 1.4 times its width on every measure pass, giving a tall
 * box of fixed shape.
 */
package com.zenrivo.blackpearl.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CoverFrameLayout extends FrameLayout {
    public CoverFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public CoverFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast truncates: a 333px width gives 466.2, so 466px. The parent's height spec is
        // replaced by an EXACTLY spec of that size.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * 1.4);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
