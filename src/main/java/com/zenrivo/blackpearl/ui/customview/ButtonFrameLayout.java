/*
 * Frame layout whose height always follows its width: each measure pass forces the height to 26%
 * of the incoming width, so the box keeps a fixed wide shape.
 */
package com.zenrivo.blackpearl.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonFrameLayout extends FrameLayout {
    public ButtonFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public ButtonFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast truncates, so a 1000px width gives 260px. The parent's height spec is ignored,
        // and a zero width size gives zero height.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.26);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
