/*
 * Adds save and share actions, one-time save and unsave tooltips, a flash-sale banner and a row of
 * filter pills to a collection feed. Assigning savedCollection re-runs onInitializeFeed, and
 * CollectionFeedFragment's override of it calls setupSaveButton, so refreshSavedCollection feeds a
 * new saved flag back through the same setup. onFeedLoaded builds the banner and the pill row the
 * first time the feed reports them. Pill taps change selectedFilterPills, which getFilterQueries
 * turns into the query map sent when handleReload requests the feed again. Tapping the save button
 * calls toggleCollectionSave, which hands the request to the activity's MainPagePresenter.
 */
package com.dorrenia.wish.activity.feed.collections

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.activity.feed.collections.savedcollections.SaveCollectionActionBarItem
import com.dorrenia.wish.activity.feed.collections.savedcollections.CollectionActionBarSpec
import com.dorrenia.wish.activity.feed.newbranded.flashsale.FlashSaleBannerView
import com.dorrenia.wish.activity.search.ExtraQueryPillAdapter
import com.dorrenia.wish.activity.search.createPillRecyclerView
import com.dorrenia.wish.activity.search.groupExtraQueryTexts
import com.dorrenia.wish.activity.search.joinExtraQueries
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.actionbar.ActionBarItem
import com.dorrenia.wish.feed.FeedFilter
import com.dorrenia.wish.feed.MainPagePresenter
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.model.ExtraSearchQueryModel
import com.dorrenia.wish.dialog.AuctionTooltip
import com.dorrenia.wish.util.findBaseActivity
import com.dorrenia.wish.util.getColor

abstract class BaseCollectionFeedFragment<A : BaseActivity2> : FeedFilter<A>() {
    /**
     * Every assignment, including null or an equal value, runs onInitializeFeed again.
     */
    var savedCollection: CollectionActionBarSpec? = null
        set(value) {
            field = value
            onInitializeFeed()
        }

    /**
     * Set once setupSaveButton adds the button; refreshTooltip anchors its tooltip to this item's
     * action view.
     */
    private var saveButtonController: SaveCollectionActionBarItem? = null

    /**
     * Subclasses assign this from the feed tag when a page loads, so it may still be null in early
     * analytics events.
     */
    protected var collectionId: String? = null
    private var filterPillsAdapter: ExtraQueryPillAdapter? = null
    private var flashSaleBanner: FlashSaleBannerView? = null
    /**
     * Holds a color resource id, not a resolved color; it is resolved against the anchor view each
     * time a tooltip is shown.
     */
    private var tooltipColor: Int = R.color.main_primary

    /**
     * The same set is handed to the pill adapter, so the listener's changes show up when the
     * adapter redraws.
     */
    private val selectedFilterPills = mutableSetOf<ExtraSearchQueryModel>()

    /**
     * isSaved is the state before the tap: a saved collection logs an unsave click and calls
     * loadSavedCollectionItems, an unsaved one logs a save click and calls loadBottomSheet.
     * Without a MainPagePresenter it reports the exception and marks loading as errored instead.
     */
    private fun toggleCollectionSave(isSaved: Boolean, collectionId: String) {
        val mainPresenter = wishActivity?.mainPresenter
        if (mainPresenter !is MainPagePresenter) {
            CrashReporter.reportException(Exception("Service fragment is not the expected type!"))
            loadingPageView?.markLoadingErrored()
            return
        }
        if (isSaved) {
            EventTracker.EventName.CLICK_COLLECTION_UNSAVE.logWithMap(
                mapOf(
                    "collection_id" to collectionId
                )
            )
            mainPresenter.loadSavedCollectionItems(collectionId)
        } else {
            EventTracker.EventName.CLICK_COLLECTION_SAVE.logWithMap(
                mapOf(
                    "collection_id" to collectionId
                )
            )
            mainPresenter.loadBottomSheet(collectionId)
        }
    }

