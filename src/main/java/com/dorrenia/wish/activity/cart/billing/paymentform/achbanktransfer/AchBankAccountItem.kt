/*
 * Renders one saved bank account as a recycler row showing its name and last four digits, with a
 * check mark, highlight border, delete button and bottom divider driven by four flags. The owner
 * sets those flags through the setters before the row is bound, and bind reads them each time it
 * runs. Taps on the row or its delete button go back to the owner through
 * AchBankAccountItemListener, passing this item so the owner can tell which account was picked.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer

import android.view.View
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.model.BraintreeAchInfo
import com.dorrenia.wish.databinding.AchManagePaymentsCellBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.ui.recyclerview.item.RecyclerItem
import com.dorrenia.wish.ui.recyclerview.item.ViewHolderCreator
import com.dorrenia.wish.util.ViewUtils

class AchBankAccountItem(
    val achInfo: BraintreeAchInfo,
    private val callback: AchBankAccountItemListener
) : RecyclerItem<BindingViewHolder<AchManagePaymentsCellBinding>> {
    /**
     * These flags are read only by bind, so changing one shows on screen only after the row is
     * bound again.
     */
    private var selectable = false
    private var checked = false
    private var deletable = false
    private var highlighted = false

    /**
     * Implemented by the owner of the list; each callback receives the item itself, whose achInfo
     * identifies the account.
     */
    interface AchBankAccountItemListener {
        fun onSelected(paymentInfo: AchBankAccountItem)
        fun onDelete(paymentInfo: AchBankAccountItem)
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setDeletable(deletable: Boolean) {
        this.deletable = deletable
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    private fun createClickListener(): View.OnClickListener {
        return View.OnClickListener { callback.onSelected(this@AchBankAccountItem) }
    }

    override val viewHolderCreator: ViewHolderCreator<BindingViewHolder<AchManagePaymentsCellBinding>>
        get() = object :
            ViewHolderCreator<BindingViewHolder<AchManagePaymentsCellBinding>> {
            override fun create(
                view: View
            ): BindingViewHolder<AchManagePaymentsCellBinding> {
                return BindingViewHolder<AchManagePaymentsCellBinding>(view)
            }
        }

    override fun bind(viewHolder: BindingViewHolder<AchManagePaymentsCellBinding>) {
        val view = viewHolder.itemView
        val context = view.context
        val cellBinding: AchManagePaymentsCellBinding = viewHolder.binding
        cellBinding.bankName.text = achInfo.accountName
        cellBinding.lastFourDigits.text =
            context.getString(R.string.card_ending_in, achInfo.last4Digits)
        // Only selectable rows get a row click listener and show or hide the check mark; any other
        // row only gets a white background.
        if (selectable) {
            ViewUtils.setVisible(cellBinding.selectedCheck, checked)
            val clickListener = createClickListener()
            cellBinding.root.setOnClickListener(clickListener)
            if (checked) {
                // A checked row forces highlighted to true, which hides the bottom divider below;
                // bind never sets it back to false, so only setHighlighted(false) clears it.
                highlighted = true
                cellBinding.root
                    .setBackgroundResource(R.drawable.ach_selected_payment_method_border)
            } else {
                cellBinding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
        } else {
            cellBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // The delete listener is attached only when deletable; otherwise the delete button is
        // hidden instead.
        ViewUtils.setVisible(cellBinding.managePaymentDelete, deletable)
        if (deletable) {
            cellBinding.managePaymentDelete.setOnClickListener { callback.onDelete(this@AchBankAccountItem) }
        }
        ViewUtils.setVisible(cellBinding.botDivider, !highlighted)
    }

    override fun unbind(viewHolder: BindingViewHolder<AchManagePaymentsCellBinding>) {
    }

    override val layoutRes: Int
        get() = R.layout.ach_manage_payments_cell
}
