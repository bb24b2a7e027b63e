/*
 * Lets the user choose a country and then a size, each from a bottom sheet that lists the options
 * in the current picker state. bindOptions redraws both rows and attaches click handlers that
 * capture that state. A choice is matched back from its shown text to its spec and published
 * through countryObservable or sizeObservable. The whole view hides when the state is null or not
 * initialized. While a row's part of the state is loading, a progress bar takes the place of its
 * text.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SizingSuggestionsPickerViewBinding
import com.dorrenia.wish.dialog.bottomsheet.BottomSheetUtils
import com.dorrenia.wish.util.ViewUtils

class SizingSuggestionsPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = SizingSuggestionsPickerViewBinding.inflate(ViewUtils.inflater(this), this, true)
    private val countryData = MutableLiveData<SizingSuggestionsCountrySpec>()
    private val sizeData = MutableLiveData<SizingSuggestionsSizeSpec>()

    val countryObservable: LiveData<SizingSuggestionsCountrySpec>
        get() = countryData

    val sizeObservable: LiveData<SizingSuggestionsSizeSpec>
        get() = sizeData

    /**
     * The peek height is set before show so that the sheet opens at that height.
     */
    private fun showBottomSheet(options: List<String>, title: String, onClicked: (String) -> Unit) {
        val bottomSheet = SizingSuggestionsSelectionBottomSheet.create(context, title, options, onClicked)
        BottomSheetUtils.setPeekHeight(context, bottomSheet)
        bottomSheet.show()
    }

    /**
     * Loading takes priority: the text is cleared rather than showing a stale selection next to
     * the spinner.
     */
    private fun bindOption(state: SizingSuggestionsPickerState.SpinnerState<*>, textView: TextView, progressBar: View) {
        if (state.isLoading) {
            textView.text = null
            ViewUtils.show(progressBar)
        } else {
            textView.text = state.selectedOption
            ViewUtils.hide(progressBar)
        }
    }

    fun bindOptions(state: SizingSuggestionsPickerState?) {
        if (state == null || !state.isInitialized) {
            ViewUtils.hide(this)
            return
        }
        ViewUtils.show(this)

        binding.title.text = state.pickerTitle
        // These texts are set here and then adjusted by the bindOption calls below, which clear a
        // row's text while that part is loading.
        binding.messageText.text = state.countryState.selectedOption
        binding.actionText.text = state.sizeState.selectedOption

        binding.messageText.setOnClickListener {
            EventTracker.EventName.CLICK_SIZING_SUGGESTIONS_COUNTRY.log()

            val options = state.countryState.options.map { it.name }
            val title = ViewUtils.getString(this, R.string.Country)
            showBottomSheet(options, title) { option ->
                countryData.value = state.countryState.options.first { it.name == option }
            }
        }

        bindOption(state.sizeState, binding.actionText, binding.bottomProgress)
        binding.actionText.setOnClickListener(
            SizeClickListener(
                binding,
                this,
                state
            )
        )

        // The country row is handled last, after the size row, but both rows depend only on their
        // own loading flag.
        bindOption(state.countryState, binding.messageText, binding.topProgress)
    }

    /**
     * Captures the state passed to bindOptions; each bind replaces the listener, so it always uses
     * the latest state.
     */
    private class SizeClickListener(
        private val binding: SizingSuggestionsPickerViewBinding,
        private val view: SizingSuggestionsPickerView,
        private val state: SizingSuggestionsPickerState
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            EventTracker.EventName.CLICK_SIZING_SUGGESTIONS_SIZE.log()

            // For example, pickerTitle "Size" with the country row showing "US" gives the title
            // "Size (US)".
            val title = "${state.pickerTitle} (${binding.messageText.text})"
            val options = state.sizeState.options.map { it.displayName }
            view.showBottomSheet(options, title) { option ->
                view.sizeData.value = state.sizeState.options.first { it.displayName == option }
            }
        }
    }

}
