/*
 * Hosts the order-confirmation screen: a loading-page fragment with a vertical RecyclerView whose
 * rows are built from the presenter's response. handleReload asks the presenter fragment to fetch
 * items, and onOrderLoaded turns the response into rows through OrderConfirmedRows, fills the
 * adapter, shows content and then acts on any deep link, dialogs or notification prompt the
 * response carries. disableScroll both starts the first load and queues purchase tracking once,
 * with the sent flag kept across recreation through saved state. The ImagePrefetcher created here
 * is handed to row delegates and is paused, resumed and released along with the fragment's image
 * and view lifecycle.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductActionListener;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashFragment;
import com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashSpec;
import com.dorrenia.wish.model.OfflineCashPaymentDialogContent;
import com.dorrenia.wish.model.OrderConfirmedDetail;
import com.dorrenia.wish.model.OrderConfirmedItemList;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.SweepstakesMainSpec;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.promotion.sweepstakes.SweepstakesNotificationDialog;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.cart.checkout.CashPaymentDialogFragment;
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager;
import com.dorrenia.wish.ui.recyclerview.decoration.ItemSpacingDecoration;
import com.dorrenia.wish.ui.recyclerview.adapter.ItemAdapter;
import com.dorrenia.wish.ui.recyclerview.item.RecyclerItem;

import java.util.List;

public class OrderConfirmedFragment extends LoadingBaseFragment<OrderConfirmedActivity>
        implements ProductActionListener {
    /**
     * True once purchase tracking has been queued in disableScroll; the flag is checked and set
     * before the callback is queued.
     */
    private boolean sentAnalytics;
    private ImagePrefetcher requestHandler;
    private ItemAdapter<RecyclerItem<?>> adapter;
    /**
     * Backing list for the adapter; it stays null until onOrderLoaded, which is why removeItemAt
     * checks it first.
     */
    private List<RecyclerItem<?>> items;

    public OrderConfirmedFragment() {
        super();

        this.requestHandler = new ImagePrefetcher();
        this.adapter = new ItemAdapter<>();
        this.items = null;
    }

    /**
     * Called by a row through the callback passed to createRows. The size check ignores positions
     * at or past the end, e.g. position 3 in a 3-item list does nothing, and notifyItemRemoved
     * reports only that one slot to the adapter.
     */
    private void removeItemAt(int position) {
        if (items != null && items.size() > position) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.order_confirmed_v2_fragment;
    }

    @Override
    public void initializeLoadingContentView(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(
                0, 0, 0, getResources().getDimensionPixelSize(R.dimen.six_padding));
        spacingDecoration.setIncludeEdges(true);
        recyclerView.addItemDecoration(spacingDecoration);

        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(
                WishApplication.getInstance().getResources().getColor(R.color.gray7));

        // Default title; onOrderLoaded replaces it with the order status when the response
        // provides one.
        getWishActivity().getActionBarManager().setTitle(getResources().getString(R.string.order_confirmed));
    }

    @Override
    public void onSaveExtras(Bundle savedInstanceState) {
        super.onSaveExtras(savedInstanceState);
        // Saved so a recreated fragment does not report the purchase twice; read back in onCreate.
        savedInstanceState.putBoolean("SavedStateSentAnalytics", sentAnalytics);
    }

    @Override
    public void handleReload() {
        // Loading is done by the presenter obtained through withMainFragment, not by this
        // fragment, so the fetch runs only once that main fragment is ready.
        withMainFragment(
                new BaseWishFragment.MainFragmentCallback<BaseActivity, OrderConfirmedPresenter>() {
                    @Override
                    public void onMainFragmentReady(BaseActivity activity, OrderConfirmedPresenter frag) {
                        frag.fetchOrderConfirmedItems();
                    }
                });
    }

    @Override
    protected void disableScroll() {
        super.disableScroll();

        // Starts the first load only while the loading page is not yet loaded, so repeated calls
        // do not fetch again.
        if (!getLoadingPageView().isLoaded()) {
            getLoadingPageView().reload();
        }

        // The flag is set before the callback is queued, so a second call before the activity is
        // ready does not queue a second purchase report.
        if (!this.sentAnalytics) {
            this.sentAnalytics = true;
            runWhenReady(
                    new BaseWishFragment.WishCallback<OrderConfirmedActivity>() {
                        @Override
                        public void onReady(OrderConfirmedActivity activity) {
                            // Purchase values are read from the hosting activity, which is why
                            // this work waits in runWhenReady instead of running immediately.
                            FacebookManager.getInstance()
                                    .trackPurchase(
                                            activity.getTransactionId(),
                                            activity.getCartAmount(),
                                            activity.getCurrencyCode(),
                                            activity.getProductIds());
                            AnalyticsContext.getInstance()
                                    .setOrderInfo(
                                            activity.getPaymentMode(),
                                            activity.getTransactionId(),
                                            activity.getCartAmount());
                        }
                    });
        }
    }

    @Override
    public void releaseImages() {
        requestHandler.pause();
    }

    public void reloadPresenter() {
        getLoadingPageView().reset();
    }

    public void onOrderLoaded(OrderConfirmedItemList response) {
        // Rows are rebuilt from scratch on each load, replacing any earlier list; the lambda lets
        // a row remove itself by its position.
        this.items =
                OrderConfirmedRows.createRows(requestHandler, response, this, position -> removeItemAt(position));
        this.adapter.setItems(items);

        // The in-app review deep link is navigated to right after the rows are set and before the
        // content is shown.
        if (response.getInAppReviewDeeplink() != null) {
            DeepLinkNavigator.navigate(getWishActivity(), new DeepLink(response.getInAppReviewDeeplink()));
        }

        getLoadingPageView().showContent();

        // Both the title change and the activity result depend on the order detail row; each is
        // skipped when no detail is found.
        OrderConfirmedDetail orderConfirmedDetail = OrderConfirmedRows.findOrderDetail(response);
        if (orderConfirmedDetail != null && orderConfirmedDetail.getOrderStatus() != null) {
            getWishActivity().getActionBarManager().setTitle(orderConfirmedDetail.getOrderStatus());
        }

        // For an order tied to an earlier commerce-loan transaction, the caller gets RESULT_OK
        // with ExtraRequiresReload set to true.
        if (orderConfirmedDetail != null && orderConfirmedDetail.getCommerceLoanOriginalTransactionId() != null) {
            Intent intent = new Intent();
            intent.putExtra("ExtraRequiresReload", true);
            getWishActivity().setResult(Activity.RESULT_OK, intent);
        }

        final OfflineCashPaymentDialogContent dialogContent =
                response.getOfflineCashPaymentDialogContent();
        if (dialogContent != null) {
            final CashPaymentDialogFragment cashPaymentDialogFragment =
                    CashPaymentDialogFragment.newInstance(dialogContent);

            // Dialogs go through runWhenReady because the hosting activity may not be available
            // yet; one response can queue both the cash payment dialog and the engagement splash.
            runWhenReady(
                    activity -> activity.showDialog(cashPaymentDialogFragment));
        }

        final EngagementRewardSplashSpec splashSpec =
                response.getEngagementRewardSplashSpec();
        if (splashSpec != null) {
            runWhenReady(
                    activity ->
                            activity
                                    .showDialog(
                                            EngagementRewardSplashFragment.newInstance(
                                                    splashSpec)));
        }

        SweepstakesMainSpec sweepstakesSpec = response.getSweepstakesSpec();
        if (sweepstakesSpec != null) {
            // Only a V2 sweepstakes with at least one entry leads to the notification check; a V2
            // spec with 0 entries, or any V1 spec, shows nothing.
            if (sweepstakesSpec.getSweepstakesType() == SweepstakesMainSpec.SweepstakesType.V2
                    && sweepstakesSpec.getNumEntries() > 0) {
                requestNotificationsIfDisabled();
            }
        }
    }

    /**
     * Reads the system notification setting and queues the sweepstakes notification dialog only
     * when notifications are turned off.
     */
    private void requestNotificationsIfDisabled() {
        final NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(requireContext());
        final boolean enabled = notificationManager.areNotificationsEnabled();
        if (!enabled) {
            runWhenReady(activity -> showPromoDialog(activity));
        }
    }

    private void showPromoDialog(final OrderConfirmedActivity activity) {
        runWhenReady(
                SweepstakesNotificationDialog.factory::create);
    }

    @Override
    public boolean hasItems() {
        // Emptiness is judged by the adapter's count rather than by items, so this returns false
        // before the first load.
        return adapter.getItemCount() > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            sentAnalytics = savedInstanceState.getBoolean("SavedStateSentAnalytics");
        }
    }

    @Override
    public void restoreImages() {
        this.requestHandler.resume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The prefetcher is released together with the view, after releaseImages and restoreImages
        // have paused and resumed it while the view was shown.
        this.requestHandler.release();
    }

    @Override
    public void onOptionSelected(String productId, String optionId, Product.VoteType voteType) {
        // Option votes from rows are forwarded to the presenter; this fragment keeps no vote state
        // of its own.
        withMainFragment(
                (BaseActivity activity, OrderConfirmedPresenter fragment) -> fragment.onOptionSelected(productId, optionId, voteType));
    }
}
