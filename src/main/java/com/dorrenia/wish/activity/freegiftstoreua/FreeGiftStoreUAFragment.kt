/*
 * Content screen of the free-gift store. Initialization creates the header and asks the service
 * presenter to load gifts, and the presenter answers with displayFreeGifts or showLoadError, which
 * fill the grid or mark the loading page as failed. A tap on a tile image opens product details,
 * and this screen finishes with a reload request when details return OK. A tap on a tile title
 * tries to claim the product by adding it to the cart, and a tap on the product image opens a
 * two-button claim dialog.
 */
package com.dorrenia.wish.activity.freegiftstoreua

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActionHelper
import com.dorrenia.wish.activity.cart.CartActionHelper.CartActionCallback
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.FeedData
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.feed2.FeedTileLoggerData
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.LoadingBaseFragment
import com.dorrenia.wish.model.FreeGiftDialogSpec
import com.dorrenia.wish.model.FreeGiftSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.FreeGiftStoreUaBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.dialog.multibutton.DialogFactory
import com.dorrenia.wish.ui.grid.StaggeredGridView

class FreeGiftStoreUAFragment : LoadingBaseFragment<FreeGiftStoreUAActivity>(), StaggeredGridView.OnScrollListener, FreeGiftAdapter.OnFreeGiftClickListener {
    /**
     * Set in getLoadingContentDataBindingView, which must run before initializeLoadingContentView
     * and displayFreeGifts read it.
     */
    private lateinit var binding: FreeGiftStoreUaBinding
    /**
     * Empty until a successful load. hasItems reads it, so clearing it on reload makes the page
     * count as having no content.
     */
    private var freeGifts: List<Product> = emptyList()

    /**
     * Created in initializeLoadingContentView, but attached to the grid only once gifts arrive.
     */
    private lateinit var headerView: FreeGiftHeaderView

    override fun getLoadingContentLayoutResourceId(): Int = R.layout.free_gift_store_ua

    override fun getLoadingContentDataBindingView(): View {
            // Inflated with no parent, so the caller decides where the root is attached.
            binding = FreeGiftStoreUaBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            return binding.root
        }

    override fun canPullToRefresh(): Boolean {
        return false
    }

    fun isUsingDataBinding(): Boolean {
        return true
    }

    override fun initializeLoadingContentView(view: View) {
        val context = requireContext()
        headerView = FreeGiftHeaderView(context)

        binding.productGrid?.setOnScrollListener(this)

        reloadFreeGifts()
    }

    /**
     * Clears the current gifts before asking for a fresh load, so hasItems reports false while
     * loading.
     */
    override fun handleReload() {
        freeGifts = emptyList()
        reloadFreeGifts()
    }

    override fun hasItems(): Boolean {
        return freeGifts.isNotEmpty()
    }

