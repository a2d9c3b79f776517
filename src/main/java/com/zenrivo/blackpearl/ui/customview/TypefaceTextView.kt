/*
 * A TextView that, in every constructor path, replaces its typeface with a font file loaded from
 * the app assets.
 */
package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class TypefaceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    TextView(context, attrs, defStyle) {
    init {
        setTypeface(Typeface.createFromAsset(context.assets, "fonts/A.ttf"))
    }
}
