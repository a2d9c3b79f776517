/*
 * ListView that asks to be tall enough for all its rows by replacing the height measure spec
 * before measuring.
 */
package com.pellatra.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapListView extends ListView {

	public WrapListView(Context context) {
		super(context);
	}

	/**
	 * Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec can hold, and AT_MOST
	 * with that bound lets ListView add up its rows' heights instead of fitting a limit.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 这个表示使用不限制大小的方式去设置测量规则
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public WrapListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
