/*
 * Shows a short toast centred on screen whose view is inflated from the custom_toast layout, with
 * the given message and the app launcher icon.
 */
package com.zenrivo.blackpearl.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public class CustomToast {
    public static void showToast(Context context, String msg) {
        // Inflated with no parent, so the toast owns this view; a new view and Toast are built on
        // every call.
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        RegularTextView message = (RegularTextView) layout.findViewById(R.id.message);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imageView);

        message.setText(msg);
        imageView.setImageResource(R.mipmap.ic_launcher);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
