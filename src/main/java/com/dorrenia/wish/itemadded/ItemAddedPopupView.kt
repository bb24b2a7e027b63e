/*
 * White, vertically stacked, centered LinearLayout that inflates the continue-shopping popup
 * layout into itself and is filled through bind. bind sets the title and message text and loads
 * the cart item's image. It also attaches a ContinueShoppingClickListener that routes the button
 * back to the owning fragment.
 */
package com.dorrenia.wish.itemadded

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.databinding.ItemAddedContinueShoppingDialogPopupBinding
import com.dorrenia.wish.util.ViewUtils

class ItemAddedPopupView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Declared before init, so it is inflated and attached to this view before the init block
     * runs, and bind can use it at any time.
     */
    private val binding: ItemAddedContinueShoppingDialogPopupBinding = ItemAddedContinueShoppingDialogPopupBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        orientation = VERTICAL
        setBackgroundColor(ViewUtils.getColor(this, R.color.white))
        // Fills the parent in both directions.
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.item_added_continue_shopping_dialog_popup_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun bind(cartItem: CartItem, _title: String, _body: String, fragment: ItemAddedAnimationFragment<*>) {
        binding.apply {
            title.text = _title
            message.text = _body
            image.setImage(cartItem.image)
            button.setOnClickListener(ContinueShoppingClickListener(_title, _body, cartItem, fragment))
        }
    }
}
