// Stand-in for XFlowLayout (com.xugter.xflowlayout.XFlowLayout), which no registry here serves: a ViewGroup
// that lays the views of its Adapter left to right in rows, starting a new row when one is full, and shows at
// most setMaxLine rows (0: no limit).
package com.xugter.xflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XFlowLayout extends ViewGroup {

    public abstract static class Adapter {

        private XFlowLayout layout;

        public abstract int getItemCount();

        public abstract View getItemViewByPos(int position);

        /** The items changed: the layout takes its views anew. */
        public void notifyDataChanged() {
            if (layout != null) {
                layout.fillFromAdapter();
            }
        }
    }

    private Adapter adapter;
    private int maxLine = 0;
    /** left, top of each child placed by the last measure; children past the last row shown are left out */
    private final List<int[]> placed = new ArrayList<>();

    public XFlowLayout(Context context) {
        super(context);
    }

    public XFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        fillFromAdapter();
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    private void fillFromAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getItemViewByPos(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        placed.clear();
        int lines = 0;
        int lineWidth = 0;
        int lineTop = getPaddingTop();
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                placed.add(null);
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0 || (lineWidth > 0 && lineWidth + w > available)) {
                if (maxLine > 0 && lines == maxLine) {
                    for (; i < getChildCount(); i++) {
                        placed.add(null);
                    }
                    break;
                }
                lineTop += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            placed.add(new int[] {getPaddingLeft() + lineWidth + lp.leftMargin, lineTop + lp.topMargin});
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        int height = lineTop + lineHeight + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int[] at = i < placed.size() ? placed.get(i) : null;
            if (at == null) {
                child.layout(0, 0, 0, 0);
            } else {
                child.layout(at[0], at[1], at[0] + child.getMeasuredWidth(), at[1] + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
