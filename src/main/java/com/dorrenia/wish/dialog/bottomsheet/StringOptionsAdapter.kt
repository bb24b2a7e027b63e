/*
 * A RecyclerView adapter that shows each string as a centred, padded text row built in code, and
 * passes the tapped string to onSelection.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.getColorCompat
import com.dorrenia.wish.util.getDimension
import com.dorrenia.wish.util.getDimensionPixelSize

class StringOptionsAdapter(
    context: Context,
    val items: List<String>,
    val onSelection: (selection: String) -> Unit,
) : RecyclerView.Adapter<SingleViewHolder<ThemedTextView>>() {
    /**
     * Rows are built in code instead of inflated; the text size is set in pixel units to match a
     * value read from a dimension resource.
     */
    private fun createItemView(context: Context): ThemedTextView {
        val itemView = ThemedTextView(context)
        itemView.gravity = Gravity.CENTER
        itemView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getDimension(R.dimen.text_size_fourteen))
        itemView.setTextColor(itemView.getColorCompat(R.color.text_primary))

        // Full-width rows let the centred text span the row and make the whole row tappable.
        itemView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // One dimension supplies the padding on all four sides.
        val padding = itemView.getDimensionPixelSize(R.dimen.sixteen_padding)
        itemView.setPadding(padding, padding, padding, padding)
        return itemView
    }

    override fun getItemCount(): Int = items.count()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SingleViewHolder<ThemedTextView> {
        val rowItem = createItemView(parent.context)
        return SingleViewHolder(rowItem)
    }

    override fun onBindViewHolder(
        holder: SingleViewHolder<ThemedTextView>,
        position: Int,
    ) {
        holder.view.apply {
            // The click reads the string using the position captured when the row was bound, so it
            // reports that row's text.
            setOnClickListener {
                onSelection.invoke(items[position])
            }
            text = items[position]
        }
    }
}
