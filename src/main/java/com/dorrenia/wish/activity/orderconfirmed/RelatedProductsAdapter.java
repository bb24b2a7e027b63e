/*
 * Builds a stack of related-product sections for the order-confirmation list, one titled card per
 * related product model, each with its own horizontal product row. The factory returns null for an
 * empty list so the row is left out. Sections are built only on the first bind of a holder, and
 * later binds reuse them.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.databinding.LinearContainerBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.OrderConfirmedRelatedProductsItem;
import com.dorrenia.wish.model.RelatedProductModel;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder;
import com.dorrenia.wish.ui.recyclerview.item.ItemDelegate;
import com.google.android.gms.common.util.CollectionUtils;

public class RelatedProductsAdapter extends ItemDelegate<LinearContainerBinding> {
    private ImagePrefetcher imagePrefetcher;
    private OrderConfirmedRelatedProductsItem item;

    /**
     * Returns null when the related product list is null or empty, and createRows then drops the
     * row.
     */
    public static RelatedProductsAdapter create(ImagePrefetcher imagePrefetcher, OrderConfirmedRelatedProductsItem relatedProductsItem) {
        if (CollectionUtils.isEmpty(relatedProductsItem.getRelatedProducts())) {
            return null;
        }

        return new RelatedProductsAdapter(imagePrefetcher, relatedProductsItem);
    }

    public RelatedProductsAdapter(ImagePrefetcher imagePrefetcher, OrderConfirmedRelatedProductsItem item) {
        this.imagePrefetcher = imagePrefetcher;
        this.item = item;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_confirmed_related_products_item;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<LinearContainerBinding> viewHolder) {
        LinearContainerBinding binding = viewHolder.getBinding();
        // A container that already has children is left unchanged, so a rebind never duplicates
        // sections; the sections shown are the ones built on that holder's first bind.
        if (binding.container.getChildCount() > 0) {
            return;
        }

        Context context = viewHolder.itemView.getContext();
        // The cast requires the item view's context to be a BaseActivity, which each product row
        // adapter needs in order to open details.
        BaseActivity currentActivity = (BaseActivity) context;

        for (int i = 0; i < item.getRelatedProducts().size(); i++) {
            RelatedProductModel relatedProduct = item.getRelatedProducts().get(i);

            OrderConfirmedItemView.OrderConfirmedItemViewBuilder builder = new OrderConfirmedItemView.OrderConfirmedItemViewBuilder(context);
            builder.setTitle(relatedProduct.getTitle());
            builder.setImage(relatedProduct.getImage());
            builder.setNoPadding(true);

            // Every section except the last gets a divider; with three sections, indexes 0 and 1
            // get one and index 2 does not.
            builder.setShowDivider(i < item.getRelatedProducts().size() - 1);

            OrderConfirmedItemView relatedProductRow = builder.build();

            HorizontalListView listView = relatedProductRow.getListView();
            // Null sizes with smallCells set select the small cell resources. With no source or
            // map, clicks log the also-bought event with a null map.
            final ProductRowAdapter adapter = new ProductRowAdapter(currentActivity, relatedProduct.getProducts(), ProductRowAdapter.RowType.ALSO_BOUGHT, null, null, null, null, true);
            adapter.setImagePrefetcher(imagePrefetcher);
            listView.bindAdapter(adapter, true);
            adapter.bindVisibilityListener(listView);
            adapter.bindItemClickListener(listView);
            binding.container.addView(relatedProductRow);
        }

        // One also-bought impression is logged per section, and only when sections are built;
        // three related products log it three times.
        for (int i = 0; i < item.getRelatedProducts().size(); i++) {
            EventTracker.EventName.IMPRESSION_ORDER_CONFIRMED_ALSO_BOUGHT.log();
        }
    }

    @Override
    public void unbindViewHolder(BindingViewHolder<LinearContainerBinding> viewHolder) {

    }
}
