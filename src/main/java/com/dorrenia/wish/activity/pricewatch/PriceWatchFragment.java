/*
 * Drives the price watch list screen and asks the presenter for all data, which comes back through
 * public methods. Setting up the content view creates the list, header, adapter, image prefetcher
 * and product cache, styles the host, and then starts the first load. Requests to the presenter
 * (load the list, fetch one product, remove an item) go through withMainFragment.
 * showPriceWatchData renders a delivered feed and ends the loading state. For a buy,
 * addProductToCart uses the cached product when it has one and otherwise asks the presenter to
 * fetch it. cacheAndAddToCart stores a product by id so later buys of that id skip the fetch.
 */
package com.dorrenia.wish.activity.pricewatch;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.WishPriceWatchSpec;

import java.util.HashMap;

public class PriceWatchFragment extends LoadingBaseFragment<PriceWatchActivity> {
    private View fragmentView;
    private ListView listView;
    private TextView messageText;
    private TextView actionButton;
    private ImagePrefetcher imagePrefetcher;
    private PriceWatchHeaderView headerView;
    private PriceWatchAdapter adapter;
    /**
     * A null value means no feed has arrived since the last reload, and hasItems relies on it.
     */
    private WishPriceWatchSpec currentFeed;
    /**
     * Keyed by product id. It is filled only by cacheAndAddToCart and is not cleared by
     * reloadPriceWatch.
     */
    private HashMap<String, Product> productCache;

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.price_watch_fragment;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public void initializeLoadingContentView(View view) {
        fragmentView = view.findViewById(R.id.price_watch_fragment);
        // The gray background stays until a feed with items arrives.
        fragmentView.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.gray7));
        listView = view.findViewById(R.id.price_watch_listview);
        messageText = view.findViewById(R.id.price_watch_message);

        actionButton = view.findViewById(R.id.price_watch_action_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowse();
            }
        });

        // The adapter hands this single prefetcher to every item view, so pausing or cancelling it
        // here affects all rows at once.
        imagePrefetcher = new ImagePrefetcher();

        productCache = new HashMap<>();

        currentFeed = null;

        adapter = new PriceWatchAdapter(this, imagePrefetcher);

        headerView = new PriceWatchHeaderView(getWishActivity());
        // The header is added here, before showPriceWatchData first sets the adapter.
        listView.addHeaderView(headerView);

        runWhenReady(new BaseWishFragment.WishCallback<PriceWatchActivity>() {
            @Override
            public void onReady(PriceWatchActivity hostActivity) {
                // Host styling is deferred through runWhenReady, which hands over the typed
                // activity.
                hostActivity.setWishBlueBackground();
                hostActivity.getActionBarManager().setBarTheme(new BarTheme.ActionBarStyleBase());
            }
        });

        // Loading starts only after every field above is set, because showPriceWatchData uses the
        // views, header and adapter.
        reloadPriceWatch();
    }

    private void openBrowse() {
        runWhenReady(new BaseWishFragment.WishCallback<PriceWatchActivity>() {
            @Override
            public void onReady(PriceWatchActivity hostActivity) {
                Intent intent = new Intent();
                intent.setClass(hostActivity, BrowseActivity.class);
                hostActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void handleReload() {
        reloadPriceWatch();
    }

    @Override
    protected void disableScroll() {
        super.disableScroll();
        // Every disableScroll call also restarts loading.
        handleReload();
    }

    @Override
    public void releaseImages() {
        if (imagePrefetcher != null) {
            // Cancelling the prefetcher is the only release step; restoreImages below does
            // nothing, so nothing here restarts these requests.
            imagePrefetcher.cancel();
        }
    }

    /**
     * Out-of-stock products only show a message. Products that can be added to the cart open the
     * cart actions, which ask for option choices only where they are needed.
     */
    public void addToCart(final Product product) {
        if (product == null) {
            // A null product is ignored silently.
            return;
        }

        if (!product.isInStock()) {
            runWhenReady(new BaseWishFragment.WishCallback<PriceWatchActivity>() {
                @Override
                public void onReady(PriceWatchActivity hostActivity) {
                    hostActivity.showDialog(DialogFactory.createMessageDialog(hostActivity.getString(R.string.this_item_is_out_of_stock)));
                }
            });
            return;
        }

        // An in-stock product that cannot be added to the cart gets no dialog at all, so the tap
        // has no visible effect.
        if (product.canBeAddedToCart()) {
            runWhenReady(new BaseWishFragment.WishCallback<PriceWatchActivity>() {
                @Override
                public void onReady(PriceWatchActivity hostActivity) {
                    CartActionHelper.showCartActions(hostActivity, product, AddToCartSource.DEFAULT);
                }
            });
        }
    }

    public void addProductToCart(final String productId) {
        // On a cache hit the stored product is used directly. On a miss the presenter fetches by
        // id, and nothing is added to the cart from this call itself.
        if (productCache.get(productId) != null) {
            addToCart(productCache.get(productId));
        } else {
            withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, PriceWatchPresenter>() {
                @Override
                public void onMainFragmentReady(BaseActivity hostActivity, PriceWatchPresenter mainFragment) {
                    mainFragment.fetchPriceWatch(productId);
                }
            });
        }
    }

    @Override
    public boolean hasItems() {
        // True once any feed has been delivered, even one with no items.
        return currentFeed != null;
    }

    public void showPriceWatchData(WishPriceWatchSpec p) {
        currentFeed = p;

        // The header takes the feed description before the item count is checked, so it is filled
        // for empty feeds too.
        headerView.setup(currentFeed);

        // The background only turns white when items exist; an empty feed keeps the gray set in
        // initializeLoadingContentView.
        if (currentFeed.getItems().size() > 0) {
            fragmentView.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.white));
            actionButton.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
        } else {
            // With an empty feed the message and a button that opens browse are shown.
            actionButton.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
        }

        adapter.setItems(currentFeed.getItems());
        // The adapter is set again on every delivery, after the header was added during setup.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Loading is marked complete only after the header, visibility and list are updated.
        getLoadingPageView().markLoadingComplete();
    }

    public void removeItem(final String productId) {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, PriceWatchPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity hostActivity, PriceWatchPresenter mainFragment) {
                // Only the request is sent here; the screen changes when showPriceWatchData runs
                // again.
                mainFragment.removePriceWatch(productId);
            }
        });
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void pauseLoading() {
        if (imagePrefetcher != null) {
            // Pausing is not undone by restoreImages, which is empty.
            imagePrefetcher.pause();
        }
    }

    public void showAddToCartError() {
        runWhenReady(new BaseWishFragment.WishCallback<PriceWatchActivity>() {
            @Override
            public void onReady(PriceWatchActivity hostActivity) {
                hostActivity.showDialog(DialogFactory.createMessageDialog(
                        hostActivity.getString(R.string.could_not_add_to_cart)));
            }
        });
    }

    public void cacheAndAddToCart(final Product product) {
        // Caching under the product's own id means a later buy of the same id skips the fetch.
        productCache.put(product.getId(), product);
        addToCart(product);
    }

    public void reloadPriceWatch() {
        // Clearing the feed makes hasItems false until the presenter delivers new data.
        currentFeed = null;
        // The presenter is reached through withMainFragment, the same path used for fetching and
        // removing.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, PriceWatchPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity hostActivity, PriceWatchPresenter mainFragment) {
                mainFragment.loadPriceWatchList();
            }
        });
    }
}
