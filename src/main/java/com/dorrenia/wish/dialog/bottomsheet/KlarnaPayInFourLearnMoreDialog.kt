/*
 * Shows a bottom sheet with pay-in-four details. bindDetails fills the header and body from a
 * KlarnaPayInFourLearnMoreInfo, and setConditionsText fills the conditions line separately, so
 * both are set independently before the sheet is shown.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.KlarnaPayInFourLearnMoreBinding
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo
import com.google.android.material.bottomsheet.BottomSheetDialog

class KlarnaPayInFourLearnMoreDialog(context: Context): BottomSheetDialog(context) {

    private val binding = KlarnaPayInFourLearnMoreBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        // Tapping the logo image closes the sheet.
        binding.logoImage.setOnClickListener { dismiss() }

        setCancelable(false)
        setCanceledOnTouchOutside(true)

    }

    private fun setHeaderText(title: String) {
        binding.learnMoreHeader.text = title
    }

    /**
     * The amount is inserted as given into the pay_in_four_conditions format string.
     */
    fun setConditionsText(minAmountForPayInFour: String) {
        binding.klarnaConditions.text = context.getString(R.string.pay_in_four_conditions, minAmountForPayInFour)
    }

    /**
     * Null info leaves the header and body as they were.
     */
    fun bindDetails(info: KlarnaPayInFourLearnMoreInfo?) {
        info?.let {
            setHeaderText(info.title)
            binding.bodyInfo.setBodyText(info.body)
        }
    }

    companion object {
        fun create(context: Context): KlarnaPayInFourLearnMoreDialog {
            return KlarnaPayInFourLearnMoreDialog(context)
        }
    }
}
