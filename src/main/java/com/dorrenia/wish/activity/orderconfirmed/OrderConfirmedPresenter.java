/*
 * Loads the order-confirmation rows for the activity's transaction and hands them to the fragment,
 * and forwards translation vote feedback to its service. Requests go through a ServiceRegistry
 * that is created in initializeServices and cancelled in cleanup, so fetches belong between those
 * two calls. Results reach the fragment only while it is added; otherwise they are dropped.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.OrderConfirmedItemsService;
import com.dorrenia.wish.api.service.commerce.TranslationFeedback;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.OrderConfirmedItemList;
import com.dorrenia.wish.data.model.Product;

public class OrderConfirmedPresenter extends MainPresenter<OrderConfirmedActivity> {

    private void notifyOrderLoaded(final OrderConfirmedItemList orderConfirmedItemList) {
        withMainContent((BaseActivity activity, OrderConfirmedFragment fragment) -> {
            if (fragment.isAdded()) {
                fragment.onOrderLoaded(orderConfirmedItemList);
            }
        });
    }

    /**
     * The message is not displayed; any failure only puts the fragment's loading page into its
     * error state.
     */
    private void reloadOnError(final String errorMessage) {
        withMainContent((BaseActivity activity, OrderConfirmedFragment fragment) -> {
            if (fragment.isAdded()) {
                fragment.getLoadingPageView().showError();
            }
        });
    }

    @Override
    protected void initializeServices() {
        super.initializeServices();

        // The registry is built here, so cleanup can cancel every request made through
        // it.
        serviceClient = new ServiceRegistry();
    }

    public void fetchOrderConfirmedItems() {
        // The transaction id is read from the hosting activity when the call is made, and the two
        // callbacks route success and failure to the methods above.
        serviceClient.getService(OrderConfirmedItemsService.class).fetchOrderConfirmedItems(getWishActivity().getTransactionId(),
                orderConfirmedItemList -> notifyOrderLoaded(orderConfirmedItemList),
                message -> reloadOnError(message));
    }

    void onOptionSelected(String productId, String source, Product.VoteType voteType) {
        // Sends the vote tagged with the order-confirmed translation source; no success or failure
        // callback is registered.
        serviceClient.getService(TranslationFeedback.class).submit(productId, source, voteType, TranslationFeedback.TranslationSource.ORDER_CONFIMED);
    }

    @Override
    protected void cleanup() {
        super.cleanup();

        serviceClient.cancelAll();
    }
}
