/*
 * Builds and runs the send gift card form: a theme pager, a grid of amount buttons, a choice
 * between myself and someone else, and the recipient fields. Setup wires the click listeners and
 * asks the GiftCardServiceFragment, reached through withMainFragment, to attach this content.
 * showSendGiftCardSpec then resets the selection and rebuilds the pager and the grid. Taps store
 * the chosen amount and recipient type in fields, which submitGiftCard reads back, validates and
 * hands to startCommerceCashCart.
 */
package com.dorrenia.wish.activity.giftcard

import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatRadioButton
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.GiftCardSpec
import com.dorrenia.wish.model.SendGiftCardSpec
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment.MainFragmentCallback
import com.dorrenia.wish.auth.LoadingBaseFragment
import com.dorrenia.wish.databinding.SendGiftCardFragmentBinding
import com.dorrenia.wish.util.ViewUtils
import java.util.LinkedHashMap

class SendGiftCardFragment : LoadingBaseFragment<BaseActivity>() {
    /**
     * Holds the last spec shown; hasItems, the recipient error popup and the theme lookup at
     * submit all read it.
     */
    private var sendGiftCardSpec: SendGiftCardSpec? = null
    /**
     * Holds the amount chosen in the grid, despite the name; submit stops while it is null.
     */
    private var selectedTheme: GiftCardSpec? = null
    /**
     * Holds the checked button, because the buttons sit in separate TableRows and so get no
     * automatic single choice.
     */
    private var selectedButton: AppCompatRadioButton? = null
    private var recipientType = GiftCardRecipientType.CURRENT_USER
    /**
     * Copied from the spec; it gates the recipient and email inputs and their validation.
     */
    private var canSendToDifferentUser = false
    /**
     * Assigned in getLoadingContentDataBindingView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SendGiftCardFragmentBinding
    /**
     * Insertion-ordered event parameters shared by every event this fragment logs. Entries are
     * only added or overwritten, so a flag set once rides along on all later events.
     */
    private val trackingParams: MutableMap<String, String> = LinkedHashMap()

    /**
     * Clears the old selection, because showSendGiftCardSpec rebuilds every amount button and old
     * references would point at removed views.
     */
    private fun applySpec(sendGiftCardSpec: SendGiftCardSpec) {
        this.sendGiftCardSpec = sendGiftCardSpec
        this.selectedTheme = null
        this.selectedButton = null
    }

    /**
     * Sets the default title and shows the profile email as the hint of the read-only email view.
     * It wires the listeners and ends with the same refresh that handleReload repeats.
     */
    public override fun initializeLoadingContentView(view: View) {
        binding.sendGiftCardFragmentTitle.text = getString(R.string.give_gift_of_app, WishApplication.getAppName())
        val profileDataCenter = ProfileDataCenter.getInstance()
        binding.sendGiftCardFragmentEmail.hint = profileDataCenter.getEmail()
        binding.sendGiftCardFragmentEmail.setOnClickListener {
            EventTracker.EventName.CLICK_SEND_GIFT_CARD_EMAIL_INPUT.logWithMap(trackingParams)
        }
        binding.firstRadio.setOnClickListener { selectCurrentUser() }
        binding.secondRadio.setOnClickListener { selectDifferentUser() }
        binding.submitButton.setOnClickListener { submitGiftCard() }
        this.refreshServiceFragment()
    }

    /**
     * The read-only email shows unless someone else is picked and sending to others is allowed;
     * the email input, recipient label and recipient input need both. The message fields follow
     * differentUser alone. So with differentUser true and canSendToDifferentUser false, the
     * read-only email and the message fields show.
     */
    private fun updateFormVisibility(differentUser: Boolean) {
        ViewUtils.setVisible(binding.sendGiftCardFragmentEmail, !differentUser || !canSendToDifferentUser)
        ViewUtils.setVisible(binding.sendGiftCardFragmentEmailInput, differentUser && canSendToDifferentUser)
        ViewUtils.setVisible(binding.sendGiftCardFragmentRecipientLabel, differentUser && canSendToDifferentUser)
        ViewUtils.setVisible(binding.sendGiftCardFragmentRecipientInput, differentUser && canSendToDifferentUser)
        ViewUtils.setVisible(binding.sendGiftCardFragmentMessageInput, differentUser)
        ViewUtils.setVisible(binding.sendGiftCardFragmentMessageLabel, differentUser)
    }

