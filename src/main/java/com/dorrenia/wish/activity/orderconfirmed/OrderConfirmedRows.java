/*
 * Turns a loaded list of order-confirmation items into recycler rows. Each item becomes at most
 * one row, chosen by the first non-null field in a fixed priority order; ad and gift card rows are
 * also gated by config flags. Order-detail rows receive the list-wide sweepstakes and rebate
 * specs. Items that give no row are skipped, and a continue-shopping row is always appended last.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import com.dorrenia.wish.activity.productdetails.ProductActionListener;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.orderconfirmed.engagementreward.OrderConfirmedEngagementRewardBinder;
import com.dorrenia.wish.api.OrderConfirmedRebateSpec;
import com.dorrenia.wish.model.OrderConfirmedDetail;
import com.dorrenia.wish.model.OrderConfirmedItem;
import com.dorrenia.wish.model.OrderConfirmedItemList;
import com.dorrenia.wish.model.SweepstakesMainSpec;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.persistence.CartState;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.recyclerview.item.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

public final class OrderConfirmedRows {

    /**
     * Returns the detail of the first item that has one. The result is null when no item has one,
     * including when the view list is empty.
     */
    public static OrderConfirmedDetail findOrderDetail(OrderConfirmedItemList items) {
        for (OrderConfirmedItem item : items.getOrderConfirmedViewList()) {
            if (item.getOrderConfirmedDetailItem() != null) {
                return item.getOrderConfirmedDetailItem();
            }
        }

        return null;
    }

    /**
     * Branches are tried from top to bottom, so an item with several fields set gives only the
     * first matching row. For example, an item with both a wishlist and a related-products field
     * becomes a wishlist row.
     */
    private static RecyclerItem createRow(ImagePrefetcher imagePrefetcher, OrderConfirmedItem confirmedItem, SweepstakesMainSpec sweepstakesMainSpec,
                                     OrderConfirmedRebateSpec rebateSpec, ProductActionListener productActionListener, ItemActionListener itemActionListener) {
        if (confirmedItem.getOrderConfirmedDetailItem() != null) {
            return OrderDetailDelegate.create(confirmedItem.getOrderConfirmedDetailItem(), sweepstakesMainSpec, rebateSpec);
        } else if (confirmedItem.getTranslationFeedbackItem() != null) {
            return TranslationFeedbackSnippet.create(productActionListener, imagePrefetcher, confirmedItem.getTranslationFeedbackItem(), itemActionListener);
        } else if (confirmedItem.getOrderConfirmedWishlistItem() != null) {
            return WishlistAdapter.create(imagePrefetcher, confirmedItem.getOrderConfirmedWishlistItem());
        } else if (confirmedItem.getOrderConfirmedBlitzBuyItem() != null) {
            return BlitzBuyItemDelegate.create(confirmedItem.getOrderConfirmedBlitzBuyItem());
        } else if (confirmedItem.getOrderConfirmedRelatedProductsItem() != null) {
            return RelatedProductsAdapter.create(imagePrefetcher, confirmedItem.getOrderConfirmedRelatedProductsItem());
        } else if (confirmedItem.getWishPriceWatchSpec() != null) {
            return PriceWatchItemDelegate.create(imagePrefetcher, confirmedItem.getWishPriceWatchSpec());
        } else if (AppConfig.getInstance().isAdRowEnabled() && confirmedItem.getRowAdInfo() != null) {
            return new AdRowAdapter(confirmedItem.getRowAdInfo(), imagePrefetcher);
        } else if (AppConfig.getInstance().isGiftCardBannerEnabled() && confirmedItem.getGiftCardBannerSpec() != null) {
            return GiftCardBannerItem.create(imagePrefetcher, confirmedItem.getGiftCardBannerSpec(), CartState.getInstance().getCartContext());
        } else if (confirmedItem.getOrderConfirmedOfflineCashItem() != null) {
            return OfflineCashSnippet.create(imagePrefetcher, confirmedItem.getOrderConfirmedOfflineCashItem());
        } else if (confirmedItem.getEngagementRewardItem() != null) {
            return new OrderConfirmedEngagementRewardBinder(confirmedItem.getEngagementRewardItem());
        } else {
            // Any item that reaches this branch is reported, including one skipped only because
            // its flag is off, and then yields null.
            CrashReporter.instance.reportException(new Exception("Cannot transform item since all fields in OrderConfirmedItem is empty."));
        }

        return null;
    }

    public static List<RecyclerItem<?>> createRows(
            ImagePrefetcher imagePrefetcher,
            OrderConfirmedItemList orderConfirmedItemList,
            ProductActionListener productActionListener,
            ItemActionListener itemActionListener
            ) {
        List<RecyclerItem<?>> rowItems = new ArrayList<>();
        // The sweepstakes and rebate specs are read once and shared by every order-detail row
        // built in the loop.
        SweepstakesMainSpec sweepstakesMainSpec = orderConfirmedItemList.getSweepstakesSpec();
        OrderConfirmedRebateSpec rebateSpec = orderConfirmedItemList.getRebateSpec();

        for (OrderConfirmedItem item : orderConfirmedItemList.getOrderConfirmedViewList()) {
            RecyclerItem rowItem = createRow(imagePrefetcher, item, sweepstakesMainSpec, rebateSpec, productActionListener, itemActionListener);
            // Null rows come from unmatched items or from factories that return null for empty
            // data, so there can be fewer rows than items.
            if (rowItem != null) {
                rowItems.add(rowItem);
            }
        }
        // It is added after the loop, so the continue-shopping button is the last row even when no
        // item produced a row.
        rowItems.add(new ContinueShoppingAdapter());

        return rowItems;
    }

    /**
     * Callback that receives a row position; createRow passes it only to translation feedback
     * rows.
     */
    public interface ItemActionListener {
        void onItemAction(int position);
    }
}
