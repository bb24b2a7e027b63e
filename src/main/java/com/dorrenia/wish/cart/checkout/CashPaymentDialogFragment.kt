/*
 * Shows the dialog that follows an offline cash order. The content to show is passed to the
 * newInstance factory, which stores it in the fragment arguments under a fixed key.
 * createContentView reads the content back from there when it builds the view, and sets the title,
 * body and button text from it.
 */
package com.dorrenia.wish.cart.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.OfflineCashOrderPlacedDialogBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.model.OfflineCashPaymentDialogContent

class CashPaymentDialogFragment<OrderConfirmedActivity : BaseActivity> : BaseDialogFragment<OrderConfirmedActivity>() {

    companion object Factory {
        @JvmStatic
        fun newInstance(dialogContent: OfflineCashPaymentDialogContent): CashPaymentDialogFragment<com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity> {
            val args = Bundle()
            // This key must match the one read in createContentView, or the dialog is built
            // without its content.
            args.putParcelable("dialog_content", dialogContent)
            val dialogFragment = CashPaymentDialogFragment<com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity>()
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = OfflineCashOrderPlacedDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        // If the argument is missing, the layout is returned with its default text and neither
        // click listener is set.
        arguments?.getParcelable<OfflineCashPaymentDialogContent>("dialog_content")?.let { dialogContent ->
            with(binding) {
                cashPaymentDialogBody.text = dialogContent.body
                cashPaymentDialogTitle.text = dialogContent.title
                cashPaymentDialogButton.text = dialogContent.button

                cashPaymentDialogButton.setOnClickListener {
                    dismiss()
                }

                // Tapping the icon dismisses the dialog, just as the button does.
                iconImage.setOnClickListener {
                    dismiss()
                }
            }
        }
        return binding.root
    }
}
