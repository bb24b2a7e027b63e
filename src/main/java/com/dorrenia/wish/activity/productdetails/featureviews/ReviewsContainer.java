/*
 * Wraps a single AdRowView, bound to the given row info and image prefetcher, in a vertical
 * LinearLayout with six_padding of top padding, building every view on the application context
 * rather than an activity context.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.adrow.AdRowView;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.RowAdInfo;

public class ReviewsContainer {

    public static View create(RowAdInfo rowInfo, ImagePrefetcher imagePrefetcher) {
        LinearLayout linearLayout = new LinearLayout(WishApplication.getInstance());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.six_padding), 0, 0);
        AdRowView adRowView = new AdRowView(WishApplication.getInstance());
        adRowView.bind(rowInfo, imagePrefetcher);
        linearLayout.addView(adRowView);
        return linearLayout;
    }
}
