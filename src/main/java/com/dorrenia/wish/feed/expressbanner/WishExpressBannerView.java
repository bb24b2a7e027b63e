/*
 * A feed tile that inflates a banner layout into itself and fills its title and optional subtitle
 * through setContent. load and refresh do nothing, so the tile shows whatever setContent last
 * applied.
 */
package com.dorrenia.wish.feed.expressbanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class WishExpressBannerView extends BaseFeedTileView {
    private ThemedTextView titleView;
    private ThemedTextView subtitleView;

    private String defaultTitle;

    public WishExpressBannerView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.wish_express_feed_banner, this);
        titleView = layout.findViewById(R.id.wish_express_banner_view_title);
        subtitleView = layout.findViewById(R.id.wish_express_banner_view_subtitle);

        // The default title is read once at construction, so setContent(null, ...) falls back to
        // it.
        defaultTitle = getContext().getString(R.string.wish_express_banner_title);
    }

    public void setContent(String title, boolean isDeliveryDateEnabled) {

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText(defaultTitle);
        }

        // The subtitle text is always the same string resource; the flag only decides whether it
        // shows, and GONE also frees its space in the layout.
        if (isDeliveryDateEnabled) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(R.string.wish_express_banner_subtitle);
        } else {
            subtitleView.setVisibility(GONE);
        }
    }

    @Override
    public void load() {

    }

    @Override
    public void refresh() {
    }
}
