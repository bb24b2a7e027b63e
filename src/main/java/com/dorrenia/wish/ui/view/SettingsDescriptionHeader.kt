/*
 * A settings header that shows a title over a description. Both texts start from the
 * SettingsDescriptionHeader styleable in XML and can be replaced at runtime with setHeader.
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.wish.Styleables
import com.dorrenia.wish.databinding.SettingsDescriptionHeaderBinding
import com.dorrenia.wish.util.ViewUtils

class SettingsDescriptionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle){

    private val binding = SettingsDescriptionHeaderBinding.inflate(ViewUtils.inflater(this), this, true)

    /**
     * Indexes into the styleable's TypedArray; they must match the order of the attributes the
     * styleable defines.
     */
    companion object {
        const val DESCRIPTION = 0
        const val TITLE = 1
    }
    init {
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.SettingsDescriptionHeader, 0,0)
        try {
            // Missing attributes fall back to empty text, and recycle in finally frees the
            // TypedArray on every path.
            binding.headerTitle.text = a.getString(TITLE) ?: ""
            binding.headerDescription.text = a.getString(DESCRIPTION) ?: ""
        } finally {
            a.recycle()
        }
    }

    /**
     * Passing null clears the matching text view.
     */
    fun setHeader(title: String?, description: String?) {
        binding.headerTitle.text = title
        binding.headerDescription.text = description
    }
}
