/*
 * Shows an optional buyer-guarantee banner that is driven entirely by a server spec. setup hides
 * the view first and only shows it again when a spec is given. It then wires click behaviour and
 * applies the colour, title and padding. Whether the banner is dismissible decides which view gets
 * the click listener. A dismissible banner closes when its icon is tapped. Otherwise the whole
 * banner opens the buyer-guarantee sheet. Both paths log the same click event.
 */
package com.dorrenia.wish.activity.cart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.BuyerGuaranteeSheet
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.model.BuyerGuaranteeBannerSpec
import com.dorrenia.wish.databinding.BuyerGuaranteeBannerViewBinding
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util.getDimenPixels
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.show

class BuyerGuaranteeBannerView : ConstraintLayout {
    private val binding: BuyerGuaranteeBannerViewBinding =
        BuyerGuaranteeBannerViewBinding.inflate(inflater(), this, true)

    /**
     * Only one of the two listeners is installed per call.
     */
    private fun setupBannerButtonsFromSpec(spec: BuyerGuaranteeBannerSpec) {
        val binding = binding

        // Remote-controlled icon button
        binding.image.setImageUrl(spec.bannerIconImageUrl, NetworkImageView.ImageFitMode.FIT)

        // A dismissible banner never gets a view-level listener, so tapping outside the icon does
        // nothing.
        if (spec.isDismissible) {
            // If dismissable, then clicking the icon should close the view
            binding.image.setOnClickListener {
                hide()
                EventTracker.EventName.CLICK_BUYER_GUARANTEE_BANNER.log()
            }
        } else {
            // If not dismissable, click the button or anywhere in the view to open
            setOnClickListener {
                BuyerGuaranteeSheet.showBuyerGuarantee(
                    context,
                    spec.buyerGuaranteeInfo,
                    BuyerGuaranteeSheet.Companion.Source.BUYER_GUARANTEE_BANNER
                )
                EventTracker.EventName.CLICK_BUYER_GUARANTEE_BANNER.log()
            }
        }
    }

    /**
     * Also logs the banner impression, so it fires once for each non-null setup call.
     */
    private fun setupBannerViewDesignFromSpec(spec: BuyerGuaranteeBannerSpec) {
        val binding = binding

        // The background color of this view == 1 simple parameter
        setBackgroundColor(ColorUtils.parseColorOrDefault(spec.backgroundColor, Color.TRANSPARENT))

        // This is just 1 string of text and some stylization of it
        binding.title.setTextSpec(spec.title)

        // The horizontal padding comes from sixteen_padding and the vertical from ten_padding. It
        // is applied to all four sides in a single setPadding call.
        val padding = getDimenPixels(R.dimen.sixteen_padding)
        val verticalPadding = getDimenPixels(R.dimen.ten_padding)
        setPadding(padding, verticalPadding, padding, verticalPadding)

        EventTracker.EventName.IMPRESSION_BUYER_GUARANTEE_BANNER.log()
    }

    /**
     * A null spec leaves the banner hidden. Hiding first means a banner shown by an earlier call
     * disappears when the new spec is null.
     */
    fun setup(buyerGuaranteeBannerSpec: BuyerGuaranteeBannerSpec?) {
        hide()
        if (buyerGuaranteeBannerSpec != null) {
            show()
            setupBannerButtonsFromSpec(buyerGuaranteeBannerSpec)
            setupBannerViewDesignFromSpec(buyerGuaranteeBannerSpec)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
