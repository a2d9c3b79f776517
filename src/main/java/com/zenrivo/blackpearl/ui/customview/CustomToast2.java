/*
 * Toast whose view is a styled TextView built in code: setDarkStyle builds the view, setMessage
 * fills it and setTopPosition places it. setDarkStyle has to come before setMessage, because only
 * it creates the TextView that setMessage writes to.
 */
package com.zenrivo.blackpearl.ui.customview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrivo.blackpearl.util.DisplayUtils;
import com.lovenovel.read.R;

public class CustomToast2 extends Toast  {
    private final Context context;
    private TextView textView;

    public CustomToast2(Context context) {
        super(context);
        // Resources and the TextView use the application context, not the one passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * false selects the dark background with white text, and true the light background with black
     * text. Each call makes a new TextView and replaces the toast's view, so any earlier message
     * is lost.
     */
    private void setupView(Boolean lightStyle) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int pad = (int) (dm.density * 10);
        textView = new TextView(context);
        if(lightStyle==false) {
            textView.setBackgroundResource(R.drawable.bg_toast_dark);
        }else {
            textView.setBackgroundResource(R.drawable.bg_toast_light);
        }
        textView.setMinWidth((int) (200 * dm.density));
        // At density 2.0 on a 1080px-wide screen, padding is 20px, the minimum width 400px and the
        // maximum 1080 - 200 = 880px.
        textView.setMaxWidth((int) (dm.widthPixels - (100 * dm.density)));
        textView.setPadding(pad, pad, pad, pad);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        if(lightStyle==false) {
            textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        setView(textView);
    }


    public void setDarkStyle(boolean darkStyle){
        setupView(darkStyle);
    }

    public void setMessage(String msg) {
        textView.setText(msg);
    }

    public void setTopPosition(boolean topPosition){
        // Both branches use the same offset of 30 converted by DisplayUtils.dp2px, measured from
        // the chosen edge.
        if(topPosition){
            setGravity(Gravity.TOP, 0, DisplayUtils.dp2px(context,30));
        }else {
            setGravity(Gravity.BOTTOM, 0, DisplayUtils.dp2px(context,30));
        }
    }
}
