/*
 * Fills a sweepstakes cart banner by applying four text specs from one SweepstakesCartBannerSpec
 * to the four text views of its inflated layout.
 */
package com.dorrenia.wish.activity.cart.offer.sweepstakes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.databinding.SweepstakesBannerBinding
import com.dorrenia.wish.model.SweepstakesCartBannerSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.util.inflater

class SweepstakesBannerViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout while the view is constructed, so bind can run right
     * after creation.
     */
    private val binding =
        SweepstakesBannerBinding.inflate(inflater(), this, true)

    fun bind(spec: SweepstakesCartBannerSpec): SweepstakesCartBannerSpec {

        TextSpec.applyTo(binding.bannerText, spec.titleSpec)
        TextSpec.applyTo(binding.subtitleText, spec.subtitleSpec)
        TextSpec.applyTo(binding.actionText, spec.prizeTypeSpec)
        TextSpec.applyTo(binding.titleText, spec.amountTypeSpec)

        // Returns the same spec it was given, unchanged.
        return spec
    }
}