    private fun submitGiftCard() {
        withMainFragment(object : MainFragmentCallback<SendGiftCardActivity, GiftCardServiceFragment> {
            override fun onMainFragmentReady(
                baseActivity: SendGiftCardActivity,
                serviceFragment: GiftCardServiceFragment
            ) {
                // If no amount has been tapped yet, it shows a popup and stops without logging.
                if (selectedTheme == null) {
                    serviceFragment.showErrorPopup(getString(R.string.please_select_gift_card_amount))
                    return
                }
                val isToDifferentUser =
                    recipientType === GiftCardRecipientType.DIFFERENT_USER
                // Message, recipient and email stay null for CURRENT_USER. For DIFFERENT_USER they
                // are read from the inputs, even when those inputs are hidden.
                var message: String? = null
                if (isToDifferentUser) {
                    message = binding.sendGiftCardFragmentMessageInput.text.toString()
                }
                var recipient: String? = null
                if (isToDifferentUser) {
                    recipient = binding.sendGiftCardFragmentRecipientInput.text.toString()
                }
                var email: String? = null
                if (isToDifferentUser) {
                    email = binding.sendGiftCardFragmentEmailInput.text.toString()
                }
                // Validation runs only when the spec allows other recipients and that choice is
                // made. An empty recipient fails first, then an email that does not match
                // Patterns.EMAIL_ADDRESS. Each failure marks and focuses its field, shows a popup
                // and returns.
                if (canSendToDifferentUser && isToDifferentUser) {
                    if (recipient == null || recipient.isEmpty()) {
                        binding.sendGiftCardFragmentRecipientInput.showError()
                        binding.sendGiftCardFragmentRecipientInput.requestFocus()
                        serviceFragment.showErrorPopup(if (sendGiftCardSpec != null) sendGiftCardSpec!!.recipientInputHint else null)
                        return
                    }
                    if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        binding.sendGiftCardFragmentEmailInput.showError()
                        binding.sendGiftCardFragmentEmailInput.requestFocus()
                        serviceFragment.showErrorPopup(getString(R.string.invalid_email_error))
                        return
                    }
                    trackingParams["isToDifferentUser"] = java.lang.Boolean.toString(true)
                }
                // The theme comes from the pager's current page, not from a tap, so it is
                // whichever page is visible at submit time. With no themes list, themeType is
                // null.
                val theme = sendGiftCardSpec?.giftCardThemes?.get(binding.sendGiftCardFragmentHeaderPager.currentItem)
                val themeType = theme?.type
                serviceFragment.startCommerceCashCart(
                    selectedTheme as GiftCardSpec,
                    recipientType,
                    message,
                    recipient,
                    email,
                    themeType
                )
                // giftCardTheme is recorded after the cart call, and only when a theme type
                // exists.
                if (themeType != null) {
                    trackingParams["giftCardTheme"] = themeType
                }
                EventTracker.EventName.CLICK_SEND_GIFT_CARD_ADD_TO_CART_BUTTON.logWithMap(
                    trackingParams
                )
            }
        })
    }

    private fun selectCurrentUser() {
        EventTracker.EventName.CLICK_SEND_GIFT_CARD_MYSELF_RADIO_BUTTON.logWithMap(trackingParams)
        recipientType = GiftCardRecipientType.CURRENT_USER
        updateFormVisibility(false)
    }

    private fun selectDifferentUser() {
        EventTracker.EventName.CLICK_SEND_GIFT_CARD_SOMEONE_ELSE_RADIO_BUTTON.logWithMap(
            trackingParams
        )
        recipientType = GiftCardRecipientType.DIFFERENT_USER
        updateFormVisibility(true)
    }

    private fun createAmountRow(): TableRow {
        val row = TableRow(requireContext())
        row.showDividers = TableRow.SHOW_DIVIDER_MIDDLE
        row.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        row.setDividerDrawable(ViewUtils.getDrawable(row, R.drawable.send_gift_card_grid_divider))
        return row
    }

    private fun refreshServiceFragment() {
        withMainFragment(RefreshServiceFragmentAction)
    }

    override fun getLoadingContentLayoutResourceId(): Int {
        return R.layout.send_gift_card_fragment
    }

    public override fun handleReload() {
        refreshServiceFragment()
    }

    override fun getLoadingContentDataBindingView(): View {
        binding = SendGiftCardFragmentBinding
            .inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    public override fun restoreImages() {}

    public override fun hasItems(): Boolean {
        return sendGiftCardSpec != null && !sendGiftCardSpec!!.cardSpecs.isEmpty()
    }

    public override fun canPullToRefresh(): Boolean {
        return false
    }

    public override fun usesFullScreenLoading(): Boolean {
        return true
    }

    public override fun releaseImages() {}

    fun showLoadError(details: String?) {
        EventTracker.EventName.IMPRESSION_MOBILE_SEND_GIFT_CARD_PAGE_ERROR.log()
        loadingPageView?.hideContent()
        loadingPageView?.showError(
            getString(R.string.oops),
            details,
            false
        )
    }

    /**
     * Resets the selection, then sets each label and hint only where the spec supplies one, so the
     * layout defaults stay otherwise. It sets up the pager only when themes exist, rebuilds the
     * amount grid, and finally shows the content and logs the impression with the tracking flags
     * collected above.
     */
    fun showSendGiftCardSpec(sendGiftCardSpec: SendGiftCardSpec) {
        applySpec(sendGiftCardSpec)

        binding.sendGiftCardFragmentTitle.text = sendGiftCardSpec.title
        canSendToDifferentUser = sendGiftCardSpec.canSendToDifferentUser == true
        if (canSendToDifferentUser) {
            trackingParams["canSendToDifferentUser"] = java.lang.Boolean.toString(true)
        }
        if (sendGiftCardSpec.giftCardThemesLabel != null) {
            binding.sendGiftCardFragmentHeaderPagerLabel.text = sendGiftCardSpec.giftCardThemesLabel
        }
        if (sendGiftCardSpec.recipientLabel != null) {
            binding.sendGiftCardFragmentRecipientLabel.text = sendGiftCardSpec.recipientLabel
        }
        if (sendGiftCardSpec.recipientInputHint != null) {
            binding.sendGiftCardFragmentRecipientInput.hint = sendGiftCardSpec.recipientInputHint
        }
        if (sendGiftCardSpec.emailInputHint != null) {
            binding.sendGiftCardFragmentEmailInput.hint = sendGiftCardSpec.emailInputHint
        }
        if (sendGiftCardSpec.giftCardThemes != null) {
            // The page margin takes its size from the checkmark dimension. An offscreenPageLimit
            // of 4 keeps up to four pages alive on each side of the current one.
            binding.sendGiftCardFragmentHeaderPager.pageMargin = ViewUtils.getDimensionPixelSize(
                binding.sendGiftCardFragmentHeaderPager,
                R.dimen.gift_card_popup_dialog_checkmark_size
            )
            binding.sendGiftCardFragmentHeaderPager.adapter = GiftCardThemePagerAdapter(sendGiftCardSpec.giftCardThemes)
            binding.sendGiftCardFragmentHeaderPager.offscreenPageLimit = 4
            binding.pagerIndicator
                .setViewPager(
                    binding.sendGiftCardFragmentHeaderPager,
                    ViewUtils.getColor(binding.sendGiftCardFragmentHeaderPager, R.color.main_primary),
                    ViewUtils.getColor(binding.sendGiftCardFragmentHeaderPager, R.color.gray4)
                )
            trackingParams["giftCardThemeEnabled"] = java.lang.Boolean.toString(true)
        }
        // A new row starts every numColumns buttons, with 2 as the default. With 5 amounts and 2
        // columns, rows begin at indices 0, 2 and 4, giving three rows, and the last one holds one
        // button.
        val numColumns = sendGiftCardSpec.numColumns ?: 2
        var row: TableRow? = null
        val inflater = LayoutInflater.from(context)
        binding.optionsTable.removeAllViews()
        for (i in sendGiftCardSpec.cardSpecs.indices) {
            if (i % numColumns == 0) {
                row = createAmountRow()
                binding.optionsTable.addView(row)
            }
            val button = inflater
                .inflate(R.layout.send_gift_card_amount_radio_button, row, false) as AppCompatRadioButton
            button.text = sendGiftCardSpec.cardSpecs[i].label
            // Keeps a single choice by hand: it unchecks the previous button unless the same one
            // is tapped again, then stores this button and its amount spec.
            button.setOnClickListener { view: View ->
                if (selectedButton != null) {
                    if (selectedButton != view) {
                        selectedButton!!.isChecked = false
                    }
                }
                selectedButton = button
                selectedTheme = sendGiftCardSpec.cardSpecs[i]
            }
            row?.addView(button)
        }
        // Fill the last row with spacers so its buttons line up with the full rows
        if (row != null) {
            // Continuing the example, the last row has 1 child, so one spacer is added to reach 2
            // columns.
            var i = row.childCount
            while (i < numColumns) {
                inflater.inflate(R.layout.send_gift_card_grid_spacer, row, true)
                i++
            }
        }
        loadingPageView?.showContent()
        EventTracker.EventName.IMPRESSION_MOBILE_SEND_GIFT_CARD_PAGE.logWithMap(trackingParams)
    }

    private object RefreshServiceFragmentAction : MainFragmentCallback<SendGiftCardActivity, GiftCardServiceFragment> {
        override fun onMainFragmentReady(
            baseActivity: SendGiftCardActivity,
            serviceFragment: GiftCardServiceFragment
        ) {
            serviceFragment.attachMainContentFragment()
        }
    }
}
