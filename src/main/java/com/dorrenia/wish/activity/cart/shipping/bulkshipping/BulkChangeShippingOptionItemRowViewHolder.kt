/*
 * Row holder that keeps the inflated cart-item binding so the adapter can fill its views.
 */
package com.dorrenia.wish.activity.cart.shipping.bulkshipping

import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.databinding.CartItemSimpleRowBinding

data class BulkChangeShippingOptionItemRowViewHolder(val binding: CartItemSimpleRowBinding) : RecyclerView.ViewHolder(binding.root)
