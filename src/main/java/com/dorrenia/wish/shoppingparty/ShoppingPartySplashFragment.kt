/*
 * Builds a full-screen dialog that shows a discount invitation laid out according to the integer
 * style of a ShoppingPartyPopupSpec. newInstance stores the spec and a finish listener, and
 * createContentView then inflates one of two layouts, fills in its text, may start a countdown and
 * attach a bottom sheet, and wires two click handlers. The branches fill the view fields
 * imageView, acceptButton, applyView and timerView, and the shared code after the branches reads
 * them, so they must be assigned first. Both click handlers send a request through the activity's
 * service fragment and dismiss the dialog when it completes; the accept path also opens
 * CartActivity.
 */
package com.dorrenia.wish.shoppingparty

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.ShoppingPartyPopupSpec
import com.dorrenia.wish.databinding.PrivateDiscountSplashBinding
import com.dorrenia.wish.databinding.ShoppingPartyInfoFragmentBinding
import com.dorrenia.wish.databinding.ShoppingPartySplashBinding
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.ui.button.ThemedButton
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.timer.TimerTextView
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util2.DateUtil
import com.dorrenia.wish.util2.SpannableBuilder
import java.util.Calendar

class ShoppingPartySplashFragment<A : BaseActivity> : BaseDialogFragment<A>() {
    /**
     * Set only through setSpecAndListener; while it is null, createContentView returns no view.
     */
    private var spec: ShoppingPartyPopupSpec? = null

    /**
     * Called when the countdown timer releases, through the TimerListener passed to
     * startCountdown.
     */
    interface FinishListener {
        fun onFinished()
    }

    private var listener: FinishListener? = null
    /**
     * These references are assigned by whichever style branch inflates a layout and stay null for
     * an unknown style, which is why the code after the branches uses safe calls on them.
     */
    private var imageView: NetworkImageView? = null
    private var timerView: TimerTextView? = null
    private var acceptButton: ThemedButton? = null
    private var applyView: View? = null
    /**
     * Created only when a Context is available; MoreInfoClickListener reads it at click time.
     */
    private var bottomSheet: WishBottomSheet? = null

    /**
     * This is private, and the only call shown is in newInstance, so that factory is the path that
     * supplies a spec.
     */
    private fun setSpecAndListener(spec: ShoppingPartyPopupSpec?, listener: FinishListener) {
        this.spec = spec
        this.listener = listener
    }

