/*
 * Shows a given message in a Theme_Kupon_Dialog-styled dialog whose window is 98% of the screen
 * width, with all setup done in the constructor.
 */
package com.zenrivo.blackpearl.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public class KuponHintDialog extends Dialog {

    public KuponHintDialog(Context context, String info) {
        super(context, R.style.Theme_Kupon_Dialog);
        setContentView(R.layout.kupon_hint_dialog);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (layoutParams != null) {
                // Only the width is set, so the height stays as the layout defines it. Example: a
                // 1080-pixel-wide display gives (int)(1080 × 0.98) = (int)1058.4 = 1058 pixels,
                // truncated rather than rounded.
                layoutParams.width = (int) (displayMetrics.widthPixels * 0.98D);
            }
            window.setAttributes(layoutParams);
        }

        RegularTextView tvDialogInfo = findViewById(R.id.tv_dialog_info);
        tvDialogInfo.setText(info);
    }

}
