/*
 * Shows a bottom sheet with a title and a list of text options, built only through create, which
 * constructs the dialog and then fills it. Picking an option or tapping the image closes the
 * sheet, and a pick also hands the chosen string to the caller's callback.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.wish.databinding.SizingSuggestionSelectSizeViewBinding
import com.dorrenia.wish.dialog.bottomsheet.BottomSheetUtils
import com.dorrenia.wish.dialog.bottomsheet.StringOptionsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class SizingSuggestionsSelectionBottomSheet private constructor(
    context: Context
) : BottomSheetDialog(context) {

    private val binding = SizingSuggestionSelectSizeViewBinding.inflate(
        LayoutInflater.from(context), null, false
    )

    init {
        setContentView(binding.root)
    }

    private fun populate(
        title: String,
        options: List<String>,
        onSelection: (String) -> Unit
    ) {
        binding.title.text = title
        val context = binding.recyclerView.context
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The sheet is dismissed before onSelection runs, so the caller receives the value only
        // after the close has been requested.
        binding.recyclerView.adapter = StringOptionsAdapter(context, options) { selectedSize ->
            dismiss()
            onSelection(selectedSize)
        }

        binding.image.setOnClickListener {
            dismiss()
        }

        BottomSheetUtils.bindDismissOnHide(this)
    }

    companion object {
        fun create(
            context: Context,
            title: String,
            options: List<String>,
            onSelection: (String) -> Unit,
        ): SizingSuggestionsSelectionBottomSheet = SizingSuggestionsSelectionBottomSheet(context).also {
            // populate must run right after construction, because the private constructor only
            // inflates the layout and sets the content view.
            it.populate(title, options, onSelection)
        }
    }
}
