/*
 * A full-window bottom-sheet fragment where the user chooses a product variation. The companion
 * show() packs the product, the add-to-cart source and the callback's sourceName into arguments,
 * then shows the fragment through the activity. It turns the returned Bundle back into callback
 * calls. onViewCreated reads those arguments and binds the selection view with a callback that
 * either dismisses or returns the chosen ids. When sizing suggestions are enabled in config, it
 * also binds a footer that is visible only while the view is in the SIZE state.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.wish.activity.cart.CartActionHelper
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.databinding.SelectVariationBottomSheetBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.dialog.addtocart.SelectVariationView.VariationState
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class VariationSelectDialogFragment<A : BaseActivity> : BaseDialogFragment<A>() {
    /**
     * The binding is inflated once, with no parent, on first access. createContentView returns its
     * root, so the binding exists before onViewCreated uses it. It must first be touched once the
     * fragment has a context.
     */
    private val lazyBinding by lazy {
        SelectVariationBottomSheetBinding.inflate(LayoutInflater.from(context), null,
            false)
    }

    private val binding: SelectVariationBottomSheetBinding
        get() = lazyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A missing product or source fails fast with IllegalStateException. The extra_info bundle
        // and the preselected size may be null.
        val product = args?.getParcelable<Product>("ArgProduct")
            ?: throw IllegalStateException("ArgProduct is missing")
        val source = args?.getSerializable("ArgSource") as? AddToCartSource
            ?: throw IllegalStateException("ArgSource is missing")
        val extraInfo = args?.getBundle("extra_info")
        val preSelectedSize = args?.getString("ArgPreselectedSize")
        binding.selectVariationView.bind(
            product, source, object : CartActionHelper.CartActionCallback {
                override fun onDismissed() {
                    dismissDialog()
                }

                // The preselected size that show() stored from callback.sourceName is handed back
                // here as the source name.
                override fun getSourceName(): String? = preSelectedSize

                override fun onOptionChosen(actionTitle: String?, actionSubtitle: String?, annotation: String?) {}

                // The quantity is dropped here: only the two ids are returned, and show() always
                // reports quantity 1.
                override fun onItemChosen(productId: String, variationId: String,
                    quantity: Int) {
                    val data = Bundle()
                    data.putString("SelectionProductId", productId)
                    data.putString("SelectionVariationId", variationId)
                    dismissWithData(data)
                }
            }, extraInfo
        )
        val sizingEnabled = AppConfig2.getInstance().isSizingSuggestionsEnabled
        if (sizingEnabled) {
            // The footer is bound only when sizing is enabled. When it is disabled, the observer
            // below keeps it hidden.
            binding.sizingSuggestionFooter.bind(product, ViewModelProviders.of(this), this,
                context as BaseActivity, source)
        }
        // Footer visibility follows each state change. For example, SIZE with sizing enabled shows
        // it, while any other state, including null, hides it.
        binding.selectVariationView.stateObservable.observe(
            viewLifecycleOwner, Observer(
                { state: VariationState? ->
                    ViewUtils.setVisible(
                        this.binding.sizingSuggestionFooter,
                        sizingEnabled && state == VariationState.SIZE
                    )
                })
        )
        val behavior = BottomSheetBehavior.from(binding.selectVariationView)
        // Reaching the hidden state routes to the inherited onSheetHidden handling.
        ViewUtils.setOnHiddenListener(behavior) { this.onSheetHidden() }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onBackKeyPressed(): Boolean {
        // The selection view gets the first chance to consume back. The base handling runs only if
        // the view returns false or the fragment is not added.
        return isAdded && binding.selectVariationView.handleBackPressed() || super.onBackKeyPressed()
    }

    override fun getDialogHeight(): Int {
        // Returning MATCH_PARENT for both height and width makes the dialog fill the window.
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun <A : BaseActivity> show(activity: A, product: Product,
            source: AddToCartSource, callback: CartActionHelper.CartActionCallback) {
            val dialogFragment = VariationSelectDialogFragment<A>()
            val args = Bundle()
            args.putParcelable("ArgProduct", product)
            args.putSerializable("ArgSource", source)
            // The callback's sourceName is reused as the preselected size argument.
            args.putString("ArgPreselectedSize", callback.sourceName)
            dialogFragment.arguments = args
            activity.showDialog(dialogFragment, object : BaseDialogFragment.DialogListener {
                override fun onResult(
                    dialogFragment: BaseDialogFragment<*>, code: Int,
                    data: Bundle
                ) {
                    // A result missing either id is treated as a dismissal. Otherwise the callback
                    // receives both ids with a fixed quantity of 1.
                    val productId = data.getString("SelectionProductId")
                    val variationId = data.getString("SelectionVariationId")
                    if (productId != null && variationId != null) {
                        callback.onItemChosen(productId, variationId, 1)
                    } else {
                        onDismissed(dialogFragment)
                    }
                }

                override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {
                    // Both the explicit dismissal path and an incomplete result end in
                    // callback.onDismissed().
                    callback.onDismissed()
                }
            })
        }
    }
}
