/*
 * Turns a DeepLink into a started activity: createIntent maps the link's type to an intent for one
 * screen, and the navigate overloads all funnel into the seven-argument form. That form handles
 * power hour separately, records the link's status, falls back to the feed when there is no
 * intent, adds any extras and starts the activity. The status is written on the DeepLink itself,
 * so the link must go through navigate before its status is read for reporting.
 */
package com.dorrenia.wish.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingActivity;
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity;
import com.dorrenia.wish.activity.feed.brand.BrandFeedActivity;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedActivity;
import com.dorrenia.wish.data.model.FeedTarget;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.notifications.NotificationsActivity;
import com.dorrenia.wish.activity.profile.update.UpdateProfileActivity;
import com.dorrenia.wish.activity.search.SearchActivity;
import com.dorrenia.wish.activity.settings.changecurrency.ChangeCurrencyActivity;
import com.dorrenia.wish.activity.settings.changeemail.ChangeEmailActivity;
import com.dorrenia.wish.activity.settings.changepassword.ChangePasswordActivity;
import com.dorrenia.wish.activity.settings.changephonenumber.ChangePhoneNumberActivity;
import com.dorrenia.wish.activity.settings.changeuseridentityfield.ChangeUserIdentityFieldActivity;
import com.dorrenia.wish.activity.settings.changeuseridentityfield.UserIdentitySettingsType;
import com.dorrenia.wish.activity.settings.datacontrol.DataControlSettingsActivity;
import com.dorrenia.wish.activity.settings.feed.FeedSettingsActivity;
import com.dorrenia.wish.activity.settings.notifications.NotificationSettingsActivity;
import com.dorrenia.wish.auth.BaseActivity;

/**
 * Opens the screen a deep link names.
 */
public class DeepLinkNavigator {
    /**
     * The intent for the link's screen, or null for a link this app does not open. Links to the
     * feed carry their tab as "ExtraCategoryId".
     */
    public static Intent createIntent(Context context, DeepLink deepLink) {
        Intent intent = new Intent();
        // Types the switch does not list, such as DEAL_SPINNER, POWER_HOUR_LEARN_MORE and UNKNOWN,
        // reach default and give null.
        switch (deepLink.getType()) {
            case BROWSE:
                intent.setClass(context, BrowseActivity.class);
                intent.putExtra("ExtraCategoryId", deepLink.getParam("category_id"));
                // With CLEAR_TOP and SINGLE_TOP, a feed already in the task is brought to the
                // front with the screens above it finished, and it receives the intent through
                // onNewIntent instead of a second feed being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                return intent;
            case NOTIFICATIONS:
                intent.setClass(context, NotificationsActivity.class);
                return intent;
            case SEARCH:
                intent.setClass(context, SearchActivity.class);
                intent.putExtra(SearchActivity.EXTRA_QUERY, deepLink.getQuery());
                return intent;
            case PRODUCT:
                intent.setClass(context, ProductDetailsActivity.class);
                ProductDetailsActivity.putProductId(intent, deepLink.getProductId());
                return intent;
            case SUBSCRIPTION_BILLING:
                // This screen builds its own intent, so the intent created above is left unused
                // for this case.
                return SubscriptionBillingActivity.Companion.createBaseIntent(context);
            case WALLET:
                intent.setClass(context, CommerceCashActivity.class);
                return intent;
            case MORE:
                intent.setClass(context, MoreActivity.class);
                return intent;
            case CART:
                intent.setClass(context, CartActivity.class);
                return intent;
            case COLLECTION:
                // "dorrenia://collection/<id>?a=b": the query names the pinned sets.
                intent.setClass(context, CollectionFeedActivity.class);
                String collectionId = deepLink.getTargetId();
                intent.putExtra(CollectionFeedActivity.EXTRA_COLLECTION_ID,
                        collectionId != null ? collectionId : deepLink.getParam("collection_id"));
                // Copied into a HashMap so that the extra has a Serializable type, since getParams
                // is declared as a plain Map; the copy still holds collection_id when it came as a
                // parameter.
                intent.putExtra(CollectionFeedActivity.EXTRA_PARAMS, new HashMap<>(deepLink.getParams()));
                return intent;
            case UPDATE_PROFILE:
                intent.setClass(context, UpdateProfileActivity.class);
                return intent;
            case CHANGE_EMAIL:
                intent.setClass(context, ChangeEmailActivity.class);
                return intent;
            case CHANGE_PASSWORD:
                intent.setClass(context, ChangePasswordActivity.class);
                return intent;
            case CHANGE_PHONE_NUMBER:
                intent.setClass(context, ChangePhoneNumberActivity.class);
                return intent;
            case CHANGE_ID_NUMBER:
                // "dorrenia://change-id-number?type=pccc" names the field; CPF by default.
                String type = deepLink.getParam("type");
                // Any other value, or none, selects CPF; the match ignores case, so "PCCC" also
                // works.
                return ChangeUserIdentityFieldActivity.newIntent("pccc".equalsIgnoreCase(type)
                        ? UserIdentitySettingsType.PCCC : UserIdentitySettingsType.CPF);
            case CHANGE_CURRENCY:
                intent.setClass(context, ChangeCurrencyActivity.class);
                return intent;
            case NOTIFICATION_SETTINGS:
                intent.setClass(context, NotificationSettingsActivity.class);
                return intent;
            case DATA_CONTROL_SETTINGS:
                intent.setClass(context, DataControlSettingsActivity.class);
                return intent;
            case FEED_SETTINGS:
                intent.setClass(context, FeedSettingsActivity.class);
                return intent;
            case BRAND:
                // "dorrenia://brand?brand=<name>": the brand's feed, which needs its brand
                if (deepLink.getBrand() == null) {
                    return null;
                }
                intent.setClass(context, BrandFeedActivity.class);
                intent.putExtra(BrandFeedActivity.extraBrandFilter, new FeedTarget(deepLink.getBrand()));
                return intent;
            default:
                return null;
        }
    }

