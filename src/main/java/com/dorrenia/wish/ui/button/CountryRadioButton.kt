/*
 * Radio button whose toggle() does nothing, so a tap never flips it and its checked state changes
 * only when set from code.
 */
package com.dorrenia.wish.ui.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class CountryRadioButton(context: Context, attrs: AttributeSet) :
    AppCompatRadioButton(context, attrs) {
    override fun toggle() {
        // Do nothing
    }
}
