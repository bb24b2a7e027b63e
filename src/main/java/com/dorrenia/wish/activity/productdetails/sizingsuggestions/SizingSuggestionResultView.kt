/*
 * Shows the result of a sizing lookup: a loading spinner, optional empty text and title, and a
 * horizontal list of suggestions. bindState applies a whole state object on each call. A tap on a
 * list item pushes the chosen string into a LiveData, which callers read through
 * selectionObservable. The edit button shows only while onEditClicked is set, and each tap is
 * logged before the callback runs.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SizingSuggestionResultViewBinding
import com.dorrenia.wish.util.ViewUtils

class SizingSuggestionResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = SizingSuggestionResultViewBinding.inflate(ViewUtils.inflater(this), this, true)
    private val adapter = SizingSuggestionsAdapter()
    /**
     * Holds the last selected string; a new observer of selectionObservable receives it right away
     * if one has been set.
     */
    private val selectionData = MutableLiveData<String>()

    val selectionObservable: LiveData<String>
        get() = selectionData

    var onEditClicked: (() -> Unit)? = null
        set(value) {
            field = value
            // Setting null hides the edit button, so the button's visibility always follows
            // whether a handler exists.
            ViewUtils.setVisible(binding.editButton, value != null)
        }

    init {
        binding.resultList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.resultList.adapter = adapter

        val decoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        // If the drawable lookup returns null, the decoration keeps its default divider.
        ViewUtils.getDrawable(binding.resultList, R.drawable.transparent_divider_vertical)
            ?.also { decoration.setDrawable(it) }
        binding.resultList.addItemDecoration(decoration)

        binding.editButton.setOnClickListener {
            EventTracker.EventName.CLICK_SIZING_SUGGESTIONS_EDIT_SELECTION.log()
            onEditClicked?.invoke()
        }
    }

    fun bindState(resultState: SizingSuggestionsResultState) {
        ViewUtils.setVisible(binding.loadingSpinner, resultState.isLoading)

        ViewUtils.setTextOrHide(binding.emptyText, resultState.emptyText)
        ViewUtils.setTextOrHide(binding.itemsTitle, resultState.title)

        // With no suggestions the adapter is not updated, so it keeps its previous items while the
        // list is hidden.
        if (resultState.suggestions.isEmpty()) {
            ViewUtils.hide(binding.resultList)
        } else {
            ViewUtils.show(binding.resultList)
            // The selection callback is passed again on every bind, and each pick overwrites
            // selectionData.
            adapter.setResultState(resultState) { sizing ->
                selectionData.value = sizing
            }
        }
    }

}
