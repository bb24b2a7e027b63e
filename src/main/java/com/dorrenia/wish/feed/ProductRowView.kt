/*
 * Renders a product row as a vertical LinearLayout holding dividers, badge texts, an optional
 * timer, a type-specific header, a product list and an action label. Setting productRow drives
 * everything: the setter rebuilds these pieces in a fixed order and then binds an activity-scoped
 * ProductRowViewModel. That ViewModel can fetch products when the row arrives empty and pushes
 * ProductRowViewState back through applyState. The type string selects behavior: "free_gift" swaps
 * dividers for padding, drops badges, uses FreeGiftFeedAdapter and makes a header link the action
 * view, and "wish_saver" adds its own header. "pickup_now" and "collection_preview" choose adapter
 * row types, and a "store_flash_sale_" prefix attaches upsell extras. Impressions are logged once
 * per product id as items become visible.
 */
package com.dorrenia.wish.feed

import com.dorrenia.wish.util.LiveDataAttachListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.orderconfirmed.ProductRowAdapter
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.api.service.commerce.UpsellAddToCartService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.WishProductRow
import com.dorrenia.wish.model.WishProductRowTimerSpec
import com.dorrenia.wish.databinding.ProductRowViewBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.main.feed.freegift.FreeGiftFeedAdapter
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.timer.TimerTextView
import com.dorrenia.wish.util.ViewUtils

class ProductRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Analytics key-values copied into each product-impression event and passed to the adapter;
     * when null the per-row impression event is skipped, but the feed event still logs.
     */
    var extraInfo: Map<String, String>? = null
    private val binding = ProductRowViewBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * Assigned only in bindProducts when the row has products; the visibility listener reads it,
     * so the list must have been bound first.
     */
    private lateinit var adapter: ProductRowAdapter
    /**
     * Ids already logged as impressions; this class never clears it, so a product logs once per
     * view instance, even across rebinds.
     */
    private val trackedProductIds: MutableSet<String> = LinkedHashSet()
    val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding)

    /**
     * Holds the views added by addBadges and addTimer; all of them are removed at the start of the
     * next addBadges call.
     */
    private val badgeViews: MutableSet<View> = LinkedHashSet()
    private val featureViews: MutableSet<View> = LinkedHashSet()
    /**
     * Starts as the layout's action button; rebuildFeatureViews may point it at the free-gift
     * header's link button.
     */
    private var actionView: TextView = binding.actionButton

    init {
        orientation = VERTICAL
        binding.listView.setOnViewVisibleListener { position, _ ->
            val product = adapter.getItem(position)
            if (!trackedProductIds.contains(product.productId)) {
                // toMutableMap makes a copy, so adding the "product" key leaves the shared
                // extraInfo map unchanged.
                extraInfo?.toMutableMap()?.let { extraInfo ->
                    extraInfo["product"] = product.productId
                    EventTracker.EventName.IMPRESSION_FEED_PRODUCT_ROW_PRODUCT.logWithMap(extraInfo)
                }
                ProductEventTracker.getInstance().logFeedEvent(
                    product.impressionId,
                    ProductEventTracker.FeedAction.IMPRESSION,
                    position,
                    Product.ProductVideoStatus.NO_VIDEO.ordinal,
                    feedRowIdentifier
                )
                trackedProductIds.add(product.productId)
            }
        }
    }

    /**
     * Row clicks go to whichever view actionView holds at call time; if a later rebind swaps
     * actionView, the listener stays on the old view.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        actionView.setOnClickListener(listener)
    }

    var productRow: WishProductRow? = null
        set(value) {
            field = value
            // Order matters here. addBadges clears badgeViews, including the previous timer,
            // before addTimer inserts a new one. rebuildFeatureViews must set actionView before
            // bindActionLabel styles it. A null value leaves the current views as they are.
            value?.run {
                ViewUtils.show(this@ProductRowView)
                updateDividers()
                addBadges(value.titles)
                addTimer(value.timerSpec)
                bindProducts(this.products, this.tileWidth, this.tileHeight)
                rebuildFeatureViews()
                bindActionLabel(value.button)
                bindViewModel(value)
            }
        }

    private fun bindActionLabel(button: TextSpec?) {
        // With a button spec the current actionView is styled and shown; with null, takeIf yields
        // null and the elvis branch hides actionView.
        actionView.takeIf { button != null }?.run {
            TextSpec.applyTo(this, button)
            ViewUtils.show(this)
        } ?: ViewUtils.hide(actionView)
    }

    private fun addBadges(titles: List<TextSpec>?) {
        badgeViews.forEach { removeView(it) }
        badgeViews.clear()
        if (productRow?.type == "free_gift") {
            // Free gift rows show no badges.
            return
        }
        // Reversed because each badge is inserted at index 1.
        titles?.reversed()?.forEach { title ->
            ThemedTextView(context).apply {
                // For titles [A, B], B is inserted at index 1 first, then A at index 1 pushes B to
                // 2, so they read A, B right after the first child.
                TextSpec.applyTo(this, title)
                addView(this, 1)
                badgeViews.add(this)
            }
        }
    }

    private fun rebuildFeatureViews() {
        featureViews.forEach { removeView(it) }
        featureViews.clear()
        // Reset on every rebuild, so a row that is no longer free_gift goes back to the layout's
        // own action button.
        actionView = binding.actionButton
        when (productRow?.type) {
            "wish_saver" -> {
                val wishSaverRowFeature = WishSaverRowHeaderView(context)
                // This insert at index 1 runs after the badges were inserted there, so the header
                // ends up above the badges.
                addView(wishSaverRowFeature, 1)
                featureViews.add(wishSaverRowFeature)
            }
            "free_gift" -> {
                val headerView = ProductRowHeaderView(context)
                addView(headerView, 1)
                featureViews.add(headerView)

                headerView.setIconResource(R.drawable.free_gift_feed_icon)
                // The header receives the whole row, not just its products.
                productRow?.let { headerView.setProductRow(it) }
                actionView = headerView.linkButton
            }
        }
    }

    private fun addTimer(timerSpec: WishProductRowTimerSpec?) {
        timerSpec?.let {
            TimerTextView(context).apply {
                ViewUtils.bindTimer(this, it.timerInfo)
                // timerPosition is a raw child index, counted after the badges were inserted, so
                // the same number lands in a different place when the badge count changes.
                addView(this, it.timerPosition)
                // Tracked as a badge so the next addBadges call removes the timer too.
                badgeViews.add(this)
            }
        }
    }

    private fun updateDividers() {
        val showDividers = "free_gift" != productRow?.type
        ViewUtils.setVisible(binding.topDivider, showDividers)
        ViewUtils.setVisible(binding.bottomDivider, showDividers)
        if (!showDividers) {
            // Free-gift rows get sixteen_padding above and below instead of dividers; other types
            // leave padding untouched here.
            setPadding(0, padding, 0, padding)
        }
    }

    private fun bindProducts(products: List<Product>?, tileWidth: Int?, tileHeight: Int?) {
        binding.listView.apply {
            // A null or empty list hides the list view and keeps the previous adapter.
            if (products?.isNotEmpty() == true) {
                val listType = when (productRow?.type) {
                    "pickup_now" -> ProductRowAdapter.RowType.PICKUP_FEED_ROW
                    "collection_preview" -> ProductRowAdapter.RowType.COLLECTION_PREVIEW
                    else -> ProductRowAdapter.RowType.FEED_ROW
                }
                // A new adapter is built on each bind and tagged with the row's feed identifier,
                // for example "pickup_now_row".
                this@ProductRowView.adapter = createAdapter(listType, products, tileWidth, tileHeight).apply {
                    setDefaultRowSource(this@ProductRowView.feedRowIdentifier)
                    bindItemClickListener(binding.listView)
                }
                bindAdapter(this@ProductRowView.adapter, true)
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }
        }
    }

    private fun createAdapter(
        listType: ProductRowAdapter.RowType,
        products: List<Product>,
        tileWidth: Int?,
        tileHeight: Int?
    ): ProductRowAdapter {
        // Free-gift rows ignore listType and always use FreeGiftFeedAdapter.
        val productAdapter = if (productRow?.type == "free_gift") {
            FreeGiftFeedAdapter(
                ViewUtils.requireBaseActivity(this),
                products, tileWidth, tileHeight, extraInfo
            )
        } else {
            ProductRowAdapter(
                ViewUtils.requireBaseActivity(this),
                products,
                listType,
                tileWidth,
                tileHeight,
                null,
                extraInfo,
                false
            )
        }

        // Handle upsells in store flash sale rows.
        val upsellData = productRow?.upsellData
        val type = productRow?.type
        if (upsellData != null && type?.startsWith("store_flash_sale_") == true) {
            // For type "store_flash_sale_123" the upsell id is "123"; the prefix check above keeps
            // the substring in range.
            val upsellId = type.substring("store_flash_sale_".length)
            // This sets the entry point on the row's own upsellData object before it goes into the
            // adapter extras.
            upsellData.entryPoint = UpsellAddToCartService.UpsellEntryPoint.BROWSE_BY_STORE_FEED
            productAdapter.extras.apply {
                putString("ArgExtraStoreUpsellId", upsellId)
                putParcelable("ArgExtraStoreUpsellData", upsellData)
                putSerializable("ArgExtraSource", AddToCartSource.STORE_UPSELL)
            }
        }
        return productAdapter
    }

    private fun bindViewModel(productRow: WishProductRow) {
        // Activity-scoped and keyed by type and row number, for example "free_gift_3", so views
        // bound to the same key share one state and fetch across rebinds.
        ViewModelProviders.of(ViewUtils.requireActivity(this))
            .get("${productRow.type}_${productRow.rowNum}", ProductRowViewModel::class.java)
            .apply {
                // Only the first bind for a key registers an observer, and that observer keeps the
                // tile sizes and impression event of the row it captured.
                if (!state.hasObservers()) {
                    val observer = Observer<ProductRowViewState?> { state ->
                        if (state != null) {
                            ViewUtils.show(binding.progressBar)
                            applyState(state, productRow.tileWidth, productRow.tileHeight, productRow.impressionEvent)
                        }
                    }
                    // observeForever ignores lifecycle, so the state and observer are handed to a
                    // LiveDataAttachListener registered on this view's attach and detach events.
                    state.observeForever(observer)
                    addOnAttachStateChangeListener(LiveDataAttachListener(state, observer))
                }
                // A fetch starts only when the row arrived with an empty, non-null product list
                // and has extraParams; a null or filled list hides the spinner.
                if (productRow.products?.isEmpty() == true) {
                    productRow.extraParams?.let {
                        ViewUtils.show(binding.progressBar)
                        fetchProducts(it)
                    }
                } else {
                    ViewUtils.hide(binding.progressBar)
                }
            }
    }

    private fun applyState(state: ProductRowViewState, tileWidth: Int?, tileHeight: Int?, impressionEvent: Int?) {
        // On error the whole row is hidden and the progress bar is left as it is.
        if (state.isErrored) {
            ViewUtils.hide(this@ProductRowView)
            return
        }
        ViewUtils.show(this@ProductRowView)
        bindProducts(state.products, tileWidth, tileHeight)
        ViewUtils.hide(binding.progressBar)
        impressionEvent?.let {
            // product_ids is the comma-joined ids, for example "p1,p2"; with a null product list
            // the value is null.
            EventTracker.logEventIdWithExtras(it, mapOf("product_ids" to state.products?.joinToString(",") { it.productId }))
        }
    }

    /**
     * For example, type "wish_saver" gives "wish_saver_row", and a null type falls back to the
     * PRODUCT_ROW feed type's name.
     */
    private val feedRowIdentifier: String
        get() = productRow?.type?.let { "${it}_row" }
            ?: ProductEventTracker.FeedType.PRODUCT_ROW.toString()
}
