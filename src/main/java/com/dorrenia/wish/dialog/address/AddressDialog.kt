/*
 * Runs a full-screen dialog where the user types a postal code or taps a saved shipping address,
 * with a spinner and an error line shown while a presenter resolves it. createContentView inflates
 * the view binding, builds the address list adapter, wires the field and close icon, then starts
 * fetching saved addresses, whose results fill the adapter. Entered or tapped text goes through
 * submitAddress to the presenter. The presenter answers through the PickupLocationHandler
 * callbacks: onLocationSelected and onError update the error state, and onAddressSaved dismisses.
 * A loading flag, read through the overridable isLoading, blocks new submissions and location
 * requests while a load runs.
 */
package com.dorrenia.wish.dialog.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dorrenia.wish.activity.cart.CartActionHelper.CartActionCallback
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.AddressListService
import com.dorrenia.wish.api.service.commerce.AddressListService.AddressListCallback
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.databinding.EnterPostalCodeViewBinding
import com.dorrenia.wish.dialog.address.PickupLocationHandler.AddressPresenter
import com.dorrenia.wish.dialog.address.PickupLocationHandler.DismissCallback
import com.dorrenia.wish.dialog.bottomsheet.AddressListAdapter
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.AssertUtil
import com.dorrenia.wish.util2.ScreenUtil

/**
 * Generic over the hosting activity type, and implements PickupLocationHandler so the presenter
 * can push location results, errors and a saved address back into the view.
 */
open class AddressDialog<A : BaseActivity> : BaseDialogFragment<A>(), PickupLocationHandler {
    /**
     * Presenter set through setPresenter; every lookup and dismissal log goes through it and is
     * skipped while it is null.
     */
    protected var listener: AddressPresenter? = null
        private set

    var pickupListenerValue: CartActionCallback? = null
        private set

    protected var adapter: AddressListAdapter? = null
        private set
    protected var binding: EnterPostalCodeViewBinding? = null
        private set

    private var cache: HashMap<Any, Any>? = null
    private val apiClient = ServiceRegistry()
    /**
     * Address-list loading flag, kept apart from the visible spinner, which showLoading can toggle
     * on its own.
     */
    private var loading = false

    /**
     * Starts the saved-address fetch: success fills the adapter through setShippingInfo, and the
     * ValueListener passed second also clears the flag. The flag is raised after the request is
     * queued.
     */
    private fun loadShippingInfo() {
        val service = apiClient.getService(AddressListService::class.java)
        service.fetchAddresses(object : AddressListCallback {
            override fun onFetchSuccess(
                shippingInfos: List<ShippingAddress>,
                displayMessage: String?
            ) {
                setShippingInfo(shippingInfos)
            }
        }, BaseApiService.ValueListener { setLoading(false) })
        setLoading(true)
    }

    /**
     * Open so a subclass can report its own loading state; resetSearch and EditorActionHandler
     * read this property, not the field.
     */
    protected open val isLoading: Boolean
        get() = loading

    /**
     * Shows the spinner at once but only asks the presenter for the current location when nothing
     * is loading; the dismiss callback hides the keyboard and clears the flag.
     */
    open fun resetSearch() {
        showLoading(true)
        if (!isLoading) {
            listener?.requestCurrentLocation(object : DismissCallback {
                override fun onDismissed() {
                    AssertUtil.hideKeyboard(binding?.textField)
                    setLoading(false)
                }
            })
        }
    }

    /**
     * Both dismiss paths report the dialog as shown to the presenter after the fragment is
     * dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.logShown()
    }

    fun setPickupListener(pickupListener: CartActionCallback?) {
        pickupListenerValue = pickupListener
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        listener?.logShown()
    }

    protected open fun setLoading(loading: Boolean) {
        this.loading = loading
        showLoading(loading)
    }

    protected open fun showLoading(loading: Boolean) {
        binding?.let {
            if (loading) {
                it.loadingView.show()
            } else {
                it.loadingView.hide()
            }
        }
    }

    /**
     * A false anyPostalCode marks the field as errored and refreshes its drawable state;
     * locationId then goes to onError, which shows it as the message, or hides the message when it
     * is null.
     */
    override fun onLocationSelected(locationId: String?, anyPostalCode: Boolean) {
        if (!anyPostalCode) {
            binding?.let {
                it.textField?.let { textField ->
                    textField.errored = true
                    textField.refreshDrawableState()
                }
            }
        }
        onError(locationId)
    }

