/*
 * Acts on the button chosen in the mystery-box-added dialog by opening the matching deep link and
 * logging the click.
 */
package com.dorrenia.wish.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class MysteryBoxAddedListener implements BaseDialogFragment.DialogListener {
    final MysteryBoxAddedHandler handler;
    final BaseActivity activity;

    MysteryBoxAddedListener(MysteryBoxAddedHandler handler, BaseActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onResult(BaseDialogFragment dialog, int i, Bundle bundle) {
        // Button 1 opens the cart link and button 2 opens the shop link, each only when that link
        // is non-empty; TextUtils.isEmpty is also true for null, so tapping 1 with a null cart
        // link falls through to the else branch.
        if (i == 1 && !TextUtils.isEmpty(this.handler.info.getCartLink())) {
            DeepLinkNavigator.navigate(this.activity, new DeepLink(this.handler.info.getCartLink()));
            EventTracker.EventName.CLICK_MYSTERY_BOX_ADDED_MODAL_BUTTON_CART.log();
        } else if (i == 2 && !TextUtils.isEmpty(this.handler.info.getShopLink())) {
            DeepLinkNavigator.navigate(this.activity, new DeepLink(this.handler.info.getShopLink()));
            EventTracker.EventName.CLICK_MYSTERY_BOX_ADDED_MODAL_BUTTON_SHOP.log();
        } else {
            // Any other id, or a button without a link, is treated as a dismissal, which does
            // nothing here.
            onDismissed(dialog);
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialog) {
    }
}
