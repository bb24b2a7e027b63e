/*
 * Builds an order-confirmation row showing price-watch products in a horizontal list with buy
 * actions. The factory returns null when the spec has no items. bindViewHolder builds the content
 * view once per holder, attaches an adapter that shares the caller's image prefetcher, and routes
 * buy taps to addToCartIfAvailable, which shows either an out-of-stock message or the cart
 * actions. A per-delegate flag limits the scroll event to one per delegate.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.activity.pricewatch.PriceWatchOrderConfirmedAdapter;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.WishPriceWatchSpec;
import com.dorrenia.wish.databinding.FrameLayoutBinding;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder;
import com.dorrenia.wish.ui.recyclerview.item.ItemDelegate;
import com.google.android.gms.common.util.CollectionUtils;

public class PriceWatchItemDelegate extends ItemDelegate<FrameLayoutBinding> {
    private ImagePrefetcher dataSource;
    private WishPriceWatchSpec priceWatchModel;
    /**
     * Set on the first scroll callback so the scroll event is logged once per delegate rather than
     * on every scroll step.
     */
    private boolean priceWatchScrolled;

    public static PriceWatchItemDelegate create(
            ImagePrefetcher dataSource,
            WishPriceWatchSpec priceWatchModel) {
        // Returns null for an empty product list, so callers must treat null as "no
        // row".
        if (CollectionUtils.isEmpty(priceWatchModel.getItems())) {
            return null;
        }

        return new PriceWatchItemDelegate(dataSource, priceWatchModel);
    }

    public PriceWatchItemDelegate(
            ImagePrefetcher dataSource,
            WishPriceWatchSpec priceWatchModel) {
        this.dataSource = dataSource;
        this.priceWatchModel = priceWatchModel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_confirmed_price_watch_item;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<FrameLayoutBinding> holder) {
        FrameLayoutBinding binding = holder.getBinding();
        // A holder that already has content is left as is, so rebinding does not add a second
        // list, and the impression event below is not logged again for that holder.
        if (binding.frameLayout.getChildCount() > 0) {
            return;
        }

        Context context = holder.itemView.getContext();
        OrderConfirmedItemView.OrderConfirmedItemViewBuilder builder = new OrderConfirmedItemView.OrderConfirmedItemViewBuilder(context);
        builder.setTitle(priceWatchModel.getTitle());
        builder.setShowDivider(true);
        OrderConfirmedItemView contentView = builder.build();

        HorizontalListView listView = contentView.getListView();
        PriceWatchOrderConfirmedAdapter adapter =
                new PriceWatchOrderConfirmedAdapter(
                context,
                priceWatchModel.getItems());
        adapter.setImagePrefetcher(dataSource);
        adapter.setListener(
                new PriceWatchOrderConfirmedAdapter.OrderConfirmedListener() {
                    @Override
                    public void onOrderConfirmedBuyClicked(String productId, Product product) {
                        addToCartIfAvailable(context, product);
                    }
                });
        listView.bindAdapter(adapter, true);

        binding.frameLayout.addView(contentView);

        listView.setOnScrollListener(
                new HorizontalListView.OnScrollListener() {
                    @Override
                    public void onScroll(
                            int firstVisibleItem,
                            int visibleItemCount,
                            int totalItemCount,
                            int scrollState) {
                        if (!priceWatchScrolled) {
                            EventTracker.logEvent(
                                    EventTracker.EventName.CLICK_PRICE_WATCH_ORDER_CONFIRMED_SCROLL);
                            priceWatchScrolled = true;
                        }
                    }
                });
        // Logged only when the content view is built, which happens once for each holder that
        // arrives empty.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_PRICE_WATCH_ORDER_CONFIRMED);
    }

    private void addToCartIfAvailable(final Context context, final Product product) {
        if (product == null) {
            return;
        }

        // The cast requires the row's context to be a BaseActivity, which showDialog needs; any
        // other context throws a ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        // Out of stock is checked first; an in-stock product that cannot be added to cart gets no
        // response to the tap.
        if (!product.isInStock()) {
            activity.showDialog(
                    DialogFactory.createMessageDialog(
                            activity.getString(R.string.this_item_is_out_of_stock)));
        } else if (product.canBeAddedToCart()) {
            CartActionHelper.showCartActions(activity, product, AddToCartSource.DEFAULT);
        }
    }

    @Override
    public void unbindViewHolder(BindingViewHolder<FrameLayoutBinding> holder) {}
}
