/*
 * A ConstraintLayout that shows a titled, wrapping set of search-term pills with an optional
 * tappable header. At construction it inflates its layout and gives the list a flexbox row-wrap
 * layout manager with item spacing. setSpec, or the separate setters, fill in the texts and items.
 * bind supplies the adapter's callbacks, attaches the adapter to the list and installs the header
 * click listener.
 */
package com.dorrenia.wish.activity.search.pills

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.SearchPillListViewBinding
import com.dorrenia.wish.ui.recyclerview.decoration.ItemSpacingDecoration
import com.dorrenia.wish.util.dimen
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.show
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.flexbox.FlexboxLayoutManager

class SearchPillListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SearchPillListViewBinding =
        SearchPillListViewBinding.inflate(inflater(), this, true)

    private val adapter = SearchPillAdapter()

    init {
        with(binding.list) {
            // Pills flow in rows, wrap onto new lines and are packed at the start of each line.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.FLEX_START
            }
            val horizontalMargin = dimen(R.dimen.eight_padding)
            val verticalMargin = dimen(R.dimen.four_padding)
            addItemDecoration(
                ItemSpacingDecoration(
                    0,
                    verticalMargin,
                    horizontalMargin,
                    verticalMargin,
                )
            )
        }
    }

    fun setTitle(title: String) {
        binding.footer.text = title
    }

    /**
     * A null or blank label hides the header and clears its listener; showing it again does not
     * restore a listener, since only bind sets one.
     */
    fun setActionText(actionText: String?) {
        if (actionText.isNullOrBlank()) {
            binding.header.hide()
            binding.header.setOnClickListener(null)
        } else {
            binding.header.show()
            binding.header.text = actionText
        }
    }

    fun setItems(items: List<String>) {
        adapter.items = items
    }

    fun setSpec(spec: PopularSearchesSpec) {
        setTitle(spec.title)
        setActionText(spec.actionButton)
        setItems(spec.popularSearches)
    }

    fun bind(
        deletable: Boolean,
        onDeleteClick: ((String) -> Unit)?,
        onItemClick: ((String) -> Unit)?,
        onActionClick: (() -> Unit)?,
    ) {
        with(adapter) {
            this.deletable = deletable
            this.onDeleteClick = onDeleteClick
            this.onItemClick = onItemClick
        }
        with(binding.list) {
            // The adapter is attached only here, so items set earlier are held by the adapter but
            // not displayed until bind runs.
            adapter = this@SearchPillListView.adapter
        }
        // Even a null action is wrapped, so the header stays clickable but a click does nothing.
        binding.header.setOnClickListener(ActionClickListener(onActionClick))
    }

    private class ActionClickListener(
        private val action: (() -> Unit)?,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            action?.invoke()
        }
    }
}
