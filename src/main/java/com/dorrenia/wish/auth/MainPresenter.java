/*
 * Acts as a view-less presenter fragment for the activity type A. It creates the API service
 * registry, the login mode, the Braintree token service and the wallet client, sends requests
 * through them, and turns their answers into dialogs, splashes, deep-link navigation and activity
 * launches. Most UI steps are wrapped in runWhenReady or runSafely callbacks, which hand over the
 * activity to work with. Login actions from the server pass through processPopupInfo into
 * popupQueue and are run one at a time by showNextPopup, which advances when a dialog is cancelled
 * or a button is clicked. Activity results reach listeners through presenterHandler, and cleanup()
 * empties that handler and cancels every request when the fragment is destroyed.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.api.service.commerce.DeclineShoppingPartyService;
import com.dorrenia.wish.persistence.CartState;
import com.dorrenia.wish.api.service.commerce.PickupLocationService;
import com.dorrenia.wish.api.service.commerce.ShoppingPartyAcceptService;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.cart.addtocart.AddToCartBottomDialog;
import com.dorrenia.wish.activity.cart.addtocart.OutOfStockReplacementDialog;
import com.dorrenia.wish.activity.cart.oneclickbuy.OneClickBuyFragment;
import com.dorrenia.wish.activity.dailybonus.DailyBonusFragment;
import com.dorrenia.wish.activity.dailybonus.DailyBonusPopupFragment;
import com.dorrenia.wish.activity.dailybonus.DailyBonusSplashFragment;
import com.dorrenia.wish.activity.dailybonus.StampRowView;
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.productdetails.featureviews.ProductShareFragment;
import com.dorrenia.wish.activity.profile.WishStarFragment;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftActivity;
import com.dorrenia.wish.activity.signup.mysterybox.MysteryBoxActivity;
import com.dorrenia.wish.activity.subscription.SubscriptionSplashSpec;
import com.dorrenia.wish.activity.subscription.splash.SubscriptionSplashActivity;
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.activity.ugcfeedback.UgcFeedbackDialogFragment;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.AcknowledgeService;
import com.dorrenia.wish.api.service.commerce.AddToCartService;
import com.dorrenia.wish.api.service.commerce.BraintreeTokenService;
import com.dorrenia.wish.api.service.commerce.ClaimFreeGifts;
import com.dorrenia.wish.api.service.commerce.ClaimMultipleProductFreeGiftService;
import com.dorrenia.wish.api.service.commerce.FetchByIdService;
import com.dorrenia.wish.api.service.commerce.FreeGiftOptionsService;
import com.dorrenia.wish.api.service.commerce.LogDeepLinkService;
import com.dorrenia.wish.api.service.commerce.LogNotificationClickService;
import com.dorrenia.wish.api.service.commerce.LoginActionsService;
import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.api.service.commerce.MysteryBoxIntroService;
import com.dorrenia.wish.api.service.commerce.MysteryBoxService;
import com.dorrenia.wish.api.service.commerce.PasswordService;
import com.dorrenia.wish.api.service.commerce.PopupService;
import com.dorrenia.wish.api.service.commerce.ProductDetailsService;
import com.dorrenia.wish.api.service.commerce.PromotionService;
import com.dorrenia.wish.api.service.commerce.CategoryPromotionService;
import com.dorrenia.wish.dialog.promotion.category.CategoryDialogFragment;
import com.dorrenia.wish.api.service.commerce.RateAppPopupService;
import com.dorrenia.wish.api.service.commerce.RefreshService;
import com.dorrenia.wish.api.service.commerce.ResolveDeepLinkService;
import com.dorrenia.wish.api.service.commerce.SimpleRequestService;
import com.dorrenia.wish.api.service.commerce.TrackService;
import com.dorrenia.wish.api.service.commerce.UpdateNotificationService;
import com.dorrenia.wish.api.service.commerce.UserStatusService;
import com.dorrenia.wish.api.service.LoginMode;
import com.dorrenia.wish.api.service.LoginApi.ApiLoginMode;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.application.DeviceIdManager;
import com.dorrenia.wish.application.BelroRiaManager;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity.ActivityResultListener;
import com.dorrenia.wish.brandfreegift.BrandFreeGiftDialog;
import com.dorrenia.wish.brandfreegift.ClaimBrandFreeGiftService;
import com.dorrenia.wish.engagementreward.productview.EngagementRewardProductViewStatus;
import com.dorrenia.wish.engagementreward.earn.EngagementRewardManager;
import com.dorrenia.wish.powerhour.learnmore.PowerHourInfoResponse;
import com.dorrenia.wish.powerhour.learnmore.PowerHourLearnMoreService;
import com.dorrenia.wish.powerhour.splash.PowerHourSplashSpec;
import com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashFragment;
import com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashSpec;
import com.dorrenia.wish.auth.invite.InviteFriendsDialog;
import com.dorrenia.wish.ui.dialog.NotShippableCountryDialog;
import com.dorrenia.wish.authentication.AuthenticationLogger;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.datacenter.StatusDataCenter;
import com.dorrenia.wish.model.AddToCartUpsellSpec;
import com.dorrenia.wish.data.model.AppIndexingMetadata;
import com.dorrenia.wish.data.model.IndexingParams;
import com.dorrenia.wish.data.model.AppealApprovedPopupSpec;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.model.BottomSheetData;
import com.dorrenia.wish.data.model.BrandFreeGiftResponse;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.ClipboardPopupSpec;
import com.dorrenia.wish.data.model.ClipboardCoupon;
import com.dorrenia.wish.api.service.commerce.ClipboardCouponService;
import com.dorrenia.wish.api.service.commerce.CheckEmailService;
import com.dorrenia.wish.coupon.ClipboardCouponDialogFragment;
import com.dorrenia.wish.model.CouponInfo;
import com.dorrenia.wish.data.model.DailyBonusInfo;
import com.dorrenia.wish.model.DirectToCartFromPdpSpec;
import com.dorrenia.wish.model.FeedBanner;
import com.dorrenia.wish.data.model.FixEmailSpec;
import com.dorrenia.wish.model.FreeGiftFeedPopupDialogSpec;
import com.dorrenia.wish.data.model.FreeGiftOptions;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.MysteryBoxAddedSpec;
import com.dorrenia.wish.model.MysteryBoxInfo;
import com.dorrenia.wish.model.MessageBanner;
import com.dorrenia.wish.data.model.MysteryBoxIntroPopupSpec;
import com.dorrenia.wish.data.model.NotShippableSpec;
import com.dorrenia.wish.data.model.NotificationInfo;
import com.dorrenia.wish.model.OverduePaymentSpec;
import com.dorrenia.wish.data.model.PopupInfo;
import com.dorrenia.wish.data.model.PopupSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ProductShareSpec;
import com.dorrenia.wish.data.model.RateAppPopupData;
import com.dorrenia.wish.model.RequestPostalCodePopupSpec;
import com.dorrenia.wish.data.model.RequestShippingAddressSpec;
import com.dorrenia.wish.model.ReturningFreeGiftPopupSpec;
import com.dorrenia.wish.model.ReturningMysteryBoxPopupSpec;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.api.model.SavedAddress;
import com.dorrenia.wish.model.ShoppingPartyPopupSpec;
import com.dorrenia.wish.model.SweepstakesMainSpec;
import com.dorrenia.wish.data.model.TopRateAppInfo;
import com.dorrenia.wish.model.UgcInfo;
import com.dorrenia.wish.data.model.UpdateAppInfo;
import com.dorrenia.wish.data.model.UserStatus;
import com.dorrenia.wish.data.model.VideoPopupSpec;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.dorrenia.wish.cart.specs.SubstituteConfirmationSpec;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.deeplink.DeeplinkManager;
import com.dorrenia.wish.dialog.address.PickupLocationHandler;
import com.dorrenia.wish.dialog.address.PostalCodeSplashFragment;
import com.dorrenia.wish.dialog.address.PostalCodeSubmitter;
import com.dorrenia.wish.dialog.address.RegisterLocationService;
import com.dorrenia.wish.dialog.address.RequestShippingAddressSplashActivity;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.bottomsheet.FreeGiftFeedPopupDialog;
import com.dorrenia.wish.dialog.bottomsheet.MessageBottomSheet;
import com.dorrenia.wish.dialog.bottomsheet.OrderConfirmedBottomSheet;
import com.dorrenia.wish.dialog.bottomsheet.builder.BottomSheetBuilder;
import com.dorrenia.wish.dialog.promotion.PromotionSplashDialogFragment;
import com.dorrenia.wish.dialog.promotion.freegift.FreeGiftPickerFragment;
import com.dorrenia.wish.dialog.promotion.sweepstakes.splash.HalfSplashDialog;
import com.dorrenia.wish.dialog.promotion.sweepstakes2.SweepstakesSplashDialog;
import com.dorrenia.wish.http.HttpAuthCredentials;
import com.dorrenia.wish.payments.braintree.BraintreeClientCallback;
import com.dorrenia.wish.checkout.braintree.BraintreeManager;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment.DialogListener;
import com.dorrenia.wish.ratingdialog.RateAppDialog;
import com.dorrenia.wish.itemadded.ItemAddedAnimationFragment;
import com.dorrenia.wish.popup.cart.itemadded.ItemAddedDialog;
import com.dorrenia.wish.popup.clipboard.ClipboardDialog;
import com.dorrenia.wish.popup.coupon.CouponClaimedDialog;
import com.dorrenia.wish.fixemail.FixEmailDialogFragment;
import com.dorrenia.wish.installments.OverduePaymentDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.dialog.returninguser.FreeGiftDialog;
import com.dorrenia.wish.dialog.returninguser.FreeGiftListener;
import com.dorrenia.wish.dialog.returninguser.MysteryBoxDialog;
import com.dorrenia.wish.dialog.returninguser.MysteryBoxListener;
import com.dorrenia.wish.shoppingparty.ShoppingPartySplashFragment;
import com.dorrenia.wish.social.SmartLockHelper;
import com.dorrenia.wish.shoppingparty.ErrorTracking.AuthFailure;
import com.dorrenia.wish.support.GoogleSignInManager;
import com.dorrenia.wish.util2.HapticUtil;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.PreferenceStore;
import com.dorrenia.wish.util2.StoreLinks;
import com.dorrenia.wish.video.VideoPopupDialog;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

/**
 * A is the concrete activity type, so every runWhenReady callback gets that exact type and can
 * call its methods directly. The fragment has no view of its own. Because onCreate calls
 * setRetainInstance, the instance survives activity re-creation, and its queues, listeners and
 * flags survive a configuration change with it.
 */
public class MainPresenter<A extends BaseActivity> extends BaseWishFragment<A> {
    /**
     * This is the cached Braintree client. getBraintreeClient hands it out directly when it is set
     * and fetches a token otherwise. The field is package-visible, and cleanup removes its
     * BraintreeManager listeners only when it is non-null.
     */
    com.braintreepayments.api.BraintreeFragment braintreeClient;
    /**
     * Holds activity-result listeners keyed by the request code that
     * registerActivityResultListener picked. For each result, only the listener whose code matches
     * is called. Every access is synchronized on this array itself.
     */
    private SparseArray<ActivityResultListener> activityResultListeners;
    /**
     * Holds listeners that receive every activity result, whatever its request code. Access to
     * this list, and to keyedListeners, is synchronized on this list.
     */
    private ArrayList<ActivityResultListener> pendingListeners;
    /**
     * Maps a caller's key to the listener it added. A key can therefore hold at most one listener
     * in pendingListeners, and that listener can later be removed by the key alone.
     */
    private HashMap<Object, ActivityResultListener> keyedListeners;
    public ServiceRegistry serviceClient;
    private PaymentsClient walletClient;
    /**
     * Created in initializeServices. Cold-launch login, password submission, and the cancelAll
     * call in cleanup all go through it.
     */
    LoginMode loginManager;
    /**
     * Created lazily by getDeferredDeepLinkFetcher and then reused for every deferred deep-link
     * fetch on this instance.
     */
    private DeeplinkManager deepLinkResolver;
    /**
     * Only stored and read back through setSmartLockRequested and isSmartLockRequested. No other
     * method in this class reads it.
     */
    private boolean smartLockRequested;
    /**
     * A main-looper handler for activity-result deliveries and the delayed mystery-box intro
     * event. cleanup empties it with removeCallbacksAndMessages(null), so nothing posted here runs
     * once the presenter is destroyed.
     */
    private Handler presenterHandler;
    /**
     * Random source for the request codes drawn in registerActivityResultListener.
     */
    private Random random;
    /**
     * Identity token for the latest deferred deep-link check. Each checkDeferredDeepLink call
     * stores a fresh Object here, and cancelRequests sets it to null. A reply whose captured token
     * differs is therefore treated as superseded.
     */
    private Object deferredLinkToken;
    /**
     * Made in initializeServices. This field is used only for its cancelAll in cleanup;
     * getBraintreeClient looks up its own BraintreeTokenService from serviceClient instead.
     */
    private BraintreeTokenService prefetchService;
    /**
     * Set once startAppIndexing has started a user action. It is reset only in onCreate, and
     * endAppIndexing leaves it set, so indexing starts at most once per presenter instance.
     */
    private boolean indexingStarted;
    /**
     * The action and indexable from the last setAppIndexingMetadata call. endAppIndexing clears
     * indexAction once the action has been ended.
     */
    private Action indexAction;
    private Indexable indexable;
    /**
     * One-shot listener for the next dialog button click or cancel. onDialogButtonClicked and
     * onDialogCancelled clear it before they call it.
     */
    private DialogListener pendingCallback;

    /**
     * Set after the launch and referrer events go out in handleResume. Those events are therefore
     * sent once per presenter instance, however often handleResume runs.
     */
    private boolean sentInitialEvents;

    /**
     * Login-action steps waiting to run, in the order the server listed them. processPopupInfo
     * appends to the list, and showNextPopup removes the head and runs it.
     */
    private List<Runnable> popupQueue;
    /**
     * Stays false until onPopupsReady. While it is false, runWhenPopupsReady puts actions into
     * deferredActions instead of running them.
     */
    protected boolean popupsReady;
    /**
     * Actions waiting for onPopupsReady, run in insertion order. It is a concurrent queue, so
     * adding and polling do not need an outside lock.
     */
    private ConcurrentLinkedQueue<Runnable> deferredActions;

