/*
 * Presents the free-gift signup checkout. It loads gift options, claims a chosen gift into a
 * signup cart, then drives shipping entry, address verification, billing and order placement. Each
 * result is pushed into the main content fragment found under the tag "FragmentTagMainContent". A
 * CartContext built in onCreateState holds the shared cart, shipping and billing state, and this
 * presenter is its listener, so updates reach the fragment through onCartContextUpdated. UI work
 * is handed to withActivity or withMainContentTag callbacks, and the flow ends either by launching
 * the browse feed or by closing with an activity result.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.RequestMissingFieldDialog;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormProvider;
import com.dorrenia.wish.activity.settings.changeuseridentityfield.UserIdentitySettingsType;
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.activity.subscription.dialog.SubscriptionActionDialog;
import com.dorrenia.wish.activity.tempuser.view.TempUserCreateAccountDialog;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.AddressService;
import com.dorrenia.wish.api.service.commerce.BillingDetailsService;
import com.dorrenia.wish.api.service.commerce.CartApiService;
import com.dorrenia.wish.api.service.commerce.GiftApiService;
import com.dorrenia.wish.api.service.commerce.IdentityNumberService;
import com.dorrenia.wish.api.service.commerce.SubscriptionRow;
import com.dorrenia.wish.application.BelroRiaManager;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.tempuserconversion.spec.TempUserCreateAccountDialogSpec;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.action.PaymentFlow;
import com.dorrenia.wish.cart.action.PaymentFlowFactory;
import com.dorrenia.wish.cart.action.PaymentFlowListener;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;
import com.dorrenia.wish.cart.listener.CartEventListener;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHost;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHostBinder;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.FreeGiftInfo;
import com.dorrenia.wish.data.model.GiftAddedToCartSpec;
import com.dorrenia.wish.model.GiftInCartFailureSpec;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.PayWithWishCashPopupSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.data.model.ClaimMysteryBoxResponse;
import com.dorrenia.wish.cart.specs.CartOutOfStockCheckoutSpec;
import com.dorrenia.wish.dialog.address.AddressEditView;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoRequest;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.dialog.cvv.CvvDialogFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as payment-flow listener, order-placement host, cart-context listener, cart event listener
 * and address editor at once, so the cart, payment and address components call back into this one
 * object.
 */
public class SignupFreeGiftFragment extends MainPresenter<SignupFreeGiftActivity> implements PaymentFlowListener<SignupFreeGiftActivity>, PlaceOrderHost<SignupFreeGiftActivity>, CartContext.Listener, CartEventListener, AddressEditView {
    private GiftApiService giftApiService;
    private CartApiService cartApiService;
    private AddressService shippingApiService;
    private BillingDetailsService billingApiService;
    private AddressService verificationApiService;
    /**
     * Created in onCreateState and shared with the fragment, the CVV dialog and every PaymentFlow
     * built here.
     */
    protected CartContext cartContext;
    /**
     * Set by claimGiftWithCart before any cart request. It is later returned as the finished
     * product or passed on to the browse feed.
     */
    public Product selectedGift;
    /**
     * Stays null unless handleSignupCart stores a cart that did not end the flow at once; openUrl
     * forwards whatever it holds.
     */
    protected ClaimMysteryBoxResponse signupCart;

