/*
 * Runs the browse screen's network lookups through services obtained from serviceProvider. Each
 * observe method starts one fetch and returns its own LiveData, which receives either a success or
 * an error result. fetchInfo instead pushes only a successful zipcode message into the shared
 * message stream.
 */
package com.dorrenia.wish.activity.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrenia.wish.activity.feed.blue.BlueLocationService
import com.dorrenia.wish.activity.feed.blue.ReminderFeedFetcher
import com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreService
import com.dorrenia.wish.api.service.commerce.ZipcodeInfoService
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.PickupReminderSpec
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.model.ZipcodeInfo

class BrowseViewModel() : FeedViewModel() {

    /**
     * This is the private mutable source; callers read it only through the read-only message
     * property.
     */
    private val messageLiveData = MutableLiveData<String>()

    val message: LiveData<String>
        get() = messageLiveData

    /**
     * Every call builds a new LiveData and starts a new request, so two calls fetch twice. The
     * value stays unset until one of the callbacks fires.
     */
    fun observeInfo(): LiveData<ApiResult<ZipcodeInfo>> =
        MutableLiveData<ApiResult<ZipcodeInfo>>().apply {
            serviceProvider.getService(ZipcodeInfoService::class.java).fetchZipcodeInfo(
                { setValue(ApiResult.success(it)) },
                { setValue(ApiResult.error(it)) },
            )
        }

    fun observeBrowseByStore(): LiveData<ApiResult<List<WishBluePickupLocation>>> =
        MutableLiveData<ApiResult<List<WishBluePickupLocation>>>().apply {
            serviceProvider.getService(BrowseByStoreService::class.java).fetchLocations(
                { setValue(ApiResult.success(it)) },
                { setValue(ApiResult.error(it)) },
            )
        }

    fun fetchInfo() {
        // No failure handler is passed, so message changes only after a successful fetch.
        serviceProvider.getService(ZipcodeInfoService::class.java).fetchZipcodeInfo(object : ZipcodeInfoService.SuccessCallback {
            override fun onSuccess(info: ZipcodeInfo) {
                messageLiveData.setValue(info.message)
            }
        }, null)
    }

    fun observeBlueFeedFlag(): LiveData<ApiResult<Boolean>> =
        MutableLiveData<ApiResult<Boolean>>().apply {
            serviceProvider.getService(BlueLocationService::class.java).fetchLocationProvided(
                { setValue(ApiResult.success(it)) },
                { setValue(ApiResult.error(it)) },
            )
        }

    fun observeBlueFeedInfo(): LiveData<ApiResult<PickupReminderSpec>> =
        MutableLiveData<ApiResult<PickupReminderSpec>>().apply {
            serviceProvider.getService(ReminderFeedFetcher::class.java).fetchReminders(
                { setValue(ApiResult.success(it)) },
                { setValue(ApiResult.error(it)) },
            )
        }
}
