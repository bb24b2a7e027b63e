/*
 * Banner tile for a merchant feed that shows the merchant's image, name, product count and a
 * five-star rating row. Views are inflated and looked up once in the constructor. setMerchant then
 * fills them from a MerchantInfo, hiding the product count or the whole rating block when its
 * count is zero or less. Taps on the rating area and on its view-ratings link both go to
 * onRatingClicked.
 */
package com.dorrenia.wish.activity.feed.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.feed.BaseFeedFragment;
import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.MerchantInfo;
import com.dorrenia.wish.ui.image.NetworkImageView;

public class MerchantBannerView extends BaseFeedTileView {
    /**
     * Last MerchantInfo passed to setMerchant; null until then.
     */
    private MerchantInfo merchant;
    private NetworkImageView bannerImage;
    private TextView nameView;
    private TextView productCountView;
    private View viewRatings;
    private View ratingContainer;
    private TextView ratingCountView;
    private ImageView ratingStarOne;
    private ImageView ratingStarTwo;
    private ImageView ratingStarThree;
    private ImageView ratingStarFour;
    private ImageView ratingStarFive;

    public MerchantBannerView(Context context, BaseFeedFragment fragment) {
        super(context);

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to the tile, so every findViewById below
        // searches that layout.
        View v = inflater.inflate(R.layout.merchant_feed_banner, this);

        bannerImage = v.findViewById(R.id.merchant_feed_banner_image);

        nameView = v.findViewById(R.id.merchant_feed_banner_name);
        productCountView = v.findViewById(R.id.merchant_feed_banner_product_count);
        viewRatings = v.findViewById(R.id.merchant_feed_banner_view_ratings);
        ratingCountView = v.findViewById(R.id.merchant_feed_banner_rating_count);

        ratingStarOne = v.findViewById(R.id.merchant_feed_banner_rating_image_one);
        ratingStarTwo = v.findViewById(R.id.merchant_feed_banner_rating_image_two);
        ratingStarThree = v.findViewById(R.id.merchant_feed_banner_rating_image_three);
        ratingStarFour = v.findViewById(R.id.merchant_feed_banner_rating_image_four);
        ratingStarFive = v.findViewById(R.id.merchant_feed_banner_rating_image_five);

        ratingContainer = v.findViewById(R.id.merchant_feed_banner_rating_view);
        // The rating row and its link share one handler, so a tap anywhere in the rating area
        // behaves the same.
        ratingContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRatingClicked();
            }
        });

        viewRatings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRatingClicked();
            }
        });

    }

    public void onRatingClicked() {
        if (merchant == null) {
        }
    }

    /**
     * merchantInfo is dereferenced at once, so it must not be null.
     */
    public void setMerchant(MerchantInfo merchantInfo) {
        this.merchant = merchantInfo;

        this.bannerImage.setImage(new ImageSource(merchantInfo.getImageUrl()));

        this.nameView.setText(merchantInfo.getName());

        if (this.merchant.getProductCount() > 0) {
            this.productCountView.setVisibility(View.VISIBLE);
            // The count is passed twice: first to choose the plural form, then as the format
            // argument shown in the text.
            this.productCountView.setText(WishApplication.getInstance().getResources().getQuantityString(R.plurals.selling_product, this.merchant.getProductCount(), this.merchant.getProductCount()));
        } else {
            this.productCountView.setVisibility(View.GONE);
        }

        if (this.merchant.getRatingCount() > 0) {
            this.ratingContainer.setVisibility(View.VISIBLE);
            // One drawable per star position, filled in the loop and applied to the five star
            // views in order.
            int[] starRes = new int[5];
            double ratingDecimal;
            // Full, half or empty star depending on how far the rating falls short of each position
            for (int i = 0; i < 5; i++) {
                if (this.merchant.getRating() >= i + 1) {
                    starRes[i] = R.drawable.yellow_star;
                } else {
                    // How far the rating falls below this position. For a rating of 3.6, positions
                    // 1 to 3 are full; position 4 is 0.4 short and gets a half star; position 5 is
                    // 1.4 short and is gray. At 3.8, position 4 is 0.2 short and counts as full.
                    ratingDecimal = (i + 1) - this.merchant.getRating();
                    // Both bounds are inclusive: a shortfall of exactly 0.25 is full and exactly
                    // 0.75 is half, so a rating of 3.25 shows a half fourth star.
                    if (ratingDecimal <= 0.25) {
                        starRes[i] = R.drawable.yellow_star;
                    } else if (ratingDecimal <= 0.75) {
                        starRes[i] = R.drawable.half_star;
                    } else {
                        starRes[i] = R.drawable.gray_star;
                    }
                }
            }

            this.ratingStarOne.setImageResource(starRes[0]);
            this.ratingStarTwo.setImageResource(starRes[1]);
            this.ratingStarThree.setImageResource(starRes[2]);
            this.ratingStarFour.setImageResource(starRes[3]);
            this.ratingStarFive.setImageResource(starRes[4]);

            this.ratingCountView.setText(WishApplication.getInstance().getResources().getQuantityString(R.plurals.rating, this.merchant.getRatingCount(), this.merchant.getRatingCount()));
        } else {
            // With no ratings, both the rating row and the view-ratings link are hidden.
            this.ratingContainer.setVisibility(View.GONE);
            this.viewRatings.setVisibility(View.GONE);
        }
    }

    /**
     * No-op; the banner's content changes only through setMerchant.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void load() {

    }

    public void setFragment(BaseFeedFragment fragment) {
    }
}
