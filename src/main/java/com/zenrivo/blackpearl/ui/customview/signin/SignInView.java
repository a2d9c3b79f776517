/*
 * Draws a horizontal row of day markers, each an outer and inner circle joined to the next by a
 * line and labelled "N day" underneath, with the markers before position drawn in the completed
 * colors. The constructor reads the position, day count and text size from styled attributes and
 * then builds the paints. onSizeChanged sets the spacing, radii and stroke widths that onDraw
 * uses, so a size pass has to come before the first draw. setPostion changes how many markers
 * count as completed and redraws.
 */
package com.zenrivo.blackpearl.ui.customview.signin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.zenrivo.blackpearl.util.DisplayUtils;
import com.lovenovel.read.R;

public class SignInView extends View {


    private final int textSize;
    private final int dayCount;
    private final Context appContext;
    /**
     * Count of leading markers drawn as completed: markers with index below this value use the
     * completed colors, so 0 leaves every marker in the pending colors.
     */
    private int position;

    public SignInView(Context context) {
        this(context, null);
    }

    private int margin;
    private Paint innerCirclePaint;
    private Paint outerCirclePaint;
    private Paint linePaint;
    private int width;
    private int padding;
    private Paint textPaint;
    private float lineLength = 0;
    private int outerRadius;
    private int innerRadius;

    /**
     * Runs from the constructor after textSize is set, because the text paint takes its size from
     * that field.
     */
    public void initPaints() {
        innerCirclePaint = new Paint();
        innerCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerCirclePaint.setAntiAlias(true);

        outerCirclePaint = new Paint();
        outerCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outerCirclePaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(CommonUtil.getColor(R.color.colorBlack));
        textPaint.setStrokeWidth(2);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        // The medium typeface is loaded from the asset path held in a string resource, so text
        // drawn in onDraw uses it.
        Typeface mediumTF = Typeface.createFromAsset(MyApplication.instance.getAssets(),
                MyApplication.instance.getString(R.string.medium_font_path));
        textPaint.setTypeface(mediumTF);
        textPaint.setTextAlign(Paint.Align.CENTER);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Centers are spaced over the width minus padding and margin on both sides, and integer
        // arithmetic runs before the float conversion. With width 1080, padding 24, margin 15 and
        // seven days, i = 3 gives 1002 * 3 / 6 + 39 = 540, the middle of the view. dayCount must
        // be at least 2 here because the spacing divides by dayCount - 1.
        for (int i = 0; i < dayCount; i++) {
            float cx = (width - 2 * padding - margin * 2) * i / (dayCount - 1) + padding + margin;
            float cy = padding + margin;
            // The label baseline sits below the circle at cy + padding + 8dp + 2 * margin, so at
            // 3x density it is 39 + 24 + 24 + 30 = 117.
            canvas.drawText(i + 1 + " day", cx, cy + padding + DisplayUtils.dp2px(appContext, 8) + margin * 2, textPaint);

            // The line takes the same color as its marker, so the connector leaving a completed
            // marker is drawn in the completed color.
            if (i < position) {
                innerCirclePaint.setColor(CommonUtil.getColor(R.color.colorThirdPrimary));
                outerCirclePaint.setColor(CommonUtil.getColor(R.color.colorBlack));
                linePaint.setColor(CommonUtil.getColor(R.color.colorBlack));
            } else {
                outerCirclePaint.setColor(CommonUtil.getColor(R.color.colorWhite));
                innerCirclePaint.setColor(CommonUtil.getColor(R.color.colorLightGray));
                linePaint.setColor(CommonUtil.getColor(R.color.colorLightGray));
            }
            // Each connector runs right from its center. The last marker draws none, so it ends
            // the row.
            if (i < dayCount - 1) {
                canvas.drawLine(cx, cy, cx + lineLength, cy, linePaint);
            }
            // The circles are drawn after the line so they cover its ends, and the inner circle is
            // drawn over the outer one to leave a ring.
            canvas.drawCircle(cx, cy, outerRadius, outerCirclePaint);
            canvas.drawCircle(cx, cy, innerRadius, innerCirclePaint);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        padding = DisplayUtils.dp2px(appContext, 8);
        outerCirclePaint.setStrokeWidth(DisplayUtils.dp2px(appContext, 3));
        linePaint.setStrokeWidth(DisplayUtils.dp2px(appContext, 3));
        innerCirclePaint.setStrokeWidth(1);
        outerRadius = DisplayUtils.dp2px(appContext, 8);
        innerRadius = DisplayUtils.dp2px(appContext, 5);
        margin = DisplayUtils.dp2px(appContext, 5);
        // This is integer division, so width 1080, margin 15 and seven days give (1080-30)/6 = 175 pixels.
        lineLength = (width - margin * 2) / (dayCount - 1);
    }

    public void setPostion(int p) {
        this.position = p;
        invalidate();
    }

    public SignInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Assignment order matters here: textSize must be read before initPaints runs, and the paints
     * must exist before onSizeChanged sets their stroke widths. Attribute index 3 gives the
     * starting position (default 0), index 1 the day count (default 7) and index 4 the text size
     * (default 10dp).
     */
    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.appContext = context.getApplicationContext();
        // Obtain a typed array of attributes
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.zenrivo.blackpearl.R.styleable.SignInView, defStyleAttr, 0);
        // Extract custom attributes into member variables
        position = a.getColor(3, 0);
        // Extract custom attributes into member variables
        dayCount = a.getColor(1, 7);
        textSize = a.getColor(4, DisplayUtils.dp2px(appContext, 10));
        a.recycle();

        // Set up the paints
        initPaints();
    }


}
