/*
 * Shows a bottom sheet after an item is added to the cart, with a header for the added item and a
 * feed of upsell content below it. create builds the fragment with the item and upsell spec as
 * arguments and commits it to the given activity's fragment manager at once, so callers get a
 * sheet that is already being shown. onCreateView binds the header and an AddToCartUpsellView and
 * passes the header to the feed as its view-cart callback. onStart then asks the feed to refresh
 * or load its content each time the sheet starts.
 */
package com.dorrenia.wish.activity.cart.addtocart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.AddToCartLayoutBinding
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.model.AddToCartUpsellSpec
import com.dorrenia.wish.model.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddToCartBottomDialog : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            baseActivity: BaseActivity,
            addedCartItem: CartItem,
            addToCartUpsellSpec: AddToCartUpsellSpec
        ): AddToCartBottomDialog {
            // Static entry point for Java callers; it only delegates to create.
            return create(baseActivity, addedCartItem, addToCartUpsellSpec)
        }
        fun create(
            baseActivity: BaseActivity,
            addedCartItem: CartItem,
            addToCartUpsellSpec: AddToCartUpsellSpec
        ): AddToCartBottomDialog {
            return AddToCartBottomDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("add_to_cart_item", addedCartItem)
                    putParcelable("add_to_cart_upsell_spec", addToCartUpsellSpec)
                }
                // commit throws IllegalStateException once the activity has saved its state. In
                // that case the exception is reported and the sheet is not shown.
                try {
                    val fragmentTransaction = baseActivity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(this, "AddToCartBottomDialog")
                    fragmentTransaction.commit()
                } catch (e: IllegalStateException) {
                    CrashReporter.reportException(
                        Exception(
                            "AddToCartUpsell Dialog may have already been terminated while this is running"
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddToCartLayoutBinding.inflate(inflater, container, false)
        val addedCartItem: CartItem? = arguments?.getParcelable("add_to_cart_item")
        val addToCartUpsellSpec: AddToCartUpsellSpec? = arguments?.getParcelable("add_to_cart_upsell_spec")
        val activityContext = context
        // If either argument or the context is missing, the sheet shows only the empty inflated
        // layout, with no listeners and no impression logged.
        if (addedCartItem != null && addToCartUpsellSpec != null && activityContext != null) {
            binding.navigationHeader.setTitle(addToCartUpsellSpec.titleString)
            binding.navigationHeader.setCloseButton({
                dismiss()
            })
            binding.itemAddedHeader.bindItem(addedCartItem, addToCartUpsellSpec) {
                dismiss()
            }
            feedView = AddToCartUpsellView(activityContext)
            // The header goes in as the ViewCartCallback it implements, and each dismiss lambda
            // here closes this sheet.
            feedView.bindUpsell(addToCartUpsellSpec, viewLifecycleOwner, binding.itemAddedHeader) {
                dismiss()
            }
            binding.container.addView(feedView)

            // The impression is keyed by the product id and tagged with display "modal" and the
            // spec's model.
            EventTracker.EventName.IMPRESSION_ADD_TO_CART_UPSELL.logWithInfoMap(
                addedCartItem.productId,
                mapOf(
                    "display" to "modal",
                    "model" to addToCartUpsellSpec.model
                )
            )
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the sheet refreshes or reloads the feed.
        feedView.refreshOrLoad()
    }

    private lateinit var feedView: AddToCartUpsellView
    private lateinit var binding: AddToCartLayoutBinding
}
