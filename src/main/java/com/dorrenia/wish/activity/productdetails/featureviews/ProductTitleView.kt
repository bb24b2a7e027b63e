/*
 * Shows a product's title, optionally preceded by a styled subtitle, and hosts the translation
 * overview below it. bind writes the subtitle-and-name text first, may then replace it with the
 * translated title, then adjusts margins and reveals the overview when that feature is enabled.
 * updateTitleFromSpec can later overwrite the text with an initial product's title while the
 * fragment is loading or reloading.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductActionListener
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.model.InitialProduct
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.ProductTitleViewBinding
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.SpannableBuilder

class ProductTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ProductTitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * Both spans are pushed before the subtitle and popped after it, so only the subtitle is bold
     * at the fourteen size; for subtitle New and name Lamp the text is New, a line break, then
     * Lamp unstyled.
     */
    private fun buildTitleSpan(name: String, subtitle: String): CharSequence {
        val builder = SpannableBuilder()
        builder.push(
            TextStyleSpan(
                Typeface.BOLD
            )
        )
        builder.push(
            AbsoluteSizeSpan(
                ViewUtils.getDimensionPixelSize(
                    this, R.dimen.text_size_fourteen
                )
            )
        )
        builder.append(subtitle)
        builder.pop()
        builder.pop()
        builder.append("\n$name")

        return builder.build()
    }

    fun bind(translationVoteListener: ProductActionListener, product: Product) {
        binding.productTitleTextView.text = product.subtitle?.let { subtitle ->
            buildTitleSpan(product.name, subtitle)
        } ?: product.name

        if (AppConfig2.getInstance().isProductTranslationEnabled()) {
            val translatedTitle = product.translatedTitle

            // A non-empty translation replaces the whole text, dropping the subtitle span built
            // above.
            if (!translatedTitle.isNullOrEmpty()) {
                binding.productTitleTextView.text = translatedTitle
            }
        }        
        
        if (AppConfig2.getInstance().isTranslationOverviewEnabled()) {
            ViewUtils.setMargins(
                binding.productTitleTextView,
                bottom = ViewUtils.getDimensionPixelSize(this, R.dimen.two_padding)
            )
            ViewUtils.setMargins(
                this,
                bottom = ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding)
            )
            ViewUtils.show(binding.translationOverview)
        }

        // Called even when the overview flag is off and the block above did not run.
        binding.translationOverview.bind(product, translationVoteListener)
    }

    fun updateTitleFromSpec(fragment: ProductDetailsFragment, initialProduct: InitialProduct?) {
        if (initialProduct == null) {
            return
        }
        // Outside the initial load and reloads, the title set by bind is kept.
        if (fragment.isInitialLoad() || fragment.isReloading()) {
            binding.productTitleTextView.text = initialProduct.title
        }
    }
}
