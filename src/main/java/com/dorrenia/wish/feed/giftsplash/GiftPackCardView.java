/*
 * Reuses the daily-login header as a pager card: bind fills it from the day's model through the
 * inherited setup, and release hands the card to ImageViewUtil to free its images when the pager
 * lets it go.
 */
package com.dorrenia.wish.feed.giftsplash;

import android.content.Context;

import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.model.GiftPackPromoSpec;
import com.dorrenia.wish.ui.image.ImageViewUtil;

/**
 * Gift pack card of a returning user in the gift pack pager: the day's title, body and stamps, as
 * the new-user header card shows them.
 */
public class GiftPackCardView extends DailyLoginHeaderView {

    public GiftPackCardView(Context context) {
        super(context);
    }

    /**
     * The card has no action of its own, so the tab selector of the hosting feed is not used.
     */
    public void bind(GiftPackPromoSpec.DailyLoginModel item, TabSelector tabSelector) {
        setup(item);
    }

    /**
     * Frees the stamp images when the pager drops the card.
     */
    public void release() {
        ImageViewUtil.releaseImages(this);
    }
}
