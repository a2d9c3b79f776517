/*
 * Part view for a locked chapter. setContent inflates the view_read_lock layout and keeps its logo
 * image and tip text, and applyLightMode recolours those two. Light mode shows the dark lock icon
 * with black tip text. Dark mode shows the light icon with translucent white text.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrivo.blackpearl.ui.customview.readpage.content.LockContent;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.lovenovel.read.R;

public class LockPartView extends BasePartView {

    private RegularTextView tipView;
    private ImageView logoView;
    public LockPartView(Context context) {
        super(context);
    }

    public LockPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyLightMode(boolean lightMode) {
        // Before setContent has found both views there is nothing to recolour, so switching mode
        // early does nothing here. The base class still records the flag.
        if (logoView == null || tipView == null){
            return;
        }
        if (lightMode){
            logoView.setImageResource(R.drawable.icon_lock_tip_dark);
            tipView.setTextColor(CommonUtil.getColor(R.color.colorBlack));
        } else {
            logoView.setImageResource(R.drawable.icon_lock_tip_light);
            tipView.setTextColor(CommonUtil.getColor(R.color.colorTranWhite));
        }
    }

    public void setContent(LockContent content) {
        // The layout is inflated with no parent, so the layout file's root gets no layout params
        // from it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_read_lock, null);
        RegularTextView nextChapter = root.findViewById(R.id.tv_next_chapter);
        logoView = root.findViewById(R.id.img_logo);
        tipView = root.findViewById(R.id.tv_tip_content);
        throw null;
    }
}
