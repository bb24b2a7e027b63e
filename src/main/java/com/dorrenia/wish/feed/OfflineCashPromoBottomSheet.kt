/*
 * Builds a bottom sheet dialog that fills its text fields from a promo spec and opens fully
 * expanded. The constructor is internal and only inflates the layout and installs it as content;
 * create then binds the spec, wires the close button to dismiss, and expands the sheet through its
 * behavior. create does not show the dialog, so the caller must call show() on the result.
 */
package com.dorrenia.wish.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dorrenia.wish.databinding.OfflineCashPromoBottomSheetBinding
import com.dorrenia.wish.dialog.bottomsheet.BottomSheetUtils
import com.dorrenia.wish.model.OfflineCashPromoBottomSheetSpec
import com.dorrenia.wish.util.setTextSpec
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OfflineCashPromoBottomSheet internal constructor(context: Context) : BottomSheetDialog(context) {
    /**
     * Inflated without a parent because setContentView in init attaches it to the dialog.
     */
    private var binding: OfflineCashPromoBottomSheetBinding = OfflineCashPromoBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    private fun bindContent(content: OfflineCashPromoBottomSheetSpec) {
        binding.bottomSheetTitle.setTextSpec(content.title)
        binding.firstBulletTitle.setTextSpec(content.bullet1Title)
        binding.firstBulletBody.setTextSpec(content.bullet1Body)
        binding.secondBulletTitle.setTextSpec(content.bullet2Title)
        binding.secondBulletBody1.setTextSpec(content.bullet2Body1)
        binding.secondBulletBody2.setTextSpec(content.bullet2Body2)
        // The note view shows the spec's third bullet text.
        binding.note.setTextSpec(content.bullet3)
        binding.footerText.setTextSpec(content.footer)
        binding.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }

        })
    }

    companion object Factory {
        @JvmStatic
        fun create(context: Context, spec: OfflineCashPromoBottomSheetSpec): OfflineCashPromoBottomSheet {
            val sheet = OfflineCashPromoBottomSheet(context)
            sheet.bindContent(spec)
            val behavior = BottomSheetUtils.getBehavior(sheet)
            // Null-safe: when BottomSheetUtils finds no behavior, the sheet keeps its default
            // state instead of expanding.
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            return sheet
        }
    }
}