    private fun showSaveTooltip(
        view: View,
        isSaved: Boolean,
        saveTooltip: String?,
        unsaveTooltip: String?,
        color: Int,
        above: Boolean
    ) {
        // Returns without showing anything when no BaseActivity can be found for the view.
        val activity = view.findBaseActivity() ?: return
        val tooltipText: String?
        val showTooltipExtra: Boolean
        // Each tooltip is shown at most once
        when {
            // The hide flag is written as soon as a branch is chosen, before the tooltip is shown.
            // For example, with an unsaved collection, the flag false and a non-blank saveTooltip,
            // this branch runs once; on every later call the flag is true and the when falls
            // through to else.
            !isSaved && !PreferenceStore.getBoolean(
                "HideCollectionSaveTooltip",
                false
            ) && !saveTooltip.isNullOrBlank() -> {
                tooltipText = saveTooltip
                showTooltipExtra = true
                PreferenceStore.setBoolean("HideCollectionSaveTooltip", true)
                EventTracker.EventName.IMPRESSION_SAVE_COLLECTION_TOOLTIP.log()
            }
            isSaved && !PreferenceStore.getBoolean(
                "HideCollectionUnsaveTooltip",
                false
            ) && !unsaveTooltip.isNullOrBlank() -> {
                tooltipText = unsaveTooltip
                showTooltipExtra = true
                PreferenceStore.setBoolean("HideCollectionUnsaveTooltip", true)
                EventTracker.EventName.IMPRESSION_UNSAVE_COLLECTION_TOOLTIP.log()
            }
            else -> {
                tooltipText = null
                showTooltipExtra = false
            }
        }
        // Only the two tooltip branches set showTooltipExtra to true, and each of them has already
        // checked that its text is not blank.
        if (showTooltipExtra && !tooltipText.isNullOrBlank()) {
            val tooltip = AuctionTooltip.make(tooltipText, 2)
            tooltip.setBackgroundColor(color)
            // With no action bar theme, the tooltip keeps its own accent color and mode.
            activity.actionBarManager?.theme?.let {
                tooltip.accentColor = it.getAccentColor(requireContext())
                tooltip.mode = it.mode
            }
            // refreshTooltip passes true to show the tooltip above the anchor; the save button's
            // callback passes false to show it below.
            if (above) {
                tooltip.showAbove(activity, view)
            } else {
                tooltip.showBelow(activity, view)
            }
        }
    }

    /**
     * Does nothing when the pill list is null or empty, or when the fragment has no context. The
     * adapter keeps the pill list from the first load, and later lists are not passed to it.
     */
    private fun showFilterPills(filterPills: List<ExtraSearchQueryModel>?) {
        val context = context
        if (!filterPills.isNullOrEmpty() && context != null) {
            // The adapter and its RecyclerView are created only on the first load with pills;
            // later loads reuse them and just redraw the feed's tiles, so the impression event
            // fires once.
            if (filterPillsAdapter == null) {
                EventTracker.EventName.IMPRESSION_COLLECTION_FILTER_PILLS.logWithMap(
                    mapOf(
                        "extra_queries" to joinExtraQueries(filterPills),
                        "collection_id" to (collectionId ?: "")
                    )
                )
                filterPillsAdapter =
                    ExtraQueryPillAdapter(selectedFilterPills, filterPills, createFilterPillListener())
                val filterPillsRv = createPillRecyclerView(context, filterPillsAdapter)
                // Index 1 places the pill row directly after the first child of the header layout,
                // or first when the layout has no child yet.
                headerLayout.addView(
                    filterPillsRv,
                    minOf(1, headerLayout.childCount)
                )
            }
            feedAdapter?.refresh()
        }
    }

    private fun createFilterPillListener(): ExtraQueryPillAdapter.ExtraQueryListener {
        return object : ExtraQueryPillAdapter.ExtraQueryListener {
            /**
             * Tapping a selected pill deselects it; tapping an unselected pill selects it.
             */
            override fun onQuerySelected(selectedFilterPill: ExtraSearchQueryModel) {
                var selected = false
                if (selectedFilterPills.contains(selectedFilterPill)) {
                    selectedFilterPills.remove(selectedFilterPill)
                } else {
                    selected = true
                    // A null isExclusive counts as exclusive: other pills of the same type are
                    // removed first, so at most one pill per type stays selected. Pills with
                    // isExclusive false are added beside the others of their type.
                    if (selectedFilterPill.isExclusive == null || selectedFilterPill.isExclusive) {
                        // For example, with exclusive pills A and B of the same type and A
                        // selected, tapping B removes A and then adds B.
                        selectedFilterPills.removeAll { it.type == selectedFilterPill.type }
                    }
                    selectedFilterPills.add(selectedFilterPill)
                }
                val eventName = if (selected) {
                    EventTracker.EventName.CLICK_SELECT_COLLECTION_FILTER_PILL
                } else {
                    EventTracker.EventName.CLICK_DESELECT_COLLECTION_FILTER_PILL
                }
                // A pill with a null key is logged with an empty string.
                eventName.logWithMap(
                    mapOf(
                        "extra_queries" to (selectedFilterPill.key ?: ""),
                        "collection_id" to (collectionId ?: "")
                    )
                )
                filterPillsAdapter?.notifyDataSetChanged()
                // handleReload re-requests the feed, and filterQueries now reflects the new
                // selection.
                handleReload()
            }
        }
    }

    /**
     * Copies the spec with the new flag, and the setter then re-runs onInitializeFeed. If
     * savedCollection is null it stays null. If it has no saveCollectionSpec, that field stays
     * null.
     */
    fun refreshSavedCollection(isSaved: Boolean) {
        savedCollection = savedCollection?.copy(
            saveCollectionSpec = savedCollection?.saveCollectionSpec?.copy(
                isSavedCollection = isSaved
            )
        )
    }

