/*
 * Shows the merchant section of a product page: store name or authorized brand badge, store image,
 * rating, shipping origin, merchant badge, record details and a contact store link. Factory.create
 * inflates the view and applies layout params with the view hidden, then bind decides whether to
 * show it. bind fills each part through private helpers, and each helper hides its own group when
 * its data is missing. Taps on the store image, name or action text log an event and hand a
 * MerchantProfileLauncher to the fragment, while taps on the rating open ratings.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.merchantprofile.getContactStoreText
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.util2.CountryFlags
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ProductBadgeInfo
import com.dorrenia.wish.databinding.MerchantInfoView2Binding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.ui.starrating.StarRatingBase
import com.dorrenia.wish.util.dimen
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util.setPaddingValues
import androidx.core.graphics.ColorUtils
import java.util.Locale

class MerchantInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), ImageLifecycle, ObservableScrollView.OnScrollListener {
    /**
     * Inflating with attachToParent set to true makes the layout's views direct children of this
     * ConstraintLayout.
     */
    private val binding = MerchantInfoView2Binding.inflate(LayoutInflater.from(context), this, true)

    companion object Factory {
        @Suppress("LocalVariableName")
        fun create(
            context: Context,
            fragment: ProductDetailsFragment,
            product: Product
        ): View {
            // The layout is applied before bind, so the view starts hidden and only bind's checks
            // can make it visible.
            val _view = MerchantInfoView(context)
            _view.applyLayout()
            _view.bind(fragment, product)
            return _view
        }
    }

    /**
     * Requires both merchant flags on the product and rejects the AUCTION and FREE_BRAND_GIFT
     * add-to-cart sources.
     */
    private fun canShowMerchantInfo(fragment: ProductDetailsFragment, product: Product): Boolean {
        return product.isMerchantInfoAvailable && product.isMerchantSectionEnabled &&
                fragment.addToCartSource != AddToCartSource.AUCTION &&
                fragment.addToCartSource != AddToCartSource.FREE_BRAND_GIFT
    }

    private fun applyLayout() {
        setPaddingValues(
            bottom = dimen(
                R.dimen.sixteen_padding
            )
        )
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        hide()
    }

    private fun bindClickListeners(fragment: ProductDetailsFragment, product: Product) {
        // The image and store name open the profile only when it is not disabled. The action text
        // always gets the listener, but bind hides the action text in that case.
        if (!product.isMerchantProfileDisabled) {
            binding.image.setOnClickListener { openMerchantProfile(fragment, product) }
            binding.storeName.setOnClickListener { openMerchantProfile(fragment, product) }
        }
        binding.actionText.setOnClickListener { openMerchantProfile(fragment, product) }
        binding.starRatingView.setOnClickListener(RatingClickListener(fragment))
        binding.ratingCountText.setOnClickListener(ReviewClickListener(fragment))
    }

    private fun bindRating(ratingCount: Int, rating: Double) {
        // A zero count or a zero rating hides all three rating views. Otherwise a rating of 4.56
        // with a count of 120 shows "4.6" and "(120)", using the default locale's decimal mark.
        if (ratingCount == 0 || rating == 0.0) {
            binding.averageRatingText.hide()
            binding.starRatingView.hide()
            binding.ratingCountText.hide()
        } else {
            binding.averageRatingText.text =
                String.format(Locale.getDefault(), "%.1f", rating)
            binding.starRatingView.setRating(
                rating, StarRatingBase.StarRatingSize.SMALL, null
            )
            binding.ratingCountText.text = String.format(Locale.getDefault(), "(%1\$d)", ratingCount)
        }
    }

    private fun bindBadge(badgeInfo: ProductBadgeInfo?, isCompact: Boolean) {
        // A null badge hides the whole badge group, and nothing else is bound.
        if (badgeInfo == null) {
            binding.badgeGroup.hide()
            return
        }
        binding.badgeGroup.show()
        // A full-size badge colors its title, description and divider from the badge's color
        // string; Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        // The divider uses alpha 13 of 255, which is about 5% opacity.
        if (!isCompact) {
            val color = Color.parseColor(badgeInfo.color)
            binding.badgeTitleText.setTextColor(color)
            binding.badgeDescriptionText.setTextColor(color)
            binding.topDivider.setBackgroundColor(ColorUtils.setAlphaComponent(color, 13))
        } else {
            // Compact badges drop their outer margins
            (binding.badgeTitleText.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = 0
            (binding.badgeDescriptionText.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = 0
            (binding.badgeImage.layoutParams as? ConstraintLayout.LayoutParams)?.leftMargin = 0
        }
        binding.badgeTitleText.text = badgeInfo.title
        binding.badgeDescriptionText.text = badgeInfo.subtitle
        binding.badgeImage.setUseDynamicScaling(true)
        binding.badgeImage.setImageUrl(badgeInfo.imageUrl)
    }

    private fun bindShippingInfo(shippingText: String?, countryCode: String?) {
        if (shippingText == null) {
            binding.shippingGroup.hide()
            return
        }
        binding.shippingGroup.show()
        binding.shippingInfoText.text = shippingText
        // A country without a flag yields 0. That hides the flag image and skips setImageResource,
        // while the shipping text still shows.
        val iconId = CountryFlags.getFlagResourceId(countryCode)
        binding.shippingInfoImage.setVisible(
            iconId != 0
        )
        if (iconId != 0) {
            binding.shippingInfoImage.setImageResource(iconId)
        }
    }

    private fun openMerchantProfile(fragment: ProductDetailsFragment, product: Product) {
        // The event is logged at tap time, and the profile launch is passed to runWhenReady rather
        // than started here.
        EventTracker.logEvent(EventName.CLICK_MOBILE_RATINGS_VISIT_STORE)
        fragment.runWhenReady(MerchantProfileLauncher(product))
    }

    fun bind(fragment: ProductDetailsFragment, product: Product) {
        // An early return leaves the listeners and content unbound while the section is hidden.
        if (!canShowMerchantInfo(fragment, product)) {
            hide()
            return
        }
        show()
        bindClickListeners(fragment, product)

        bindShippingInfo(product.merchantShippingText, product.merchantShippingCountry)
        bindRating(product.merchantRatingCount, product.merchantRating)

        val shouldShowBadges = AppConfig2.getInstance().shouldShowAuthorizedBrand()
        // The compact badge layout and the authorized brand badge depend on the same condition:
        // the config allows authorized brands and the product has one.
        val isCompactV = shouldShowBadges && product.authorizedBrand != null

        bindBadge(product.merchantBadge, isCompactV)

        val shouldShowAuthorizedText =
            product.authorizedBrand != null && AppConfig2.getInstance().shouldShowAuthorizedBrand()
        binding.storeName.text = product.merchantDisplayName

        binding.authorizedBrandBadge.setVisible(shouldShowAuthorizedText)
        binding.actionText.setVisible(!product.isMerchantProfileDisabled)
        binding.actionText.text = product.merchantActionText

        // The authorized brand badge takes the place of the merchant image. The image is loaded
        // and circle-cropped only when the badge is hidden.
        binding.image.setVisible(!shouldShowAuthorizedText)
        if (!shouldShowAuthorizedText) {
            binding.image.setImageUrl(product.merchantImageUrl)
            binding.image.setCircleCrop(true)
        }

        val safeBrandInfo = product.merchantRecord
        // The record title and details are written only when a record exists. Otherwise
        // merchantRecordInfo keeps its inflated visibility.
        if (safeBrandInfo != null) {
            binding.titleText.text = safeBrandInfo.label
            binding.merchantRecordInfo.text = safeBrandInfo.description
            binding.merchantRecordInfo.show()
        }

        // The contact store text and listener are always set, and the config flag decides only
        // whether they are visible.
        val showWishMerchantContactButton = AppConfig2.getInstance().shouldShowContactStoreButton()
        binding.sellerText.setVisible(showWishMerchantContactButton)
        binding.sellerText.text = getContactStoreText(binding.sellerText.context)
        binding.sellerText.setOnClickListener(
            ContactStoreClickListener(
                binding.sellerText,
                product
            )
        )
    }

    /**
     * Restoring and releasing images both delegate to ImageViewUtil for this view's hierarchy.
     */
    override fun restoreImages() {
        ImageViewUtil.restoreImages(this)
    }

    override fun onImpression() {
        EventName.IMPRESSION_PRODUCT_DETAILS_SCROLL_TO_MERCHANT_INFO.log()
    }

    override fun releaseImages() {
        ImageViewUtil.releaseImages(this)
    }
}