    fun setShippingInfo(shippingInfo: List<ShippingAddress>) {
        adapter?.setAddresses(shippingInfo)
        setLoading(false)
    }

    open fun setPresenter(presenter: AddressPresenter?) {
        listener = presenter
    }

    /**
     * Typed text arrives with anyPostalCode false, a tapped saved address with true. onError(null)
     * clears any earlier message and resets the loading flag before the lookup. Nothing is sent
     * when the text or the presenter is null.
     */
    open fun submitAddress(textToSubmit: CharSequence?, anyPostalCode: Boolean) {
        showLoading(true)
        onError(null)
        textToSubmit?.let { text ->
            listener?.let {
                AssertUtil.hideKeyboard(binding?.textField)
                it.fetchLocationByPostalCode(text.toString(), anyPostalCode)
            }
        }
    }

    /**
     * Does nothing without the error view; otherwise it ends loading and shows the message, with
     * null hiding it.
     */
    override fun onError(errorMessage: String?) {
        binding?.let {
            it.errorText?.let { errorText ->
                setLoading(false)
                ViewUtils.setVisible(errorText, errorMessage != null)
                errorText.text = errorMessage
            }
        }
    }

    /**
     * dismissAllowingStateLoss does not throw if the fragment state has already been saved.
     */
    override fun onAddressSaved(address: ShippingAddress?) {
        dismissAllowingStateLoss()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the adapter, which needs binding.list, and before the
        // listeners, which capture it.
        binding = EnterPostalCodeViewBinding.inflate(LayoutInflater.from(context), container, false)

        adapter = AddressListAdapter(
            context!!,
            binding!!.list,
            object : AddressDialog.SelectionListener {
                // Saved addresses are submitted as their display string with anyPostalCode true,
                // so they never mark the field as errored.
                override fun onInfoSelected(info: ShippingAddress) {
                    submitAddress(info.toDisplayString(), true)
                }

                override fun onReset() {
                    resetSearch()
                }
            },
            true
        )

        binding?.let {
            // Start un-errored; ErrorResetWatcher clears the state again on the first edit after
            // an error.
            it.textField?.errored = false

            it.textField?.setOnEditorActionListener(EditorActionHandler(it, this))
            it.textField?.addTextChangedListener(ErrorResetWatcher(it))

            it.closeIcon?.setOnClickListener { dismiss() }

            it.list.adapter = adapter
        }

        // The fetch starts only after the adapter exists, since setShippingInfo writes into it.
        loadShippingInfo()

        return binding!!.root
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun createContentMargins(): Margins {
        return Margins(
            0,
            ScreenUtil.getScreenHeight(),
            0,
            0
        )
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    open fun clearCache() {
        cache?.clear()
    }

    interface SelectionListener {
        fun onInfoSelected(info: ShippingAddress)
        fun onReset()
    }

    /**
     * Submits only on the IME Done action, only when not loading and only for non-empty text.
     * Returning true consumes the action; false lets the keyboard handle it.
     */
    class EditorActionHandler(
        private val binding: EnterPostalCodeViewBinding,
        private val dialog: AddressDialog<*>
    ) :
        TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            binding.textField?.let { textField ->
                val text = textField.text
                val clicked = actionId == EditorInfo.IME_ACTION_DONE && !dialog.isLoading
                val valid = text != null && text.isNotEmpty()
                if (clicked && valid) {
                    dialog.submitAddress(text, false)
                    return true
                }
            }
            return false
        }

    }

    /**
     * Clears the errored state on the first change after an error, refreshing the drawable only
     * then.
     */
    class ErrorResetWatcher(private val binding: EnterPostalCodeViewBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.textField?.let { textField ->
                if (textField.errored) {
                    textField.errored = false
                    textField.refreshDrawableState()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }
}
