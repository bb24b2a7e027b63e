/*
 * Displays a promotional discount stripe for a product detail text. setup hides the whole view
 * when there is no text. Otherwise it sets the text and its weight, whether the promo tag image
 * shows, and whether the content is start- or center-aligned. The layout is inflated into this
 * frame in the constructor, so setup can run right after construction.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.ProductDetailText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class DiscountStripeView extends FrameLayout {

    private LinearLayout stripeWrapper;
    private ThemedTextView stripeText;
    private ImageView stripeImage;

    public DiscountStripeView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_details_discount_stripe_view, this);
        stripeWrapper = view.findViewById(R.id.product_details_discount_stripe_wrapper);
        stripeText = view.findViewById(R.id.product_details_discount_stripe_text);
        stripeImage = view.findViewById(R.id.product_details_discount_stripe_image);
    }

    public void setup(ProductDetailText text) {
        // Null, a null details string and an empty string are all handled the same way: the stripe
        // is hidden rather than shown blank.
        if (text == null || text.getDetailsText() == null || text.getDetailsText().isEmpty()) {
            setVisibility(GONE);
        } else {
            stripeText.setText(text.getDetailsText());

            if (text.isBold()) {
                stripeText.makeBold();
            } else {
                stripeText.makeNormal();
            }

            stripeImage.setVisibility(text.isHidePromoTag() ? GONE : VISIBLE);
            stripeWrapper.setGravity(text.isLeftAlign() ? Gravity.START : Gravity.CENTER);
        }
    }
}
