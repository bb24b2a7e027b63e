/*
 * Fills a second sweepstakes cart banner layout from a SweepstakesCartBannerSpec. Two text specs
 * go to the subtitle and title views, and the banner item image URL goes to the product image.
 */
package com.dorrenia.wish.activity.cart.offer.sweepstakes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.databinding.CartSweepstakesBannerBinding
import com.dorrenia.wish.model.SweepstakesCartBannerSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.util.inflater

class SweepstakesBannerViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        CartSweepstakesBannerBinding.inflate(inflater(), this, true)

    fun bind(spec: SweepstakesCartBannerSpec): SweepstakesCartBannerSpec {

        // Only titleSpec and subtitleSpec are used here; prizeTypeSpec and amountTypeSpec are left
        // out of this layout.
        TextSpec.applyTo(binding.subtitleText, spec.titleSpec)
        TextSpec.applyTo(binding.titleText, spec.subtitleSpec)
        // Unlike the four-text banner, this layout also loads an image from the spec.
        binding.productImage.setImageUrl(spec.bannerItemImageUrl)


        // Hands back the spec passed in, unchanged.
        return spec
    }


}
