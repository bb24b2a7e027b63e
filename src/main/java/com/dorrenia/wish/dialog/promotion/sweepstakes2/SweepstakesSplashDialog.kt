/*
 * Shows a full-screen sweepstakes splash built from a SweepstakesMainSpec, which newInstance
 * stores through setState before the fragment creates its view. createContentView binds the texts,
 * header media, timer, close icon and footer links. When the spec has prizes, it also fills a
 * prize grid whose adapter reports each new choice to onSpecSelected, which then asks for
 * confirmation. Claiming an extra discount either plays confetti and calls the discount service,
 * or just closes. The spec, source and both callbacks are fields that click handlers read later,
 * so setState must run before any view is bound.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieCompositionFactory
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.BrowseActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.ClaimExtraDiscount
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.dialog.multibutton.DialogFactory
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.SweepstakesExtraDiscountSpec
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.model.SweepstakesPrizeSpec
import com.dorrenia.wish.databinding.PromotionSweepstakesV2ViewBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet
import com.dorrenia.wish.dialog.promotion.sweepstakes.SweepstakesActionListener
import com.dorrenia.wish.ui.recyclerview.decoration.GridItemDecoration
import com.dorrenia.wish.ui.timer.display.CountdownTimerText
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.gridSpanCount
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.DateUtil
import com.dorrenia.wish.util2.EnumUtils

/**
 * Implements PrizeSelectionCallback so the prize adapter, which is constructed with this instance,
 * can hand a newly chosen spec back to onSpecSelected.
 */
