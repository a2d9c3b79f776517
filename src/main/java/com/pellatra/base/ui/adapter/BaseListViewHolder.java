package com.pellatra.base.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * desc: 适合列表通用的 viewHolder 封装 负责将放到 recyclerView 中的 item 布局捆绑在对应的视图数据信息上
 */
public class BaseListViewHolder<T> extends RecyclerView.ViewHolder {
    public ItemHolder<T> delegate;

    public BaseListViewHolder(View itemView, ItemHolder<T> delegate) {
        super(itemView);
        this.delegate = delegate;
        // initialize runs once per holder, at creation, before any bind.
        delegate.initialize();
    }
}
