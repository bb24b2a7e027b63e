/*
 * Shows a tappable brand redirect block for a product, built from the product's
 * BrandRedirectOverviewSpec. When the spec is missing, create reports an exception and returns
 * null. Otherwise it builds the view and calls setup, which stores the spec and product, fills the
 * logo, action link and icon-suffixed title, and attaches a deeplink click listener. Clicks and
 * the first visibility log analytics events using getExtraInfo, which reads the stored spec and
 * product, so those extras hold values only after setup. The image and recycle callbacks are
 * forwarded to the logo view.
 */
package com.dorrenia.wish.activity.feed.newbranded.brandredirect

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.BrandRedirectOverviewViewBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.StringUtil

class BrandRedirectOverviewView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle, ViewLifecycleCallbacks,
    ObservableScrollView.OnScrollListener {

    companion object {
        @JvmStatic
        fun create(context: Context, product: Product): View? {
            // A missing spec is reported instead of thrown, so callers must handle a null view.
            return if (product.brandRedirectOverviewSpec == null) {
                CrashReporter.reportException(
                    IllegalStateException("Attempt to show brand redirect overview without spec"))
                null
            } else BrandRedirectOverviewView(context).apply {
                setup(product)
            }
        }
    }

    private val binding =
        BrandRedirectOverviewViewBinding.inflate(ViewUtils.inflater(this), this, true)
    private var spec: BrandRedirectOverviewSpec? = null
    private var product: Product? = null
    // Guards onViewVisible so the impression is logged at most once per view instance; nothing in
    // this class resets it.
    private var impressionSent = false

    private fun setup(product: Product) {
        val spec = product.brandRedirectOverviewSpec
        // setup repeats the check itself and hides the view instead of failing.
        if (spec == null) {
            ViewUtils.hide(this)
            return
        }
        this@BrandRedirectOverviewView.spec = spec
        this.product = product

        binding.brandLogo.setLogo(spec.logoUrl)

        ViewUtils.setTextOrHide(binding.link, spec.actionText)

        val subtitleText = binding.subtitleText
        val redirectIcon = ViewUtils.getDrawable(subtitleText, R.drawable.trusted_brand_icon)
        val trustedShieldWidth =
            ViewUtils.getDimensionPixelSize(subtitleText, R.dimen.fourteen_padding)
        // The icon is sized as a square, fourteen_padding pixels on each side, before being
        // appended after the title.
        redirectIcon?.setBounds(0, 0, trustedShieldWidth, trustedShieldWidth)
        val displayMetrics = subtitleText.context.resources.displayMetrics
        // Move the last word to a new line when the icon would not fit after the title
        val textToSet = if (displayMetrics.widthPixels * .6 -
            subtitleText.paint.measureText(spec.title) < trustedShieldWidth) {
            StringUtil.addNewLineBeforeLastWord(spec.title)
        } else {
            spec.title
        }
        subtitleText.text = StringUtil.appendDrawable(textToSet, redirectIcon)

        // Without a deeplink no click listener is attached, so the action click event is never
        // logged.
        spec.deeplink?.let { deeplink ->
            setOnClickListener(DeeplinkClickListener(deeplink, spec, this, product))
        }

        ViewUtils.setVisible(binding.topDivider, spec.showTopDivider)
        ViewUtils.setVisible(binding.bottomDivider, spec.showBottomDivider)
    }

    private class DeeplinkClickListener(
        private val deeplink: String,
        private val spec: BrandRedirectOverviewSpec,
        private val overview: BrandRedirectOverviewView,
        product: Product
    ) : OnClickListener {
        override fun onClick(view: View) {
            // The event is logged before navigation, using this view's spec and product as extras.
            spec.actionClickEvent?.let { event ->
                EventTracker.logEventIdWithExtras(event, overview.getExtraInfo())
            }
            ViewUtils.openDeepLink(overview, deeplink)
        }
    }

    override fun releaseImages() {
        binding.brandLogo.releaseImages()
    }

    override fun restoreImages() {
        binding.brandLogo.restoreImages()
    }

    override fun onRecycle() {
        binding.brandLogo.onRecycle()
    }

    // Logs the impression event only once per view
    override fun onViewVisible() {
        if (!impressionSent) {
            // impressionSent turns true only when an event id exists. A spec without
            // impressionEvent therefore logs nothing, and the check runs again on later calls.
            spec?.impressionEvent?.let { event ->
                EventTracker.logEventIdWithExtras(event, getExtraInfo())
                impressionSent = true
            }
        }
    }

    // All four keys are always present; their values are null before setup, or when the product
    // has no brand.
    fun getExtraInfo(): Map<String, String?> {
        val product = this.product
        return mapOf(
            "product_id" to product?.productId,
            "deeplink" to spec?.deeplink,
            "brand_id" to product?.brand?.brandId,
            "brand_name" to product?.brand?.displayName
        )
    }
}
