/*
 * Walks the user through size, colour and quantity pickers for one product in a single
 * RecyclerView, then reports the chosen variation. bind builds an ordered list holding only the
 * steps that apply, and stateIndex points at the current one. showCurrentState switches the
 * adapter's list and the title, and publishes the step to LiveData. selectOption records a choice
 * through the adapter and advances. Past the last step, finishSelection resolves the variation id
 * and quantity and posts the add-to-cart callback, or restarts at the first step if no id
 * resolves. bind must run before any other call, since it sets the product, listener and adapter.
 */
package com.dorrenia.wish.dialog.addtocart;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.databinding.SelectVariationViewBinding;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View that handles variation select logic
 */
public class SelectVariationView extends LinearLayout {
    /**
     * The steps a product can need, added by bind in this order.
     */
    public enum VariationState {
        SIZE,
        COLOR,
        QUANTITY,
    }
    private SelectVariationViewBinding binding;
    private Product product;
    private VariationAdapter adapter;
    /**
     * Ordered steps for the bound product; it can be empty when the product has no sizes or
     * colours and quantity is not selectable.
     */
    private List<VariationState> states;
    /**
     * Holds only the "KeyHeaderFlatRateShipping" banner in the shown code, and only when the
     * product has flat-rate shipping.
     */
    private Map<String, ThemedTextView> headerViews;
    /**
     * Receives the current step on every showCurrentState call, including null when stateIndex is
     * out of range.
     */
    private MutableLiveData<VariationState> stateLiveData;
    private CartActionHelper.CartActionCallback listener;

    /**
     * Index into states; advanceState can push it one past the end, which triggers finishSelection
     * instead of a display.
     */
    private int stateIndex;

    public SelectVariationView(Context context) {
        this(context, null);
    }

