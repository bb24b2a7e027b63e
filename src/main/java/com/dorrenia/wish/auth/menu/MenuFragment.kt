/*
 * Builds the menu rows in code each time the view is created or the selection changes. bindRows
 * empties the menu_items container. It adds a profile row when a user is logged in, then one
 * padded text row per entry in a fixed order, and each row starts its activity when tapped.
 * selectMenuItem stores the key and rebuilds the rows only while the view exists, so a key set
 * before onViewCreated takes effect when the rows are first built.
 */
package com.dorrenia.wish.auth.menu

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.activity.crosspromo.CrossPromoActivity
import com.dorrenia.wish.activity.giftcard.SendGiftCardActivity
import com.dorrenia.wish.activity.invite.InviteCouponActivity
import com.dorrenia.wish.activity.notifications.NotificationsActivity
import com.dorrenia.wish.activity.profile.ProfileActivity
import com.dorrenia.wish.activity.referralprogram.ReferralProgramActivity
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity
import com.dorrenia.wish.activity.subscription.dashboard.SubscriptionDashboardActivity
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverActivity
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.ui.view.ProfileImageView
import com.dorrenia.wish.ui.text.ThemedTextView

/**
 * The navigation menu (the More screen and the drawer): one row per screen, each opening it. Each
 * screen names its entry by a key (BaseActivity2.getMenuKey); the selected entry is shown bold.
 */
class MenuFragment : BaseMainFragment<BaseActivity>() {
    /**
     * Ties a menu key to a label resource and the activity class its row opens; bindRows compares
     * the key with selectedMenuKey to decide which row is bold.
     */
    private class Entry(val key: String, val labelRes: Int, val screen: Class<*>)

    /**
     * This order is the order of the rows below the profile row. MENU_KEY_MORE has no entry, so
     * selecting it leaves every row in normal weight.
     */
    private val entries = listOf(
        Entry(MENU_KEY_NOTIFICATIONS, R.string.notifications, NotificationsActivity::class.java),
        Entry(MENU_KEY_CART, R.string.cart, CartActivity::class.java),
        Entry(MENU_KEY_REFERRAL_PROGRAM, R.string.menu_referral_program, ReferralProgramActivity::class.java),
        Entry(MENU_KEY_SEND_GIFT_CARDS, R.string.send_gift_cards, SendGiftCardActivity::class.java),
        Entry(MENU_KEY_SUBSCRIPTION, R.string.menu_subscription, SubscriptionDashboardActivity::class.java),
        Entry(MENU_KEY_WISH_SAVER, R.string.menu_wish_saver, WishSaverActivity::class.java),
        Entry(INVITE_COUPON_KEY, R.string.menu_invite_coupon, InviteCouponActivity::class.java),
        Entry(CROSS_PROMO_MENU_KEY, R.string.more_apps, CrossPromoActivity::class.java),
        Entry(MENU_KEY_SETTINGS, R.string.account_settings, AccountSettingsActivity::class.java),
    )

    /**
     * Null until selectMenuItem is called, and while null no row is bold; only selectMenuItem
     * writes it.
     */
    var selectedMenuKey: String? = null
        private set

    fun selectMenuItem(menuKey: String) {
        selectedMenuKey = menuKey
        // view is null before onCreateView and after the view is destroyed; the stored key is then
        // picked up by the bindRows call in onViewCreated.
        view?.let { bindRows(it) }
    }

    override fun getLayoutId(): Int = R.layout.menu_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRows(view)
    }

    private fun bindRows(view: View) {
        val container = view.findViewById<LinearLayout>(R.id.menu_items)
        // Clearing first makes a rebuild repeatable; without it each selectMenuItem would append a
        // second copy of every row.
        container.removeAllViews()
        addProfileRow(container)
        val padding = resources.getDimensionPixelSize(R.dimen.sixteen_padding)
        for (entry in entries) {
            container.addView(ThemedTextView(view.context).apply {
                setText(entry.labelRes)
                setPadding(padding, padding, padding, padding)
                // Keeps the current typeface family and switches only the style. For example,
                // after selectMenuItem("cart") the cart row is bold and every other row is normal.
                setTypeface(typeface, if (entry.key == selectedMenuKey) Typeface.BOLD else Typeface.NORMAL)
                // Inside apply, context resolves to the text view's own context, which is
                // view.context passed to its constructor.
                setOnClickListener { startActivity(Intent(context, entry.screen)) }
            })
        }
    }

    /** The user's photo and name at the top (menu_fragment_profile_row), opening their profile. */
    private fun addProfileRow(container: LinearLayout) {
        // Read again on every rebind, so the name and picture are those current at the last view
        // creation or selection.
        val profile = ProfileDataCenter.getInstance()
        // Logged-out users get no profile row, and the menu then starts with the notifications
        // row.
        if (!profile.isLoggedIn) {
            return
        }
        // attachToRoot is false so the row gets the container's layout params but is added
        // explicitly below.
        val row = layoutInflater.inflate(R.layout.menu_fragment_profile_row, container, false)
        row.findViewById<ThemedTextView>(R.id.menu_fragment_profile_row_name).text = profile.name
        row.findViewById<ProfileImageView>(R.id.menu_fragment_profile_row_image).showProfile(profile.profileImage, profile.name)
        row.setOnClickListener { startActivity(Intent(context, ProfileActivity::class.java)) }
        container.addView(row)
    }

    override fun releaseImages() {}

    override fun restoreImages() {}

    /**
     * The keys are plain strings matched by equality in bindRows, so any screen using the same key
     * value selects the same row.
     */
    companion object {
        const val MENU_KEY_CART = "cart"
        const val MENU_KEY_MORE = "more"
        const val MENU_KEY_NOTIFICATIONS = "notifications"
        const val MENU_KEY_REFERRAL_PROGRAM = "referral_program"
        const val MENU_KEY_SEND_GIFT_CARDS = "send_gift_cards"
        const val MENU_KEY_SUBSCRIPTION = "subscription"
        const val MENU_KEY_WISH_SAVER = "wish_saver"
        const val MENU_KEY_SETTINGS = "settings"
        const val CROSS_PROMO_MENU_KEY = "cross_promo"
        const val INVITE_COUPON_KEY = "invite_coupon"
    }
}
