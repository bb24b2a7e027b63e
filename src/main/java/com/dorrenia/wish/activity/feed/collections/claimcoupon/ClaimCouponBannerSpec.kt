/*
 * Holds the text, button and analytics event ids for a claim-coupon banner. getCouponParams builds
 * the event extras from couponCode and the mutable collectionId, sending an empty string when
 * collectionId is null.
 */
package com.dorrenia.wish.activity.feed.collections.claimcoupon

import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimCouponBannerSpec(
    val alreadyClaimed: Boolean = false,
    val couponCode: String,
    val title: TextSpec,
    val subtitle: TextSpec?,
    val claimButtonSpec: ButtonSpec,
    val claimedTextViewSpec: TextSpec,
    val buttonClickEvent: Int?,
    val impressionEvent: Int?,
    var collectionId: String? = null,
) : Parcelable {

    fun getCouponParams(): Map<String, String> {
        return mapOf(
            "coupon_code" to couponCode,
            "collection_id" to (collectionId ?: ""),
        )
    }
}
