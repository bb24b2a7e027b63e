/*
 * Shows a bottom-sheet dialog that asks a temporary user to create an account. The static show
 * method packs the spec, the source extra info and an optional item image into the fragment
 * arguments. onCreateView reads them back, and bindContent fills the views, logs the spec's events
 * and wires the create-account form. When the form picks a login mode, newCreateAccountClicked
 * either logs in through AuthenticationManager and watches the resulting LiveData, or adds the
 * temp user details to the login context for the legacy service fragment, depending on AppConfig.
 */
package com.dorrenia.wish.activity.tempuser.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.activity.login.LoginResultHandler
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView
import com.dorrenia.wish.api.service.LoginApi.ApiLoginMode
import com.dorrenia.wish.api.service.commerce.LoginRequest.RequestLoginContext
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.authentication.AuthenticationManager
import com.dorrenia.wish.authentication.LoginResult
import com.dorrenia.wish.authentication.TempUserContext
import com.dorrenia.wish.authentication.login.asCredential
import com.dorrenia.wish.authentication.login.asNewLoginMode
import com.dorrenia.wish.authentication.login.asSignUpData
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.tempuserconversion.spec.TempUserCreateAccountDialogSpec
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.databinding.TempUserCreateAccountDialogBinding
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.http.ImagePrefetcherLifecycleObserver
import com.dorrenia.wish.ui.listview.HorizontalListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TempUserCreateAccountDialog : BottomSheetDialogFragment() {
    /**
     * Forces the sheet fully open each time the fragment starts, so the user never sees it half
     * collapsed.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.Theme_Wish_Dialog_BottomSheet
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TempUserCreateAccountDialogBinding.inflate(inflater, container, false)
        // The spec and the extra info map are required and fail fast if absent, which is why the
        // dialog must be created through show.
        val spec = arguments?.getParcelable<TempUserCreateAccountDialogSpec>(ArgSpec)
            ?: throw IllegalStateException("Required value was null.")
        @Suppress("UNCHECKED_CAST")
        val sourceExtraInfo =
            arguments?.getSerializable(ArgSourceExtraInfo) as? HashMap<String, String>
                ?: throw IllegalStateException("Required value was null.")
        // The item image is optional and only serves as the fallback for the top image.
        val itemImageUrl = arguments?.getString(ArgItemImageUrl)

        bindContent(binding, spec, sourceExtraInfo, itemImageUrl)
        return binding.root
    }

    private fun bindContent(
        binding: TempUserCreateAccountDialogBinding,
        spec: TempUserCreateAccountDialogSpec,
        sourceExtraInfo: Map<String, String>,
        itemImageUrl: String?
    ) {
        // Spec events are nullable, so each one is logged only when the spec defines it.
        spec.impressionEvent?.let {
            EventTracker.logEventId(it)
        }
        // The logo image acts as the close button: it logs the optional close event and then
        // dismisses the sheet.
        binding.logoImage.setOnClickListener {
            spec.clickCloseEvent?.let { EventTracker.logEventId(it) }
            dismiss()
        }

        // Top image, falling back to the item's image
        val imageUrl = spec.imageUrl ?: itemImageUrl
        // Hides the top image when neither the spec nor the caller supplied a URL.
        binding.topImage.setVisible(imageUrl != null)
        imageUrl?.let {
            binding.topImage.loadImage(it)
        }

        binding.title.setTextSpec(spec.titleSpec)
        binding.subtitle.setTextSpec(spec.subtitleSpec)

        // An empty product list hides the slideshow and skips the prefetch and animator setup
        // entirely.
        binding.productSlideshowView.setVisible(spec.productImageUrls.isNotEmpty())
        spec.productImageUrls.takeIf { it.isNotEmpty() }?.let {
            setupProductSlideshow(binding.productSlideshowView, it)
        }

        binding.createAccountForm.showCreateAccountForm(object : CreateAccountFormView.FormCallback {
            override fun onLoginModeSelectedCallback(loginMode: ApiLoginMode, loginContext: RequestLoginContext?) {
                spec.clickCreateAccountEvent?.let { EventTracker.logEventId(it) }
                // A missing login context is replaced with a default one, because the branches
                // below write to it or convert it.
                newCreateAccountClicked(spec.source, sourceExtraInfo, loginMode, loginContext ?: RequestLoginContext())
            }
        })
    }

    /**
     * Prefetches every product image, binds the square-cell adapter and then starts an endless
     * back-and-forth scroll across the strip.
     */
    private fun setupProductSlideshow(listView: HorizontalListView, productImageUrls: List<String>) {
        val imagePrefetcher = ImagePrefetcher()
        // Registers the prefetcher with the fragment lifecycle through
        // ImagePrefetcherLifecycleObserver, so the prefetcher is tied to this dialog's lifecycle.
        lifecycle.addObserver(ImagePrefetcherLifecycleObserver(imagePrefetcher))
        productImageUrls.forEach {
            imagePrefetcher.add(ImageSource(it))
        }
        imagePrefetcher.prefetch()

        val imageSize = listView.getDimensionPixelSize(R.dimen.signup_product_slideshow_item_image_size_small)
        val adapter = ImageSlideshowAdapter(requireContext(), productImageUrls, imageSize)
        listView.bindAdapter(adapter, true)
        listView.refresh()

        // Scrolls the whole strip back and forth endlessly
        val scrollExtent = imageSize * adapter.count
        ObjectAnimator.ofInt(listView, "scrollX", 0, scrollExtent).apply {
            duration = (scrollExtent * 10).toLong()
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun newCreateAccountClicked(
        source: Int,
        sourceExtraInfo: Map<String, String>,
        loginMode: ApiLoginMode,
        loginContext: RequestLoginContext
    ) {
        // This event is logged on every create-account click, after the spec's own optional click
        // event.
        EventTracker.EventName.CLICK_MOBILE_TEMPORARY_USER_CREATE_ACCOUNT.log()
        val useNewAuth = AppConfig.getInstance().shouldUseNewAuth()
        // New auth flow: it converts the legacy mode and context into the new credential and
        // sign-up types and passes the temp user state as a TempUserContext.
        if (useNewAuth) {
            (activity as? BaseActivity)?.let { baseActivity ->
                val newLoginMode = loginMode.asNewLoginMode()
                val credential = loginContext.asCredential()
                val signUpData = loginContext.asSignUpData()
                val isTempLogin = loginContext.isTempLogin
                val tempUserId = ProfileDataCenter.getInstance().tempUserId
                val loginResultLiveData = AuthenticationManager.login(
                    baseActivity,
                    newLoginMode,
                    credential,
                    signUpData,
                    TempUserContext(isTempLogin, tempUserId, source, sourceExtraInfo)
                )
                // The result is observed with the activity as owner, so handling is tied to the
                // activity's lifecycle rather than to this dialog's.
                loginResultLiveData.observe(baseActivity, LoginResultObserver(baseActivity))
            }
        } else {
            // Legacy flow: the temp user details travel with the login context
            loginContext.tempUserId = ProfileDataCenter.getInstance().tempUserId
            loginContext.tempUserSignupSource = source
            loginContext.tempUserSignupSourceExtraInfo = sourceExtraInfo
            (activity as? BaseActivity)?.serviceFragment?.loginWithContext(loginMode, loginContext)
        }
    }

    /**
     * Forwards each non-null emitted value to LoginResultHandler; a null emission is ignored, and
     * any value is cast to LoginResult.
     */
    private class LoginResultObserver<T>(
        private val baseActivity: BaseActivity
    ) : Observer<T> {
        override fun onChanged(value: T) {
            if (value != null) {
                val loginResult = value as LoginResult

                LoginResultHandler.handleLoginResult(loginResult, baseActivity)
            }
        }
    }

    companion object {
        private const val TAG = "TempUserCreateAccountDialog"
        private const val ArgSpec = "ArgSpec"
        private const val ArgSourceExtraInfo = "ArgSourceExtraInfo"
        private const val ArgItemImageUrl = "ArgItemImageUrl"

        /**
         * Copies the map into a HashMap because the Bundle stores it as Serializable, and
         * onCreateView casts it back to HashMap.
         */
        @JvmStatic
        fun show(
            baseActivity: BaseActivity,
            spec: TempUserCreateAccountDialogSpec,
            sourceExtraInfo: Map<String, String>,
            itemImageUrl: String? = null
        ) {
            TempUserCreateAccountDialog()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(ArgSpec, spec)
                        putSerializable(ArgSourceExtraInfo, HashMap(sourceExtraInfo))
                        putString(ArgItemImageUrl, itemImageUrl)
                    }
                }
                .show(baseActivity.supportFragmentManager, TAG)
        }
    }
}
