/*
 * Abstract base for one shipping row. The constructor inflates the layout id given by the
 * subclass, and setupLayout looks up the child views. bindRow fills the title, price, time,
 * description, icons and merchant-of-record line. After setFragment and setupShippingTimeText,
 * tapping the shipping time calls the fragment's runWithActivity, which dispatches add-to-cart
 * through CartActionHelper with an AddToCartHandler.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.model.MerchantRecordSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.bottomsheet.MerchantRecordDialog;
import com.dorrenia.wish.util.ViewUtils;

public abstract class ShippingRowView extends LinearLayout {
    protected TextView shippingTitleText;
    protected TextView priceText;
    protected TextView shippingTimeText;
    protected TextView descriptionText;
    protected ImageView expressIcon;
    protected ImageView blueIcon;
    protected LinearLayout merchantRecordLayout;
    protected TextView soldByText;
    protected TextView soldByMerchantText;
    /**
     * Null until setFragment is called; both showAddToCartFlow and addItemToCart dereference it.
     */
    private ProductDetailsFragment fragment;

    public ShippingRowView(Context context) {
        this(context, null);
    }

    public ShippingRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // getLayoutResourceId runs inside the base constructor, before subclass field initializers
        // and constructor bodies, so it cannot rely on subclass state.
        View _rootView = inflater.inflate(getLayoutResourceId(), this, true);
        setupLayout(_rootView);
    }

    protected abstract int getLayoutResourceId();

    private void onShippingTimeClick(Product product, View view) {
        showAddToCartFlow(product);
    }

    /**
     * Opens the merchant-of-record dialog for the spec and logs the click.
     */
    private void onMerchantClick(MerchantRecordSpec merchantRecordSpec, View view) {
        MerchantRecordDialog.Companion.create(getContext(), merchantRecordSpec);
        EventTracker.EventName.CLICK_MERCHANT_OF_RECORD.log();
    }

    /**
     * The handler gets the presenter, the product and the fragment's add-to-cart extras, and the
     * source is DEFAULT.
     */
    private void addItemToCart(Product product, BaseActivity activity, ProductDetailsPresenter presenter) {
        CartActionHelper.dispatchCallback(activity, product, AddToCartSource.DEFAULT, new AddToCartHandler(presenter,
                product, fragment.getAddToCartExtras()));
    }

    /**
     * A null spec hides the merchant line; otherwise the label and name are filled, the name
     * becomes tappable, and an impression is logged on each such bind.
     */
    private void setupMerchantRecord(final MerchantRecordSpec merchantRecordSpec) {
        if (merchantRecordSpec == null) {
            merchantRecordLayout.setVisibility(View.GONE);
            return;
        }

        soldByText.setText(merchantRecordSpec.getLabel());
        soldByMerchantText.setText(merchantRecordSpec.getName());
        soldByMerchantText.setOnClickListener(view -> onMerchantClick(merchantRecordSpec, view));
        merchantRecordLayout.setVisibility(View.VISIBLE);

        EventTracker.EventName.IMPRESSION_MERCHANT_OF_RECORD.log();
    }

    /**
     * Only the visibility changes; the price text is left as it was.
     */
    public void hidePrice() {
        priceText.setVisibility(GONE);
    }

    /**
     * The time text turns wish_blue and becomes tappable; a tap needs setFragment called first.
     */
    public void setupShippingTimeText(Product product) {
        shippingTimeText.setTextColor(getResources().getColor(R.color.wish_blue));
        shippingTimeText.setOnClickListener(v -> onShippingTimeClick(product, v));
    }

    /**
     * Each text view is passed to ViewUtils.setTextOrHide, and both icons are shown or hidden by
     * their flags alone.
     */
    public void bindRow(String title, String price, String shippingTime, String descriptionString, final
    MerchantRecordSpec merchantRecordSpec, boolean showExpressIcon, boolean showBlueIcon) {
        // Title
        ViewUtils.setTextOrHide(shippingTitleText, title);

        // Price
        ViewUtils.setTextOrHide(priceText, price);

        // Shipping Time Text.
        ViewUtils.setTextOrHide(shippingTimeText, shippingTime);

        // Description text
        ViewUtils.setTextOrHide(descriptionText, descriptionString);

        // Express icon
        expressIcon.setVisibility(showExpressIcon ? VISIBLE : GONE);

        // Blue shipping icon
        blueIcon.setVisibility(showBlueIcon ? VISIBLE : GONE);

        // Merchant of record row
        setupMerchantRecord(merchantRecordSpec);
    }

    public void setFragment(ProductDetailsFragment productDetailsFragment) {
        fragment = productDetailsFragment;
    }

    private void showAddToCartFlow(Product product) {
        // runWithActivity supplies the activity and presenter that addItemToCart needs.
        fragment.runWithActivity((activity, presenter) -> addItemToCart(product, activity, presenter));
    }

    /**
     * With a null root nothing is looked up and every view field stays null.
     */
    protected void setupLayout(View _rootView) {
        if (_rootView == null) {
            return;
        }

        // The row fills its parent's width, wraps its content's height and stacks its children
        // vertically.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        // Shipping title Text
        shippingTitleText = _rootView.findViewById(R.id.product_details_shipping_row_title);

        // Price Text.
        priceText = _rootView.findViewById(R.id.product_details_shipping_row_price_text);

        // Shipping time text.
        shippingTimeText = _rootView.findViewById(R.id.product_details_shipping_row_shipping_time_text);

        // Description text
        descriptionText = _rootView.findViewById(R.id.product_details_shipping_row_description_text);

        // Express icon
        expressIcon = _rootView.findViewById(R.id.product_details_shipping_row_express_icon);

        // Blue icon
        blueIcon = _rootView.findViewById(R.id.product_details_shipping_row_blue_icon);

        // Merchant of record
        merchantRecordLayout = _rootView.findViewById(R.id.product_details_shipping_row_merchant_record);
        soldByText = _rootView.findViewById(R.id.product_details_shipping_row_sold_by);
        soldByMerchantText = _rootView.findViewById(R.id.product_details_shipping_row_sold_by_merchant);
    }
}
