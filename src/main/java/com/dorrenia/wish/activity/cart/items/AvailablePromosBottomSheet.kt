/*
 * Hosts the available-promos list inside a bottom sheet dialog, with an optional promo-code entry
 * header above it. Instances come only from the companion show(), which constructs the sheet,
 * calls applySpec, expands it, then shows it. applySpec stores bottomSheetSpec before bindSpec
 * reads it, so that order must hold. The sheet passes itself both to the list adapter and to every
 * applyCoupon call.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.model.AvailableCouponsBottomSheetSpec
import com.dorrenia.wish.model.GetAvailableRewardsResponse
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.databinding.AvailablePromosBottomSheetBinding
import com.dorrenia.wish.dialog.bottomsheet.BottomSheetUtils
import com.dorrenia.wish.ui.recyclerview.decoration.ItemSpacingDecoration
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AvailablePromosBottomSheet
/**
 * The constructor is private, so callers go through show() and always receive a bound sheet.
 */
private constructor(context: Context, val cartFragment: CartFragment) :
    BottomSheetDialog(context) {
    // The binding is inflated without a parent and set as the dialog content in init.
    private var binding =
            AvailablePromosBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    // This property is unset until applySpec runs, and reading it earlier throws.
    lateinit var bottomSheetSpec: AvailableCouponsBottomSheetSpec
        private set

    // Requires bottomSheetSpec to be set already. The header container is shown when the flag is
    // true and is never hidden here, so rebinding with false leaves its current visibility.
    private fun bindSpec(spec: GetAvailableRewardsResponse) {
        with(binding) {
            if (bottomSheetSpec.showApplyPromoInputHeader) {
                container.show()
            }
            // The promo code is read from the input when the button is clicked, not when the sheet
            // is bound.
            applyPromoSub.applyButton.setOnClickListener {
                cartFragment.withMainFragment(
                        object :
                                BaseWishFragment.MainFragmentCallback<
                                        BaseActivity, CartServiceFragment> {
                            override fun onMainFragmentReady(
                                    baseActivity: BaseActivity,
                                    serviceFragment: CartServiceFragment
                            ) {
                                serviceFragment.applyCoupon(
                                        applyPromoSub.promoCodeInput.text.toString(),
                                        this@AvailablePromosBottomSheet
                                )
                            }
                        }
                )
            }
            bottomSheetHeaderTitle.setTextSpec(bottomSheetSpec.bottomSheetHeaderTitle)
            // Both colors fall back to Color.TRANSPARENT through parseColorOrDefault.
            bottomSection.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(
                            bottomSheetSpec.bottomSheetHeaderBackgroundColor,
                            Color.TRANSPARENT
                    )
            )
            availablePromosList.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(
                            bottomSheetSpec.bottomSheetBackgroundColor,
                            Color.TRANSPARENT
                    )
            )
            // A one-column grid with 16 passed as item spacing.
            availablePromosList.layoutManager = GridLayoutManager(context, 1)
            availablePromosList.addItemDecoration(ItemSpacingDecoration(16))
            // Each bind sets a fresh adapter built from the given response, replacing any earlier
            // one.
            availablePromosList.adapter =
                    AvailableCouponsRecyclerViewAdapter(
                            spec = spec,
                            cartFragment = cartFragment,
                            this@AvailablePromosBottomSheet
                    )
            availablePromosList.show()
        }
    }

    companion object {
        @JvmStatic
        fun show(
                context: Context,
                cartFragment: CartFragment,
                spec: GetAvailableRewardsResponse
        ): AvailablePromosBottomSheet {
            // The sheet is built, bound and shown here; the shown instance is returned.
            return AvailablePromosBottomSheet(context, cartFragment).apply {
                applySpec(spec)
                // If no behavior is found, the sheet is shown without forcing the expanded state.
                BottomSheetUtils.getBehavior(this)?.state = BottomSheetBehavior.STATE_EXPANDED
                show()
            }
        }
    }

    // Can be called again on a shown sheet to rebind. The close icon cancels the dialog.
    fun applySpec(spec: GetAvailableRewardsResponse) {
        with(binding) {
            bottomSheetSpec = spec.bottomSheetSpec
            icon.setOnClickListener { cancel() }
            bindSpec(spec)
        }
    }
}
