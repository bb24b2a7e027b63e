/*
 * Opens the in-app web view for a cart payment and routes its result back to the cart service.
 * onReady builds an Intent for WebViewActivity with the URL, cart source, title, close-icon mode
 * and back-propagation flag, registers a CartWebViewResultListener to get a request code, and
 * starts the activity with it; the listener later hands payload and token to handleWebResult.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.auth.BaseWishFragment;

class CartWebViewLauncher implements BaseWishFragment.WishCallback<CartActivity> {
	final CartServiceFragment cartService;
    final String url;
    /**
     * payload and token are never put on the Intent; they are kept only for handleWebResult.
     */
    final String payload;
    final String token;

	CartWebViewLauncher(CartServiceFragment cartService, String url, String payload, String token) {
		this.cartService = cartService;
		this.url = url;
		this.payload = payload;
		this.token = token;
	}

	@Override
	public void onReady(CartActivity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, WebViewActivity.class);
		intent.putExtra("ExtraUrl", url);
		intent.putExtra("ExtraSource", WebViewActivity.WebViewSource.CART);
		String payname = cartService.getString(R.string.xendit_invoice);
		intent.putExtra("ExtraActionBarTitle", payname);
		intent.putExtra("ExtraHomeButtonMode", ActionBarManager.HomeButtonMode.X_ICON);
		intent.putExtra("ExtraForcePropagateBackAction", true);
		// The request code comes from registering the listener, so registration has to come before
		// startActivityForResult.
		int requestCode = activity.addActivityResultListener(new CartWebViewResultListener(this));
		activity.startActivityForResult(intent, requestCode);
	}
}
