package com.dorrenia.wish.model

/**
 * The header of the free gift store: a title in which the free gift's name is highlighted, a
 * description, and the dialog that offers to claim the gift.
 */
data class FreeGiftSpec(
    val title: String,
    val freeGift: String,
    val description: String,
    val dialogBox: FreeGiftDialogSpec
)
