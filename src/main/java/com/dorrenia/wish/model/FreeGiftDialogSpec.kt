package com.dorrenia.wish.model

/**
 * The dialog that asks whether to claim the free gift or leave the store, with its two choices.
 */
data class FreeGiftDialogSpec(
    val title: String,
    val subtitle: String,
    val choiceClaim: String,
    val choiceExit: String
)
