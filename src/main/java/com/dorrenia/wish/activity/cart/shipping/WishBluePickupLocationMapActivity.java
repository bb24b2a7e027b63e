/*
 * Opens the pickup location map, pairing a WishBluePickupLocationMapFragment with a
 * WishBluePickupLocationPresenter, and carries its inputs in intent extras. Three static factories
 * build the launching intent for a general, cart-item or product entry; each marks it as not
 * post-purchase with selection enabled. The getters below read the same keys back with their own
 * defaults. Keys written by the factories and read by the getters must stay in step, since a
 * mismatched key silently yields the default.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.util2.IntentUtils;

public class WishBluePickupLocationMapActivity extends BaseActivity2 {
    /**
     * The plain entry sets no cart item, product ids or shipping option, so getCid, getVid and
     * getShippingOptionId return null. It always requests cash payment.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WishBluePickupLocationMapActivity.class);
        intent.putExtra("ExtraIsPostPurchase", false);
        intent.putExtra("ExtraEnableSelection", true);
        intent.putExtra("ExtraCashPayment", true);
        return intent;
    }

    /**
     * Cart entry point. The cart item is stored as a parcelable and read back through
     * IntentUtils. No cid or vid extras are set here, so getCid and getVid return null.
     */
    public static Intent createIntentForCartItem(Context context, CartItem cartItem, String shippingOptionId, boolean isFusion, boolean isFusionExpress, boolean isCashPayment) {
        Intent intent = new Intent();
        intent.setClass(context, WishBluePickupLocationMapActivity.class);
        intent.putExtra("ExtraCartItem", cartItem);
        intent.putExtra("ExtraShippingOptionId", shippingOptionId);
        intent.putExtra("ExtraIsPostPurchase", false);
        intent.putExtra("ExtraEnableSelection", true);
        intent.putExtra("ExtraFusion", isFusion);
        intent.putExtra("ExtraFusionExpress", isFusionExpress);
        intent.putExtra("ExtraCashPayment", isCashPayment);
        return intent;
    }

    /**
     * Product entry: identifies the item by cid and vid instead of a cart item; the other extras
     * match the cart-item factory.
     */
    public static Intent createIntentForProduct(Context context, String cid, String vid, String selectedShippingOptionId, boolean isFusion, boolean isFusionExpress, boolean isCashPayment) {
        Intent intent = new Intent();
        intent.setClass(context, WishBluePickupLocationMapActivity.class);
        intent.putExtra("ExtraCid", cid);
        intent.putExtra("ExtraVid", vid);
        intent.putExtra("ExtraShippingOptionId", selectedShippingOptionId);
        intent.putExtra("ExtraIsPostPurchase", false);
        intent.putExtra("ExtraEnableSelection", true);
        intent.putExtra("ExtraFusion", isFusion);
        intent.putExtra("ExtraFusionExpress", isFusionExpress);
        intent.putExtra("ExtraCashPayment", isCashPayment);

        return intent;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new WishBluePickupLocationMapFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new WishBluePickupLocationPresenter();
    }

    public CartItem getCartItem() {
        return (CartItem) IntentUtils.getParcelableExtra(getIntent(), "ExtraCartItem");
    }

    public String getCid() {
        return getIntent().getStringExtra("ExtraCid");
    }

    public String getVid() {
        return getIntent().getStringExtra("ExtraVid");
    }

    public String getShippingOptionId() {
        return getIntent().getStringExtra("ExtraShippingOptionId");
    }

    public boolean isSelectionEnabled() {
        // Defaults to false, but each factory here sets it to true, so it reads false only for an
        // intent built without them.
        return getIntent().getBooleanExtra("ExtraEnableSelection", false);
    }

    public boolean isFusion() {
        // A missing fusion flag reads as false; only the cart-item and product factories set these
        // flags.
        return getIntent().getBooleanExtra("ExtraFusion", false);
    }

    public boolean isFusionExpress() {
        return getIntent().getBooleanExtra("ExtraFusionExpress", false);
    }

    public boolean isCashPayment() {
        return getIntent().getBooleanExtra("ExtraCashPayment", false);
    }

    /**
     * The map shows the stores' pins unless it only shows a store after the purchase.
     */
    public boolean showsPickupPins() {
        // With the extra absent, the default false yields true, and all three factories store
        // false, so pins show for every intent they build.
        return !getIntent().getBooleanExtra("ExtraIsPostPurchase", false);
    }
}
