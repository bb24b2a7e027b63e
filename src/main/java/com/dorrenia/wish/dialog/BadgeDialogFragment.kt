/*
 * Shows a badge dialog built from a UserBadgeDialogSpec passed through the fragment arguments.
 * newInstance stores the spec under a private key, and createContentView reads it back and
 * inflates the layout. bindBadge then fills the two images, the title, the optional subtitle and
 * the lower info section. When the arguments hold no spec, createContentView returns no content
 * view.
 */
package com.dorrenia.wish.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.ReviewBadgeDialogBinding
import com.dorrenia.wish.model.UserBadgeDialogSpec
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.ColorUtils

class BadgeDialogFragment : BaseDialogFragment<BaseActivity>() {

    override fun isAnimated(): Boolean {
        return true
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The spec is only read from the arguments. Without the key, or without any arguments, the
        // chain yields null and the method falls through to return null.
        arguments?.getParcelable<UserBadgeDialogSpec>(
            BADGE_DIALOG_SPEC_KEY
        )?.let {
            val binding = ReviewBadgeDialogBinding.inflate(inflater, container, false).apply {
                bindBadge(this, it)
            }
            return binding.root
        }
        return null
    }

    private fun bindBadge(binding: ReviewBadgeDialogBinding, spec: UserBadgeDialogSpec) {
        binding.leftImage.setImageUrl(spec.iconUrl, NetworkImageView.ImageFitMode.FIT)
        binding.rightImage.setImageUrl(spec.upperBackground, NetworkImageView.ImageFitMode.FIT)
        binding.title.text = spec.title
        ViewUtils.setTextOrHide(binding.subtitle, spec.subtitle)

        // The info section needs both texts. If either one is null, the whole content group is
        // hidden and the divider colour is left unset.
        if (spec.infoTitle == null || spec.infoSubtitle == null) {
            ViewUtils.hide(binding.contentGroup)
        } else {
            // The divider takes the lowerBackground colour, and parseColorOrDefault falls back to
            // the gray7 resource colour when it does not accept that value.
            binding.dividerView.setBackgroundColor(
                ColorUtils.parseColorOrDefault(
                    spec.lowerBackground,
                    ContextCompat.getColor(binding.root.context, R.color.gray7)
                )
            )
            ViewUtils.setTextOrHide(binding.infoTitle, spec.infoTitle)
            ViewUtils.setTextOrHide(binding.infoSubtitle, spec.infoSubtitle)
        }

        // Tapping the icon image closes the dialog through the base fragment's dismissDialog.
        binding.iconImage.setOnClickListener { dismissDialog() }
    }

    companion object {
        private const val BADGE_DIALOG_SPEC_KEY = "ArgBadgeDialogSpec"

        /**
         * Create the fragment through this method, since the spec can only reach createContentView
         * through the arguments bundle.
         */
        fun newInstance(badgeDialogSpec: UserBadgeDialogSpec): BadgeDialogFragment {
            val fragment = BadgeDialogFragment()
            val args = Bundle()
            args.putParcelable(BADGE_DIALOG_SPEC_KEY, badgeDialogSpec)
            fragment.arguments = args
            return fragment
        }
    }
}
