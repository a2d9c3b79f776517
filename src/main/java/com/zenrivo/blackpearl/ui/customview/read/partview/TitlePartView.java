/*
 * Part view for a chapter title. setContent inflates view_read_title and takes its tv_title text
 * view. applyLightMode is empty, so nothing in this class recolours the title when the light or
 * dark setting changes.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrivo.blackpearl.ui.customview.readpage.content.TitleContent;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public class TitlePartView extends BasePartView {

    public TitlePartView(Context context) {
        super(context);
    }

    public TitlePartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitlePartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyLightMode(boolean lightMode) {

    }

    public void setContent(TitleContent content) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_read_title, null);
        RegularTextView titleView = rootView.findViewById(R.id.tv_title);
        throw null;
    }
}
