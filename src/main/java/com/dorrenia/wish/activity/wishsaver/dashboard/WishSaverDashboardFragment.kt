/*
 * Hosts the WishSaver dashboard: it asks WishSaverDashboardViewModel for the dashboard spec and
 * reacts to each WishSaverDashboardViewState it emits. A single state can toggle the activity
 * spinner, raise an error dialog, reload subscriptions, open a bottom sheet, build the tab pager
 * with its header and tab strip, and switch tabs, applied in that order. Work that needs the
 * activity is wrapped in a WishCallback and passed to runWhenReady. Both view models are scoped to
 * the activity, so they are shared with the pages inside the pager.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment.WishCallback
import com.dorrenia.wish.dialog.multibutton.DialogFactory
import com.dorrenia.wish.model.SubscriptionBottomSheetData
import com.dorrenia.wish.databinding.WishSaverDashboardBinding
import com.dorrenia.wish.dialog.bottomsheet.builder.BottomSheetBuilder
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show

class WishSaverDashboardFragment :
    BaseBindingFragment<WishSaverActivity, WishSaverDashboardBinding>() {
    private val dashboardViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(
            WishSaverDashboardViewModel::class.java)
    }
    private val subscriptionViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(
            SubscriptionViewModel::class.java)
    }

    private lateinit var pagerAdapter: DashboardPagerAdapter
    override fun getLayoutId(): Int = R.layout.wish_saver_dashboard

    /**
     * Resumes image loading under the root view; releaseImages below pauses it.
     */
    override fun restoreImages() {
        binding.root.let { ImageViewUtil.resumeImages(it as ViewGroup) }
    }

    override fun releaseImages() {
        binding.root.let { ImageViewUtil.pauseImages(it as ViewGroup) }
    }

    override fun onOptionsItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_id_learn_more -> {
                dashboardViewModel.loadBottomSheet()
                return true
            }
        }
        return super.onOptionsItemSelected(itemId)
    }

    override fun onBindingCreated(binding: WishSaverDashboardBinding) {
        // The root stays hidden until a state carrying a dashboardSpec has built the pager.
        binding.root.hide()
        dashboardViewModel.getViewState().observe(this) { it?.let { state -> renderViewState(state) } }

        dashboardViewModel.loadDashboardSpec()
    }

    fun renderViewState(viewState: WishSaverDashboardViewState) {
        runWhenReady(ViewStateCallback<WishSaverActivity>(viewState))

        viewState.errorMessage?.let {
            showError(message = it)
        }

        // SubscriptionViewModel is activity-scoped, so this reload also re-renders the
        // subscriptions page inside the pager.
        if (viewState.shouldReloadSubscriptions) {
            subscriptionViewModel.loadSubscriptions()
            dashboardViewModel.hideLoading()
        }

        viewState.bottomSheetSpec?.let { showBottomSheet(data = it) }

        // Each state carrying a spec builds a fresh adapter and reconfigures the tab strip;
        // clearSpecs is called once the content is shown.
        viewState.dashboardSpec?.also { spec ->
            binding.headerView.bind(spec)

            // Initialize ViewPager for sections
            pagerAdapter = DashboardPagerAdapter(
                viewPager = binding.viewPager,
                tabTitles = spec.tabTitles,
                tabOrdering = spec.tabOrdering
            ).also {
                binding.viewPager.adapter = it
                // A landing tab from the activity wins over the spec's default. A tab missing from
                // tabOrdering leaves the current item unchanged.
                it.selectTab(tabType = wishActivity.getLandingTabType() ?: spec.defaultTab)
            }

            // Set up tab strip
            binding.tabStrip.apply {
                setShouldExpand(true)
                setViewPager(binding.viewPager)
                setIndicatorColorResource(R.color.main_primary)
                setIndicatorPadding(
                    getDimensionPixelSize(R.dimen.twelve_padding))
                setDividerColorResource(R.color.transparent)
                setTabTextColors(
                    R.color.gray1,
                    R.color.gray3
                )
                setUnderlineHeight(
                    getDimensionPixelSize(R.dimen.divider)
                )
                setUnderlineColorResource(R.color.gray6)
                setIndicatorHeight(
                    getDimensionPixelSize(R.dimen.wish_saver_subscription_indicator_height))
                setTextSize(getDimensionPixelSize(R.dimen.text_size_fourteen))
                setTabPaddingLeftRight(1, 0)
                rebuildTabs()
            }

            // Show loaded content
            binding.root.show()

            dashboardViewModel.clearSpecs()
        }

        // pagerAdapter is lateinit, so this branch needs a dashboardSpec to have been rendered
        // first, in this state or an earlier one.
        viewState.selectTab?.let {
            pagerAdapter.selectTab(it)
            dashboardViewModel.showProducts()
        }
    }

    private fun showError(message: String) {
        // The dialog is shown once the activity is ready, and the selected tab is cleared along
        // with it.
        runWhenReady(object : WishCallback<WishSaverActivity> {
            override fun onReady(activity: WishSaverActivity) {
                activity.showDialog(
                    DialogFactory.createErrorDialog<WishSaverActivity>(
                        message.takeIf { it.isNotEmpty() }
                            ?: getString(R.string.loading_error)
                    )
                )
                dashboardViewModel.clearSelectedTab()
            }
        })
    }

    private fun showBottomSheet(data: SubscriptionBottomSheetData) {
        runWhenReady(object : WishCallback<WishSaverActivity> {
            override fun onReady(activity: WishSaverActivity) {
                BottomSheetBuilder.create(activity)
                    .apply {
                        bind(data)
                        setInnerPadding(0, 0, 0, 0)
                        setOuterPadding(0, 0, 0, 0)
                        setOutsideDismissEnabled(true)
                    }.show()
                // Once the sheet is shown, the dashboard view model is switched to its loading
                // state.
                dashboardViewModel.showLoading()
            }
        })
    }


    /**
     * Sets the activity's loading spinner to match the state's isLoading flag; renderViewState
     * runs it for every state.
     */
    private class ViewStateCallback<A : BaseActivity>(
        private val viewState: WishSaverDashboardViewState
    ) : WishCallback<WishSaverActivity> {
        override fun onReady(activity: WishSaverActivity) {
            if (viewState.isLoading) {
                activity.showLoadingSpinner()
            } else {
                activity.hideLoadingSpinner()
            }
        }
    }
}
