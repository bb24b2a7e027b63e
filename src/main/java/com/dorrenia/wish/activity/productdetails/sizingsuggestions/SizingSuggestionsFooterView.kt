/*
 * Footer that first shows a clickable title and binds the nested sizing suggestions view only when
 * that title is tapped. bind logs an impression and installs a listener that holds all of its
 * arguments. On click, the listener logs the tap, hides the title and passes the product, view
 * model provider, lifecycle owner, activity and add-to-cart source on to the nested view.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.SizingSuggestionsFooterViewBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.util.ViewUtils

class SizingSuggestionsFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SizingSuggestionsFooterViewBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        orientation = VERTICAL
    }

    fun bind(product: Product, viewModelProvider: ViewModelProvider, lifecycleOwner: LifecycleOwner, baseActivity: BaseActivity, source: AddToCartSource) {
        // Logged on every bind call, so binding again logs another impression.
        EventTracker.EventName.IMPRESSION_SIZING_SUGGESTION_ADD_TO_CART.log()

        binding.titleText.setOnClickListener(
            OpenAddToCartListener(
                binding,
                product,
                viewModelProvider,
                lifecycleOwner,
                baseActivity,
                source
            )
        )
    }

    /**
     * Keeps every bind argument so that the nested view can be bound later, at click time, with
     * the same inputs.
     */
    private class OpenAddToCartListener(
        private val binding: SizingSuggestionsFooterViewBinding,
        private val product: Product,
        private val viewModelProvider: ViewModelProvider,
        private val lifecycleOwner: LifecycleOwner,
        private val baseActivity: BaseActivity,
        private val source: AddToCartSource
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            EventTracker.EventName.CLICK_SIZING_SUGGESTIONS_OPEN_ADD_TO_CART.log()

            // Nothing in this class shows the title again, so once the suggestions are opened they
            // stay open for this view.
            ViewUtils.hide(binding.titleText)
            binding.sizingSuggestions.bind(product, viewModelProvider, lifecycleOwner, baseActivity, source)
        }

    }

}
