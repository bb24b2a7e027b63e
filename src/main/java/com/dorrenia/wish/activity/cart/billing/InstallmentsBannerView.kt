/*
 * Renders a banner whose title is a condition text followed by a tappable learn-more link, along
 * with an icon and a footer line, and sends taps to different learn-more flows. Callers pick one
 * of the bind or setup methods. Each one builds a click listener and hands it to
 * setConditionWithLink, which builds the linked title and hides the subtitle. The cart, empty-cart
 * and installments listeners assign a fresh BrazilInstallmentsLearnMoreDialog to learnMoreDialog
 * on every tap, and showLearnMoreDialog relies on that. The Klarna path builds its own dialog per
 * tap.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartFeedFragment
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment.MainFragmentCallback
import com.dorrenia.wish.model.InstallmentsLearnMoreInfo
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo
import com.dorrenia.wish.dialog.bottomsheet.KlarnaPayInFourLearnMoreDialog
import com.dorrenia.wish.databinding.BrazilInstallmentsBannerBinding
import com.dorrenia.wish.dialog.bottomsheet.BrazilInstallmentsLearnMoreDialog
import com.dorrenia.wish.util.ViewUtils

class InstallmentsBannerView : ConstraintLayout {
    private val binding = BrazilInstallmentsBannerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned only inside the click listeners below. Calling showLearnMoreDialog before one of
     * them has run throws UninitializedPropertyAccessException.
     */
    private lateinit var learnMoreDialog: BrazilInstallmentsLearnMoreDialog

    fun showLearnMoreDialog(info: InstallmentsLearnMoreInfo) {
        learnMoreDialog.bindInfo(info)
        learnMoreDialog.show()
    }

    fun setConditionWithLink(condition: String, learnMoreOnClickListener: OnClickListener) {
        val conditionsTextBuilder = SpannableStringBuilder(condition)
        // The link text starts with a space so it never touches the condition text. The span below
        // starts one character later, leaving that space unstyled and unclickable.
        val linkText = " " + ViewUtils.getString(this, R.string.learn_more)
        conditionsTextBuilder.append(linkText)
        // Span range example: with a 10-character condition and a 10-character learn_more string,
        // linkText has 11 characters and the builder has 21. The span then covers indices 11 to
        // 21, which is exactly the link word without its space.
        conditionsTextBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // Hands the click over to the text view's own click listener
                view.setOnClickListener(learnMoreOnClickListener)
            }

            // Draws only the link part in main_primary without an underline, whatever title color
            // setConditionColor has set.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ViewUtils.getColor(this@InstallmentsBannerView, R.color.main_primary)
                ds.isUnderlineText = false
            }
        }, conditionsTextBuilder.length - linkText.length + 1, conditionsTextBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.titleText.setText(conditionsTextBuilder)
        // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so the
        // link would not react.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // Set title text padding to account for lack of subtitle text
        binding.titleText.setPadding(0, 0, 0, ViewUtils.getDimensionPixelSize(this, R.dimen.ten_padding))
        ViewUtils.hide(binding.subtitleText)
    }

    /**
     * On each tap, recreates learnMoreDialog, then waits for the main fragment to be ready and
     * asks the CartServiceFragment to show the installments learn-more dialog, passing
     * installmentsEnabled through.
     */
    fun bindCartCondition(cartFragment: CartFragment, condition: String, installmentsEnabled: Boolean) {
        val clickListener: OnClickListener = object : OnClickListener {
            override fun onClick(v: View) {
                learnMoreDialog = BrazilInstallmentsLearnMoreDialog.create(context)
                cartFragment.withMainFragment(object : MainFragmentCallback<BaseActivity, CartServiceFragment> {
                    override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: CartServiceFragment) {
                        serviceFragment.showInstallmentsLearnMoreDialog(installmentsEnabled)
                    }
                })
            }
        }
        setConditionWithLink(condition, clickListener)
        binding.subtitleText.setOnClickListener(clickListener)
    }

    /**
     * Same wiring as bindCartCondition, but a tap recreates learnMoreDialog and asks the
     * empty-cart feed fragment to load subscriptions instead of going through the main fragment.
     */
    fun bindEmptyCartCondition(feedFragment: EmptyCartFeedFragment, condition: String) {
        val clickListener: OnClickListener = object : OnClickListener {
            override fun onClick(v: View) {
                learnMoreDialog = BrazilInstallmentsLearnMoreDialog.create(context)
                feedFragment.loadSubscriptions()
            }
        }
        binding.titleText.text = condition
        setConditionWithLink(condition, clickListener)
        binding.subtitleText.setOnClickListener(clickListener)
    }

    /**
     * Shows the installments title with a link that opens its learn-more dialog.
     */
    fun setupInstallments(info: InstallmentsLearnMoreInfo) {
        // A null title becomes an empty condition, which leaves just the link text; the span still
        // starts after the leading space.
        setConditionWithLink(info.title ?: "", OnClickListener {
            // The dialog is recreated on every tap before showLearnMoreDialog uses it, which meets
            // the lateinit requirement.
            learnMoreDialog = BrazilInstallmentsLearnMoreDialog.create(context)
            showLearnMoreDialog(info)
        })
    }

    /**
     * Shows the Klarna pay-in-four title with a link that opens its learn-more dialog.
     */
    fun setupKlarna(info: KlarnaPayInFourLearnMoreInfo) {
        setConditionWithLink(info.title, OnClickListener {
            // Klarna taps build a separate dialog each time and leave learnMoreDialog untouched.
            val dialog = KlarnaPayInFourLearnMoreDialog.create(context)
            dialog.bindDetails(info)
            dialog.show()
        })
    }

    fun setConditionColor(@ColorRes colorResId: Int) {
        binding.titleText.setTextColor(ViewUtils.getColor(this, colorResId))
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        binding.imageView.setImageDrawable(ViewUtils.getDrawable(binding.imageView, drawableResId))
    }

    /**
     * Colors the footer text view; setTopLineText below sets that same view's text.
     */
    fun setTopLineColor(@ColorRes colorResId: Int) {
        binding.footerText.setTextColor(ViewUtils.getColor(this, colorResId))
    }

    fun setTopLineText(text: String) {
        binding.footerText.setText(text)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)
}
