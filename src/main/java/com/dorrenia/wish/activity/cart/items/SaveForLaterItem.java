/*
 * Renders one saved-for-later cart item with its image, name, variation text and prices. It can
 * also show a section header, a bottom spacer and a short-lived countdown, plus buttons to move
 * the item back to the cart or remove it. Construction inflates the layout and caches its views;
 * bindItem must then be called with each item and may be called again on the same view. Button and
 * image actions go through the CartFragment handler, which runs callbacks with the activity and
 * service fragment once they are ready. The countdown timer is kept in a field so a later bind can
 * stop the previous one.
 */
package com.dorrenia.wish.activity.cart.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.model.SavedCartItem;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.counter.CartCounter;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.timer.CountdownTimerView;

import java.util.Date;

public class SaveForLaterItem extends RelativeLayout implements ImageLifecycle {
    private CartFragment cartHandler;
    private View shadowTop;
    private TextView sectionTitle;
    private View shadowBottom;
    private NetworkImageView itemImage;
    private LinearLayout countdownContainer;
    private CountdownTimerView countdownTimer;
    private TextView titleView;
    private TextView sizeColorText;
    private TextView removeButton;
    private TextView addToCartButton;
    private TextView yourPriceView;
    private TextView listPriceView;
    private View spacerView;

    /**
     * Views are bound once here; item data arrives later through bindItem.
     */
    public SaveForLaterItem(Context context, CartFragment handler, CartItemActions actions) {
        super(context);

        this.cartHandler = handler;

        this.bindViews();
    }

