/*
 * Staggered grid manager that reports on-screen items to a NA_CustomLineLayoutManager listener
 * after the first layout with items. The visible range spans all columns, and each position inside
 * it is checked for at least half visibility before onItemVisible is called.
 */
package com.zenrivo.blackpearl.ui.customview.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenrivo.blackpearl.util.LogUtils;

import java.util.Arrays;

public class NA_CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean firstLayout = true;
    private NA_CustomLineLayoutManager.OnVisibleItemsListener listener;

    protected NA_CustomStaggeredGridLayoutManager() {
        super(0,0);
    }


    private boolean isItemVisible(View view, int position) {
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE && view.isShown()) {
                if (view.getGlobalVisibleRect(new Rect())) {
                    Rect rect = new Rect();
                    boolean isGlobalVisible = view.getGlobalVisibleRect(rect);

                    float visibleRate;
                    int height = rect.height();
                    int width = rect.width();
                    float visibleArea = (float) width * height;
                    float viewArea = (float) view.getMeasuredWidth() * view.getMeasuredHeight();
                    visibleRate = visibleArea / viewArea;

                    boolean halfVisible = visibleRate >= 0.5;
                    LogUtils.e("position === " + position + "lastAlp =====" + visibleRate);
                    return isGlobalVisible && halfVisible;
                }
            }
        }
        return false;
    }

    /**
     * Takes the start from span 0's first visible position and the end as the largest last visible
     * position across spans. For example, lasts [14, 16, 15] sort to [14, 15, 16], giving 16, and
     * firsts [10, 11, 9] give 10.
     */
    private int[] findVisiblePositionRange() {
        int[] res = new int[2];
        // Each array is sized to the span count, and the find calls fill one entry per span.
        int[] tmp1 = new int[getSpanCount()];
        findFirstVisibleItemPositions(tmp1);
        int[] tmp2 = new int[getSpanCount()];
        findLastVisibleItemPositions(tmp2);

        res[0] = tmp1[0];
        Arrays.sort(tmp2);
        res[1] = tmp2[getSpanCount() - 1];
        return res;
    }

    public void dispatchVisibleItems() {
        int[] range = findVisiblePositionRange();
        int firstVisible = range[0];
        int lastVisible = range[1];
        if (listener != null) {
            listener.onVisibleRangeChanged(firstVisible, lastVisible);
        }
        while (firstVisible <= lastVisible) {
            // A null view fails isItemVisible, so that position is skipped.
            final View view = findViewByPosition(firstVisible);
            if (isItemVisible(view, firstVisible)) {
                if (listener != null) {
                    listener.onItemVisible(firstVisible);
                }
                firstVisible++;
            } else {
                firstVisible++;
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        // Runs once per manager, on the first completed layout that has items.
        if (state.getItemCount() > 0 && firstLayout) {
            dispatchVisibleItems();
            firstLayout = false;
        }
    }
}
