/*
 * Renders the row of product-detail action buttons: price watch in the top-right frame, share in
 * the bottom-left frame, messenger share in the top-left frame and wishlist in the bottom-right
 * frame. bind() must run first because it stores the fragment and product, sets visibility, wires
 * the click listeners and starts the one-time tooltips. Button actions are routed through
 * productDetails.withMainFragment to the ProductDetailsPresenter, while dialogs and anchored
 * tooltips wait for the activity through runWhenReady. The priceWatchOn flag is shared state: bind
 * seeds it from the product, the fragment's price-watch callback updates it, and both the click
 * handling and the icon read it.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.productdetails.ProductDetailsPresenter;
import com.dorrenia.wish.activity.profile.wishlist.SelectWishlistDialogFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment.MainFragmentCallback;
import com.dorrenia.wish.auth.BaseWishFragment.WishCallback;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.databinding.ProductDetailsOverviewButtonsBinding;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.AuctionTooltip;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.DensityUtil;
import com.dorrenia.wish.util2.PreferenceStore;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the fragment's PriceWatchListener so the fragment can push price-watch state changes
 * back into this row, but only after bind has registered it.
 */
public class OverviewButtonsView extends LinearLayout implements ProductDetailsFragment.PriceWatchListener {
    private ProductDetailsOverviewButtonsBinding binding;

    private Product product;
    /**
     * Decides whether a price-watch tap removes or adds the product. It is updated by
     * onPriceWatchStateChanged only while the fragment has a loaded product.
     */
    private boolean priceWatchOn;
    /**
     * Stays null until bind runs with a non-auction source. Every action method dereferences it.
     */
    private ProductDetailsFragment productDetails;

