/*
 * Builds an order-confirmation list row whose image and text both open the browse screen on a
 * fixed category tab, logging a click event first. The static factory returns null when the item
 * says it should not be shown, so callers must handle a missing row. Binding logs one impression
 * per delegate instance, guarded by a flag that outlives rebinding of the view.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.OrderConfirmedBlitzBuyItem;
import com.dorrenia.wish.databinding.ImageAndTextViewBinding;
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder;
import com.dorrenia.wish.ui.recyclerview.item.ItemDelegate;

public class BlitzBuyItemDelegate extends ItemDelegate<ImageAndTextViewBinding> {
    /**
     * Set on the first bind so that scrolling the row away and back, which rebinds it, does not
     * log a second impression for this delegate.
     */
    private boolean impressionSent;

    public static BlitzBuyItemDelegate create(OrderConfirmedBlitzBuyItem item) {
        if (!item.shouldShow()) {
            return null;
        }

        return new BlitzBuyItemDelegate();
    }

    private void openDealDash(Context context) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_ORDER_CONFIRMED_VIEW_DEAL_DASH_BUTTON);
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra("ExtraCategoryId", "deal_dash__tab");
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_confirmed_blitz_buy_item;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ImageAndTextViewBinding> holder) {
        Context context = holder.itemView.getContext();
        ImageAndTextViewBinding binding = holder.getBinding();
        // Both views get the same handler, so a tap on either logs the same click event and starts
        // the same screen with the same extra.
        binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDealDash(context);
            }
        });
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDealDash(context);
            }
        });
        if (!impressionSent) {
            EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_ORDER_CONFIRMED_BLITZ_BUY);
            impressionSent = true;
        }
    }

    @Override
    public void unbindViewHolder(BindingViewHolder<ImageAndTextViewBinding> holder) {
    }
}
