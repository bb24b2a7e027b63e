package com.dorrenia.wish.activity.profile.wishlist

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R

/**
 * Renames the wishlist set with setWishlistId; the new name comes back under "ResultName". Tags
 * fetched for the wishlist (setTags) are offered as name suggestions, and picking one fills in
 * the name.
 */
class WishlistDialogFragment : CreateWishlistDialogFragment() {
    var wishlistId: String? = null
    private val suggestions = ArrayList<String>()
    private var suggestionAdapter: WishlistSuggestionAdapter? = null

    override val titleRes: Int get() = R.string.rename_wishlist
    override val buttonRes: Int get() = R.string.rename

    private var currentName: String? = null

    /** Prefills the name entry with the wishlist's current name. */
    fun setWishlist(name: String?) {
        currentName = name
        nameInput?.setText(name)
    }

    override fun addExtraViews(layout: LinearLayout) {
        currentName?.let { nameInput?.setText(it) }
        val adapter = WishlistSuggestionAdapter(suggestions, { suggestion -> nameInput?.setText(suggestion) }, layout.context)
        suggestionAdapter = adapter
        layout.addView(RecyclerView(layout.context).apply {
            layoutManager = LinearLayoutManager(layout.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        })
    }

    fun setTags(tags: ArrayList<String>) {
        val adapter = suggestionAdapter
        if (adapter != null) {
            adapter.setSuggestions(ArrayList(tags))
        } else {
            suggestions.clear()
            suggestions.addAll(tags)
        }
    }
}