    private void bindViews() {
        View layout = LayoutInflater.from(this.getContext()).inflate(R.layout.save_for_later_cart_item, this, true);

        this.shadowTop = layout.findViewById(R.id.shadow_top);

        this.sectionTitle = layout.findViewById(R.id.header_view_section_title);

        this.shadowBottom = layout.findViewById(R.id.shadow_bottom);

        this.itemImage = layout.findViewById(R.id.cart_fragment_cart_items_item_row_image);
        this.countdownContainer = layout.findViewById(R.id.cart_fragment_cart_items_item_row_countdown_container);
        this.titleView = layout.findViewById(R.id.cart_fragment_cart_items_item_row_title);
        this.sizeColorText = layout.findViewById(R.id.cart_fragment_cart_items_item_row_size_color_text);
        this.removeButton = layout.findViewById(R.id.remove_from_sfl);
        // The gap between the remove icon and its label comes from the application-wide resources.
        this.removeButton.setCompoundDrawablePadding(WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding));
        this.removeButton.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.remove_icon_default), null, null, null);

        this.addToCartButton = layout.findViewById(R.id.add_to_cart_button);
        this.yourPriceView = layout.findViewById(R.id.cart_fragment_cart_items_item_row_your_price);
        this.listPriceView = layout.findViewById(R.id.cart_fragment_cart_items_item_row_list_price);
        // The list price is always drawn with a strike-through line.
        this.listPriceView.setPaintFlags(this.listPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.spacerView = layout.findViewById(R.id.cart_fragment_cart_items_item_row_spacer);
    }

    public void bindItem(final SavedCartItem item, boolean showHeader, boolean hideBottomSpacer) {
        // The header title and its two shadows are toggled together; every bind sets them, so a
        // reused view never keeps a stale header.
        if (showHeader) {
            this.shadowTop.setVisibility(View.VISIBLE);
            this.sectionTitle.setVisibility(View.VISIBLE);
            this.shadowBottom.setVisibility(View.VISIBLE);

        } else {
            this.shadowTop.setVisibility(View.GONE);
            this.sectionTitle.setVisibility(View.GONE);
            this.shadowBottom.setVisibility(View.GONE);
        }

        this.itemImage.setImage(item.getImage());
        // Listeners are replaced on each bind, so they capture the current item rather than an
        // earlier one.
        this.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductDetails(item);
            }
        });

        this.itemImage.setClickable(true);
        this.titleView.setText(item.getName());
        this.sizeColorText.setText(item.getVariationText());
        this.addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The move runs only once the handler supplies its main activity and service
                // fragment.
                cartHandler.withMainFragment(new BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment>() {
                    @Override
                    public void onMainFragmentReady(CartActivity activity, CartServiceFragment fragment) {
                        fragment.moveSavedItemToCart(item, false);
                    }
                });
            }
        });

        this.removeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                cartHandler.withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment>() {
                    @Override
                    public void onMainFragmentReady(BaseActivity baseActivity, CartServiceFragment fragment) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_REMOVE_FROM_SAVE_FOR_LATER);
                        // A config flag chooses between asking for confirmation and removing at
                        // once; the click event is logged in both cases.
                        if (AppConfig2.getInstance().isSavedItemRemovalConfirmationEnabled()) {
                            fragment.confirmRemoveSavedItem(item);
                        } else {
                            fragment.removeSavedItem(item, true);
                        }
                    }
                });
            }
        });
        // The countdown is rebuilt on every bind, before prices are filled in.
        setupCountdown(item);

        AuctionPrice yourPrice = item.getPrice();
        AuctionPrice listPrice = item.getListPrice();
        boolean shouldDisplayCents = AppConfig2.getInstance().shouldDisplayCents();
        // A zero or negative price shows the free label instead of a formatted amount.
        if (yourPrice.getValue() <= 0.0d) {
            this.yourPriceView.setText(R.string.free);
        } else {
            this.yourPriceView.setText(yourPrice.toFormattedString(shouldDisplayCents, false));
        }
        // The list price shows only when it is positive, above your price, and allowed by config:
        // a list price of 20 against a price of 15 shows; 15 against 15 hides.
        if (listPrice.getValue() <= 0.0d) {
            this.listPriceView.setVisibility(GONE);
        } else if (listPrice.getValue() <= yourPrice.getValue()) {
            this.listPriceView.setVisibility(GONE);
        } else if (AppConfig.getInstance().shouldShowListPrice()) {
            this.listPriceView.setText(listPrice.toFormattedString(shouldDisplayCents, false));
            this.listPriceView.setVisibility(VISIBLE);
        } else {
            this.listPriceView.setVisibility(GONE);
        }
        // Both branches set the spacer, so a view bound again does not keep the previous item's
        // spacer state.
        if (hideBottomSpacer) {
            this.spacerView.setVisibility(GONE);
        } else {
            this.spacerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Starts the product page for a Product holding only the saved item's id, once the handler
     * reports the activity ready.
     */
    private void openProductDetails(final SavedCartItem cartItem) {
        cartHandler.runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                Intent intent = new Intent();
                intent.setClass(activity, ProductDetailsActivity.class);
                ProductDetailsActivity.putProductExtras(intent, new Product(cartItem.getProductId()));
                activity.startActivity(intent);
            }
        });
    }

    private void setupCountdown(final SavedCartItem item) {
        LinearLayout countdownLayout;
        // A timer from a previous bind is stopped before the container is cleared.
        if (this.countdownTimer != null) {
            countdownTimer.stopTimer();
        }
        countdownContainer.removeAllViews();
        countdownContainer.setVisibility(GONE);
        // Only items that expire within the next hour get a countdown
        if (!(item.getCountdown() == null || item.getCountdown().isExpired() || !item.getCountdown().getExpiry().before(new Date(System.currentTimeMillis() + 3600000)))) {
            countdownTimer = new CountdownTimerView(this.getContext());
            this.countdownTimer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            this.countdownTimer.setDigitPadding(0);
            this.countdownTimer.setVerticalPadding(0);
            this.countdownTimer.setSidePadding(0);
            this.countdownTimer.setCountdownWithMargin(item.getCountdown().getExpiry(), this.getResources().getDimensionPixelSize(R.dimen.full_screen_cart_timer_height), this.getResources().getColor(R.color.cool_gray1), this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.white));
            this.countdownTimer.startTimer();

            countdownLayout = this.countdownContainer;
            countdownLayout.addView(this.countdownTimer);
            countdownLayout = this.countdownContainer;
            countdownLayout.setVisibility(VISIBLE);

            countdownLayout = this.countdownContainer;
            // Tapping the countdown opens a cart counter built from the item; if create returns
            // null, nothing is logged or shown.
            countdownLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    final CartCounter counter = CartCounter.create(item);
                    if (counter != null) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_CART_COUNTER);
                        cartHandler.runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
                            @Override
                            public void onReady(CartActivity activity) {
                                activity.showCartCounter(counter);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Only the product image is released and restored; the countdown timer is not touched here.
     */
    @Override
    public void releaseImages() {
        if (itemImage != null) {
            itemImage.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (itemImage != null) {
            itemImage.restoreImages();
        }
    }
}
