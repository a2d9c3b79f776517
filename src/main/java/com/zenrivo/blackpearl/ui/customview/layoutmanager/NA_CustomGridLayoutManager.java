/*
 * Grid layout manager that reports which items are on screen: once after the first layout that has
 * items, and again each time scrolling comes to rest. Each report first passes the layout's first
 * and last visible positions to the listener. It then calls onItemVisible for every position in
 * that range whose view is at least half visible in global screen coordinates. The listener type
 * is shared with the line layout manager.
 */
package com.zenrivo.blackpearl.ui.customview.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NA_CustomGridLayoutManager extends GridLayoutManager {

    private RecyclerView recyclerView;
    private boolean firstLayout = true;
    private NA_CustomLineLayoutManager.OnVisibleItemsListener listener;
    public NA_CustomGridLayoutManager(Context context, int spanCount, int orientation,
                                      boolean reverseLayout, RecyclerView recyclerView, NA_CustomLineLayoutManager.OnVisibleItemsListener listener) {
        super(context, spanCount, orientation, reverseLayout);
        this.listener = listener;
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            // The scroll listener is only added when a RecyclerView is passed. With null, the only
            // report comes from the first layout.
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
                    // Compares the clipped on-screen area with the full measured area: a 300x200
                    // view showing 300x100 gives 30000 / 60000 = 0.5, which counts as visible.
                    float viewArea = (float) view.getMeasuredWidth() * view.getMeasuredHeight();
                    visibleRate = visibleArea / viewArea;

                    boolean halfVisible = visibleRate >= 0.5;
                    return isGlobalVisible && halfVisible;
                }
            }
        }
        return false;
    }

    public void dispatchVisibleItems() {
        // Both are RecyclerView.NO_POSITION when no child is laid out, and the listener still
        // receives that range.
        int firstVisible = findFirstVisibleItemPosition();
        int lastVisible = findLastVisibleItemPosition();
        if (listener != null) {
            listener.onVisibleRangeChanged(firstVisible, lastVisible);
        }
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

        // The flag limits this to one dispatch. Later layouts, such as after data changes, report
        // nothing until scrolling stops.
        if (state.getItemCount() > 0 && firstLayout) {
            dispatchVisibleItems();
            firstLayout = false;
        }
    }
}
