/*
 * Shows a merchant's header: a circular avatar, the display name, the seller-since month and year,
 * an optional rating block and an optional contact-store button. The layout is inflated into the
 * view itself during construction, and setMerchantInfo then fills it from a Merchant. The pause
 * and resume pair releases and restores only the avatar image. contactStoreShown records whether
 * the button was revealed, so callers can query it.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed.BaseFeedFragment;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.Merchant;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.starrating.StarRatingBase;

import java.text.SimpleDateFormat;

public class MerchantProfileBannerView extends LinearLayout {

    private NetworkImageView bannerImage;
    private TextView nameText;
    private RedesignedPrimaryStarRatingView starRatingView;
    private TextView ratingCountText;
    private TextView ratingsText;
    private TextView approvedDateText;
    private TextView positiveFeedbackText;
    private TextView positiveFeedbackPercentText;
    private LinearLayout ratingSection;
    private TextView contactStoreButton;

    /**
     * Set to true by setMerchantInfo when the config enables the button. Nothing here resets it,
     * so it stays true across later calls.
     */
    private boolean contactStoreShown = false;

    public MerchantProfileBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two-argument constructor passes 0 here, meaning no default style attribute.
     */
    public MerchantProfileBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this LinearLayout, so the
        // lookups below search its children.
        View v = inflater.inflate(R.layout.merchant_profile_fragment_banner, this);
        bannerImage = v.findViewById(R.id.merchant_feed_banner_image);
        bannerImage.setCircleCrop(true);
        nameText = v.findViewById(R.id.merchant_profile_fragment_banner_name);
        ratingCountText = v.findViewById(R.id.merchant_profile_fragment_banner_rating_count);
        ratingsText = v.findViewById(R.id.user_ratings_text);
        starRatingView = v.findViewById(R.id.merchant_profile_fragment_star_ratings_view);
        approvedDateText = v.findViewById(R.id.merchant_profile_fragment_banner_approved_date);
        positiveFeedbackText = v.findViewById(R.id.positive_feedback_text);
        contactStoreButton = v.findViewById(R.id.merchant_profile_fragment_contact_store);
        positiveFeedbackPercentText = v.findViewById(R.id.merchant_profile_fragment_banner_positive_feedback_percent);
        ratingSection = v.findViewById(R.id.merchant_profile_fragment_banner_rating_section);
    }

    /**
     * The clicked view is not used. The merchant id and the click event name go to the shared web
     * view helper with a null third argument.
     */
    private void onContactStoreClicked(Merchant merchant, View v) {
        MerchantProfileKt.openMerchantWebView(
                merchant.getId(),
                getContext(),
                null,
                EventTracker.EventName.CLICK_MERCHANT_PAGE_CONTACT_STORE_BUTTON);
    }

    public void pauseBannerImage() {
        bannerImage.releaseImages();
    }

    public void resumeBannerImage() {
        bannerImage.restoreImages();
    }

    public void setMerchantInfo(final BaseFeedFragment fragment,
                                final Merchant merchant) {
        bannerImage.setImage(new ImageSource(merchant.getImageUrl()));
        nameText.setText(merchant.getDisplayName());
        // The pattern gives the full month name and the four-digit year in the device's default
        // locale, placed after the seller-since string.
        approvedDateText.setText(fragment.getStringResource(R.string.seller_since) + " " +
                new SimpleDateFormat("MMMM yyyy").format(merchant.getApprovedDate()));

        // A merchant with no ratings gets the whole rating section hidden instead of zeros.
        if (merchant.getRatingCount() > 0) {
            ratingSection.setVisibility(View.VISIBLE);
            starRatingView.setRating(
                    merchant.getRating(),
                    StarRatingBase.StarRatingSize.SMALL,
                    null
            );
            ratingCountText.setText(Integer.toString(merchant.getRatingCount()));
            // The plural form is picked by the count, while the number itself sits in the separate
            // count text.
            ratingsText.setText(getResources().getQuantityString(R.plurals.user_rating, merchant.getRatingCount()));
            positiveFeedbackText.setText(R.string.positive_feedback);
            // A percent of 92 is shown as "92%".
            positiveFeedbackPercentText.setText(Integer.toString(merchant.getPositiveFeedbackPercent()) + "%");
        } else {
            ratingSection.setVisibility(View.GONE);
        }

        // When the config is off, the button's visibility is left as the layout sets it. The
        // lambda holds this merchant, and a later call replaces the listener.
        if (AppConfig2.getInstance().shouldShowContactStore()) {
            contactStoreShown = true;
            contactStoreButton.setVisibility(View.VISIBLE);
            contactStoreButton.setText(MerchantProfileKt.getContactStoreText(getContext()));
            contactStoreButton.setOnClickListener(v -> this.onContactStoreClicked(merchant, v));
        }
    }

    public boolean isContactStoreShown() { return contactStoreShown; }
}
