/*
 * Provides the continue-shopping button row of the order-confirmation list; a tap logs a click
 * event and starts the browse screen from the tapped view's context.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.databinding.ThemedButtonBinding;
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder;
import com.dorrenia.wish.ui.recyclerview.item.ItemDelegate;

public class ContinueShoppingAdapter extends ItemDelegate<ThemedButtonBinding> {

    /**
     * The click is logged before the activity starts, and the intent carries no extras or flags.
     */
    private void openShopping(Context context) {
        EventTracker.EventName.CLICK_MOBILE_ORDER_CONFIRMATION_CONTINUE_SHOPPING.log();
        Intent intent = new Intent(context, BrowseActivity.class);
        context.startActivity(intent);
    }

    private void onContinueClicked(View view) {
        openShopping(view.getContext());
    }


    @Override
    public int getLayoutResId() {
        return R.layout.order_confirmed_continue_shopping_item;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ThemedButtonBinding> viewHolder) {
        // Rebinding a recycled holder replaces the previous listener, so the button keeps a single
        // handler.
        viewHolder.getBinding().actionButton.setOnClickListener(view -> onContinueClicked(view));
    }

    @Override
    public void unbindViewHolder(BindingViewHolder<ThemedButtonBinding> viewHolder) {

    }
}
