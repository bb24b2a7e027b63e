/*
 * Popup dialog shown after an item is added to the cart, with the item image, a title and a body.
 * newInstance packs the item, title and body into arguments, and readArguments restores them into
 * fields. createContentView hands those fields to an ItemAddedPopupView together with this
 * fragment. The view's button can then call onContinueShopping, which dismisses the dialog.
 */
package com.dorrenia.wish.itemadded

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.dialog.popup.AnimatedPopupDialogFragment

class ItemAddedAnimationFragment<A : BaseActivity> : AnimatedPopupDialogFragment<A>() {
    /**
     * Set only by readArguments; the !! in createContentView throws if it is still null there.
     */
    private var cartItem: CartItem? = null
    /**
     * lateinit: reading title or body before readArguments ran with a non-null bundle throws.
     */
    private lateinit var title: String
    private lateinit var body: String

    override fun getLayoutResIdForHolder(): Int {
        return R.layout.item_added_animation_holder
    }

    override fun readArguments(args: Bundle?) {
        if (args != null) {
            cartItem = args.getParcelable(ARGUMENT_SELECTED_CART_ITEM)
            // Missing keys fall back to empty strings.
            title = args.getString(ARGUMENT_TITLE, "")
            body = args.getString(ARGUMENT_BODY, "")
        }
    }

    override fun getDialogHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.item_added_continue_shopping_dialog_popup_height)
    }

    override fun findPopupHolder(content: View): ViewGroup {
        // The holder view must exist in item_added_animation_holder; the cast fails if it is not a
        // ViewGroup.
        return content.findViewById<View>(R.id.item_added_popup_holder) as ViewGroup
    }

    override fun createContentView(): View {
        val context = requireContext()
        val content = ItemAddedPopupView(context)
        content.bind(cartItem!!, title, body, this)
        return content
    }

    /**
     * Called by ContinueShoppingClickListener after it logs the click.
     */
    fun onContinueShopping() {
        dismissDialog()
    }

    companion object {
        private const val ARGUMENT_SELECTED_CART_ITEM = "ArgumentSelectedCartItem"
        private const val ARGUMENT_TITLE = "ArgumentTitle"
        private const val ARGUMENT_BODY = "ArgumentBody"

        @JvmStatic
        fun newInstance(cartItem: CartItem, title: String, body: String): ItemAddedAnimationFragment<BaseActivity> {
            val fragment = ItemAddedAnimationFragment<BaseActivity>()
            val args = Bundle()
            args.putParcelable(ARGUMENT_SELECTED_CART_ITEM, cartItem)
            args.putString(ARGUMENT_TITLE, title)
            args.putString(ARGUMENT_BODY, body)
            fragment.arguments = args
            return fragment
        }
    }
}
