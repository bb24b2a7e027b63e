/*
 * Fills the inherited select-quantity layout as an installments picker. It sets the title, the
 * subtitle and the close button, then attaches a vertical list of installment entries with the
 * current index marked.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.home.R
import com.dorrenia.wish.model.InstallmentsDropdownEntry
import com.dorrenia.wish.ui.recyclerview.adapter.InstallmentsDropdownAdapter
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.show

class InstallmentsSelectView(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : SelectQuantityLayout(context, attrs, defStyleAttrs) {

    fun showDropdown(
            dropdownEntries: List<InstallmentsDropdownEntry>,
            selectedInstallmentIndex: Int,
            quantitySelectedListener: (Int) -> Unit,
            onCloseListener: View.OnClickListener,
            isCreditCard: Boolean
    ) {
        // The adapter receives the selected index so it can mark the current entry.
        val adapter = InstallmentsDropdownAdapter(context, dropdownEntries, selectedInstallmentIndex)
        binding.quantityText.setText(R.string.select_installments)
        binding.quantityText.setText(R.string.select_installments)
        // The subtitle text is wrapped in parentheses, for example "(" + no-interest text + ")".
        binding.selectQuantitySubtitle.text = "(${getString(R.string.no_interest)})"
        binding.selectQuantitySubtitle.show()
        binding.imageView.setOnClickListener(onCloseListener)
        binding.imageView.show()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The listener is attached after the adapter is set on the list. Each pick then goes
        // through InstallmentItemListener, which filters out ineligible entries and logs the pick.
        adapter.setListener(InstallmentItemListener(quantitySelectedListener, isCreditCard))
    }
}
