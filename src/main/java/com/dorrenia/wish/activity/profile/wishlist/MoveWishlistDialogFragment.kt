package com.dorrenia.wish.activity.profile.wishlist

import com.dorrenia.home.R

/**
 * Names the new wishlist that the selected products move to; the name comes back under
 * "ResultName" like CreateWishlistDialogFragment's.
 */
class MoveWishlistDialogFragment : CreateWishlistDialogFragment() {
    override val titleRes: Int get() = R.string.move_to_new_wishlist
}
