/*
 * A vertical list that makes its enabled WishRadioButton children act as a single choice.
 * setupRadioButtons must be called after the children are added. It wires each enabled row's click
 * to select and checks the first enabled row. selectedButton tracks the one checked row.
 */
package com.dorrenia.wish.ui.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.util.dimen

open class WishRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var selectedButton: WishRadioButton? = null

    init {
        orientation = VERTICAL
    }

    open fun setupRadioButtons() {
        val verticalPadding = dimen(R.dimen.twenty_padding)
        // Only bottom padding is set, and any existing left, top and right padding is cleared to
        // zero.
        setPadding(0, 0, 0, verticalPadding)
        val childCount = childCount
        for (i in 0..childCount) {
            val child = getChildAt(i)
            if (child is WishRadioButton && child.isEnabled) {
                child.setOnClickListener { v -> select(v as WishRadioButton) }
                // Only the first enabled row is checked at setup; if a selection already exists,
                // it is kept.
                if (selectedButton == null) {
                    updateSelectedItem(child)
                }
            }
        }
    }

    open fun select(radioButton: WishRadioButton) {
        updateSelectedItem(radioButton)
    }

    /**
     * The old row is unchecked before the new one is checked, so at most one row shows as checked.
     * If the same row is selected again, it is unchecked and then checked, and ends up checked.
     */
    private fun updateSelectedItem(radioButton: WishRadioButton) {
        selectedButton?.setChecked(false)
        selectedButton = radioButton
        radioButton.setChecked(true)
    }
}
