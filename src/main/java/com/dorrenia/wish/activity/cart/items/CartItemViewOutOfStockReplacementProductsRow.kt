/*
 * Shows a row of replacement products under an out-of-stock cart item, driven by that item's
 * replacementProductsSpec. setup sets the title and decides whether the list is shown directly or
 * hidden behind a tap-to-expand toggle. It then builds a ProductRowAdapter that carries the
 * replaced item in its extras, attaches it to the list and logs an impression. The toggle listener
 * flips the private expanded flag through setExpanded, which swaps the arrow icon, then shows or
 * hides the list to match the new state.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.orderconfirmed.ProductRowAdapter
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.cart.specs.CartReplacementProductsSpec
import com.dorrenia.wish.databinding.CartOutOfStockReplacementProductsRowBinding
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setVisible

class CartItemViewOutOfStockReplacementProductsRow : ConstraintLayout {
    /**
     * Starts false and is changed only by ToggleClickListener, so the first tap on a collapsible
     * row opens the list.
     */
    private var expanded = false
    val binding = CartOutOfStockReplacementProductsRowBinding.inflate(inflater(), this, true)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    /**
     * Updates only the flag and the arrow image; the caller sets the list's visibility itself.
     */
    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        binding.collapsibleIcon.setImageResource(
            when {
                expanded -> R.drawable.up_arrow_dark
                else -> R.drawable.down_arrow_dark
            }
        )
    }

    fun setup(replacedProduct: CartItem) {
        // With no spec, setup does nothing at all, leaving visibility and any earlier content
        // unchanged.
        replacedProduct.replacementProductsSpec?.let { spec ->
            visibility = View.VISIBLE
            binding.title.text = spec.title

            val collapsible = spec.collapsible
            binding.collapsibleIcon.apply { setVisible(collapsible) }
            // Collapsible rows start with the arrow shown and the list hidden; other rows show the
            // list and no arrow.
            binding.list.apply { setVisible(!spec.collapsible) }

            if (spec.collapsible) {
                // The whole row is the tap target, not just the arrow icon.
                setOnClickListener(ToggleClickListener(binding, this, spec, replacedProduct))
            }

            // The flag reaches the adapter only as a string entry in its extra args, or as null
            // when off.
            val extraArgs = if (spec.showViewButton) {
                mutableMapOf("showViewButton" to "true")
            } else {
                null
            }

            // Needs the view's context to be a BaseActivity; the cast throws otherwise.
            val adapter = ProductRowAdapter(
                context as BaseActivity,
                spec.products,
                ProductRowAdapter.RowType.OUT_OF_STOCK_REPLACEMENT,
                spec.tileWidth,
                spec.tileHeight,
                null,
                extraArgs,
                false
            ).apply {
                bindItemClickListener(binding.list)
                bindVisibilityListener(binding.list)
                getExtras().apply {
                    // Stores the replaced cart item under a fixed key in the adapter's extras.
                    putParcelable("ArgExtraReplacedProduct", replacedProduct)
                }
            }

            binding.list.bindAdapter(adapter, true)

            EventTracker.logEventId(spec.impressionEvent)
        }
    }

    private class ToggleClickListener(
        private val binding: CartOutOfStockReplacementProductsRowBinding,
        private val row: CartItemViewOutOfStockReplacementProductsRow,
        private val spec: CartReplacementProductsSpec,
        replacedProduct: CartItem
    ) : OnClickListener {
        override fun onClick(v: View?) {
            // The flag is flipped first and row.expanded is read afterwards, so the list follows
            // the new state.
            row.setExpanded(!row.expanded)
            binding.list.apply { setVisible(row.expanded) }

            EventTracker.logEventId(spec.clickExpandButton)
        }
    }
}
