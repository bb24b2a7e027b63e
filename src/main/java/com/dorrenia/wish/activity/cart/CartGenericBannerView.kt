/*
 * Binds a server-defined cart banner onto the base header layout. It sets the styled title and
 * subtitle, a remote icon, an optional close button and an optional info-dialog link on the
 * description. It also logs an impression when the spec carries an event id.
 */
package com.dorrenia.wish.activity.cart

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.cart.specs.CartGenericBannerData
import com.dorrenia.wish.dialog.payments.InfoSplashDialog
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setVisibleOrHidden

class CartGenericBannerView : CartBannerBaseView {
    /**
     * isCartIntegratedListEnabled suppresses the close button even when the spec asks for it.
     * clearBackground strips the background of the inner background view.
     */
    fun bindSpec(
        spec: CartGenericBannerData,
        isCartIntegratedListEnabled: Boolean,
        clearBackground: Boolean
    ) {
        binding.title.setTextSpec(spec.titleSpec)
        binding.description.setTextSpec(spec.subtitleSpec)

        binding.closeButton.setVisibleOrHidden(
            spec.showCloseButton && !isCartIntegratedListEnabled
        )
        // The listener is set even when the button is hidden. Tapping it hides this whole banner,
        // not just the button.
        binding.closeButton.setOnClickListener { hide() }

        binding.productImage.setImageUrl(spec.iconImageUrl)

        // A description listener is only attached when the spec has an info splash. Tapping it
        // opens that dialog with the spec.
        spec.infoSplashSpec?.let { infoSplashSpec ->
            binding.description.setOnClickListener {
                InfoSplashDialog.show(context, infoSplashSpec)
            }
        }

        // The banner id is sent under the "type" key. No event is logged when impressionEventId is
        // null.
        spec.impressionEventId?.let {
            EventTracker.logEventIdWithExtras(it, mapOf("type" to spec.bannerId))
        }

        // With false, the background is left as it was.
        if (clearBackground) {
            binding.background.background = null
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )
}
