/*
 * Part view shown where a chapter has to be bought. setContent inflates view_read_pay and keeps
 * the text, buy button, cover, background and auto-buy check box. It strikes through the old
 * price, wires the buy button to a BuyClickListener and wires the check-box area to toggleAutoBuy.
 * The auto-buy choice lives in autoBuyEnabled and is saved under the "auto_buy_enable" preference
 * on every toggle. applyLightMode recolours the text and backgrounds and then refreshes the
 * check-box icon, which depends on both lightMode and autoBuyEnabled.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrivo.blackpearl.ui.customview.readpage.content.PayContent;
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.zenrivo.blackpearl.util.SPUtils;
import com.lovenovel.read.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PayPartView extends BasePartView {

    private RegularTextView contentText;
    private View buyButton;
    private View coverView, backgroundView;
    private ImageView checkBox;
    private Context context;
    /**
     * Starts true. Only the one-argument constructor replaces it with the saved preference; the
     * other two constructors keep true whatever was saved.
     */
    private boolean autoBuyEnabled = true;

    public PayPartView(Context context) {
        super(context);
        // Kept so the preference and analytics calls made after construction have a context.
        this.context = context;
        autoBuyEnabled = SPUtils.getBoolean(context,"auto_buy_enable");
    }

    public PayPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PayPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void applyLightMode(boolean lightMode) {
        // buyButton is assigned in setContent together with every view used below, so null means
        // setContent has not run yet.
        if (buyButton == null) {
            return;
        }
        if (lightMode) {
            contentText.setTextColor(CommonUtil.getColor(R.color.colorBlack));
            coverView.setBackgroundResource(R.drawable.bg_pay_read_cover_light);
            backgroundView.setBackgroundResource(R.color.colorReadPaperLight);
        } else {
            contentText.setTextColor(CommonUtil.getColor(R.color.colorTranWhite));
            coverView.setBackgroundResource(R.drawable.bg_pay_read_cover_dark);
            backgroundView.setBackgroundResource(R.color.colorPureBlack);
        }
        // The icon is refreshed here as well because the check box has separate light and dark
        // images.
        updateAutoBuyIcon();
    }

    @SensorsDataInstrumented
    private void trackBuy(PayContent content,View v){
        FirebaseAnalytics.getInstance(context).setUserProperty("buy_user", "2");
        throw null;
    }

    @SensorsDataInstrumented
    private void toggleAutoBuy(View view){
        // The order is flip, persist, redraw. The icon is chosen from the new value, and the click
        // is tracked only after the state has changed.
        autoBuyEnabled = !autoBuyEnabled;
        SPUtils.putBoolean(context,"auto_buy_enable",autoBuyEnabled);

        updateAutoBuyIcon();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Four images cover the two modes times the two auto-buy states. checkBox is only assigned in
     * setContent, so this runs safely only after that; both callers run after setContent.
     */
    private void updateAutoBuyIcon(){
        if (lightMode){
            if (autoBuyEnabled){
                checkBox.setImageResource(R.mipmap.icon_auto_select_enable_light);
            } else {
                checkBox.setImageResource(R.mipmap.icon_auto_select_disable_light);
            }
        } else {
            if (autoBuyEnabled){
                checkBox.setImageResource(R.mipmap.icon_auto_select_enable_dark);
            } else {
                checkBox.setImageResource(R.mipmap.icon_auto_select_disable_dark);
            }
        }
    }

    public void onBuyClick(PayContent content,View view){
        trackBuy(content,view);
        throw null;
    }

    public void setContent(PayContent content) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_read_pay, null);
        contentText = rootView.findViewById(R.id.tv_content);
        MediumTextView chapterInfo = rootView.findViewById(R.id.tv_word);
        buyButton = rootView.findViewById(R.id.btn_buy);
        coverView = rootView.findViewById(R.id.view_cover);
        backgroundView = rootView.findViewById(R.id.view_background_content);
        checkBox =  rootView.findViewById(R.id.img_check_box);
        View checkBoxView =  rootView.findViewById(R.id.view_check_box);
        RegularTextView realPrice = rootView.findViewById(R.id.tv_real_cost);
        RegularTextView oldPrice = rootView.findViewById(R.id.tv_old_cost);
        // setFlags sets the paint's flags to exactly this value, which draws the old price struck
        // through.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        buyButton.setOnClickListener(new BuyClickListener(this,content));

        // The method reference binds the listener to this instance, so each click toggles this
        // view's autoBuyEnabled and preference.
        checkBoxView.setOnClickListener(this::toggleAutoBuy);
        throw null;
    }
}
