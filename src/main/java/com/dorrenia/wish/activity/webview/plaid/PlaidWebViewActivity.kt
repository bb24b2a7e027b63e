/*
 * Hosts the Plaid link flow without a toolbar, pairing PlaidWebViewFragment as the main content
 * with PlaidServiceFragment as the presenter that makes the billing calls.
 */
package com.dorrenia.wish.activity.webview.plaid

import com.dorrenia.wish.auth.SimpleBaseFragment

class PlaidWebViewActivity : SimpleBaseFragment() {
    override fun createMainFragment(): PlaidWebViewFragment {
        return PlaidWebViewFragment()
    }

    override fun createPresenter(): PlaidServiceFragment {
        return PlaidServiceFragment()
    }

    override fun hasToolbar(): Boolean {
        return false
    }
}
