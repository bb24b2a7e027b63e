/*
 * Shows the sizing suggestions section of a product page as a vertical layout with a title above
 * an inner suggestions view. The create factory first adds bottom padding and then binds. bind
 * logs an impression event and passes the inner view the product, a ViewModel provider scoped to
 * the fragment, the fragment itself, its activity and its source. It then sets the section title.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.SizingSuggestionsDetailViewBinding
import com.dorrenia.wish.util.ViewUtils

class SizingSuggestionsDetailView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: SizingSuggestionsDetailViewBinding =
        SizingSuggestionsDetailViewBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun applyPadding() {
        // Only the bottom value is passed here, so only the bottom padding is changed.
        ViewUtils.updatePadding(this, bottom = ViewUtils.getDimensionPixelSize(this, R.dimen.twenty_four_padding))
    }

    fun bind(
        product: Product,
        fragment: ProductDetailsFragment
    ) {
        // The impression is logged on every bind call, so binding the same view twice logs it
        // twice.
        EventTracker.EventName.IMPRESSION_SIZING_SUGGESTION_DETAIL.log()
        binding.suggestionsView.bind(
            product,
            ViewModelProviders.of(fragment),
            fragment,
            fragment.baseActivity,
            fragment.source
        )
        // The ?. chain yields null when the product has no sizing spec, and that null goes to
        // setTextOrHide in place of a title.
        ViewUtils.setTextOrHide(binding.title, product.sizingSuggestionsSpec?.sectionTitle)
    }

    companion object DetailViewFactory {
        @JvmStatic
        fun create(
            context: Context,
            fragment: ProductDetailsFragment,
            product: Product
        ): SizingSuggestionsDetailView {
            return SizingSuggestionsDetailView(context).apply {
                applyPadding()
                bind(product, fragment)
            }
        }
    }
}
