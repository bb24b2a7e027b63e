/*
 * Shows a feed of upsell products under a bold label header after an item is added to the cart,
 * backed by a view model that the whole hosting activity shares. bindUpsell drives setup: it
 * stores the spec and dismiss action, passes the spec's model to the view model as its filter,
 * clears the feed (which re-adds the header) and starts the feed. Tapping a tile opens the product
 * page tagged as coming from this upsell, logs the click and runs the dismiss action. When the
 * spec asks for it, a one-shot observer tells the caller once the first load completes.
 */
package com.dorrenia.wish.activity.cart.addtocart

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.BaseProductFeedView
import com.dorrenia.wish.activity.browse.FeedViewState
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.model.AddToCartUpsellSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.ProductFeedTileHandler
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils

class AddToCartUpsellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseProductFeedView(context, attrs, defStyleAttr) {

    /**
     * Set only in bindUpsell; clearFeedState reads its label, so any call to clearFeedState before
     * bindUpsell throws UninitializedPropertyAccessException.
     */
    private lateinit var addToCartUpsellSpec: AddToCartUpsellSpec
    /**
     * Resolved lazily from the hosting activity, so the view must be attached to an activity, and
     * every view there asking for this class gets the same instance and feed state.
     */
    override val viewModel: AddToCartUpsellViewModel by lazy {
        ViewModelProviders.of(ViewUtils.requireActivity(this))
            .get(AddToCartUpsellViewModel::class.java)
    }
    /**
     * Starts as a no-op, so tile clicks before bindUpsell only open and log the product.
     */
    private var dismissCallback: () -> Unit = {}

    fun isFeedHeaderEnabled(): Boolean = false

    override fun clearFeedState() {
        super.clearFeedState()

        // The header is rebuilt after every clear from the current spec's label.
        addUpsellHeader(addToCartUpsellSpec.label)
    }

    override fun createProductFeedHandler(feedId: String): ProductFeedTileHandler {
        return object : ProductFeedTileHandler(feedId, getFeedTileLoggerFeedType()) {
            override fun createProductIntent(
                context: Context,
                product: Product,
                commerceLoggingData: String?
            ): Intent {
                // The extra tags the product page as opened from the add-to-cart upsell.
                return super.createProductIntent(context, product, commerceLoggingData).apply {
                    putExtra(
                        "ArgExtraSource",
                        AddToCartSource.ADD_TO_CART_UPSELL
                    )
                }
            }

            override fun onClick(
                position: Int,
                item: FeedItem.ProductItem,
                view: ProductFeedTileRedesign
            ) {
                super.onClick(position, item, view)
                // Logged after the base click handling, with the spec's model as the only field.
                EventTracker.EventName.CLICK_ADD_TO_CART_FEED_TILE.logWithMap(
                    mapOf("model" to addToCartUpsellSpec.model)
                )

                dismissCallback()
            }
        }
    }

    override fun getFeedTileLoggerFeedType(): ProductEventTracker.FeedType {
        return ProductEventTracker.FeedType.CART_UPSELL_FEED
    }

    private fun addUpsellHeader(label: String) {
        val headerTextView = ThemedTextView(context).apply {
            text = label
            // The dimension is given in pixels, hence COMPLEX_UNIT_PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(this, R.dimen.text_size_fourteen))
            setTextColor(ViewUtils.getColor(this, R.color.gray1))
            setTypeface(Typeface.BOLD)
            // Only left and top padding are set.
            setPadding(
                ViewUtils.getDimensionPixelSize(this, R.dimen.ten_padding),
                ViewUtils.getDimensionPixelSize(this, R.dimen.twelve_padding),
                0,
                0
            )
        }

        addHeader(headerTextView)
    }

    fun bindUpsell(
        addToCartUpsellSpec: AddToCartUpsellSpec,
        lifecycleOwner: LifecycleOwner,
        viewCartDisplayCallback: ViewCartCallback,
        dismissCallback: () -> Unit
    ) {
        // Notify the callback once, as soon as the first feed load completes
        if (addToCartUpsellSpec.viewCartAfterLoad) {
            // Registered before the spec id is set and the feed starts, so the first load's
            // completion cannot be missed; if the shared LiveData already holds a completed state
            // while the owner is active, it is delivered at once. Errored or loading states keep
            // it waiting.
            viewModel.feedState.observe(
                lifecycleOwner,
                object : Observer<FeedViewState> {
                    override fun onChanged(t: FeedViewState?) {
                        if (t?.loadingComplete == true) {
                            viewCartDisplayCallback.onAddToCartUpsell(
                                addToCartUpsellSpec, dismissCallback
                            )
                            // Removing itself makes the callback fire at most once per bind.
                            viewModel.feedState.removeObserver(this)
                        }
                    }
                }
            )
        }

        this.addToCartUpsellSpec = addToCartUpsellSpec
        // Must come before initFeed because loadMore sends this id as its only filter.
        viewModel.setSpecId(addToCartUpsellSpec.model)
        clearFeedState()
        initFeed("add_to_cart_upsell__tab")
        this.dismissCallback = dismissCallback
    }

    interface ViewCartCallback {
        fun onAddToCartUpsell(
            addToCartUpsellSpec: AddToCartUpsellSpec,
            dismissCallback: () -> Unit
        )
    }
}
