/*
 * Shows a given message in a Theme_Kupon_Dialog-styled dialog 98% of the screen wide, with a close
 * area that dismisses it. Everything is inflated and wired in the constructor, so the dialog is
 * ready before show() is called.
 */
package com.zenrivo.blackpearl.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaxHintDialog extends Dialog {

    public TaxHintDialog(Context context, String info) {
        super(context, R.style.Theme_Kupon_Dialog);
        setContentView(R.layout.tax_hint_dialog);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (layoutParams != null) {
                // Only the width changes; the value is truncated, so a 1440-pixel display gives
                // (int)1411.2 = 1411 pixels.
                layoutParams.width = (int) (displayMetrics.widthPixels * 0.98D);
            }
            window.setAttributes(layoutParams);
        }

        RegularTextView tvDialogInfo = findViewById(R.id.tv_dialog_info);
        tvDialogInfo.setText(info);

        View layoutTaxClose = findViewById(R.id.layout_tax_close);
        // The close area calls dismiss() and then reports the click to the analytics helper
        // itself, because this lambda is not instrumented the way the annotated onClick methods
        // elsewhere are.
        layoutTaxClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
