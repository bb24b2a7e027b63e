/*
 * A name dialog built on CreateWishlistDialogFragment whose title and button switch between create
 * and rename by whether wishlistId is set. Its extra views add a horizontal strip of name
 * suggestions, and a tap on one copies it into the name entry. When an id is set, the suggestions
 * are requested from the host's presenter. setTags may arrive before or after the strip exists, so
 * tags wait in suggestions until the adapter is built.
 */
package com.dorrenia.wish.activity.profile.wishlist

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.feed.MainPagePresenter

/**
 * Names a wishlist; the name comes back under "ResultName". Without an id it renames the
 * wishlist; with the id set by setWishlistId (the first of the products a new wishlist is made
 * for, MainPagePresenter.openWishlistDialog) it names the new wishlist, and the names suggested
 * for it (MainPagePresenter.loadWishlistTags, setTags) are offered: picking one fills in the name.
 */
class WishlistDialogFragment : CreateWishlistDialogFragment() {
    var wishlistId: String? = null
    private val suggestions = ArrayList<String>()
    private var suggestionAdapter: WishlistSuggestionAdapter? = null

    override val titleRes: Int get() = if (wishlistId != null) R.string.create_wishlist else R.string.rename_wishlist
    override val buttonRes: Int get() = if (wishlistId != null) R.string.create else R.string.rename

    /**
     * Kept because setWishlist may run before the name entry exists; addExtraViews applies the
     * stored name once it does.
     */
    private var currentName: String? = null

    /** Prefills the name entry with the wishlist's current name. */
    fun setWishlist(name: String?) {
        currentName = name
        nameInput?.setText(name)
    }

    override fun addExtraViews(layout: LinearLayout) {
        currentName?.let { nameInput?.setText(it) }
        // The adapter is built over the suggestions list itself, so tags stored there by an
        // earlier setTags show at once.
        val adapter = WishlistSuggestionAdapter(suggestions, { suggestion -> nameInput?.setText(suggestion) }, layout.context)
        suggestionAdapter = adapter
        layout.addView(RecyclerView(layout.context).apply {
            layoutManager = LinearLayoutManager(layout.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        })
        // Only a dialog with an id asks for tags, and only when the presenter is a
        // MainPagePresenter; with any other presenter the strip stays as it is.
        wishlistId?.let { id ->
            runWithActivityState(BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter<*>> { _, presenter ->
                (presenter as? MainPagePresenter)?.loadWishlistTags(id)
            })
        }
    }

    fun setTags(tags: ArrayList<String>) {
        val adapter = suggestionAdapter
        if (adapter != null) {
            // Once the strip exists, a copy of tags goes through the adapter so that it can
            // refresh; the caller's list is not kept.
            adapter.setSuggestions(ArrayList(tags))
        } else {
            suggestions.clear()
            suggestions.addAll(tags)
        }
    }
}
