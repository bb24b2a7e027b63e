/*
 * Carries the incentive bottom sheet's texts, button, optional image and coupon code, and optional
 * event ids. @Parcelize generates its Parcel code, so adding or reordering fields needs no
 * hand-written parceling.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

@kotlinx.parcelize.Parcelize
data class SoldOutIncentiveBottomSheetSpec(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec,
    val buttonSpec: ButtonSpec,
    val imageUrl: String?,
    val couponCode: String?,
    val impressionEvent: Int?,
    val actionClickEvent: Int?,
    val redirectClickEvent: Int?,
    val clickCouponCopyEvent: Int?,
) : Parcelable
