package com.dorrenia.wish.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.notifications.NotificationsActivity;
import com.dorrenia.wish.activity.search.SearchActivity;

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
        switch (deepLink.getType()) {
            case BROWSE:
                intent.setClass(context, BrowseActivity.class);
                intent.putExtra("ExtraCategoryId", deepLink.getParam("category_id"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                return intent;
            case NOTIFICATIONS:
                intent.setClass(context, NotificationsActivity.class);
                return intent;
            case SEARCH:
                intent.setClass(context, SearchActivity.class);
                return intent;
            case WALLET:
                intent.setClass(context, CommerceCashActivity.class);
                return intent;
            case MORE:
                intent.setClass(context, MoreActivity.class);
                return intent;
            case COLLECTION:
                // "dorrenia://collection/<id>?a=b": the query names the pinned sets.
                intent.setClass(context, CollectionFeedActivity.class);
                String collectionId = deepLink.getTargetId();
                intent.putExtra(CollectionFeedActivity.EXTRA_COLLECTION_ID,
                        collectionId != null ? collectionId : deepLink.getParam("collection_id"));
                intent.putExtra(CollectionFeedActivity.EXTRA_PARAMS, new HashMap<>(deepLink.getParams()));
                return intent;
            default:
                return null;
        }
    }

    /**
     * Starts the link's screen; a link without one opens the feed instead.
     */
    public static void navigate(Activity activity, DeepLink deepLink) {
        Intent intent = createIntent(activity, deepLink);
        deepLink.setStatus(intent != null ? "success" : "failure");
        if (intent == null) {
            intent = new Intent(activity, BrowseActivity.class);
        }
        activity.startActivity(intent);
    }
}
