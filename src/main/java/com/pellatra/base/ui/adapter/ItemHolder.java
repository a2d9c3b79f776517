package com.pellatra.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * One row kind of a BaseListAdapter: makes its view, binds an item to it and answers its click.
 */
public interface ItemHolder<T> {

    View createView(ViewGroup parent);

    void initialize();

    void bind(T item, int position);

    void onItemClicked();
}
