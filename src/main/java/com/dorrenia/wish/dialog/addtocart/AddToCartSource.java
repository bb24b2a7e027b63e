/*
 * Enums serialize by constant name, so renaming a constant breaks any source value already passed
 * in an extra.
 */
package com.dorrenia.wish.dialog.addtocart;

/**
 * Where an add-to-cart started; passed between screens as a Serializable extra ("ArgExtraSource").
 */
public enum AddToCartSource {
    DEFAULT,
    FREE_GIFT,
    SHIP_TO_STORE,
    AUCTION,
    FREE_BRAND_GIFT,
    FREE_GIFT_STORE_UA,
    STORE_UPSELL,
    ADD_TO_CART_UPSELL,
    BRANDED,
    BRANDED_SEARCH,
    MYSTERY_BOX,
    SHOWROOM,
    UGC_CART_ABANDONMENT,
    UGC_FEED,
    UGC_VIDEO_NOTIF,
    WISHLIST
}
