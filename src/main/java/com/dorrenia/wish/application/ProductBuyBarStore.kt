/*
 * Shares the latest product buy-bar info, wrapped with its key, through one LiveData, and clear()
 * sets it to null. Both methods set value, so they must run on the main thread.
 */
package com.dorrenia.wish.application

import androidx.lifecycle.MutableLiveData
import com.dorrenia.wish.model.ModelWrapper
import com.dorrenia.wish.model.ModelWrapperFactory
import com.dorrenia.wish.model.ProductBuyBarInfo

object ProductBuyBarStore {
    val buyBarLiveData = MutableLiveData<ModelWrapper<ProductBuyBarInfo>>()

    fun clear() {
        buyBarLiveData.value = null
    }

    fun setBuyBarInfo(key: String, productBuyBarInfo: ProductBuyBarInfo) {
        val buyBarInfoWrapper = ModelWrapperFactory.wrap(productBuyBarInfo, key)
        buyBarLiveData.value = buyBarInfoWrapper
    }
}
