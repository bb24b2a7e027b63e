/*
 * Lists the app's screens, each with a fixed integer value exposed through EnumUtils.IntValued,
 * and marks which of them count as root screens.
 */
package com.dorrenia.wish.device

import com.dorrenia.wish.util2.EnumUtils

/**
 * The values skip 27, 35, 42 and 43, so from COMMERCE_LOAN_CART onward the value no longer equals
 * ordinal plus one; look screens up by value, not by ordinal.
 */
enum class Screen(override val value: Int) : EnumUtils.IntValued {
    APP(1),
    CART(2),
    FEED(3),
    PRODUCT_DETAILS(4),
    LANDSCAPE(5),
    PORTRAIT(6),
    SEARCH(7),
    MEDIA_VIEWER(8),
    MERCHANT_RATING(9),
    PRODUCT_RATING(10),
    MANAGE_PAYMENTS(11),
    MANAGE_ADDRESSES(12),
    ORDER_HISTORY(13),
    NOTIFICATIONS(14),
    REWARDS(15),
    DAILY_LOGIN_BONUS(16),
    APPLY_PROMO(17),
    PROFILE(18),
    REVIEW_FLOW(19),
    ADD_NEW_ADDRESS(20),
    EDIT_ADDRESS(21),
    ADD_CREDIT_CARD(22),
    EDIT_CREDIT_CARD(23),
    ADD_TO_CART(24),
    OUTLET_CATEGORIES(25),
    REFERRAL_PROGRAM(26),
    COMMERCE_LOAN_CART(28),
    COMMERCE_CASH(29),
    FREE_GIFT(30),
    GENDER_SELECTION(31),
    SIGNUP(32),
    SIGNIN(33),
    RESET_PASSWORD(34),
    MEDIA_GRID_VIEW(36),
    MENU(37),
    SETTINGS(38),
    ACCOUNT_SETTINGS(39),
    ORDER_CONFIRMATION(40),
    WISHLIST(41),
    AUTHORIZED_BRANDS(44),
    BROWSE(45),
    PURCHASE_GIFT_CARDS(46);

    /**
     * True only for APP, PORTRAIT, LANDSCAPE and MENU; the set is built again on each call.
     */
    fun isRootScreen(): Boolean = setOf(APP, PORTRAIT, LANDSCAPE, MENU).contains(this)
}
