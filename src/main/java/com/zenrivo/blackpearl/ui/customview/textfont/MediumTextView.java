/*
 * A text view that applies a typeface through the shared TypefaceManager when inflated from XML.
 * It uses the font path in attribute index 0 if that is non-empty, and otherwise the medium font
 * path from a string resource. The one-argument constructor skips this step, so views built in
 * code keep the default typeface.
 */
package com.zenrivo.blackpearl.ui.customview.textfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrivo.blackpearl.MyApplication;
import com.lovenovel.read.R;

public class MediumTextView extends AppCompatTextView {
    public MediumTextView(Context context) {
        super(context);
    }

    /**
     * The attribute string is read before recycle, so the array can be released before the font is
     * applied.
     */
    private void applyFontFromAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zenrivo.blackpearl.R.styleable.MediumTextView);
        String customFont = typedArray.getString(0);
        typedArray.recycle();
        // apply custom font
        if (!TextUtils.isEmpty(customFont)) {
            TypefaceManager.getInstance().applyFont(this, customFont);
        } else {
            TypefaceManager.getInstance().applyFont(this, MyApplication.instance.getString(R.string.medium_font_path));

        }
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontFromAttributes(context, attrs);
    }


}