class SweepstakesSplashDialog<A : BaseActivity> :
    BaseDialogFragment<A>(),
    PrizeView.PrizeSelectionCallback {

    /**
     * value exposes these ints through EnumUtils.IntValued. They are not contiguous (there is
     * no 4), so never derive a value from ordinal.
     */
    enum class SplashSource(override val value: Int) : EnumUtils.IntValued {
        DEFAULT(1),
        FEED(2),
        CART(3),
        /**
         * ORDER_CONFIRMATION, like CART, makes closeIfNeeded dismiss instead of opening an intent.
         */
        ORDER_CONFIRMATION(5);
    }
    /**
     * Null until setState runs, and createContentView returns no view while it is null.
     * onSpecSelected later replaces it with the spec the adapter reports.
     */
    private var spec: SweepstakesMainSpec? = null
    /**
     * Compared in closeIfNeeded and onSpecSelected, and passed to every tracking call.
     */
    internal var source: SplashSource? = null
    private var actionCallback: SweepstakesActionListener? = null
    private var specUpdateCallback: SpecReadyListener? = null
    /**
     * Set in createContentView when the prize list is empty. While true, closeIfNeeded dismisses
     * whatever the source is.
     */
    private var hasNoPrizes = false
    /**
     * Created once with this dialog as its selection callback. setupPrizeList binds data into it
     * and onSpecSelected refreshes its items.
     */
    private val adapter = PrizeListAdapter(this)
    private val serviceProvider = ServiceRegistry()

    /**
     * With prizes and a FEED or DEFAULT source, hands an empty Intent to actionCallback. The
     * newInstance listener aims that intent at BrowseActivity, starts it and dismisses. Every
     * other case, such as CART or an empty prize list, only dismisses.
     */
    private fun closeIfNeeded() {
        if ( !hasNoPrizes && (source == SplashSource.FEED || source == SplashSource.DEFAULT)) {
            actionCallback?.openIntent(Intent())
        } else {
            dismiss()
        }
    }
    /**
     * Makes two parts of the footer tappable by finding the form and official-rules substrings
     * with indexOf and spanning each match. Only the first occurrence of each is linked. For
     * example, text "See Form and Rules" with formText "Form" gets a span over 4..8. A substring
     * that is absent gives -1, and it is reported rather than spanned.
     */
    private fun buildFooterText(
        spec: SweepstakesMainSpec
    ): SpannableString {
        val fullText = spec.fullSplashSpec.footerTextSpec.text
        val formText = spec.fullSplashSpec.footerFormDeeplinkText
        val officialRulesText = spec.fullSplashSpec.footerOfficialRulesFooterDeeplinkText

        val formTextStart = fullText.indexOf(formText)
        val officialRulesStart = fullText.indexOf(officialRulesText)

        val spannableText = SpannableString(fullText)
        val formDeepLinkSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_FORM.logWithMap(
                    spec.buildTrackingParams(source, spec.fullSplashSpec.selectedPrizeId)
                )
                // The newInstance listener navigates and then dismisses, but only when an activity
                // is attached.
                actionCallback?.openDeeplink(spec.fullSplashSpec.footerFormDeeplink)
            }

            // Overrides the default ClickableSpan drawing without calling super. Only the
            // underline is set, so the link keeps the surrounding text color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }

        val officialRulesSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_OFFICIAL_RULES.logWithMap(
                    spec.buildTrackingParams(source, spec.fullSplashSpec.selectedPrizeId)
                )

                actionCallback?.openDeeplink(spec.fullSplashSpec.footerOfficialRulesFooterDeeplink)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // edge.
        if (formTextStart >= 0) {
            spannableText.setSpan(
                formDeepLinkSpan,
                formTextStart,
                formTextStart + formText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            CrashReporter.reportException(Exception("Sweepstakes V2 Detail Splash: Form text missing"))
        }

        if (officialRulesStart >= 0) {
            spannableText.setSpan(
                officialRulesSpan,
                officialRulesStart,
                officialRulesStart + officialRulesText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            CrashReporter.reportException(
                Exception("Sweepstakes V2 Detail Splash: Official Rules text missing")
            )
        }

        return spannableText
    }
    /**
     * Gets ClaimExtraDiscount from this dialog's own registry and calls claim with no arguments;
     * no result is observed here.
     */
    private fun sendPrizeRequest() {
        val service = serviceProvider.getService(ClaimExtraDiscount::class.java)
        service.claim()
    }

    /**
     * Stores everything that createContentView and the click handlers read. It is called only from
     * newInstance, before the fragment is shown.
     */
    private fun setState(
        spec: SweepstakesMainSpec,
        source: SplashSource,
        specUpdateCallback: SpecReadyListener,
        actionCallback: SweepstakesActionListener,
    ) {
        this.spec = spec
        this.source = source
        this.specUpdateCallback = specUpdateCallback
        this.actionCallback = actionCallback
    }
    /**
     * Builds a grid with gridSpanCount columns. The adapter decides per item how many spans it
     * occupies, and the sixteen_padding dimension is used as spacing on both axes. Here
     * showButtons comes from shouldShowPrizeButtons, not from the no-prizes flag that bindSpec
     * receives.
     */
    private fun setupPrizeList(
        prizes: List<SweepstakesPrizeSpec>,
        binding: PromotionSweepstakesV2ViewBinding,
        showButtons: Boolean
    ) {
        val layoutManager = GridLayoutManager(context, gridSpanCount())
        val padding = resources.getDimension(R.dimen.sixteen_padding)
        adapter.bindPrizes(
            prizes,
            spec?.sweepstakesId,
            source,
            showButtons
        )

        // span sizes come from the adapter, based on the layout manager's span count
        layoutManager.setSpanSizeLookup(
            adapter.createSpanSizeLookup(layoutManager.spanCount)
        )

        val list = binding.entriesList
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addItemDecoration(
            GridItemDecoration(
                padding.toInt(),
                padding.toInt(),
                adapter
            )
        )
    }

    /**
     * Swaps the static asset for the animation view at once, before loading finishes. On success
     * the loaded composition is set. On failure it reports the error and swaps back to the asset
     * view. Returns the LottieTask that the listeners are attached to.
     */
    private fun loadLottieAnimation(
        url: String,
        binding: PromotionSweepstakesV2ViewBinding
    ) = LottieCompositionFactory.fromUrl(context, url).apply {
        ViewUtils.hide(binding.asset)
        ViewUtils.show(binding.sweepstakesAnimation)

        // loaded composition
        addListener { result ->
            binding.sweepstakesAnimation.setComposition(result)
        }

        // load failure: fall back to the static image
        addFailureListener {
            CrashReporter.reportException(
                Exception(
                    "Failed to load Lottie Animation from url in sweepstakes splash ${it.message}"
                )
            )
            ViewUtils.hide(binding.sweepstakesAnimation)
            ViewUtils.show(binding.asset)
        }
    }
    /**
     * Runs when showClaimPopup is set. It plays the raw confetti animation, shows a success bottom
     * sheet with the popup texts and disables the claim button. It then sends the claim, logs it
     * and pushes the current spec to specUpdateCallback.
     */
    private fun playConfetti(
        spec: SweepstakesExtraDiscountSpec,
        binding: PromotionSweepstakesV2ViewBinding
    ) = binding.confettiAnimation.run {
        // Raises the confetti view above its siblings so the animation draws over the content.
        bringToFront()
        ViewUtils.show(this)
        setAnimation(R.raw.confetti)
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hides the confetti again once it finishes, so it does not cover the dialog.
                ViewUtils.hide(this@run)
            }
        })
        // start the confetti
        playAnimation()
        runWithActivity { baseActivity ->
            SuccessBottomSheet.create(baseActivity).apply {
                setTitleText(spec.popupTitle)
                setSubtitleText(spec.popupSubtitle)
                scheduleDismiss(spec.popupDismissTime)
                dismissAfterDefaultDelay()
            }.show()
        }
        binding.claim.apply {
            // Removing the listener makes the claim a one-time action for this view. The button
            // stays visible, only greyed out.
            setOnClickListener(null)
            setTextColor(ViewUtils.getColor(this@run, R.color.gray3))
        }
        sendPrizeRequest()
        EventTracker.EventName.CLICK_SWEEPSTAKES_EXTRA_CLAIM_DISCOUNT.logWithMap(
            this@SweepstakesSplashDialog.spec?.buildTrackingParams(source, null)
        )
        // Passes the dialog's main spec, not the extra-discount parameter, because onSpecReady
        // takes a SweepstakesMainSpec.
        this@SweepstakesSplashDialog.spec?.let { specUpdateCallback?.onSpecReady(it) }
    }
    /**
     * Only called when the spec has an extraDiscSpec. With showClaimPopup, a tap claims through
     * playConfetti. Otherwise a tap goes through closeIfNeeded and logs the same claim event
     * without calling the service.
     */
    private fun bindClaimButton(
        spec: SweepstakesExtraDiscountSpec,
        binding: PromotionSweepstakesV2ViewBinding
    ) {
        setTextSpec(binding.claim, spec.discountTextSpec)
        ViewUtils.show(binding.claim)

        if (spec.showClaimPopup) {
            binding.claim.setOnClickListener {
                playConfetti(spec, binding)
            }
        } else {
            binding.claim.setOnClickListener {
                closeIfNeeded()

                // Inside this lambda this is the dialog, so this.spec reads the field rather than
                // the parameter.
                EventTracker.EventName.CLICK_SWEEPSTAKES_EXTRA_CLAIM_DISCOUNT.logWithMap(
                    this.spec?.buildTrackingParams(source, null)
                )
            }
        }
    }
    /**
     * LinkMovementMethod is what routes taps to the ClickableSpans from buildFooterText. Without
     * it the links would only draw underlines.
     */
    private fun bindFooter(spec: SweepstakesMainSpec, binding: PromotionSweepstakesV2ViewBinding) {
        val fullSplashSpec = spec.fullSplashSpec
        binding.footerText.apply {
            text = buildFooterText(spec)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Binds all spec-driven views. The showButtons argument is hasNoPrizes from createContentView.
     * When it is true, the grid and share button are hidden and a single non-sticky button
     * replaces them. When it is false, the prize-choice heading and share button are shown
     * instead.
     */
    private fun bindSpec(
        spec: SweepstakesMainSpec,
        showButtons: Boolean,
        binding: PromotionSweepstakesV2ViewBinding
    ) {
        val fullSplashSpec = spec.fullSplashSpec

        setTextSpec(binding.prizeAmount, fullSplashSpec.prizeAmountSpec)
        setTextSpec(binding.prizeTitle, fullSplashSpec.prizeTypeSpec)
        setTextSpec(binding.title, fullSplashSpec.titleSpec)
        setTextSpec(binding.subtitle, fullSplashSpec.subtitleSpec)
        setTextSpec(binding.subtitleWinners, fullSplashSpec.subtitleWinnerSpec)
        setTextSpec(binding.subtitleTerms, fullSplashSpec.subtitleTermsSpec)

        // The claim button is bound only when an extra discount exists; otherwise it keeps its
        // layout state.
        fullSplashSpec.extraDiscSpec?.let { bindClaimButton(it, binding) }
        // Header media priority is the animation URL, then the image URL. With neither, a report
        // is sent and the header views are left as laid out.
        if (!fullSplashSpec.headerAnimationUrl.isNullOrEmpty()) {
            loadLottieAnimation(fullSplashSpec.headerAnimationUrl, binding)
        } else if (!fullSplashSpec.headerImageUrl.isNullOrEmpty()) {
            ViewUtils.show(binding.asset)
            binding.asset.setImage(ImageSource(fullSplashSpec.headerImageUrl))
        } else {
            CrashReporter.reportException(
                Exception("Sweepstakes header animation and image are both null")
            )
        }

        if (showButtons) {
            // Cloning first keeps every existing constraint. Only the spacer's top is moved to the
            // non-sticky button's bottom, so content below it sits under the button once the list
            // is hidden.
            val set = ConstraintSet()
            // take over the layout's current constraints
            set.clone(binding.contentLayout)
            ViewUtils.hide(binding.entriesList)
            ViewUtils.hide(binding.shareButton)
            set.connect(
                binding.spacer.id,
                ConstraintSet.TOP,
                binding.nonStickyButton.id,
                ConstraintSet.BOTTOM
            )
            // write the changed constraints back to the layout
            set.applyTo(binding.contentLayout)

            ViewUtils.show(binding.nonStickyButton)
            ButtonSpec.bind(binding.nonStickyButton, fullSplashSpec.buttonSpec)

            binding.nonStickyButton.setOnClickListener {
                closeIfNeeded()
                // The lambda captured the spec parameter, so this logs the prize id bound here,
                // not one set later by onSpecSelected.
                EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_SHOP_NOW.logWithMap(
                    spec.buildTrackingParams(source, spec.fullSplashSpec.selectedPrizeId)
                )
            }
        } else {
            ViewUtils.show(binding.choosePrize)
            ViewUtils.show(binding.shareButton)
            ViewUtils.hide(binding.nonStickyButton)
            ButtonSpec.bind(binding.shareButton, fullSplashSpec.buttonSpec)
            binding.shareButton.setOnClickListener(
                SweepstakesShopNowListener(
                    binding,
                    this,
                    spec,
                    binding,
                    showButtons
                )
            )
            setTextSpec(binding.choosePrize, fullSplashSpec.prizeSelectionSpec)
        }

        // The countdown is built from the ISO expiry parsed by DateUtil and the expiry text. An
        // unparsable color string falls back to Color.BLUE.
        binding.timer.apply {
            setup(
                CountdownTimerText(
                    context,
                    DateUtil.parseIsoDate(fullSplashSpec.expiry),
                    fullSplashSpec.expiryTextSpec.text,
                    null,
                    SweepstakesCountdownCallback()
                )
            )
            setTextColor(
                ColorUtils.parseColorOrDefault(
                    fullSplashSpec.expiryTextSpec.textColor,
                    Color.BLUE
                )
            )
        }
        // The close icon is wired the same way in both layouts, after the branch.
        binding.closeIcon.setOnClickListener(
            SweepstakesCloseListener(
                binding,
                this,
                spec,
                binding,
                showButtons
            )
        )
    }
    /**
     * Marks only the prize whose id equals selectedPrizeId and clears all others. For example,
     * selected "b" over prizes a, b, c leaves only b true. With no selected id nothing changes, so
     * earlier flags remain.
     */
    private fun updateSelection(spec: SweepstakesMainSpec) {
        spec.fullSplashSpec.selectedPrizeId?.let { selectedId ->
            spec.fullSplashSpec.prizes.forEach {
                it.isSelected = it.id == selectedId
            }
        }
    }

    /**
     * Stores the reported spec, resyncs the selection flags and adapter items, then shows a
     * confirmation dialog. Its single button reads checkout_now for CART and shop_now for other
     * sources. Without a context, buttonSpec is null and the dialog has no buttons.
     */
    override fun onSpecSelected(spec: SweepstakesMainSpec) {
        this.spec = spec
        updateSelection(spec)
        adapter.setItems(spec.fullSplashSpec.prizes)
        val context = context
        // CART with a null context falls into the else branch, whose let also yields null.
        val buttonSpec = if (source == SplashSource.CART && context != null) {
            ButtonSpec(
                3,
                context.getString(R.string.checkout_now),
                R.color.white,
                R.color.ss_purple,
                ButtonSpec.ButtonIconType.DRAWABLE,
                ButtonSpec.ButtonStyle.DEFAULT
            )
        } else {
            context?.let {
                ButtonSpec(
                    3,
                    context.getString(R.string.shop_now),
                    R.color.white,
                    R.color.ss_purple,
                    ButtonSpec.ButtonIconType.DRAWABLE,
                    ButtonSpec.ButtonStyle.DEFAULT
                )
            }
        }
        val buttons = ArrayList<ButtonSpec>()
        if (buttonSpec != null) {
            buttons.add(buttonSpec)
        }
        // Read from the field just assigned, so they reflect the selected spec. Any missing level
        // along the chain yields null.
        val title = this.spec?.fullSplashSpec?.confirmationDialogSpec?.titleSpec?.text
        val subtitle = this.spec?.fullSplashSpec?.confirmationDialogSpec?.subtitleSpec?.text
        val imageUrl = this.spec?.fullSplashSpec?.confirmationDialogSpec?.imageUrl
        wishActivity?.showDialog(
            DialogFactory.Builder<BaseActivity>()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setButtons(buttons)
                .setCancelable(true)
                .setButtonSize(DialogFactory.ButtonSize.SMALL)
                .setImage(ImageSource(imageUrl))
                .setUseOverflowingLayout(false)
                .build(),
            true,
            object : BaseDialogFragment.DialogListener {
                // Any button press runs closeIfNeeded first, which may dismiss the splash, then
                // reports the spec and logs the selection.
                override fun onResult(
                    dialog: BaseDialogFragment<*>,
                    buttonIndex: Int,
                    result: Bundle
                ) {
                    closeIfNeeded()
                    this@SweepstakesSplashDialog.spec?.let { specUpdateCallback?.onSpecReady(it) }

                    EventTracker.EventName.CLICK_SWEEPSTAKES_SELECT_PRIZE_DIALOG_BUTTON
                        .logWithMap(
                            this@SweepstakesSplashDialog.spec?.buildTrackingParams(
                                source,
                                this@SweepstakesSplashDialog.spec?.fullSplashSpec?.selectedPrizeId
                            )
                        )
                }

                // Closing the confirmation without a button still pushes the spec, so the
                // selection is reported either way. The splash stays open in this case.
                override fun onDismissed(dialog: BaseDialogFragment<*>) {
                    this@SweepstakesSplashDialog.spec?.let { specUpdateCallback?.onSpecReady(it) }
                    EventTracker.EventName.CLICK_SWEEPSTAKES_SELECT_PRIZE_DIALOG_CLOSE
                        .logWithMap(
                            this@SweepstakesSplashDialog.spec?.buildTrackingParams(
                                source,
                                this@SweepstakesSplashDialog.spec?.fullSplashSpec?.selectedPrizeId
                            )
                        )
                }
            }
        )
    }

    /**
     * Returns null when no spec was stored. An empty prize list skips the grid and makes bindSpec
     * use the single-button layout. When there are prizes, the selection flags are synced before
     * the list is built.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val spec = spec
        if (spec != null) {
            // True only for an empty list; it decides both the layout branch and how closeIfNeeded
            // behaves.
            hasNoPrizes = spec.fullSplashSpec.prizes.size == 0
            val binding = PromotionSweepstakesV2ViewBinding.inflate(inflater, container, true)
            bindSpec(spec, hasNoPrizes, binding)
            bindFooter(spec, binding)
            if (!hasNoPrizes) {
                updateSelection(spec)
                setupPrizeList(spec.fullSplashSpec.prizes, binding, spec.fullSplashSpec.shouldShowPrizeButtons)
            }
            // Logged once per view creation, with whatever prize is preselected.
            EventTracker.EventName.IMPRESSION_SWEEPSTAKES_FULL_SPLASH.logWithMap(
                spec.buildTrackingParams(source, spec.fullSplashSpec.selectedPrizeId)
            )

            return binding.root
        }
        return null
    }

    /**
     * Both dimensions match the parent, so the dialog fills the screen.
     */
    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    companion object {
        /**
         * Builds the dialog and wires a SweepstakesActionListener that routes deeplinks and
         * intents through the host activity.
         */
        @JvmStatic
        fun newInstance(
            spec: SweepstakesMainSpec,
            source: SplashSource,
            specUpdateCallback: SpecReadyListener,
        ): SweepstakesSplashDialog<BaseActivity> {
            return SweepstakesSplashDialog<BaseActivity>().apply {
                setState(
                    spec,
                    source,
                    specUpdateCallback,
                    object : SweepstakesActionListener {
                        override fun openDeeplink(deeplink: String) {
                            // Without an attached activity, nothing is navigated and the dialog
                            // stays open.
                            wishActivity?.let { activity ->
                                DeepLinkNavigator.navigate(
                                    activity,
                                    DeepLink(
                                        deeplink
                                    )
                                )
                                dismiss()
                            }
                        }

                        // Unlike openDeeplink, this dismisses even when wishActivity is null. The
                        // target class is only set when an activity exists.
                        override fun openIntent(intent: Intent) {
                            wishActivity?.let {
                                intent.setClass(
                                    it.baseContext,
                                    BrowseActivity::class.java
                                )
                            }
                            intent.putExtra("ExtraNoAnimationIntent", true)
                            wishActivity?.startActivity(intent)
                            dismiss()
                        }
                    }
                )
            }
        }
    }
}