    public SelectVariationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectVariationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // Attach is true, so the inflated layout becomes this LinearLayout's child.
        this.binding = SelectVariationViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.states = new ArrayList<>();
        this.stateIndex = 0;
        this.stateLiveData = new MutableLiveData<>();
    }

    /**
     * Binds a product to the View
     *
     * @param product product
     * @param source add to cart source of origination
     * @param listener listener
     */
    public void bind(final Product product,
                     final AddToCartSource source,
                     final CartActionHelper.CartActionCallback listener,
                     Bundle extraData) {
        this.product = product;
        this.listener = listener;

        // Example: a product with sizes, no colours and selectable quantity gets [SIZE, QUANTITY];
        // a product with none of these gets an empty list, and showCurrentState then reports it
        // and dismisses.
        if (this.product.getSizes() != null && !this.product.getSizes().isEmpty()) {
            this.states.add(VariationState.SIZE);
        }

        if (this.product.getColors() != null && !this.product.getColors().isEmpty()) {
            this.states.add(VariationState.COLOR);
        }

        if (this.product.isQuantitySelectable(source)) {
            this.states.add(VariationState.QUANTITY);
        }

        // thumbnailImage acts as the cancel button, so hiding it for MYSTERY_BOX removes cancel
        // from the view itself.
        this.binding.thumbnailImage.setOnClickListener(clickedView -> onCancelClick(clickedView));
        if (source == AddToCartSource.MYSTERY_BOX) {
            this.binding.thumbnailImage.setVisibility(GONE);
        }
        this.binding.imageView.setOnClickListener(clickedView -> onBackClick(clickedView));


        if (source == AddToCartSource.AUCTION || source == AddToCartSource.MYSTERY_BOX) {
            this.binding.productImage.setVisibility(VISIBLE);
            this.binding.productImage.setImage(this.product.getImage());
        }

        // Banner header shown for flat rate shipping
        this.headerViews = new HashMap<>(2);
        // The banner is created empty here; updateShippingHeader fills its text from the adapter
        // each time a step is shown.
        if (product.getFlatRateShipping() != null) {
            ThemedTextView flatRateShippingBanner = createFlatRateBanner();
            this.headerViews.put("KeyHeaderFlatRateShipping", flatRateShippingBanner);
            EventTracker.EventName.IMPRESSION_FLAT_RATE_SHIPPING_DIALOG_PRICE_BANNER.log();
        }

        // The adapter is given this::selectOption, so option taps in the list come back through
        // selectOption.
        this.adapter = new VariationAdapter(getContext(), this.product, this.states, source, this::selectOption, extraData);
        if (this.headerViews != null && !this.headerViews.isEmpty()) {
            if (this.headerViews.get("KeyHeaderFlatRateShipping") != null) {
                this.adapter.addHeaderView(this.headerViews.get("KeyHeaderFlatRateShipping"));
            }
        }
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.recyclerView.setAdapter(this.adapter);

        // The first step is shown before preselection because selectOption needs a valid state and
        // the adapter showing that step's list.
        this.stateIndex = 0;
        showCurrentState();
        preselectVariation();
    }

    private ThemedTextView createFlatRateBanner() {
        ThemedTextView flatRateHeader = new ThemedTextView(getContext());
        flatRateHeader.setGravity(Gravity.CENTER);
        flatRateHeader.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        flatRateHeader.setTextColor(getResources().getColor(R.color.banner_text_green));
        flatRateHeader.setTypeface(Typeface.BOLD);
        flatRateHeader.setBackgroundColor(getResources().getColor(R.color.banner_background_light_green));
        int padding = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding);
        flatRateHeader.setPadding(padding, padding, padding, padding);
        return flatRateHeader;
    }

    /**
     * If the listener's source name matches one of the product's sizes, it is chosen as if tapped,
     * which also advances. Because a non-empty size list makes SIZE the first step, the name is
     * applied as the size.
     */
    private void preselectVariation() {
        String sourceName = listener.getSourceName();
        if (sourceName == null) {
            return;
        }

        List<String> possibleSizes = product.getSizes();

        // see if source name is an option in size list for the product, if so we autoselect
        if (possibleSizes != null && possibleSizes.contains(sourceName)) {
            selectOption(sourceName);
        }
    }

    /**
     * Method called when all selections are made, and we attempt to add product to cart
     */
    private void finishSelection() {
        // get selected size
        String selectedSize = product.getVariationId(adapter.getSelectedSize(), adapter.getSelectedColor());
        // get quantity
        int quantity = product.getQuantityForVariation(selectedSize, adapter.getSelectedQuantity());

        // An empty variation id means the size and colour choices did not resolve to a variation,
        // so the flow restarts at the first step instead of adding to the cart.
        if (!TextUtils.isEmpty(selectedSize)) {
            EventTracker.EventName.CLICK_ADD_TO_CART_MODAL_DONE.log();
            // post runs the add-to-cart callback from the view's message queue after the current
            // click handling returns.
            post(() -> addToCart(selectedSize, quantity));
        } else {
            stateIndex = 0;
            showCurrentState();
        }
    }

    private void addToCart(final String selectedSize, final int quantity) {
        listener.onItemChosen(product.getProductId(), selectedSize, quantity);
    }

    private void updateShippingHeader() {
        if (headerViews != null && !headerViews.isEmpty()) {
            ThemedTextView flatRateHeader = headerViews.get("KeyHeaderFlatRateShipping");
            if (flatRateHeader != null) {
                ViewUtils.setText(flatRateHeader, adapter.getHeaderText());
            }
        }
    }

    private VariationState getState() {
        // Returns null outside the list, for example when states is empty or the index is -1 after
        // a back step from the first step.
        if (stateIndex < 0 || stateIndex >= states.size()) {
            return null;
        }

        return this.states.get(stateIndex);
    }

    private void onCancelClick(View clickedView) {
        EventTracker.EventName.CLICK_ADD_TO_CART_MODAL_CANCEL.log();
        // Perform the cancel callback
        listener.onDismissed();
    }

    /**
     * Handles backPressed from activity
     *
     * @return True if consumed by this view, so that the parent activity
     * doesn't call super.
     */
    public boolean handleBackPressed() {
        // Past the first step, a back press moves one step back and is consumed. At the first step
        // it logs a cancel and notifies dismissal, but still returns false so the activity also
        // handles the back press.
        if (this.stateIndex > 0) {
            // Move back a step in the flow.
            this.stateIndex--;
            showCurrentState();
            return true;
        } else if (this.listener != null) {
            EventTracker.EventName.CLICK_ADD_TO_CART_MODAL_CANCEL.log();
            this.listener.onDismissed();
        }

        return false;
    }

    private void onBackClick(View clickedView) {
        stateIndex--;
        showCurrentState();
    }

    private void showCurrentState() {
        // The back arrow is shown only past the first step, which keeps onBackClick from moving
        // below index 0 through the UI.
        if (stateIndex > 0) {
            this.binding.imageView.setVisibility(View.VISIBLE);
        } else {
            this.binding.imageView.setVisibility(View.GONE);
        }

        final VariationState currentState = getState();
        // The value is published before the null check, so observers also see null when there is
        // no current step.
        stateLiveData.setValue(currentState);

        if (currentState == VariationState.SIZE) {
            adapter.showSizes();
            showSizeTitle();
        } else if (currentState == VariationState.COLOR) {
            adapter.showColors();
            showColorTitle();
        } else if (currentState == VariationState.QUANTITY) {
            adapter.showQuantities();
            showQuantityTitle();
        } else {
            // there was some error here, no state
            // try dismissing
            final Exception exception = new Exception("Add to cart current state is:" + this.stateIndex + " size of states:" + this.states.size());
            // No valid step, for example an empty states list: the problem is reported and the
            // listener is told to dismiss, skipping the adapter and header updates.
            CrashReporter.instance.reportException(exception);
            this.listener.onDismissed();
            return;
        }

        // Runs after the adapter has switched lists, so the header text reflects the step now
        // shown.
        adapter.setCurrentStep(stateIndex);
        updateShippingHeader();
    }

    private void showColorTitle() {
        this.binding.titleText.setText(getContext().getString(R.string.select_color));
    }

    private void showQuantityTitle() {
        this.binding.titleText.setText(getContext().getString(R.string.select_quantity));
    }

    private void showSizeTitle() {
        this.binding.titleText.setText(getContext().getString(R.string.select_size));
    }

    private void advanceState() {
        this.stateIndex++;

        // Example: with two steps, selecting at index 1 makes the index 2, which is greater than
        // 1, so the selection finishes. The select event is logged in both branches.
        if (this.stateIndex > (this.states.size() - 1)) {
            // we are done
            finishSelection();
        } else {
            showCurrentState();
        }

        EventTracker.EventName.CLICK_ADD_TO_CART_MODAL_SELECT.log();
    }

    /**
     * Called from {@link VariationAdapter} when an option is selected
     *
     * @param option selected option
     */
    public void selectOption(final String option) {
        // Options the adapter reports as not selectable are ignored without storing a choice or
        // advancing.
        if (!adapter.isSelectable(option)) {
            return;
        }

        if (getState() == null) {
            CrashReporter.instance.reportException(new Exception("State is null for " + option + " mState: " + stateIndex));
            return;
        }

        // The choice is stored according to the current step, then the flow always advances. Only
        // quantity choices log an extra event with the product id and chosen value.
        if (getState() == VariationState.SIZE) {
            adapter.selectSize(option);
        } else if (getState() == VariationState.COLOR) {
            adapter.selectColor(option);
        } else if (getState() == VariationState.QUANTITY) {
            EventTracker.EventName.CLICK_PDP_QUANTITY_SELECTOR_OPTION.logWithInfoAndKeyValue(product.getProductId(),
                    "quantity", option);
            adapter.selectQuantity(option);
        }

        advanceState();
    }

    /**
     * Exposes the step stream as read-only LiveData, so outside observers cannot set it.
     */
    public LiveData<VariationState> getStateObservable() {
        return stateLiveData;
    }
}
