/*
 * Shows a product's bundle as the product followed by products made from its bundled ids. The
 * strip is built by load, and bind rebuilds it only when it was already loaded. When the user
 * submits a selection, each chosen product's variant options are fetched through the fragment's
 * ProductDetailsPresenter, and the cart items that come back are collected. The bundle-added
 * dialog opens once there is one cart item per chosen product. setup must supply the fragment
 * first, or selections are dropped.
 */
package com.dorrenia.wish.activity.productdetails.frequentlybought;

import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.productdetails.ProductDetailsPresenter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.CartItem;

import java.util.ArrayList;

/**
 * The product's bundle on its related tab: the product with the products sold together with it
 * ({@link Product#getBundledProductIds()}). The selected ones are added to the cart one by one,
 * and the bundle-added dialog shows once all of them are in.
 */
public class BundledProductsView extends FrequentlyBoughtTogetherView
        implements FrequentlyBoughtTogetherView.SelectionListener {

    /** Told of the cart item an add-to-cart request produced. */
    public interface ItemListener {
        void onItemSelected(CartItem item);
    }

    /** The callback ProductDetailsPresenter.fetchVariantOptions answers. */
    public interface ContentCallback extends ItemListener {
    }

    private final BaseActivity activity;
    private ProductDetailsFragment fragment;
    private Product product;
    /**
     * True once load has built the strip; bind and logImpression check it so that neither acts on
     * a strip that was never built.
     */
    private boolean loaded;

    public BundledProductsView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setup(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void bind(Product product) {
        this.product = product;
        // A bind before the first load only stores the product, and the later load builds from it.
        if (loaded) {
            removeAllViews();
            loaded = false;
            load();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        // With no product yet nothing is built, and loaded stays false.
        if (product == null) {
            return;
        }
        ArrayList<Product> bundle = new ArrayList<>();
        bundle.add(product);
        for (String id : product.getBundledProductIds()) {
            // Bundled products are Products made from their id alone.
            bundle.add(new Product(id));
        }
        // This view is passed as the selection listener, so submitted products come back to
        // onProductsSelected.
        bindProducts(bundle, activity, this);
        loaded = true;
        startAutoScroll();
    }

    /**
     * The tab has logged IMPRESSION_BUNDLES for the bundle; the strip starts moving once seen.
     */
    public void logImpression() {
        // Before load there is no strip to scroll.
        if (loaded) {
            startAutoScroll();
        }
    }

    @Override
    public void onProductsSelected(final ArrayList<Product> products) {
        // With no fragment or an empty selection, nothing is fetched.
        if (fragment == null || products.isEmpty()) {
            return;
        }
        final ArrayList<CartItem> cartItems = new ArrayList<>();
        // The add-to-cart source is read once and shared by every fetch below.
        final String source = fragment.getAddToCartSource().toString();
        fragment.withMainFragment((BaseActivity baseActivity, ProductDetailsPresenter presenter) -> {
            for (final Product selected : products) {
                // Each fetch pairs the chosen product's default variation with the bundle's main
                // product id.
                presenter.fetchVariantOptions(selected.getProductId(), selected.getDefaultVariationId(), source,
                        product.getProductId(), item -> {
                            // Items are added in the order answers arrive; with three products
                            // chosen, the dialog opens on the third answer, and a fetch that never
                            // answers keeps it closed.
                            cartItems.add(item);
                            // The dialog shows once every selected product has its cart item.
                            if (cartItems.size() == products.size()) {
                                presenter.showBundleAddedDialog(products, cartItems);
                            }
                        });
            }
        });
    }
}
