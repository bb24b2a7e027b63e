/*
 * Presenter of the cart's free gift screen that loads brand free gifts into the main content
 * fragment once that fragment exists; setupMainContent fetches them through BrandFreeGiftsService.
 */
package com.dorrenia.wish.activity.cart.cartfreegift

import android.os.Bundle
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.brandfreegift.BrandFreeGiftsService

class CartFreeGiftPresenter : MainPresenter<CartFreeGiftActivity?>() {
    override fun onCreateState(bundle: Bundle?) {
        super.onCreateState(bundle)
    }

    fun setupMainContent() {
        // The task runs against the fragment registered under "FragmentTagMainContent", so it only
        // has a target once that fragment exists.
        withMainContentTag(object : BaseWishFragment.MainContentCallback<BaseActivity, CartFreeGiftFragment> {
            override fun onMainContentReady(activity: BaseActivity?, uiFragment: CartFreeGiftFragment) {
                // Both outcomes call back into the fragment captured here: success hands the list
                // to setItems, failure hides progress, shows the empty state and then the error
                // popup.
                serviceClient
                    .getService(BrandFreeGiftsService::class.java)
                    .fetchBrandFreeGifts(
                        { items ->
                            uiFragment.setItems(items)
                        },
                        { error ->
                            hideProgress()
                            uiFragment.showEmptyState()
                            showErrorPopup(error)
                        })
            }
        }, "FragmentTagMainContent")
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }
}
