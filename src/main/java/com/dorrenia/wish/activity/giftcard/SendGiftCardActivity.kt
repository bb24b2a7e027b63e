/*
 * Hosts the send gift card screen. It pairs SendGiftCardFragment as the main content with
 * GiftCardServiceFragment as the presenter, and gives the base activity this screen's impression,
 * title and menu key.
 */
package com.dorrenia.wish.activity.giftcard

import com.dorrenia.home.R
import com.dorrenia.wish.device.Screen
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.auth.menu.MenuFragment

class SendGiftCardActivity : BaseActivity2() {
    override fun getImpressionScreen(): Screen = Screen.PURCHASE_GIFT_CARDS

    override fun createMainFragment(): BaseMainFragment<*> = SendGiftCardFragment()

    override fun createPresenter(): MainPresenter<*> = GiftCardServiceFragment()

    /**
     * Keeps the base setup and switches the home button to a back arrow only when the launching
     * intent sets ExtraShowActionBarBack to true; a missing extra counts as false.
     */
    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        if (intent.getBooleanExtra("ExtraShowActionBarBack", false)) {
            actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW)
        }
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.send_gift_cards)
    }

    override fun getMenuKey(): String = MenuFragment.MENU_KEY_SEND_GIFT_CARDS

    override fun getNavigationIndex(): Int {
        return 4
    }
}
