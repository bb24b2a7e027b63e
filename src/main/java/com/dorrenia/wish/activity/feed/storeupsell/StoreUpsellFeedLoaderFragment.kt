/*
 * Acts as presenter for the store upsell feed and fetches one page of products from the store
 * upsell service. A successful reply goes to the UI fragment once its main content is ready.
 * Missing products or missing extra data turn into an error dialog instead. A failed request waits
 * until the activity is ready, hides the progress indicator and shows the server message, or a
 * default text when there is none. Both paths show errors through the same dialog helper.
 */
package com.dorrenia.wish.activity.feed.storeupsell

import com.dorrenia.home.R
import com.dorrenia.wish.api.service.commerce.StoreUpsellService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.feed.MainPagePresenter
import com.dorrenia.wish.dialog.multibutton.DialogFactory

class StoreUpsellFeedLoaderFragment : MainPagePresenter() {
    /**
     * transactionId may be null, but storeId must be present; the UI fragment only calls this with
     * a non-null store id.
     */
    fun fetchProducts(page: Int, pageSize: Int, transactionId: String?, storeId: String) {
        serviceClient2.getService(StoreUpsellService::class.java)
            .fetch(page, pageSize, transactionId, storeId, { products, nextPage, hasMoreItems, extraDataBundle ->
                withMainContent(object : BaseWishFragment.MainContentCallback<BaseActivity, StoreUpsellFeedUiFragment> {
                    override fun onMainContentReady(
                        baseActivity: BaseActivity,
                        uiFragment: StoreUpsellFeedUiFragment
                    ) {
                        // Products and the extra data bundle must both be present, because the UI
                        // fragment needs the bundle to build the header and to fill outgoing
                        // intents.
                        if (products != null &&
                            extraDataBundle != null
                        ) {
                            uiFragment.showProducts(
                                products,
                                nextPage,
                                hasMoreItems,
                                extraDataBundle
                            )
                        } else {
                            showError(
                                baseActivity,
                                getString(R.string.epc_load_product_error)
                            )
                        }
                    }
                })
            }
            ) { message: String? ->
                runWhenReady(object : BaseWishFragment.WishCallback<BaseActivity> {
                    // The progress indicator is hidden before the dialog is shown, so the loading
                    // state does not stay behind the error.
                    override fun onReady(baseActivity: BaseActivity) {
                        hideProgress()
                        showError(
                            baseActivity,
                            message ?: getString(R.string.epc_load_product_error)
                        )
                    }
                })
            }
    }

    /**
     * Wraps the message in an error dialog and shows it on the given activity.
     */
    private fun showError(baseActivity: BaseActivity, message: String) {
        baseActivity.showDialog(DialogFactory.createErrorDialog<BaseActivity>(message))
    }
}
