/*
 * Caps this ScrollView's measured height at nine tenths of the display height by rewriting the
 * height spec before ScrollView's own measuring runs; the width spec passes through untouched.
 */
package com.zenrivo.blackpearl.ui.novelgift;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private Context context;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the height to at most 90% of the screen height
        try{
        // The context must be an Activity; any other context makes the cast throw, the catch logs
        // it, and the original spec is measured unchanged.
        Display mDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);
        // Integer math: a display 2340 px tall gives 21060 / 10 = 2106 px.
        int maxHeight = (mDisplayMetrics.heightPixels*9)/10;
        // An exact or at-most size already at or below the cap is kept as it is, including
        // EXACTLY.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        }catch(Exception e){
              e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
