/*
 * Shows extra search queries as a horizontal row of selectable pills. Each position binds one
 * query from extraQueries. The pill is styled by whether that query is in selectedExtraQueries,
 * and taps are forwarded to the ExtraQueryListener. The adapter never changes the selection
 * itself, so the styling always follows the set it was built with.
 */
package com.dorrenia.wish.activity.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.model.ExtraSearchQueryModel
import com.dorrenia.wish.databinding.SearchSelectablePillViewBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.showIf

class ExtraQueryPillAdapter(
    private val selectedExtraQueries: Set<ExtraSearchQueryModel>,
    private val extraQueries: List<ExtraSearchQueryModel>,
    private val listener: ExtraQueryListener
) : RecyclerView.Adapter<BindingViewHolder<SearchSelectablePillViewBinding>>() {

    interface ExtraQueryListener {
        fun onQuerySelected(query: ExtraSearchQueryModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(
            SearchSelectablePillViewBinding.inflate(LayoutInflater.from(parent.context))
        )

    override fun onBindViewHolder(
        holder: BindingViewHolder<SearchSelectablePillViewBinding>,
        position: Int
    ) = with(holder.binding) {
        val pill = pillText

        val query = extraQueries[position]
        // Membership relies on the model's equals and hashCode. A query counts as selected only if
        // an equal instance is in the set.
        val isCurrentlySelected = selectedExtraQueries.contains(query)
        // A query with no display name is still bound and keeps its click listener, but its pill
        // is hidden.
        pill.showIf(query.displayName != null)
        pill.setTextSpec(query.displayName)

        if (isCurrentlySelected) {
            pill.setBackgroundResource(R.drawable.search_pill_border_selected)
            pill.setTextColor(pill.getColor(R.color.white))
            pill.makeBold()
        } else {
            pill.setBackgroundResource(R.drawable.search_pill_border_unselected)
            pill.setTextColor(pill.getColor(R.color.gray1))
            pill.makeNormal()
        }

        // A tap only reports the query. Any restyling has to come from the selection set passed to
        // a rebinding adapter.
        pill.setOnClickListener {
            listener.onQuerySelected(query)
        }
    }

    override fun getItemCount() = extraQueries.size
}
