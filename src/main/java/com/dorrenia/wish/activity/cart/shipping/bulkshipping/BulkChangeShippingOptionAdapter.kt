/*
 * Lists the cart items affected by a bulk shipping-option change, each with image, name, size and
 * color, quantity, price and a shipping subtitle. The subtitle compares the item's current
 * shipping price with the price of the selected option. setItems swaps the list through a DiffUtil
 * pass so that only changed rows are rebound. The view holder exposes the row binding that
 * onBindViewHolder fills.
 */
package com.dorrenia.wish.activity.cart.shipping.bulkshipping

import android.content.res.Resources
import android.text.SpannableString
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.items.CartItemView
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.databinding.CartItemSimpleRowBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextOrHide
import com.dorrenia.wish.util2.SpannableBuilder

class BulkChangeShippingOptionAdapter(private val shippingOptionId: String) :
        RecyclerView.Adapter<BulkChangeShippingOptionItemRowViewHolder>() {
    private var imagePrefetcher: ImagePrefetcher? = null
    private var items = listOf<CartItem>()
    private fun buildSubtitle(item: CartItem, resources: Resources): CharSequence {
        // findLast returns the last matching option when ids repeat. It returns null when the item
        // has no options or none match, and then the builder stays empty.
        val shippingOption = item.shippingOptions?.findLast { it.optionId == this@BulkChangeShippingOptionAdapter.shippingOptionId }
        val truss = SpannableBuilder()
        // Passes three spannables: the item's current shipping price, then the chosen option's
        // price, then a label. For the two fusion ids the label is the ship-to-store string, and
        // for any other id it is the plain shipping string.
        shippingOption?.let { option ->
            CartItemView.appendPriceWithStrikethrough(
                truss,
                CartItemView.buildPriceSpannable(item, item.shippingPrice, resources),
                CartItemView.buildPriceSpannable(item, option.price, resources),
                SpannableString(
                    resources.getString(
                        if (this.shippingOptionId in setOf("wish_blue_fusion", "wish_blue_fusion_express")) {
                            R.string.ship_to_store_colon
                        } else {
                            R.string.shipping_colon
                        }
                    )
                )
            )
        }
        // Empty when no matching option was found.
        return truss.build()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BulkChangeShippingOptionItemRowViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            image.setImage(item.image)
            nameText.setText(item.name)
            optionsText.setTextOrHide(item.sizeAndColor)

            // The resources come from the row view, so strings and formatting follow that view's
            // configuration.
            val resources = holder.binding.root.resources
            originalPriceText.setTextOrHide(
                buildSubtitle(item, resources)
            )
            // Rebinding sets every field again, so a recycled row keeps nothing from the item it
            // showed before.
            quantityText.setText(item.quantityText)
            // A zero price shows the "free" string unless the config asks for zero prices to be
            // shown and not for the free string.
            if (item.price.value > 0 || AppConfig2.getInstance().shouldShowZeroPrice()) {
                AuctionPrice.displayPrice(
                    item.price,
                    priceText,
                    AppConfig2.getInstance().shouldShowFreeString(),
                    false,
                    AppConfig2.getInstance().getTestVersion(),
                    AppConfig2.getInstance().getTestGroup()
                )
            } else {
                // Example: price 0 with shouldShowZeroPrice false shows the free string. Price 0
                // with the flag true goes through displayPrice.
                priceText.text = holder.binding.root.getString(R.string.free)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulkChangeShippingOptionItemRowViewHolder {
        // parent.inflater() is passed without the parent, so the row's layout params are not
        // resolved against the RecyclerView.
        val binding = CartItemSimpleRowBinding.inflate(parent.inflater())
        // The prefetcher is set once per created row, not on each bind.
        binding.image.setImagePrefetcher(imagePrefetcher)
        return BulkChangeShippingOptionItemRowViewHolder(binding)
    }

    /**
     * Must run on the main thread, since dispatchUpdatesTo notifies the RecyclerView directly.
     */
    fun setItems(newList: List<CartItem>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity check: an equal but newly built CartItem counts as a different item.
                // Example: old [a, b] and new [a, b2] with b2 == b yield a removal of b and an
                // insertion of b2, not an unchanged row.
                return items[oldItemPosition] === newList[newItemPosition]
            }

            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = newList.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Only reached for identical instances, so it holds unless an item was mutated in
                // place.
                return items[oldItemPosition] == newList[newItemPosition]
            }
        }
        // The callback reads the new list through `newList` and compares against `items`, so the
        // diff must run before the old list is replaced.
        val diffCallbackResult = DiffUtil.calculateDiff(diffCallback)
        items = newList
        diffCallbackResult.dispatchUpdatesTo(this)
    }
}
