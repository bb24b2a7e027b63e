/*
 * Activity that hosts AuthorizedBrandFeedFragment together with a MainPagePresenter. Callers build
 * its intent through createIntent. The brand name, source and collection id are read lazily from
 * the extras on first access. The source also picks the enter and exit animation.
 */
package com.dorrenia.wish.activity.feed.newbranded

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.device.Screen
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.feed.MainPagePresenter
import com.dorrenia.wish.util2.EnumUtils

class AuthorizedBrandProductsActivity : BaseActivity2() {

    /**
     * These int values are written into the intent and also sent with feed requests, so changing
     * one affects both.
     */
    enum class Source(override val value: Int) : EnumUtils.IntValued {
        OTHER(1),
        STORY(2),
        TILE(3),
        BRAND_TAB(4),
    }

    val brandName: String? by lazy { intent.getStringExtra(ExtraBrandName) }

    val collectionId: String? by lazy { intent.getStringExtra(ExtraCollectionId) }

    /**
     * A missing extra reads as OTHER's value 1, and if fromValue returns null for an int such as
     * 9, the source still resolves to OTHER.
     */
    val source: Source by lazy {
        EnumUtils.fromValue(
            Source::class.java,
            intent.getIntExtra(
                ExtraSource,
                Source.OTHER.value,
            ),
        ) ?: Source.OTHER
    }

    override fun createMainFragment(): AuthorizedBrandFeedFragment {
        return AuthorizedBrandFeedFragment()
    }

    override fun createPresenter(): MainPagePresenter {
        return MainPagePresenter()
    }

    override fun getAnimationType(): BaseActivity.AnimationType {
        // A story slides up while opening and slides down once finishing, and every other source
        // has no animation.
        return if (source == Source.STORY) {
            if (isFinishing) {
                BaseActivity.AnimationType.SLIDE_DOWN
            } else {
                BaseActivity.AnimationType.SLIDE_UP
            }
        } else {
            BaseActivity.AnimationType.NONE
        }
    }

    override fun getImpressionScreen(): Screen {
        return Screen.FEED
    }

    fun getEventName(): EventTracker.EventName {
        return EventTracker.EventName.IMPRESSION_NEW_BRANDS_HEADER_PRODUCTS_FEED
    }

    override fun getActionBarTitle(): String? {
        return brandName
    }

    fun hasBottomNavigation(): Boolean {
        return false
    }

    companion object {
        private const val ExtraBrandName = "ExtraBrandName"
        private const val ExtraSource = "ExtraSource"
        private const val ExtraCollectionId = "ExtraCollectionId"

        /**
         * The brand name must be non-null here, while a null collectionId is stored as a null
         * extra and read back as null.
         */
        fun createIntent(
            context: Context,
            brandName: String,
            source: Source,
            collectionId: String?,
        ): Intent {
            val intent = Intent(context, AuthorizedBrandProductsActivity::class.java)
            intent.putExtra(ExtraBrandName, brandName)
            intent.putExtra(ExtraSource, source.value)
            intent.putExtra(ExtraCollectionId, collectionId)
            return intent
        }
    }
}
