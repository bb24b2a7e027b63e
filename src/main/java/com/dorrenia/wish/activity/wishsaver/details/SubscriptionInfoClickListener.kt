/*
 * On tap, wraps the stored deep-link string in a DeepLink and hands it to DeepLinkNavigator with
 * the fragment's base activity. The string is not checked here, and the activity is looked up only
 * when the tap happens.
 */
package com.dorrenia.wish.activity.wishsaver.details

import android.view.View
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator

class SubscriptionInfoClickListener(
    private val deepLink: String,
    private val fragment: WishSaverSubscriptionDetailsFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        DeepLinkNavigator.navigate(
            fragment.getBaseActivity(),
            DeepLink(deepLink),
        )
    }
}
