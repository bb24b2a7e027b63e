/*
 * On any click of its view, opens the ratings through the fragment.
 */
package com.dorrenia.wish.activity.productdetails

import android.view.View

internal class RatingClickListener(private val fragment: ProductDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openRatings()
    }
}
