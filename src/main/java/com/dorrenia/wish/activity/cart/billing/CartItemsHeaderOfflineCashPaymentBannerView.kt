/*
 * Shows a cart banner for paying in cash offline: either the chosen pickup store's address, or a
 * tutorial prompt shown for a limited number of impressions. Assigning selectedStore drives all
 * rendering, and init assigns null so the view starts as the tutorial or hidden. shouldHideBanner
 * both decides visibility and counts one impression per view instance in PreferenceStore.
 * trackBannerClick logs the click by banner type and sets the stored count to 3, so the tutorial
 * no longer appears.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.CashPaymentBannerBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.ViewUtils.getDrawable
import com.dorrenia.wish.util.ViewUtils.getString
import com.dorrenia.wish.util.ViewUtils.layoutInflater
import com.dorrenia.wish.util2.PickupAddressFormatter
import com.dorrenia.wish.util2.PreferenceStore

class CartItemsHeaderOfflineCashPaymentBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CashPaymentBannerBinding =
        CashPaymentBannerBinding.inflate(layoutInflater, this, true)

    /**
     * Holds the last branch rendered; it stays null, or keeps its old value, when the banner is
     * hidden.
     */
    private var bannerType: BannerType? = null
    /**
     * Per-instance guard so one view counts and logs at most one impression until a click resets
     * it.
     */
    private var impressionLogged = false

    var selectedStore: WishBluePickupLocation? = null
        set(value) {
            // Shown first because shouldHideBanner may hide the view again in the null branch.
            ViewUtils.show(this)
            with(binding.bannerText) {
                if (value != null) {
                    setStoreStyle()
                    // Clears the cash icon that the tutorial branch sets as a left drawable.
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    text = PickupAddressFormatter.formatStoreAddress(value.storeName, value)
                    bannerType = BannerType.STORE_SELECTION
                } else if (!shouldHideBanner()) {
                    setTutorialStyle()
                    setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(R.drawable.offline_cash_icon),
                        null,
                        null,
                        null
                    )
                    text = getString(R.string.pay_with_cash)
                    bannerType = BannerType.TUTORIAL
                }
            }
            // The backing field is written only after rendering, so inside the setter the property
            // still returns the previous store.
            field = value
        }

    init {
        // An assignment inside init goes through the custom setter, so construction renders the
        // initial tutorial or hidden state.
        selectedStore = null
    }

    // The tutorial banner is shown for at most 3 separate impressions
    private fun shouldHideBanner(): Boolean {
        if (!AppConfig.getInstance().isOfflineCashEnabled) {
            ViewUtils.hide(this)
            return true
        } else {
            val bannerImpressions = PreferenceStore.getInt(PREF_KEY_OFFLINE_CASH_BANNER, 0)
            // An instance that already logged an impression keeps showing the tutorial on later
            // null assignments, even after the count reaches 3.
            if (bannerImpressions >= 3 && !impressionLogged) {
                ViewUtils.hide(this)
                return true
            }

            if (!impressionLogged) {
                PreferenceStore.setInt(PREF_KEY_OFFLINE_CASH_BANNER, bannerImpressions + 1)
                impressionLogged = true
                EventName.IMPRESSION_OFFLINE_CASH_CART_TUTORIAL_BANNER.log()
            }

            return false
        }
    }

    /**
     * Writing 3 and clearing impressionLogged makes the next null assignment on any instance, this
     * one included, hide the tutorial.
     */
    fun trackBannerClick() {
        PreferenceStore.setInt(PREF_KEY_OFFLINE_CASH_BANNER, 3)
        impressionLogged = false
        when (bannerType) {
            BannerType.STORE_SELECTION -> {
                EventName.CLICK_OFFLINE_CASH_CART_STORE_SELECTION_BANNER.log()
            }
            BannerType.TUTORIAL -> {
                EventName.CLICK_OFFLINE_CASH_CART_TUTORIAL_BANNER.log()
            }
            else -> null
        }
    }

    enum class BannerType {
        TUTORIAL, STORE_SELECTION
    }

    companion object {
        /**
         * Preferences key for the tutorial impression count.
         */
        const val PREF_KEY_OFFLINE_CASH_BANNER = "cartCashBannerSeenCount"
    }
}
