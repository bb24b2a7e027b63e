/*
 * Parcelable contract for items shown in the cart expiry dialog, supplying expiry details and an
 * image so they can travel in fragment arguments.
 */
package com.dorrenia.wish.cart2;

import android.os.Parcelable;

import com.dorrenia.wish.data.model.CartExpiryInfo;
import com.dorrenia.wish.model.ImageSource;

public interface CartExpiryItem extends Parcelable {
    CartExpiryInfo getExpiryInfo();
    ImageSource getImage();
}
