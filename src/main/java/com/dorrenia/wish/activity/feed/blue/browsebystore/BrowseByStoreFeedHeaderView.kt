/*
 * Shows the chosen store's logo, name, distance, address and curbside badge above the feed, and
 * follows the feed's state from the activity-scoped view model that the feed view also uses. The
 * observer is added in init and handed with the state to LiveDataAttachListener, and each non-null
 * state goes to updateState. An errored state hides the header. The first non-errored state also
 * switches the action bar to a transparent header style with the default bar theme.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.wish.activity.browse.FeedViewState
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationDetailsActivity
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.BrowseByStoreFeedHeaderBinding
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.findBaseActivity
import com.dorrenia.wish.util.findFragmentActivity
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextOrHide
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.util.show

class BrowseByStoreFeedHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BrowseByStoreFeedHeaderBinding.inflate(inflater(), this, true)
    /**
     * Scoped to the enclosing FragmentActivity, so this view and BrowseByStoreFeedView get the
     * same BrowseByStoreFeedViewModel instance. It is first read in init, so the view must be
     * built with a context from which findFragmentActivity can resolve an activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(findFragmentActivity()).get(
            BrowseByStoreFeedViewModel::class.java
        )
    }
    /**
     * Set when the first non-errored state arrives, so the action bar style is applied once per
     * view and not on every refresh.
     */
    private var hasBeenShown = false

    init {
        val viewState = viewModel.feedState
        val observer = Observer<FeedViewState> { if (it != null) updateState(it) }
        viewState.observeForever(observer)
        addOnAttachStateChangeListener(
            LiveDataAttachListener(
                viewState,
                observer
            )
        )
    }

    fun setPickupLocation(pickupLocation: WishBluePickupLocation) {
        binding.storeLogo.setImageUrl(pickupLocation.storeImageUrl)

        binding.storeName.text = pickupLocation.storeName
        binding.storeDistance.setTextOrHide(pickupLocation.storeDistance)
        binding.storeAddress.text = pickupLocation.address.oneLineAddress
        binding.curbsideBadge.setVisible(pickupLocation.isCurbsidePickupActive)

        // A tap opens the pickup location details for this store, marked as not post-purchase. If
        // no base activity is found from this view, the tap does nothing.
        binding.priceText.setOnClickListener {
            val intent = Intent(
                WishApplication.getInstance(),
                WishBluePickupLocationDetailsActivity::class.java
            )
            intent.putExtra(
                "ExtraStoreId",
                pickupLocation.storeId
            )
            intent.putExtra(
                "ExtraIsPostPurchase",
                false
            )
            findBaseActivity()?.startActivity(intent)
        }
    }

    private fun updateState(viewState: FeedViewState) {
        if (viewState.isErrored) {
            hide()
        } else {
            show()
            if (!hasBeenShown) {
                hasBeenShown = true
                findBaseActivity()?.actionBarManager?.apply {
                    setHeaderStyle(TransparentHeaderStyle())
                    setBarTheme(BarTheme.createDefault())
                }
            }
        }
    }

    class TransparentHeaderStyle : BarTheme.ActionBarStyleBase() {
        override fun getMode(): BarTheme.ThemeMode = BarTheme.ThemeMode.TRANSPARENT
    }
}