    override fun releaseImages() {}
    override fun restoreImages() {}
    override fun onScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollState: Int) {}

    /**
     * Runs loadFreeGifts on the paired service presenter, whose callbacks return to
     * displayFreeGifts or showLoadError.
     */
    private fun reloadFreeGifts() {
        withMainFragment { _: FreeGiftStoreUAActivity, serviceFragment: FreeGiftStoreUAServiceFragment -> serviceFragment.loadFreeGifts() }
    }

    fun showLoadError() {
        loadingPageView?.markLoadingErrored()
    }

    /**
     * Needs both a non-empty list and a spec; an empty list or a null spec is handled as a load
     * error. Each successful call builds a new adapter and prefetcher, and the header is set up
     * and attached before the adapter is installed.
     */
    fun displayFreeGifts(freeGifts: List<Product>, spec: FreeGiftSpec?) {
        if (freeGifts.isNotEmpty() && spec != null) {
            EventTracker.EventName.IMPRESSION_MOBILE_FREE_GIFT_STORE_UA_FEED_SCREEN.log()
            this.freeGifts = freeGifts

            headerView.setup(spec)

            val adapter = FreeGiftAdapter(requireContext(), this, this.freeGifts, ImagePrefetcher())

            binding.productGrid?.setHeaderView(headerView)

            // The spec's dialog box is captured here, so the dialog shows the texts from this
            // load.
            binding.productImage?.setOnClickListener {
                showClaimDialog(spec.dialogBox)
            }

            binding.productGrid?.setAdapter(adapter)

            loadingPageView?.markLoadingComplete()
        } else {
            showLoadError()
        }
    }

    override fun onClaimClicked(product: Product) {
        EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_STORE_UA_FEED_CLAIM_BUTTON.logWithInfo(product.logInfo)
        claimProduct(product)
    }

    /**
     * Opens product details with the free-gift source and with logging data that carries the
     * tapped position, so the position captured in the tile's bind reaches the details screen.
     */
    override fun onImageClicked(product: Product, position: Int) {
        EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_STORE_UA_FEED_PRODUCT_IMAGE.logWithInfo(product.logInfo)
        runWhenReady { baseActivity: FreeGiftStoreUAActivity ->
            val intent = Intent(baseActivity, ProductDetailsActivity::class.java)
            intent.putExtra("ArgExtraSource", AddToCartSource.FREE_GIFT_STORE_UA)
            ProductDetailsActivity.putFeedTileLoggerData(intent, FeedTileLoggerData(ProductEventTracker.FeedAction.CLICKED,
                    product.loggingFields,
                    position,
                    Product.ProductVideoStatus.NO_VIDEO,
                    FeedData(ProductEventTracker.FeedType.FREE_GIFT_STORE_UA.toString(), null)
            ))
            ProductDetailsActivity.putProductExtras(intent, product)
            // The callback runs only for an OK result; this activity then finishes with an OK
            // result and a reload request.
            baseActivity.startActivityForResult(intent, baseActivity.addActivityResultListener { _: BaseActivity, requestCode: Int, resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("ExtraRequiresReload", true)
                    baseActivity.setResult(Activity.RESULT_OK, resultIntent)
                    baseActivity.finish()
                }
            })
        }
    }

    /**
     * An out-of-stock product shows an error dialog and stops here. An in-stock product is added
     * only when canBeAddedToCart is true; otherwise the tap does nothing further.
     */
    private fun claimProduct(product: Product) {
        if (!product.isInStock) {
            runWhenReady { baseActivity: FreeGiftStoreUAActivity -> baseActivity.showDialog(DialogFactory.createErrorDialog<BaseActivity>(baseActivity.getString(R.string.this_item_is_out_of_stock))) }
            return
        }

        if (product.canBeAddedToCart()) {
            addProductToCart(product)
        }
    }

    /**
     * Button ids 0 and 1 come back as the result codes in onResult. Claim logs and only dismisses
     * the dialog, while exit logs and finishes the whole activity; any other code is ignored.
     */
    private fun showClaimDialog(dialogSpec: FreeGiftDialogSpec) {
        val claimButton: ButtonSpec = ButtonSpec(0, dialogSpec.choiceClaim, R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT)
        val exitButton: ButtonSpec = ButtonSpec(1, dialogSpec.choiceExit, R.color.main_primary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY)
        val choices = ArrayList<ButtonSpec>()
        choices.add(claimButton)
        choices.add(exitButton)
        val title = dialogSpec.title
        val subtitle = dialogSpec.subtitle

        DialogFactory.Builder<BaseActivity>().apply {
            setTitle(title)
            setSubtitle(subtitle)
            setButtons(choices)
            setCancelable(true)
            hideXButton()
        }.also {
            wishActivity.showDialog(it.build(), object : BaseDialogFragment.DialogListener {
                override fun onResult(dialogFragment: BaseDialogFragment<*>, resultCode: Int, results: Bundle) {
                    when (resultCode) {
                        0 -> {
                            EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_STORE_UA_FEED_MODAL_CLAIM.log()
                            dialogFragment.dismissDialog()
                        }
                        1 -> {
                            EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_STORE_UA_FEED_MODAL_EXIT.log()
                            wishActivity.finish()
                        }
                    }
                }

                override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {}
            })

        }

    }

    /**
     * Lets CartActionHelper collect a choice for the product. When an item is chosen, the chosen
     * variation id and the product value go to the service presenter's addToCart.
     */
    private fun addProductToCart(product: Product) {
        withMainFragment { baseActivity: BaseActivity, serviceFragment: FreeGiftStoreUAServiceFragment -> CartActionHelper.dispatchCallback(baseActivity, product, AddToCartSource.FREE_GIFT_STORE_UA, object : CartActionCallback {
            override fun onItemChosen(productId: String, variationId: String, quantity: Int) {
                serviceFragment.addToCart(product, variationId, null, null, product.value)

            }

            override fun onDismissed() {}

            override fun getSourceName(): String = AddToCartSource.FREE_GIFT_STORE_UA.name

            override fun onOptionChosen(actionTitle: String?, actionSubtitle: String?, annotation: String?) {}
        })
        }
    }
}
