/*
 * Lists saved ACH bank accounts in a RecyclerView with a header and an optional footer, or shows a
 * no-banks placeholder when there are none. setup stores the billing info, the mode flags and the
 * listener, and it must run before initialize, because initialize calls refresh, which reads them.
 * refresh rebuilds the adapter and items, and then updateButtons picks the button and disclaimer
 * text. In selectable (checkout) mode rows can be checked and the chosen card id goes to the
 * listener; otherwise rows are deletable and the continue button is hidden. Row callbacks go
 * through onItemSelected and onDeleteClicked, which keep selectedAccountId in step with the
 * checked row.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.AchManagePaymentsHeaderCellBinding
import com.dorrenia.wish.databinding.CartFragmentPaymentFormAchBinding
import com.dorrenia.wish.databinding.ManagePaymentFooterCellBinding
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.model.BraintreeAchInfo
import com.dorrenia.wish.ui.recyclerview.adapter.ItemAdapter
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.SpanUtils

class AchPaymentFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentFormView(context, attrs, defStyleAttr) {
    /**
     * Recomputed on each refresh; it chooses between the list and the placeholder and also decides
     * the button text.
     */
    private var hasAtLeastOneAccount = false
    private var allowAddAccount = false
    /**
     * Starts as the last account's card id after buildItems, then follows the user's choice
     * through onItemSelected.
     */
    private var selectedAccountId: String? = null
    var billingInfo: AchBillingInfo? = null
    var listener: Listener? = null
    /**
     * True means checkout selection mode, and false means the manage screen, where rows can be
     * deleted and impressions are logged.
     */
    private var selectable = true
    private var itemAdapter: ItemAdapter<AchBankAccountItem>? = null
    private val binding = CartFragmentPaymentFormAchBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * Wires nothing until an account is selected; the click reads selectedAccountId when tapped,
     * so later selections are the ones reported.
     */
    private fun setupUpdatePrimaryClick() {
        if (selectedAccountId == null) {
            return
        }
        binding.cartFragmentPaymentFormAchContinueButton.setOnClickListener {
            EventTracker.EventName.CLICK_UPDATE_PRIMARY_BANK_ACCOUNT_BUTTON.log()
            listener?.onAccountChosen(selectedAccountId!!)
        }
    }

    /**
     * Each refresh replaces the adapter with a new empty one, dropping the previous items.
     */
    private fun setupRecyclerView() {
        ViewUtils.show(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        itemAdapter = ItemAdapter()
        binding.recyclerView.adapter = itemAdapter
    }

    private fun bindFooter(binding: ManagePaymentFooterCellBinding) {
        // buildItems sets the items before it creates the footer, so this count is the number of
        // accounts shown.
        binding.containerLayout.visibility = if (itemAdapter?.items!!.size > 0) VISIBLE else GONE
        binding.containerLayout.setBackgroundColor(ViewUtils.getColor(this, R.color.gray7))
        binding.labelText.text = ViewUtils.getString(this, R.string.add_bank_account)
    }

    private fun createFooterView(): View {
        return ManagePaymentFooterCellBinding.inflate(ViewUtils.inflater(this)).also {
            bindFooter(it)
        }.root
    }

    private fun createHeaderView(): View {
        val binding = AchManagePaymentsHeaderCellBinding.inflate(ViewUtils.inflater(this))
        val view = binding.root
        // The add-account link appears only when choosing at checkout with billing info present;
        // otherwise the header shows the saved-accounts label.
        if (selectable && billingInfo != null) {
            ViewUtils.show(binding.title)
            binding.title.setOnClickListener {
                listener?.onAddAccountClicked()
            }
        } else {
            binding.managePaymentHeaderText.text = ViewUtils.getString(this, R.string.saved_bank_accounts)
            ViewUtils.hide(binding.title)
        }
        // Explicit RecyclerView layout params are needed because the header is inflated without a
        // parent.
        view.layoutParams = RecyclerView.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        return view
    }

    private fun createItemListener(): AchBankAccountItem.AchBankAccountItemListener {
        return object : AchBankAccountItem.AchBankAccountItemListener {
            override fun onSelected(model: AchBankAccountItem) {
                this@AchPaymentFormView.onItemSelected(model)
            }

            override fun onDelete(model: AchBankAccountItem) {
                this@AchPaymentFormView.onDeleteClicked(model)
            }
        }
    }

    private fun trackImpression() {
        // Only the manage screen (not selectable) logs the impression.
        if (selectable) {
            return
        }
        val extraInfo = mapOf(Pair("has_at_least_one_account", hasAtLeastOneAccount.toString()))
        EventTracker.EventName.IMPRESSION_MANAGE_BANK_ACCOUNT_PAGE.logWithMap(extraInfo)
    }

    private fun buildItems(achAccounts: List<BraintreeAchInfo>) {
        val achBankAccountItems = mutableListOf<AchBankAccountItem>()

        for (i in achAccounts.indices) {
            val achInfo = achAccounts[i]
            val item = AchBankAccountItem(achInfo, createItemListener())
            item.setSelectable(selectable)
            item.setDeletable(!selectable)
            // The last account starts out as the selected one
            if (i == achAccounts.size - 1) {
                item.setChecked(true)
                selectedAccountId = achInfo.cardId
            } else {
                item.setChecked(false)
            }
            item.setHighlighted(i == achAccounts.size - 1 && selectable)
            achBankAccountItems.add(item)
        }

        itemAdapter?.setItems(achBankAccountItems)
        itemAdapter?.setHeaderView(createHeaderView())
        // Only selectable mode gets the footer, which setCustomNextButtonListener then prefers
        // over the continue button.
        if (selectable) {
            itemAdapter?.setFooterView(createFooterView())
        }
    }

    private fun updateButtons() {
        val lockIcon = ViewUtils.getDrawable(this, R.drawable.ic_lock_gray_18)?.apply {
            setBounds(0, 0,
                ViewUtils.getDimensionPixelSize(this@AchPaymentFormView, R.dimen.small_lock_badge_icon_width),
                ViewUtils.getDimensionPixelSize(this@AchPaymentFormView, R.dimen.small_lock_badge_icon_height))
        }

        // There are three cases. With accounts, the button reads use-this-payment-method and wires
        // the primary click. With no accounts and adding not allowed, it reads add-bank-account.
        // With no accounts and adding allowed, the place-order text below stays.
        var buttonText = ViewUtils.getString(this, R.string.place_order_with_bank_account)
        var disclaimerText = ViewUtils.getFormattedString(
            this,
            R.string.ach_disclaimer_place_order, ViewUtils.getString(this, R.string.app_name)
        )
        if (hasAtLeastOneAccount) {
            buttonText = ViewUtils.getString(this, R.string.use_this_payment_method)
            disclaimerText = ViewUtils.getFormattedString(
                this,
                R.string.ach_disclaimer_use_payment,
                ViewUtils.getString(this, R.string.app_name)
            )
            setupUpdatePrimaryClick()
        } else if (!allowAddAccount) {
            buttonText = ViewUtils.getString(this, R.string.add_bank_account)
            disclaimerText = ViewUtils.getFormattedString(this, R.string.ach_disclaimer_add_bank,
                ViewUtils.getString(this, R.string.app_name))
        }

        binding.cartFragmentPaymentFormAchContinueButton.text =
            SpanUtils.prependDrawableText(buttonText, lockIcon, "    ")
        binding.disclaimer.text = disclaimerText

        uiConnector?.setCustomButtonListenerIfNeeded(this)
    }

    fun setup(
        billingInfo: AchBillingInfo?,
        selectable: Boolean,
        allowAddAccount: Boolean,
        listener: Listener
    ) {
        this.billingInfo = billingInfo
        this.selectable = selectable
        this.allowAddAccount = allowAddAccount
        this.listener = listener
    }

    /**
     * Reports an ACH billing event to the connector, passing false, before rebuilding the list
     * from the new info.
     */
    fun updateBillingInfo(billingInfo: AchBillingInfo?) {
        this.billingInfo = billingInfo
        uiConnector?.onBillingEvent(PaymentMode.CartBillingEvent.ACH_BANK_TRANSFER, false)
        refresh()
    }

    override fun getPaymentModeName(): String = PaymentMode.CartBillingEvent.ACH_BANK_TRANSFER.name

    override fun initialize() {
        refresh()
        trackImpression()
    }

    override fun refresh() {
        hasAtLeastOneAccount = billingInfo?.braintreeAchInfoList?.isNotEmpty() == true && billingInfo?.braintreeAchInfoList!!.size > 0
        // When this is true, the account list is non-null and non-empty, which the non-null
        // assertion below depends on.
        if (hasAtLeastOneAccount) {
            setupRecyclerView()
            buildItems(billingInfo?.braintreeAchInfoList!!)

            binding.root.setBackgroundColor(ViewUtils.getColor(this, R.color.gray7))
            if (!selectable) {
                ViewUtils.hide(binding.cartFragmentPaymentFormAchContinueButton)
                ViewUtils.hide(binding.disclaimer)
            }
        } else {
            val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.screen_padding)
            setPadding(padding, padding, padding, padding)

            binding.root.setBackgroundColor(ViewUtils.getColor(this, R.color.white))
            ViewUtils.hide(binding.recyclerView)

            // The stub's viewStub is only present until it has been inflated, so repeated
            // refreshes inflate the placeholder once.
            binding.noBanksAddedViewStub.viewStub?.inflate()
            // Clears the items of an adapter left by an earlier refresh that had accounts.
            itemAdapter?.clear()
        }
        updateButtons()
    }

    override fun setCustomNextButtonListener(listener: OnClickListener?) {
        // When no footer exists, this replaces any click listener that setupUpdatePrimaryClick put
        // on the continue button.
        val nextButton = itemAdapter?.footerView
        if (nextButton != null) {
            nextButton.setOnClickListener(listener)
        } else {
            binding.cartFragmentPaymentFormAchContinueButton.setOnClickListener(listener)
        }
    }

    fun onDeleteClicked(deleteItemModel: AchBankAccountItem) {
        EventTracker.EventName.CLICK_DELETE_BANK_ACCOUNT.log()
        listener?.onAccountDeleted(deleteItemModel.achInfo.cardId)
    }

    /**
     * Keeps a single selection by unchecking every row before checking the chosen one, then
     * redraws all rows.
     */
    fun onItemSelected(selectedItemModel: AchBankAccountItem) {
        val paymentItems = itemAdapter?.items
        if (paymentItems != null && paymentItems.isNotEmpty()) {
            for (item in paymentItems) {
                item.setChecked(false)
            }
        }
        selectedItemModel.setChecked(true)
        selectedAccountId = selectedItemModel.achInfo.cardId
        itemAdapter?.notifyDataSetChanged()
    }

    override fun isSubmittable(): Boolean = true

    /**
     * Adding and choosing an account have no default action; the manage screen only deletes.
     */
    interface Listener {
        fun onAddAccountClicked() {}
        fun onAccountChosen(cardId: String) {}
        fun onAccountDeleted(cardId: String)
    }

}
