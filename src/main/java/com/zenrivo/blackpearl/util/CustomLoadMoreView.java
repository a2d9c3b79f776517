package com.zenrivo.blackpearl.util;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lovenovel.read.R;

/**
 * Footer of the paged lists (view_load_more): one child each for loading, load failed and no
 * more items; the adapter shows the one that matches its state.
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
