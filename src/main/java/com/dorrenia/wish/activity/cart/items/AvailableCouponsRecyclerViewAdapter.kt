/*
 * Shows one list of coupon rows, then a single divider row, then point-reward rows, for the promos
 * bottom sheet. Adapter positions map to the data by offset: coupons come first, the divider sits
 * at index coupons.size, and point rewards follow, shifted by coupons.size + 1. Tapping a coupon
 * applies its code through the cart's service fragment. Tapping an unredeemed point reward first
 * shows a confirmation dialog and redeems only on a positive result. Both paths hand the owning
 * bottom sheet to the service fragment.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.activity.rewards.redesign.CouponRewardRowView
import com.dorrenia.wish.activity.rewards.redesign.RewardsRowItem
import com.dorrenia.wish.model.GetAvailableRewardsResponse
import com.dorrenia.wish.model.MidSection
import com.dorrenia.wish.model.RedeemableReward
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.databinding.AvailableCouponsDividerViewBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.dialog.multibutton.DialogFactory
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec

class AvailableCouponsRecyclerViewAdapter(
        private val spec: GetAvailableRewardsResponse,
        private val cartFragment: CartFragment,
        val couponsBottomSheet: AvailablePromosBottomSheet
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids. onCreateViewHolder treats any id other than the coupon or points id as the
     * divider.
     */
    private var couponViewType = 0
    private val pointsViewType = 1
    private val dividerViewType = 2

    /**
     * Property initializers and init blocks run in declaration order, so both lists are assigned
     * before prepareRewards() runs.
     */
    private val redeemableRewards: List<RedeemableReward> =
            spec.pointRewards.availableRewards
    private val coupons = spec.couponRewards.redeemableRewards
    init {
        spec.pointRewards.prepareRewards()
    }

    override fun getItemCount(): Int {
        // One extra row for the divider between coupons and point rewards
        return coupons.size + redeemableRewards.size + 1
    }

    /**
     * With 2 coupons, positions 0 and 1 are coupons, 2 is the divider, and 3 onward are point
     * rewards. With no coupons, position 0 is the divider.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < coupons.size -> couponViewType
            position == coupons.size -> dividerViewType
            else -> pointsViewType
        }
    }

    /**
     * The row kind comes from the holder class, not the view type, so any holder that is not a
     * coupon or rewards holder is bound as the divider.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponViewHolder -> {
                val couponRow = holder.itemView as CouponRewardRowView
                val coupon = coupons[position]
                couponRow.bindReward(
                        coupon,
                        ::callbackToApplyCoupon,
                        null
                )
            }
            is RewardsViewHolder -> {
                val reward = holder.itemView as RewardsRowItem
                // Skips the coupons and the divider row. With 2 coupons, position 3 becomes index
                // 3 - 2 - 1 = 0.
                val redeemableReward = redeemableRewards[position - coupons.size - 1]
                reward.bindReward(redeemableReward, ::callbackToRedeemPoints)
            }
            else -> {
                (holder.itemView as AvailablePointsDividerView).setup(spec.bottomSheetSpec.midsection)
            }
        }
    }

    /**
     * Each row view is built in code with only the parent's context, so no layout params or
     * attributes come from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            couponViewType -> {
                val couponsView = CouponRewardRowView(parent.context)
                CouponViewHolder(couponsView)
            }
            pointsViewType -> {
                RewardsViewHolder(RewardsRowItem(parent.context))
            }
            else -> PointsDividerViewHolder(AvailablePointsDividerView(parent.context))
        }
    }

    internal inner class CouponViewHolder(itemView: CouponRewardRowView) : RecyclerView.ViewHolder(itemView)
    internal inner class RewardsViewHolder(itemView: RewardsRowItem) : RecyclerView.ViewHolder(itemView)
    internal inner class PointsDividerViewHolder(itemView: AvailablePointsDividerView) : RecyclerView.ViewHolder(itemView)

    /**
     * Inflates its binding straight into itself, so the layout's views are children of this
     * ConstraintLayout.
     */
    inner class AvailablePointsDividerView(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) :
            ConstraintLayout(context, attrs, defStyleAttr) {
        private val binding =
                AvailableCouponsDividerViewBinding.inflate(inflater(), this, true)

        /**
         * Both dividers are hidden on every bind, and only the title and subtitle come from the
         * midsection spec.
         */
        fun setup(spec: MidSection) {
            with(binding) {
                topDivider.hide()
                bottomDivider.hide()
                redeemCouponTitleText.setTextSpec(spec.title)
                subtitleText.setTextSpec(spec.subtitle)
            }
        }
    }

    /**
     * The apply call waits until the cart fragment reports its main fragment as ready. It passes
     * the reward's code and this adapter's bottom sheet.
     */
    private fun callbackToApplyCoupon(reward: RedeemableReward) {
        cartFragment.withMainFragment(
                object : BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment> {
                    override fun onMainFragmentReady(
                            baseActivity: BaseActivity,
                            serviceFragment: CartServiceFragment
                    ) {
                        serviceFragment.applyCoupon(reward.code, couponsBottomSheet)
                    }
                }
        )
    }

    private fun callbackToRedeemPoints(reward: RedeemableReward) {
        // Already-redeemed rewards ignore taps, so no dialog opens.
        if (reward.isRedeemed) {
            return
        }
        cartFragment.withMainFragment(
                object : BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment> {
                    override fun onMainFragmentReady(
                            baseActivity: BaseActivity,
                            serviceFragment: CartServiceFragment
                    ) {
                        baseActivity.showDialog(
                                DialogFactory.createDialog<BaseActivity>(
                                        reward.title,
                                        reward.message,
                                        baseActivity.getString(R.string.redeem_and_apply),
                                        reward.iconUrl
                                ),
                                object : BaseDialogFragment.DialogListener {
                                    override fun onResult(
                                            dialogFragment: BaseDialogFragment<*>,
                                            which: Int,
                                            results: Bundle
                                    ) {
                                        // Only a result of 1 triggers redeem-and-apply. Other
                                        // results and a plain dismissal do nothing.
                                        if (which == 1) {
                                            serviceFragment.redeemAndApply(reward, couponsBottomSheet)
                                        }
                                    }

                                    override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {}
                                }
                        )
                    }
                }
        )
    }
}
