/*
 * Shows the wishlist section of the order-confirmation list: one titled card without an image,
 * holding a horizontal row of wishlist products in small cells. The factory skips empty product
 * lists, and the card is built only on the first bind of a holder.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.databinding.FrameBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.OrderConfirmedWishlistItem;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder;
import com.dorrenia.wish.ui.recyclerview.item.ItemDelegate;
import com.google.android.gms.common.util.CollectionUtils;

public class WishlistAdapter extends ItemDelegate<FrameBinding> {
    private ImagePrefetcher imagePrefetcher;
    private OrderConfirmedWishlistItem item;

    /**
     * Returns null when the product list is null or empty, which leaves the wishlist out of the
     * rows.
     */
    public static WishlistAdapter create(ImagePrefetcher imagePrefetcher, OrderConfirmedWishlistItem wishlistItem) {
        if (CollectionUtils.isEmpty(wishlistItem.getProducts())) {
            return null;
        }

        return new WishlistAdapter(imagePrefetcher, wishlistItem);
    }

    public WishlistAdapter(ImagePrefetcher imagePrefetcher, OrderConfirmedWishlistItem item) {
        this.imagePrefetcher = imagePrefetcher;
        this.item = item;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_confirmed_wishlist_item;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<FrameBinding> viewHolder) {
        FrameBinding binding = viewHolder.getBinding();
        // A container that is already filled is reused unchanged, so neither the card nor the
        // impression event is repeated on a rebind.
        if (binding.container.getChildCount() > 0) {
            return;
        }

        Context context = viewHolder.itemView.getContext();
        BaseActivity currentActivity = (BaseActivity) context;
        // No image is set, so the card hides its image view, and showDivider stays false, so there
        // is no divider.
        OrderConfirmedItemView.OrderConfirmedItemViewBuilder builder = new OrderConfirmedItemView.OrderConfirmedItemViewBuilder(context);
        builder.setTitle(item.getTitle());
        builder.setNoPadding(true);

        OrderConfirmedItemView wishlistBannerView = builder.build();

        HorizontalListView listView = wishlistBannerView.getListView();
        // WISHLIST makes clicks log the wishlist event and tags the logging data with the wishlist
        // feed type.
        final ProductRowAdapter adapter = new ProductRowAdapter(currentActivity, item.getProducts(), ProductRowAdapter.RowType.WISHLIST, null, null, null, null, true);
        adapter.setImagePrefetcher(imagePrefetcher);
        listView.bindAdapter(adapter, true);
        adapter.bindVisibilityListener(listView);
        adapter.bindItemClickListener(listView);
        binding.container.addView(wishlistBannerView);
        // Logged once, when the card is first built for this holder.
        EventTracker.EventName.IMPRESSION_MOBILE_ORDER_CONFIRMED_WISHLIST.log();
    }

    @Override
    public void unbindViewHolder(BindingViewHolder<FrameBinding> viewHolder) {

    }
}
