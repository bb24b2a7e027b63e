/*
 * Builds the branded feed header from a NewBrandedFeedHeaderViewSpec. setup binds a top banner
 * section, a horizontal categories row, a horizontal brands row and then the feed title. Each bind
 * method hides its own layout group when its section is null, and otherwise shows the group and
 * fills it. A recycler's adapter and divider are created only on the first bind and are reused
 * after that, so calling setup again on the same view does not stack them. Taps log an analytics
 * event and then open an activity or the buyer guarantee sheet; refresh and load only forward to
 * the header image.
 */
package com.dorrenia.wish.activity.feed.newbranded.header

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsActivity
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandsFeedActivity
import com.dorrenia.wish.activity.feed.outlet.BrandedCategoryListActivity
import com.dorrenia.wish.activity.feed.outlet.BrandedFeedActivity
import com.dorrenia.wish.activity.productdetails.BuyerGuaranteeSheet
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.model.BrandedBuyerGuaranteePageInfo
import com.dorrenia.wish.databinding.NewBrandedFeedHeaderBinding
import com.dorrenia.wish.util.ViewUtils

class NewBrandedFeedHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {

    private val binding = NewBrandedFeedHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Horizontal divider between row items. If the transparent drawable lookup returns null,
     * DividerItemDecoration keeps its theme default divider.
     */
    private fun createDividerDecoration(): RecyclerView.ItemDecoration = DividerItemDecoration(
        context,
        LinearLayoutManager.HORIZONTAL
    ).apply {
        ViewUtils.getDrawable(this@NewBrandedFeedHeaderView, R.drawable.transparent_divider_vertical)?.let {
            setDrawable(it)
        }
    }

    private fun showAuthorizedBrandPopup(brand: BrandedBuyerGuaranteePageInfo) {
        EventName.CLICK_AUTH_BRAND_POPUP_IN_BRANDS_HEADER.log()
        BuyerGuaranteeSheet.createInfoSheet(context, brand).show()
    }

    /**
     * A null section hides headerGroup and returns early. The recycler keeps whatever adapter and
     * items an earlier bind gave it.
     */
    private fun bindBrandsSection(section: NewBrandedFeedHeaderBrandsSection?) {
        if (section == null) {
            ViewUtils.hide(binding.headerGroup)
            return
        }
        ViewUtils.show(binding.headerGroup)

        ViewUtils.setTextOrHide(binding.brandsSectionTitle, section.title)
        ViewUtils.setTextOrHide(binding.brandsSectionActionText, section.actionText)
        // The listener is replaced on every bind, and this one opens the full brands feed.
        binding.brandsSectionActionText.setOnClickListener {
            EventName.CLICK_NEW_BRANDS_HEADER_BRANDS_VIEW_ALL.log()
            context.startActivity(
                Intent(
                    context,
                    AuthorizedBrandsFeedActivity::class.java
                )
            )
        }

        // A fresh layout manager replaces the previous one on every bind.
        binding.brandsSectionRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The adapter and its item click listener are built only when the recycler has no
        // FeedHeaderBrandsAdapter yet. Later binds reuse that adapter and only swap its items.
        val adapter = binding.brandsSectionRecycler.adapter as? FeedHeaderBrandsAdapter ?: run {
            val newAdapter = FeedHeaderBrandsAdapter().also {
                it.onItemClickListener = { item ->
                    EventName.CLICK_NEW_BRANDS_HEADER_BRANDS_ITEM.logWithMap(
                        mapOf(
                            "brand_name" to item.name,
                            "brand_id" to item.brandId
                        )
                    )
                    context?.apply {
                        startActivity(
                            AuthorizedBrandProductsActivity.createIntent(
                                this,
                                item.name,
                                AuthorizedBrandProductsActivity.Source.BRAND_TAB,
                                item.collectionId
                            )
                        )
                    }
                }
            }
            binding.brandsSectionRecycler.adapter = newAdapter
            newAdapter
        }
        // This count check stops repeated binds from adding a second divider, assuming nothing
        // else decorates this recycler.
        if (binding.brandsSectionRecycler.itemDecorationCount == 0) {
            binding.brandsSectionRecycler.addItemDecoration(createDividerDecoration())
        }

        // showFirst caps the visible items. With 10 items and showFirst 4 the adapter gets indices
        // 0 to 3, and showFirst 20 is capped to all 10. A negative showFirst makes subList throw,
        // and a null one passes the whole list.
        adapter.items = section.showFirst?.let {
            section.items.subList(0, it.coerceAtMost(section.items.size))
        } ?: section.items
    }

