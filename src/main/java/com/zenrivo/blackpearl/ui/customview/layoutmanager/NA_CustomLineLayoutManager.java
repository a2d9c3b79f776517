/*
 * Linear layout manager that tells a listener which items are on screen, once on the first layout
 * with items and again whenever scrolling becomes idle. A report gives the raw first and last
 * visible positions, then walks that range in ascending order. It calls onItemVisible for each
 * position whose view shows at least half its measured area on screen. It also declares the
 * listener interface used by the grid and staggered managers.
 */
package com.zenrivo.blackpearl.ui.customview.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.util.LogUtils;

public class NA_CustomLineLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;
    private boolean firstLayout = true;
    private OnVisibleItemsListener listener;

    public NA_CustomLineLayoutManager(Context context, RecyclerView recyclerView, OnVisibleItemsListener listener) {
        super(context);
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            // Without a RecyclerView no scroll listener exists, so only the first layout produces
            // a report.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dispatchVisibleItems();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }
            });
        }
        this.listener = listener;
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
                    // A 400x100 view with 400x40 on screen gives 0.4 and is skipped.
                    visibleRate = visibleArea / viewArea;

                    boolean halfVisible = visibleRate >= 0.5;
                    // Logs every checked position with its ratio, whether or not it passes.
                    LogUtils.e("position === " + position + "lastAlp =====" + visibleRate);
                    return isGlobalVisible && halfVisible;
                }
            }
        }
        return false;
    }

    public void dispatchVisibleItems() {
        int firstVisible = findFirstVisibleItemPosition();
        int lastVisible = findLastVisibleItemPosition();
        if (listener != null) {
            listener.onVisibleRangeChanged(firstVisible, lastVisible);
        }
        // Positions that fail the check are still stepped over, so each one in the range is tested
        // exactly once per report.
        while (firstVisible <= lastVisible) {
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

        // Runs once: firstLayout is cleared after the first layout with at least one item.
        if (state.getItemCount() > 0 && firstLayout) {
            dispatchVisibleItems();
            firstLayout = false;
        }
    }

    /**
     * onVisibleRangeChanged gets the range before any onItemVisible call for that report.
     * onItemVisible may then be called zero or more times, in ascending position order.
     */
    public interface OnVisibleItemsListener {
        void onVisibleRangeChanged(int firstVisible, int lastVisible);
        void onItemVisible(int onItemVisible);
    }
}
