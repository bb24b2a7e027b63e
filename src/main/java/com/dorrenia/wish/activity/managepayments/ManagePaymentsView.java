/*
 * Lists the saved cards for the current payment type and lets the user select, edit, delete or add
 * one. initializeUi must run first because it creates the recycler view and adapter. refreshUi
 * then triggers a single fetch, whose result is kept in paymentData and rendered by
 * handlePaymentData and showPayments as rows with a header and an add-new footer. Add and edit
 * open AddEditPaymentsActivity, and a saved result either closes the cart, hands off to the cart
 * form, or refetches. The use button makes the selected card the default and then leaves the
 * screen the same three ways.
 */
package com.dorrenia.wish.activity.managepayments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.DefaultCardService;
import com.dorrenia.wish.api.service.commerce.PaymentDeleteService;
import com.dorrenia.wish.api.service.commerce.PaymentsFetcher;
import com.dorrenia.wish.application.BelroRiaManager;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CreditCardInfo;
import com.dorrenia.wish.data.model.PaymentData;
import com.dorrenia.wish.databinding.ManagePaymentFooterCellBinding;
import com.dorrenia.wish.databinding.ManagePaymentHeaderCellBinding;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.recyclerview.adapter.ItemAdapter;
import com.dorrenia.wish.util2.PreferenceStore;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagePaymentsView extends PaymentFormView {
    /**
     * The three services are created once in the constructor and are all cancelled together in
     * cancelRequests.
     */
    private PaymentsFetcher paymentsFetcher;
    private DefaultCardService defaultCardService;
    private PaymentDeleteService deleteService;
    private RecyclerView recyclerView;
    private Button useButton;
    /**
     * Null until setupRecyclerView runs in initializeUi; every list method below dereferences it.
     */
    private ItemAdapter<PaymentItem> adapter;

    /**
     * Together with fromCart, this decides whether rows show a selector or a delete button and
     * whether the use button appears.
     */
    boolean hasMultiplePayments;
    /**
     * The last fetched result, null until a fetch succeeds. Edit rows exist only after that, so
     * onEditClicked reads its payment type directly.
     */
    private PaymentData paymentData;
    private boolean fromCart;

    /**
     * Makes refreshUi fetch only on its first call.
     */
    private boolean hasLoaded;

    public ManagePaymentsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paymentsFetcher = new PaymentsFetcher();
        defaultCardService = new DefaultCardService();
        deleteService = new PaymentDeleteService();
    }

    @Override
    public void cleanup() {

    }

    /**
     * Registers a new listener on each call and returns the int that the caller passes as the
     * request code. Only RESULT_PAYMENT_SAVED is handled; other result codes are ignored.
     */
    private int registerActivityResult() {
        return ((BaseActivity) getContext()).addActivityResultListener(new BaseActivity.ActivityResultListener() {
            @Override
            public void onActivityResult(@NonNull BaseActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
                // payment was added or edited
                if (resultCode == AddEditPaymentsPresenter.RESULT_PAYMENT_SAVED) {
                    // The close check runs first, so a cart that closes on update never reaches
                    // the form submission branch.
                    if ((getContext() instanceof CartActivity) && ((CartActivity) getContext()).shouldCloseOnPaymentUpdate()) {
                        ((CartActivity) getContext()).closeScreen();
                    } else if (fromCart && getUiConnector() != null) {
                        getUiConnector().getCartContext().setPaymentUpdated(true);
                        getUiConnector().onFormSubmitted();
                    } else {
                        // On a standalone screen, reloading shows the new or edited card along
                        // with the server's current selection.
                        fetchPayments();
                    }
                }
            }
        });
    }

    /**
     * Builds the add-new footer, hidden while the list is empty. A click logs events and opens the
     * add screen with the fetched payment type and billing-address requirement.
     */
    private View createAddButtonView() {
        ManagePaymentFooterCellBinding footerBinding = ManagePaymentFooterCellBinding.inflate(LayoutInflater.from(getContext()));
        updateFooterVisibility(footerBinding);
        footerBinding.labelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.EventName.CLICK_MOBILE_NATIVE_MANAGE_PAYMENTS_ADD_NEW.log();
                if (fromCart) {
                    EventTracker.EventName.CLICK_MOBILE_ADD_NEW_PAYMENT_FROM_CART_NO_ADDRESS.log();
                } else {
                    EventTracker.EventName.IMPRESSION_MOBILE_ADD_NEW_PAYMENT_WITH_NO_ADDRESS.log();
                }
                // Before the first fetch succeeds there is no payment type to pass, so the click
                // only logs.
                if (paymentData != null) {
                    Intent intent = AddEditPaymentsActivity.createAddCardIntent(getContext(), paymentData.getPaymentType(), paymentData.isRequireFullBillingAddress());

                    ((BaseActivity) getContext()).startActivityForResult(intent, registerActivityResult());
                }
            }
        });
        return footerBinding.getRoot();
    }

    private View createHeaderView() {
        return ManagePaymentHeaderCellBinding.inflate(LayoutInflater.from(getContext())).getRoot();
    }

    /**
     * The row is removed and the footer re-checked before the delete request is sent, so the list
     * changes at once. A failed request shows the error message.
     */
    private void removePaymentItem(PaymentItem item) {
        adapter.getItems().remove(item);
        // If the removed card was the last one, the items are now empty and the add-new container
        // is hidden.
        if(adapter.getFooterView() != null) {
            ManagePaymentFooterCellBinding footerBinding = DataBindingUtil.findBinding(adapter.getFooterView());
            if (footerBinding != null) {
                updateFooterVisibility(footerBinding);
            }
        }
        adapter.notifyDataSetChanged();
        deleteService.deletePayment(item.getCreditCardInfo().getId(), new PaymentDeleteService.Callback() {
            @Override
            public void onSuccess(@NonNull PaymentData paymentData) {
                // Deleting the selected card leaves no selection in the list, so a refetch picks
                // up the server's selection. Deleting an unselected card needs no reload.
                if(item.isSelected()) {
                    fetchPayments();
                }
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String value) {
                showError(value);
            }
        });
    }

    /**
     * Cards are filtered by the fetched payment type. When none remain and a UI connector exists,
     * the hosting form is told to clear instead of showing an empty list; without a connector, an
     * empty list is rendered.
     */
    private void handlePaymentData(PaymentData paymentData) {
        AchBillingInfo achBillingInfo = paymentData.getAchBillingInfo();
        List<CreditCardInfo> creditCards = achBillingInfo.getCreditCardsForType(paymentData.getPaymentType());
        if (CollectionUtils.isEmpty(creditCards) && getUiConnector() != null) {
            getUiConnector().onFormCleared();
            return;
        }

        showPayments(achBillingInfo.getSelectedId(), creditCards);
    }

    private void onEditClicked(PaymentItem item) {
        EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYMENT_CELL_EDIT_BUTTON.log();
        Cart.CreditCardProcessor creditCardProcessor = paymentData.getPaymentType();
        Intent intent = AddEditPaymentsActivity.createEditCardIntent(getContext(), creditCardProcessor, item.getCreditCardInfo());
        ((BaseActivity)getContext()).startActivityForResult(intent, registerActivityResult());
    }

    private PaymentItem.Listener createItemListener() {
        return new PaymentItem.Listener() {
            @Override
            public void onEdit(PaymentItem item) {
                onEditClicked(item);
            }

            @Override
            public void onDelete(PaymentItem item) {
                showDeleteConfirmation(item);

            }

            @Override
            public void onSelect(PaymentItem item) {
                selectPayment(item);
            }
        };
    }

    /**
     * Shows a dialog with a single delete button. Any button result deletes the item, and a
     * dismissal only logs the cancel event.
     */
    private void showDeleteConfirmation(final PaymentItem item) {
        ButtonSpec confirmButtonSpec = new ButtonSpec(0,
                getContext().getString(R.string.delete_payment), R.color.white,
                R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);

        ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
        buttonSpecs.add(confirmButtonSpec);

        DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
        dialogBuilder.setTitle(getContext().getString(R.string.delete_payment_method_question));
        dialogBuilder.setMessage(getContext().getString(R.string.delete_payment_description));
        dialogBuilder.setButtons(buttonSpecs);

        DialogFactory dialogFactory = dialogBuilder.build();
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_MANAGE_PAYMENTS_DELETE_DIALOG);
        ((BaseActivity) getContext()).showDialog(dialogFactory, new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialogFragment, int button, Bundle params) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_MANAGE_PAYMENTS_DELETE_CONFIRM);
                // The button index is not checked, since only one button is offered.
                removePaymentItem(item);
            }

            @Override
            public void onDismissed(BaseDialogFragment dialogFragment) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_MANAGE_PAYMENTS_DELETE_CANCEL);
            }
        });
    }

    /**
     * Keeps a single selection by clearing every item before marking the tapped one, then redraws
     * the whole list. The choice stays local until the use button sends it.
     */
    private void selectPayment(PaymentItem item) {
        for (PaymentItem paymentItem : adapter.getItems()) {
            paymentItem.setSelected(false);
        }
        item.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the spinner, and both callbacks hide it again while the view still has a context. Each
     * successful call replaces paymentData and re-renders.
     */
    public void fetchPayments() {
        ((BaseActivity) getContext()).showLoadingSpinner();
        paymentsFetcher.fetch(new PaymentsFetcher.Callback() {
            @Override
            public void onSuccess(@NonNull PaymentData paymentData) {
                if(getContext() != null) {
                    ((BaseActivity) getContext()).hideLoadingSpinner();
                }

                // Stored before rendering, so later add and edit clicks use this fetch's payment
                // type.
                ManagePaymentsView.this.paymentData = paymentData;
                handlePaymentData(paymentData);
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String value) {
                if(getContext() != null) {
                    ((BaseActivity) getContext()).hideLoadingSpinner();
                }

                showError(value);
            }
        });
    }

    /**
     * Builds one row per card. For example, with fromCart true each row gets a selector and no
     * delete button; with fromCart and hasMultiplePayments both false, each row gets a delete
     * button and no selector.
     */
    private void showPayments(String selectedId, List<CreditCardInfo> creditCards) {
        List<PaymentItem> paymentItems = new ArrayList<>();
        boolean selected = false;
        for(int i = 0; i < creditCards.size(); i++) {
            CreditCardInfo creditCard = creditCards.get(i);
            PaymentItem item = new PaymentItem(creditCard, createItemListener());
            item.setShowSelector(fromCart || hasMultiplePayments);
            item.setShowDeleteButton(!fromCart && !hasMultiplePayments);
            // TextUtils.equals accepts a null selectedId, which simply matches no card.
            if(TextUtils.equals(selectedId, creditCard.getId())) {
                item.setSelected(true);
                selected = true;
            }

            // Only the final row is flagged as the last item.
            item.setLastItem(i == creditCards.size() - 1);
            paymentItems.add(item);
        }
        // If the server's selected id matches none of the cards, the first card becomes selected.
        // For cards "a" and "b" with selected id "x", "a" is marked, so a non-empty list gives
        // useSelectedPayment a target.
        if(!selected && paymentItems.size() > 0) {
            paymentItems.get(0).setSelected(true);
        }

        // Items are set before the footer is built because createAddButtonView sizes its
        // visibility from adapter.getItems(). The header and footer are rebuilt on every render.
        adapter.setItems(paymentItems);
        adapter.setHeaderView(createHeaderView());
        adapter.setFooterView(createAddButtonView());

    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemAdapter<>();
        recyclerView.setAdapter(adapter);
    }

    /**
     * In selection mode (from the cart or with multiple payments), the list gets bottom padding
     * that content can scroll through, since clipping to padding is off, and the use button is
     * shown and wired. Otherwise the button is hidden.
     */
    private void setupFooter() {
        if(fromCart || hasMultiplePayments) {
            recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.multiple_payment_recycler_margin_bottom));
            recyclerView.setClipToPadding(false);

            useButton.setVisibility(VISIBLE);
            useButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    useSelectedPayment();
                }
            });
        }else{
            useButton.setVisibility(GONE);
        }
    }

    private void showError(String message) {
        BaseActivity context = (BaseActivity) getContext();
        // With no context, the error is silently skipped.
        if(context != null) {
            context.showDialog(DialogFactory.createErrorDialog(message));
        }
    }

    private void updateFooterVisibility(ManagePaymentFooterCellBinding footerBinding) {
        // The add-new container is shown only when at least one card row exists.
        footerBinding.containerLayout.setVisibility(adapter.getItems().size() > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean fillParameters(Bundle bundle) {
        return false;
    }

    @Override
    public void refreshUi(PaymentFormState paymentFormState) {
        // Later refreshes are ignored. Reloads after an add, edit or delete come from the
        // activity-result listener and the delete callback instead.
        if(!hasLoaded) {
            fetchPayments();
            hasLoaded = true;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public boolean hasUnsavedChanges() {
        return false;
    }

    @Override
    public void resume() {

    }

    /**
     * Sends the first selected card as the new default, and the break keeps it to one request. If
     * nothing is selected, only the click event is logged.
     */
    private void useSelectedPayment() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_USE_THIS_PAYMENT_BUTTON);
        for(PaymentItem paymentItem : adapter.getItems()) {
            if(paymentItem.isSelected()) {
                defaultCardService.setDefaultCard(paymentItem.getCreditCardInfo().getId(), new DefaultCardService.Callback() {
                    @Override
                    public void onSuccess(@NonNull PaymentData paymentData) {
                        // Records card payment mode and flushes an update tag before leaving the
                        // screen.
                        PreferenceStore.setString("payment_mode", "PaymentModeCC");
                        BelroRiaManager.INSTANCE.addEmptyTag("credit_card_update");
                        BelroRiaManager.INSTANCE.flush();
                        // The exit order matches the activity-result handler. With no cart and no
                        // connector, a plain BaseActivity finishes with RESULT_OK.
                        if((getContext() instanceof CartActivity) && ((CartActivity) getContext()).shouldCloseOnPaymentUpdate()) {
                            ((CartActivity) getContext()).closeScreen();
                        }else if(getUiConnector() != null) {
                            getUiConnector().getCartContext().setPaymentUpdated(true);
                            getUiConnector().onFormSubmitted();
                        }else if(getContext() instanceof BaseActivity){
                            BaseActivity baseActivity = (BaseActivity) getContext();
                            baseActivity.setResult(Activity.RESULT_OK);
                            baseActivity.closeScreen();
                        }
                    }
                }, new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(String value) {
                        showError(value);
                    }
                });
                break;
            }
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void saveState(Bundle bundle) {

    }

    /**
     * Cancels every pending fetch, default-card and delete request together.
     */
    public void cancelRequests() {
        paymentsFetcher.cancel();
        defaultCardService.cancel();
        deleteService.cancel();
    }

    @Override
    public void initializeUi() {
        // The layout must be inflated before the lookups below. setupFooter reads fromCart, so
        // setFromCart has to be called before this method.
        inflate(getContext(), R.layout.manage_payments_layout, this);

        recyclerView = findViewById(R.id.recycler_view);
        useButton = findViewById(R.id.use_this_payment_button);

        setupRecyclerView();
        setupFooter();
    }

    /**
     * Also read by each showPayments render and by the activity-result and add-button handlers.
     */
    public void setFromCart(boolean fromCart) {
        this.fromCart = fromCart;
    }
}
