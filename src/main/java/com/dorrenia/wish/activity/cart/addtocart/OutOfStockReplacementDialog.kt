/*
 * Bottom-sheet dialog that shows an out-of-stock cart item next to its substitute and the spec's
 * title. Launcher.show builds it, binds the items and shows it. A tap anywhere opens the cart,
 * closes the dialog and logs the click event, and the dialog closes on its own two seconds after
 * it appears.
 */
package com.dorrenia.wish.activity.cart.addtocart

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.cart.specs.SubstituteConfirmationSpec
import com.dorrenia.wish.databinding.CartOutOfStockDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class OutOfStockReplacementDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Inflated without a parent; init sets it as the dialog's content.
     */
    private val binding = CartOutOfStockDialogBinding.inflate(LayoutInflater.from(context), null, false)


    init {
        setContentView(binding.root)
    }

    fun bindItems(oldItem: CartItem, newItem: CartItem, spec: SubstituteConfirmationSpec) {
        binding.oldItemImage.setImage(oldItem.image)
        binding.newItemImage.setImage(newItem.image)
        binding.title.text = spec.title

        // The whole sheet is the tap target.
        binding.root.setOnClickListener {
            context.startActivity(Intent(context, CartActivity::class.java))
            dismiss()
            EventTracker.logEventId(spec.clickEvent)
        }

        // Close the dialog automatically shortly after it is shown
        setOnShowListener {
            // Runs on the title view's thread 2000 ms after showing; a dismiss on an already
            // closed dialog does nothing.
            binding.title.postDelayed({
                dismiss()
            }, 2000)
        }
        // The impression is logged when bound, before the dialog shows.
        EventTracker.logEventId(spec.impressionEvent)
    }

    companion object Launcher {
        @JvmStatic
        fun show(oldItem: CartItem, newItem: CartItem, spec: SubstituteConfirmationSpec, context: Context) {
            OutOfStockReplacementDialog(context).apply {
                // Binding first installs the show listener before show fires it.
                bindItems(oldItem, newItem, spec)
                show()
            }
        }
    }
}
