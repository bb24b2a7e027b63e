/*
 * Hosts the cart's free-gift screen. The base activity builds it from a CartFreeGiftFragment and a
 * CartFreeGiftPresenter, shows a back arrow, requires a signed-in user and maps to the cart menu
 * key. Callers open it through createIntent, which stores the gift type and an optional banner
 * spec as extras. bannerSpec later reads that spec back from the activity's own intent, so both
 * sides must use the same key, which the companion holds.
 */
package com.dorrenia.wish.activity.cart.cartfreegift

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.brandfreegift.BrandFreeGiftBannerSpec
import com.dorrenia.wish.auth.menu.MenuFragment
import com.dorrenia.wish.util2.EnumUtils
import com.dorrenia.wish.util2.IntentUtils

class CartFreeGiftActivity : BaseActivity2() {
    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW)
    }

    override fun createMainFragment(): BaseMainFragment<*> {
        return CartFreeGiftFragment()
    }

    override fun createPresenter(): MainPresenter<*> {
        return CartFreeGiftPresenter()
    }

    /**
     * Read from the launching intent on each access and never cached. It is null when createIntent
     * was given a null spec, and the nullable cast lets that null through.
     */
    val bannerSpec: BrandFreeGiftBannerSpec?
        get() = IntentUtils.getParcelableExtra(intent, extraBannerSpecKey) as BrandFreeGiftBannerSpec?

    override fun getMenuKey(): String {
        return MenuFragment.MENU_KEY_CART
    }

    override fun requiresAuthentication(): Boolean {
        return true
    }

    override fun handleReload() {}

    override fun getBottomNavigationTabIndex(): Int {
        return 3
    }

    enum class FreeGiftType(override val value: Int) : EnumUtils.IntValued {
        BRAND_FREE_GIFT(2);
    }

    companion object Launcher {
        /**
         * The request code the product details screen is opened with from the gift grid; its
         * result listener is keyed by it.
         */
        const val PRODUCT_DETAILS_REQUEST = 9001

        private val extraFreeGiftTypeKey = "ExtraFreeGiftType"
        private val extraBannerSpecKey = "ExtraBrandFreeGiftBannerSpec"
        private const val defaultFreeGiftType = 1

        /**
         * These public getters expose the private extra keys, so any code that reads the intent
         * uses the same strings that createIntent writes.
         */
        val freeGiftTypeKey: String
            get() = extraFreeGiftTypeKey
        val bannerSpecKey: String
            get() = extraBannerSpecKey
        val defaultFreeGiftTypeValue: Int
            get() = defaultFreeGiftType
        /**
         * Resolves through defaultFreeGiftTypeValue to defaultFreeGiftType, which gives 1.
         */
        val initialFreeGiftType: Int
            get() = defaultFreeGiftTypeValue

        /**
         * Always stores BRAND_FREE_GIFT's value, 2, under the type key. The banner spec extra is
         * written even when it is null.
         */
        fun createIntent(
            context: Context,
            bannerSpec: BrandFreeGiftBannerSpec?
        ): Intent {
            val intent = Intent()
            intent.setClass(context, CartFreeGiftActivity::class.java)
            intent.putExtra(freeGiftTypeKey, FreeGiftType.BRAND_FREE_GIFT.value)
            intent.putExtra(bannerSpecKey, bannerSpec)
            return intent
        }
    }
}