    /**
     * Optional listener for pausePopups and resumePopups. When it is null, those two calls do
     * nothing.
     */
    private PopupQueueListener popupListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the fragment no view, so it only holds logic attached to the
        // activity.
        return null;
    }


    /**
     * Final and empty: with no view there is no layout, and subclasses cannot add one here.
     */
    @Override
    protected final void initializeLayout() {
    }

    /**
     * A presenter has no view to activate or load; its services are set up in onCreate.
     */
    @Override
    protected void onActivate() {
    }

    /**
     * Does nothing when loaded. Requests start only from the public load, fetch and request
     * methods below.
     */
    @Override
    public void onLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps this presenter, with its queues, listeners and services, alive
        // when the activity is re-created. onCreate therefore runs once per instance, not once per
        // activity.
        setRetainInstance(true);

        // Every field is set before the three hooks at the end of onCreate, so a subclass's
        // initServices or onCreateState finds the containers and the handler ready.
        this.activityResultListeners = new SparseArray<>();
        this.pendingListeners = new ArrayList<>();
        this.keyedListeners = new HashMap<>();
        this.random = new Random();

        // Bound to the main looper, so posted results and delayed events run on the UI thread
        // whichever thread posted them.
        this.presenterHandler = new Handler(Looper.getMainLooper());
        this.pendingCallback = null;

        this.sentInitialEvents = false;
        this.indexingStarted = false;

        // Popups start out not ready, so actions passed to runWhenPopupsReady build up until
        // onPopupsReady runs them.
        this.popupsReady = false;
        this.deferredActions = new ConcurrentLinkedQueue<>();

        this.popupQueue = new ArrayList<>();
        // The order matters. Shared services come first, then the subclass's own services
        // (initServices), then state restore (onCreateState), so each step can use what the
        // earlier one made.
        initializeServices();
        initServices();
        onCreateState(savedInstanceState);
    }

    /**
     * A screen's presenter creates its own services here, after the shared ones exist.
     */
    protected void initServices() {
    }

    /**
     * A screen's presenter restores its state here, once its services exist.
     */
    protected void onCreateState(Bundle savedInstanceState) {
    }

    /**
     * A screen's presenter cancels its own requests here; cleanup calls it.
     */
    protected void cancelAllRequests() {
    }

    /**
     * A screen's presenter releases what it holds here, after the shared cleanup.
     */
    protected void onDestroyCleanup() {
    }

    /** The screen's presenter opens the mystery box that BaseActivity.showMysteryBox asks for while the screen shows. */
    private final AppServices.EventListener mysteryBoxListener = (type, tag, data, request, listener, response) -> loadMysteryBox(false, null);

    @Override
    public void onStart() {
        super.onStart();
        // Starts indexing if metadata is already waiting and indexing has not started yet, then
        // listens for SHOW_MYSTERY_BOX while the screen is started. onStop undoes both steps.
        startAppIndexing();
        AppServices.getInstance().addListener(AppServices.EventType.SHOW_MYSTERY_BOX, null, mysteryBoxListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and tears down every request, every posted handler task and
        // the Braintree listeners.
        cleanup();
    }

    @Override
    public void handleResume() {
        // Two separate callbacks run here. The first handles a launch from a notification; the
        // second sends the launch analytics once.
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // The notification that opened the activity, if any, arrives as the parcelable
                // extra ExtraSourceNotification.
                NotificationInfo sourceNotification = (NotificationInfo) IntentUtils.getParcelableExtra(activity.getIntent(), "ExtraSourceNotification");
                if (sourceNotification != null) {
                    // The activity is marked before the click is logged and the notification
                    // updated. Both calls pass the notification and bucket ids with null
                    // listeners, so their outcomes are not observed here.
                    activity.setOpenedFromNotification(true);

                    LogNotificationClickService logClickService = new LogNotificationClickService();
                    logClickService.log(sourceNotification.getNotificationId(), sourceNotification.getBucketId(), null, null);

                    UpdateNotificationService updateService = new UpdateNotificationService();
                    updateService.update(sourceNotification.getNotificationId(), sourceNotification.getBucketId(), true, null, null);

                    StatusDataCenter.getInstance().invalidate();
                    StatusDataCenter.getInstance().refresh();

                    // Clear the extra so the notification is only handled once
                    IntentUtils.putParcelableExtra(activity.getIntent(), "ExtraSourceNotification", null);
                }
            }
        });

        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // sentInitialEvents makes this block run once per presenter. With a retained
                // instance, that also holds across activity re-creation.
                if (!MainPresenter.this.sentInitialEvents) {
                    // The launch info and the referrer tracker are each optional. A missing one is
                    // skipped, but the flag is still set, so the skipped event is not retried on a
                    // later resume.
                    if (activity.getLaunchInfo() != null) {
                        AnalyticsContext.getInstance().trackLaunch(activity.getLaunchInfo());
                    }

                    if (activity.getReferrerTracker() != null) {
                        activity.getReferrerTracker().track(activity.getReferrer());
                    }

                    MainPresenter.this.sentInitialEvents = true;
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Indexing ends before the parent's onStop. The mystery-box listener added in onStart is
        // dropped, so SHOW_MYSTERY_BOX events are not handled while the screen is stopped.
        endAppIndexing();
        AppServices.getInstance().removeEventListener(AppServices.EventType.SHOW_MYSTERY_BOX, mysteryBoxListener);
        super.onStop();
    }

    /**
     * Protected so a subclass can replace it. onCreate and cleanup still expect serviceClient,
     * loginManager and prefetchService to be set afterwards, because cleanup calls cancelAll on
     * all three.
     */
    protected void initializeServices() {
        serviceClient = new ServiceRegistry();
        loginManager = new LoginMode();
        prefetchService = new BraintreeTokenService();

        // The wallet client is built here. loadPaymentData builds it again only if the field is
        // still null.
        createWalletClient();
    }

    protected ServiceRegistry getServiceRegistry() {
        return this.serviceClient;
    }

    /**
     * Success path of claimFreeGift. It waits for the activity, hides the progress shown when the
     * claim started, and shows the item-added animation for the new cart.
     */
    private void onFreeGiftClaimed(final AuctionPrice auctionPrice, final Cart cart) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                onFreeGiftClaimedInActivity(cart, auctionPrice, activity);
            }
        });
    }

    private void onFreeGiftClaimedInActivity(Cart cart, AuctionPrice auctionPrice, BaseActivity activity) {
        hideProgress();

        showFreeGiftAddedDialog(activity, cart, auctionPrice);
    }

    private void showFreeGiftAddedDialog(final BaseActivity activity, final Cart cart, final AuctionPrice auctionPrice) {
        // Picks the first cart item flagged as a free gift. A cart without one ends here with no
        // dialog, though progress has already been hidden.
        CartItem newCartItem = CollectionsKt.firstOrNull(cart.getItems(), CartItem::isFreeGift);
        if (newCartItem == null) {
            return;
        }

        EventTracker.EventName.IMPRESSION_MOBILE_FREE_GIFT_STORE_UA_ADD_TO_CART_MODAL.log();
        // The animation fragment shows the new item with the fixed item_added_to_cart and
        // checkout_free_gift_in_cart strings.
        ItemAddedAnimationFragment<BaseActivity> itemAddedAfterSignupDialog =
                ItemAddedAnimationFragment.newInstance(newCartItem,
                        getString(R.string.item_added_to_cart),
                        getString(R.string.checkout_free_gift_in_cart));
        activity.showDialog(itemAddedAfterSignupDialog, new DialogListener() {
            @Override
            public void onDismissed(BaseDialogFragment dialog) {
                // Only dismissal leads anywhere: once the dialog closes and an activity is
                // available, the app restarts at browse.
                MainPresenter.this.runWhenReady(new WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        restartBrowse(cart, activity);
                    }
                });
            }

            // Stores the new cart count first. It then finishes this activity and starts
            // BrowseActivity with NEW_TASK and CLEAR_TASK, which clears the existing task so
            // browse becomes its only activity. The cart notifier is flagged as updated last.
            private void restartBrowse(final Cart cart, final BaseActivity activity) {
                StatusDataCenter.getInstance().setCartCount(cart.getItemCount());

                Intent i = new Intent(activity, BrowseActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.finish();
                // Started through the fragment rather than through the activity that was just
                // finished.
                MainPresenter.this.startActivity(i);
                activity.getCartNotifier().setCartUpdated(true);
            }

            // Button results are ignored here; only the dismissal matters for this dialog.
            @Override
            public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {

            }
        });
    }

    /**
     * With a returning-user spec, the intent waits behind a popup, and that popup's claim button
     * starts it. Without a spec, the mystery box activity starts at once for a result under
     * request code 999.
     */
    private void openMysteryBox(final MysteryBoxInfo mysteryBoxInfo, final boolean redirect, final ReturningMysteryBoxPopupSpec mysteryBoxPopupSpec, final BaseActivity activity) {
        Intent mysteryBoxIntent = MysteryBoxActivity.createIntent(activity, mysteryBoxInfo, redirect);
        if (mysteryBoxPopupSpec != null) {
            queueReturningMysteryBoxPopup(mysteryBoxPopupSpec, mysteryBoxIntent);
        } else {
            activity.startActivityForResult(mysteryBoxIntent, 999);
        }
    }

    /**
     * Connects the postal-code splash to a PickupLocationHandler presenter carrying the
     * postal-code success, failure, submit and location events. Its final callback passes the
     * submit result to onPostalCodeSubmitted. The two boolean flags are passed as they stand.
     */
    private PickupLocationHandler.AddressPresenter createAddressPresenter(final BaseActivity activity, final PickupLocationHandler popup) {
        return new PickupLocationHandler.AddressPresenter(activity, popup,
                false,
                true,
                EventTracker.EventName.CLICK_SUBMIT_REQUEST_POSTAL_CODE_SUCCESS,
                EventTracker.EventName.CLICK_SUBMIT_REQUEST_POSTAL_CODE_FAILURE,
                EventTracker.EventName.CLICK_SUBMIT_POSTAL_CODE,
                EventTracker.EventName.CLICK_SUBMIT_LOCATION,
                popupInfo -> onPostalCodeSubmitted(activity, popupInfo));
    }

    /**
     * Handles the answer of loadMysteryBox. If the info carries a popup spec, that spec goes to
     * showMysteryBoxUnavailable with loadDeepLink as its redirect flag, and the box is not opened.
     * Otherwise the box opens, and mysteryBoxPopuply, which is true when a returning-user spec was
     * given, becomes the intent's redirect flag.
     */
    private void handleMysteryBoxInfo(final boolean loadDeepLink, final boolean mysteryBoxPopuply, final ReturningMysteryBoxPopupSpec mysteryBoxPopupSpec, final MysteryBoxInfo mysteryBoxInfo) {
        hideProgress();

        if (mysteryBoxInfo.getMysteryBoxPopupSpec() != null) {
            showMysteryBoxUnavailable(mysteryBoxInfo.getMysteryBoxPopupSpec(), loadDeepLink);
        } else {
            runWhenReady(new WishCallback<A>() {
                @Override
                public void onReady(A activity) {
                    openMysteryBox(mysteryBoxInfo, mysteryBoxPopuply, mysteryBoxPopupSpec, activity);
                }
            });
        }
    }

    public void loadMysteryBox(final boolean loadDeepLink, final ReturningMysteryBoxPopupSpec mysteryBoxPopupSpec) {
        // Whether a returning-user spec was given is both sent with the fetch and reused by
        // handleMysteryBoxInfo. A failed fetch is dropped with no message.
        final boolean hasPopupSpec = mysteryBoxPopupSpec != null;
        MysteryBoxService service = serviceClient.getService(MysteryBoxService.class);
        service.fetch(hasPopupSpec, mysteryBoxInfo -> handleMysteryBoxInfo(loadDeepLink, hasPopupSpec, mysteryBoxPopupSpec, mysteryBoxInfo), s -> { });
    }

    /**
     * Used by the SHOW_MYSTERY_BOX login action. With no spec, the activity's own showMysteryBox
     * runs.
     */
    private void showMysteryBox() {
        showMysteryBoxOrPopup(null);
    }

    /**
     * A returning-user spec goes to the activity's returning popup; null goes to
     * activity.showMysteryBox. The choice is made only after runWhenReady hands over the activity.
     */
    private void showMysteryBoxOrPopup(final ReturningMysteryBoxPopupSpec mysteryBoxPopupSpec) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                if (mysteryBoxPopupSpec != null) {
                    activity.showReturningMysteryBoxPopup(mysteryBoxPopupSpec);
                } else {
                    activity.showMysteryBox();
                }
            }
        });
    }

    /**
     * Defers the returning-user popup until runWhenReady hands over an activity. The intent built
     * earlier is kept for the popup's claim button.
     */
    private void queueReturningMysteryBoxPopup(final ReturningMysteryBoxPopupSpec popupSpec, final Intent mysteryBoxIntent) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                showReturningMysteryBoxPopup(popupSpec, mysteryBoxIntent, activity);
            }
        });
    }

    /**
     * Close and ignore both log the same close event. Only claim starts the mystery box, with the
     * same request code 999 as the direct path in openMysteryBox.
     */
    private void showReturningMysteryBoxPopup(ReturningMysteryBoxPopupSpec popupSpec, final Intent mysteryBoxIntent, final BaseActivity activity) {
        EventTracker.EventName.IMPRESSION_RETURNING_USER_MYSTERY_BOX_POPUP.log();
        MysteryBoxDialog mysteryBoxDialog = MysteryBoxDialog.create(activity);
        mysteryBoxDialog.bindSpec(popupSpec);
        mysteryBoxDialog.setListener(new MysteryBoxListener() {
            @Override
            public void onClose() {
                EventTracker.EventName.CLICK_CLOSE_RETURNING_MYSTERY_BOX_POPUP.log();
            }

            @Override
            public void onClaim() {
                EventTracker.EventName.CLICK_CLAIM_RETURNING_MYSTERY_BOX_POPUP.log();
                activity.startActivityForResult(mysteryBoxIntent, 999);
            }

            @Override
            public void onIgnore() {
                EventTracker.EventName.CLICK_CLOSE_RETURNING_MYSTERY_BOX_POPUP.log();
            }
        });
        mysteryBoxDialog.show();
    }


    public LoginMode getLoginManager() {
        return loginManager;
    }

    public void showEngagementRewardLearnMore(final Map<String, String> logExtras) {
        // Prefers the learn-more spec cached in EngagementRewardManager. When none is cached, it
        // fetches one from the power-hour service. A failed fetch shows nothing and leaves the
        // cache as it was.
        EngagementRewardsLearnMoreSpec learnMoreSpec = EngagementRewardManager.INSTANCE.getLearnMoreInfo();
        if (learnMoreSpec != null) {
            runWhenReady(activity -> activity.showEngagementRewardLearnMore(learnMoreSpec, logExtras));
        } else {
            PowerHourLearnMoreService service =
                    serviceClient.getService(PowerHourLearnMoreService.class);
            service.fetchLearnMore(response -> onPowerHourInfoLoaded(logExtras, response), s -> { });
        }
    }

    private void onPowerHourInfoLoaded(Map<String, String> logExtras, PowerHourInfoResponse response) {
        final EngagementRewardsLearnMoreSpec spec = response.getLearnMoreSpec();
        // The answer's spec is cached even when it is null, replacing any older one. It is shown
        // only when it is present.
        EngagementRewardManager.INSTANCE.setLearnMoreInfo(spec);
        if (spec != null) {
            runWhenReady(activity -> activity.showEngagementRewardLearnMore(spec, logExtras));
        }
    }

    public void loadProductDetails(String requestedProductId, String requestedVariationId, boolean shouldShowErrorOverlayOnApiFailure, boolean shouldAutoOpenSizeDropdown,
                   boolean isFromNotification, Integer requestedQuantity, ProductDetailsService.SuccessCallback successListener,
                   BaseApiService.ValueListener failureListener) {

        // Only the product and variation ids, the quantity, the size-dropdown flag, the
        // error-overlay flag, the notification flag and the two listeners come from the caller.
        // Every other argument is a fixed null, false or true.
        ProductDetailsService exposeService = serviceClient.getService(ProductDetailsService.class);
        exposeService.request(null, null, requestedProductId, requestedVariationId, null, null, null, requestedQuantity, false, false, shouldAutoOpenSizeDropdown, false, true, shouldShowErrorOverlayOnApiFailure, isFromNotification, successListener, failureListener);
    }

    private void showPowerHourSplash(final PowerHourSplashSpec spec) {
        if (spec == null) {
            CrashReporter.instance.reportException(new Exception("PowerHourSplashSpec is null"));
            return;
        }

        // The learn-more info and the current reward are stored before the splash spec is checked.
        // A spec without a splash therefore still updates EngagementRewardManager. A null
        // product-view status leaves the current reward in place.
        EngagementRewardManager.INSTANCE.setLearnMoreInfo(spec.getLearnMoreSpec());
        EngagementRewardProductViewStatus currentEngagementReward = spec.getPowerHourProductViewStatus();
        if (currentEngagementReward != null) {
            EngagementRewardManager.INSTANCE.setCurrentReward(currentEngagementReward);
        }

        // A missing splash spec is reported to CrashReporter and nothing is shown, though the
        // manager state above has already changed.
        if (spec.getSplashSpec() == null) {
            CrashReporter.instance.reportException(new Exception("PowerHourSplashSpec has no splash spec"));
            return;
        }

        runWhenReady(activity -> {
            EngagementRewardSplashFragment splashFragment = EngagementRewardSplashFragment.newInstance(spec.getSplashSpec());
            activity.showDialog(splashFragment);
        });
    }

    public void acknowledge(BaseApiService.CompletionListener completionListener, BaseApiService.ValueListener failureListener) {
        // A direct pass-through to AcknowledgeService. The caller's two listeners get the outcome.
        AcknowledgeService service = serviceClient.getService(AcknowledgeService.class);
        service.acknowledge(completionListener, failureListener);
    }

    public void sendSimpleRequest(String value, BaseApiService.CompletionListener completionListener, BaseApiService.ValueListener failureListener) {
        serviceClient.getService(SimpleRequestService.class).send(value, completionListener, failureListener);
    }

    public void fetchById(final String id, final FetchByIdService.SuccessCallback successCallback, final BaseApiService.ValueListener failureListener) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // Unlike the other pass-throughs, this fetch waits for runWhenReady, so no request
                // is sent until an activity is handed over.
                MainPresenter.this.serviceClient.getService(FetchByIdService.class).fetch(id, successCallback, failureListener);
            }
        });
    }

    /**
     * Claims the free brand gift picked from a feed (AddToCartSource.FREE_BRAND_GIFT); the claim
     * takes no shipping option and no price to show.
     */
    public void requestDailyPromo(String productId, String variationId, String shippingOptionId) {
        // productId becomes claimBrandFreeGift's remoteSku and variationId its merchantName. The
        // null price reaches the item-added dialog as its original price.
        claimBrandFreeGift(productId, variationId, null);
    }

    public void claimBrandFreeGift(String remoteSku, String merchantName, AuctionPrice origPrice) {
        // Progress shows at once. The success path hides it in showBrandFreeGiftAddedDialog, and
        // the failure path hides it in onBrandFreeGiftClaimFailed.
        showProgress();

        ClaimBrandFreeGiftService claimGiftService = serviceClient.getService(ClaimBrandFreeGiftService.class);
        claimGiftService.claimFreeGift(remoteSku, merchantName, response -> onBrandFreeGiftClaimed(origPrice, response), errorMessage -> onBrandFreeGiftClaimFailed(errorMessage));
    }

    private void onBrandFreeGiftClaimed(final AuctionPrice auctionPrice, final BrandFreeGiftResponse response) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                onBrandFreeGiftClaimedInActivity(response, auctionPrice, activity);
            }
        });
    }

    private void onBrandFreeGiftClaimedInActivity(final BrandFreeGiftResponse response, final AuctionPrice auctionPrice, BaseActivity activity) {
        showBrandFreeGiftAddedDialog(activity, response, auctionPrice);
    }

    private void showBrandFreeGiftAddedDialog(BaseActivity activity, final BrandFreeGiftResponse response, final AuctionPrice auctionPrice) {
        // Progress is hidden first, so it is cleared even when the cart check below ends early.
        hideProgress();

        Cart cart = response.getCart();
        // No dialog is shown unless the returned cart has items and names the item that was added.
        if (cart.getItems().isEmpty() || cart.getAddedItem() == null) {
            return;
        }

        CartItem newCartItem = cart.getAddedItem();
        // Quantity 1 and Mode.NONE: the brand gift is shown as a single added unit, with the
        // caller's price and the returned cart.
        ItemAddedDialog itemAddedDialog =
                ItemAddedDialog.newInstanceWithMode(newCartItem,
                        1,
                        auctionPrice,
                        cart,
                        ItemAddedDialog.Mode.NONE);

        EventTracker.EventName.IMPRESSION_MOBILE_BRAND_FREE_GIFT_ADD_TO_CART_MODAL.logWithInfo(newCartItem.getProductId());
        activity.showDialog(itemAddedDialog, new DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
            }

            @Override
            public void onDismissed(BaseDialogFragment dialog) {
                MainPresenter.this.runWhenReady(new WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        // On dismiss, the cart notifier is flagged and the updated cart goes back
                        // to the caller as ExtraUpdatedCart with RESULT_OK. Then the screen
                        // closes.
                        activity.getCartNotifier().setCartUpdated(true);
                        Intent i = new Intent();
                        IntentUtils.putParcelableExtra(i, "ExtraUpdatedCart", cart);
                        activity.setResult(Activity.RESULT_OK, i);
                        activity.closeScreen();
                    }
                });
            }
        });
    }

    public void claimFreeGift(String productId, String merchantName, AuctionPrice auctionPrice) {
        // Progress shows first. onFreeGiftClaimed or onFreeGiftClaimFailed hides it again.
        showProgress();

        ClaimFreeGifts claimGiftService = serviceClient.getService(ClaimFreeGifts.class);
        claimGiftService.claim(productId, merchantName, cart -> onFreeGiftClaimed(auctionPrice, cart), errorMessage -> onFreeGiftClaimFailed(errorMessage));
    }

    private void onFreeGiftClaimFailed(String errorMessage) {
        hideProgress();
        // A null message becomes could_not_add_to_cart. An empty one passes through, and
        // showErrorMessage turns it into general_error. So null shows the add-to-cart text and ""
        // shows the general one.
        showErrorMessage(errorMessage == null ? getString(R.string.could_not_add_to_cart) : errorMessage);
    }

    private void onBrandFreeGiftClaimFailed(String errorMessage) {
        // Same handling as onFreeGiftClaimFailed, plus the add-to-cart-without-redirect failure
        // event, which onAddToCartFailed also logs.
        EventTracker.EventName.CLICK_ADD_TO_CART_WITHOUT_CART_REDIRECT_FAILURE.log();
        hideProgress();
        showErrorMessage(errorMessage == null ? getString(R.string.could_not_add_to_cart) : errorMessage);
    }

    /**
     * Asks whether an account has the email: true when it has, so the user signs in instead of
     * signing up. A failed check shows its message.
     */
    public void checkEmailExists(String email, EmailExistsCallback callback) {
        serviceClient.getService(CheckEmailService.class).check(email, callback::onResult, this::showErrorMessage);
    }

    public interface EmailExistsCallback {
        void onResult(boolean exists);
    }

    public void showErrorMessage(final String errorMessage) {
        runSafely(new WishCallback<A>() {
            @Override
            public void onReady(final A activity) {
                // Goes through runSafely rather than runWhenReady, like showErrorDialog. A null or
                // empty message falls back to general_error inside the callback.
                activity.showDialog(DialogFactory.createErrorDialog(TextUtils.isEmpty(errorMessage) ? activity.getString(R.string.general_error) : errorMessage));
            }
        });
    }

    /**
     * Only forwards to openDeepLink. The flag says whether this comes after signup (true) or at
     * launch (false).
     */
    private void processDeepLink(String deepLink, boolean loadMysteryBoxPopupPopup) {
        openDeepLink(deepLink, loadMysteryBoxPopupPopup);
    }

    /**
     * Defers navigation until runWhenReady hands over an activity.
     */
    private void openDeepLink(String deepLink, boolean loadMysteryBoxPopupPopup) {
        runWhenReady(activity -> navigateToDeepLink(deepLink, loadMysteryBoxPopupPopup, activity));
    }

    private void navigateToDeepLink(String deepLink, boolean loadMysteryBoxPopupPopup, BaseActivity activity) {
        DeepLink deepLinkToUse = new DeepLink(deepLink);
        boolean successfullyResolved = DeepLinkNavigator.navigate(activity, deepLinkToUse);
        // The outcomes are: resolved after signup logs the after-signup event; resolved at launch
        // does nothing more; unresolved at launch falls back to fetchLoginActions; unresolved
        // after signup does nothing.
        if (successfullyResolved) {
            if (loadMysteryBoxPopupPopup) {
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_DEEPLINK_AFTER_SIGNUP);
            }
        } else if (!loadMysteryBoxPopupPopup) {
            fetchLoginActions();
        }
    }

    private void checkDeferredDeepLink(boolean loadMysteryBoxPopupPopup) {
        // A fresh token is made on every call. Only the fetch branch captures it, so only a reply
        // to the latest call counts as current.
        deferredLinkToken = new Object();

        // Once the one-time check has been done, only the cached link can still be used, and the
        // fetch is not repeated.
        if (PreferenceStore.getBoolean("FacebookDeferredLinkChecked")) {
            String cachedDeepLink = PreferenceStore.getString("CachedDeferredDeepLink");
            if (cachedDeepLink != null) {
                // The cached link is logged before an activity is available. It is cleared only
                // after it navigates, so a link that fails to resolve stays cached for a later
                // try.
                new LogDeepLinkService().log(cachedDeepLink, null, null);

                runWhenReady(new WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        DeepLink deepLinkToUse = new DeepLink(cachedDeepLink);
                        boolean successfullyResolved = DeepLinkNavigator.navigate(activity, deepLinkToUse);
                        if (successfullyResolved) {
                            if (loadMysteryBoxPopupPopup) {
                                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_DEEPLINK_AFTER_SIGNUP);
                            }
                            PreferenceStore.setString("CachedDeferredDeepLink", null);
                        } else if (!loadMysteryBoxPopupPopup) {
                            fetchLoginActions();
                        }
                    }
                });
            } else if (!loadMysteryBoxPopupPopup) {
                // No cached link at launch, so this goes straight to the login actions.
                fetchLoginActions();
            } else {
                // After signup with no cached link, the after-signup impression is still logged,
                // though nothing is navigated.
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_DEEPLINK_AFTER_SIGNUP);
            }
        } else {
            // The reply is compared with the token captured here. cancelRequests or a newer call
            // may change deferredLinkToken before the reply arrives.
            final Object finalToken = deferredLinkToken;

            getDeferredDeepLinkFetcher().fetchDeferredDeeplink((deepLink, deferredLink) -> onDeferredDeepLinkFetched(finalToken, loadMysteryBoxPopupPopup, deepLink, deferredLink), serviceClient);
        }
    }

    private void onDeferredDeepLinkFetched(Object finalToken, boolean loadMysteryBoxPopupPopup, String deepLink, String deferredLink) {
        // The check counts as done whatever the outcome, so from now on checkDeferredDeepLink
        // takes the cached branch.
        PreferenceStore.setBoolean("FacebookDeferredLinkChecked", true);
        // Only a superseded reply that carries a link is cached. A superseded reply with no link
        // falls to the else branch below and, at launch, still leads to the login actions.
        if (finalToken != deferredLinkToken && deferredLink != null) {
            // The request was superseded, keep the link for later
            PreferenceStore.setString("CachedDeferredDeepLink", deferredLink);
        } else {
            if (deferredLink != null) {
                // The raw deepLink is logged, while the deferredLink is the one navigated.
                // Navigation is posted through getMainHandler rather than run inside this
                // callback.
                new LogDeepLinkService().log(deepLink, null, null);

                getMainHandler().post(() -> processDeepLink(deferredLink, loadMysteryBoxPopupPopup));
            } else if (!loadMysteryBoxPopupPopup) {
                getMainHandler().post(() -> onNoDeepLink());
            }
        }
    }

    /**
     * After signup, true suppresses the login-action fallback and logs the after-signup impression
     * instead. checkDeferredDeepLinkOnLaunch passes false.
     */
    public void checkDeferredDeepLinkAfterSignup() {
        checkDeferredDeepLink(true);
    }

    public void checkDeferredDeepLinkOnLaunch() {
        checkDeferredDeepLink(false);
    }

    public void showMysteryBoxUnavailable(MessageBanner spec, boolean redirect) {
        runWhenReady(new MysteryBoxUnavailableHandler(this, spec, redirect));
    }

    public void showMysteryBoxAdded(MysteryBoxAddedSpec spec, Product product) {
        runWhenReady(new MysteryBoxAddedHandler(this, spec, product));
    }

    /**
     * Lazily creates one DeeplinkManager and reuses it for both deferred-link paths.
     */
    private DeeplinkManager getDeferredDeepLinkFetcher() {
        if (this.deepLinkResolver == null) {
            this.deepLinkResolver = new DeeplinkManager();
        }
        return this.deepLinkResolver;
    }

    public void showClipboardDialog(final ClipboardPopupSpec clipboardPopupSpec) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // Each call builds a new ClipboardDialog that shows the given spec.
                ClipboardDialog clipboardDialog = new ClipboardDialog();
                clipboardDialog.setSpec(clipboardPopupSpec);
                activity.showDialog(clipboardDialog);
            }
        });
    }

    /**
     * Shows the popup of a coupon the server answered a claimed clipboard coupon with.
     */
    public void showClipboardPopup(final ClipboardCoupon clipboardCoupon) {
        runWhenReady(activity -> {
            ClipboardCouponDialogFragment<BaseActivity> dialog = new ClipboardCouponDialogFragment<>();
            dialog.setCoupon(clipboardCoupon);
            activity.showDialog(dialog);
        });
    }

    /**
     * Claims the clipboard coupon's code; the answer goes to callback, a failure's message to
     * errorListener.
     */
    public void requestOrderAction(String couponCode, ClipboardCouponService.ClipboardCouponCallback callback,
                                   BaseApiService.ValueListener errorListener) {
        serviceClient.getService(ClipboardCouponService.class).claimClipboardCoupon(couponCode, callback, errorListener);
    }

    public void showShippingAddressPopup(final RequestShippingAddressSpec shippingSplashSpec) {
        // A null spec is reported and nothing is shown.
        if (shippingSplashSpec == null) {
            CrashReporter.instance.reportException(new Exception("null request shipping address popup"));
            return;
        }

        if (!ProfileDataCenter.getInstance().isDataInitialized()) {
            // Wait for the data center update before showing the splash
            AppServices.getInstance().addListener(AppServices.EventType.DATA_CENTER_UPDATED, ProfileDataCenter.getInstance().getClass().toString(), new AppServices.EventListener() {
                @Override
                public void onEvent(AppServices.EventType type, String id, Bundle parameters, ApiRequest request, BaseApiService.ResponseListener listener, ApiResponse data) {
                    // The listener removes itself before it starts the splash, so the splash
                    // starts once even if more updates arrive. It is registered under the
                    // ProfileDataCenter class-name string.
                    AppServices.getInstance().removeEventListener(AppServices.EventType.DATA_CENTER_UPDATED, this);
                    startShippingAddressSplash(shippingSplashSpec);
                }
            });

            // A refresh starts only when none is running, so a refresh already in progress is not
            // doubled.
            if (!StatusDataCenter.getInstance().isRefreshing()) {
                StatusDataCenter.getInstance().refresh();
            }
        } else {
            startShippingAddressSplash(shippingSplashSpec);
        }
    }

    private void launchReturningUserFreeGiftSignup(BaseActivity activity) {
        Intent intent = new Intent(activity, SignupFreeGiftActivity.class);
        // ArgStartedForReturningUser tells the signup free-gift screen it came from the
        // returning-user flow. That happens through the popup's claim button, or directly from
        // processPopupInfo when the spec is missing or disabled.
        intent.putExtra("ArgStartedForReturningUser", true);
        activity.startActivity(intent);
    }

    public void showMysteryBoxIntroPopup(final MysteryBoxIntroPopupSpec spec) {
       // A null spec is only reported, and the activity is not asked for the intro popup.
       if (spec == null) {
            CrashReporter.instance.reportException(new Exception("SHOW_MYSTERY_BOX_INTRO_POPUP login action triggered buy NewUserMysteryBoxPopupSpec is null!"));
            return;
        }

        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.showMysteryBoxIntroPopup(spec);
            }
        });
    }

    public void loadMysteryBoxIntroPopup(final MysteryBoxIntroService.Trigger trigger) {
        serviceClient.getService(MysteryBoxIntroService.class).fetch(trigger.getValue(), new MysteryBoxIntroService.SuccessCallback() {
            @Override
            public void onSuccess(MysteryBoxIntroPopupSpec spec) {
                // Only the ONBOARDING_COMPLETE trigger acts on the answer. Other triggers and a
                // null spec do nothing, and failures are ignored.
                if (trigger == MysteryBoxIntroService.Trigger.ONBOARDING_COMPLETE && spec != null) {
                    Bundle bundle = new Bundle();
                    // The spec travels in a Bundle under MysteryBoxIntroPopupSpec and is broadcast
                    // as SHOW_MYSTERY_BOX_INTRO_POPUP after the spec's own delay in milliseconds.
                    bundle.putParcelable("MysteryBoxIntroPopupSpec", spec);
                    // Posted on presenterHandler, so cleanup() cancels it if the presenter goes away
                    // before the delay ends.
                    MainPresenter.this.presenterHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppServices.getInstance().sendEvent(AppServices.EventType.SHOW_MYSTERY_BOX_INTRO_POPUP, null, bundle);
                        }
                    }, spec.getDelayMs());
                }
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
            }
        });
    }

    private void startShippingAddressSplash(final RequestShippingAddressSpec shippingSplashSpec) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                Intent splashIntent = new Intent();
                // The spec goes along as ExtraSpec for RequestShippingAddressSplashActivity.
                splashIntent.putExtra("ExtraSpec", shippingSplashSpec);
                splashIntent.setClass(activity, RequestShippingAddressSplashActivity.class);

                activity.startActivity(splashIntent);
            }
        });
    }

    /**
     * Called when the deferred check finds no link at launch; the launch goes on to the login
     * actions.
     */
    private void onNoDeepLink() {
        fetchLoginActions();
    }

    private void fetchLoginActions() {
        // Both checks only report a problem; the fetch goes ahead anyway. With a null activity, it
        // is sent with no cold-launch flag and no notification.
        if (!ProfileDataCenter.getInstance().isDataInitialized()) {
            CrashReporter.instance.reportException(new IllegalStateException("!ProfileDataCenter.getInstance().isDataInitialized() when login action check is done"));
        }
        final A runningActivity = getWishActivity();
        if (runningActivity == null) {
            CrashReporter.instance.reportException(new IllegalStateException("BaseActivity is null."));
        }


        NotificationInfo sourceNotification = null;
        // The source notification is sent only while the activity has not consumed it.
        if (runningActivity != null && !runningActivity.isSourceNotificationConsumed()) {
            sourceNotification = runningActivity.getSourceNotification();
        }
        LoginActionsService loginActionsService = serviceClient.getService(LoginActionsService.class);
        loginActionsService.fetch(new LoginActionsService.SuccessCallback() {
            @Override
            public void onSuccess(final PopupInfo popupInfo) {
                MainPresenter.this.runWhenReady(new WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        handlePopupInfo(popupInfo, activity);
                    }

                    private void handlePopupInfo(PopupInfo popupInfo, BaseActivity activity) {
                        // The popups are queued first, and then the activity hears
                        // onLoginActionsLoaded. On failure it hears the same call with nothing
                        // queued.
                        MainPresenter.this.processPopupInfo(popupInfo);

                        activity.onLoginActionsLoaded();
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                MainPresenter.this.runWhenReady(new WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        activity.onLoginActionsLoaded();
                    }
                });
            }
        }, runningActivity != null && runningActivity.isColdLaunch(), sourceNotification);
    }

    private void openPopupDeepLink(final PopupInfo popupInfo) {
        DeepLink deepLinkToUse = null;
        // Reads the URL from the deep-link spec. A null URL means no navigation, and the result of
        // navigate is not checked.
        String deepLink = popupInfo.getDeepLinkSpec().getUrl();
        if (deepLink != null) {
            deepLinkToUse = new DeepLink(deepLink);
        }
        if (deepLinkToUse != null) {
            final DeepLink finalDeepLink = deepLinkToUse;
            runWhenReady(new WishCallback<A>() {
                @Override
                public void onReady(A activity) {
                    DeepLinkNavigator.navigate(activity, finalDeepLink);
                }
            });
        }
    }

    private void showCouponClaimedDialog(final CouponInfo couponInfo) {
        if (couponInfo == null) {
            return;
        }
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                CouponClaimedDialog claimedCouponDialog = CouponClaimedDialog.newInstance(couponInfo);
                // The factory may return null for this coupon, and then nothing is shown.
                if (claimedCouponDialog == null) {
                    return;
                }
                activity.showDialog(claimedCouponDialog);
            }
        });
    }

    /**
     * A null spec is reported and no popup is queued.
     */
    private void queueReturningFreeGiftPopup(ReturningFreeGiftPopupSpec returningFreeGiftPopupSpec) {
        if (returningFreeGiftPopupSpec == null) {
            CrashReporter.instance.reportException(new Exception("ReturningFreeGiftPopupSpec is null"));
            return;
        }

        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                showReturningFreeGiftPopup(returningFreeGiftPopupSpec, activity);
            }
        });
    }

    /**
     * Dismissing only logs. Claiming logs and opens the signup free-gift screen for a returning
     * user.
     */
    private void showReturningFreeGiftPopup(ReturningFreeGiftPopupSpec returningFreeGiftPopupSpec, final BaseActivity activity) {
        EventTracker.EventName.IMPRESSION_RETURNING_USER_FREE_GIFT_POPUP.log();
        FreeGiftDialog freeGiftDialog = FreeGiftDialog.create(activity);
        freeGiftDialog.bindSpec(returningFreeGiftPopupSpec);
        freeGiftDialog.setListener(new FreeGiftListener() {
            @Override
            public void onDismiss() {
                EventTracker.EventName.CLICK_CLOSE_RETURNING_FREE_GIFT_POPUP.log();
            }

            @Override
            public void onClaim() {
                EventTracker.EventName.CLICK_CLAIM_RETURNING_FREE_GIFT_POPUP.log();
                MainPresenter.this.launchReturningUserFreeGiftSignup(activity);
            }
        });
        freeGiftDialog.show();
    }

    private void showRateAppDialog(final TopRateAppInfo topRateAppInfo) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(final A activity) {
                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                // The button ids connect these specs to onResult below: 1 is rate, 2 is no thanks,
                // 3 is remind me later.
                buttonSpecs.add(new ButtonSpec(1, activity.getString(R.string.rate_app), R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
                buttonSpecs.add(new ButtonSpec(2, activity.getString(R.string.no_thanks), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
                buttonSpecs.add(new ButtonSpec(3, activity.getString(R.string.remind_me_later), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));

                DialogFactory.Builder builder = new DialogFactory.Builder<>();
                builder.setTitle(topRateAppInfo.getTitle());
                builder.setMessage(topRateAppInfo.getDescription());
                builder.setButtons(buttonSpecs);
                builder.hideXButton();

                DialogListener dialogListener = new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
                        // Rating opens the store page in a fresh runWhenReady callback; the other
                        // two buttons only log.
                        if (buttonId == 1) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_RATE_APP_RATE);
                            MainPresenter.this.runWhenReady(new WishCallback<A>() {
                                @Override
                                public void onReady(final A activity) {
                                    StoreLinks.openStorePage(activity);
                                }
                            });
                        } else if (buttonId == 3) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_RATE_APP_REMIND_LATER);
                        } else if (buttonId == 2) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_RATE_APP_NO_THANKS);
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                    }
                };

                activity.showDialog(builder.build(), dialogListener);
            }
        });
    }

    public void showRateAppPopup(RateAppPopupData rateAppPopup) {
        if (rateAppPopup == null) {
            CrashReporter.instance.reportException(new Exception("RateAppPopupInfo is null"));
            return;
        }

        // The content and the whole data object are handed to RateAppPopupHandler, which runs once
        // an activity is available.
        RateAppPopupData.Content popupType = rateAppPopup.getContent();
        runWhenReady(new RateAppPopupHandler(this, popupType, rateAppPopup));
    }

    public void loadRateAppPopup(int source) {
        // A failed fetch is dropped. A null answer reaches showRateAppPopup and is reported there.
        serviceClient.getService(RateAppPopupService.class).fetch(source, this::showRateAppPopup, s -> { });
    }

    private void showUpdateAppDialog(final UpdateAppInfo updateAppInfo) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(final A activity) {
                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                buttonSpecs.add(new ButtonSpec(1, activity.getString(R.string.update_app), R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
                // Only ids 1 and 3 exist in this dialog.
                buttonSpecs.add(new ButtonSpec(3, activity.getString(R.string.remind_me_later), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));

                DialogFactory.Builder builder = new DialogFactory.Builder<>();
                builder.setTitle(updateAppInfo.getTitle());
                builder.setMessage(updateAppInfo.getDescription());
                builder.setButtons(buttonSpecs);
                builder.hideXButton();

                DialogListener dialogListener = new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
                        // onResult acts only on id 1, which logs and opens the store page; id 3 is
                        // ignored here.
                        if (buttonId == 1) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_UPDATE_APP_UPDATE);
                            MainPresenter.this.runWhenReady(new WishCallback<A>() {
                                @Override
                                public void onReady(final A activity) {
                                    StoreLinks.openStorePage(activity);
                                }
                            });
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                    }
                };

                activity.showDialog(builder.build(), dialogListener);
            }
        });
    }

    private void showEngagementRewardSplash(final EngagementRewardSplashSpec spec) {
        if (spec == null) {
            CrashReporter.instance.reportException(new Exception("EngagementRewardSplashSpec is null"));
            return;
        }

        runWhenReady(activity -> {
            // A fresh splash fragment is made from the spec each time and shown as a dialog.
            EngagementRewardSplashFragment fragment = EngagementRewardSplashFragment.newInstance(spec);
            activity.showDialog(fragment);
        });
    }

    public void showAppealApproved(final AppealApprovedPopupSpec appealApprovedPopupSpec) {
        if (appealApprovedPopupSpec == null) {
            CrashReporter.instance.reportException(new Exception("AppealApprovedPopupSpec is null"));
            return;
        }
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(final A activity) {
                // The bottom sheet takes its title, body and button text from the spec, with a
                // fixed appeal-approved image.
                MessageBottomSheet appealApprovedBottomSheet = MessageBottomSheet.create(activity);
                appealApprovedBottomSheet.setTitleText(appealApprovedPopupSpec.getTitle());
                appealApprovedBottomSheet.setBodyText(appealApprovedPopupSpec.getDescription());
                appealApprovedBottomSheet.setButtonText(appealApprovedPopupSpec.getButtonText());
                appealApprovedBottomSheet.setImageResource(R.drawable.ic_appeal_approved);
                appealApprovedBottomSheet.show();
            }
        });
    }

    private void onPostalCodeSubmitted(final BaseActivity activity, final PopupInfo popupInfo) {
        // A reply with at least one action is queued like login actions. A null reply, null
        // actions or an empty list shows the pickup-not-eligible dialog instead.
        if (popupInfo != null && popupInfo.getActions() != null && !popupInfo.getActions().isEmpty()) {
            processPopupInfo(popupInfo);
        } else {
            PickupLocationHandler.PickupNotEligibleDialog.showNotEligible(activity);
        }
    }

    private void showPostalCodeSplash(RequestPostalCodePopupSpec postalCodePopupSpec, BaseActivity activity) {
        // The loading state is set to PENDING before the fragment is made. A null fragment leaves
        // it PENDING and shows nothing.
        activity.setLoadingState(BaseActivity.LoadingState.PENDING);
        PostalCodeSplashFragment postalCodeSplashFragment = PostalCodeSplashFragment.newInstance(postalCodePopupSpec);
        if (postalCodeSplashFragment != null) {
            postalCodeSplashFragment.setListener(createAddressPresenter(activity, postalCodeSplashFragment));
            activity.showDialog(postalCodeSplashFragment);
        }
    }

    private void onAddToCartFailed(String errorMessage, String errorTitle) {
        EventTracker.EventName.CLICK_ADD_TO_CART_WITHOUT_CART_REDIRECT_FAILURE.log();
        hideProgress();
        // The server's title and message go to showErrorDialog with no image. A null message
        // becomes could_not_add_to_cart, and a null or empty title becomes oops there.
        showErrorDialog(null, errorTitle, errorMessage == null ? getString(R.string.could_not_add_to_cart) : errorMessage);
    }

    public void showShoppingPartyPopup(ShoppingPartyPopupSpec shoppingPartyPopupInfo) {
        if (shoppingPartyPopupInfo == null) {
            CrashReporter.instance.reportException(new Exception("shoppingPartyPopupInfo is null"));
            return;
        }
        ShoppingPartySplashFragment fragment = ShoppingPartySplashFragment.Companion.newInstance(shoppingPartyPopupInfo);
        // The splash is not shown directly. It is enqueued with priority 30 on the
        // base_product_feed task queue, so when it appears depends on that queue.
        PriorityTaskQueue.getInstance("base_product_feed").enqueue(30, fragment);
    }

    public void processPopupInfo(PopupInfo popupInfo) {
        // With no actions, nothing is queued and the queue is not advanced.
        if (popupInfo.getActions() == null) {
            return;
        }

        // Queue one popup per action; they are shown one at a time by showNextPopup()
        for (PopupInfo.ActionType action : popupInfo.getActions()) {
            switch (action) {
                case POPUP:
                    // Each lambda reads its spec from popupInfo when it runs, not when it is
                    // queued.
                    popupQueue.add(() -> showLoginActionPopup(popupInfo.getPopupSpec()));
                    break;
                case DEEP_LINK:
                    popupQueue.add(() -> openPopupDeepLink(popupInfo));
                    break;
                case PROMOTION:
                    popupQueue.add(() -> showPromotion(popupInfo.getFeedBanner()));
                    break;
                case UPDATE_APP:
                    popupQueue.add(() -> showUpdateAppDialog(popupInfo.getUpdateAppInfo()));
                    break;
                case RATE_APP:
                    popupQueue.add(() -> showRateAppDialog(popupInfo.getRateAppInfo()));
                    break;
                case INVITE_FRIEND:
                    popupQueue.add(this::showInviteFriendDialog);
                    break;
                case CLIPBOARD:
                    popupQueue.add(() -> showClipboardDialog(popupInfo.getClipboardPopupSpec()));
                    break;
                case UGC_FEEDBACK:
                    // UGC feedback and the daily login bonus are queued as task objects that hold
                    // this presenter and popupInfo.
                    popupQueue.add(new DeferredRefreshTask(this, popupInfo));
                    break;
                case DAILY_LOGIN_BONUS:
                    popupQueue.add(new DeferredLoadTask(this, popupInfo));
                    break;
                case INSTALLMENTS_OVERDUE_PAYMENT:
                    // An overdue payment waits twice: first for its turn in the queue, then for
                    // onPopupsReady.
                    popupQueue.add(() -> handleOverduePayment(popupInfo));
                    break;
                case WISH_STAR:
                    popupQueue.add(this::showWishStar);
                    break;
                case COUNTDOWN_COUPON_CLAIMED:
                    popupQueue.add(() -> showCouponClaimedDialog(popupInfo.getCouponInfo()));
                    break;
                case NOT_SHIPPABLE_POPUP:
                    popupQueue.add(() -> showNotShippableDialog(popupInfo.getNotShippableSpec()));
                    break;
                case TERMS_OF_USE_UPDATE:
                    popupQueue.add(() -> showTermsOfUseUpdate(popupInfo.getPopupSpec()));
                    break;
                case VIDEO_POPUP:
                    popupQueue.add(() -> showVideoPopup(popupInfo.getVideoPopupSpec()));
                    break;
                case FIX_EMAIL:
                    popupQueue.add(() -> showFixEmailDialog(popupInfo.getFixEmailSpec()));
                    break;
                case SHOW_MYSTERY_BOX_INTRO_POPUP:
                    popupQueue.add(() -> showMysteryBoxIntroPopup(popupInfo.getMysteryBoxIntroPopupSpec()));
                    break;
                case SHOW_MYSTERY_BOX:
                    popupQueue.add(() -> showMysteryBox());
                    break;
                case REQUEST_POSTAL_CODE:
                    popupQueue.add(() -> showPostalCodePopup(popupInfo.getRequestPostalCodePopupSpec()));
                    break;
                case REQUEST_SHIPPING_ADDRESS:
                    popupQueue.add(() -> showShippingAddressPopup(popupInfo.getRequestShippingAddressSpec()));
                    break;
                case APPROVE_REFUND_APPEAL:
                    popupQueue.add(() -> showAppealApproved(popupInfo.getAppealApprovedPopupSpec()));
                    break;
                case RATE_APP_V2:
                    popupQueue.add(() -> showRateAppPopup(popupInfo.getRateAppPopupInfo()));
                    break;
                case SHOPPING_PARTY:
                    popupQueue.add(() -> showShoppingPartyPopup(popupInfo.getShoppingPartyPopupSpec()));
                    break;
                case FREE_GIFT_RETURNING_USER:
                    // An enabled returning free-gift spec shows the popup first. A null or
                    // disabled spec opens the signup screen directly.
                    ReturningFreeGiftPopupSpec returningUserFreeGiftPopupSpec = popupInfo.getReturningFreeGiftPopupSpec();
                    if (returningUserFreeGiftPopupSpec != null && returningUserFreeGiftPopupSpec.isEnabled()) {
                        popupQueue.add(() -> handleReturningFreeGift(returningUserFreeGiftPopupSpec));
                    } else {
                        popupQueue.add(() -> handleReturningFreeGiftSignup());
                    }
                    break;
                case MYSTERY_BOX_RETURNING_USER:
                    popupQueue.add(() -> handleReturningMysteryBox(popupInfo));
                    break;
                case SUBSCRIPTION_SPLASH:
                    SubscriptionSplashSpec subscriptionSplashSpec = popupInfo.getSubscriptionSplashSpec();
                    // A null subscription spec queues nothing for this action.
                    if (subscriptionSplashSpec != null) {
                        popupQueue.add(() -> handleSubscriptionSplash(subscriptionSplashSpec));
                    }
                    break;
                case SWEEPSTAKES:
                    popupQueue.add(() -> handleSweepstakes(popupInfo));
                    break;
                case BOTTOM_SHEET_POPUP:
                    popupQueue.add(() -> handleBottomSheetPopup(popupInfo));
                    break;
                case ENGAGEMENT_REWARD_SPLASH:
                    popupQueue.add(() -> handleEngagementRewardSplash(popupInfo));
                    break;
                case POWER_HOUR:
                    popupQueue.add(() -> handlePowerHour(popupInfo));
                    break;
                case FREE_GIFT_FEED:
                    popupQueue.add(() -> handleFreeGiftFeed(popupInfo));
                    break;
                case PRODUCT_COMMISSION_POPUP:
                    popupQueue.add(() -> handleProductShare(popupInfo));
                    break;
                // Any action not listed here is skipped.
                default:
                    break;
            }
        }
        // Runs only the head of the queue. The other entries wait for a later showNextPopup call,
        // such as the ones made on a dialog button or cancel. An entry that shows no dialog, like
        // a deep link, does not advance the queue by itself.
        showNextPopup();
    }

    private void handleEngagementRewardSplash(PopupInfo popupInfo) {
        showEngagementRewardSplash(popupInfo.getEngagementRewardSplashSpec());
    }

    private void handlePowerHour(PopupInfo popupInfo) {
        showPowerHourSplash(popupInfo.getPowerHourSplashSpec());
    }

    private void handleReturningFreeGiftSignup() {
        // A method reference: runWhenReady passes the activity straight in as
        // launchReturningUserFreeGiftSignup's argument.
        runWhenReady(this::launchReturningUserFreeGiftSignup);
    }

    private void handleReturningMysteryBox(PopupInfo popupInfo) {
        showMysteryBoxOrPopup(popupInfo.getReturningMysteryBoxPopupSpec());
    }

    private void handleReturningFreeGift(ReturningFreeGiftPopupSpec returningFreeGiftPopupSpec) {
        queueReturningFreeGiftPopup(returningFreeGiftPopupSpec);
    }

    private void handleProductShare(PopupInfo popupInfo) {
        showProductShareDialog(popupInfo.getProductShareSpec());
    }

    private void showProductShareDialog(final ProductShareSpec productShareSpec) {
        if (productShareSpec == null) {
            return;
        }
        // Runs against the fragment tagged FragmentTagMainContent. The share-dialog click is
        // logged only when that fragment is a ProductDetailsFragment.
        withMainContentTag((activity, fragment) -> {
            ProductShareFragment productShareFragment = ProductShareFragment.newInstance(productShareSpec, () -> {
                if (fragment instanceof ProductDetailsFragment) {
                    ((ProductDetailsFragment) fragment).logClick("click_share_dialog");
                }
            });
            activity.showDialog(productShareFragment);
        }, "FragmentTagMainContent");
    }

    private void handleFreeGiftFeed(PopupInfo popupInfo) {
        showFreeGiftFeedPopup(popupInfo.getFreeGiftFeedPopupDialogSpec());
    }

    private void handleOverduePayment(final PopupInfo popupInfo) {
        runWhenPopupsReady(() -> showOverduePaymentFromPopup(popupInfo));
    }

    public void runWhenPopupsReady(Runnable action) {
        // Before onPopupsReady, the action is queued. After it, the action runs at once on the
        // caller's thread.
        if (popupsReady) {
            action.run();
        } else {
            deferredActions.add(action);
        }
    }

    private void showOverduePaymentFromPopup(PopupInfo popupInfo) {
        OverduePaymentSpec spec = popupInfo.getOverduePaymentSpec();
        showOverduePaymentDialog(spec);
    }

    public void showOverduePaymentDialog(final OverduePaymentSpec spec) {
        if (spec == null) {
            CrashReporter.instance.reportException(new Exception("null request installments overdue popup"));
            return;
        }
        runWhenReady(activity -> activity.showDialog(OverduePaymentDialogFragment.newInstance(spec)));
    }

    private void showFreeGiftFeedPopup(FreeGiftFeedPopupDialogSpec spec) {
        if (spec != null) {
            // The impression is logged before runWhenReady, so it is recorded when the popup is
            // requested, not when it is shown.
            EventTracker.EventName.IMPRESSION_FREE_GIFT_2ND_SESSION_DIALOG.log();
            runWhenReady(activity -> {
                FreeGiftFeedPopupDialog dialog = FreeGiftFeedPopupDialog.create(activity);
                dialog.populate(spec);
                // The dialog's action opens CartActivity from the activity that showed it.
                dialog.setActionListener(() -> activity.startActivity(new Intent(activity, CartActivity.class)));
                dialog.show();
            });
        }
    }

    private void showPromotion(FeedBanner banner) {
        if (banner == null) {
            return;
        }

        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // The dialog is built from the banner's promotion spec. A null dialog from the
                // factory shows nothing.
                PromotionSplashDialogFragment<BaseActivity> promotionDialog = PromotionSplashDialogFragment.newInstance(banner.getPromotionSpec());
                if (promotionDialog == null) {
                    return;
                }
                activity.showDialog(promotionDialog);
            }
        });
    }

    private void handleBottomSheetPopup(final PopupInfo popupInfo) {
        showBottomSheetPopup(popupInfo.getBottomSheetSpec());
    }

    public void showBottomSheetPopup(final BottomSheetData bottomSheetData) {
        if (bottomSheetData == null) {
            return;
        }
        runWhenReady(activity -> {
            BottomSheetBuilder bottomSheet = BottomSheetBuilder.create(activity);
            bottomSheet.bind(bottomSheetData);
            // Padding is zeroed inside and out, and a tap outside the sheet dismisses it.
            bottomSheet.setInnerPadding(0, 0, 0, 0);
            bottomSheet.setOuterPadding(0, 0, 0, 0);
            bottomSheet.setOutsideDismissEnabled(true);
            bottomSheet.show();
        });
    }

    private void handleSweepstakes(final PopupInfo popupInfo) {
        final SweepstakesMainSpec sweepstakesMainSpec = popupInfo.getSweepstakesMainSpec();
        showSweepstakes(sweepstakesMainSpec, popupInfo);
    }

    private void handleSubscriptionSplash(final SubscriptionSplashSpec spec) {
        showSubscriptionSplash(spec);
    }

    private void showFixEmailDialog(final FixEmailSpec spec) {
        if (spec == null) {
            return;
        }

        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                FixEmailDialogFragment fixEmailDialog = FixEmailDialogFragment.newInstance(spec);
                if (fixEmailDialog == null) {
                    return;
                }
                activity.showDialog(fixEmailDialog);
            }
        });
    }

    private void showInviteFriendDialog() {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.showDialog(new InviteFriendsDialog<>());
            }
        });
    }

    public void showSignInAgainDialog(final String warningMessage, final EventTracker.EventName eventName) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(final A activity) {
                // A single button with id 3. Pressing it logs the caller's event and starts a
                // FACEBOOK login through login().
                ButtonSpec signInButtonSpec = new ButtonSpec(3, activity.getString(R.string.sign_in), R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                buttonSpecs.add(signInButtonSpec);

                DialogFactory.Builder builder = new DialogFactory.Builder<>();
                // The caller's warning becomes the title, and the body is the fixed sign_in_again
                // text.
                builder.setTitle(warningMessage);
                builder.setMessage(activity.getString(R.string.sign_in_again));
                builder.setButtons(buttonSpecs);
                builder.hideXButton();

                DialogListener dialogListener = new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
                        if (buttonId == 3) {
                            eventName.log();
                            MainPresenter.this.login(ApiLoginMode.FACEBOOK);
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                    }
                };

                activity.showDialog(builder.build(), dialogListener);
            }
        });
    }

    private void showTermsOfUseUpdate(PopupSpec spec) {
        if (spec == null) {
            return;
        }
        String title = spec.getTitle();
        String buttonText = spec.getButtonText();

        Context context = getContext();
        // The description is formatted by TermsPolicyTextView right away, using getContext() read
        // now rather than inside runWhenReady.
        CharSequence description = TermsPolicyTextView.formatTermsText(context, 1, spec.getDescription());
        // The impression is logged when the dialog is requested. Confirm is logged on button 0,
        // the single button that showSimpleDialog builds.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_ALL_TOU_UPDATE_MODAL);
        showSimpleDialog(title, description, buttonText, new DialogListener() {
            @Override
            public void onDismissed(BaseDialogFragment baseDialogFragment) {
            }

            @Override
            public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
                if (buttonId == 0) {
                    EventTracker.logEvent(EventTracker.EventName.CLICK_ALL_TOU_UPDATE_MODAL_CONFIRM);
                }
            }
        });
    }

    private void showSimpleDialog(final String title, final CharSequence description, final String buttonText, final DialogListener dialogListener) {
        // The dialog is skipped only when all three texts are null; any one of them being present
        // gives a dialog.
        if (title == null && description == null && buttonText == null) {
            return;
        }

        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(final A activity) {
                String remindButtonText = buttonText;
                // A null button text falls back to the ok string.
                if (remindButtonText == null) {
                    remindButtonText = activity.getString(R.string.ok);
                }
                // Button id 0 is the id that the callers' onResult checks.
                ButtonSpec buttonSpec = new ButtonSpec(0, remindButtonText, R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                buttonSpecs.add(buttonSpec);

                DialogFactory.Builder builder = new DialogFactory.Builder<>();
                builder.setTitle(title);
                builder.setMessage(description);
                builder.setButtons(buttonSpecs);
                builder.hideXButton();

                activity.showDialog(builder.build(), dialogListener);
            }
        });
    }


    private void showVideoPopup(final VideoPopupSpec spec) {
        if (spec == null) {
            return;
        }

        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                VideoPopupDialog videoDialog = VideoPopupDialog.newInstance(spec);
                if (videoDialog == null) {
                    return;
                }
                activity.showDialog(videoDialog);
            }
        });
    }

    public void showNotShippableDialog(final NotShippableSpec spec) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // There is no null check here; the spec goes to NotShippableCountryDialog as it
                // is.
                activity.showDialog(NotShippableCountryDialog.newInstance(spec));
            }
        });
    }

    public void showWishStar() {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // The fragment is built in one runWhenReady callback and shown in a second, nested
                // one.
                final WishStarFragment fragment = WishStarFragment.newInstance();
                MainPresenter.this.runWhenReady(new WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        activity.showDialog(fragment);
                    }
                });
            }
        });
    }

    private void showSweepstakes(final SweepstakesMainSpec spec, final PopupInfo popupInfo) {
        if (spec == null) {
            CrashReporter.instance.reportException(new Exception("sweepstakesSplashSpec is null"));
            return;
        }

        // V1 shows a cancellable half splash. V2 shows a splash dialog whose actions go to
        // popupInfo.onSweepstakesAction. Any other version shows nothing.
        if (spec.getVersion() == SweepstakesMainSpec.SweepstakesType.V1) {
            runWhenReady(activity -> {
                HalfSplashDialog dialog = HalfSplashDialog.create(activity);
                dialog.bind(spec);
                dialog.setCancelable(true);
                dialog.show();
            });
        } else if (spec.getVersion() == SweepstakesMainSpec.SweepstakesType.V2) {
            runWhenReady(activity -> {
                SweepstakesSplashDialog<BaseActivity> dialog = SweepstakesSplashDialog.newInstance(spec,
                        SweepstakesSplashDialog.SplashSource.DEFAULT, popupInfo::onSweepstakesAction);
                activity.showDialog(dialog);
            });
        }
    }

    private void showSubscriptionSplash(final SubscriptionSplashSpec subscriptionSplashSpec) {
        runWhenReady(activity -> {
            activity.startActivity(SubscriptionSplashActivity.Companion.createIntent(activity, subscriptionSplashSpec));
        });
    }

    private void showLoginActionPopup(PopupSpec spec) {
        if (spec == null) {
            return;
        }
        final String title = spec.getTitle();
        final CharSequence description = spec.getDescription();
        final String buttonText = spec.getButtonText();

        showSimpleDialog(title, description, buttonText, new DialogListener() {
            @Override
            public void onDismissed(BaseDialogFragment baseDialogFragment) {
            }

            @Override
            public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
                if (buttonId == 0) {
                    EventTracker.logEvent(EventTracker.EventName.CLICK_LOG_IN_ACTION_POPUP_CONFIRM);
                }
            }
        });
    }

    public void loginWithFacebookCredential(final Credential credential) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // The login context is empty, so the Facebook login runs with no data from the
                // credential.
                final LoginRequest.RequestLoginContext loginSource = new LoginRequest.RequestLoginContext();
                MainPresenter.this.loginWithContext(ApiLoginMode.FACEBOOK, loginSource);
            }
        });
    }

    public void loginWithEmailCredential(Credential credential) {
        LoginRequest.RequestLoginContext requestLoginContext = new LoginRequest.RequestLoginContext();
        // For an email credential, the id is the email, and its password goes along in the same
        // context.
        requestLoginContext.email = credential.getId();
        requestLoginContext.password = credential.getPassword();
        loginWithContext(ApiLoginMode.EMAIL, requestLoginContext);
    }

    public void loginWithGoogleCredential(Credential credential) {
        // Rebuilds the shared Google sign-in client to request the email and an ID token for the
        // server key, with the credential's account preselected. Then it logs in as GOOGLE with an
        // empty context.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        builder.requestIdToken(WishApplication.getInstance().getString(R.string.google_server_key));
        builder.setAccountName(credential.getId());
        GoogleSignInOptions gso = builder.build();
        GoogleSignInManager.getInstance().rebuildClient(gso);
        LoginRequest.RequestLoginContext requestLoginContext = new LoginRequest.RequestLoginContext();
        loginWithContext(ApiLoginMode.GOOGLE, requestLoginContext);
    }

    protected void handleCredential(final Credential credential) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // The spinner is hidden before any login starts.
                activity.hideLoadingSpinner();

                // The account type picks the provider. The Google and Facebook account URLs select
                // those logins, no account type means an email-and-password credential, and any
                // other type does nothing.
                String accountType = credential.getAccountType();
                if (accountType != null && accountType.equals("https://accounts.google.com")) {
                    MainPresenter.this.loginWithGoogleCredential(credential);
                } else if (accountType != null && accountType.equals("https://www.facebook.com")) {
                    MainPresenter.this.loginWithFacebookCredential(credential);
                } else if (accountType == null) {
                    MainPresenter.this.loginWithEmailCredential(credential);
                }
            }
        });
    }

    public void setIndexingParams(IndexingParams indexingParams) {
        setAppIndexingMetadata(indexingParams.getMetadata());
    }

    public void setAppIndexingMetadata(AppIndexingMetadata metaData) {
        // Replaces the action and the indexable, then tries to start. If indexing has already
        // started on this instance, the new metadata is stored but not started.
        indexAction = metaData.getAction();
        indexable = metaData.getIndexable();
        startAppIndexing();
    }

    private void startAppIndexing() {
        if (!indexingStarted && indexAction != null) {
            indexingStarted = true;
            if (indexable != null) {
                // The indexable is updated only when present. Both failures are reported to
                // CrashReporter and not retried.
                FirebaseAppIndex.getInstance().update(indexable).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        CrashReporter.instance.reportException(e);
                    }
                });
            }
            FirebaseUserActions.getInstance().start(indexAction).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    CrashReporter.instance.reportException(e);
                }
            });
        }
    }

    private void endAppIndexing() {
        if (indexAction != null && indexingStarted) {
            FirebaseUserActions.getInstance().end(indexAction);
            // Only indexAction is cleared. indexingStarted stays true, so later startAppIndexing
            // calls on this instance do not start again.
            indexAction = null;
        }
    }

    public void removeRequestCodeListener(final int requestCode) {
        synchronized (activityResultListeners) {
            activityResultListeners.remove(requestCode);
        }
    }

    public int registerActivityResultListener(ActivityResultListener listener) {
        synchronized (activityResultListeners) {
            int requestCode;
            while (true) {
                // nextInt(8000) + 1000 gives codes from 1000 to 8999; a draw of 0 gives 1000 and a
                // draw of 7999 gives 8999. The loop draws again until the code is unused.
                requestCode = random.nextInt(8000) + 1000;
                if (activityResultListeners.get(requestCode) == null) {
                    break;
                }
            }
            // The code is returned for the caller's startActivityForResult.
            // removeRequestCodeListener takes the entry out.
            activityResultListeners.put(requestCode, listener);
            return requestCode;
        }
    }

    public void removeActivityResultListener(final ActivityResultListener listener) {
        synchronized (pendingListeners) {
            // Only the list entry is removed. A key in keyedListeners that points at this listener
            // stays, so that key remains taken.
            pendingListeners.remove(listener);
        }
    }

    public void addActivityResultListener(final ActivityResultListener listener, final Object key) {
        synchronized (pendingListeners) {
            // The call is ignored when the listener is already pending or the key is already
            // taken. For example, L1 added with key "k" means adding L2 with "k" does nothing
            // until removeKeyedActivityResultListener("k"). A null key skips the key check.
            if (!pendingListeners.contains(listener) && (key == null || !keyedListeners.containsKey(key))) {
                pendingListeners.add(listener);
                if (key != null) {
                    keyedListeners.put(key, listener);
                }
            }
        }
    }

    public void removeKeyedActivityResultListener(final Object key) {
        synchronized (pendingListeners) {
            ActivityResultListener listener = keyedListeners.get(key);
            if (listener != null) {
                keyedListeners.remove(key);
                pendingListeners.remove(listener);
            }
        }
    }

    public void onActivityResultReceived(int requesCode, int resultCode, Intent data) {
        synchronized (pendingListeners) {
            // Every pending listener gets every result, whatever its request code. Each delivery
            // is a task posted to presenterHandler rather than a direct call.
            for (ActivityResultListener listener: pendingListeners) {
                presenterHandler.post(new DeferredActivityResultTask(this, listener, requesCode, resultCode, data));
            }
        }

        synchronized (activityResultListeners) {
            // Then at most one listener is found by request code, and an unknown code ends here.
            // Because delivery is posted, it happens later on the main thread and is dropped if
            // cleanup runs first.
            ActivityResultListener listener = activityResultListeners.get(requesCode);
            if (listener == null) {
                return;
            }

            presenterHandler.post(new DeferredActivityResult(this, listener, requesCode, resultCode, data));
        }
    }

    public void sendTrackRequest() {
        TrackService trackService = new TrackService();
        // A new TrackService is made for each call and not kept, so cleanup cannot cancel it.
        trackService.track(null, null);
    }

    public void submitPostalCode(String token, boolean errorDialog, LoginActionsService.SuccessCallback successListener, BaseApiService.ValueListener errorListener) {
        PostalCodeSubmitter submitter = serviceClient.getService(PostalCodeSubmitter.class);
        submitter.submit(token, errorDialog, successListener, errorListener);
    }

    public void showPostalCodePopup(final RequestPostalCodePopupSpec postalCodePopupSpec) {
        if (postalCodePopupSpec == null) {
            CrashReporter.instance.reportException(new Exception("null request postal code popup"));
            return;
        }
        runWhenReady(activity -> showPostalCodeSplash(postalCodePopupSpec, activity));
    }

    public void submitPassword(String password, PasswordService.Callback callback) {
        loginManager.submitPassword(password, callback);
    }

    public void loginWithContext(ApiLoginMode apiLoginMode, LoginRequest.RequestLoginContext requestLoginContext) {
        // Every login entry point ends in performLogin. Only loginWithFailureListener passes a
        // failure listener; the others pass null.
        performLogin(apiLoginMode, requestLoginContext, null);
    }

    public void login(ApiLoginMode apiLoginMode) {
        final LoginRequest.RequestLoginContext loginSource = new LoginRequest.RequestLoginContext();
        performLogin(apiLoginMode, loginSource, null);
    }

    public void loginWithFailureListener(ApiLoginMode apiLoginMode, DeepLinkListener failureListener) {
        final LoginRequest.RequestLoginContext loginSource = new LoginRequest.RequestLoginContext();
        performLogin(apiLoginMode, loginSource, failureListener);
    }

    public void performLogin(ApiLoginMode apiLoginMode, LoginRequest.RequestLoginContext requestLoginContext, DeepLinkListener failureListener) {
        // AuthRequestHandler runs once an activity is handed over, carrying the mode, the context
        // and the optional failure listener.
        runWhenReady(new AuthRequestHandler(this, apiLoginMode, requestLoginContext, failureListener));
    }

    public void loginOnColdLaunch() {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                AuthenticationLogger tracker = AuthenticationLogger.INSTANCE;
                // The auth flow is logged as V1 and as a cold-launch start before the login
                // manager takes over.
                tracker.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.AUTH_FLOW_V1);
                tracker.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.START_COLD_LAUNCH);
                MainPresenter.this.loginManager.startColdLaunchLogin(activity, new LoginMode.LoginCallback() {
                    @Override
                    public void onCancelled() {
                        MainPresenter.this.runWhenReady(new WishCallback<A>() {
                            @Override
                            public void onReady(A activity) {
                                // Cancel and failure end the same way: onLoginFailed, then
                                // logAuthFlowEnd with true. Success logs false instead.
                                activity.onLoginFailed();
                                AuthenticationLogger.INSTANCE.logAuthFlowEnd(true);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String message, boolean isNewUser, LoginRequest.PostLoginAction postLoginAction) {
                        MainPresenter.this.runWhenReady(new WishCallback<A>() {
                            @Override
                            public void onReady(A activity) {
                                // The popup info of an attribution post-login action is queued
                                // before the activity hears of the success.
                                if (postLoginAction != null && postLoginAction.type == LoginRequest.PostLoginAction.Type.AttributionAction) {
                                    MainPresenter.this.processPopupInfo(postLoginAction.popupInfo);
                                }
                                activity.onLoginSucceeded();
                                AuthenticationLogger.INSTANCE.logAuthFlowEnd(false);
                            }
                        });
                    }

                    @Override
                    public void onFailure(AuthFailure failure) {
                        MainPresenter.this.runWhenReady(new WishCallback<A>() {
                            @Override
                            public void onReady(A activity) {
                                activity.onLoginFailed();
                                AuthenticationLogger.INSTANCE.logAuthFlowEnd(true);
                            }
                        });
                    }
                });
            }
        });
    }

    final void tagLoginType(ApiLoginMode apiLoginMode) {
        // Defaults to email: any mode other than FACEBOOK or GOOGLE is tagged "email". The tag is
        // flushed at once.
        String apiLoginType = "email";
        if (apiLoginMode == ApiLoginMode.FACEBOOK) {
            apiLoginType = "facebook";
        } else if (apiLoginMode == ApiLoginMode.GOOGLE) {
            apiLoginType = "google";
        }

        BelroRiaManager belroRiaManager = BelroRiaManager.INSTANCE;
        belroRiaManager.addTag("login_type", apiLoginType);
        belroRiaManager.flush();
    }

    public void loadPopup(PopupInfo.ActionType popupType) {
        PopupService service = serviceClient.getService(PopupService.class);
        // A failure is dropped. A successful answer is queued like any other login-action reply.
        service.fetch(popupType, this::processPopupInfo, (message) -> { });
    }

    public void resolveDeepLink(DeepLink deepLink) {
        ResolveDeepLinkService service = serviceClient.getService(ResolveDeepLinkService.class);
        service.resolve(deepLink);
    }

    public void loadUserStatus() {
        serviceClient.getService(UserStatusService.class).fetch(userStatus -> showUserStatus(userStatus), s -> { });
    }

    private void showUserStatus(UserStatus userStatus) {
        runWhenReady(activity -> activity.applyUserStatus(userStatus));
    }

    public void checkFacebookDeferredDeepLink() {
        final String cachedDeepLink = PreferenceStore.getString("CachedDeferredDeepLink");
        // When a cached link exists and the user is logged in, the link is logged and cleared here
        // without navigating.
        if (cachedDeepLink != null && AuthenticationDataCenter.getInstance().isLoggedIn()) {
            new LogDeepLinkService().log(cachedDeepLink, null, null);

            PreferenceStore.setString("CachedDeferredDeepLink", null);
        } else if (!PreferenceStore.getBoolean("FacebookDeferredLinkChecked")) {
            final HashMap<String, String> extras = new HashMap<>();
            // The device id and whether the Facebook SDK is initialised go with both the pre-call
            // event and the post-call event.
            extras.put("DEVICE_ID", DeviceIdManager.getInstance().getDeviceId());
            extras.put("FB_SDK_INIT", String.valueOf(com.facebook.FacebookSdk.isInitialized()));
            EventTracker.logEventWithExtras(EventTracker.EventName.IMPRESSION_MOBILE_FB_SDK_PRE_CALL, extras);

            getDeferredDeepLinkFetcher().fetchDeferredDeeplink((deepLink, deferredLink) -> {
                EventTracker.logEventWithExtras(EventTracker.EventName.IMPRESSION_MOBILE_FB_SDK_POST_CALL, extras);

                // onDeferredDeepLinkFetched may set the flag while this fetch is out. This reply
                // is then dropped right after the post-call event.
                if (PreferenceStore.getBoolean("FacebookDeferredLinkChecked")) {
                    return;
                }

                PreferenceStore.setBoolean("FacebookDeferredLinkChecked", true);
                if (deferredLink != null) {
                    // The raw deepLink is kept under SlideshowAddFbDeepLink and logged. The
                    // deferredLink is the one cached for navigation.
                    PreferenceStore.setString("SlideshowAddFbDeepLink", deepLink);

                    // Cached until it can be opened
                    PreferenceStore.setString("CachedDeferredDeepLink", deferredLink);
                    new LogDeepLinkService().log(deepLink, null, null);
                } else {
                    EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_NON_FB_DEFERRED);
                }
            }, serviceClient);
        }
    }

    public void showDailyBonus(final DailyBonusInfo bonusInfo) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.showDialog(DailyBonusFragment.newInstance(bonusInfo));
            }
        });
    }

    public void showDailyLoginBonus(final DailyBonusInfo bonusInfo) {
        withMainContentTag(new MainContentCallback<BaseActivity, BaseMainFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, BaseMainFragment mainFragment) {
                // A null bonus is checked inside the callback, after the main content has been
                // found.
                if (bonusInfo == null) {
                    return;
                }
                // After the new-user splash, a main fragment that implements DailyBonusHost shows
                // the bonus inline, and any other fragment gets a splash dialog.
                if (bonusInfo.isAfterNewUserSplash()) {
                    EventTracker.logEvent(EventTracker.EventName.IMPRESSION_DAILY_LOGIN_AFTER_NEW_USER_SPLASH);
                    if (mainFragment instanceof StampRowView.DailyBonusHost) {
                        ((StampRowView.DailyBonusHost) mainFragment).showDailyBonus(bonusInfo);
                    } else {
                        activity.showDialog(DailyBonusSplashFragment.newInstance(bonusInfo, false));
                    }
                } else {
                    // Otherwise the popup appears only when the experiment allows it, with a
                    // final-day or a full impression event.
                    if (ExperimentDataCenter.getInstance().shouldShowDailyLoginBonusPopup()) {
                        DailyBonusPopupFragment fragment = DailyBonusPopupFragment.newInstance(bonusInfo);
                        if (bonusInfo.isFinalDay()) {
                            EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_DAILY_LOGIN_BONUS_FINAL_POPUP);
                        } else {
                            EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_DAILY_LOGIN_BONUS_FULL_POPUP);
                        }
                        activity.showDialog(fragment);
                    }
                }
            }
        }, "FragmentTagMainContent");
    }

    public void loadPromotion() {
        PromotionService service = serviceClient.getService(PromotionService.class);
        service.fetch(banner -> showPromotion(banner), (err) -> { });
    }

    public void resumePopups() {
        // The listener is read once into a local, so a setPopupQueueListener(null) between the
        // check and the call cannot make it null.
        PopupQueueListener listener = this.popupListener;
        if (listener != null) {
            listener.onResume();
        }
    }

    public void pausePopups() {
        PopupQueueListener listener = this.popupListener;
        if (listener != null) {
            listener.onPause();
        }
    }

    public void setPopupQueueListener(PopupQueueListener listener) {
        popupListener = listener;
    }

    public void showNextPopup() {
        // A null head blocks the queue: it is neither removed nor run. The entry is removed before
        // it runs, so a showNextPopup call from inside it moves on to the next entry.
        if (popupQueue.size() > 0 && popupQueue.get(0) != null) {
            final Runnable popup = popupQueue.remove(0);
            popup.run();
        }
    }

    public void setPendingDialogListener(DialogListener listener) {
        pendingCallback = listener;
    }

    public void onDialogCancelled(BaseDialogFragment dialog) {
        DialogListener listener = pendingCallback;
        if (listener != null) {
            // The listener is cleared before the call, so it fires once, and it can set a new
            // pending listener from inside without that one being wiped.
            pendingCallback = null;
            listener.onDismissed(dialog);
        }
        // The queue advances whether or not a listener was pending.
        showNextPopup();
    }

    public void onDialogButtonClicked(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
        DialogListener listener = pendingCallback;
        if (listener != null) {
            pendingCallback = null;
            listener.onResult(dialog, buttonId, eventData);
        }
        showNextPopup();
    }

    public interface DeepLinkListener {
        void onFailure(AuthFailure failure);
    }

    public void addToCart(Product product, String productId, String origin, String origPosId, AuctionPrice auctionPrice) {
        // The overloads form a chain. This one adds a null bundle and callback; the next adds
        // position 1 and no dismiss callback; then no search query; then no source, ending in
        // addToCartWithSource.
        addToCartWithBundle(product, productId, origin, origPosId, auctionPrice, null, null);
    }

    public void addToCartWithBundle(Product product, String productId, String origin, String origPosId, AuctionPrice auctionPrice, Bundle wishSaverIntervalBundle, CartServiceFragment.AddToCartCallback callback) {
        addToCartWithPosition(product, productId, origin, 1, origPosId, auctionPrice, wishSaverIntervalBundle, null, callback);
    }

    public void addToCartWithPosition(Product product, String productId, String origin, int position, String origPosId, AuctionPrice auctionPrice, Bundle wishSaverIntervalBundle, OneClickBuyFragment.DismissCallback dismissCallback, CartServiceFragment.AddToCartCallback callback) {
        addToCartWithQuery(product, productId, origin, position, origPosId, auctionPrice, null, wishSaverIntervalBundle, dismissCallback, callback);
    }

    public void addToCartWithQuery(Product product, String productId, String origin, int position, String origPosId, AuctionPrice auctionPrice, String searchQuery, Bundle wishSaverIntervalBundle, OneClickBuyFragment.DismissCallback dismissCallback, CartServiceFragment.AddToCartCallback callback) {
        addToCartWithSource(product, productId, origin, position, origPosId, auctionPrice, null, searchQuery, wishSaverIntervalBundle, dismissCallback, callback);
    }

    public void addToCartWithSource(Product product, String productId, String origin, int position, String origPosId, AuctionPrice auctionPrice, AddToCartSource addToCartSource, String searchQuery, Bundle wishSaverIntervalBundle, OneClickBuyFragment.DismissCallback dismissCallback, CartServiceFragment.AddToCartCallback callback) {
        showProgress();

        FeedData feedData = null;
        // -1 means no subscription interval. When a bundle is given, its
        // WishSaverSubscriptionInterval, also defaulting to -1, and its AddToCartLoggerFeedData
        // are read.
        int wishSaverInterval = -1;
        if (wishSaverIntervalBundle != null) {
            wishSaverInterval = wishSaverIntervalBundle.getInt("WishSaverSubscriptionInterval", -1);
            feedData = wishSaverIntervalBundle.getParcelable("AddToCartLoggerFeedData");
        }
        // Any interval other than -1 logs the subscription add-to-cart impression.
        if (wishSaverInterval != -1) {
            EventTracker.EventName.IMPRESSION_WISH_SAVER_ADD_TO_CART.log();
        }
        AddToCartService service = serviceClient.getService(AddToCartService.class);
        // The product's own id, log info and cart item are sent. Success goes to
        // OneClickBuyHandler. Failure goes to onAddToCartFailed, which hides the progress shown
        // above.
        service.addToCart(product.getId(), productId,
                origin,
                position,
                true,
                false,
                origPosId,
                product.getLogInfo(),
                searchQuery,
                product.getCartItem(),
                addToCartSource,
                wishSaverInterval,
                feedData,
                new OneClickBuyHandler(this, product, position, auctionPrice, addToCartSource, dismissCallback, callback, productId, origin), (message, title) -> onAddToCartFailed(message, title));
    }

    public void showOneClickBuy(CartItem requestedItem, Product product, int variationQuantity, AuctionPrice origPrice, Cart recommendedCart, AddToCartSource source, OneClickBuyFragment.DismissCallback dismissCallback) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // Nothing is shown once the fragment manager has saved its state, because fragment
                // transactions are not allowed then.
                if (activity.getSupportFragmentManager().isStateSaved()) {
                    return;
                }

                if (ExperimentDataCenter.getInstance().shouldVibrateOnAddToCart()) {
                    // A 100 ms vibration, only when the experiment asks for it.
                    HapticUtil.vibrate(100L);
                }

                // The branches are tried in order and the first match wins: brand free gift offer,
                // out-of-stock substitute, upsell, direct-to-cart, and otherwise the item-added
                // dialog. The brand gift branch needs a gift spec with an add-to-cart spec and no
                // added item.
                if (recommendedCart.getBrandFreeGiftSpec() != null &&
                        recommendedCart.getBrandFreeGiftSpec().getAddToCartSpec() != null &&
                        recommendedCart.getAddedItem() == null) {
                    BrandFreeGiftDialog.createAndShow(activity, requestedItem, recommendedCart.getBrandFreeGiftSpec(), variationQuantity, origPrice);
                    activity.getCartNotifier().setCartUpdated(true);
                    return;
                }

                CartItem finalProductCartItem = product == null ? null : product.getCartItem();
                SubstituteConfirmationSpec substituteConfirmationSpec = recommendedCart.getSubstituteSpec();
                // This branch needs both the product's cart item and a substitute spec. A null
                // product skips it.
                if (finalProductCartItem != null && substituteConfirmationSpec != null) {
                    OutOfStockReplacementDialog.show(finalProductCartItem, requestedItem, substituteConfirmationSpec, activity);
                    return;
                }

                AddToCartUpsellSpec addToCartUpsellSpec = recommendedCart.getUpsellSpec();
                if (addToCartUpsellSpec != null) {
                    int maxImpressions = addToCartUpsellSpec.getMaxImpressions();
                    // A maxImpressions of 99 or more is a testing mode: the count is not raised,
                    // and after the sheet shows, the count is set to 100. For example, with max 3,
                    // count 3 and source ADD_TO_CART_UPSELL, the count becomes 4, and since 4 > 3
                    // the cart opens instead of the sheet.
                    boolean testing = maxImpressions >= 99;
                    if (!testing && source == AddToCartSource.ADD_TO_CART_UPSELL) {
                        PreferenceStore.upsellImpressionCount++;
                    }
                    if (PreferenceStore.upsellImpressionCount > maxImpressions) {
                        Intent cartIntent = new Intent(activity, CartActivity.class);
                        activity.startActivity(cartIntent);
                    } else {
                        AddToCartBottomDialog.newInstance(activity, requestedItem, addToCartUpsellSpec);
                        activity.getCartNotifier().setCartUpdated(true);
                        if (testing) {
                            PreferenceStore.upsellImpressionCount = 100;
                        }
                    }
                    return;
                }

                DirectToCartFromPdpSpec directToCartSpec = recommendedCart.getDirectToCartSpec();
                if (directToCartSpec != null) {
                    // Only the to_cart action redirects. An event id of -1 means no event is
                    // logged. Any other action falls through to the item-added dialog.
                    if ("to_cart".equals(directToCartSpec.getAction())) {
                        Intent cartIntent = new Intent(activity, CartActivity.class);
                        activity.startActivity(cartIntent);

                        int eventId = directToCartSpec.getEventId();
                        if (eventId != -1) {
                            EventTracker.logEventId(eventId);
                        }
                        return;
                    }
                }

                ItemAddedDialog itemAddedDialog = ItemAddedDialog.newInstance(requestedItem, variationQuantity, origPrice, recommendedCart);

                activity.showDialog(itemAddedDialog, new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonId, Bundle eventData) {
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        MainPresenter.this.runWhenReady(new WishCallback<A>() {
                            @Override
                            public void onReady(A activity) {
                                // After dismissal, if the experiment says so, the screen closes.
                                // It goes back when other activities are below it, or calls goHome
                                // when it is the task root.
                                if (ExperimentDataCenter.getInstance().shouldCloseAfterAddToCart()) {
                                    if (!activity.isTaskRoot()) {
                                        activity.onBackPressed();
                                    } else {
                                        activity.goHome();
                                    }
                                }

                                activity.getCartNotifier().setCartUpdated(true);

                                // The caller's dismiss callback runs last, after the cart notifier
                                // has been flagged.
                                if (dismissCallback != null) {
                                    dismissCallback.onDismissRequested();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public void showErrorDialog(final String imageUrl, final String titleOverride, final String messageOverride) {
        runSafely(new WishCallback<A>() {
            @Override
            public void onReady(A runningActivity) {
                // An empty or null override falls back to general_error for the message and oops
                // for the title.
                String message = TextUtils.isEmpty(messageOverride) ? runningActivity.getString(R.string.general_error) : messageOverride;
                String title = TextUtils.isEmpty(titleOverride) ? runningActivity.getString(R.string.oops) : titleOverride;

                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                buttonSpecs.add(ButtonSpec.createDefault());

                ImageSource imageSource = null;
                // An image is added only when a URL is given.
                if (imageUrl != null) {
                    imageSource = new ImageSource(imageUrl);
                }

                runningActivity.showDialog(DialogFactory.create(title, message, 0, 0, true, true, buttonSpecs, DialogFactory.ButtonSize.SMALL, imageSource, false));
            }
        });
    }

    public void claimFreeGifts(ArrayList<String> productIds) {
        ClaimMultipleProductFreeGiftService service = serviceClient.getService(ClaimMultipleProductFreeGiftService.class);
        service.claim(productIds, new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                // Both outcomes are handed to the FreeGiftPickerFragment content through
                // withContent, as success or as the failure's message.
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, FreeGiftPickerFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, FreeGiftPickerFragment fragment) {
                        fragment.onClaimSuccess();
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, FreeGiftPickerFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, FreeGiftPickerFragment fragment) {
                        fragment.onRequestFailed(message);
                    }
                });
            }
        });
    }

    public void loadFreeGiftOptions() {
        serviceClient.getService(FreeGiftOptionsService.class).fetch(new FreeGiftOptionsService.SuccessCallback() {
            @Override
            public void onSuccess(FreeGiftOptions options) {
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, FreeGiftPickerFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, FreeGiftPickerFragment fragment) {
                        fragment.onOptionsLoaded(options);
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, FreeGiftPickerFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, FreeGiftPickerFragment fragment) {
                        fragment.onRequestFailed(message);
                    }
                });
            }
        });
    }

    public void requestPromotionPopup() {
        // Results go to the CategoryDialogFragment content: the promo data on success, or
        // onLoadFailed on failure, where the message is dropped.
        serviceClient.getService(CategoryPromotionService.class).fetchPromotion(promo ->
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, CategoryDialogFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, CategoryDialogFragment fragment) {
                        fragment.showPromoData(promo);
                    }
                }), message ->
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, CategoryDialogFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, CategoryDialogFragment fragment) {
                        fragment.onLoadFailed();
                    }
                }));
    }

    public void requestPromotionList(ArrayList<String> categoryIds) {
        // Success dismisses the category dialog, and failure shows the message in it.
        serviceClient.getService(CategoryPromotionService.class).submitCategories(categoryIds, () ->
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, CategoryDialogFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, CategoryDialogFragment fragment) {
                        fragment.dismissDialog();
                    }
                }), message ->
                MainPresenter.this.withContent(new ContentCallback<BaseActivity, CategoryDialogFragment>() {
                    @Override
                    public void onContentReady(BaseActivity activity, CategoryDialogFragment fragment) {
                        fragment.showError(message);
                    }
                }));
    }

    public void refresh() {
        serviceClient.getService(RefreshService.class).refresh();
    }

    public void getBraintreeClient(final BraintreeClientCallback callback) {
        com.braintreepayments.api.BraintreeFragment client = this.braintreeClient;
        // A cached client answers at once on the caller's thread. Otherwise a token fetch goes
        // through BraintreeTokenFetcher, and a failure's message reaches callback.onError.
        if (client != null) {
            callback.onClientReady(client);
        } else {
            BraintreeTokenService service = serviceClient.getService(BraintreeTokenService.class);
            service.fetch(new BraintreeTokenFetcher(this, callback), new BaseApiService.ValueListener() {
                @Override
                public void onValue(String message) {
                    callback.onError(message);
                }
            });
        }
    }

    /**
     * Saves the address at the given position as the user's pickup address; the saved address
     * goes to successListener, a refusal's message to errorListener (either may be null).
     */
    public void requestLocationLookup(double latitude, double longitude, boolean forcePriority, boolean errorIfIneligible,
                                      final PickupLocationService.SuccessListener successListener,
                                      final BaseApiService.ValueListener errorListener) {
        serviceClient.getService(RegisterLocationService.class).registerLocation(latitude, longitude, forcePriority,
                errorIfIneligible,
                (ShippingAddress savedAddress) -> {
                    if (successListener != null) {
                        // The address is read as a SavedAddress so that the popup info that came
                        // with it can be passed along.
                        successListener.onSuccess(savedAddress, ((SavedAddress) savedAddress).getPopupInfo());
                    }
                },
                message -> {
                    if (errorListener != null) {
                        errorListener.onValue(message);
                    }
                });
    }

    /**
     * Saves the address of the given postal code as the user's pickup address.
     */
    /**
     * Declines the shopping party offered on the product.
     */
    public void requestRefreshAction(String productId, BaseApiService.CompletionListener completionListener,
                                     BaseApiService.ValueListener errorListener) {
        serviceClient.getService(DeclineShoppingPartyService.class).decline(productId, completionListener, errorListener);
    }

    /**
     * Accepts the shopping party offered to the user.
     */
    public void requestLegacyAction(BaseApiService.CompletionListener completionListener,
                                    BaseApiService.ValueListener errorListener) {
        serviceClient.getService(ShoppingPartyAcceptService.class).acceptParty(completionListener, errorListener);
    }

    public void requestSignupDialog(String postalCode, boolean errorIfIneligible,
                                    final PickupLocationService.SuccessListener successListener,
                                    BaseApiService.ValueListener errorListener) {
        // Submits the postal code. The success listener, if there is one, gets the result's
        // address and popup info, while errorListener is passed on as it is.
        serviceClient.getService(PostalCodeSubmitter.class).submitPostalCode(postalCode, errorIfIneligible,
                result -> {
                    if (successListener != null) {
                        successListener.onSuccess(result.getShippingAddress(), result.getPopupInfo());
                    }
                },
                errorListener);
    }

    public void registerLocation(double latitude, double longitude, boolean retry, boolean ipAddress, LoginActionsService.SuccessCallback successListener, BaseApiService.ValueListener errorListener) {
        RegisterLocationService registerLocationService = serviceClient.getService(RegisterLocationService.class);
        // Passes retry and ipAddress straight through. The success answer here is login-action
        // popup info rather than an address.
        registerLocationService.registerLocation(latitude, longitude, retry, ipAddress, successListener, errorListener);
    }

    private void createWalletClient() {
        Wallet.WalletOptions.Builder builder = new Wallet.WalletOptions.Builder();
        String clientHost = HttpAuthCredentials.getInstance().getHost();
        // The wallet environment follows the API host. The testing server host selects 3, the
        // wallet test environment, and any other host selects 1, production.
        if (clientHost.equals(getString(R.string.testing_server_host))) {
            builder.setEnvironment(3);
        } else {
            builder.setEnvironment(1);
        }
        walletClient = Wallet.getPaymentsClient(getBaseActivity(), builder.build());
    }

    public void loadPaymentData(PaymentDataRequest paymentDataRequest, int requestCode) {
        if (walletClient == null) {
            createWalletClient();
        }
        // AutoResolveHelper shows any UI the wallet needs and sends the result to the base
        // activity's onActivityResult under requestCode.
        AutoResolveHelper.resolveTask(walletClient.loadPaymentData(paymentDataRequest),
                getBaseActivity(), requestCode);
    }

    protected void cleanup() {
        // The order is: this class's own cancels (cancelRequests), the subclass's, the whole
        // registry, the login manager, the token service, the Braintree listeners, then every
        // handler callback. onDestroyCleanup comes last, after all requests have stopped.
        cancelRequests();
        cancelAllRequests();
        this.serviceClient.cancelAll();
        this.loginManager.cancelAll();
        this.prefetchService.cancelAll();
        if (this.braintreeClient != null) {
            BraintreeManager.getInstance().removeListeners(this.braintreeClient);
        }
        // Removes every posted activity-result task and the delayed mystery-box intro event.
        this.presenterHandler.removeCallbacksAndMessages(null);
        onDestroyCleanup();
    }

    protected void dismissLoadingDialog() {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.hideLoadingSpinner();
            }
        });
    }

    /**
     * Same as dismissLoadingDialog. Both hide the activity's spinner through runWhenReady, and
     * showLoadingSpinner and hideLoadingSpinner below are aliases for showProgress and this
     * method.
     */
    public void hideProgress() {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.hideLoadingSpinner();
            }
        });
    }

    public void showLoadingSpinner() {
        showProgress();
    }

    public void hideLoadingSpinner() {
        hideProgress();
    }

    /**
     * Drops the cached payment set-up (Braintree configuration and shared payment state), so the
     * next checkout starts fresh.
     */
    public void resetCartSession() {
        PlaceOrderHandler.clearPaymentState();
    }

    /**
     * Shows the message in an error dialog, or the general error when there is none.
     */
    public void showErrorPopup(final String message) {
        // Like showErrorMessage, but it goes through runWhenReady instead of runSafely.
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.showDialog(DialogFactory.createErrorDialog(
                        TextUtils.isEmpty(message) ? activity.getString(R.string.general_error) : message));
            }
        });
    }

    public void showProgress() {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.showLoadingSpinner();
            }
        });
    }

    public void showOrderConfirmed(final ShippingAddress toShow) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A runningActivity) {
                // The email is the one stored under user_login_email, and the address is formatted
                // with format(false). The sheet dismisses itself after its default delay.
                String email = PreferenceStore.getString("user_login_email");
                String serializedShippingAddress = toShow.format(false);
                OrderConfirmedBottomSheet bottomSheet = OrderConfirmedBottomSheet.create(runningActivity);
                bottomSheet.setTitleText(MainPresenter.this.getString(R.string.order_confirmed));
                bottomSheet.setEmailAndAddress(email, serializedShippingAddress);
                bottomSheet.dismissAfterDefaultDelay();
                bottomSheet.show();
            }
        });
    }

    public void showRateAppApology(final RateAppPopupData.ApologySpec metaInfo) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                EventTracker.EventName.IMPRESSION_RATE_APP_APOLOGY_POPUP.log();
                RateAppDialog dialog = RateAppDialog.create(activity);
                dialog.setTitle(metaInfo.getTitle());
                dialog.setDescription(metaInfo.getMessage());
                dialog.setIcon(R.drawable.apologize_illustration);
                dialog.setCancelEvent(EventTracker.EventName.CLICK_RATE_APP_APOLOGY_CLOSE);
                // 4000 ms, so the apology closes on its own after four seconds. Closing it before
                // then logs the close event.
                dialog.setAutoDismissDelay(4000L);
                dialog.show();
            }
        });
    }

    /**
     * Loads the cart again.
     */
    public void reloadCart() {
        CartState.getInstance().refresh();
    }

    /**
     * Logs the sign-in method of a login the user started.
     */
    void logLoginType(ApiLoginMode loginMode) {
        AuthenticationLogger logger = AuthenticationLogger.INSTANCE;
        if (loginMode == ApiLoginMode.FACEBOOK) {
            logger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_FB);
        } else if (loginMode == ApiLoginMode.GOOGLE) {
            logger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_GOOGLE);
        } else {
            // Uses the same fallback as tagLoginType: anything that is not FACEBOOK or GOOGLE
            // counts as email.
            logger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_EMAIL);
        }
    }

    /**
     * A login was cancelled: only the progress indicator is cleared, no flow end is logged.
     */
    protected void onLoginCancelled() {
        hideProgress();
    }

    public boolean isSmartLockRequested() {
        return smartLockRequested;
    }

    /**
     * Marks that saved credentials were asked for once on this screen.
     */
    public void setSmartLockRequested(boolean smartLockRequested) {
        this.smartLockRequested = smartLockRequested;
    }

    public void requestSmartLockCredentials(BaseActivity runningActivity) {
        // Completion dismisses the loading dialog. A needed resolution runs against the activity
        // from runWhenReady. A retrieved credential goes to handleCredential, which picks the
        // login by account type.
        SmartLockHelper.getInstance().requestCredentials(new SmartLockHelper.Listener() {
            @Override
            public void onComplete() {
                MainPresenter.this.dismissLoadingDialog();
            }

            @Override
            public void onResolutionRequired(SmartLockHelper.Resolution resolution) {
                MainPresenter.this.runWhenReady(new WishCallback<A>() {
                    @Override
                    public void onReady(A runningActivity) {
                        resolution.resolve(runningActivity);
                    }
                });
            }

            @Override
            public void onCredentialRetrieved(Credential credential) {
                MainPresenter.this.handleCredential(credential);
            }
        }, false);
    }

    public void cancelRequests() {
        // Nulling the token makes any deferred deep-link reply still in flight count as
        // superseded.
        this.deferredLinkToken = null;

        // Then pending location registrations and login-action fetches are cancelled through the
        // registry's service instances.
        RegisterLocationService registerLocationService = serviceClient.getService(RegisterLocationService.class);
        registerLocationService.cancelAll();

        LoginActionsService loginActionsService = serviceClient.getService(LoginActionsService.class);
        loginActionsService.cancelAll();
    }

    public void onPopupsReady() {
        // The flag is set before draining, so actions added during the drain run at once instead
        // of waiting. poll returns null once the queue is empty, which ends the loop.
        popupsReady = true;
        while (true) {
            Runnable action = deferredActions.poll();
            if (action == null) {
                return;
            }
            action.run();
        }
    }

    public void showUgcFeedback(final UgcInfo ugcInfo) {
        runWhenReady(new WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                UgcFeedbackDialogFragment fragment = UgcFeedbackDialogFragment.newInstance(ugcInfo);
                if (fragment == null) {
                    return;
                }
                activity.showDialog(fragment);
            }
        });
    }

    /**
     * Hears the popup queue pausing and resuming, and the answer to a permission request; each
     * callback is optional.
     */
    public interface PopupQueueListener {
        default void onPause() {
        }

        default void onResume() {
        }

        default void onPermissionGranted() {
        }

        default void onPermissionDenied() {
        }
    }

    /**
     * Adds the chosen variation in the given quantity, logged under the analytics id. The special
     * offer and the logging fields are not sent: the add-to-cart request sends the product's own
     * log info.
     */
    public void addToCart(Product product, String sizeString, String variationId, int quantity, String specialOfferId, HashMap<String, String> loggingFields, String analyticsId, AuctionPrice auctionPrice, OneClickBuyFragment.DismissCallback dismissCallback, CartServiceFragment.AddToCartCallback callback) {
        // quantity fills addToCartWithSource's position argument, and analyticsId fills its
        // origPosId. Origin, source, search query and bundle go in as null.
        addToCartWithSource(product, variationId, null, quantity, analyticsId, auctionPrice, null, null, null, dismissCallback, callback);
    }
}
