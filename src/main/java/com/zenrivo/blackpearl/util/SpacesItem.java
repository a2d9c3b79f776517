/*
 * Adds a fixed gap around each item of a RecyclerView.
 */
package com.zenrivo.blackpearl.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same gap of space dp on every side of each item.
 */
public class SpacesItem extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every side gets the gap, so neighbours sit two gaps apart: a space of 4 at density 2
        // gives 8 px at the edges and 16 px between items.
        int px = DisplayUtils.dp2px(view.getContext(), space);
        outRect.set(px, px, px, px);
    }
}
