/*
 * Host for the free-gift store: pairs the content fragment with the service presenter that the
 * fragment reaches through withMainFragment, and shows full screen with a slide-up animation.
 */
package com.dorrenia.wish.activity.freegiftstoreua

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.SimpleBaseFragment

class FreeGiftStoreUAActivity : SimpleBaseFragment() {
    val screenName: Int
        get() = 3

    override fun createMainFragment(): FreeGiftStoreUAFragment {
        return FreeGiftStoreUAFragment()
    }

    override fun createPresenter(): FreeGiftStoreUAServiceFragment {
        return FreeGiftStoreUAServiceFragment()
    }

    override fun isFullScreenActivity(): Boolean {
        return true
    }

    override fun getAnimationType(): BaseActivity.AnimationType {
        return BaseActivity.AnimationType.SLIDE_UP
    }
}
