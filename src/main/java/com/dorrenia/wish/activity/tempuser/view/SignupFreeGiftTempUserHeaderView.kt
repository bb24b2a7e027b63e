/*
 * Supplies the temp-user layout for the signup free-gift header. inflateViewHolder inflates it
 * attached to this view and hands the base class the close button as the skip view, along with the
 * title, subtitle and message views.
 */
package com.dorrenia.wish.activity.tempuser.view

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.activity.signup.freegift.tabbed.SignupFreeGiftHeaderView
import com.dorrenia.wish.databinding.SignupFreeGiftTempUserHeaderBinding
import com.dorrenia.wish.util.inflater

class SignupFreeGiftTempUserHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SignupFreeGiftHeaderView(context, attrs, defStyle) {

    override fun inflateViewHolder(): HeaderViews {
        val tempUserBinding = SignupFreeGiftTempUserHeaderBinding.inflate(inflater(), this, true)
        return HeaderViews(
            skipView = tempUserBinding.closeButton,
            titleView = tempUserBinding.title,
            subtitleView = tempUserBinding.subtitle,
            messageView = tempUserBinding.message
        )
    }
}
