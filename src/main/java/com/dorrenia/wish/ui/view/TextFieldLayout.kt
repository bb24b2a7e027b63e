/*
 * A label-and-value pair that shows placeholder text when the value is blank. All three strings
 * can come from the TextFieldLayout styleable. After that, the label and value properties update
 * their text views through their setters.
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.wish.Styleables
import com.dorrenia.wish.databinding.TextFieldLayoutBinding
import com.dorrenia.wish.util.ViewUtils

class TextFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = TextFieldLayoutBinding.inflate(ViewUtils.inflater(this), this, true)
    var label: String = ""
        set(labelStr){
            field = labelStr
            binding.label.text = field
        }
    /**
     * The field keeps the raw string while the view shows emptyText when the string is blank:
     * setting "  " stores "  " but displays emptyText.
     */
    var value: String = ""
        set(valueStr){
            field = valueStr
            binding.value.text = field.ifBlank { emptyText }
        }
    private val emptyText: String

    companion object {
        const val EMPTY_TEXT = 0
        const val LABEL = 1
        const val VALUE = 2
    }
    init {
        // Unlike the other views here, this one passes defStyle as the default style attribute.
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.TextFieldLayout, defStyle, 0)

        try {
            // emptyText must be assigned before value, because the value setter reads it; with no
            // VALUE attribute, value becomes emptyText itself.
            emptyText = a.getString(EMPTY_TEXT) ?: ""
            label = a.getString(LABEL) ?: ""
            value = a.getString(VALUE) ?: emptyText
        } finally {
            a.recycle()
        }
    }
}
