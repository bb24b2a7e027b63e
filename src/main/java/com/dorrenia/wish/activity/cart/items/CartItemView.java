/*
 * Renders one cart line item as a row and turns taps on it into cart service calls. bind fills
 * every subview from a CartItem: prices, warnings, countdown, shipping options, promotion,
 * free-gift header and the saver banner. It then switches between the available and unavailable
 * look, and because a row can be rebound to another item, each step resets what an earlier item
 * set. User actions such as quantity picks, shipping option taps, removal and saver toggles go
 * through the host CartFragment's withMainFragment to CartServiceFragment. Product pages, dialogs
 * and picker activities start through the host's activity, and their results come back to the
 * on...Result callbacks here.
 */
package com.dorrenia.wish.activity.cart.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.cart.cartfreegift.CartFreeGiftActivity;
import com.dorrenia.wish.activity.freegiftstoreua.FreeGiftStoreUAActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.productdetails.featureviews.DeliveryFrequencyDialog;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.brandfreegift.BrandFreeGiftCartItemSpec;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.CartWarning;
import com.dorrenia.wish.model.DeliveryFrequency;
import com.dorrenia.wish.data.model.WishGradientDrawables;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ShippingOption;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.model.WishGradientSpec;
import com.dorrenia.wish.model.WishSaverCartBannerSpec;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.bottomsheet.QuantityDropdownDialog;
import com.dorrenia.wish.dialog.quantitydropdown.QuantityDropdownView;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.SpanUtils;
import com.dorrenia.wish.util2.SpannableBuilder;
import com.dorrenia.wish.util2.SpannableFormatter;
import com.dorrenia.wish.dialog.counter.CartCounter;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.TextStyleSpan;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.CountdownTimerView;
import com.dorrenia.wish.util.ViewUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

/**
 * Subclasses can swap the layout through getLayoutResourceId and bindViews, and they work with the
 * protected fields.
 */
public class CartItemView extends ConstraintLayout implements ImageLifecycle {
    /**
     * Supplies the cart context, the activity and the service fragment that every action in this
     * row uses.
     */
    protected CartFragment host;

    /**
     * Adapter position from the last bind; it is used only in the logging data of a product click.
     */
    private int position;

    protected TextView title;
    protected TextView sizeColorText;
    protected TextView shippingText;
    protected TextView shippingDateText;
    private ThemedTextView freeGiftText;
    private TextView yourPrice;
    private TextView listPrice;
    protected LinearLayout warningContainer;
    protected LinearLayout countdownContainer;
    /**
     * Created only by updateCountdown when a countdown is shown, and it keeps pointing at the last
     * created timer after a rebind, which is why updateCountdown pauses it first.
     */
    private CountdownTimerView countdownTimer;
    /**
     * Built in code rather than found in the layout; only its visibility is changed, in
     * showUnavailableState.
     */
    private LinearLayout placeholderLayout;
    private NetworkImageView image;
    protected View shippingOptionsView;
    private LinearLayout shippingOptionsContainer;
    protected QuantityDropdownView quantityDropdown;
    /**
     * Every use checks it for null, so layouts without this view still work.
     */
    protected ThemedTextView quantityInfo;
    private ThemedTextView promotionText;
    private LinearLayout promotionContainer;
    private LinearLayout noLongerAvailableContainer;
    private View freeGiftHeaderContainer;
    private ThemedTextView freeGiftTitle;
    private ThemedTextView freeGiftChangeButton;
    /**
     * One of two layout ids, chosen by a config flag when the views are bound.
     */
    private View removeItemButton;
    private View divider;
    protected TextView urgencyText;
    private View wishSaverBanner;
    private ThemedTextView wishSaverBannerTitle;
    private ThemedTextView wishSaverBannerSubtitle;
    private CheckBox wishSaverCheckbox;
    private ThemedTextView deliveryFrequency;
    private CartItemViewOutOfStockReplacementProductsRow outOfStockProductsRow;

