/*
 * Backs a list of pickup locations in which only one row is checked at a time. clickCallback holds
 * a closure that unchecks the last checked row. A click runs that closure, replaces it, and checks
 * the clicked row. The row's checked setter then reports its location through selectItem, which
 * runs showBuyButtonCallback. selectedItem outlives view recycling, and getView rechecks whichever
 * row is bound to it.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dorrenia.wish.model.WishBluePickupLocation

class PickupLocationAdapter(
    private val context: Context, private var callback: ((storeId: String) -> Unit)?,
    private var showBuyButtonCallback: () -> Unit
) : BaseAdapter() {

    /**
     * Null until setItems is called; a null list counts as zero rows.
     */
    private var items: List<WishBluePickupLocation>? = null
    private var selectedItem: WishBluePickupLocation? = null
    private var clickCallback: (() -> Unit)? = null

    override fun getItem(position: Int): WishBluePickupLocation? {
        return items?.getOrNull(position)
    }

    /**
     * Replacing the list clears the selection without running showBuyButtonCallback, then redraws
     * the list.
     */
    fun setItems(items: List<WishBluePickupLocation>?) {
        this.items = items
        selectItem(null)

        notifyDataSetChanged()
    }

    /**
     * Only a non-null selection runs showBuyButtonCallback; clearing the selection does not.
     */
    fun selectItem(selectedItem: WishBluePickupLocation?) {
        this.selectedItem = selectedItem
        if (selectedItem != null) {
            showBuyButtonCallback.invoke()
        }
    }

    fun getSelectedItem(): WishBluePickupLocation? {
        return selectedItem
    }

    fun getItems(): List<WishBluePickupLocation>? {
        return items
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Only one row stays checked: clicking a row unchecks the previously clicked one
        val view = convertView as? PickupLocationView ?: PickupLocationView(context).apply {
            setOnClickListener {
                (it as? PickupLocationView)?.let { view ->
                    clickCallback?.invoke()
                    clickCallback = { view.checked = false }
                    view.checked = true
                }
            }
            // These are wired only when a view is created; recycled views keep the values they got
            // at creation.
            callback = this@PickupLocationAdapter.callback
            adapter = this@PickupLocationAdapter
        }
        // The location is set before checked because the checked setter passes the view's current
        // location to selectItem.
        view.location = getItem(position)
        // Compares with equals, so a different but equal location object still counts as selected.
        val isSelected = selectedItem != null && getItem(position) == selectedItem
        if (view.checked != isSelected) {
            // Checking the row here calls selectItem again, so showBuyButtonCallback also fires
            // whenever the selected row is redrawn.
            view.checked = isSelected
        }
        if (isSelected) {
            // Points the uncheck closure at the view now showing the selected location, so after
            // recycling the next click unchecks the right view.
            clickCallback = { view.checked = false }
        }
        return view
    }
}
