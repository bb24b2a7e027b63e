/*
 * Shows an out-of-stock notice in a dialog built from a parcelable spec. newInstance stores the
 * spec in the arguments bundle, and createContentView reads it back under the same key string, so
 * the two keys must match. Each optional spec field reveals and fills one view. The yes and no
 * buttons close the dialog with result codes 0 and 1.
 */
package com.dorrenia.wish.dialog.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.cart.specs.CartOutOfStockCheckoutSpec
import com.dorrenia.wish.databinding.CartOutOfStockCheckoutDialogBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.show

class CartOutOfStockFragment : BaseDialogFragment<BaseActivity>() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When there are no arguments, or no spec under this key, null is returned and no content
        // view is built.
        val spec = arguments?.getParcelable<CartOutOfStockCheckoutSpec>("CartOutOfStockCheckoutSpec")
            ?: return null

        val binding = CartOutOfStockCheckoutDialogBinding.inflate(inflater, container, false)
        binding.title.text = spec.title
        binding.description.text = spec.description
        binding.thumbnailImage.setImageUrl(spec.imageUrlFirst)

        // Each block below runs only when its spec field is non-null; otherwise the view keeps the
        // visibility the layout gives it.
        spec.imageUrlSecond?.let {
            binding.brandLogo.setImageUrl(it)
            binding.brandLogo.show()
        }

        spec.itemMoreText?.let {
            binding.itemMoreText.show()
            binding.itemMoreText.text = it
        }

        // A yes label also reveals productImage, whose click closes the dialog through
        // dismissDialog without a result code.
        spec.yesButtonText?.let {
            binding.yesButton.text = it
            binding.yesButton.setOnClickListener { dismissWithResultCode(0) }
            binding.yesButton.show()
            binding.productImage.setOnClickListener { dismissDialog() }
            binding.productImage.show()
        }


        spec.noButtonText?.let {
            binding.noButton.text = it
            binding.noButton.setOnClickListener {
                dismissWithResultCode(1)
            }
            binding.noButton.show()
        }


        return binding.root
    }

    /**
     * The width is the pixel size of the named dimension resource, converted for the current
     * screen density.
     */
    public override fun getDialogWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.deal_dash_ribbon_width)
    }

    override fun shouldConsumeContentClicks(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(spec: CartOutOfStockCheckoutSpec): CartOutOfStockFragment {
            // The fragment is built with its arguments already set, so createContentView can find
            // the spec.
            val fragment = CartOutOfStockFragment()
            val bundle = Bundle()
            bundle.putParcelable("CartOutOfStockCheckoutSpec", spec)
            fragment.arguments = bundle
            return fragment
        }
    }
}
