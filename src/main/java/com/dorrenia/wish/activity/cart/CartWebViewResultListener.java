/*
 * Passes the launcher's payload and token to handleWebResult; resultCode and data are not read, so
 * every result takes this same path.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;

import com.dorrenia.wish.auth.BaseActivity;

class CartWebViewResultListener implements BaseActivity.ActivityResultListener {
	final CartWebViewLauncher launcher;

	CartWebViewResultListener(CartWebViewLauncher l) {
		launcher = l;
	}

	@Override
	public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
		launcher.cartService.handleWebResult(launcher.payload, launcher.token);
	}
}