    /**
     * This follows the same pattern as the brands section, but toggles bannerGroup and fills the
     * categories row.
     */
    private fun bindCategoriesSection(section: NewBrandedFeedHeaderCategorySection?) {
        if (section == null) {
            ViewUtils.hide(binding.bannerGroup)
            return
        }
        ViewUtils.show(binding.bannerGroup)

        ViewUtils.setTextOrHide(binding.categoriesSectionTitle, section.title)
        ViewUtils.setTextOrHide(binding.categoriesSectionActionText, section.actionText)
        // The view-all click hands the section's full items list to the category list, not the
        // showFirst-capped list.
        binding.categoriesSectionActionText.setOnClickListener {
            EventName.CLICK_BRANDED_PRODUCT_CATEGORY_VIEW_ALL.log()
            context.startActivity(
                BrandedCategoryListActivity.createIntent(
                    context,
                    section.items
                )
            )
        }

        binding.categoriesSectionRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The item click logs the category name and id and opens the branded feed for that
        // category. It is attached only when the adapter is first created.
        val adapter = binding.categoriesSectionRecycler.adapter as? FeedHeaderCategoriesAdapter ?: run {
            val newAdapter = FeedHeaderCategoriesAdapter().also {
                it.onItemClickListener = { item ->
                    EventName.CLICK_BRANDED_PRODUCT_SELECT_CATEGORY_ITEM.logWithMap(
                        mapOf(
                            "category_name" to item.name,
                            "category_filter_id" to item.id
                        )
                    )
                    context.startActivity(BrandedFeedActivity.createIntent(context, item))
                }
            }
            binding.categoriesSectionRecycler.adapter = newAdapter
            newAdapter
        }
        if (binding.categoriesSectionRecycler.itemDecorationCount == 0) {
            binding.categoriesSectionRecycler.addItemDecoration(createDividerDecoration())
        }

        // This uses the same cap as the brands row: for example, 3 categories with showFirst 5
        // shows all 3.
        adapter.items = section.showFirst?.let {
            section.items.subList(0, it.coerceAtMost(section.items.size))
        } ?: section.items
    }

    /**
     * A null section hides footerGroup. Otherwise the title, subtitle, background image, icon and
     * popup click are filled in.
     */
    private fun bindTopSection(section: NewBrandedFeedHeaderTopSection?) {
        if (section == null) {
            ViewUtils.hide(binding.footerGroup)
            return
        }
        ViewUtils.show(binding.footerGroup)

        // The title is assigned directly, while the subtitle goes through setTextOrHide.
        binding.topSectionTitle.text = section.title
        ViewUtils.setTextOrHide(binding.topSectionSubtitle, section.subtitle)
        binding.headerImage.setImageUrl(section.bgImageUrl)

        // Adds the trusted brand icon once, sized to the title's line height
        val topSectionTitle = binding.topSectionTitle
        // The icon is added only when the title has no start drawable, so repeat binds keep the
        // first one.
        if (ViewUtils.getStartDrawable(topSectionTitle) == null) {
            val drawable =
                ViewUtils.getDrawable(topSectionTitle, R.drawable.trusted_brand_icon)
            val newDrawableSize = ViewUtils.getDimensionPixelSize(topSectionTitle, R.dimen.four_padding)
            val newSize = topSectionTitle.lineHeight - newDrawableSize
            // Worked case: if the line height is 48 px and four_padding is 4 px, newSize is 44 and
            // the bounds are (0, 2, 40, 42). That gives a 40 px square shifted 2 px down.
            drawable?.setBounds(0, newDrawableSize / 2, newSize - newDrawableSize, newSize - newDrawableSize / 2)
            topSectionTitle.compoundDrawablePadding =
                ViewUtils.getDimensionPixelSize(topSectionTitle, R.dimen.eight_padding)
            ViewUtils.setStartDrawable(topSectionTitle, drawable)
        }

        // The click listener is set only when popupSpec is non-null. A null popupSpec leaves any
        // listener from an earlier bind in place.
        section.popupSpec?.let { brand ->
            binding.headerImage.setOnClickListener { showAuthorizedBrandPopup(brand) }
        }
    }

    /**
     * Both feed tile hooks act only on the header image.
     */
    override fun refresh() {
        binding.headerImage.restoreImages()
    }

    override fun load() {
        binding.headerImage.resumeLoading()
    }

    /**
     * Sections are bound in the order top, categories, brands, and each one hides or shows its own
     * group independently. The feed title then goes through setTextOrHide like the section texts.
     */
    fun setup(spec: NewBrandedFeedHeaderViewSpec) {
        bindTopSection(spec.topSection)
        bindCategoriesSection(spec.categoriesSection)
        bindBrandsSection(spec.brandsSection)

        ViewUtils.setTextOrHide(binding.feedTitleText, spec.feedTitle)
    }
}
