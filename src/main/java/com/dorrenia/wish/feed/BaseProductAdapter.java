/*
 * Adapts a product list, supplied by subclasses through getItems, to a StaggeredGridView and picks
 * a brand, referral, collection or product tile for each item. bindItemClicks routes taps. In edit
 * mode a tap toggles the position in selectedPositions and reports the count to the action bar and
 * any wishlist fragment. Otherwise it logs analytics and opens a brand page, the referral program,
 * a collection deep link or product details. Tile views are reused when the recycled view fits,
 * and product cards have edit mode and selection reapplied on every bind. The fragment supplies
 * the data mode, the add-to-cart source and intent preparation.
 */
package com.dorrenia.wish.feed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartFeedFragment;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedTileView;
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsActivity;
import com.dorrenia.wish.activity.feed.newbranded.BrandFeedTileView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.profile.wishlist.WishlistFragment;
import com.dorrenia.wish.activity.referralprogram.ReferralProgramActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.feed.referral.ReferralFeedTileView;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.util2.DensityUtil;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.util.FeedUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseProductAdapter<T extends BaseActivity, S extends BaseFeedFragment> extends StaggeredGridView.Adapter {

    private T host;
    protected S fragment;
    /**
     * -1 means unset. Any other value is read by getHeaderHeight as a header height in dp.
     */
    private int fixedCount = -1;
    protected boolean editMode;
    /**
     * Holds grid positions, not products, so a selection means whatever item sits at each index.
     * It is cleared whenever edit mode switches.
     */
    protected HashSet<Integer> selectedPositions;
    private String feedType;
    /**
     * A null feedType is logged as FILTERED_FEED in product-detail tracking and as an empty string
     * in tile click parameters.
     */
    private String trackingSource;

    protected ImagePrefetcher imagePrefetcher;

    public BaseProductAdapter(T host, S fragment, String name, String trackingSource) {
        this.host = host;
        this.fragment = fragment;
        this.feedType = name;
        this.trackingSource = trackingSource;

        this.selectedPositions = new HashSet<>();
    }

    /**
     * fixedCount becomes the header height in dp; the other constructor leaves it at -1.
     */
    public BaseProductAdapter(T host, S fragment, int fixedCount, String name, String trackingSource) {
        this(host, fragment, name, trackingSource);
        this.fixedCount = fixedCount;
    }

    /**
     * For any existing item, a tap first tells the fragment and logs a product tap, even in edit
     * mode. After that, edit mode only toggles selection. Outside edit mode, the tile type chooses
     * the destination.
     */
    public void bindItemClicks(StaggeredGridView grid, final ProductDetailsFragment.Callback callback) {
        grid.setOnItemClickListener(new StaggeredGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Product product = getItem(position);
                if (product != null) {
                    fragment.onProductSelected(product, feedType);
                    FeedUtilsKt.trackProductTap("click", position, product);
                }

                if (editMode) {
                    // In edit mode only selectable BaseFeedCardView tiles toggle. Brand, referral
                    // and collection tiles and unselectable cards stop here, after the tap logging
                    // above.
                    if (!(v instanceof BaseFeedCardView)) {
                        return;
                    }
                    BaseFeedCardView card = (BaseFeedCardView) v;
                    if (!card.isSelectable()) {
                        return;
                    }

                    // The toggle removes a selected position and adds an unselected one. The card
                    // then mirrors the set's state, and the new count is pushed out.
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove(position);
                    } else {
                        selectedPositions.add(position);
                    }

                    card.setProductSelected(selectedPositions.contains(position));
                    updateSelectionCount();
                } else {
                    // These logs depend only on the fragment's mode, source or class, so they fire
                    // even when the tapped position has no product.
                    if (fragment.getDataMode() == FeedFilter.DataMode.WISHLIST) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_SELECT_WISHLIST_PRODUCT);
                    }

                    if (fragment.getAddToCartSource() == AddToCartSource.BRANDED ||
                        fragment.getAddToCartSource() == AddToCartSource.BRANDED_SEARCH) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_BRANDED_PRODUCT_SELECT_PRODUCT);
                    }

                    if (fragment instanceof EmptyCartFeedFragment) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_RECOMMENDED_PRODUCT);
                    }

                    // Navigation needs a product; a tap past the end of the list stops after the
                    // logging.
                    if (product != null) {
                        if (fragment.getDataMode() == FeedFilter.DataMode.BRANDED_WISH_STORY) {
                            Map<String, String> params = new HashMap<>();
                            params.put("pid", product.getProductId());
                            if (product.getAuthorizedBrand() != null) {
                                params.put("brand_name", product.getAuthorizedBrand().getName());
                            }
                            EventTracker.EventName.CLICK_WISH_STORY_BRAND_FEED_TILE.logWithMap(params);
                        }

                        // getItemViewType reads only the product's tile flags, so each branch test
                        // gives the same answer for the same position.
                        if (getItemViewType(position) == R.id.brand_tile) {
                            Map<String, String> params = new HashMap<>();

                            params.put("brand_name", product.getBrandName());
                            params.put("position", String.valueOf(position));
                            // A missing collection id and feed type are logged as empty strings.
                            // The product's logging fields are added last, so they win on any
                            // shared key.
                            params.put("collection_id", product.getCollectionId() != null ? product.getCollectionId() : "");
                            params.put("feed_type", feedType != null ? feedType : "");
                            params.putAll(product.getLoggingFields());
                            EventTracker.EventName.CLICK_BRAND_FEED_TILE.logWithMap(params);
                            getFragment()
                                    .getWishActivity()
                                    .startActivity(AuthorizedBrandProductsActivity.Companion
                                            .createIntent(fragment.getWishActivity(),
                                                    product.getBrandName(),
                                                    AuthorizedBrandProductsActivity.Source.TILE,
                                                    product.getCollectionId()));
                        } else if (getItemViewType(position) == R.id.referral_tile) {
                            EventTracker.EventName.CLICK_REFERRAL_FEED_TILE.log();
                            fragment.getWishActivity().startActivity(ReferralProgramActivity.createIntent(fragment.getWishActivity()));
                        } else if (getItemViewType(position) == R.id.collection_tile) {
                            Map<String, String> params = new HashMap<>();

                            // Collection taps depend on the product having a collection tile spec,
                            // since every parameter and the deep link come from it.
                            params.put("feed_tag", product.getCollectionTileSpec().getFeedTag());
                            params.put("template_type", product.getCollectionTileSpec().getTemplateType().toString());
                            params.put("deeplink", product.getCollectionTileSpec().getDeeplink());
                            params.put("position", String.valueOf(position));
                            params.put("feed_type", feedType != null ? feedType : "");
                            params.putAll(product.getLoggingFields());

                            EventTracker.EventName.CLICK_COLLECTION_FEED_TILE.logWithMap(params);

                            DeepLinkNavigator.navigate(fragment.getWishActivity(),
                                    new DeepLink(product.getCollectionTileSpec().getDeeplink()), true, null, false);
                        } else {
                            // product tap
                            getFragment().runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                                @Override
                                public void onReady(BaseActivity baseActivity) {
                                    BaseActivity.ActivityResultListener activityResultListener = new BaseActivity.ActivityResultListener() {
                                        @Override
                                        public void onActivityResult(BaseActivity baseActivity,
                                                                     int requestCode,
                                                                     int resultCode,
                                                                     Intent data) {
                                            if (resultCode == 1000) {
                                                if (callback != null) {
                                                    callback.onProductResult();
                                                }
                                            }
                                        }
                                    };
                                    Intent intent = new Intent(baseActivity, ProductDetailsActivity.class);
                                    AddToCartSource type;
                                    // Only branded, branded-search and store-upsell sources pass
                                    // through to product details, and any other fragment source
                                    // becomes DEFAULT. A free-gift product overrides all of them
                                    // with FREE_GIFT and logs its own tile click.
                                    if (fragment.getAddToCartSource() == AddToCartSource.BRANDED ||
                                        fragment.getAddToCartSource() == AddToCartSource.BRANDED_SEARCH ||
                                        fragment.getAddToCartSource() == AddToCartSource.STORE_UPSELL) {
                                        type = fragment.getAddToCartSource();
                                    } else {
                                        type = AddToCartSource.DEFAULT;
                                    }

                                    if (product.isFreeGift()) {
                                        type = AddToCartSource.FREE_GIFT;
                                        EventTracker.EventName.CLICK_FREE_GIFT_TILE.log();
                                    }
                                    intent.putExtra("ArgExtraSource", type);
                                    String lastFetchedUrl = null;
                                    // Tiles that record the image URL they last fetched pass it
                                    // along with the product extras; any other view passes null.
                                    if (v instanceof LastFetchedUrlSource) {
                                        lastFetchedUrl = ((LastFetchedUrlSource) v).getLastFetchedURL();
                                    }

                                    // The fragment adds its extras before the tracking data and
                                    // product extras are attached.
                                    fragment.prepareIntent(intent);
                                    final FeedTileLoggerData trackingData =
                                            new FeedTileLoggerData(
                                                    ProductEventTracker.FeedAction.CLICKED, product.getLoggingFields(),
                                                    position, product.getVideoStatus(), new FeedData(feedType == null ? ProductEventTracker.FeedType.FILTERED_FEED.toString() : feedType,
                                                    trackingSource));
                                    ProductDetailsActivity.putFeedTileLoggerData(intent, trackingData);
                                    ProductDetailsActivity.putProductExtras(intent, product, lastFetchedUrl);
                                    // The listener's registration returns the request code that
                                    // the result comes back under, tying the result to this
                                    // listener.
                                    baseActivity.startActivityForResult(intent, baseActivity.addActivityResultListener(activityResultListener));
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    protected T getHost() {
        return host;
    }

    @Override
    public final int getCount() {
        ArrayList<Product> items = getItems();
        // A null list counts as zero items.
        return items != null ? items.size() : 0;
    }

    public abstract ArrayList<Product> getItems();

    @Override
    public final Product getItem(int position) {
        ArrayList<Product> products = getItems();
        // Positions outside 0 to size-1, including negatives, give null.
        if (position >= 0 && position < products.size()) {
            return products.get(position);
        }
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        // The flags are checked as brand, then referral, then collection, so a product with
        // several flags takes the first match. A null or plain product is a product tile.
        Product product = getItem(position);
        if (product != null && product.isBrandTile()) {
            return R.id.brand_tile;
        } else if (product != null && product.isReferralTile()) {
            return R.id.referral_tile;
        } else if (product != null && product.isCollectionTile()) {
            return R.id.collection_tile;
        }
        return R.id.product_tile;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Product product = getItem(position);
        if (product == null) {
            // Fails immediately with the position in the message instead of binding a view to no
            // product.
            throw new NullPointerException("Product at position: " + position + " is null");
        }
        int type = getItemViewType(position);

        if (type == R.id.brand_tile) {
            return getBrandTileView(product, convertView);
        } else if (type == R.id.referral_tile) {
            return getReferralTileView(product, convertView);
        } else if (type == R.id.collection_tile) {
            return getCollectionTileView(product, convertView);
        } else {
            return getProductTileView(product, convertView, position);
        }
    }

    @Override
    public int getItemHeight(int position, int column) {
        // Every tile gets the card's expected height for its column, whatever its type.
        return BaseFeedCardView.getExpectedHeight(column);
    }

    @Override
    public int getHeaderHeight() {
        // Example: fixedCount 48 gives a header of dpToPx(48) pixels, while -1 keeps the grid's
        // default header height.
        return fixedCount != -1 ? (int) DensityUtil.dpToPx(fixedCount) : super.getHeaderHeight();
    }

    protected BaseFeedCardView getProductTileView(Product product, View convertView, int position) {
        BaseFeedCardView view;
        if (convertView != null) {
            view = (BaseFeedCardView) convertView;
        } else {
            view = new BaseFeedCardView(getHost());
            view.setShouldSuperscriptPrice(AppConfig.getInstance().shouldSuperscriptPrice());
            view.setImagePrefetcher(imagePrefetcher);
        }
        view.setProduct(product);
        view.setPosition(position);
        view.setEditModeEnabled(editMode);

        // Selection is reapplied on every bind so a recycled card never shows another position's
        // state.
        if (editMode) {
            view.setProductSelected(selectedPositions.contains(view.getPosition()));
        } else {
            view.setProductSelected(false);
        }

        return view;
    }

    private BrandFeedTileView getBrandTileView(Product product, View convertView) {
        BrandFeedTileView view;
        // A recycled view of another tile class is not reused, and a new brand tile is built
        // instead.
        if (convertView instanceof BrandFeedTileView) {
            view = (BrandFeedTileView) convertView;
        } else {
            view = new BrandFeedTileView(getHost());
        }
        view.setBrand(product.getAuthorizedBrand());
        return view;
    }

    private CollectionFeedTileView getCollectionTileView(Product product, View convertView) {
        CollectionFeedTileView view;
        if (convertView instanceof CollectionFeedTileView) {
            view = (CollectionFeedTileView) convertView;
        } else {
            view = new CollectionFeedTileView(getHost());
        }
        view.setCollectionTileSpec(product.getCollectionTileSpec());
        return view;
    }

    private ReferralFeedTileView getReferralTileView(Product product, View convertView) {
        ReferralFeedTileView view;
        if (convertView instanceof ReferralFeedTileView) {
            view = (ReferralFeedTileView) convertView;
        } else {
            view = new ReferralFeedTileView(getHost());
        }
        // The referral spec is bound only when the product is a referral tile that carries one.
        if (product.isReferralTile() && product.getReferralTileSpec() != null) {
            view.bindSpec(product.getReferralTileSpec());
        }
        return view;
    }

    public ArrayList<Product> getSelectedItems() {
        ArrayList<Product> selectedItems = new ArrayList<>();
        // The set has no defined order, so the returned items need not follow grid order.
        for (int i : selectedPositions) {
            selectedItems.add(getItem(i));
        }
        return selectedItems;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Switching mode in either direction clears the selection; setting the same mode keeps it.
        if (this.editMode != editMode) {
            selectedPositions.clear();
        }
        this.editMode = editMode;
    }

    protected S getFragment() {
        return fragment;
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    /**
     * Adds the position without updating any card or reporting the selection count.
     */
    public void selectPosition(int position) {
        this.selectedPositions.add(position);
    }

    public void updateSelectionCount() {
        // Notify the host and the wishlist fragment of the updated selection count
        int selected = selectedPositions.size();

        host.getActionBarManager()
                .setSelectedItemCount(selected);

        if (fragment instanceof WishlistFragment) {
            ((WishlistFragment) fragment).onSelectionCountChanged(selected);
        }
    }
}
