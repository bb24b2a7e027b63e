/*
 * Builds one horizontal cart warning row: a message whose optional title prefix is bold, plus an
 * optional network image that can be tinted. Both constructors funnel into setupWarning, which
 * inflates the row layout into this view and keeps the image and message views in fields. The
 * image field is what the image lifecycle callbacks later release or restore.
 */
package com.dorrenia.wish.activity.cart.items;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.CartWarning;
import com.dorrenia.wish.util2.ColorUtils;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.text.TextStyleSpan;

public class CartWarningRow extends LinearLayout implements ImageLifecycle {
    private NetworkImageView warningImage;
    private TextView warningMessage;

    public CartWarningRow(Context context, CartWarning warning) {
        super(context);
        // A row built from a CartWarning never gets the bold-message style.
        setupWarning(warning.getTitle(), warning.getMessage(), warning.getImageUrl(), warning.getTextColor(), warning.shouldTintImage(), false);
    }

    /**
     * Null Boolean flags count as false, so callers can pass absent values.
     */
    public CartWarningRow(Context context, String title, String body, String imageUrl, String textColor, Boolean tintImage, Boolean boldMessage) {
        super(context);
        boolean bold = true;
        boolean tint = tintImage != null && tintImage.booleanValue();
        // bold starts true and is cleared when the flag is null or false, so only an explicit true
        // keeps it.
        if (boldMessage == null || !boldMessage.booleanValue()) {
            bold = false;
        }
        setupWarning(title, body, imageUrl, textColor, tint, bold);
    }

    private void setupWarning(String title, String body, String imageUrl, String textColor, boolean showTintedImage, boolean shouldBoldMessage) {
        CharSequence message;
        View container = LayoutInflater.from(this.getContext()).inflate(R.layout.cart_fragment_cart_items_row_warning, this);
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        SpannableString titleSpan = null;
        // A non-empty title becomes a bold prefix: title "Note" with body "Out of stock" reads
        // "Note: Out of stock" with "Note: " bold. With an empty body the colon and space are
        // dropped.
        if (!TextUtils.isEmpty(title)) {
            String suffix = ": ";
            if (TextUtils.isEmpty(body)) {
                suffix = "";
            }
            titleSpan = new SpannableString(title + suffix);
            titleSpan.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    titleSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The bold-message flag only takes effect when there is no title; a title always takes
        // precedence.
        if (titleSpan != null) {
            message = TextUtils.concat(titleSpan, body);
        } else if (shouldBoldMessage) {
            SpannableString bodySpan = new SpannableString(body);
            bodySpan.setSpan(
                    new TextStyleSpan(Typeface.BOLD),
                    0,
                    bodySpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // subSequence over the full length yields a CharSequence that still carries the bold
            // span.
            message = bodySpan.subSequence(0, bodySpan.length());
        } else {
            message = body;
        }

        this.warningMessage = container.findViewById(R.id.cart_fragment_cart_items_row_warning_message);
        this.warningMessage.setText(message);

        this.warningImage = container.findViewById(R.id.cart_fragment_cart_items_row_warning_image);
        // The literal text "null" is handled like a missing URL and hides the image.
        if (TextUtils.isEmpty(imageUrl) || imageUrl.equals("null")) {
            this.warningImage.setVisibility(GONE);
        } else {
            this.warningImage.setVisibility(VISIBLE);
            this.warningImage.setImageUrl(imageUrl);
        }

        if (!TextUtils.isEmpty(textColor)) {
            // The color is only changed when a value is given; main_primary is passed as the
            // fallback for the parse.
            warningMessage.setTextColor(ColorUtils.parseColorOrDefault(textColor, getContext().getResources().getColor(R.color.main_primary)));
        }
        // The filter is set or cleared explicitly in both branches, so the image tint always
        // follows the flag.
        if (showTintedImage) {
            warningImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.main_primary), PorterDuff.Mode.SRC_IN);
        } else {
            warningImage.setColorFilter(null);
        }
        this.setOrientation(HORIZONTAL);
    }

    /**
     * Image lifecycle calls go to the single warning image; the null check skips them when that
     * view is absent.
     */
    @Override
    public void releaseImages() {
        if (this.warningImage != null) {
            this.warningImage.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (this.warningImage != null) {
            this.warningImage.restoreImages();
        }
    }
}
