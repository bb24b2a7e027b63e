/*
 * Handles a gift card banner click by opening SendGiftCardActivity from the given activity, with
 * an extra that asks for an action bar back button.
 */
package com.dorrenia.wish.activity.orderconfirmed

import android.content.Intent
import android.view.View
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.activity.giftcard.SendGiftCardActivity

internal class GiftCardBannerClickListener(private val activity: BaseActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent().apply {
            setClass(activity, SendGiftCardActivity::class.java)
            putExtra("ExtraShowActionBarBack", true)
        }

        activity.startActivity(intent)
    }

}