    /**
     * Used for XML inflation and delegates with a default style attribute of 0.
     */
    public OverviewButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout to this view, so the binding's frames become
        // children of this LinearLayout.
        this.binding = ProductDetailsOverviewButtonsBinding.inflate(inflater, this, true);
    }

    /**
     * Counts showings with two preference flags: the first call sets SeenPriceWatchTooltipOnce and
     * any later call sets SeenPriceWatchTooltipTwice. bind stops offering the tooltip once the
     * Twice flag is set, so on the third bind it no longer appears. onPriceWatchClicked also reads
     * that flag to decide whether to show the info popup.
     */
    private void showPriceWatchTooltip(final String text) {
        if (this.binding.topRightFrame == null) return;

        // The flags are written immediately, before the activity callback that actually shows the
        // tooltip has necessarily run.
        boolean seenOnce = PreferenceStore.getBoolean("SeenPriceWatchTooltipOnce");
        if (seenOnce) {
            PreferenceStore.setBoolean("SeenPriceWatchTooltipTwice", true);
        } else {
            PreferenceStore.setBoolean("SeenPriceWatchTooltipOnce", true);
        }

        this.productDetails.runWhenReady(new WishCallback<ProductDetailsActivity>() {
            @Override
            public void onReady(@NonNull ProductDetailsActivity activity) {
                final AuctionTooltip tooltip = AuctionTooltip.newInstance(text, 2);
                tooltip.setTooltipBackground(AuctionTooltip.createBackground(getContext()));
                tooltip.setTooltipListener(new AuctionTooltip.TooltipListener() {
                    @Override
                    public void onTooltipDismissed() {
                    }

                    @Override
                    public void onTooltipAction() {
                        // The tooltip action simulates a tap on the price-watch frame, so it goes
                        // through onPriceWatchClicked and follows the same remove, popup or add
                        // decision.
                        binding.topRightFrame.performClick();
                        EventTracker.logEvent(EventName.CLICK_PRICE_WATCH_TOOLTIP);
                    }
                });

                tooltip.showAnchored(activity, binding.topRightFrame);
            }
        });

        // The impression is logged right after the show is scheduled, whether or not the ready
        // callback has fired yet.
        EventTracker.logEvent(EventName.IMPRESSION_PRICE_WATCH_TOOLTIP);
    }

    /**
     * Shown only when the config enables the share tooltip, the config does not suppress it, and
     * the product allows it. It reveals centerImage and temporarily replaces the share listener
     * that setupListeners installed, which is why bind calls it last.
     */
    private void showShareTooltip() {
        if (AppConfig2.getInstance().isShareTooltipEnabled() && !AppConfig2.getInstance().isShareTooltipSuppressed() && this.product.canShowShareTooltip()) {
            binding.centerImage.setVisibility(VISIBLE);
            binding.bottomLeftFrame.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    binding.centerImage.setVisibility(GONE);
                    shareProduct("click_share_tooltip");
                    // Restores the plain share listener. Later taps then pass a null source and
                    // log CLICK_SHARE_PRODUCT_BUTTON instead of the tooltip event.
                    binding.bottomLeftFrame.setOnClickListener(clickedView -> onShareClick(clickedView));
                    EventName.CLICK_SHARE_PROMPT_TOOLTIP.log();
                }
            });
            EventTracker.EventName.IMPRESSION_SHARE_PROMPT_TOOLTIP.log();
        }
    }

    /**
     * Unlike the price-watch tooltip, its hide flag is set only when the user taps the tooltip
     * action. While the product carries tooltip text, it reappears on every bind until that tap
     * happens.
     */
    private void showWishlistTooltip(final String text) {
        if (this.binding.bottomRightFrame == null) return;

        this.productDetails.runWhenReady(new WishCallback<ProductDetailsActivity>() {
            @Override
            public void onReady(@NonNull ProductDetailsActivity activity) {
                final AuctionTooltip tooltip = AuctionTooltip.newInstance(text, 2);
                tooltip.setTooltipBackground(AuctionTooltip.createBackground(getContext()));
                tooltip.setTooltipListener(new AuctionTooltip.TooltipListener() {
                    @Override
                    public void onTooltipDismissed() {
                    }

                    @Override
                    public void onTooltipAction() {
                        binding.bottomRightFrame.performClick();
                        PreferenceStore.setBoolean("HideDetailsWishlistTooltip", true);
                        EventTracker.logEvent(EventName.CLICK_NEW_USER_GIFT_PACK_WISHLIST_TOOLTIP);
                    }
                });

                tooltip.showAnchored(activity, binding.bottomRightFrame);
            }
        });

        EventTracker.logEvent(EventName.IMPRESSION_NEW_USER_GIFT_PACK_WISHLIST_TOOLTIP);
    }

    /**
     * Yields 5 with the extended-limit config and 3 otherwise. The value is inserted into the info
     * popup's instruction text.
     */
    private int getPriceWatchLimit() {
        return AppConfig2.getInstance().hasExtendedPriceWatchLimit() ? 5 : 3;
    }

    /**
     * Toggles the price watch through the presenter, but does nothing if the product has no price.
     */
    private void addToPriceWatch() {
        productDetails.withMainFragment(new MainFragmentCallback<BaseActivity, ProductDetailsPresenter>() {
            @Override
            public void onMainFragmentReady(@NonNull BaseActivity activity, @NonNull ProductDetailsPresenter fragment) {
                if (product.getPrice() != null) {
                    fragment.togglePriceWatch(product.getProductId());
                }
            }
        });
    }

    /**
     * Opens the wishlist selection dialog. The product id list is built once, outside the
     * listener, and is reused when a wishlist is chosen.
     */
    private void addToWishlist() {
        this.productDetails.withMainFragment(new MainFragmentCallback<BaseActivity, ProductDetailsPresenter>() {
            @Override
            public void onMainFragmentReady(@NonNull BaseActivity activity, @NonNull final ProductDetailsPresenter fragment) {
                final SelectWishlistDialogFragment dialog = new SelectWishlistDialogFragment();
                final ArrayList<String> productIds = new ArrayList<>();
                productIds.add(product.getProductId());
                activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(@NonNull BaseDialogFragment dialogFragment, int resultCode, Bundle data) {
                        // Result code 2000 switches to the create-wishlist flow instead of adding.
                        // Any other result adds the product only when a Bundle arrives that holds
                        // a non-null ResultWishlist parcelable.
                        if (resultCode == 2000) {
                            openWishlistPicker();
                        } else if (data != null) {
                            // The branded-product event fires as soon as a result Bundle exists,
                            // even if it later holds no wishlist.
                            if (product.getBrand() != null) {
                                EventTracker.logEvent(EventTracker.EventName.CLICK_BRANDED_PRODUCT_WISH);
                            }

                            Wishlist resultWishlist = data.getParcelable("ResultWishlist");
                            if (resultWishlist != null) {
                                fragment.addToWishlist(productIds, resultWishlist.getWishlistId(), product);
                            }
                        }
                    }

                    @Override
                    public void onDismissed(@NonNull BaseDialogFragment dialogFragment) {
                    }
                });
            }
        });
    }

    /**
     * A null source marks a plain button tap and is the only case that logs
     * CLICK_SHARE_PRODUCT_BUTTON. The tooltip paths pass "click_share_tooltip" and log their own
     * event. With no product, the method returns without sharing or logging.
     */
    private void shareProduct(final String source) {
        if (this.product == null) {
            return;
        }

        this.productDetails.withMainFragment(new MainFragmentCallback<BaseActivity, ProductDetailsPresenter>() {
            @Override
            public void onMainFragmentReady(@NonNull BaseActivity activity, @NonNull ProductDetailsPresenter fragment) {
                fragment.showShareProductPrompt(product, source);
            }
        });

        if (source == null) {
            EventTracker.EventName.CLICK_SHARE_PRODUCT_BUTTON.log();
        }
    }

    /**
     * Opens the presenter's create-wishlist dialog for the current product.
     */
    private void openWishlistPicker() {
        this.productDetails.withMainFragment(new MainFragmentCallback<BaseActivity, ProductDetailsPresenter>() {
            @Override
            public void onMainFragmentReady(@NonNull BaseActivity activity, @NonNull ProductDetailsPresenter fragment) {
                ArrayList<String> productIds = new ArrayList<>();
                productIds.add(product.getProductId());
                fragment.showCreateWishlistDialog(productIds, product);
            }
        });
    }

    /**
     * Acts only while the tooltip is shown. Once it hides the tooltip, isShown turns false, so a
     * second call, such as the delayed one, does nothing. It puts the plain share listener back
     * and, when removeShadow is set, restores the frame background that positionTooltips captured.
     */
    private void dismissTooltips(ThemedTextView toolTip, ImageView tooltipArrow, boolean removeShadow, Drawable buttonFrameBackground) {
        if (toolTip.isShown()) {
            // Dismiss tooltip.
            if (this.binding.bottomLeftFrame == null) return;

            toolTip.setOnClickListener(null);
            tooltipArrow.setOnClickListener(null);
            this.binding.bottomLeftFrame.setOnClickListener(view -> onShareClick(view));
            if (removeShadow) {
                this.binding.bottomLeftFrame.setBackground(buttonFrameBackground);
            }
            toolTip.setVisibility(View.GONE);
            tooltipArrow.setVisibility(View.GONE);
        }
    }

    private void onShareClick(View view) {
        shareProduct(null);
    }

    /**
     * Dismisses first so the share frame's normal listener and background are back in place before
     * the share prompt opens.
     */
    private void onShareTooltipClick(ThemedTextView toolTip, ImageView tooltipArrow, boolean removeShadow, Drawable buttonFrameBackground, View view) {
        dismissTooltips(toolTip, tooltipArrow, removeShadow, buttonFrameBackground);
        shareProduct("click_share_tooltip");
        EventName.CLICK_SHARE_PROMPT_TOOLTIP.log();
    }

    /**
     * Run by the Handler that positionTooltips schedules.
     */
    private void dismissTooltipsDelayed(ThemedTextView toolTip, ImageView tooltipArrow, boolean removeShadow, Drawable buttonFrameBackground) {
        dismissTooltips(toolTip, tooltipArrow, removeShadow, buttonFrameBackground);
    }

    /**
     * Installs the four button listeners. The messenger button calls the fragment passed in, not
     * the stored field.
     */
    private void setupListeners(final ProductDetailsFragment fragment) {
        binding.topRightFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPriceWatchClicked();
            }
        });

        binding.bottomLeftFrame.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                shareProduct(null);
            }
        });
        binding.topLeftFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareOnMessenger();
            }
        });
        binding.bottomRightFrame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (product == null) {
                    return;
                }

                // Logs the wishlist state as it was before the selection dialog opens, together
                // with the product id.
                boolean isWishing = product.isInWishlist();
                HashMap<String, String> extraInfo = new HashMap<>();
                extraInfo.put("product_is_wishing", String.valueOf(isWishing));
                EventTracker.logEventWithInfoAndExtras(EventName.CLICK_MOBILE_DETAILS_WISHLIST_BUTTON, product.getProductId(), extraInfo);
                addToWishlist();
            }
        });
    }

    /**
     * Asks the presenter to remove the current product from the price watch.
     */
    private void removePriceWatch() {
        this.productDetails.withMainFragment(new MainFragmentCallback<BaseActivity, ProductDetailsPresenter>() {
            @Override
            public void onMainFragmentReady(@NonNull BaseActivity activity, @NonNull ProductDetailsPresenter fragment) {
                fragment.removePriceWatch(product.getProductId());
            }
        });
    }

    /**
     * Sets HideMessengerShareTooltip inside the ready callback, just before showing. It therefore
     * appears only the first time the activity actually runs the callback.
     */
    private void showMessengerShareTooltip() {
        if (this.binding.topLeftFrame == null) return;

        this.productDetails.runWhenReady(new WishCallback<ProductDetailsActivity>() {
            @Override
            public void onReady(@NonNull ProductDetailsActivity activity) {
                PreferenceStore.setBoolean("HideMessengerShareTooltip", true);
                final AuctionTooltip tooltip = AuctionTooltip.newInstance(activity.getString(R.string.share_on_messenger), 1);
                tooltip.setTooltipBackground(AuctionTooltip.createBackground(getContext()));
                tooltip.setTooltipListener(new AuctionTooltip.TooltipListener() {
                    @Override
                    public void onTooltipDismissed() {
                    }

                    @Override
                    public void onTooltipAction() {
                        binding.topLeftFrame.performClick();
                    }
                });

                tooltip.showAnchored(activity, binding.topLeftFrame);
            }
        });
    }

    /**
     * Places externally owned tooltip and arrow views under the share frame, and only when that
     * frame is showing. Example: with the frame centred at x=100, an arrow 20 wide, a tooltip 300
     * wide, arrowOffset 0 and 10dp padding of 30px, the arrow goes to 90. The centred tooltip
     * would start at -50, and since 100-150-30 < 0 it is left-aligned to 100-10=90, matching the
     * arrow's left edge.
     */
    public void positionTooltips(final ThemedTextView toolTip, final ImageView tooltipArrow, int durationMs, boolean showCustom, int arrowOffset) {
        if (this.binding.bottomLeftFrame != null && this.binding.bottomLeftFrame.isShown()) {
            EventTracker.EventName.IMPRESSION_SHARE_PROMPT_TOOLTIP.log();
            Rect rect = new Rect();
            this.binding.bottomLeftFrame.getGlobalVisibleRect(rect);
            // Measuring with an unspecified spec gives each view its natural size, which the
            // position maths needs before layout has run.
            toolTip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            tooltipArrow.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // Centres the arrow on the share frame, then shifts it left by arrowOffset.
            float xPos = (rect.centerX() - ((1.0f * ((float) tooltipArrow.getMeasuredWidth())) / 2.0f)) - ((float) arrowOffset);
            tooltipArrow.setX(xPos);
            xPos = rect.centerX() - ((1.0f * ((float) toolTip.getMeasuredWidth())) / 2.0f);
            int padding = (int) DensityUtil.dpToPx(10.0f);
            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            // Right alignment sets x to centre + arrow/2 - width, so the tooltip's right edge
            // lines up with the arrow's right edge.
            if (rect.centerX() + (toolTip.getMeasuredWidth() / 2) + padding > screenWidth) {
                // Too close to right border. Right align the bottom tooltip.
                xPos = (rect.centerX() + ((1.0f * ((float) tooltipArrow.getMeasuredWidth())) / 2.0f)) - ((float) toolTip.getMeasuredWidth());
            } else if (rect.centerX() - (toolTip.getMeasuredWidth() / 2) - padding < 0) {
                // Too close to left border. left align the bottom tooltip.
                xPos = rect.centerX() - ((1.0f * ((float) tooltipArrow.getMeasuredWidth())) / 2.0f);
            }

            // Applies the same offset to the tooltip so it keeps its alignment with the arrow.
            xPos -= (float) arrowOffset;
            toolTip.setX(xPos);
            // Captured before any replacement, so dismissTooltips can restore it when showCustom
            // was set.
            Drawable originalBackground = this.binding.bottomLeftFrame.getBackground();
            if (showCustom) {
                // The cast assumes createBackground returns a GradientDrawable, so the fill colour
                // can be set to white.
                Drawable toolTipBackgroundDrawable = AuctionTooltip.createBackground(getContext());
                ((GradientDrawable) toolTipBackgroundDrawable).setColor(getResources().getColor(R.color.white));
                this.binding.bottomLeftFrame.setBackground(toolTipBackgroundDrawable);
            }

            final boolean removeShadowEffect = showCustom;
            final Drawable buttonFrameBackground = originalBackground;
            // The same listener goes on the tooltip, the arrow and the share frame, so tapping any
            // of them dismisses the tooltip and opens the share prompt.
            OnClickListener onClickListener = clickedView -> onShareTooltipClick(toolTip, tooltipArrow, removeShadowEffect, buttonFrameBackground, clickedView);
            toolTip.setOnClickListener(onClickListener);
            tooltipArrow.setOnClickListener(onClickListener);
            this.binding.bottomLeftFrame.setOnClickListener(onClickListener);
            toolTip.setVisibility(View.VISIBLE);
            tooltipArrow.setVisibility(View.VISIBLE);
            // On small screens with a positive arrowOffset, the tooltip is hidden again right
            // after being shown, though the impression has already been logged.
            if (arrowOffset > 0 && ScreenUtil.isSmallScreen()) {
                dismissTooltips(toolTip, tooltipArrow, removeShadowEffect, buttonFrameBackground);
            }

            // A duration of 0 or less leaves the tooltip up until it is tapped. The no-argument
            // Handler posts to the looper of the calling thread.
            if (durationMs > 0) {
                Handler handler = new Handler();
                handler.postDelayed(() -> dismissTooltipsDelayed(toolTip, tooltipArrow, removeShadowEffect, buttonFrameBackground), durationMs);
            }
        }
    }

    /**
     * Does nothing while price watch is disabled in config. Otherwise it stores the new state only
     * when a product is loaded, then refreshes the icon, which itself does nothing without a
     * loaded product.
     */
    @Override
    public void onPriceWatchStateChanged(boolean on) {
        if (AppConfig2.getInstance().isPriceWatchEnabled()) {
            if (this.productDetails.getLoadedProduct() != null) {
                this.priceWatchOn = on;
            }
            updatePriceWatchIcon();
        }
    }

    /**
     * Every condition must hold: the feature is enabled, the source is not a free gift, the
     * fragment has not hidden price watch, a product is loaded, and that product allows price
     * watch.
     */
    public boolean canShowPriceWatch(ProductDetailsFragment fragment) {
        AddToCartSource addSource = fragment.getAddToCartSource();
        return (AppConfig2.getInstance().isPriceWatchEnabled() && addSource != AddToCartSource.FREE_GIFT && !fragment.isPriceWatchHidden() && fragment.getLoadedProduct() != null && !fragment.getLoadedProduct().isPriceWatchUnavailable());
    }

    /**
     * With no loaded product or watch already on, the tap removes. Otherwise, until the Twice
     * tooltip flag is set, every add goes through the info popup, whose result performs the add.
     */
    public void onPriceWatchClicked() {
        if (this.productDetails.getLoadedProduct() == null || this.priceWatchOn) {
            removePriceWatch();
        } else if (!PreferenceStore.getBoolean("SeenPriceWatchTooltipTwice")) {
            showPriceWatchInfoPopup();
        } else {
            addToPriceWatch();
        }
    }

    /**
     * Without a loaded product, the icon keeps whatever image it has.
     */
    public void updatePriceWatchIcon() {
        if (this.productDetails.getLoadedProduct() != null) {
            if (this.priceWatchOn) {
                this.binding.topImage.setImageResource(R.drawable.price_watch_icon_selected);
            } else {
                this.binding.topImage.setImageResource(R.drawable.price_watch_icon_off);
            }
        }
    }

    /**
     * When the product is in a wishlist, the button shows the pencil image even if an update is
     * pending. Otherwise it shows a spinner while the fragment reports an update in progress, and
     * the heart image when none is.
     */
    public void updateWishlistButton(boolean animated) {
        if (this.product == null) return;

        if (this.product.isInWishlist()) {
            binding.bottomRightFrame.setEnabled(true);
            binding.bottomImage.setVisibility(VISIBLE);
            binding.bottomImage.setImageDrawable(getResources().getDrawable(R.drawable.save_to_wishlist_pencil));
            binding.progressBar.setVisibility(GONE);
        } else {
            if (this.productDetails.isWishlistUpdating(this.product.getProductId())) {
                // Disabling the frame while the spinner shows blocks repeat taps during an update.
                binding.bottomRightFrame.setEnabled(false);
                binding.bottomImage.setVisibility(GONE);
                binding.progressBar.setVisibility(VISIBLE);
            } else {
                binding.bottomRightFrame.setEnabled(true);
                binding.bottomImage.setVisibility(VISIBLE);
                binding.bottomImage.setImageDrawable(getResources().getDrawable(R.drawable.save_to_wishlist_heart));
                binding.progressBar.setVisibility(GONE);
            }
        }
    }

    /**
     * For auction sources the whole row is hidden and the fields stay unset. Otherwise the fields
     * are stored before canShowPriceWatch and setupListeners use them. showShareTooltip runs last
     * so that its listener replaces the one setupListeners installed.
     */
    public void bind(ProductDetailsFragment productDetails, Product product) {
        if (productDetails.getAddToCartSource() == AddToCartSource.AUCTION) {
            setVisibility(GONE);
        } else {
            this.priceWatchOn = product.isInPriceWatch();
            this.productDetails = productDetails;
            this.product = product;

            // The product can hide the whole row even when the source is not an auction.
            int visibility = product.shouldHideOverviewButtons() ? GONE : VISIBLE;
            setVisibility(visibility);

            if (canShowPriceWatch(productDetails)) {
                // Registers for price-watch callbacks only when the button is shown.
                productDetails.setPriceWatchListener(this);
                binding.topRightFrame.setVisibility(VISIBLE);
            } else {
                binding.topRightFrame.setVisibility(GONE);
            }

            setupListeners(productDetails);

            // The wishlist tooltip takes precedence, so at most one of the wishlist and
            // price-watch tooltips is started per bind.
            if (!TextUtils.isEmpty(product.getWishlistTooltipText()) && !PreferenceStore.getBoolean("HideDetailsWishlistTooltip")) {
                showWishlistTooltip(product.getWishlistTooltipText());
            } else if (canShowPriceWatch(this.productDetails) && !PreferenceStore.getBoolean("SeenPriceWatchTooltipTwice")) {
                showPriceWatchTooltip(getResources().getString(R.string.price_watch_tooltip_text));
            }

            if (AppConfig2.getInstance().isMessengerShareEnabled()) {
                binding.topLeftFrame.setVisibility(VISIBLE);
                if (!PreferenceStore.getBoolean("HideMessengerShareTooltip")) {
                    showMessengerShareTooltip();
                }

                // The share button is hidden only when messenger share is enabled and the config
                // asks to hide it.
                if (AppConfig2.getInstance().shouldHideShareButton()) {
                    binding.bottomLeftFrame.setVisibility(GONE);
                }
            }

            // The wishlist and price-watch visuals are refreshed here only for fully loaded
            // products.
            if (product.isFullyLoaded()) {
                updateWishlistButton(false);
                if (AppConfig2.getInstance().isPriceWatchEnabled()) {
                    updatePriceWatchIcon();
                }
            }

            showShareTooltip();
        }
    }

    /**
     * The dialog is built and its impression logged before runWhenReady shows it. Any result,
     * whatever its code, adds the product to price watch, while a plain dismiss does nothing.
     */
    public void showPriceWatchInfoPopup() {
        final DialogFactory dialog = DialogFactory.createMultiButtonDialog(this.productDetails.getString(R.string.price_watch), this.productDetails.getString(R.string.price_watch_instructions_text, Integer.toString(getPriceWatchLimit())), this.productDetails.getString(R.string.price_watch_add_to), R.drawable.main_button_selector);

        EventTracker.logEvent(EventName.IMPRESSION_PRICE_WATCH_TOOLTIP_INFO_POPUP);

        this.productDetails.runWhenReady(new WishCallback<ProductDetailsActivity>() {
            @Override
            public void onReady(@NonNull ProductDetailsActivity activity) {
                activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(@NonNull BaseDialogFragment dialogFragment, int resultCode, Bundle data) {
                        EventTracker.logEvent(EventName.CLICK_PRICE_WATCH_TOOLTIP_INFO_POPUP);
                        addToPriceWatch();
                    }

                    @Override
                    public void onDismissed(@NonNull BaseDialogFragment dialogFragment) {
                    }
                });
            }
        });
    }
}
