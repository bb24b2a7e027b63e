/*
 * Shows the sold-out incentive offer in a material bottom sheet. create builds the sheet, whose
 * layout is set as content in init, then fills the title, subtitle, button, image and coupon code
 * from the spec. The impression event is logged while binding inside create, not when the sheet
 * appears.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.content.Context
import android.widget.TextView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SoldOutIncentiveBottomSheetBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.getLayoutInflater
import com.dorrenia.wish.util.setTextSpec
import com.google.android.material.bottomsheet.BottomSheetDialog

class SoldOutIncentiveBottomSheet(context: Context) : BottomSheetDialog(context) {
    companion object {
        @JvmStatic
        fun create(context: Context, spec: SoldOutIncentiveBottomSheetSpec): SoldOutIncentiveBottomSheet {
            val sheet = SoldOutIncentiveBottomSheet(context)
            sheet.bindSpec(spec)
            return sheet
        }
    }

    /**
     * The binding is inflated during construction, before init runs, so init can set it as the
     * content view before bindSpec touches its views.
     */
    private val binding: SoldOutIncentiveBottomSheetBinding =
        SoldOutIncentiveBottomSheetBinding.inflate(context.getLayoutInflater(), null, false)

    init {
        setContentView(binding.root)
    }

    private fun bindSpec(spec: SoldOutIncentiveBottomSheetSpec) {
        spec.impressionEvent?.let { EventTracker.logEventId(it) }

        binding.title.setTextSpec(spec.titleSpec)
        binding.subtitle.setTextSpec(spec.subtitleSpec)

        bindCouponCode(binding.couponCode, spec.couponCode, spec.clickCouponCopyEvent)

        binding.titleText.apply {
            ViewUtils.setButtonSpec(this, spec.buttonSpec)

            // The button logs the optional action event and always dismisses the sheet.
            setOnClickListener {
                spec.actionClickEvent?.let { actionEvent ->
                    EventTracker.logEventId(actionEvent)
                }
                dismiss()
            }
        }

        spec.imageUrl?.let { binding.productImage.setImageUrl(it) }
            ?: ViewUtils.hide(binding.productImage)
    }

    private fun bindCouponCode(
        couponView: TextView,
        couponCode: String?,
        clickCouponCopyEvent: Int?
    ) {
        // A null code hides the coupon view and returns before show(). The sheet therefore
        // displays itself here only when a coupon code exists, and create then returns it already
        // showing.
        couponCode ?: run {
            ViewUtils.hide(couponView)
            return
        }

        show()

        couponView.text = couponCode
        couponView.setOnClickListener(
            IncentiveCouponClickListener(couponView, this, couponCode, clickCouponCopyEvent)
        )
    }
}
