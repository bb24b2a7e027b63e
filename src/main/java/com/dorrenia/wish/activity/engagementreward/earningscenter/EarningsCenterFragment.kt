/*
 * Builds the earnings screen as one recycler list. Its header slot holds three card sections,
 * which start hidden, and its footer holds a card wrapping a loading view. The event rows come
 * from the view model. On binding creation the fragment sets up the toolbar and insets, builds the
 * list, asks the view model to fetch the sections with the deeplink params and to refresh, then
 * observes five live streams. Section specs bind the three headers, event state fills the adapter
 * and sets the footer mode, and the other three streams each open a dialog through the host
 * activity.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.home.R
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSpec
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreDialog
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogFragment
import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogSpec
import com.dorrenia.wish.databinding.CollapsingToolbarBinding2
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.ui.loading.LoadingView
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.view.WishCardView
import com.dorrenia.wish.util.applyPadding
import com.dorrenia.wish.util.getDimen
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.paginate

class EarningsCenterFragment :
    BaseBindingFragment<EarningsCenterActivity, CollapsingToolbarBinding2>() {

    /**
     * Created with the fragment, but its headers and footer are only added in setupRecycler,
     * before it is set on the recycler view.
     */
    private val adapter = EarningsCenterAdapter()

    override fun getLayoutId(): Int = R.layout.engagement_reward_earnings_center

    /**
     * Lazily created on first use in onBindingCreated and scoped to this fragment, so it is reused
     * while the fragment lives.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)
            .get(EarningsCenterViewModel::class.java)
    }

    /**
     * These lazy sections call requireContext, so they must first be touched after attach;
     * setupRecycler is their first use.
     */
    private val earningsSection by lazy {
        EarningsSectionView(requireContext())
    }

    private val referralSection by lazy {
        ReferralSectionView(requireContext())
    }

    private val historySection by lazy {
        EarningsSectionView2(requireContext())
    }

    private val loadingView by lazy {
        createLoadingView()
    }

    /**
     * Reads the URI that newInstance stored under the same key and parses its params once; a
     * missing bundle or null URI gives an empty map.
     */
    private val deeplinkParams: Map<String, String> by lazy {
        arguments?.getParcelable<Uri>("ArgDeeplinkUri")
            ?.let{ DeepLink(it.toString()).getParams() } ?: mapOf()
    }

    fun onAttached() {
    }

    fun onDetached() {
    }

    override fun onBindingCreated(dataBinding: CollapsingToolbarBinding2) {
        setupToolbarAndInsets()
        setupRecycler()

        // Both requests run before the observers attach; a LiveData observer still gets the latest
        // value when it becomes active, so values already posted are rendered.
        viewModel.fetchSection(deeplinkParams)
        viewModel.refreshIfEmpty()

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again for a new view.
        viewModel.sectionSpec.observe(viewLifecycleOwner){ renderRewardSections(it) }
        viewModel.eventsState.observe(viewLifecycleOwner){ renderSummary(it) }
        viewModel.errorEvents.observe(viewLifecycleOwner){ showDialog(it) }
        // The dialog spec stream opens the reward dialog fragment, while error events above go to
        // an alert dialog.
        viewModel.dialogSpec.observe(viewLifecycleOwner){ showBanner(it) }
        viewModel.learnMore.observe(viewLifecycleOwner){ showLearnMore(it) }
    }

    private fun showLearnMore(learnMore: EngagementRewardsLearnMoreSpec?) {
        learnMore?.let {
            baseActivity?.let { activity ->
                EngagementRewardsLearnMoreDialog.create(activity, learnMore).show()
            }
        }
    }

    /**
     * A null state is ignored, which leaves the current rows and footer mode as they were.
     */
    private fun renderSummary(state: EarningsCenterViewModel.EventsState?) {
        state?.let {
            adapter.setEvents(it.events)
            loadingView.setVisibilityMode(it.footerState)
        }
    }

    private fun setupToolbarAndInsets() {
        baseActivity?.setSupportActionBar(binding.toolbar)
        baseActivity?.actionBarManager?.setBarTheme(object : BarTheme.TransparentOverlayTheme() {
            override fun getMode(): BarTheme.ThemeMode = BarTheme.ThemeMode.TRANSPARENT
        })

        // Pushes the toolbar down by the top system inset so it sits below the status bar under
        // the transparent bar theme.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            binding.apply {
                (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    insets.systemWindowInsetTop
                // request a new layout pass once the toolbar margin is applied
                view.post {
                    // Posted so the app bar relayout runs after the current inset dispatch, once
                    // the new margin is in place.
                    appBar.requestLayout()
                }
            }
            // The insets are returned as received rather than consumed, so child views still get
            // them.
            insets
        }
    }

    private fun setupRecycler() {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        // Header order is earnings, referral, history; each stays hidden until its bind gets a
        // non-null spec.
        adapter.getHeaders().apply {
            add(earningsSection.apply { hide() })
            add(referralSection.apply { hide() })
            add(historySection.apply { hide() })
        }
        adapter.getFooters().apply {
            add(
                WishCardView(requireContext()).apply {
                    setSection(3)
                    addView(loadingView)
                }
            )
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.paginate(viewModel, 5)
    }

    private fun renderRewardSections(state: EarningsCenterSpec?) {
        state?.let {
            earningsSection.bind(it.inviteSectionSpec, deeplinkParams)
            // The referral apply button hands the typed code to viewModel.fetchDialogSpec.
            referralSection.bind(it.referralSectionSpec, deeplinkParams, viewModel::fetchDialogSpec)
            historySection.bindSection(it.summarySectionSpec, it.cashoutSpec, deeplinkParams)
            // The sections now show, so the header slot counts: events already laid out move down
            adapter.refreshHeader()
        }
    }

    private fun showBanner(bannerInfo: EngagementRewardDialogSpec?) {
        bannerInfo?.let {
            baseActivity?.showDialog(
                EngagementRewardDialogFragment.factory.newInstance(it)
            )
        }
    }

    private fun showDialog(errorEvent: EarningsCenterViewModel.ErrorEvent?) {
        errorEvent?.let {
            baseActivity?.showAlertDialog(
                it.errorMessage,
                it.exitAfterClosing
            )
        }
    }

    /**
     * Starts in LOADING mode and takes no space when hidden; its content text is the no-history
     * message with sixteen padding at start and end, and retry fetches events again.
     */
    private fun createLoadingView() = LoadingView(requireContext()).apply {
        setVisibilityMode(LoadingView.LoadingMode.LOADING)
        reserveSpaceWhenHidden = false
        inflateContentView(object : Consumer<ThemedTextView> {
            override fun accept(view: ThemedTextView) {
                view.setText(R.string.earnings_center_no_activity_history)
                view.gravity = Gravity.START
                val padding = getDimen(R.dimen.sixteen_padding)
                view.applyPadding(start = padding, end = padding)
            }

        })
        callback = object : LoadingView.Callback {
            override fun onRetryClicked() {
                viewModel.fetchEvents()
            }
        }
    }

    companion object {
        /**
         * A null URI is still stored; deeplinkParams then comes out as an empty map.
         */
        fun newInstance(uri: Uri?): EarningsCenterFragment =
            EarningsCenterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ArgDeeplinkUri", uri)
                }
            }
    }
}
