/*
 * Touch listener that recolors the apply button's text while it is pressed. The text turns white
 * on ACTION_DOWN and main_primary on ACTION_UP or ACTION_CANCEL. Other actions, such as moves,
 * leave the color unchanged.
 */
package com.dorrenia.wish.promocode

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.CartPromoCodeFooterBinding

class PromoCodeTouchListener internal constructor(private val binding: CartPromoCodeFooterBinding, private val fragment: PromoCodeFragment<*>) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        var targetColorRes: Int? = null
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            targetColorRes = R.color.white
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            targetColorRes = R.color.main_primary
        }
        if (targetColorRes != null) {
            binding.applyButton.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                    targetColorRes))
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false
    }
}
