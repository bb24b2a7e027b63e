/*
 * Service presenter for the free-gift store. It fetches the store through FreeGiftStoreService and
 * sends the outcome back to the content fragment through withMainContent, passing the list and
 * spec to displayFreeGifts on success. A reply with an empty list or no spec still ends as an
 * error, because displayFreeGifts checks both.
 */
package com.dorrenia.wish.activity.freegiftstoreua

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.FreeGiftStoreService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.model.FreeGiftSpec
import com.dorrenia.wish.data.model.Product

class FreeGiftStoreUAServiceFragment : MainPresenter<FreeGiftStoreUAActivity>() {
    fun loadFreeGifts() {
        serviceClient
            .getService(FreeGiftStoreService::class.java)
            .getFreeGiftStore(
                object : FreeGiftStoreService.GiftStoreCallback {
                    override fun onGiftStoreLoaded(freeGifts: List<Product>, spec: FreeGiftSpec?) {
                        withMainContent { _: BaseActivity, uiFragment: FreeGiftStoreUAFragment ->
                            uiFragment.displayFreeGifts(freeGifts, spec)
                        }
                    }
                },
                object : BaseApiService.ValueListener {
                    // On failure it hides progress, marks the page as errored and shows the
                    // returned message in a popup, in that order.
                    override fun onValue(value: String?) {
                        withMainContent { _: BaseActivity, uiFragment: FreeGiftStoreUAFragment ->
                            hideProgress()
                            uiFragment.showLoadError()
                            showErrorPopup(value)
                        }
                    }
                })
    }
}