    /**
     * Inflates with attachToRoot true so the layout's views become children of this row, then
     * looks them up. Both calls are overridable, and in Java they run before a subclass's own
     * field initializers.
     */
    public CartItemView(Context context, CartFragment host) {
        super(context);
        this.host = host;

        View view = LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), this, true);
        bindViews(view);
    }

    /**
     * Inflated by the constructor; a subclass returning its own layout must also provide the ids
     * that bindViews looks up, unless it overrides bindViews too.
     */
    protected int getLayoutResourceId() {
        return R.layout.wish_cart_item_view;
    }

    protected void bindViews(View view) {
        image = view.findViewById(R.id.cart_fragment_cart_items_item_row_image);
        title = view.findViewById(R.id.cart_fragment_cart_items_item_row_title);
        urgencyText = view.findViewById(R.id.cart_fragment_cart_items_item_row_urgency_text);
        sizeColorText = view.findViewById(R.id.cart_fragment_cart_items_item_row_size_color_text);
        shippingText = view.findViewById(R.id.cart_fragment_cart_items_item_row_shipping_text);
        shippingDateText = view.findViewById(R.id.cart_fragment_cart_items_item_row_shipping_date_text);
        freeGiftText = view.findViewById(R.id.cart_fragment_cart_items_item_free_gift_text);
        LinearLayout priceContainer = view.findViewById(R.id.cart_fragment_cart_items_item_row_price_container);
        yourPrice = view.findViewById(R.id.cart_fragment_cart_items_item_row_your_price);
        listPrice = view.findViewById(R.id.cart_fragment_cart_items_item_row_list_price);
        // The strike-through flag is set once here, so every list price this row shows later is
        // drawn crossed out.
        listPrice.setPaintFlags(listPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        warningContainer = view.findViewById(R.id.cart_fragment_cart_items_item_row_warning_container);
        countdownContainer = view.findViewById(R.id.cart_fragment_cart_items_item_row_countdown_container);
        shippingOptionsView = view.findViewById(R.id.cart_fragment_cart_items_item_row_shipping_options_view);
        shippingOptionsContainer = view.findViewById(R.id.cart_fragment_cart_items_item_row_shipping_options_container);
        quantityDropdown = view.findViewById(R.id.cart_fragment_cart_items_item_row_quantity_dropdown);
        quantityInfo = view.findViewById(R.id.cart_fragment_cart_items_item_row_quantity_info);
        noLongerAvailableContainer = view.findViewById(R.id.cart_fragment_cart_items_item_no_longer_available_container);
        // The flag is read once per row, so a row keeps the button it found even if the flag
        // changes later.
        if (AppConfig2.getInstance().isCartRemoveButtonV2Enabled()) {
            removeItemButton = view.findViewById(R.id.cart_fragment_cart_items_remove_item_button_v2);
        } else {
            removeItemButton = view.findViewById(R.id.cart_fragment_cart_items_remove_item_button);
        }
        promotionContainer = view.findViewById(R.id.cart_fragment_cart_items_item_row_promotion_container);
        promotionText = view.findViewById(R.id.cart_fragment_cart_items_item_row_promotion);

        freeGiftHeaderContainer = view.findViewById(R.id.cart_store_free_gift_header_container);
        freeGiftChangeButton = view.findViewById(R.id.cart_store_free_gift_change_gift);
        freeGiftTitle = view.findViewById(R.id.cart_store_free_gift_title);

        placeholderLayout = new LinearLayout(getContext());

        wishSaverBanner = view.findViewById(R.id.wish_saver_cart_banner);
        wishSaverBannerTitle = view.findViewById(R.id.wish_saver_cart_banner_title);
        wishSaverBannerSubtitle = view.findViewById(R.id.wish_saver_cart_banner_subtitle);
        wishSaverCheckbox = view.findViewById(R.id.wish_saver_cart_banner_checkbox);
        deliveryFrequency = view.findViewById(R.id.delivery_frequency);

        divider = view.findViewById(R.id.cart_item_view_divider);
        outOfStockProductsRow = view.findViewById(R.id.cart_item_out_of_stock_products_row);
    }

    public void setDividerVisible(boolean visible) {
        // The null check covers layouts supplied through getLayoutResourceId that have no divider.
        if (divider != null) {
            divider.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void releaseImages() {
        // Besides the product image, this pauses the countdown and lets every CartWarningRow child
        // free its images, including the payment store error row that showPaymentStoreError adds.
        image.releaseImages();
        // countdownTimer stays null until the first countdown is shown.
        if (countdownTimer != null) {
            countdownTimer.pauseTimer();
        }
        if (warningContainer != null) {
            for (int i = 0; i < warningContainer.getChildCount(); i++) {
                View child = warningContainer.getChildAt(i);
                if (child instanceof CartWarningRow) {
                    ((CartWarningRow) child).releaseImages();
                }
            }
        }
    }

    /**
     * Mirror of releaseImages(). The countdown restarts from its expiry date, and the warning rows
     * reload their images.
     */
    @Override
    public void restoreImages() {
        image.restoreImages();
        if (countdownTimer != null) {
            countdownTimer.startTimer();
        }
        if (warningContainer != null) {
            for (int i = 0; i < warningContainer.getChildCount(); i++) {
                View child = warningContainer.getChildAt(i);
                if (child instanceof CartWarningRow) {
                    ((CartWarningRow) child).restoreImages();
                }
            }
        }
    }

    /**
     * Logs the direction of the change against the current quantity, then asks the service to
     * apply it. Equal quantities mean the picker closed without a change, so only the cancel event
     * is logged and no request is made. A new quantity of zero removes the item instead: going
     * from 2 to 0 logs a reduce event, then the removal impression.
     */
    public void changeQuantity(int newQuantity, CartItem item) {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("new_quantity", Integer.toString(newQuantity));
        infoMap.put("old_quantity", Integer.toString(item.getQuantity()));

        if (item.getQuantity() < newQuantity) {
            EventTracker.EventName.CLICK_CART_INCREASE_QUANTITY.logWithInfoMap(item.getProductId(), infoMap);
        } else if (item.getQuantity() > newQuantity) {
            EventTracker.EventName.CLICK_CART_REDUCE_QUANTITY.logWithInfoMap(item.getProductId(), infoMap);
        } else {
            EventTracker.EventName.CLICK_MOBILE_CART_QUANTITY_CANCEL_DROPDOWN.log();
            return;
        }

        // A positive quantity updates in place, and the selected shipping option id, or null when
        // none is selected, is passed as the store id.
        if (newQuantity > 0) {
            host.withMainFragment((BaseActivity activity1, CartServiceFragment service) -> {
                String storeId = item.getSelectedShippingOption() != null
                        ? item.getSelectedShippingOption().getOptionId() : null;
                service.changeItemQuantity(item.getProductId(), item.getVariationId(), storeId, newQuantity);
            });
        } else {
            EventTracker.EventName.IMPRESSION_FULL_SCREEN_REMOVE_FROM_CART.logWithInfo(item.getProductId());
            if (item.isBrandFreeGift()) {
                EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_REMOVE_FROM_CART.logWithInfo(item.getProductId());
            }
            // Removal picks one of three service calls: free-gift store items use their own call,
            // and otherwise the config flag chooses between the two general removal calls.
            host.withMainFragment((BaseActivity activity1, CartServiceFragment service) -> {
                if (item.isFreeGiftStoreUAItem()) {
                    service.removeFreeGiftStoreItem(item);
                } else if (AppConfig2.getInstance().isRemoveFromCartV2Enabled()) {
                    service.removeFromCartV2(item);
                } else {
                    service.removeFromCart(item);
                }
            });
        }
    }

    /**
     * The steps run in a fixed order that later steps rely on. The generic text, warning and
     * shipping steps first make views visible or gone, then showUnavailableState or
     * showAvailableState override them for the item's availability. Because the row may be reused,
     * every branch sets both the shown and the hidden case.
     */
    public void bind(CartItem item, int position) {
        boolean wishCashShipping = false;
        boolean displayCashDecimal = AppConfig2.getInstance().shouldDisplayCashDecimal();
        this.position = position;

        // A free gift not yet paid for uses the just-pay-shipping text when the config flag is on;
        // the same test is repeated in updateShippingText and buildPriceSpannable.
        if (AppConfig2.getInstance().isFreeGiftJustPayShippingEnabled() && item.isFreeGift()
                && !item.isPurchasedFreeGift()) {
            wishCashShipping = true;
        }

        // Set quantity dropdown
        final boolean highlightQuantityAsWarning = item.shouldHighlightQuantity();
        // The listener captures this item and the highlight flag, so a rebind replaces it with one
        // for the new item.
        quantityDropdown.setHighlighted(highlightQuantityAsWarning);
        quantityDropdown.setOnClickListener(v -> onQuantityDropdownClick(item, highlightQuantityAsWarning, v));
        if (highlightQuantityAsWarning) {
            EventTracker.EventName.IMPRESSION_OUT_OF_INVENTORY.log();
        }

        // Set product title
        title.setText(item.getName());

        // Set prices
        if (item.getPrice().getValue() > 0 || AppConfig2.getInstance().shouldShowZeroPriceInCart()) {
            // A price above zero, or any price when the zero-price flag is on, is formatted.
            // Otherwise the free string replaces it, so a price of 0 reads as free unless the flag
            // is set.
            AuctionPrice.setPriceText(item.getPrice(), yourPrice, displayCashDecimal, false,
                    AppConfig2.getInstance().isCompactPriceFormatEnabled(),
                    AppConfig2.getInstance().isLocalizedPriceFormatEnabled());
        } else {
            yourPrice.setText(R.string.free);
        }

        // The list price appears only when it is positive, higher than the item's price, allowed
        // by config and not hidden for the item. With a price of 5 and a list price of 12 it shows
        // struck through; with a list price of 4 it is gone.
        boolean hidePriceReduction = item.shouldHideListPrice();
        if (item.getRetailPrice().getValue() > 0 && item.getRetailPrice().getValue() > item.getPrice().getValue() &&
                AppConfig.getInstance().shouldShowListPrice() && !hidePriceReduction) {
            AuctionPrice.setPriceText(item.getRetailPrice(), listPrice, displayCashDecimal, false,
                    AppConfig2.getInstance().isCompactPriceFormatEnabled(),
                    AppConfig2.getInstance().isLocalizedPriceFormatEnabled());
            listPrice.setVisibility(VISIBLE);
        } else {
            listPrice.setVisibility(GONE);
        }

        // Set image
        image.setImage(item.getImage());
        // Clickable is set true on every bind because showUnavailableState turns it off and
        // showAvailableState does not turn it back on.
        image.setOnClickListener(v -> onImageClick(item, v));
        image.setClickable(true);

        // Set warnings
        if (((item.getWarnings() != null) && item.getWarnings().size() > 0) || shouldShowOfflineCashWarning(item)) {
            // The container is shown when the item has warnings or the offline cash store mismatch
            // applies, and only for available items. showWarnings handles a null or empty list by
            // showing just the mismatch row.
            if (item.isAvailable()) {
                showWarnings(item, item.getWarnings());
            } else {
                //We don't show warnings if the item is already unavailable
                warningContainer.setVisibility(GONE);
            }
        } else {
            warningContainer.setVisibility(GONE);
        }

        // Set urgency text
        if (item.getUrgencyText() != null) {
            showUrgencyText(item.getUrgencyText());
        } else {
            urgencyText.setVisibility(GONE);
        }

        // Set color/size text
        String sizeColor = item.getSizeAndColor();
        // getSizeAndColor is compared with equals directly, so it must not return null; an empty
        // string hides the line.
        if (sizeColor.equals("")) {
            sizeColorText.setVisibility(GONE);
        } else {
            sizeColorText.setVisibility(VISIBLE);
            sizeColorText.setText(sizeColor);
        }

        // Set shipping text
        updateShippingText(item);

        // Set shipping date
        shippingDateText.setText(item.getShippingTimeString());

        // Runs on every bind, so a countdown left over from a previous item is cleared even when
        // the new item has none.
        updateCountdown(item);

        // Options from the previous bind are cleared before the new ones are added, and the plain
        // shipping line is shown by default; it is hidden again only when at least one option is
        // added.
        shippingOptionsView.setVisibility(GONE);
        shippingOptionsContainer.removeAllViews();
        shippingText.setVisibility(VISIBLE);

        List<ShippingOption> shippingOptions = item.getShippingOptions();
        if (shippingOptions != null && shippingOptions.size() > 0) {
            shippingOptionsView.setVisibility(VISIBLE);
            for (ShippingOption option : shippingOptions) {
                ShippingOptionView shippingOptionView = new ShippingOptionView(getContext());
                shippingOptionView.setShippingOption(option);
                // The chosen option's dot, as one-click buy's ShippingOptionAdapter marks it.
                shippingOptionView.setRadioSelected(option.isSelected());
                shippingOptionView.setCurbsideSelected(item.isCurbsideSelected());
                // Only pickup options outside the free-gift store and store upsell flows get the
                // callback for choosing a location and toggling curbside.
                if (option.isPickup() && !item.isFreeGiftStoreUAItem() && !item.isStoreUpsell()) {
                    shippingOptionView.bind(item,
                            option, new ShippingOptionView.ShippingOptionCallback() {
                                @Override
                                public void onIntentSelected(Intent intent) {
                                    BaseActivity activity = host.getWishActivity();
                                    // The request code comes from registering onIntentResult with
                                    // the activity, so the picked location comes back to this row.
                                    activity.startActivityForResult(intent,
                                            activity.addActivityResultListener(CartItemView.this::onIntentResult));
                                }

                                @Override
                                public void onCurbsideToggled(boolean isChecked) {
                                    WishBluePickupLocation pickupLocation = option.getPickupLocation();
                                    // A curbside change keeps the same option id and sends the
                                    // option's pickup store id, or null when it has no location,
                                    // together with the new checked state.
                                    host.withMainFragment((CartActivity activity1, CartServiceFragment service) ->
                                            service.changeShippingOption(item, option.getOptionId(),
                                                    pickupLocation != null ? pickupLocation.getStoreId() : null,
                                                    isChecked));
                                }
                            });
                }
                // Every option, pickup or not, gets the click handler, which ignores taps on the
                // option already selected.
                shippingOptionView.setOnClickListener(v -> onShippingOptionClick(option, shippingOptionView, item, v));
                shippingOptionsContainer.addView(shippingOptionView);
            }
            shippingText.setVisibility(GONE);
        }

        // Called before the availability step; showAvailableState calls it again, while
        // showUnavailableState hides the dropdown it showed.
        updateQuantityBadge(item);

        // The promotion shows only for available items whose spec has text. A non-empty title is
        // put in front in bold with a colon, so title Sale and text 10% off read as a bold Sale:
        // followed by 10% off.
        if (item.getPromotionSpec() != null && item.getPromotionSpec().getText() != null && item.isAvailable()) {
            // Set promotion info
            promotionContainer.setVisibility(VISIBLE);

            CharSequence promotionSpannable;
            SpannableString boldTitle = null;
            if (!TextUtils.isEmpty(item.getPromotionSpec().getTitle())) {
                boldTitle = new SpannableString(item.getPromotionSpec().getTitle() + ": ");
                boldTitle.setSpan(new TextStyleSpan(Typeface.BOLD),
                        0, boldTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            CharSequence promotionText = item.getPromotionSpec().getText();

            if (boldTitle != null) {
                // concat keeps the bold span of the title and any spans already in the text.
                promotionSpannable = TextUtils.concat(boldTitle, item.getPromotionSpec().getText());
            } else {
                promotionSpannable = promotionText;
            }
            this.promotionText.setText(promotionSpannable);
        } else {
            promotionContainer.setVisibility(GONE);
        }

        // This choice runs after all the generic steps, so its visibility and alpha changes win
        // over theirs.
        if (!item.isAvailable()) {
            showUnavailableState(item);
        } else {
            showAvailableState(item);
        }
        // The replacement products row is given every item, available or not.
        outOfStockProductsRow.setup(item);

        // Free-gift store items show the header, with the change button leading to the free-gift
        // store; the header title is not set in this branch.
        if (item.isFreeGiftStoreUAItem()) {
            freeGiftHeaderContainer.setVisibility(VISIBLE);
            freeGiftChangeButton.setOnClickListener(this::onFreeGiftChangeClick);
        } else {
            freeGiftHeaderContainer.setVisibility(GONE);
        }

        // The brand block runs second, so an item that is both kinds ends up with the brand title
        // and listener. The title falls back to the generic free gift string when there is no cart
        // context, no cart or no brand spec.
        if (item.isBrandFreeGift()) {
            CartContext cartContext = host.getCartContext();
            final BrandFreeGiftCartItemSpec brandFreeGiftSpec =
                    (cartContext != null && cartContext.getCart() != null &&
                            cartContext.getCart().getBrandFreeGiftSpec() != null) ?
                    cartContext.getCart().getBrandFreeGiftSpec() : null;
            String freeGiftName = (brandFreeGiftSpec != null) ? brandFreeGiftSpec.getTitle() :
                    getContext().getString(R.string.free_gift);
            freeGiftTitle.setText(freeGiftName);
            freeGiftHeaderContainer.setVisibility(VISIBLE);
            freeGiftChangeButton.setOnClickListener(v -> onFreeBrandGiftChangeClick(brandFreeGiftSpec, v));
        } else if (!item.isFreeGiftStoreUAItem()) {
            freeGiftHeaderContainer.setVisibility(GONE);
        }

        // Each bind of a qualifying item logs the impression again.
        if (wishCashShipping) {
            // Set free gift text
            freeGiftText.setVisibility(VISIBLE);
            EventTracker.EventName.IMPRESSION_FREE_GIFT_IN_CART.log();
        } else {
            freeGiftText.setVisibility(GONE);
        }

        // The banner is hidden only when the layout has it; a spec present on the item makes
        // bindWishSaverBanner show it.
        if (item.getWishSaverBannerSpec() != null) {
            bindWishSaverBanner(item, item.getWishSaverBannerSpec());
        } else if (wishSaverBanner != null) {
            wishSaverBanner.setVisibility(GONE);
        }
    }

    /**
     * Static so that any code can format a line price from a unit price. A value of zero or less
     * becomes the free string; otherwise the unit price is multiplied by the quantity before
     * formatting. A shipping price of 2.50 with a quantity of 3 is formatted from 7.50, with the
     * free-gift style passed on when the just-pay-shipping rule applies.
     */
    public static SpannableString buildPriceSpannable(CartItem item, AuctionPrice price, Resources resources) {
        boolean displayCashDecimal = AppConfig2.getInstance().shouldDisplayCashDecimal();
        boolean isFreeGiftPrice = AppConfig2.getInstance().isFreeGiftJustPayShippingEnabled() && item.isFreeGift()
                && !item.isPurchasedFreeGift();

        if (price.getValue() <= 0) {
            return new SpannableString(resources.getString(R.string.free));
        } else {
            AuctionPrice priceForQuantity = price.multiply(item.getQuantity());
            return AuctionPrice.toFormattedSpannable(priceForQuantity, displayCashDecimal,
                    isFreeGiftPrice, AppConfig2.getInstance().isCompactPriceFormatEnabled(),
                    AppConfig2.getInstance().isLocalizedPriceFormatEnabled());
        }
    }

    /**
     * Produces label, space, old price, space, new price, and only the old price lies inside the
     * strikethrough span.
     */
    public static void appendPriceWithStrikethrough(SpannableBuilder builder, SpannableString oldPrice, SpannableString newPrice, SpannableString labelText) {
        builder.append(labelText);
        builder.appendText(" ");
        builder.startSpan(new StrikethroughSpan());
        builder.append(oldPrice);
        builder.endSpan();
        builder.appendText(" ");
        builder.append(newPrice);
    }

    /**
     * Chooses one of four texts, in this order: the just-pay-shipping line for unpaid free gifts;
     * a struck original fee for store upsells that have an original price; struck original text
     * when the item provides one; otherwise a plain prefix with the price. The label switches to
     * ship-to-store when the item has that shipping. The current price is always the line total,
     * because buildPriceSpannable multiplies by the quantity.
     */
    public void updateShippingText(CartItem item) {
        boolean displayCashDecimal = AppConfig2.getInstance().shouldDisplayCashDecimal();
        boolean wishCashShipping = AppConfig2.getInstance().isFreeGiftJustPayShippingEnabled() && item.isFreeGift()
                && !item.isPurchasedFreeGift();
        Resources resources = getResources();
        SpannableBuilder builder = new SpannableBuilder();

        SpannableString priceSpannable = buildPriceSpannable(item, item.getShippingPrice(), resources);

        if (wishCashShipping) {
            // The spannable is passed as a format argument, so the resulting string keeps only its
            // characters, not its spans.
            String line = resources.getString(R.string.just_pay_shipping_with_price, priceSpannable);
            builder.appendText(line);
        } else if (item.isStoreUpsell() && item.getOriginalShippingPrice() != null) {
            // The original shipping price is multiplied by the quantity as well, so the old and
            // new prices compare like for like.
            SpannableString shippingFeeWithoutDiscountSpannable = AuctionPrice.toFormattedSpannable(
                    item.getOriginalShippingPrice().multiply(item.getQuantity()),
                    displayCashDecimal, false, AppConfig2.getInstance().isCompactPriceFormatEnabled(),
                    AppConfig2.getInstance().isLocalizedPriceFormatEnabled());
            SpannableString shippingText = new SpannableString(resources.getString(R.string.shipping_colon));
            appendPriceWithStrikethrough(builder, shippingFeeWithoutDiscountSpannable, priceSpannable, shippingText);
        } else if (item.getOriginalShippingText() != null) {
            // The original shipping text is used as given, without multiplying by the quantity.
            SpannableString oldShippingFeeSpannable = new SpannableString(item.getOriginalShippingText());
            SpannableString shippingText = item.hasShipToStoreShipping() ?
                    new SpannableString(resources.getString(R.string.ship_to_store_colon)) :
                    new SpannableString(resources.getString(R.string.shipping_colon));
            appendPriceWithStrikethrough(builder, oldShippingFeeSpannable, priceSpannable, shippingText);
        } else {
            String prefix = item.hasShipToStoreShipping() ?
                    resources.getString(R.string.ship_to_store_colon_with_price) :
                    resources.getString(R.string.shipping_colon_with_price);
            builder.append(SpannableFormatter.SpanJoiner.format(prefix, priceSpannable));
        }

        shippingText.setText(builder.build());
    }

    /**
     * Always shows the dropdown with the current quantity, formatted with the default locale. The
     * info line shows a quantity warning first, then the brand free gift text; otherwise it stays
     * invisible, so the row keeps its height.
     */
    public void updateQuantityBadge(CartItem item) {
        quantityDropdown.setVisibility(VISIBLE);
        quantityDropdown.setText(String.format(Locale.getDefault(), "%d", item.getQuantity()));

        if (quantityInfo != null) {
            if (item.getQuantityWarning() != null) {
                quantityInfo.setVisibility(VISIBLE);
                quantityInfo.setText(buildWarningMessage(item.getQuantityWarning()));
            } else if (item.isBrandFreeGift()) {
                quantityInfo.setVisibility(VISIBLE);
                quantityInfo.setText(getContext().getString(R.string.cart_free_gift_urgent_text));
            } else {
                // Hide but keep the layout space.
                quantityInfo.setVisibility(INVISIBLE);
                quantityInfo.setText("");
            }
        }
    }

    /**
     * A warning without a message renders its title followed by a small arrow drawable, sized
     * ten_padding on each side. A warning with a message renders a bold title and colon before the
     * message.
     */
    private CharSequence buildWarningMessage(CartWarning warning) {
        CharSequence quantityText;
        if (TextUtils.isEmpty(warning.getMessage())) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_9x9);
            drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.ten_padding),
                    (int) getResources().getDimension(R.dimen.ten_padding));
            quantityText = SpanUtils.appendDrawable(warning.getTitle(), drawable);
        } else {
            CharSequence boldText = new SpannableString(warning.getTitle() + ": ");
            ((SpannableString) boldText).setSpan(new StyleSpan(Typeface.BOLD),
                    0, boldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            quantityText = TextUtils.concat(boldText, warning.getMessage());
        }
        return quantityText;
    }

    /**
     * Logs the current quantity, then sets the picker's maximum. Free gifts and free-gift store
     * items are capped at 1 and other items at their max order quantity, and both are also capped
     * by available inventory. A regular item with a max of 10 and 3 in stock offers up to 3, a
     * free gift with 5 in stock offers 1, and an item with nothing in stock gets a cap of 0.
     */
    private void onQuantityDropdownClick(CartItem item, boolean highlightQuantityAsWarning, View v) {
        Map<String, String> map = new HashMap<>();
        map.put("quantity", Integer.toString(item.getQuantity()));
        EventTracker.EventName.CLICK_MOBILE_CART_QUANTITY_DROPDOWN.logWithInfoMap(item.getProductId(), map);
        int maxOrderAmount = Math.min((item.isFreeGift() || item.isFreeGiftStoreUAItem()) ? 1 : item.getMaxOrderQuantity(),
                item.getAvailableInventory());
        showQuantityPicker(item, maxOrderAmount);
        // The extra click event is logged only when the dropdown was highlighted as a warning at
        // bind time.
        if (highlightQuantityAsWarning) {
            EventTracker.EventName.CLICK_QUANTITY_SELECTOR.log();
        }
    }

    private void onImageClick(CartItem cartItem, View v) {
        openProductPage(cartItem);
    }

    /**
     * Taps on the option already selected do nothing. A pickup option without a location asks its
     * view to handle the pick; a pickup option with a location, or any other option, is sent to
     * the service right away.
     */
    private void onShippingOptionClick(ShippingOption option, ShippingOptionView shippingOptionView, CartItem item, View v) {
        if (!option.isSelected()) {
            if (option.isPickup()) {
                WishBluePickupLocation pickupLocation = option.getPickupLocation();
                if (pickupLocation == null) {
                    shippingOptionView.notifyPickupSelected();
                } else {
                    updateShippingOption(item, option.getOptionId(), pickupLocation.getStoreId());
                }
            } else {
                updateShippingOption(item, option.getOptionId(), null);
            }
        }
    }

    private void onFreeGiftChangeClick(View v) {
        openFreeGiftStoreUA();
    }

    private void onFreeBrandGiftChangeClick(BrandFreeGiftCartItemSpec brandFreeGiftSpec, View v) {
        openFreeBrandGiftPicker(brandFreeGiftSpec);
    }

    /**
     * A CheckBox has already toggled itself when this listener runs. The new checked state is
     * therefore sent with a value of -1, and the box is flipped back, so it shows the old state
     * until the next bind.
     */
    private void onWishSaverCheckboxClick(CartItem item, View v) {
        updateQuantity(-1, item, wishSaverCheckbox.isChecked());
        wishSaverCheckbox.setChecked(!wishSaverCheckbox.isChecked());
    }

    /**
     * The dialog lists the frequencies from the banner spec, and a pick goes on to
     * onDeliveryOptionChosen.
     */
    private void onDeliveryFrequencyClick(WishSaverCartBannerSpec bannerSpec, CartItem item, View v) {
        DeliveryFrequencyDialog.Companion.createDialog(getContext(),
                bannerSpec.getDeliveryFrequencyBottomSheetSpec(),
                frequency -> onDeliveryFrequencySelected(item, frequency)).show();
    }

    private void onDeliveryFrequencySelected(CartItem item, DeliveryFrequency frequency) {
        onDeliveryOptionChosen(frequency, item);
    }

    private void onRemoveItemClick(CartItem item, View v) {
        removeItem(item);
    }

    /**
     * Adds only the first matching source, in this order: free-gift store, store upsell with its
     * id, unpaid free gift, brand free gift, ship to store. Other items get no source extra. The
     * product is built from its id alone, and the click is logged with the row position from the
     * last bind.
     */
    private void openProductDetails(CartItem cartItem, CartActivity cartActivity) {
        Intent intent = new Intent();
        intent.setClass(cartActivity, ProductDetailsActivity.class);
        if (cartItem.isFreeGiftStoreUAItem()) {
            intent.putExtra("ArgExtraSource", AddToCartSource.FREE_GIFT_STORE_UA);
        } else if (cartItem.isStoreUpsell()) {
            intent
                    .putExtra("ArgExtraSource", AddToCartSource.STORE_UPSELL)
                    .putExtra("ArgExtraStoreUpsellId", cartItem.getStoreUpsellId());
        } else if (cartItem.isFreeGift() && !cartItem.isPurchasedFreeGift()) {
            intent.putExtra("ArgExtraSource", AddToCartSource.FREE_GIFT);
        } else if (cartItem.isBrandFreeGift()) {
            intent
                    .putExtra("ArgExtraSource", AddToCartSource.FREE_BRAND_GIFT)
                    .putExtra("ArgExtraHasBrandFreeGiftInCart",
                            cartItem.isBrandFreeGift());
        } else if (cartItem.isShipToStore()) {
            intent.putExtra("ArgExtraSource", AddToCartSource.SHIP_TO_STORE);
        }

        final Product product = new Product(cartItem.getProductId());
        FeedTileLoggerData feedTileLoggerData =
                new FeedTileLoggerData(ProductEventTracker.FeedAction.CLICKED,
                        product.getLoggingFields(), position, Product.ProductVideoStatus.NO_VIDEO,
                        new FeedData(ProductEventTracker.FeedType.CART_ITEM.toString(), null));

        ProductDetailsActivity.putFeedTileLoggerData(intent, feedTileLoggerData);
        ProductDetailsActivity.putProductExtras(intent, product);
        cartActivity.startActivity(intent);
    }

    /**
     * Protected so subclasses can reuse it; the host's runWhenReady hands over the CartActivity
     * that starts the details screen.
     */
    protected void openProductPage(CartItem cartItem) {
        host.runWhenReady(cartActivity -> openProductDetails(cartItem, cartActivity));
    }

    /**
     * A tapped option is sent with null as the curbside value, unlike onCurbsideToggled, which
     * sends the toggle state.
     */
    private void updateShippingOption(CartItem item, String shippingId,
                                      String pickupLocationId) {
        host.withMainFragment((BaseActivity activity1, CartServiceFragment service) ->
                service.changeShippingOption(item, shippingId, pickupLocationId, null));
    }

    /**
     * Pauses any earlier timer and empties the container first, so rows without a live countdown
     * show none. A timer is added only for an unexpired spec that ends within the next hour: an
     * expiry 40 minutes away is shown, one 2 hours away is not.
     */
    private void updateCountdown(CartItem item) {
        if (countdownTimer != null) {
            countdownTimer.pauseTimer();
        }
        countdownContainer.removeAllViews();
        countdownContainer.setVisibility(GONE);
        if (item.getCountdownSpec() != null && !item.getCountdownSpec().isExpired()) {
            Date refDate = new Date(System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS);
            if (item.getCountdownSpec().getExpiryDate().before(refDate)) {
                countdownTimer = new CountdownTimerView(getContext());
                countdownTimer.setGravity(Gravity.CENTER);
                countdownTimer.setSidePadding(0);
                countdownTimer.setVerticalPadding(0);
                countdownTimer.setDigitPadding(0);
                final WishGradientSpec gradientSpec = item.getCountdownSpec().getGradientSpec();
                // A gradient spec gives a gradient background, with the counter color passed in as
                // well; without one the background is that plain color. With a gradient, the digit
                // background passed below is 0, a fully transparent color int, instead of the
                // gray.
                final Drawable backgroundDrawable = (gradientSpec != null) ?
                        WishGradientDrawables.asDrawable(gradientSpec, getResources().getColor(
                                R.color.full_screen_cart_item_counter_background)) :
                        new ColorDrawable(getResources().getColor(
                                R.color.full_screen_cart_item_counter_background));
                countdownContainer.setBackground(backgroundDrawable);
                countdownTimer.setCountdownOptions(item.getCountdownSpec().getExpiryDate(),
                        getResources().getDimensionPixelSize(R.dimen.full_screen_cart_timer_height),
                        (gradientSpec != null) ? 0 : getResources().getColor(R.color.cool_gray1),
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.white),
                        item.getCountdownSpec().toTextSpec().isTextBold());
                countdownTimer.startTimer();
                countdownContainer.addView(countdownTimer);
                countdownContainer.setVisibility(VISIBLE);
                countdownContainer.setOnClickListener(v -> onCountdownClick(item, v));
            }
        }
    }

    /**
     * The dialog is built and the click logged at once, and the dialog is shown when the host
     * hands over the activity.
     */
    private void onCountdownClick(CartItem item, View v) {
        CartCounter<BaseActivity> dialog = CartCounter.create(item);
        EventTracker.EventName.CLICK_CART_COUNTER.log();
        host.runWhenReady(activity1 ->
                activity1.showDialog(dialog));
    }

    private void showUrgencyText(String urgencyText) {
        this.urgencyText.setText(urgencyText);
        this.urgencyText.setVisibility(VISIBLE);
    }

    /**
     * A missing brand spec passes a null banner spec to the launcher. The result goes to
     * onCartReloadResult through the request code registered with the activity.
     */
    private void openFreeBrandGiftPicker(BrandFreeGiftCartItemSpec brandGiftSpec) {
        EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_CHANGE_GIFT.log();
        Intent intent = CartFreeGiftActivity.Launcher.createIntent(getContext(),
                (brandGiftSpec != null) ? brandGiftSpec.getBannerSpec() : null);
        int cartIntentId = host.getWishActivity().addActivityResultListener(this::onCartReloadResult);
        host.getWishActivity().startActivityForResult(intent, cartIntentId);
    }

    /**
     * Its result goes to onFreeGiftStoreResult, which can only reload the cart.
     */
    private void openFreeGiftStoreUA() {
        EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_STORE_UA_CHANGE_GIFT.log();
        Intent freeGiftStoreUAIntent = new Intent(host.getWishActivity(), FreeGiftStoreUAActivity.class);
        int cartIntentId = host.getWishActivity().addActivityResultListener(this::onFreeGiftStoreResult);
        host.getWishActivity().startActivityForResult(freeGiftStoreUAIntent, cartIntentId);
    }

    /**
     * Used by the remove button of unavailable rows. It calls the service's unavailable-item
     * removal, not the quantity-zero path of changeQuantity.
     */
    private void removeItem(CartItem item) {
        host.withMainFragment((BaseActivity activity1, CartServiceFragment service) ->
                service.removeUnavailableItem(item));
    }

    /**
     * The chosen frequency value is sent as the new value, with the checked flag true.
     */
    private void onDeliveryOptionChosen(DeliveryFrequency frequency, CartItem item) {
        updateQuantity(frequency.getFrequency(), item, true);
    }

    /**
     * Sends the product, the variation, the current quantity, the new value and the checked flag
     * in one service call made through the host.
     */
    private void updateQuantity(int quantity, CartItem item, boolean wishCashChecked) {
        host.withMainFragment((BaseActivity activity1, CartServiceFragment service) -> {
            service.updateWishSaverItem(item.getProductId(), item.getVariationId(), item.getQuantity(), quantity,
                    wishCashChecked);
        });
    }

    /**
     * With a subscription interval, the label is the text of the bottom sheet entry whose value
     * equals it, with the last match winning, and the box is checked. Without one, the box is
     * cleared and the label hidden. For an interval of 2 and entries 1, 2 and 4, the text of entry
     * 2 is shown. Listeners and drawables are set again on each bind.
     */
    private void bindWishSaverBanner(CartItem item, WishSaverCartBannerSpec wishSaverCartBannerSpec) {
        wishSaverBanner.setVisibility(VISIBLE);
        wishSaverBannerTitle.setText(SpanUtils.toStyledText(wishSaverCartBannerSpec.getTitle()));
        wishSaverBannerSubtitle.setText(wishSaverCartBannerSpec.getSubtitle());
        if (wishSaverCartBannerSpec.getSubscriptionInterval() != null) {
            String deliveryFrequencyString = null;
            for (DeliveryFrequency frequency :
                    wishSaverCartBannerSpec.getDeliveryFrequencyBottomSheetSpec().getFrequencies()) {
                if (frequency.getFrequency() == wishSaverCartBannerSpec.getSubscriptionInterval().intValue()) {
                    deliveryFrequencyString = frequency.getFrequencyText();
                }
            }

            ViewUtils.setTextOrHide(deliveryFrequency, deliveryFrequencyString);
            wishSaverCheckbox.setChecked(true);
        } else {
            wishSaverCheckbox.setChecked(false);
            deliveryFrequency.setVisibility(GONE);
        }

        wishSaverCheckbox.setOnClickListener(frequencyClicked -> onWishSaverCheckboxClick(item, frequencyClicked));

        // setCompoundDrawablesRelative draws drawables at the bounds already set, so both are
        // sized first: an eighteen_padding square calendar at the start and an eight by twelve
        // padding chevron at the end.
        Drawable calendarDrawable = getResources().getDrawable(R.drawable.commerce_loan_calendar_icon);
        calendarDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.eighteen_padding),
                getResources().getDimensionPixelSize(R.dimen.eighteen_padding));

        Drawable arrowDrawable = getResources().getDrawable(R.drawable.chevron_right);
        arrowDrawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.eight_padding),
                getResources().getDimensionPixelSize(R.dimen.twelve_padding));

        deliveryFrequency.setCompoundDrawablesRelative(calendarDrawable, null, arrowDrawable, null);
        deliveryFrequency.setOnClickListener(
                deliveryFrequencyClicked ->
                        onDeliveryFrequencyClick(wishSaverCartBannerSpec, item, deliveryFrequencyClicked));
    }

    /**
     * Dims the image, prices and title to a quarter of full opacity and makes the image
     * unclickable. It hides everything that applies only to buyable items and shows the
     * no-longer-available notice, with a remove button bound to this item.
     */
    private void showUnavailableState(CartItem item) {
        image.setAlpha(0.25f);
        image.setClickable(false);
        yourPrice.setAlpha(0.25f);
        listPrice.setAlpha(0.25f);
        title.setAlpha(0.25f);
        sizeColorText.setVisibility(GONE);
        shippingText.setVisibility(GONE);
        shippingDateText.setVisibility(GONE);
        warningContainer.setVisibility(GONE);
        shippingOptionsView.setVisibility(GONE);
        quantityDropdown.setVisibility(GONE);
        if (quantityInfo != null) {
            quantityInfo.setVisibility(GONE);
        }
        placeholderLayout.setVisibility(GONE);
        urgencyText.setVisibility(GONE);

        countdownContainer.removeAllViews();
        countdownContainer.setVisibility(GONE);
        noLongerAvailableContainer.setVisibility(VISIBLE);
        removeItemButton.setVisibility(VISIBLE);
        removeItemButton.setOnClickListener(v -> onRemoveItemClick(item, v));
    }

    /**
     * Restores full opacity, which bind does not do itself, and hides the removal button with its
     * listener cleared. Views hidden by showUnavailableState, such as shipping text and warnings,
     * were set again earlier in bind, so only the date line and quantity badge need restoring
     * here.
     */
    private void showAvailableState(CartItem item) {
        image.setAlpha(1.0f);
        yourPrice.setAlpha(1.0f);
        listPrice.setAlpha(1.0f);
        title.setAlpha(1.0f);
        shippingDateText.setVisibility(VISIBLE);
        updateQuantityBadge(item);

        noLongerAvailableContainer.setVisibility(GONE);
        removeItemButton.setVisibility(GONE);
        removeItemButton.setOnClickListener(null);
    }

    /**
     * Acts only on an OK result that carries a cart item, a shipping option id and a pickup
     * location; if any of them is missing, nothing is sent. The item comes from the result, not
     * from this row's current bind.
     */
    private void onIntentResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        CartItem cartItem = (CartItem) IntentUtils.getParcelableExtra(data, "ExtraCartItem");
        String shippingOptionId = data.getStringExtra("ExtraShippingOptionId");
        WishBluePickupLocation pickupLocation =
                (WishBluePickupLocation) IntentUtils.getParcelableExtra(data, "ExtraSelectedPickupLocationId");
        if (cartItem == null || shippingOptionId == null || pickupLocation == null) {
            return;
        }

        host.withMainFragment((CartActivity activity1, CartServiceFragment service) ->
                service.changeShippingOption(cartItem, shippingOptionId, pickupLocation.getStoreId(), null));
    }

    /**
     * Only an OK result that asks for a reload reloads the cart; anything else is ignored.
     */
    private void onFreeGiftStoreResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data.getBooleanExtra(
                "ExtraRequiresReload", false)) {
            host.reloadCart();
        }
    }

    /**
     * A reload request takes priority. Otherwise an updated cart in the result replaces the
     * context data, keeping the current shipping address and billing info. Without a cart context
     * or an updated cart, nothing changes.
     */
    private void onCartReloadResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Reload the whole cart when the result asks for it.
            if (data.getBooleanExtra("ExtraRequiresReload", false)) {
                host.reloadCart();
            } else {
                // Otherwise apply the updated cart sent back in the result.
                Cart updatedCart =
                        (Cart) IntentUtils.getParcelableExtra(data, "ExtraUpdatedCart");
                if (host.getCartContext() != null && updatedCart != null) {
                    host.getCartContext().updateData(updatedCart,
                            host.getCartContext().getShippingAddress(),
                            host.getCartContext().getUserBillingInfo());
                }
            }
        }
    }

    /**
     * Rebuilds the rows from scratch on each call, and the payment store error row is added after
     * the item's own warnings.
     */
    private void showWarnings(CartItem cartItem, List<CartWarning> warnings) {
        warningContainer.removeAllViews();
        warningContainer.setVisibility(VISIBLE);
        if (warnings != null) {
            for (CartWarning cartWarning : warnings) {
                CartWarningRow warningRow = new CartWarningRow(getContext(), cartWarning);
                warningContainer.addView(warningRow);
            }
        }
        if (shouldShowOfflineCashWarning(cartItem)) {
            showPaymentStoreError();
        }
    }

    /**
     * True only when the selected option has a pickup location, the payment mode is offline cash,
     * the cart total is not zero, billing info exists, and its pickup store id differs from the
     * location's. A cart totalling zero, or a matching store, gives false.
     */
    private boolean shouldShowOfflineCashWarning(CartItem item) {
        ShippingOption shippingOption = item.getSelectedShippingOption();
        if (shippingOption == null) {
            return false;
        }
        WishBluePickupLocation location = shippingOption.getPickupLocation();
        if (location == null) {
            return false;
        }
        CartContext cartContext = host.getCartContext();
        if (cartContext != null && "PaymentModeOfflineCash".equals(cartContext.getPaymentMode()) &&
                cartContext.getCart().getTotal().getValue() != 0) {
            AchBillingInfo info = cartContext.getUserBillingInfo();
            if (info == null) {
                return false;
            }
            return !location.getStoreId().equals(info.getPickupStoreId());
        } else {
            return false;
        }
    }

    private void showPaymentStoreError() {
        // Built as a CartWarningRow, so releaseImages and restoreImages reach it like the item's
        // own warning rows.
        CartWarningRow warningRow = new CartWarningRow(getContext(), null, getContext().getString(R.string.different_payment_store_error), null, getContext().getString(R.color.yellow_1), null, true);
        warningContainer.addView(warningRow);
    }

    /**
     * Returns Unit because the Kotlin picker callback expects a function that returns Unit; the
     * picked value goes to changeQuantity.
     */
    private Unit onQuantityPicked(CartItem item, Integer picked) {
        changeQuantity(picked, item);
        return Unit.INSTANCE;
    }

    /**
     * Returns early without a context. The dialog receives maxAmount, the item's quantity options
     * and a callback that routes the pick through onQuantityPicked.
     */
    private void showQuantityPicker(CartItem cartItem, int maxAmount) {
        if (getContext() == null) {
            return;
        }
        QuantityDropdownDialog dialog =
                QuantityDropdownDialog.Companion.show(getContext(), maxAmount,
                        cartItem.getQuantityOptions(), picked -> onQuantityPicked(cartItem, picked));
        dialog.show();
    }
}
