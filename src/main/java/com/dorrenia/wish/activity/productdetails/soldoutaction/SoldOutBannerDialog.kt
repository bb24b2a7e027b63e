/*
 * Shows a sold-out banner as a full-width, animated dialog anchored to the bottom of the screen,
 * built from a SoldOutBannerSpec. newInstance stores the spec in the fragment arguments.
 * createContentView reads the spec back, binds the text, image, tap and close handlers, and logs
 * the impression. From onCreate to onDestroy the dialog observes its host activity's lifecycle, so
 * it closes itself whenever that activity pauses.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.SoldOutBannerBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.getDimensionPixelSize2
import com.dorrenia.wish.util.setTextSpec

class SoldOutBannerDialog : BaseDialogFragment<BaseActivity>(), LifecycleObserver {

    companion object {
        @JvmStatic
        fun newInstance(spec: SoldOutBannerSpec): SoldOutBannerDialog {
            val dialog = SoldOutBannerDialog()
            val args = Bundle().apply {
                putParcelable("ArgSpec", spec)
            }
            dialog.arguments = args

            return dialog
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the "ArgSpec" argument is absent, no content view is built and null is returned.
        val spec = arguments?.getParcelable<SoldOutBannerSpec>("ArgSpec") ?: return null

        val binding = SoldOutBannerBinding.inflate(inflater, container, false)

        binding.root.apply {
            binding.text.setTextSpec(spec.textSpec)

            spec.imageUrl?.let {
                binding.image.setWaitForLayout(true)
                binding.image.setImageUrl(it)
            } ?: ViewUtils.hide(binding.image)

            // A click listener is set on the banner body only when the spec has a deeplink;
            // without one, the root gets no listener.
            spec.deeplink?.let {
                binding.root.setOnClickListener(
                    SoldOutBannerClickListener(it, binding, this@SoldOutBannerDialog, spec)
                )
            }

            binding.icon.setOnClickListener {
                spec.closeClickEvent?.let { EventTracker.logEventId(it) }
                dismissDialog()
            }

            // The impression is logged each time the content view is created, so recreating the
            // view logs it again.
            spec.impressionEvent?.let { EventTracker.logEventId(it) }
        }

        return binding.root
    }

    override fun createContentMargins(): Margins {
        // Before the fragment is attached there is no context to resolve the dimension with, so
        // the base class margins are used.
        val context = this.context ?: return super.createContentMargins()
        val padding = context.getDimensionPixelSize2(R.dimen.eight_padding)
        return Margins(padding, padding, padding, padding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPaused() {
        // dismissAllowingStateLoss does not throw if the activity's state has already been saved,
        // which can be the case once it pauses.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.lifecycle?.removeObserver(this)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isAnimated(): Boolean {
        return true
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
