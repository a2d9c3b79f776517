/*
 * Shows a given message in a Theme_Update_Dialog-styled dialog 98% of the screen wide, with the
 * message text scrollable. All setup is done in the constructor.
 */
package com.zenrivo.blackpearl.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public class RankHintDialog extends Dialog {

    public RankHintDialog(Context context, String info) {
        super(context, R.style.Theme_Update_Dialog);
        setContentView(R.layout.rank_hint_dialog);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (layoutParams != null) {
                // Only the width is set, and the height comes from the rank_hint_dialog layout.
                // Example: a 720-pixel-wide display gives (int)(720 × 0.98) = (int)705.6 = 705
                // pixels.
                layoutParams.width = (int) (displayMetrics.widthPixels * 0.98D);
            }
            window.setAttributes(layoutParams);
        }

        RegularTextView tvDialogInfo = findViewById(R.id.tv_dialog_info);
        // With ScrollingMovementMethod, text longer than the view's bounded height scrolls inside
        // the TextView instead of being cut off.
        tvDialogInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDialogInfo.setText(info);
    }

}