    /**
     * Starts the link's screen; a link without one opens the feed instead. True when the link
     * named a screen.
     */
    public static boolean navigate(Activity activity, DeepLink deepLink) {
        // No extras, and the screen is started normally rather than for a result.
        return navigate(activity, deepLink, false, null, false, false, 0);
    }

    /**
     * The form the feed screens call: extras, when given, go with the link's intent. The two
     * flags that follow the link are the caller's and change nothing here.
     */
    public static void navigate(Activity activity, DeepLink deepLink, boolean internal, android.os.Bundle extras,
                                boolean keepScreen) {
        // Drops the boolean that the seven-argument form returns.
        navigate(activity, deepLink, internal, extras, keepScreen, false, 0);
    }

    /**
     * As above; with forResult the screen is started for requestCode, so the caller hears back
     * in onActivityResult.
     */
    public static boolean navigate(Activity activity, DeepLink deepLink, boolean internal, android.os.Bundle extras,
                                boolean keepScreen, boolean forResult, int requestCode) {
        // Power hour's learn-more opens over the screen, its link's parameters going with its events
        if (deepLink.getType() == DeepLink.DeepLinkType.POWER_HOUR_LEARN_MORE && activity instanceof BaseActivity
                && ((BaseActivity) activity).getMainPresenter() != null) {
            ((BaseActivity) activity).getMainPresenter().showEngagementRewardLearnMore(deepLink.getParams());
            // Returns before createIntent, so status stays as it was, which is "none" for a new
            // link.
            return true;
        }
        // When the activity is not a BaseActivity or has no main presenter, a power-hour link
        // reaches here, createIntent returns null for its type, the feed opens and status becomes
        // "failure".
        Intent intent = createIntent(activity, deepLink);
        boolean resolved = intent != null;
        // Recorded before the fallback replaces a null intent, so status reflects the link itself
        // and not the feed that opens in its place.
        deepLink.setStatus(resolved ? "success" : "failure");
        if (intent == null) {
            intent = new Intent(activity, BrowseActivity.class);
        }
        if (extras != null) {
            // Extras are added after the fallback, so they reach the feed too when the link had no
            // screen.
            intent.putExtras(extras);
        }
        if (forResult) {
            // requestCode matters only here; for a plain start it is ignored.
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
        // False means the feed was opened in the link's place, not that nothing started.
        return resolved;
    }
}
