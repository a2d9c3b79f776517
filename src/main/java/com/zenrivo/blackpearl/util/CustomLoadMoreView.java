package com.zenrivo.blackpearl.util;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lovenovel.read.R;

/**
 * The list footer of the app's paged lists (layout view_load_more).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
