/*
 * Content view for the applied-code popup. It fills a message line and a subtitle line, each from
 * the given text or, when that text is null or empty, from a string resource. It exposes the two
 * buttons through click setters.
 */
package com.dorrenia.wish.activity.promocode

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.databinding.AppliedCommerceCashCodePopupViewBinding
import com.dorrenia.wish.util.ViewUtils

class AppliedCommerceCashCodeView(context: Context, value: String?, subtitle: String?) : LinearLayout(context) {
    private val binding: AppliedCommerceCashCodePopupViewBinding = AppliedCommerceCashCodePopupViewBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        if (!TextUtils.isEmpty(value)) {
            binding.appliedCommerceCashCodePopupMessage.text = value
        } else {
            binding.appliedCommerceCashCodePopupMessage.text = ViewUtils.getString(this, R.string.funds_applied)
        }

        if (!TextUtils.isEmpty(subtitle)) {
            binding.appliedCommerceCashCodePopupSubtitle.text = subtitle
        } else {
            // The fallback subtitle formats the app name into balance_available_in_cash.
            binding.appliedCommerceCashCodePopupSubtitle.text = ViewUtils.getString(this, R.string.balance_available_in_cash, WishApplication.getAppName())
        }
    }

    /**
     * Shop now is wired to positiveButton and view balance to negativeButton. Calling a setter
     * again replaces the earlier listener.
     */
    fun setOnShopNowButtonClick(onClick: () -> Unit) {
        binding.positiveButton.setOnClickListener { onClick() }
    }

    fun setOnViewBalanceButtonClick(onClick: () -> Unit) {
        binding.negativeButton.setOnClickListener { onClick() }
    }
}
