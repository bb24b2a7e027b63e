/*
 * Row view that inflates its layout into itself and fills title, subtitle and an optional logo
 * from a BrandedBuyerGuaranteeSection. A tap anywhere on the row logs an analytics event tagged
 * with the section type, then hands the section's page info to the caller. Padding is added only
 * when applyPadding is called.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.BrandedBuyerGuaranteeSection
import com.dorrenia.wish.model.BrandedBuyerGuaranteePageInfo
import com.dorrenia.wish.databinding.BrandedBuyerGuaranteeRowBinding
import com.dorrenia.wish.util.getDimenPixels
import com.dorrenia.wish.util.inflater

class BrandedBuyerGuaranteeRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BrandedBuyerGuaranteeRowBinding.inflate(inflater(), this, true)

    fun applyPadding() {
        val padding = getDimenPixels(R.dimen.sixteen_padding)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Each call replaces the row's click listener, so only the latest section and callback
     * respond. A null iconUrl leaves whatever image the logo view already shows.
     */
    fun bindSection(
        section: BrandedBuyerGuaranteeSection,
        onClicked: (pageInfo: BrandedBuyerGuaranteePageInfo) -> Unit
    ) {
        binding.subtitle.text = section.subtitle
        binding.title.text = section.title

        section.iconUrl?.let {
            binding.logoImage.setImageUrl(it)
        }

        setOnClickListener {
            EventTracker.EventName.CLICK_BUYER_GUARANTEE_LEARN_MORE_FULL_VIEW.logWithMap(
                mapOf("section_type" to section.type.value.toString())
            )
            onClicked(section.pageInfo)
        }
    }
}
