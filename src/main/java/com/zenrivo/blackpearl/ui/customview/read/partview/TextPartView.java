/*
 * Part view for a block of body text. setContent creates a plain TextView, and applyLightMode
 * colours it black in light mode and translucent white in dark mode. The one- and two-argument
 * constructors chain through this(...) to the three-argument one, so setup added there applies to
 * all three.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrivo.blackpearl.ui.customview.readpage.content.TextContent;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.lovenovel.read.R;

public class TextPartView extends BasePartView {
    TextView textView;

    public TextPartView(Context context) {
        this(context, null);
    }

    public TextPartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyLightMode(boolean lightMode) {
        // textView exists only after setContent, so an earlier mode switch leaves nothing to
        // recolour.
        if (textView == null){
            return;
        }
        if (lightMode){
            textView.setTextColor(CommonUtil.getColor(R.color.colorBlack));
        } else {
            textView.setTextColor(CommonUtil.getColor(R.color.colorTranWhite));
        }
    }

    public void setContent(TextContent content) {
        textView = new TextView(getContext());
        throw null;
    }
}
