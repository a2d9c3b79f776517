/*
 * An EditText with an optional contentListener that can be passed to the constructor or set later;
 * it adds no behaviour of its own.
 */
package com.zenrivo.blackpearl.ui.works.editor

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class IniEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
    var contentListener: ContentChangeListener? = null
) : EditText(context, attrs, defStyleAttr) {
}
