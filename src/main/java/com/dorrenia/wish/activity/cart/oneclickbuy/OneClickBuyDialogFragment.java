/*
 * Runs a bottom dialog that walks the buyer through an ordered list of steps around an order
 * review. createContentView builds that list from the product and app config: either one combined
 * size-and-color step, or separate size, color and shipping steps. CHECKOUT follows, and then
 * QUANTITY and SHIPPING, which the review's callbacks open. stepIndex points into the list, and
 * showCurrentStep swaps the shared list, selector and review views to match it. Each choice
 * updates the review view, after which updateCartItem sends the selection to OneClickBuyFragment
 * in the background; its reply refreshes the review and the quantity choices. Back walks down the
 * list, and closing from checkout onward asks the fragment to show an exit dialog.
 */
package com.dorrenia.wish.activity.cart.oneclickbuy;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.ShippingOption;
import com.dorrenia.wish.databinding.OneClickBuyDialogFragmentBinding;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.addtocart.VariationAdapter;
import com.dorrenia.wish.dialog.addtocart.SelectVariationView;
import com.dorrenia.wish.dialog.addtocart.sizecolorselector.SizeColorSelectorView;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.ui.recyclerview.adapter.RecyclerItemAdapter;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneClickBuyDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    private OneClickBuyDialogFragmentBinding binding;

    /**
     * Ordered steps. The CHECKOUT entry sits at checkoutStepIndex, and the trailing QUANTITY and
     * SHIPPING entries follow it.
     */
    private List<Step> steps;
    /**
     * Position in steps of the screen on show. showCurrentStep reads it, so it must be set before
     * each call.
     */
    private int stepIndex;

    /**
     * Serves the SIZE and COLOR steps and holds the selected size and color, from which
     * updateVariation derives the variation id.
     */
    private VariationAdapter addToCartView;
    private ShippingOptionAdapter shippingAdapter;
    private RecyclerItemAdapter<String> quantityAdapter;
    /**
     * Views added above the variation list, keyed by name; only the flat-rate banner is ever
     * stored.
     */
    private Map<String, ThemedTextView> headerViews;

    private Product product;
    private String addToCartOfferId;
    private String paymentDescriptionText;
    private ShippingAddress shippingInfo;
    private CartItem cartItem;
    /**
     * True after the review's edit-shipping jump to the last step, so Back returns straight to
     * checkout instead of to QUANTITY.
     */
    private boolean checkoutJumped;

    /**
     * Position of CHECKOUT in steps, equal to the number of steps placed before it.
     */
    private int checkoutStepIndex;

    /**
     * Screens the dialog can show. A value may appear twice in steps, as SHIPPING does when the
     * product has shipping options.
     */
    public enum Step {
        SIZE,
        COLOR,
        SHIPPING,
        OPTIONS,
        CHECKOUT,
        QUANTITY;
    }

    /**
     * Builds a full-width, bold, green-on-light-green banner padded on every side by the
     * eight_padding dimension. updateFlatRateShipping fills in its text later.
     */
    private ThemedTextView createFlatRateBanner() {
        ThemedTextView banner = new ThemedTextView(requireContext());
        int padding = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding);
        banner.setGravity(Gravity.CENTER);
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.setTextColor(getResources().getColor(R.color.banner_text_green));
        banner.setTypeface(Typeface.BOLD);
        banner.setBackgroundColor(getResources().getColor(R.color.banner_background_light_green));
        banner.setPadding(padding, padding, padding, padding);
        return banner;
    }

    /** The text a quantity option shows: its value as it is. */
    static String convertFromOptionValue(String optionValue) {
        return optionValue;
    }

    /**
     * Packs each value into the fragment arguments under the same keys readArguments uses, so the
     * values come back when the system recreates the fragment.
     */
    public static OneClickBuyDialogFragment<BaseActivity> newInstance(
            Product product,
            String addToCartOfferId,
            String paymentDescriptionText,
            ShippingAddress shippingInfo,
            CartItem cartItem) {
        OneClickBuyDialogFragment<BaseActivity> instance = new OneClickBuyDialogFragment<>();

        Bundle args = new Bundle();
        IntentUtils.putParcelable(args, "OneClickBuyProduct", product);
        args.putString("OneClickBuyAddToCartOfferId", addToCartOfferId);
        args.putString("OneClickBuyPaymentDescriptionText", paymentDescriptionText);
        IntentUtils.putParcelable(args, "OneClickBuyShippingInfo", shippingInfo);
        IntentUtils.putParcelable(args, "OneClickBuyCartItem", cartItem);
        instance.setArguments(args);

        return instance;
    }

    private Step currentStep() {
        return steps.get(stepIndex);
    }

    private void goToCheckout() {
        // Jumps directly to the review after a quantity or shipping choice, skipping any steps in
        // between.
        stepIndex = checkoutStepIndex;
        showCurrentStep();
    }

    private void placeOrder() {
        // Without a checkout handler on the review's cart context, the pay button does nothing.
        if (binding.reviewOrderView.getCartContext().getCheckoutHandler() == null) {
            return;
        }

        // Express checkout is chosen only when the payment mode equals the PaymentModeGoogle
        // literal. The flag goes both into the click event and to startCheckout.
        boolean expressCheckout = "PaymentModeGoogle".equals(binding.reviewOrderView.getCartContext().getPaymentMode());
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put("express_checkout", String.valueOf(expressCheckout));
        EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_ONE_CLICK_BUY_PAY_BUTTON, product.getProductId(), extraInfo);

        // Checkout runs against the OneClickBuyFragment supplied by the activity state, and the
        // handler is read again at that time.
        runWithActivityState((BaseActivity activity, OneClickBuyFragment fragment) -> {
            binding.reviewOrderView.getCartContext().getCheckoutHandler().startCheckout(fragment, expressCheckout);
        });
    }

    private void updateFlatRateShipping() {
        // There is nothing to update until both the header views and the variation adapter exist,
        // which happens only when SIZE or COLOR steps were built.
        if (headerViews == null || headerViews.isEmpty() || addToCartView == null) {
            return;
        }

        ThemedTextView flatRateShippingView = headerViews.get("KeyHeaderFlatRateShipping");
        if (flatRateShippingView != null) {
            // Shows the adapter's header text on the banner, or hides the banner, as setTextOrHide
            // decides.
            ViewUtils.setTextOrHide(flatRateShippingView, addToCartView.getHeaderText());
        }
    }

    private void readArguments() {
        Bundle arguments = requireArguments();
        product = IntentUtils.getParcelable(arguments, "OneClickBuyProduct", Product.class);
        addToCartOfferId = arguments.getString("OneClickBuyAddToCartOfferId");
        paymentDescriptionText = arguments.getString("OneClickBuyPaymentDescriptionText");
        shippingInfo = IntentUtils.getParcelable(arguments, "OneClickBuyShippingInfo", ShippingAddress.class);
        cartItem = IntentUtils.getParcelable(arguments, "OneClickBuyCartItem", CartItem.class);

        // Steps are rebuilt on each content view creation, so the list starts empty and the jump
        // flag clear.
        steps = new ArrayList<>();
        stepIndex = 0;
        checkoutJumped = false;
    }

    private void showCurrentStep() {
        // The back arrow shows at every position except index 0, and the close button only on
        // CHECKOUT.
        if (stepIndex > 0) {
            binding.headerImage.setVisibility(View.VISIBLE);
        } else {
            binding.headerImage.setVisibility(View.GONE);
        }

        if (currentStep() != Step.CHECKOUT) {
            binding.closeImage.setVisibility(View.GONE);
        } else {
            binding.closeImage.setVisibility(View.VISIBLE);
        }

        // All three content areas are hidden first, so exactly one, chosen below, ends up visible.
        binding.sizeColorSelector.setVisibility(View.GONE);
        binding.reviewOrderView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);

        String levelTitle;
        switch (currentStep()) {
            case SIZE:
                binding.itemsList.setAdapter(addToCartView);
                binding.contentLayout.setVisibility(View.VISIBLE);
                levelTitle = getString(R.string.select_size);
                binding.titleText.setText(levelTitle);
                // The adapter is given the list position. For SIZE this is always 0, because SIZE
                // is only ever added first.
                addToCartView.setCurrentStep(stepIndex);
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_SIZE_SELECTOR_SHOWN, product.getProductId());
                break;
            case COLOR:
                binding.itemsList.setAdapter(addToCartView);
                binding.contentLayout.setVisibility(View.VISIBLE);
                levelTitle = getString(R.string.select_color);
                binding.titleText.setText(levelTitle);
                // COLOR sits at index 1 when SIZE came before it, and at 0 otherwise.
                addToCartView.setCurrentStep(stepIndex);
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_COLOR_SELECTOR_SHOWN, product.getProductId());
                break;
            case SHIPPING:
                binding.itemsList.setAdapter(shippingAdapter);
                binding.contentLayout.setVisibility(View.VISIBLE);
                levelTitle = getString(R.string.select_shipping_options);
                binding.titleText.setText(levelTitle);
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_SHIPPING_SELECTOR_SHOWN, product.getProductId());
                break;
            case OPTIONS:
                binding.sizeColorSelector.setVisibility(View.VISIBLE);
                levelTitle = getString(R.string.select_size_and_color_dialog_title);
                binding.titleText.setText(levelTitle);
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_SIZE_COLOR_SELECTOR_SHOWN, product.getProductId());
                break;
            case CHECKOUT:
                binding.reviewOrderView.setVisibility(View.VISIBLE);
                levelTitle = getString(R.string.review_your_order);
                binding.titleText.setText(levelTitle);
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_REVIEW_ORDER_VIEW_SHOWN, product.getProductId());
                break;
            case QUANTITY:
                // The quantity list is built lazily on first display. Later cart updates rebuild
                // it through setupQuantityAdapter, and the newest adapter is attached here the
                // next time QUANTITY is shown.
                if (quantityAdapter == null) {
                    setupQuantityAdapter();
                }

                binding.itemsList.setAdapter(quantityAdapter);
                binding.contentLayout.setVisibility(View.VISIBLE);
                levelTitle = getString(R.string.select_quantity);
                binding.titleText.setText(levelTitle);
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_QUANTITY_SELECTOR_SHOWN, product.getProductId());
                break;
        }

        // Runs on every step change so the banner follows the adapter's current header text.
        updateFlatRateShipping();
    }

    private void setupQuantityAdapter() {
        int maxQuantity = binding.reviewOrderView.getMaxQuantity();

        // Clamp the chosen quantity to the current maximum.
        if (maxQuantity < binding.reviewOrderView.getQuantity()) {
            binding.reviewOrderView.setQuantity(maxQuantity);
        }

        List<String> quantityOptions = new ArrayList<>();
        // Options run from 1 up to the maximum. For a maximum of 3 and a chosen quantity of 5, the
        // quantity drops to 3 and the list is 1, 2, 3; a maximum below 1 gives an empty list.
        for (int i = 1; i <= maxQuantity; i++) {
            quantityOptions.add(String.valueOf(i));
        }

        // Once detached from its context, the method keeps the old adapter, although the clamp
        // above has already been applied.
        if (getContext() == null) {
            return;
        }

        int itemLayoutId = R.layout.simple_list_view_text_view_item;
        int itemTextViewId = R.id.simple_list_view_text_view;
        // Items are shown as their own text.
        quantityAdapter = new RecyclerItemAdapter<>(requireContext(), itemLayoutId, itemTextViewId, quantityOptions, item -> item);
        quantityAdapter.setOnItemClickListener(new RecyclerItemAdapter.ItemClickListener<String>() {
            @Override
            public void onItemClick(String item) {
                HashMap<String, String> extraInfo = new HashMap<>();
                extraInfo.put("OneClickBuyChosenQuantity", item);
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_ONE_CLICK_BUY_QUANTITY_CHOSEN, product.getProductId(), extraInfo);

                // The chosen string is parsed back to an int. The cart is then updated and the
                // dialog returns to the review.
                binding.reviewOrderView.setQuantity(Integer.valueOf(item));
                updateCartItem();
                goToCheckout();
            }
        });
    }

    private void nextStep() {
        // Stops at the last step, so a call there changes nothing and does not redraw.
        if (stepIndex < steps.size() - 1) {
            stepIndex++;
            showCurrentStep();
        }
    }

    private void updateCartItem() {
        // The add-to-cart request is posted to AsyncTask's default background executor. Variation,
        // shipping option and quantity are read from the review view when runWithActivityState
        // runs the callback, not when this method is called.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                runWithActivityState((BaseActivity activity, OneClickBuyFragment fragment) -> {
                    fragment.addToCart(
                            product.getProductId(),
                            binding.reviewOrderView.getVariation(),
                            binding.reviewOrderView.getShippingOption().getOptionId(),
                            binding.reviewOrderView.getQuantity(),
                            addToCartOfferId,
                            product.getClickTrackingInfo(),
                            new OneClickBuyFragment.AddToCartListener() {
                                @Override
                                public void onSuccess(Cart cart, ShippingAddress shippingInfo, AchBillingInfo achBillingInfo, CartDiscountInfo cartDiscountInfo, CartPaymentInfo cartPaymentInfo) {
                                    // On success the review shows the returned cart, and the
                                    // quantity options are rebuilt against the review's maximum
                                    // after that update.
                                    binding.reviewOrderView.updateCart(cart, shippingInfo, achBillingInfo, cartDiscountInfo, cartPaymentInfo);
                                    setupQuantityAdapter();
                                }
                            });
                });
            }
        });
    }

    public void onVariationChosen(String variation) {
        // Choices the adapter reports as not selectable are ignored, with no event, cart update or
        // step change.
        if (!addToCartView.isSelectable(variation)) {
            return;
        }

        HashMap<String, String> extraInfo = new HashMap<>();
        if (currentStep() == Step.SIZE) {
            extraInfo.put("OneClickBuyChosenSize", variation);
            EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_ONE_CLICK_BUY_SIZE_CHOSEN, product.getProductId(), extraInfo);
            addToCartView.selectSize(variation);
        } else if (currentStep() == Step.COLOR) {
            extraInfo.put("OneClickBuyChosenColor", variation);
            EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_ONE_CLICK_BUY_COLOR_CHOSEN, product.getProductId(), extraInfo);
            addToCartView.selectColor(variation);
        }

        // updateVariation runs first so the reloaded shipping options and the cart request use the
        // new variation; the flow then advances one step.
        updateVariation();
        updateCartItem();
        nextStep();
    }

    public void closeWithSelection() {
        // Hands the current variation, shipping option id and quantity to the fragment's exit
        // dialog instead of closing here.
        runWithActivityState((BaseActivity activity, OneClickBuyFragment fragment) -> {
            fragment.showExitDialog(product, binding.reviewOrderView.getVariation(), binding.reviewOrderView.getShippingOption().getOptionId(), binding.reviewOrderView.getQuantity());
        });
    }

    @Override
    public void dismissDialog() {
        // Once the user reached checkout, closing asks for confirmation instead of dismissing.
        if ((stepIndex >= checkoutStepIndex || currentStep() == Step.SHIPPING) && isAdded()) {
            closeWithSelection();
        } else {
            // The SHIPPING test above also covers the pre-checkout shipping step. Before checkout,
            // or once the fragment is no longer added, the dialog closes normally.
            super.dismissDialog();
        }
    }

    /**
     * The stepwise pickers take precedence. The combined selector is read only when no
     * the variation adapter exists.
     */
    public void updateVariation() {
        String newVariation = null;
        if (addToCartView != null) {
            // The id comes from the product's lookup of the adapter's selected size and color.
            newVariation = product.getVariationId(addToCartView.getSelectedSize(), addToCartView.getSelectedColor());
        } else {
            newVariation = binding.sizeColorSelector.getCurrentVariation();
        }

        binding.reviewOrderView.setVariation(newVariation);
        // Shipping options are reloaded for the variation the review view now holds.
        shippingAdapter.reloadOptions(binding.reviewOrderView.getVariation());
    }

    @Override
    public View createContentView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readArguments();
        // Without a product no view is built, and the dialog has no content.
        if (product == null) {
            return null;
        }

        binding = OneClickBuyDialogFragmentBinding.inflate(inflater, container, false);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow acts like the Back key, moving one step back or returning to
                // checkout after an edit jump.
                onBackKeyPressed();
            }
        });

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ONE_CLICK_BUY_X, product.getProductId());
                closeWithSelection();
            }
        });

        binding.reviewOrderView.bind(product, paymentDescriptionText, shippingInfo, cartItem, new OneClickBuyReviewOrderView.OrderActionListener() {
            @Override
            public void onConfirm() {
                placeOrder();
            }

            @Override
            public void onEditShipping() {
                // Edit shipping jumps to the trailing SHIPPING entry and sets the flag so that
                // Back returns to checkout.
                checkoutJumped = true;
                stepIndex = OneClickBuyDialogFragment.this.steps.size() - 1;
                showCurrentStep();
            }

            @Override
            public void onChangeQuantity() {
                // From CHECKOUT the next entry is QUANTITY.
                nextStep();
            }
        });

        // The steps before checkout depend on which variation pickers are enabled.
        List<SelectVariationView.VariationState> activeVariationStates = new ArrayList<>();
        // stepIndex counts the steps placed before checkout, starting at -1 so that after the
        // final increment it equals CHECKOUT's position. For example, a product with sizes and
        // colors but no shipping options goes -1, 0, 1, then 2, giving SIZE, COLOR, CHECKOUT,
        // QUANTITY, SHIPPING with checkout at 2.
        stepIndex = -1;
        // The combined selector takes precedence when it is enabled and the product has both
        // variation kinds; separate steps are used only under the other config flag.
        if (AppConfig2.getInstance().isSizeColorSelectorEnabled() && product.hasSizeAndColorVariations()) {
            steps.add(Step.OPTIONS);
            binding.sizeColorSelector.bind(product, AddToCartSource.DEFAULT, new SizeColorSelectorView.OnSelectionListener() {
                @Override
                public void onSelectionChanged(String size, String color) {
                    EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ONE_CLICK_BUY_SIZE_COLOR_SELECTOR_CONTINUE, product.getProductId());
                    updateVariation();
                    updateCartItem();
                    nextStep();
                }
            });
            stepIndex++;
        } else if (AppConfig2.getInstance().isOneClickBuyVariationsEnabled()) {
            if (product.getSizes() != null && !product.getSizes().isEmpty()) {
                steps.add(Step.SIZE);
                activeVariationStates.add(SelectVariationView.VariationState.SIZE);
                stepIndex++;
            }

            if (product.getColors() != null && !product.getColors().isEmpty()) {
                steps.add(Step.COLOR);
                activeVariationStates.add(SelectVariationView.VariationState.COLOR);
                stepIndex++;
            }

            // A pre-checkout shipping step is added only when options exist for the review view's
            // starting variation.
            if (product.getShippingOptions(binding.reviewOrderView.getVariation()) != null && !product.getShippingOptions(binding.reviewOrderView.getVariation()).isEmpty()) {
                steps.add(Step.SHIPPING);
                stepIndex++;
            }
        }

        stepIndex++;
        checkoutStepIndex = stepIndex;
        steps.add(Step.CHECKOUT);

        // These two entries are never reached by moving forward from the earlier steps, since
        // shipping and quantity choices jump to checkout; the review's callbacks open them.
        steps.add(Step.QUANTITY);
        steps.add(Step.SHIPPING);

        // The variation adapter is built only for SIZE or COLOR steps, which keeps the null checks
        // elsewhere meaningful.
        if (!activeVariationStates.isEmpty()) {
            headerViews = new HashMap<>();

            // The banner exists only for products with flat-rate shipping, so
            // updateFlatRateShipping finds it only then.
            if (product.getFlatRateShipping() != null) {
                ThemedTextView flatRateBanner = createFlatRateBanner();
                headerViews.put("KeyHeaderFlatRateShipping", flatRateBanner);
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_FLAT_RATE_SHIPPING_DIALOG_PRICE_BANNER);
            }

            addToCartView = new VariationAdapter(requireContext(), product, activeVariationStates, AddToCartSource.DEFAULT, new VariationAdapter.OptionListener() {
                @Override
                public void onOptionSelected(String variation) {
                    onVariationChosen(variation);
                }
            }, null);

            if (headerViews.get("KeyHeaderFlatRateShipping") != null) {
                addToCartView.addHeaderView(headerViews.get("KeyHeaderFlatRateShipping"));
            }
        }

        // The starting selection is sent to the cart once, before any choice is made.
        updateCartItem();

        shippingAdapter = new ShippingOptionAdapter(requireContext(), product, binding.reviewOrderView.getVariation(), new ShippingOptionAdapter.OptionSelectListener() {
            @Override
            public void onOptionSelected(ShippingOption option) {
                HashMap<String, String> extraInfo = new HashMap<>();
                extraInfo.put("OneClickBuyChosenShipping", option.getOptionId());
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_ONE_CLICK_BUY_SHIPPING_CHOSEN, product.getProductId(), extraInfo);

                binding.reviewOrderView.setShipping(option);
                updateCartItem();
                goToCheckout();
            }
        });

        // With a cart item passed in, the dialog opens on the review; otherwise it opens at the
        // first step.
        if (cartItem != null) {
            stepIndex = checkoutStepIndex;
        } else {
            stepIndex = 0;
        }

        showCurrentStep();
        return binding.getRoot();
    }

    @Override
    public int getDialogWidth() {
        // The width is the screen width, capped at the bottom-dialog maximum.
        return Math.min(ScreenUtil.getScreenWidth(requireContext()), getResources().getDimensionPixelSize(R.dimen.bottom_dialog_fragment_max_width));
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    public boolean onBackKeyPressed() {
        // With steps SIZE, COLOR, CHECKOUT, QUANTITY, SHIPPING: from QUANTITY at 3, Back goes to
        // CHECKOUT at 2; from the trailing SHIPPING after an edit jump it also goes to 2; from
        // CHECKOUT it goes to COLOR at 1.
        if (stepIndex > 0) {
            if (checkoutJumped) {
                checkoutJumped = false;
                stepIndex = checkoutStepIndex;
            } else {
                stepIndex--;
            }

            showCurrentStep();
            return true;
        }

        // At index 0 the dialog tries to close. If that index holds CHECKOUT, dismissDialog shows
        // the exit dialog instead.
        dismissDialog();
        return false;
    }
}
