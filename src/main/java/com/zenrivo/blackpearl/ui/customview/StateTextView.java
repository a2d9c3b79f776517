/*
 * Text view that sets its typeface through TypefaceManager when inflated from XML, and switches
 * its text color by a boolean status.
 */
package com.zenrivo.blackpearl.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.ui.customview.textfont.TypefaceManager;
import com.lovenovel.read.R;

public class StateTextView extends AppCompatTextView {

    /**
     * Built without attributes, no font is applied and the default typeface stays.
     */
    public StateTextView(Context context) {
        super(context);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }


    /**
     * The styleable comes from com.zenrivo.blackpearl.R, while the string and colors come from
     * com.lovenovel.read.R. The value is read before recycle.
     */
    private void applyFont(final Context context, final AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.zenrivo.blackpearl.R.styleable.RegularTextView);
        String typeface = ta.getString(0);
        ta.recycle();

        // TextUtils.isEmpty also covers a missing attribute (null), so both cases fall back to the
        // regular_font_path string read through MyApplication.instance.
        if (!TextUtils.isEmpty(typeface))
            TypefaceManager.getInstance().applyFont(this, typeface);
        else
            TypefaceManager.getInstance().applyFont(this, MyApplication.instance.getString(R.string.regular_font_path));
    }

    /**
     * true gives colorPureBlack and false gives main_tab_no_select. The font is left unchanged.
     */
    public void setStatus(boolean status){
        if(status){
            setTextColor(getResources().getColor(R.color.colorPureBlack));
        }else {
            setTextColor(getResources().getColor(R.color.main_tab_no_select));
        }
    }
}