    /**
     * Does nothing when there is no activity, action bar manager or savedCollection. The share
     * item is added when a share spec exists. The save item is added only when the manager has no
     * saveItem yet, so a later setup caused by the savedCollection setter does not add a second
     * save button.
     */
    fun setupSaveButton(collectionId: String, @ColorRes tooltipColor: Int) {
        this.tooltipColor = tooltipColor
        wishActivity?.actionBarManager?.let { actionBarManager ->
            savedCollection?.let { savedCollection ->
                if (savedCollection.shareCollectionSpec != null) {
                    actionBarManager.addItem(ActionBarItem.createShareItem(actionBarManager))
                }
                if (savedCollection.saveCollectionSpec != null) {
                    if (actionBarManager.saveItem != null) {
                        return@let
                    }
                    // The first lambda takes a view and shows the save tooltip below it, but only
                    // if the savedCollection captured at setup was unsaved.
                    val saveButtonController = SaveCollectionActionBarItem(
                        savedCollection.saveCollectionSpec.isSavedCollection,
                        ContextCompat.getColor(requireContext(), tooltipColor),
                        {
                            if (!savedCollection.saveCollectionSpec.isSavedCollection) {
                                showSaveTooltip(
                                    it,
                                    savedCollection.saveCollectionSpec.isSavedCollection,
                                    savedCollection.saveCollectionSpec.saveTooltip,
                                    savedCollection.saveCollectionSpec.unsaveTooltip,
                                    it.getColor(tooltipColor),
                                    false
                                )
                            }
                        }
                    ) {
                        // The spec is read at the tap: refreshSavedCollection replaces
                        // savedCollection after each save or unsave, and the button stays.
                        toggleCollectionSave(this@BaseCollectionFeedFragment.savedCollection?.saveCollectionSpec?.isSavedCollection == true, collectionId)
                    }
                    actionBarManager.addItem(saveButtonController)
                    this.saveButtonController = saveButtonController
                }
            }
        }
    }

    /**
     * Shows the tooltip above the save button using the current spec. It does nothing if the
     * button, its action view or the save spec is missing.
     */
    fun refreshTooltip() {
        saveButtonController?.actionView?.let { anchor ->
            savedCollection?.saveCollectionSpec?.let { saveSpec ->
                showSaveTooltip(
                    anchor,
                    saveSpec.isSavedCollection,
                    saveSpec.saveTooltip,
                    saveSpec.unsaveTooltip,
                    anchor.getColor(tooltipColor),
                    true
                )
            }
        }
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        return when (itemId) {
            // When a share spec exists, logs the click, shares its subject and message, and
            // returns true; otherwise returns false. Other item ids go to the superclass.
            R.id.action_id_share_collection -> {
                savedCollection?.shareCollectionSpec?.let { shareSpec ->
                    EventTracker.EventName.CLICK_COLLECTION_SHARE.logWithMap(
                        mapOf(
                            "collection_id" to collectionId
                        )
                    )
                    wishActivity?.share(
                        shareSpec.shareSubject,
                        shareSpec.shareMessage
                    )
                    return true
                }
                false
            }
            else -> super.onMenuItemSelected(itemId)
        }
    }

    override fun getTabAreaSize(): Int {
        val baseSize = super.getTabAreaSize()
        // The extra height applies only once the pill row exists and the fragment is attached.
        return if (filterPillsAdapter != null && context != null) {
            baseSize + resources.getDimensionPixelSize(R.dimen.search_pills_view_height)
        } else {
            baseSize
        }
    }

    override fun onFeedLoaded(
        feedTag: String?,
        feedExtraInfo: FeedApi.FeedExtraInfo?,
        headerViews: List<View>?
    ) {
        // The superclass handles the load first. The banner below is created at most once, on the
        // first load that carries a flash-sale collection id while a context is available.
        super.onFeedLoaded(feedTag, feedExtraInfo, headerViews)
        // A collection with a flash sale shows its row of flash-sale products once, above the
        // feed.
        feedExtraInfo?.flashSaleCollectionId?.let { flashSaleCollectionId ->
            if (flashSaleBanner == null && context != null) {
                flashSaleBanner = FlashSaleBannerView(requireContext()).also {
                    headerLayout.addView(it)
                    it.setup(flashSaleCollectionId)
                }
            }
        }
        // Null entries are dropped before the pills are shown.
        feedExtraInfo?.extraSearchQueries?.filterNotNull()?.let { extraQueries ->
            showFilterPills(extraQueries)
        }
    }

    /**
     * CollectionFeedFragment passes this map as filterQueries to loadCollectionsFeed, so each
     * reload reflects the current pill selection.
     */
    override fun getFilterQueries(): Map<String?, List<String>> =
        selectedFilterPills.groupExtraQueryTexts()
}
