/*
 * Shows the feed description above the price watch list. Both constructors inflate the header
 * layout. setup copies the description from each new feed and must only run after construction,
 * with a non-null spec.
 */
package com.dorrenia.wish.activity.pricewatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.WishPriceWatchSpec;

public class PriceWatchHeaderView extends FrameLayout {
    private TextView descriptionText;

    public PriceWatchHeaderView(Context context) {
        // Delegating means the layout is inflated in exactly one place.
        this(context, null);
    }

    public void setup(WishPriceWatchSpec spec) {
        descriptionText.setText(spec.getDescription());
    }

    public PriceWatchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    private void inflateViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.price_watch_header_view, this);

        // This field is set during construction, so setup can use it without a null check.
        descriptionText = view.findViewById(R.id.price_watch_description_text);
    }
}
