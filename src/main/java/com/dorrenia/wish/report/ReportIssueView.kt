/*
 * Shows a vertical list of product issues and reports which one the user taps. The layout is
 * inflated in the constructor, and setIssues must be called afterwards to fill it: it builds a
 * RecyclerItemAdapter that renders each issue's productIssueString into a simple text row. Taps
 * are forwarded through a small bridge that turns the adapter's generic item callback into an
 * IssueSelectListener call.
 */
package com.dorrenia.wish.report

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.home.R
import com.dorrenia.wish.model.ProductIssue
import com.dorrenia.wish.databinding.ReportIssueViewBinding
import com.dorrenia.wish.ui.recyclerview.adapter.RecyclerItemAdapter
import com.dorrenia.wish.ui.recyclerview.adapter.RecyclerItemAdapter.Converter
import com.dorrenia.wish.ui.recyclerview.adapter.RecyclerItemAdapter.ItemSelectListener
import com.dorrenia.wish.util.dimen
import com.dorrenia.wish.util.inflater

class ReportIssueView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ReportIssueViewBinding

    init {
        // attachToParent is true, so the inflated layout becomes a child of this LinearLayout
        // instead of replacing it.
        binding = ReportIssueViewBinding.inflate(inflater(), this, true)
        orientation = VERTICAL
        minimumHeight = dimen(R.dimen.bottom_dialog_fragment_height)
    }

    /**
     * Each call builds a fresh adapter and listener, replacing any list shown before.
     */
    fun setIssues(listener: IssueSelectListener, issueList: List<ProductIssue>) {
        val adapter = RecyclerItemAdapter(
                context,
                R.layout.simple_list_view_text_view_item,
                R.id.simple_list_view_text_view,
                issueList,
                IssueTextProvider)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.setItemSelectListener(IssueSelectAdapterListener(listener))
    }

    private class IssueSelectAdapterListener(private val listener: IssueSelectListener) : ItemSelectListener<ProductIssue> {
        override fun onItemSelected(item: ProductIssue) {
            listener.onIssueSelected(item)
        }
    }

    private object IssueTextProvider : Converter<ProductIssue> {
        override fun convert(item: ProductIssue): String {
            return item.productIssueString
        }
    }

    interface IssueSelectListener {
        fun onIssueSelected(issue: ProductIssue)
    }
}
