package com.dorrenia.wish.activity.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.x
import com.dorrenia.wish.activity.feed.blue.BlueLocationService
import com.dorrenia.wish.activity.feed.blue.BluePickupReminderService
import com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreService
import com.dorrenia.wish.api.service.commerce.ZipcodeInfoService
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.PickupReminderSpec
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.model.ZipcodeInfo

class BrowseViewModel() : FeedViewModel() {

    /**
     * Kept private and mutable so only this model posts messages, while observers see a read-only
     * view.
     */
    private val messageLiveData = x<String>()

    val message: LiveData<String>
        get() = messageLiveData

    /**
     * Each call makes a new LiveData and starts a fresh request; the result is posted once as
     * success or error.
     */
    fun observeInfo(): LiveData<ApiResult<ZipcodeInfo>> =
        x<ApiResult<ZipcodeInfo>>().apply {
            serviceProvider.getService(ZipcodeInfoService::class.java).fetchZipcodeInfo(
                { o(ApiResult.success(it)) },
                { o(ApiResult.error(it)) },
            )
        }

    /**
     * Like observeInfo, every call issues its own fetch with no caching or deduplication.
     */
    fun observeBrowseByStore(): LiveData<ApiResult<List<WishBluePickupLocation>>> =
        x<ApiResult<List<WishBluePickupLocation>>>().apply {
            serviceProvider.getService(BrowseByStoreService::class.java).fetchLocations(
                { o(ApiResult.success(it)) },
                { o(ApiResult.error(it)) },
            )
        }

    /**
     * Failures are ignored because the error callback is null; message only updates on success.
     */
    fun fetchInfo() {
        serviceProvider.getService(ZipcodeInfoService::class.java).fetchZipcodeInfo(object : ZipcodeInfoService.SuccessCallback {
            override fun onSuccess(info: ZipcodeInfo) {
                messageLiveData.o(info.message)
            }
        }, null)
    }

    /**
     * Yields success with the flag or error; a new request starts on each call.
     */
    fun observeBlueFeedFlag(): LiveData<ApiResult<Boolean>> =
        x<ApiResult<Boolean>>().apply {
            serviceProvider.getService(BlueLocationService::class.java).fetchLocationProvided(
                { o(ApiResult.success(it)) },
                { o(ApiResult.error(it)) },
            )
        }

    /**
     * One request per call; callers should keep the returned LiveData rather than calling again.
     */
    fun observeBlueFeedInfo(): LiveData<ApiResult<PickupReminderSpec>> =
        x<ApiResult<PickupReminderSpec>>().apply {
            serviceProvider.getService(BluePickupReminderService::class.java).fetchPickupReminder(
                { o(ApiResult.success(it)) },
                { o(ApiResult.error(it)) },
            )
        }
}
