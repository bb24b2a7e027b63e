/*
 * Shows an ad inside an order-confirmation list row. Each bind builds a new AdRowView on the
 * application context, binds it to the stored ad info and image prefetcher, and puts it into the
 * row's container.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import com.dorrenia.home.R;
import com.dorrenia.wish.adrow.AdRowView;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.databinding.RootConstraintBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.RowAdInfo;
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder;
import com.dorrenia.wish.ui.recyclerview.item.ItemDelegate;

public class AdRowAdapter extends ItemDelegate<RootConstraintBinding> {
    private RowAdInfo rowAdInfo;
    /**
     * Holds the binding from the most recent bind and is replaced on each bindViewHolder call.
     */
    private RootConstraintBinding binding;
    private ImagePrefetcher imagePrefetcher;

    AdRowAdapter(RowAdInfo rowAdInfo, ImagePrefetcher imagePrefetcher) {
        this.rowAdInfo = rowAdInfo;
        this.imagePrefetcher = imagePrefetcher;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_confirmed_ad_row_item;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<RootConstraintBinding> viewHolder) {
        binding = viewHolder.getBinding();
        // A new ad view is created on every bind, even when the holder is recycled.
        final AdRowView adRowBinder = new AdRowView(WishApplication.getInstance());
        adRowBinder.bind(rowAdInfo, imagePrefetcher);

        // The container is cleared first, so each bind leaves exactly one ad view in the container.
        binding.container.removeAllViews();
        binding.container.addView(adRowBinder);
    }

    /**
     * Does nothing, so the ad view stays in the container until the next bind clears it.
     */
    @Override
    public void unbindViewHolder(BindingViewHolder<RootConstraintBinding> viewHolder) {

    }
}
