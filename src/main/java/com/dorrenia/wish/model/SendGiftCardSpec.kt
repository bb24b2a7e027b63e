package com.dorrenia.wish.model

/**
 * The send-a-gift-card page (gift-card/get-send-gift-card-spec): its labels and hints, the card
 * designs to page through and the amounts to pick from, laid out in numColumns columns.
 */
data class SendGiftCardSpec(
    val title: String?,
    val canSendToDifferentUser: Boolean?,
    val giftCardThemesLabel: String?,
    val recipientLabel: String?,
    val recipientInputHint: String?,
    val emailInputHint: String?,
    val giftCardThemes: List<GiftCardTheme>?,
    val numColumns: Int?,
    val cardSpecs: List<GiftCardSpec>
)
