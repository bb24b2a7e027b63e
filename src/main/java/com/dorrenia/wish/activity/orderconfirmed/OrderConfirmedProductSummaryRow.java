/*
 * Builds one row of the order-confirmation product summary and keeps no state beyond its child
 * views. The constructor inflates the row layout into itself and fills the title, store name,
 * instructions, product image and QR image from its arguments. It then wires two taps. A tap on
 * the product image opens product details with click-logging data that carries the row position. A
 * tap on the instructions opens the given url in the web view screen, but only when a url is
 * passed.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.ui.image.NetworkImageView;

public class OrderConfirmedProductSummaryRow extends ConstraintLayout {

    protected OrderConfirmedProductSummaryRow(Context context, final String productId, String title,
                                              String instructions, final String url, String storeName,
                                              ImageSource productImageSource, ImageSource qrCodeImageSource, final int position) {
        super(context);

        // Passing this as the parent attaches the inflated children directly to this
        // ConstraintLayout, so the returned view is the row itself and the lookups below search
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .order_confirmed_product_summary_row, this);

        TextView titleTextView = view.findViewById(R.id.order_confirmed_product_summary_row_title);
        TextView instructionsTextView = view.findViewById(R.id.order_confirmed_product_summary_row_instructions);
        TextView storeNameTextView = view.findViewById(R.id.order_confirmed_product_summary_row_store_name);
        NetworkImageView productImage = view.findViewById(R.id.order_confirmed_product_summary_row_product_image);

        FrameLayout qrCodeContainer = view.findViewById(R.id.order_confirmed_product_summary_row_qr_image_container);
        NetworkImageView qrCodeImage = view.findViewById(R.id.order_confirmed_product_summary_row_qr_image);

        titleTextView.setText(title);

        ViewUtils.setTextOrHide(storeNameTextView, storeName);

        // A null instructions string hides the text, while any non-null string, including an empty
        // one, keeps it visible.
        instructionsTextView.setVisibility(instructions != null ? View.VISIBLE : View.GONE);
        instructionsTextView.setText(instructions);
        // With no url the instructions stay plain text. A url given with null instructions is
        // attached to a hidden view and cannot be tapped.
        if (url != null) {
            instructionsTextView.setOnClickListener(v -> openUrl(url));
        }

        productImage.setImage(productImageSource);
        // The lambda captures the constructor's productId and position, so each row reports the
        // values it was built with.
        productImage.setOnClickListener(v -> openProductDetails(productId, position));

        // The QR container is hidden when no QR source is given, but setImage is still called with
        // that null source.
        qrCodeContainer.setVisibility(qrCodeImageSource != null ? View.VISIBLE : View.GONE);
        qrCodeImage.setImage(qrCodeImageSource);
    }

    private void openProductDetails(String productId, int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), ProductDetailsActivity.class);
        // The logged tap is recorded as CLICKED, with the ORDER_CONFIRMATION_PRODUCT_SUMMARY_ROW
        // feed type, this row's position and NO_VIDEO; the second argument is passed as null.
        ProductDetailsActivity.putFeedTileLoggerData(intent,
                new FeedTileLoggerData(
                        ProductEventTracker.FeedAction.CLICKED,
                        null,
                        position,
                        Product.ProductVideoStatus.NO_VIDEO,
                        new FeedData(ProductEventTracker.FeedType.ORDER_CONFIRMATION_PRODUCT_SUMMARY_ROW.toString(),
                                productId)));
        // The details screen receives a Product built from the id alone, so any other product data
        // must come from that screen.
        ProductDetailsActivity.putProductExtras(intent, new Product(productId));
        getContext().startActivity(intent);
    }

    private void openUrl(String url) {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewActivity.class);
        // The url travels under the "ExtraUrl" extra key; the receiving screen must read the same
        // key.
        intent.putExtra("ExtraUrl", url);
        getContext().startActivity(intent);
    }
}
