/*
 * Single-span GridLayoutManager that, once, after the first layout holding items, reports the
 * visible position range and each row that truly shows to an OnVisibleItemsListener. A row counts
 * when it is on screen and either at least half its measured area is visible or its measured
 * height reaches the minimum from ScreenUtils. checkVisibleItems is public, so callers can run the
 * same report again at any time.
 */
package com.pellatra.base.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatra.base.utils.ScreenUtils;
import com.pellatra.base.ui.AppHolder;

public class NA_CustomGridLayoutManager extends GridLayoutManager {
    private NA_CustomLineLayoutManager.OnVisibleItemsListener listener;
    private boolean pendingCheck; // 标记是否需要在布局完成后检查

    /**
     * The listener hears of the visible items once, after the first layout that has items.
     */
    public NA_CustomGridLayoutManager(Context context, NA_CustomLineLayoutManager.OnVisibleItemsListener listener) {
        super(context, 1);
        this.listener = listener;
        this.pendingCheck = true;
    }

    /**
     * 检查子项是否真正可见（综合多个条件）
     */
    private boolean isViewVisible(View child, int position) {
        // Rejects rows that are missing, not VISIBLE, inside a hidden parent, or with no visible
        // rectangle on screen.
        if (child == null || child.getVisibility() != View.VISIBLE || !child.isShown()
                || !child.getGlobalVisibleRect(new Rect())) {
            return false;
        }

        // 1. 检查视图是否在屏幕范围内
        Rect screenRect = new Rect();
        boolean isOnScreen = child.getGlobalVisibleRect(screenRect);

        // 2. 检查可见区域是否足够大（至少占50%面积）
        float visibleArea = (float) screenRect.width() * screenRect.height();
        float totalArea = (float) child.getMeasuredWidth() * child.getMeasuredHeight();
        // Example: a row measured 1000 by 400 with 1000 by 150 on screen gives 0.375, short of
        // half, so it counts only if its height of 400 meets the minimum.
        boolean isAreaEnough = visibleArea / totalArea >= 0.5f;
        // 3. 检查子项高度是否达到阈值，达到时不要求可见面积
        boolean isHeightEnough = isOnScreen
                && child.getMeasuredHeight() >= ScreenUtils.getMinItemHeight(AppHolder.getApplicationContext());

        return isOnScreen && (isHeightEnough || isAreaEnough);
    }

    /**
     * 检查所有可见项目
     */
    public void checkVisibleItems() {
        int firstVisiblePosition = findFirstVisibleItemPosition();
        int lastVisiblePosition = findLastVisibleItemPosition();

        // 通知可见范围变化
        if (listener != null) {
            listener.onVisibleRangeChanged(firstVisiblePosition, lastVisiblePosition);
        }

        // 检查每个子项是否真正可见
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            View child = findViewByPosition(i);
            if (isViewVisible(child, i)) {
                if (listener != null) {
                    listener.onItemVisible(i);
                }
            }
        }
    }

    /**
     * 布局完成后回调
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        // 有待检查标记时，在布局完成后检查一次
        if (state.getItemCount() > 0 && pendingCheck) {
            // The flag is cleared only after a layout that has items, so layouts of an empty list
            // leave the one-time check pending.
            checkVisibleItems();
            pendingCheck = false;
        }
    }
}