    @Override
    protected void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
        // Registering this presenter routes every context change to onCartContextUpdated, which
        // asks the fragment to redraw its cart.
        cartContext = new CartContext();
        cartContext.setListener(this);
    }

    @Override
    protected void initServices() {
        super.initServices();

        // The v2 flag swaps in the SubscriptionRow subtype; the rest of the class calls it only
        // through the GiftApiService type.
        if (AppConfig2.getInstance().isGiftServiceV2Enabled()) {
            this.giftApiService = new SubscriptionRow();
        } else {
            this.giftApiService = new GiftApiService();
        }
        this.cartApiService = new CartApiService();
        this.shippingApiService = new AddressService();
        this.billingApiService = new BillingDetailsService();
        this.verificationApiService = new AddressService();
    }

    @Override
    protected void cancelAllRequests() {
        // Relies on initServices having run first, because every service field is null until then.
        giftApiService.cancelAllRequests();
        cartApiService.cancelAllRequests();
        shippingApiService.cancelAllRequests();
        billingApiService.cancelAllRequests();
        verificationApiService.cancelAllRequests();
    }

    @Override
    public CartContext getCartContext() {
        return cartContext;
    }

    /**
     * Both Braintree hooks hand their callback to the same getBraintreeClient call, so they behave
     * identically here.
     */
    @Override
    public void withBraintreeFragment(BraintreeCallback listener) {
        getBraintreeClient(listener);
    }

    @Override
    public void requestClientToken(BraintreeCallback callback) {
        getBraintreeClient(callback);
    }

    /**
     * False here; the mystery box presenter says true.
     */
    public boolean isMysteryBoxFlow() {
        return false;
    }

    /**
     * The gift's order went through: the user goes on to the feed with the confirmed gift, as
     * openUrl does.
     */
    public void onPurchaseComplete(String completeTitleText, String completeSubtitleText) {
        openUrl(null, false, false);
    }

    @Override
    public boolean isSubscriptionCheckout() {
        return false;
    }

    @Override
    public void showBlockedUserDialog() {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(SignupFreeGiftActivity activity) {
                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                // The only button has id 0, which the listener below maps to openUrl with the
                // contact-support address.
                buttonSpecs.add(new ButtonSpec(0, getStringResource(R.string.contact_support),
                        R.color.white, R.drawable.secondary_button_selector,
                        ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
                DialogFactory.Builder<SignupFreeGiftActivity> builder = new DialogFactory.Builder<>();
                builder.setTitle(getStringResource(R.string.please_contact_support));
                // The support URL is formatted into the message string as well as being the
                // button's target.
                builder.setMessage(activity.getString(R.string.error_blocked_user, WebViewActivity.getContactSupportUrl()));
                builder.setButtons(buttonSpecs);

                activity.showDialog(builder.build(), new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dlg, int whichButton, Bundle optionsBundle) {
                        if (whichButton == 0) {
                            SignupFreeGiftFragment.this.openUrl(WebViewActivity.getContactSupportUrl(), false, false);
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dlg) {

                    }
                });
            }
        });
    }

    /**
     * Hands both event names to a FreeGiftDialogCallback that runs against the main content
     * fragment once it is available.
     */
    public void trackSignupEvents(final EventTracker.EventName successEventName,
                                  final EventTracker.EventName failureEventName) {
        withMainContentTag(new FreeGiftDialogCallback(this, successEventName, failureEventName),
                "FragmentTagMainContent");
    }

    @Override
    public void onCartContextUpdated(CartContext cartContext) {
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                fragment.onCartUpdated();
            }
        }, "FragmentTagMainContent");
    }

    public void loadGiftSignupOptions(final boolean contactEnabled) {
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, final FreeGiftBaseFragment fragment) {
                // The request is sent only once the fragment has been handed over, so the success
                // callback can give the info to that same fragment.
                giftApiService.requestGiftOptions(contactEnabled, new GiftApiService.Callback() {
                    @Override
                    public void onSuccess(FreeGiftInfo info) {
                        fragment.setFreeGiftInfo(info);
                    }
                }, new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(String errorMessage) {
                        // Only the failure path hides progress here, before the server message is
                        // shown.
                        hideProgress();
                        showErrorPopup(errorMessage);
                    }
                });
            }
        }, "FragmentTagMainContent");
    }

    public void claimFreeGift(Product product, int clickPosition, @Nullable FreeGiftInfo info) {
        // Logs the claim click, then a feed click event carrying the tapped position, before any
        // cart work starts.
        EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_CLAIM_BUTTON.log();

        ProductEventTracker.getInstance().logFeedEvent(product.getProductId(),
                ProductEventTracker.FeedAction.CLICKED, clickPosition, 0, ProductEventTracker.FeedType.SIGNUP_FREE_GIFT.toString());
        // A null info passes a null temp-user spec instead of failing.
        claimGiftWithCart(product, info == null ? null : info.getTempUserCreateAccountDialogSpec());
    }

    @Override
    public void cancelShippingEntry() {
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                fragment.cancelShippingEntry();
            }
        }, "FragmentTagMainContent");
    }

    @Override
    public void proceedToBilling(boolean isPaypal) {
        showBillingPaymentMethod(null);
    }

    @Override
    public void showBillingRedirectDialog(String title, String subtitle, ArrayList<Cart.PaymentMode> paymentModes, ArrayList<String> paymentOptions) {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(SignupFreeGiftActivity activity) {
                DialogFactory dialog;

                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                // Holds only the modes the dialog offers, in display order, so a button id doubles
                // as an index into this list.
                final ArrayList<Cart.PaymentMode> filteredPaymentModes = new ArrayList<>();
                for (int i = 0; i < paymentModes.size(); i++) {
                    Cart.PaymentMode paymentMode = paymentModes.get(i);
                    // Only credit card, PayPal and the default mode get buttons. For example,
                    // modes [CreditCard, Other, PayPal] produce buttons 0 and 1, mapped to
                    // CreditCard and PayPal.
                    if (paymentMode == Cart.PaymentMode.CreditCard ||
                            paymentMode == Cart.PaymentMode.PayPal ||
                            paymentMode == Cart.PaymentMode.Default) {
                        // Only the mode at original index 0 gets the filled button style.
                        // paymentOptions is read by the original index, so it must run parallel to
                        // paymentModes.
                        if (i == 0) {
                            // The id is taken before the add at the end of this branch, which
                            // keeps ids 0, 1, 2 aligned with filteredPaymentModes.
                            buttonSpecs.add(new ButtonSpec(filteredPaymentModes.size(), paymentOptions.get(i),
                                    R.color.white, R.drawable.secondary_button_selector,
                                    ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
                        } else {
                            buttonSpecs.add(new ButtonSpec(filteredPaymentModes.size(), paymentOptions.get(i),
                                    R.color.secondary, 0,
                                    ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
                        }

                        filteredPaymentModes.add(paymentMode);
                    }
                }

                // A single offered mode gets an extra cancel button whose id equals the list size.
                // For [PayPal], the buttons are 0 for PayPal and 1 for cancel. The X button is
                // hidden in that case.
                if (filteredPaymentModes.size() == 1) {
                    buttonSpecs.add(
                            new ButtonSpec(filteredPaymentModes.size(), activity.getString(R.string.cancel),
                                    R.color.secondary, 0,
                                    ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
                    DialogFactory.Builder<SignupFreeGiftActivity> baseBuilder = new DialogFactory.Builder<>();
                    baseBuilder.setButtons(buttonSpecs);
                    baseBuilder.setTitle(title);
                    baseBuilder.setCancelable(true);
                    baseBuilder.hideXButton();
                    baseBuilder.setMessage(subtitle);
                    dialog = baseBuilder.build();
                } else {
                    DialogFactory.Builder<SignupFreeGiftActivity> baseBuilder = new DialogFactory.Builder<>();
                    baseBuilder.setButtons(buttonSpecs);
                    baseBuilder.setTitle(title);
                    baseBuilder.setCancelable(true);
                    baseBuilder.setMessage(subtitle);
                    dialog = baseBuilder.build();
                }

                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_SIGNUP_REDIRECT_BILLING_DIALOG);

                activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dlg, int whichButton, Bundle optionsBundle) {
                        // Any id other than the list size picks a mode. With one mode, pressing
                        // cancel (id 1 == size 1) only logs the close event.
                        if (whichButton != filteredPaymentModes.size()) {
                            // Resets the cart session before switching to the chosen payment mode;
                            // the ordinal of that mode is what gets logged.
                            SignupFreeGiftFragment.this.resetCartSession();
                            EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_SIGNUP_BILLING_REDIRECT_OPTION, Integer.toString(filteredPaymentModes.get(whichButton).ordinal()));
                            SignupFreeGiftFragment.this.showBillingPaymentMethod(PaymentMode.fromCartPaymentMode(filteredPaymentModes.get(whichButton)));
                            hideProgress();
                        } else {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_SIGNUP_BILLING_REDIRECT_CLOSE);
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dlg) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_SIGNUP_BILLING_REDIRECT_CLOSE);
                    }
                });
            }
        });
    }

    /**
     * Shows RequestMissingFieldDialog for the order's cart data, then saves the entered identity
     * number through IdentityNumberService.
     */
    private void openMissingFieldDialog(final PlaceOrderHandler.PlaceOrderResult placeOrderResult, final String selectedPaymentModeId, final PlaceOrderHandler.PlaceOrderSuccessListener placeOrderSuccessListener, final PlaceOrderHandler.PlaceOrderListener placeOrderListener, final PlaceOrderHandler placeOrderHandler, final SignupFreeGiftActivity activity) {
        activity.showDialog(RequestMissingFieldDialog.Companion.newInstance(placeOrderResult.cartData, selectedPaymentModeId), new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dlg, int whichButton, Bundle optionsBundle) {
                // A missing key defaults to "identity_number". Any key other than "pccc" is saved
                // as CPF, and an absent value is sent as an empty string.
                String missingFieldKey = optionsBundle.getString("missing_field_key", "identity_number");
                UserIdentitySettingsType userIdentitySettingsType = UserIdentitySettingsType.CPF;
                if ("pccc".equals(missingFieldKey)) userIdentitySettingsType = UserIdentitySettingsType.PCCC;
                String value = optionsBundle.getString("missing_field_value", "");

                IdentityNumberService identityNumberService = serviceClient.getService(IdentityNumberService.class);
                // On success the fragment refreshes. On failure the dialog is reopened through
                // showMissingFieldDialog, with the error message as its last argument.
                identityNumberService.updateIdentityNumber(
                        value,
                        userIdentitySettingsType,
                        () -> withMainContent((BaseActivity mainActivity, FreeGiftBaseFragment fragment) -> fragment.refresh()),
                        errorMessage -> showMissingFieldDialog(placeOrderSuccessListener, placeOrderListener, placeOrderHandler, placeOrderResult, errorMessage)
                );
            }

            @Override
            public void onDismissed(BaseDialogFragment dlg) {
                // do nothing
            }
        });
    }

    /**
     * Records the gift first, so that handleSignupCart and openUrl can read it once the
     * asynchronous cart work returns.
     */
    private void claimGiftWithCart(final Product productToAdd, final TempUserCreateAccountDialogSpec tempUserCreateAccountDialogSpec) {
        setSelectedGift(productToAdd);
        withActivity(new FreeGiftAddToCartCallback(this, productToAdd, tempUserCreateAccountDialogSpec));
    }

    /**
     * Returns RESULT_OK with the gift spec and product as extras to the activity that started this
     * screen, then closes it.
     */
    private void finishWithGiftAdded(GiftAddedToCartSpec giftSuccessSpec, Product product) {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(SignupFreeGiftActivity activity) {
                Intent intent = new Intent();
                intent.putExtra("ExtraGiftAddedToCartSpec", giftSuccessSpec);
                IntentUtils.putParcelable(intent, "ExtraGiftAddedProduct", product);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.closeScreen();
            }
        });
    }

    public void setSelectedGift(Product gift) {
        this.selectedGift = gift;
    }

    final void openTempUserSignup(final TempUserCreateAccountDialogSpec tempUserCreateAccountDialogSpec, final String productId, final String variationId, final ImageSource boxImageSource) {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(SignupFreeGiftActivity activity) {
                // The product and variation ids travel to the dialog as log details.
                Map<String, String> logDetails = new HashMap<>();
                logDetails.put("product_id", productId);
                logDetails.put("variation_id", variationId);

                // Without an image source, the dialog gets a null banner URL.
                String bannerImageUrl = boxImageSource == null ? null : boxImageSource.getUrlString(ImageSource.ImageSize.MEDIUM);
                TempUserCreateAccountDialog.show(activity, tempUserCreateAccountDialogSpec, logDetails, bannerImageUrl);
            }
        });
    }

    /**
     * Waits for the activity, then opens the missing-field dialog. The last argument reaches
     * RequestMissingFieldDialog as its payment-mode id.
     */
    private void showMissingFieldDialog(
            final PlaceOrderHandler.PlaceOrderSuccessListener placeOrderSuccessListener,
            final PlaceOrderHandler.PlaceOrderListener placeOrderListener,
            final PlaceOrderHandler placeOrderHandler,
            final PlaceOrderHandler.PlaceOrderResult placeOrderResult,
            final String selectedPaymentModeId) {

        withActivity(activity -> openMissingFieldDialog(placeOrderResult, selectedPaymentModeId, placeOrderSuccessListener, placeOrderListener, placeOrderHandler, activity));
    }

    /**
     * A cart that already contains the gift ends the flow at once, but only if a GiftAddedToCartSpec is
     * present. Otherwise the cart is stored and shown so checkout can go on. The existing shipping
     * and billing in the context are kept.
     */
    private void handleSignupCart(ClaimMysteryBoxResponse cart) {
        if (cart.isAddedToCart() && cart.getGiftAddedToCartSpec() != null) {
            finishWithGiftAdded(cart.getGiftAddedToCartSpec(), selectedGift);
        } else {
            this.signupCart = cart;
            cartContext.updateData(cart.getCart(), cartContext.getShippingAddress(), cartContext.getUserBillingInfo(), true);
            // Progress is hidden before the fragment is handed the cart and refreshed.
            hideProgress();
            showSignupCart(cart);
        }
    }

    /**
     * Ends the wait and shows the server message as a popup.
     */
    private void handleSignupError(GiftInCartFailureSpec giftFailureSpec, String message) {
        hideProgress();
        showErrorPopup(message);
    }

    public void requestSignupCart(String productId, String variationId) {
        // The cart session is reset before every signup-cart request. The response then goes to
        // handleSignupCart and a failure to handleSignupError.
        resetCartSession();
        cartApiService.requestSignupCart(productId, variationId, false, false, getWishActivity().getSignupSource(),
                cart -> handleSignupCart(cart),
                (giftInCartFailureSpec, message) -> handleSignupError(giftInCartFailureSpec, message));
    }

    public void showSignupCart(final ClaimMysteryBoxResponse cart) {
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                // Context and cart are set before refresh, so the redraw sees both.
                fragment.setCartContext(cartContext);
                fragment.setSignupCart(cart);
                fragment.refresh();
            }
        }, "FragmentTagMainContent");
    }

    public void submitShippingAddress(final ShippingAddress shippingAddress, AddressVerificationInfoRequest request) {
        // Resets the session, then saves the address. A saved address goes to onShippingVerified
        // and a failure to onShippingFailed.
        resetCartSession();

        shippingApiService.saveAddress(shippingAddress, request, false, false,
                (cartShippingAddress, cart, verificationInfoResponse) -> onShippingVerified(
                        cartShippingAddress, cart, verificationInfoResponse),
                (message, errorCode) -> onShippingFailed(message, errorCode));
    }

    /**
     * Unlike the notifying updateData, this one is followed by an explicit push to the fragment.
     */
    public void updateCartData(Cart cart, ShippingAddress shippingAddress, AchBillingInfo billingInfo) {
        cartContext.updateData(cart, shippingAddress, billingInfo);
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                fragment.onCartContextChanged(cartContext);
            }
        }, "FragmentTagMainContent");
    }

    /**
     * Passes the event straight to the fragment's showBilling; proceedToBilling sends null here.
     */
    public void showBillingPaymentMethod(PaymentMode.CartBillingEvent billingEvent) {
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                fragment.showBilling(billingEvent);
            }
        }, "FragmentTagMainContent");
    }

    public void confirmCancelShipping() {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(SignupFreeGiftActivity activity) {
                activity.showDialog(DialogFactory.createConfirmDialog(activity.getString(R.string.are_you_sure),
                                activity.getString(R.string.do_you_want_to_cancel_entering_shipping)),
                        new BaseDialogFragment.DialogListener() {
                            @Override
                            public void onResult(BaseDialogFragment dlg, int whichButton, Bundle optionsBundle) {
                                // Only button index 1 counts as confirmation. Any other button, or
                                // a dismissal, keeps the user on shipping.
                                if (whichButton == 1) {
                                    SignupFreeGiftFragment.this.cancelShippingEntry();
                                }
                            }

                            @Override
                            public void onDismissed(BaseDialogFragment dlg) {

                            }
                        });
            }
        });
    }

    /**
     * "No thanks" on a checkout step: after a confirmation the gift is given up and the gifts show
     * again. The mystery box presenter asks whether to close instead.
     */
    public void onNoThanksClicked() {
        confirmCancelShipping();
    }

    public void confirmCancelPayment() {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(SignupFreeGiftActivity activity) {
                activity.showDialog(DialogFactory.createConfirmDialog(activity.getString(R.string.are_you_sure),
                                activity.getString(R.string.do_you_want_to_cancel_entering_payment)),
                        new BaseDialogFragment.DialogListener() {
                            @Override
                            public void onResult(BaseDialogFragment dlg, int whichButton, Bundle optionsBundle) {
                                // As with shipping, only button index 1 confirms. It returns the
                                // fragment to its list of payment types.
                                if (whichButton == 1) {
                                    SignupFreeGiftFragment.this.showPaymentTypeChooser(false);
                                }
                            }

                            @Override
                            public void onDismissed(BaseDialogFragment dlg) {

                            }
                        });
            }
        });
    }

    @Override
    public void requestMissingField(PlaceOrderHandler.PlaceOrderSuccessListener successListener, PlaceOrderHandler.PlaceOrderListener errorListener, PlaceOrderHandler orderHandler, PlaceOrderHandler.PlaceOrderResult orderResult) {
        // Starts the missing-field dialog with a null payment-mode id.
        showMissingFieldDialog(successListener, errorListener, orderHandler, orderResult, null);
    }

    @Override
    public void prepareForVerification() {
        // Acts only when the fragment's current section is a shipping address form; otherwise it
        // is a no-op.
        withMainContent((BaseActivity activity, FreeGiftBaseFragment fragment) -> {
            if (fragment.currentSection instanceof ShippingAddressFormProvider) {
                ((ShippingAddressFormProvider) fragment.currentSection).getShippingAddressFormView().resetVerification();
            }
        });
    }

    @Override
    public void showAddressVerification(ShippingAddress shippingAddress, AddressVerificationInfoResponse response) {
        // The verification result is shown as soft errors on the form, and only when the current
        // section is a shipping form.
        withMainContent((BaseActivity activity, FreeGiftBaseFragment fragment) -> {
            if (fragment.currentSection instanceof ShippingAddressFormProvider) {
                ((ShippingAddressFormProvider) fragment.currentSection).getShippingAddressFormView().setSoftErrors(shippingAddress, response);
            }
        });
    }

    /**
     * The address dialog's answers: a reviewed address is shown on the form, a chosen suggestion
     * is submitted.
     */
    @Override
    public void onVerifiedShippingInfo(ShippingAddress shippingAddress, AddressVerificationInfoResponse response) {
        showAddressVerification(shippingAddress, response);
    }

    @Override
    public void onSuggestedShippingInfo(ShippingAddress shippingAddress, AddressVerificationInfoRequest request) {
        // A chosen suggestion is resubmitted through the same path as a fresh address, so it also
        // gets the form's current verification count.
        verifyShippingAddress(shippingAddress, request);
    }

    @Override
    public void verifyShippingAddress(ShippingAddress shippingAddress, AddressVerificationInfoRequest info) {
        // Needs both the activity and the main content fragment before anything is submitted.
        withMainContent((SignupFreeGiftActivity activity, FreeGiftBaseFragment fragment) -> applyShippingVerification(info, shippingAddress, activity, fragment));
    }

    private void onShippingVerified(ShippingAddress shippingAddress,
                                    Cart cart,
                                    @Nullable AddressVerificationInfoResponse verificationInfoResponse) {
        hideProgress();

        // A verification response that AddressEditView reports as handled stops here. No success
        // event is logged and billing is not opened.
        if (verificationInfoResponse != null &&
                handleVerificationInfo(this, verificationInfoResponse)) {
            return;
        }

        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_SUCCESS);

        // Stores the saved address and the returned cart, with billing passed as null, then moves
        // on to billing.
        cartContext.updateData(cart, shippingAddress, null, true);
        proceedToBilling(false);
    }

    private void onShippingFailed(String errorMessage, int errorCode) {
        hideProgress();
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_FAILURE);
        showErrorPopup(errorMessage);
    }

    private void applyShippingVerification(
            @Nullable final AddressVerificationInfoRequest info,
            final ShippingAddress shippingAddress,
            final SignupFreeGiftActivity activity,
            final FreeGiftBaseFragment fragment) {
        // Nothing is submitted unless the current section is a shipping form.
        if (fragment.currentSection instanceof ShippingAddressFormProvider) {
            int verificationCount = ((ShippingAddressFormProvider) fragment.currentSection)
                    .getShippingAddressFormView()
                    .getVerificationCount();
            // The request carries the form's count of verification rounds; for example, a form
            // that has counted 2 sends number 2. A null request is submitted as is.
            if (info != null) {
                info.setAddressVerificationRequestNumber(verificationCount);
            }
            submitShippingAddress(shippingAddress, info);
        }
    }

    /**
     * The fragment shows its payment-type list whatever the flag is.
     */
    @Override
    public void showPaymentTypeChooser(boolean choosePaymentType) {
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                fragment.showPaymentTypes();
            }
        }, "FragmentTagMainContent");
    }

    @Override
    public void openUrl(String url, boolean openInNewTask, boolean clearWebViewHistory) {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(SignupFreeGiftActivity activity) {
                // A URL is opened as is and nothing else happens. Only a null URL ends the flow in
                // the browse feed.
                if (url != null) {
                    activity.openUrl(url);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(activity, BrowseActivity.class);
                // The feed receives the selected gift, the stored signup cart and the current
                // shipping address from the cart context.
                IntentUtils.putParcelable(intent, "ExtraGiftConfirmedProduct", selectedGift);
                intent.putExtra("ExtraGiftConfirmedSignupCart", signupCart);
                intent.putExtra("ExtraOrderConfirmedShippingInfo", cartContext.getShippingAddress());
                activity.launchActivity(intent, true);
            }
        });
    }

    @Override
    public boolean isSignupFlow() {
        return true;
    }

    /**
     * The overrides from here down to requestBillingInfo are all empty, so this flow takes no
     * action for these host events.
     */
    @Override
    public void onRefreshRequested() {

    }

    @Override
    public void showSubscriptionBrand(String subscriptionBrandDescription) {

    }

    @Override
    public void onSubscriptionDates(String startDate, String endDate) {

    }

    @Override
    public void showPayWithWishCashPopup(PayWithWishCashPopupSpec bnplPopupSpec) {

    }

    @Override
    public void showOutOfStockDialog(CartOutOfStockCheckoutSpec spec) {
    }

    @Override
    public void onItemRemoved(String productName, String productImageUrl, String variationId) {

    }

    /**
     * Neither the callback nor the error listener is ever invoked here.
     */
    @Override
    public void requestBillingInfo(BillingDetailsService.BillingDetailsCallback callback, BaseApiService.ValueListener errorListener) {

    }

    /**
     * Delegates to AddressEditView's own handling. A true result means the response was handled and the
     * caller must stop.
     */
    @Override
    public boolean handleVerificationInfo(@NonNull MainPresenter presenter,
                                          @NonNull AddressVerificationInfoResponse info) {
        // Delegates to the default handling in AddressEditView. It is called by onShippingVerified
        // with this presenter.
        return AddressEditView.super.handleVerificationInfo(presenter, info);
    }

    @Override
    public void requestCvv(PlaceOrderHandler.PlaceOrderSuccessListener successListener, PlaceOrderHandler.PlaceOrderListener errorListener, PlaceOrderHandler orderHandler) {
        withActivity(new BaseWishFragment.WishCallback<SignupFreeGiftActivity>() {
            @Override
            public void onReady(final SignupFreeGiftActivity activity) {
                // The CVV dialog reads the shared cart context.
                activity.showDialog(CvvDialogFragment.newInstance(cartContext), new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dlg, int whichButton, Bundle optionsBundle) {
                        // A result without a bundle places no order. Otherwise the entered CVV is
                        // passed to the order handler together with the caller's listeners.
                        if (optionsBundle != null) {
                            String cvv = optionsBundle.getString("ResultCVV");
                            orderHandler.placeOrderWithCard(successListener, errorListener, cvv);
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dlg) {
                    }
                });
            }
        });
    }

    @Override
    public void showSubscriptionActionDialog(SubscriptionActionLockDialogSpec lockDialogSpec, String plaidPublicToken) {
        // The dialog is built from the lock spec and the Plaid token, and shown once the activity
        // is available.
        withActivity(activity -> {
            SubscriptionActionDialog subscriptionActionDialog = SubscriptionActionDialog.Companion.create(activity, lockDialogSpec, plaidPublicToken);
            subscriptionActionDialog.show();
        });
    }

    @Override
    public void onBillingEventSelected(boolean isSubscription, PaymentMode.CartBillingEvent billingEvent) {
        // The subscription flag does not change the path; every selected event opens billing with
        // that event.
        showBillingPaymentMethod(billingEvent);
    }

    @Override
    public void attachHost(PlaceOrderHostBinder hostBinder) {
        // Registers this presenter with the binder as the order-placement host.
        hostBinder.bindHost(this);
    }

    /**
     * Builds a payment flow for the event and saves it. On success the fragment refreshes; on
     * failure an error popup appears.
     */
    public void updateCreditCard(final PaymentMode.CartBillingEvent billingEvent, final Bundle savedInstanceState) {
        PaymentFlow paymentFlow = PaymentFlowFactory.create(billingEvent, cartContext, this);
        // The factory can return null for an event it has no flow for; then nothing is saved and
        // nothing is shown.
        if (paymentFlow != null) {
            paymentFlow.save(new PaymentFlow.SaveListener() {
                @Override
                public void onSuccess(PaymentFlow flow) {
                    BelroRiaManager belroRiaManager = BelroRiaManager.INSTANCE;
                    // After a successful save, a "credit_card_update" tag is added and flushed
                    // before the fragment refreshes.
                    belroRiaManager.addEmptyTag("credit_card_update");
                    belroRiaManager.flush();

                    withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
                        @Override
                        public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                            fragment.refresh();
                        }
                    }, "FragmentTagMainContent");
                }

                @Override
                public void onError(PaymentFlow flow, String errorMessage) {
                    // A null error message falls back to the generic "unable to update billing"
                    // string, so a popup always appears.
                    String message = errorMessage == null ? getStringResource(R.string.we_were_unable_to_update_your_billing_information) : errorMessage;
                    showErrorPopup(message);
                }
            }, savedInstanceState);
        }
    }

    public void updateBillingDetails(final PaymentMode.CartBillingEvent billingEvent) {
        PaymentFlow paymentFlow = PaymentFlowFactory.create(billingEvent, cartContext, this);
        if (paymentFlow != null) {
            // Only prepares the flow; once prepared, the fragment is told which billing event was
            // applied.
            paymentFlow.prepare(new PaymentFlow.PrepareListener() {
                @Override
                public void onPrepared(PaymentFlow flow) {
                    withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, FreeGiftBaseFragment>() {
                        @Override
                        public void onMainContentReady(BaseActivity activity, FreeGiftBaseFragment fragment) {
                            fragment.onBillingUpdated(billingEvent);
                        }
                    }, "FragmentTagMainContent");
                }

                @Override
                public void onError(PaymentFlow flow, String errorMessage) {
                    final String message = errorMessage;
                    // Unlike updateCreditCard, there is no fallback text: a null error message
                    // shows no popup at all.
                    if (message != null) {
                        showErrorPopup(message);
                    }
                }
            });
        }
    }
}