    /**
     * Returns null when spec is null, when the style is 6 and for any style outside 1 to 5;
     * otherwise returns the root of the inflated binding. The impression event is logged after the
     * null check, so style 6 and unknown styles still log it.
     */
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (spec == null) {
            return null
        }

        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_SHOPPING_PARTY_SPLASH)
        val contentView: View?
        val spec = spec
        if (spec!!.style == 6) {
            return null
        } else if (spec.style == 1) {
            // Passing true attaches the inflated layout to container directly.
            val binding = PrivateDiscountSplashBinding.inflate(inflater, container, true)
            contentView = binding.getRoot()

            imageView = binding.bannerImage
            acceptButton = binding.primaryButton
            // In style 1, applyView is the secondary button, so tapping it sends the refresh
            // request rather than opening a bottom sheet.
            applyView = binding.secondaryButton

            binding.invitationText.setText(
                getString(
                    R.string.invited_you_to_save,
                    spec.inviter_name,
                    spec.product_discount_amount
                )
            )
        } else if (spec.style >= 2 && spec.style <= 5) {
            val binding = ShoppingPartySplashBinding.inflate(inflater, container, true)
            contentView = binding.getRoot()

            imageView = binding.bannerImage
            acceptButton = binding.acceptButton
            // In styles 2 to 5, applyView is the description text and triggers the refresh
            // request; the binding's secondaryButton gets the more-info listener further down.
            applyView = binding.descriptionText

            // Styles 3 to 5 build two labels, each a bold prefix followed by a space and plain
            // text, and both builders share the same bold span.
            if (spec.style >= 3 && spec.style <= 5) {
                val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)

                val subtitleBuilder: SpannableBuilder = SpannableBuilder()
                subtitleBuilder.addStyle(boldSpan)
                subtitleBuilder.append(getString(R.string.invitation_date))
                subtitleBuilder.endStyle()
                subtitleBuilder.append(" ")
                subtitleBuilder.append(getString(R.string.all_caps_today))

                val timerSuffixBuilder: SpannableBuilder = SpannableBuilder()
                timerSuffixBuilder.addStyle(boldSpan)
                timerSuffixBuilder.append(getString(R.string.invitation_time))
                timerSuffixBuilder.endStyle()
                timerSuffixBuilder.append(" ")

                timerSuffixBuilder.append(getString(R.string.party_ends_in))

                binding.dateText.setText(subtitleBuilder.build())
                binding.timeTextUpper.setText(timerSuffixBuilder.build())
            }

            var title: String?
            var buttonTitle: String?

            val titleText: String = getString(
                R.string.shopping_party_discount,
                spec.product_discount_amount
            )

            // The params are read once, their width is changed in the branch below, and they are
            // set back on the button further down so the new width takes effect.
            val buttonLayoutParams = binding.acceptButton.getLayoutParams()

            // Style 2 uses the lower date-time row and countdownText, while styles 3 to 5 use the
            // upper row and secondCountdownText. The button text uses the discount percentage for
            // styles 2 and 4, the amount for style 5, and fixed text for style 3.
            if (spec.style == 2) {
                binding.upperDateTimeText.setVisibility(View.GONE)
                binding.lowerDateTimeText.setVisibility(View.VISIBLE)

                binding.timeTextLower.setText(getString(R.string.party_ends_in))

                timerView = binding.countdownText
                title = getString(R.string.its_shopping_party)
                buttonTitle = getString(
                    R.string.take_discount_off,
                    spec.product_discount_percentage
                )

                buttonLayoutParams.width = getResources().getDimensionPixelSize(
                    R.dimen.shopping_party_button_width_small
                )
            } else if (spec.style == 3) {
                binding.upperDateTimeText.setVisibility(View.VISIBLE)
                binding.lowerDateTimeText.setVisibility(View.GONE)

                timerView = binding.secondCountdownText
                title = getString(R.string.invited_to_shopping_party)
                buttonTitle = getString(R.string.apply_discount)

                buttonLayoutParams.width = getResources().getDimensionPixelSize(
                    R.dimen.shopping_party_button_width_big
                )
            } else if (spec.style == 4) {
                binding.upperDateTimeText.setVisibility(View.VISIBLE)
                binding.lowerDateTimeText.setVisibility(View.GONE)

                timerView = binding.secondCountdownText
                title = getString(R.string.invited_to_shopping_party)
                buttonTitle = getString(
                    R.string.take_discount_off,
                    spec.product_discount_percentage
                )

                buttonLayoutParams.width = getResources().getDimensionPixelSize(
                    R.dimen.shopping_party_button_width_big
                )
            } else if (spec.style == 5) {
                binding.upperDateTimeText.setVisibility(View.VISIBLE)
                binding.lowerDateTimeText.setVisibility(View.GONE)

                timerView = binding.secondCountdownText
                title = getString(R.string.invited_to_shopping_party)
                buttonTitle = getString(
                    R.string.take_discount_off,
                    spec.product_discount_amount
                )

                buttonLayoutParams.width = getResources().getDimensionPixelSize(
                    R.dimen.shopping_party_button_width_big
                )
            } else {
                CrashReporter.reportException(
                    Exception("Shopping party bucket invalid?")
                )

                title = ""
                buttonTitle = ""
            }

            binding.title.setText(title)
            // The body shows shopping_party_discount formatted with the discount amount, whatever
            // the style.
            binding.body.setText(titleText)
            binding.acceptButton.setText(buttonTitle)
            binding.acceptButton.setLayoutParams(buttonLayoutParams)

            // The countdown ends spec.duration minutes from now
            val countdownTime = Calendar.getInstance()
            // Calendar.add carries over into hours and days; for example, with duration 30 at
            // 23:50 the end time is 00:20 on the next day.
            countdownTime.add(Calendar.MINUTE, spec.duration)

            // Ticks every 500 ms whatever time remains; when the timer releases, the stored
            // FinishListener, if any, is notified.
            timerView?.startCountdown(countdownTime.getTime(), object : TimerListener {
                override fun getTickInterval(timeParts: DateUtil.TimeDifference): Long {
                    return 500
                }

                override fun release() {
                    if (listener != null) {
                        listener!!.onFinished()
                    }
                }
            })

            // Without a context, no bottom sheet is made and secondaryButton gets no click
            // listener.
            val context: Context? = getContext()
            if (context != null) {
                // Inflated without a parent because the bottom sheet hosts this view as its body.
                val secondBinding = ShoppingPartyInfoFragmentBinding.inflate(inflater, null, false)

                bottomSheet = WishBottomSheet.create(context)
                binding.secondaryButton.setOnClickListener(MoreInfoClickListener(this))
                bottomSheet?.setTitleText(getString(R.string.learn_more))
                bottomSheet?.setBodyView(secondBinding.getRoot())
            }
        } else {
            // For an unknown style the code still runs on, but the view fields are all null, so no
            // handlers or image are set and the method returns null.
            CrashReporter.reportException(
                Exception("Shopping party splash invalid bucket!")
            )
            contentView = null
        }

        // If there is no activity or no service fragment, the tap does nothing and the dialog
        // stays open. Otherwise the dialog is dismissed only from the completion callback.
        applyView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val wishActivity = getWishActivity()
                if (wishActivity != null) {
                    val activityFragment = wishActivity.getServiceFragment()
                    if (activityFragment != null) {
                        activityFragment.requestRefreshAction(
                            this@ShoppingPartySplashFragment.spec?.product_id,
                            object : BaseApiService.CompletionListener {
                                override fun onComplete() {
                                    dismissDialog()
                                }
                            },
                            null
                        )
                    }
                }
            }
        })

        // The accept path dismisses the dialog on completion and then opens CartActivity.
        acceptButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val wishActivity = getWishActivity()
                if (wishActivity != null) {
                    val activityFragment = wishActivity.getServiceFragment()
                    if (activityFragment != null) {
                        activityFragment.requestLegacyAction(
                            object : BaseApiService.CompletionListener {
                                override fun onComplete() {
                                    dismissDialog()

                                    // getActivity is checked again because the fragment may no
                                    // longer be attached when the request completes.
                                    val activity: FragmentActivity? = getActivity()
                                    if (activity != null) {
                                        activity.startActivity(
                                            Intent(
                                                getActivity(),
                                                CartActivity::class.java
                                            )
                                        )
                                    }
                                }
                            }, null
                        )
                    }
                }
            }
        })

        // Styles 1 to 5 both load the product image here, with dynamic scaling turned on.
        imageView?.setImage(ImageSource(spec.product_image_url))
        imageView?.setUseDynamicScaling(true)

        return contentView
    }

    /**
     * Together with the two MATCH_PARENT sizes below, this makes the dialog cover the whole
     * window.
     */
    override fun isFullscreenRequired(): Boolean {
        return true
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Holds the fragment and reads its bottomSheet at click time, so a tap shows nothing when no
     * sheet was created. The click event is logged whether or not a sheet is shown.
     */
    private class MoreInfoClickListener(private val fragment: ShoppingPartySplashFragment<*>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.bottomSheet?.show()
            EventTracker.logEvent(EventTracker.EventName.CLICK_SHOPPING_PARTY_MORE_INFO)
        }
    }

    companion object {
        /**
         * Pairs the spec with a FactoryFinishListener bound to the same fragment, so a finished
         * countdown calls back into this fragment.
         */
        fun newInstance(spec: ShoppingPartyPopupSpec): ShoppingPartySplashFragment<BaseActivity> {
            val fragment = ShoppingPartySplashFragment<BaseActivity>()
            fragment.setSpecAndListener(spec, FactoryFinishListener(fragment))
            return fragment
        }

        /**
         * Its onFinished calls getStateKey on the fragment and uses no return value.
         */
        private class FactoryFinishListener(private val fragment: ShoppingPartySplashFragment<*>) :
            FinishListener {
            override fun onFinished() {
                fragment.getStateKey()
            }
        }
    }
}
