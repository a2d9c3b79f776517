/*
 * Shows a dialog with two option labels and a cancel label, and sends every click on these three
 * views to a single listener. The type string given to the constructor picks which pair of texts
 * the two option labels show. The listener comes from the constructor and can be replaced with
 * setOnClickListener. The dialog does not act on a click itself, so the caller tells the options
 * apart by the clicked view's id.
 */
package com.zenrivo.blackpearl.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final String mType;

    public CustomDialog(Context context, String type, OnDialogClickListener l) {
        super(context);
        this.mContext = context;
        this.mType = type;
        onDialogClickListener = l;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener runs before the click is reported to analytics. If no listener was given
        // (null), this call throws a NullPointerException before tracking happens.
        onDialogClickListener.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnDialogClickListener {
        void onClick(View v);
    }

    private OnDialogClickListener onDialogClickListener;

    public void setOnClickListener(OnDialogClickListener l) {
        this.onDialogClickListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog);
        TextView tv_male = (RegularTextView) findViewById(R.id.tv_male);
        TextView tv_female = (RegularTextView) findViewById(R.id.tv_female);
        // Only the exact string "gender" selects the boy_n/girl_n texts. Any other type, including
        // null, falls back to the hend_phone/hend_album texts.
        if ("gender".equals(mType)) {
            tv_male.setText(mContext.getString(R.string.boy_n));
            tv_female.setText(mContext.getString(R.string.girl_n));
        } else {
            tv_male.setText(mContext.getString(R.string.hend_phone));
            tv_female.setText(mContext.getString(R.string.hend_album));
        }
        // All three labels share this dialog as their listener, so tapping cancel does not dismiss
        // anything by itself. The callback has to handle it.
        tv_male.setOnClickListener(this);
        tv_female.setOnClickListener(this);
        TextView tv_cancel = (RegularTextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
    }
}
