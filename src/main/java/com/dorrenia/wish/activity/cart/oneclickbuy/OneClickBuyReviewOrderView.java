/*
 * Shows a one-click purchase summary for one product and passes the user's edit, confirm and
 * quantity taps to an OrderActionListener. bind must run first: it stores the product, listener
 * and optional cart item, derives a starting variation, quantity and shipping option, wires the
 * click handlers and shows a loading view. updateCart later fills the CartSession from server cart
 * data and resyncs variation, shipping and quantity from the matching item. It then picks the
 * confirm control and replaces the loading view with payment summary rows and a terms block added
 * once.
 */
package com.dorrenia.wish.activity.cart.oneclickbuy;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.items.CartSummaryItemView;
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.CartSession;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.data.model.CartSummaryItem;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.ShippingOption;
import com.dorrenia.wish.databinding.OneClickBuyReviewOrderBinding;
import com.dorrenia.wish.ui.loading.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OneClickBuyReviewOrderView extends ConstraintLayout {

    /**
     * Every handler wired in bind calls the listener directly, so bind must receive a non-null
     * listener before the user can tap anything.
     */
    public interface OrderActionListener {
        void onEditShipping();

        void onConfirm();

        void onChangeQuantity();
    }

    private OneClickBuyReviewOrderBinding binding;

    /**
     * Created empty in bind and filled only by updateCart; showPaymentModes and addTermsText
     * return early until it holds a cart.
     */
    private CartSession cart;
    /**
     * Null when bind got no cart item and no later cart has an item with this product's ID.
     */
    private CartItem cartItem;
    private String totalText;

    private String variation;
    private ShippingOption shippingOption;
    private int quantity;

    private Product productOptions;
    private OrderActionListener listener;

    public OneClickBuyReviewOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneClickBuyReviewOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        binding = OneClickBuyReviewOrderBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Rebuilds the summary rows for the active payment mode, using the commerce-loan key instead
     * when the cart is a loan payment. removeAllViews also drops the loading view that bind added,
     * and only the row at the list's last index is bound with isLastItem true.
     */
    private void showPaymentModes() {
        if (cart.getCart() == null) {
            return;
        }
        String paymentMode = cart.getPaymentMode();
        if (cart.isCommerceLoanPayment()) {
            paymentMode = "PaymentModeCommerceLoan";
        }
        List<CartSummaryItem> paymentModeItems = cart.getSummaryItems(paymentMode);
        binding.itemsLayout.removeAllViews();
        for (CartSummaryItem item : paymentModeItems) {
            boolean isLastItem = (paymentModeItems.indexOf(item) == paymentModeItems.size() - 1);
            CartSummaryItemView itemView = new CartSummaryItemView(getContext());
            itemView.bind(cart, item, isLastItem);
            binding.itemsLayout.addView(itemView);
        }

        binding.itemsLayout.setVisibility(View.VISIBLE);
    }

    private void addTermsText() {
        // Returns when there is no cart data yet or contentFrame already has children, so repeated
        // updateCart calls add the terms block only once.
        if (cart.getCart() == null || binding.contentFrame.getChildCount() != 0) {
            return;
        }

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View topBorderView = new View(getContext());
        topBorderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.divide_small)));
        topBorderView.setBackgroundColor(getResources().getColor(R.color.gray6));
        layout.addView(topBorderView);

        String paymentProviderName = cart.getPaymentDescriptionText(false);
        // The literal "%1$s" is passed as the second format argument, so the formatted string
        // still holds that placeholder after the provider name is filled in.
        String termsText = getResources().getString(R.string.terms_policy_placeholder_cart_reaffirmation, paymentProviderName, "%1$s");
        TermsPolicyTextView termsTextView = new TermsPolicyTextView(getContext(), termsText);
        termsTextView.setGravity(Gravity.START);
        termsTextView.setTextColor(getResources().getColor(R.color.gray3));
        termsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_caption));
        termsTextView.setLineSpacing(0.0f, 1.2f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.sixteen_padding), getResources().getDimensionPixelSize(R.dimen.twelve_padding),
                getResources().getDimensionPixelSize(R.dimen.sixteen_padding), getResources().getDimensionPixelSize(R.dimen.twelve_padding));
        termsTextView.setLayoutParams(params);
        layout.addView(termsTextView);
        binding.contentFrame.addView(layout);
    }

    /**
     * Tries the default variation ID first, then the first non-empty variation list among regular
     * options, then among custom options. It returns "" when none has any variations, so the
     * result is never null.
     */
    private String getNonNullProductVariationId() {
        if (productOptions.getDefaultVariationId() != null) {
            return productOptions.getDefaultVariationId();
        }

        // Otherwise return the first variant of the first option that has any.
        ArrayList<String> variationIds = productOptions.getOptionIds();
        if (variationIds != null) {
            for (String variationId : variationIds) {
                ArrayList<String> variants = productOptions.getVariationIdsForOption(variationId);
                if (variants != null && !variants.isEmpty()) {
                    return variants.get(0);
                }
            }
        }

        // Otherwise return the first variant of the first custom option that has any.
        ArrayList<String> customVariationUids = productOptions.getCustomOptionIds();
        if (customVariationUids != null) {
            for (String customVariationUid : customVariationUids) {
                ArrayList<String> variants = productOptions.getVariationIdsForCustomOption(customVariationUid);
                if (variants != null && !variants.isEmpty()) {
                    return variants.get(0);
                }
            }
        }

        return "";
    }

    /**
     * Tries the cart item's own option, then the first option for the current variation, then the
     * product's first default option. As a last step it builds a new ShippingOption from the
     * variation field, which bind sets before calling this.
     */
    private ShippingOption getNonNullShippingOption() {
        if (cartItem != null && cartItem.getShippingOption() != null) {
            return cartItem.getShippingOption();
        }

        ArrayList<ShippingOption> shippingOptions = productOptions.getShippingOptions(getVariation());
        if (shippingOptions != null && !shippingOptions.isEmpty()) {
            return shippingOptions.get(0);
        }

        if (!productOptions.getDefaultShippingOptions().isEmpty()) {
            // fall back to the product's default shipping options
            return (ShippingOption) productOptions.getDefaultShippingOptions().get(0);
        }

        return new ShippingOption(variation);
    }

    public void bind(Product product, String total, ShippingAddress shippingAddress,
                     CartItem cartProduct, OrderActionListener orderActionListener) {
        this.listener = orderActionListener;

        this.cart = new CartSession();
        this.cartItem = cartProduct;
        this.productOptions = product;
        this.totalText = total;

        // Without a cart item the purchase starts at quantity 1 with a derived variation.
        // Variation is assigned before shipping because getNonNullShippingOption looks up options
        // by variation.
        variation = cartProduct != null ? cartProduct.getVariationId() : getNonNullProductVariationId();
        quantity = (cartProduct != null) ? cartProduct.getQuantity() : 1;
        shippingOption = getNonNullShippingOption();

        binding.feeText.setText(String.format(Locale.getDefault(), "%d", quantity));
        binding.summaryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChangeQuantity();
            }
        });

        binding.taxText.setText(shippingAddress.getName());
        binding.totalText.setText(totalText);

        binding.titleText.setText(shippingOption.getName());
        // Tapping rootLayout asks to edit shipping. Both dividerView and the slider confirm the
        // order, and updateCart shows only one of the two at a time.
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditShipping();
            }
        });

        binding.dividerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        binding.sliderButton.setSlideSuccessMessageString(getResources().getString(R.string.confirmed));
        binding.sliderButton.setSlideListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        // The loading view stays in itemsLayout until showPaymentModes clears it during the first
        // updateCart.
        if (getContext() != null) {
            LoadingView loadingView = new LoadingView(getContext());
            loadingView.setVisibilityMode(LoadingView.LoadingMode.LOADING);
            binding.itemsLayout.addView(loadingView);
            binding.itemsLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Requires bind to have run first, because it writes into the CartSession created there and
     * reads productOptions.
     */
    public void updateCart(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo,
                           CartDiscountInfo discountInfo, CartPaymentInfo paymentInfo) {
        this.cart.updateData(cart, shippingAddress, achBillingInfo);
        this.cart.setDiscountInfo(discountInfo);
        this.cart.setPaymentInfo(paymentInfo);

        // Find the cart item for this product
        for (CartItem cartProduct : cart.getItems()) {
            if (cartProduct.getProductId().equals(productOptions.getProductId())) {
                this.cartItem = cartProduct;
            }
        }

        this.totalText = this.cart.getFormattedTotal(true);
        binding.totalText.setText(this.totalText);

        if (this.cartItem != null) {
            // Shipping is applied before variation, so setVariation checks the cart's option
            // against the new variation's list. Quantity is applied last, so a reset to 1 by
            // setShipping is overwritten by the cart's real quantity whenever that differs from 1.
            if (cartItem.getShippingOption() != null && !cartItem.getShippingOption().equals(getShippingOption())) {
                setShipping(cartItem.getShippingOption());
            }
            if (!getVariation().equals(cartItem.getVariationId())) {
                setVariation(cartItem.getVariationId());
            }
            if (cartItem.getQuantity() != getQuantity()) {
                setQuantity(cartItem.getQuantity());
            }
        }

        // In the "PaymentModeGoogle" mode, confirmation goes through the tappable dividerView and
        // the slider is hidden. Any other mode shows the slider, labelled by the checkout
        // controller's button.
        if ("PaymentModeGoogle".equals(this.cart.getPaymentMode())) {
            binding.dividerView.setVisibility(VISIBLE);
            binding.sliderButton.setVisibility(GONE);
        } else {
            CharSequence paymentLabelText = this.cart.getCheckoutController().getButton().getLabel(getContext());
            binding.sliderButton.setSlideText(paymentLabelText);
            binding.dividerView.setVisibility(GONE);
            binding.sliderButton.setVisibility(VISIBLE);
        }
        // Runs after the session update because both calls read the session's cart and payment
        // data.
        showPaymentModes();
        addTermsText();
    }

    public CartContext getCartContext() {
        return cart;
    }

    /**
     * With a cart item, the lower of its max quantity and its inventory applies: max 10 with
     * inventory 3 gives 3. Otherwise the current shipping option's limit is used.
     */
    public int getMaxQuantity() {
        if (cartItem != null) {
            return Math.min(cartItem.getMaxQuantity(), cartItem.getInventory());
        }
        return getShippingOption().getMaxQuantity();
    }

    public int getQuantity() {
        return quantity;
    }

    public ShippingOption getShippingOption() {
        return shippingOption;
    }

    /**
     * Falls back to the derived product variation when none is stored, without saving the result.
     */
    public String getVariation() {
        if (variation != null) {
            return variation;
        }
        return getNonNullProductVariationId();
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        binding.feeText.setText(String.format(Locale.getDefault(), "%d", quantity));
    }

    /**
     * If the new option allows fewer units than the current quantity, for example max 2 with
     * quantity 5, quantity drops to 1 rather than to the max.
     */
    public void setShipping(ShippingOption shippingOption) {
        this.shippingOption = shippingOption;
        binding.titleText.setText(shippingOption.getName());

        if (this.shippingOption.getMaxQuantity() < getQuantity()) {
            setQuantity(1);
        }
    }

    /**
     * A null argument is replaced by the derived variation. The shipping option is replaced
     * through getNonNullShippingOption when the variation has no option list or its list lacks the
     * current option. In that case the cart item's own option still takes priority if one is set.
     */
    public void setVariation(String variation) {
        if (variation == null) {
            variation = getNonNullProductVariationId();
        }

        this.variation = variation;

        ArrayList<ShippingOption> variationShippingOptions = productOptions.getShippingOptions(variation);
        if (variationShippingOptions == null || !variationShippingOptions.contains(getShippingOption())) {
            setShipping(getNonNullShippingOption());
        }
    }
}
