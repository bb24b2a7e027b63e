/*
 * Shows one showroom product page: a video without playback controls, with the product's rating,
 * badges, title, rotating reviews and buy bar laid over it. bindMediaSpec must run first. It
 * records the lifecycle owner, attaches observers to the activity-scoped ShowroomViewModel, fills
 * the product views, prepares the video and wires the click targets. Taps on the badge area and
 * the overlay call the ViewModel, and its share and add-to-cart results come back through those
 * observers; taps on the media, title, reviews and buy bar open other screens. The ExoPlayer is
 * created once per view and reused across binds until releasePlayer is called.
 */
package com.dorrenia.wish.activity.mediaviewer.showroom

import com.dorrenia.wish.util.LiveDataAttachListener
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActionHelper
import com.dorrenia.wish.activity.productdetails.ProductBuyBarView
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.activity.ratings.RatingsActivity
import com.dorrenia.wish.application.ProductBuyBarStore
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.databinding.ShowroomLayoutBinding
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.BadgeSpec
import com.dorrenia.wish.model.InitialProduct
import com.dorrenia.wish.model.MediaSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ProductBuyBarInfo
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.ui.starrating.StarRatingBase
import com.dorrenia.wish.ui.starrating.drawables.WhiteStarIcons
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.ui.view.SwipeLayout
import com.dorrenia.wish.util.ConsumableValue
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.IntentUtils
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.util2.SpannableBuilder
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.util.ArrayList
import java.util.Locale

class ShowroomMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwipeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * SwipeLayout as soon as the view is constructed.
     */
    private val binding: ShowroomLayoutBinding = ShowroomLayoutBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * Scoped to the host activity rather than to this view, so every showroom page in that
     * activity shares one instance and its result LiveData. It is lazy, so the activity is looked
     * up only when a bind or click first needs it.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(ViewUtils.requireActivity(this)).get(ShowroomViewModel::class.java)
    }
    /**
     * Created on the first setupVideo and kept across rebinds; it is null again after
     * releasePlayer.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Set by bindMediaSpec before bindProduct runs, because bindProduct needs it to bind the buy
     * bar.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    // The product whose share this page asked for; results for other pages are left to them.
    private var sharedProductId: String? = null
    /**
     * The attach listeners of the current bind, kept so that observeViewModel can tear them down
     * on the next bind.
     */
    private var addToCartListener: LiveDataAttachListener<ConsumableValue<Boolean>>? = null
    private var productListener: LiveDataAttachListener<ConsumableValue<ProductShareSpec>>? = null
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Observers are registered before binding so a result posted while binding is still delivered;
     * each call replaces the previous call's pair of observers and attach listeners.
     */
    fun bindMediaSpec(mediaSpec: MediaSpec, lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        observeViewModel(mediaSpec)
        bindProduct(mediaSpec)
        setupVideo(mediaSpec)
        setupActionButtons(mediaSpec)
    }

    private fun setupVideo(mediaSpec: MediaSpec) {
        // The URL is used only to create the first player; later binds supply their own media
        // through prepare below.
        if (player == null) {
            initPlayer(mediaSpec.mediaSpec.getUrlString(null))
        }
        val mediaSource = createMediaSource(mediaSpec)
        // Each bind prepares the reused player with the new page's source, which replaces what it
        // played before.
        player?.prepare(mediaSource)
        // A page bound off screen (a recycled or prefetched one) plays once it is shown.
        player?.setPlayWhenReady(isAttachedToWindow)
        player?.setRepeatMode(2)
    }

    private fun createMediaSource(mediaSpec: MediaSpec): MediaSource {
        val context = context
        // The HTTP user agent is read from stored preferences under the "UserAgent" key.
        val dataSourceFactory = DefaultDataSourceFactory(context, PreferenceStore.getString("UserAgent"))
        // A progressive source reads the URL as a single media file, not as an adaptive-stream
        // manifest.
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaSpec.mediaSpec.getUrlString(null))))
    }

    private fun initPlayer(videoUrl: String?) {
        player = IntentUtils.createPlayer(context, videoUrl, false)
        binding.videoPlayerView.player = player
        binding.videoPlayerView.useController = false
    }

    // A page off screen pauses its video, and plays it again once shown.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        player?.setPlayWhenReady(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.setPlayWhenReady(false)
    }

    /**
     * Clearing the field after release makes the next setupVideo build a fresh player instead of
     * reusing a released one.
     */
    fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun bindProduct(mediaSpec: MediaSpec): Product? {
        // Without a product, none of the overlay is bound and null is returned; setupActionButtons
        // returns early in the same case.
        val product = mediaSpec.product ?: return null
        binding.starRatingView.showRating(
            product.ratingValue,
            StarRatingBase.StarRatingSize.INTERMEDIATE,
            null,
            WhiteStarIcons()
        )
        // The count is shown only when ratingCount is strictly above minReviewCount, so a count
        // equal to it stays hidden.
        ViewUtils.showIf(binding.starRatingsCount, product.ratingCount > mediaSpec.minReviewCount)
        binding.starRatingsCount.text = formatRatingCount(mediaSpec.maxReviewCount, product.ratingCount)
        // Only the first promotion stripe's text becomes the text badge. With no stripes the label
        // is empty, and only icon badges are drawn.
        val badgeText = if (product.promotionProductDetailsStripeSpecs != null) product.promotionProductDetailsStripeSpecs[0].text else ""
        val badges = product.productBadges
        binding.titleText.text = buildBadgeText(badgeText, badges)
        binding.productTitle.setTextSpec(mediaSpec.productTitleSpec)
        binding.productTitle.setOnClickListener { openProductDetails(product) }
        ViewUtils.showIf(binding.productReview, product.topRatings.isEmpty())
        val topRatings: ArrayList<Rating> = product.topRatings

        // The flipper keeps the items it was given, so a rebound page stops it and drops its last
        // product's.
        binding.productReview.stopFlipping()
        binding.productReview.removeAllViews()
        // addItems receives the review spans, their text spec, and how long each review stays
        // before the next flip.
        binding.productReview.addItems(
            buildReviewSpans(topRatings),
            mediaSpec.productReviewSpec,
            mediaSpec.reviewFlipDuration
        )
        binding.productReview.setOnClickListener {
            openRatings(product, product.topRatings.get(0).id)
        }
        // The buy bar is bound to the shared buy-bar LiveData for this product id, and
        // setupAddToCartBar then stores this product's info under the same id.
        lifecycleOwner?.let {
            binding.productBuyBar.bind(
                it,
                ProductBuyBarStore.buyBarLiveData,
                product.productId
            )
        }
        setupAddToCartBar(product)

        return product
    }

    private fun buildBadgeText(badgeText: String?, badges: List<BadgeSpec>): CharSequence {
        val content = SpannableBuilder()
        // With no text badge and no icon badges, the title line is hidden and given empty text.
        if (TextUtils.isEmpty(badgeText) && badges.size == 0) {
            ViewUtils.hide(binding.titleText)
            return ""
        }
        ViewUtils.show(binding.titleText)
        // Without a context the builder is still empty, so empty text is returned while the line
        // stays shown.
        val context = context ?: return content.build()
        if (!TextUtils.isEmpty(badgeText)) {
            // Three spans are pushed here and popped in reverse order below, so bold, the
            // translucent background and the white colour all cover exactly the padded label.
            content.pushSpan(TextStyleSpan(Typeface.BOLD))
            content.pushSpan(BackgroundColorSpan(getColor(context, R.color.white_alpha20)))
            content.pushSpan(ForegroundColorSpan(getColor(context, R.color.white)))
            // Two spaces on each side stretch the background past the label text.
            content.append("  ")
            content.append(badgeText.toString())
            content.append("  ")
            content.popSpan()
            content.popSpan()
            content.popSpan()
        }
        for (badge in badges) {
            val badgeDrawable = getDrawable(context, badge.iconRes)
            // A badge whose icon can't be loaded is skipped and leaves no gap.
            if (badgeDrawable != null) {
                val badgeSize = getDimensionPixelSize(context, R.dimen.sixteen_padding)
                // An ImageSpan needs bounds on its drawable; each icon is drawn as a square with
                // sides of sixteen_padding pixels.
                badgeDrawable.setBounds(0, 0, badgeSize, badgeSize)
                val imageSpan = ImageSpan(badgeDrawable)
                // A plain space separates the icons, and the image span then covers two spaces
                // that the icon is drawn over.
                content.append(" ")
                content.pushSpan(imageSpan)
                content.append("  ")
                content.popSpan()
            }
        }
        return content.build()
    }

    // Once the count exceeds the cap, the cap is shown followed by '+'
    private fun formatRatingCount(maxCount: Int, count: Int): String {
        // Example with maxCount 99: a count of 150 gives "(99+)", 99 gives "(99)", and 42 gives
        // "(42)".
        val capReached = count > maxCount
        val displayCount = if (capReached) maxCount else count
        val plus = if (capReached) '+' else ""
        return "($displayCount$plus)"
    }

    private fun buildReviewSpans(reviewList: ArrayList<Rating>): ArrayList<SpannableString> {
        val reviewSpans = ArrayList<SpannableString>()
        // With no reviews, the flipper is hidden and an empty list is returned.
        if (reviewList.isEmpty()) {
            ViewUtils.hide(binding.productReview)
            return reviewSpans
        }
        ViewUtils.show(binding.productReview)
        for (review in reviewList) {
            val author = review.author
            val displayName: String = author.firstName
            // Only the first character is upper-cased, using the device locale. For example,
            // "anna" with the text "Great fit" gives "Anna Great fit".
            val firstName = displayName.capitalize(Locale.getDefault())
            val reviewText: String = review.text
            val span = SpannableString("$firstName $reviewText")
            // Bold covers only the name, from 0 up to firstName.length (4 in the example). The end
            // is exclusive, so the space and the review text stay regular.
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                firstName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            reviewSpans.add(span)
        }
        return reviewSpans
    }

    private fun setupActionButtons(mediaSpec: MediaSpec) {
        val product = mediaSpec.product ?: return
        binding.mediaContainer.setOnClickListener { openProductDetails(product) }
        // Records which product this page asked to share before it sends the request, so the
        // productResult observer can ignore results that other pages sharing the ViewModel
        // requested.
        binding.badgeContainer.setOnClickListener {
            sharedProductId = product.productId
            viewModel.fetchProduct(product.productId)
        }
        binding.overlayContainer.setOnClickListener {
            // wishlistName goes to the ViewModel as the wishlist id sent with the request.
            viewModel.addToCart(product.productId, mediaSpec.wishlistName)
        }
    }

    private fun observeViewModel(mediaSpec: MediaSpec) {
        // Drops the previous bind's observers and attach listeners, so a rebound page observes its
        // own product only.
        listOfNotNull(addToCartListener, productListener).forEach {
            // The view may still be attached, so the old listener's detach callback is called
            // directly instead of waiting for a real detach.
            it.onViewDetachedFromWindow(this)
            removeOnAttachStateChangeListener(it)
        }
        val addToCartResult = viewModel.addToCartResult
        val addToCartObserver = Observer<ConsumableValue<Boolean>?> { consumableResult ->
            if (consumableResult == null) {
                return@Observer
            }
            // A toast is shown only when consume() returns a value; a null result stops here.
            val success = consumableResult.consume() ?: return@Observer
            showAddToCartToast(success)
        }
        // observeForever has no lifecycle owner to remove it, so the observer stays registered
        // until removed explicitly; the attach listener below is given both the LiveData and this
        // observer.
        addToCartResult.observeForever(addToCartObserver)
        addToCartListener = LiveDataAttachListener(
            addToCartResult,
            addToCartObserver
        ).also { addOnAttachStateChangeListener(it) }
        val productResult = viewModel.productResult
        val productObserver: Observer<ConsumableValue<ProductShareSpec>?> = Observer<ConsumableValue<ProductShareSpec>?> { consumableSpec ->
            if (consumableSpec == null || sharedProductId == null || sharedProductId != mediaSpec.product?.productId) {
                return@Observer
            }
            val productShareSpec = consumableSpec.consume() ?: return@Observer
            // Cleared after consuming, so a later emission doesn't share again until the badge is
            // tapped anew.
            sharedProductId = null
            shareProduct(productShareSpec, mediaSpec.product)
        }
        productResult.observeForever(productObserver)
        productListener = LiveDataAttachListener(
            productResult,
            productObserver
        ).also { addOnAttachStateChangeListener(it) }
    }

    private fun showAddToCartToast(success: Boolean) {
        // Every failure, whatever its message, shows the general error text.
        val text = ViewUtils.getString(this, if (success) R.string.item_has_been_added else R.string.general_error)
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    private fun shareProduct(shareSpec: ProductShareSpec?, product: Product?) {
        if (shareSpec == null) {
            return
        }
        // The share text is the product's share message followed directly by the link from the
        // fetched spec.
        val message = product?.shareMessage + shareSpec.link
        val activity = ViewUtils.getBaseActivity(this)
        // Without a base activity the share is dropped and nothing is shown.
        if (activity != null) {
            // Sharing is done through an app-scheme deep link; the message is encoded into the
            // query.
            DeepLink(
                String.format(
                    "%s://native-share?message=%s",
                    WishApplication.getDeepLinkScheme(),
                    Uri.encode(message)
                )
            ).also {

        DeepLinkNavigator.navigate(activity, it) }
        }
    }

    private fun setupAddToCartBar(product: Product) {
        // The initial product has zero prices and false flags; the full Product is passed
        // alongside it as wishProduct.
        val productBuyBarInfo = ProductBuyBarInfo(
            initialWishProduct = InitialProduct(
                product.name,
                product.image.url,
                AuctionPrice(0.0),
                AuctionPrice(0.0),
                false
            ),
            wishProduct = product,
            source = AddToCartSource.SHOWROOM,
            isWishSaverSelected = false,
            isBuyAgain = false,
            isReplacedProduct = false,
            hasBrandFreeGiftInCart = false
        )
        // Stored under the same product id that bindProduct bound the buy bar to just before
        // calling this method.
        ProductBuyBarStore.setBuyBarInfo(product.productId, productBuyBarInfo)
        binding.productBuyBar.setOnAddToCartClickListener(
            object : ProductBuyBarView.OnAddToCartListener {
                // The callback's own product and source arguments are ignored; the dialog uses
                // this bind's product and the SHOWROOM source.
                override fun onAddToCart(wishProduct: Product, productSource: AddToCartSource) {
                    showAddToCartDialog(product)
                }
            })
    }

    private fun showAddToCartDialog(product: Product) {
        val activity = ViewUtils.getBaseActivity(this)
        if (activity != null) {
            CartActionHelper.showCartActions(
                activity,
                product,
                AddToCartSource.SHOWROOM
            )
        }
    }

    private fun openProductDetails(product: Product) {
        val productIntent = Intent(context, ProductDetailsActivity::class.java)
        val initialProduct = product.image
        // The product's image URL is passed as the initial image for the details screen.
        ProductDetailsActivity.putProductExtras(
            productIntent,
            product,
            initialProduct.url
        )
        val activity = ViewUtils.getBaseActivity(this)
        activity?.startActivity(productIntent)
    }

    private fun openRatings(product: Product, reviewId: String) {
        // reviewId goes into the ratings intent; the review tap passes the id of the first top
        // rating.
        val ratingsIntent = RatingsActivity.createProductIntent(context, product, reviewId)
        val activity = ViewUtils.getBaseActivity(this)
        activity?.startActivity(ratingsIntent)
    }
}
