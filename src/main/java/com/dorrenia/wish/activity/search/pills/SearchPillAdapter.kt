/*
 * Shows a list of search terms as pill rows, and each row calls back through the click lambdas set
 * on the adapter. Replacing items redraws the whole list. Each bind reads deletable to decide
 * whether the delete icon is shown and clickable, so changing that flag affects only rows bound
 * afterwards.
 */
package com.dorrenia.wish.activity.search.pills

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.databinding.SearchDeletablePillViewBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show

class SearchPillAdapter : RecyclerView.Adapter<BindingViewHolder<SearchDeletablePillViewBinding>>() {

    var items: List<String> = emptyList()
        set(newList) {
            field = newList
            // Any assignment triggers a full rebind of every visible row, even if the same list is
            // assigned again.
            notifyDataSetChanged()
        }

    var onItemClick: ((String) -> Unit)? = null

    var onDeleteClick: ((String) -> Unit)? = null

    var deletable: Boolean = false

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<SearchDeletablePillViewBinding>, position: Int) {
        val item = items[position]
        with(holder.binding) {
            pillText.setText(item)
            pillText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemClick?.invoke(items[position])
                }
            })
            // Rows are recycled, so both branches set the icon's visibility; a row reused from a
            // deletable bind must have its icon hidden again.
            if (deletable) {
                deleteIcon.show()
                deleteIcon.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onDeleteClick?.invoke(items[position])
                    }
                })
            } else {
                deleteIcon.hide()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<SearchDeletablePillViewBinding> {
        val binding = SearchDeletablePillViewBinding.inflate(LayoutInflater.from(parent.context))
        return BindingViewHolder(binding)
    }
}
