/*
 * Generic RecyclerView adapter that hands each row's view creation and binding to an ItemHolder
 * chosen by view type, and turns taps and long presses into listener callbacks carrying the row's
 * current position. onCreateViewHolder asks the subclass for a delegate, lets the delegate build
 * the view and wraps both in a BaseListViewHolder; onBindViewHolder then passes the item and its
 * position to that delegate. Rows come from the items list, which subclasses fill.
 */
package com.pellatra.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 列表适配通用类
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 列表的item数据集 */
    protected final List<T> items = new ArrayList<>();

    /** 列表的item回调监听 */
    protected OnItemClickListener onItemClickListener;
    /** 列表的item回调事件 */
    protected OnItemLongClickListener onItemLongClickListener;

    /**
     * Order on a tap: external listener, then the delegate's own reaction, then the afterItemClick
     * hook, then analytics.
     */
    @SensorsDataInstrumented
    private void onItemClick(int position, ItemHolder<T> delegate, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(v, position);
        }
        delegate.onItemClicked();
        afterItemClick(v, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean onItemLongClick(int position, View v) {
        // Only the listener decides whether the long press is consumed; with none set the result
        // is false, and afterItemLongClick runs either way.
        boolean consumed = false;
        if (onItemLongClickListener != null) {
            consumed = onItemLongClickListener.onLongClick(v, position);
        }
        afterItemLongClick(v, position);
        return consumed;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseListViewHolder) {
            ItemHolder<T> delegate = ((BaseListViewHolder<T>) holder).delegate;
            delegate.bind(getItem(position), position);
            // 回调列表item点击事件
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so a row
                // shifted by later inserts or removals reports where it is now; NO_POSITION skips
                // the callback entirely.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    onItemClick(current, delegate, v);
                }
            });
            // 回调列表item长按事件
            holder.itemView.setOnLongClickListener(v -> {
                int current = holder.getAdapterPosition();
                return current != RecyclerView.NO_POSITION && onItemLongClick(current, v);
            });
        } else {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which is 0 for every row unless a subclass
        // overrides it, so a single delegate type is the default.
        ItemHolder<T> delegate = createViewDelegate(viewType);
        View itemView = delegate.createView(parent);
        return new BaseListViewHolder<>(itemView, delegate);
    }

    /**
     * 创建listH适合的itemHolder 由子类自行实现 实现将 item 的视图与数据集进行绑定
     */
    protected abstract ItemHolder<T> createViewDelegate(int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * 列表 item item被轻点后的回调
     */
    protected void afterItemClick(View v, int position) {
        // empty
    }


    protected void afterItemLongClick(View v, int position) {
        // empty
    }

    // item的点击事件
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    // item长时间点击事件
    public interface OnItemLongClickListener {
        boolean onLongClick(View view, int position);
    }
}
