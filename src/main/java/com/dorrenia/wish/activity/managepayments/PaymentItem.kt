/*
 * Binds one saved card into a row and passes taps to the listener together with the item itself,
 * so the list can tell which card was acted on. The four flags are plain fields that the list sets
 * before binding. bind reads all of them each time, so a changed flag shows only after the row is
 * bound again.
 */
package com.dorrenia.wish.activity.managepayments

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.dorrenia.home.R
import com.dorrenia.wish.model.CreditCardInfo
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.ui.recyclerview.item.RecyclerItem
import com.dorrenia.wish.ui.recyclerview.item.ViewHolderCreator
import com.dorrenia.wish.util2.CardIconResolver

/**
 * One saved card of the manage payments list: its icon and "<brand> ending in <last four>", with
 * either a selector (choosing the card to pay with) or a delete button, and an edit button.
 */
class PaymentItem(
    val creditCardInfo: CreditCardInfo,
    private val listener: Listener,
) : RecyclerItem<SingleViewHolder<View>> {

    interface Listener {
        fun onEdit(item: PaymentItem)
        fun onDelete(item: PaymentItem)
        fun onSelect(item: PaymentItem)
    }

    var isSelected = false
    var showSelector = false
    var showDeleteButton = false
    var lastItem = false

    override val layoutRes: Int
        get() = R.layout.manage_payment_cell

    override val viewHolderCreator: ViewHolderCreator<SingleViewHolder<View>>
        get() = object : ViewHolderCreator<SingleViewHolder<View>> {
            override fun create(view: View) = SingleViewHolder(view)
        }

    override fun bind(viewHolder: SingleViewHolder<View>) {
        val view = viewHolder.view
        // getOrNull turns a card type outside the enum's range into null. The text then gets a
        // brand resolved from a null name instead of failing with an index error.
        val cardType = CardIconResolver.CardType.values().getOrNull(creditCardInfo.cardType)
        view.findViewById<ImageView>(R.id.manage_payment_cell_card_icon)
            .setImageResource(CardIconResolver.resolve(creditCardInfo.cardType))
        view.findViewById<TextView>(R.id.manage_payment_cell_card_text).text = view.context.getString(
            R.string.ending, CardIconResolver.resolve(cardType?.name), creditCardInfo.lastFourDigits)
        view.findViewById<RadioButton>(R.id.manage_payment_cell_selector).apply {
            visibility = if (showSelector) View.VISIBLE else View.GONE
            // The label is needed because inside apply a bare isSelected would be the
            // RadioButton's own View property, not this item's.
            isChecked = this@PaymentItem.isSelected
            setOnClickListener { listener.onSelect(this@PaymentItem) }
        }
        view.findViewById<View>(R.id.manage_payment_cell_delete).apply {
            visibility = if (showDeleteButton) View.VISIBLE else View.GONE
            setOnClickListener { listener.onDelete(this@PaymentItem) }
        }
        view.findViewById<View>(R.id.manage_payment_cell_edit)
            .setOnClickListener { listener.onEdit(this@PaymentItem) }
        // The divider is hidden under the last row, so the list does not end on a line.
        view.findViewById<View>(R.id.manage_payment_cell_divider).visibility =
            if (lastItem) View.GONE else View.VISIBLE
        // A tap anywhere on the row selects the card while the selector is showing. In delete mode
        // no row listener is set here.
        if (showSelector) {
            view.setOnClickListener { listener.onSelect(this@PaymentItem) }
        }
    }
}
