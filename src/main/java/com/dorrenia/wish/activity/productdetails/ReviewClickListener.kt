/*
 * Routes a click to the fragment's openRatings, the same target as RatingClickListener.
 */
package com.dorrenia.wish.activity.productdetails

import android.view.View

internal class ReviewClickListener(private val fragment: ProductDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.openRatings()
    }
}
