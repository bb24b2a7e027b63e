/*
 * Shows one shipping option in the cart. setShippingOption fills up to three text lines, the
 * pickup address and the curbside controls from a ShippingOption. bind stores the callback and a
 * pickup map intent and builds the tappable map link. Taps reach the outside through
 * ShippingOptionCallback: the map link and notifyPickupSelected hand over the stored intent, and
 * the curbside checkbox, or its title, reports the new checked state. mapLinkVisible and
 * pickupBadgeVisible are written by setShippingOption and read by buildSecondLine and
 * notifyPickupSelected.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationMapActivity
import com.dorrenia.wish.activity.instructions.InstructionPageActivity
import com.dorrenia.wish.activity.instructions.InstructionPageFragment
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.model.ShippingOption
import com.dorrenia.wish.databinding.CartItemsShippingOptionViewBinding
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.PickupAddressFormatter
import com.dorrenia.wish.util2.Truss

class ShippingOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: CartItemsShippingOptionViewBinding =
        CartItemsShippingOptionViewBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * This is internal so CurbsideToggleListener can read it, and it stays null until bind runs.
     */
    internal var callback: ShippingOptionCallback? = null
    /**
     * The intent is built in bind, then read by the map link's span and by notifyPickupSelected.
     */
    private var pickupIntent: Intent? = null
    private var mapLinkVisible = false
    private var pickupBadgeVisible = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Tapping the title clicks the checkbox, so both paths toggle it and then run
        // CurbsideToggleListener.
        binding.curbsidePickupCheckbox.setOnClickListener(CurbsideToggleListener(binding, this))
        binding.titleText.setOnClickListener(CurbsidePerformClickListener(binding))
        // The info icon logs a learn-more event and opens the curbside instruction page. If the
        // view has no activity, the tap does nothing.
        binding.iconImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ViewUtils.getActivity(this@ShippingOptionView)?.let { activity ->
                    val intent = InstructionPageActivity.createIntent(
                        activity,
                        InstructionPageFragment.InstructionType.CURBSIDE.value
                    )
                    EventTracker.EventName.CLICK_LEARN_MORE_INFO.logWithMap(
                        mapOf("location" to "cart", "info_type" to "curbside_pickup")
                    )
                    activity.startActivity(intent)
                }
            }
        })
    }

    /**
     * Returns the option's description wrapped in a bold span.
     */
    private fun buildFirstLine(isNewLayout: Boolean, selectedShippingOption: ShippingOption): CharSequence {
        val builder = Truss()
        if (isNewLayout) {
            builder.addSpan(StyleSpan(Typeface.BOLD))
            builder.append(selectedShippingOption.description)
        } else {
            builder.addSpan(StyleSpan(Typeface.BOLD))
            builder.append(selectedShippingOption.description)
        }
        return builder.build()
    }

    /**
     * Builds the price line. For example, with name "Standard", current price "2" and original
     * price "5", it gives "Standard: 5 2", with 5 struck through and 2 in TextStyleSpan(1) and
     * green. With no current price, it gives just "Standard". Fast-shipping and pickup icons are
     * appended after the text, each padded by spaces.
     */
    private fun buildDetailText(
        shippingOptionName: String,
        currentPrice: SpannableString?,
        originalPrice: SpannableString?,
        isFastShipping: Boolean,
        isPickup: Boolean,
    ): CharSequence {
        val builder = Truss()
        // isNullOrEmpty treats a null price and an empty price the same way, both yielding the
        // name alone without a colon.
        if(currentPrice.isNullOrEmpty()) {
            builder.append(shippingOptionName)
        } else {
            builder.append("$shippingOptionName:")
            builder.append(" ")
            // The strikethrough and the green styling apply only when an original price exists;
            // otherwise the current price is appended unstyled.
            if(originalPrice != null) {
                builder.addSpan(StrikethroughSpan())
                builder.append(originalPrice)
                builder.endSpan()
                builder.append(" ")
                builder.addSpan(TextStyleSpan(1))
                builder.addSpan(ForegroundColorSpan(ViewUtils.getColor(this@ShippingOptionView, R.color.green)))
            }

            // currentPrice is non-empty here because the branch above already checked it.
            builder.append(currentPrice!!)

            // The two endSpan calls close the colour and style spans opened above; the
            // strikethrough span was already closed after the original price.
            if(originalPrice != null) {
                builder.endSpan()
                builder.endSpan()
            }
        }
        if(isFastShipping) {
            // The fast-shipping icon is a sixteen_padding square. If the drawable cannot be
            // loaded, it is skipped without error.
            ViewUtils.getDrawable(this@ShippingOptionView, R.drawable.fast_shipping_icon)?.let { drawable ->
                drawable.setBounds(
                    0,
                    0,
                    ViewUtils.getDimensionPixelSize(this@ShippingOptionView, R.dimen.sixteen_padding),
                    ViewUtils.getDimensionPixelSize(this@ShippingOptionView, R.dimen.sixteen_padding)
                )

                val imageSpan = ImageSpan(drawable)
                builder.append(" ")
                builder.addSpan(imageSpan)
                builder.append(" ")
            }
        }
        if(isPickup) {
            val drawable =
                ViewUtils.getDrawable(this@ShippingOptionView, R.drawable.pickup_icon_badge)
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    ViewUtils.getDimensionPixelSize(
                        this@ShippingOptionView,
                        R.dimen.small_pickup_badge_icon_width
                    ),
                    ViewUtils.getDimensionPixelSize(
                        this@ShippingOptionView,
                        R.dimen.small_pickup_badge_icon_height
                    ),
                )
                // ALIGN_BASELINE places the pickup badge on the text baseline, while the
                // fast-shipping span uses ImageSpan's default alignment.
                val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
                builder.append(" ")
                builder.addSpan(imageSpan)
                builder.append(" ")
            }
        }
        return builder.build()
    }

    private fun buildSecondLine(isNewLayout: Boolean, selectedShippingOption: ShippingOption): CharSequence {
        val shippingOptionName = selectedShippingOption.name
        val currentPrice = selectedShippingOption.formatPrice(getContext())
        val originalPrice = selectedShippingOption.originalPrice
        val isFastShipping = selectedShippingOption.isFastShipping()
        // This reads the flag set by setShippingOption, not the option itself.
        val isPickup = pickupBadgeVisible
        // In the old layout, the second line is always the full detail text. In the new layout, it
        // gets the detail text only when extraInfo is null or empty, because a non-empty extraInfo
        // goes to the third line.
        if (isNewLayout) {
            if (selectedShippingOption.extraInfo.isNullOrEmpty()) {
                return buildDetailText(shippingOptionName, currentPrice, originalPrice, isFastShipping, isPickup)
            }
        } else {
            return buildDetailText(shippingOptionName, currentPrice, originalPrice, isFastShipping, isPickup)
        }
        // New layout with extra info: only the name is shown on this line
        return shippingOptionName
    }

    private fun buildThirdLine(
        isNewLayout: Boolean,
        selectedShippingOption: ShippingOption,
    ): CharSequence? {
        // Returns null outside the new layout, and that null is handed to ViewUtils.setText.
        return if (isNewLayout) selectedShippingOption.extraInfo else null
    }

    /**
     * Stores the callback and builds the pickup map intent. The two boolean arguments are true
     * only when optionId exactly equals "wish_blue_fusion" or "wish_blue_fusion_express"
     * respectively.
     */
    fun bind(
        wishCartItem: CartItem,
        shippingOption: ShippingOption,
        callback: ShippingOptionCallback,
    ) {
        this.callback = callback

        pickupIntent = WishBluePickupLocationMapActivity.createIntentForCartItem(
            this.context,
            wishCartItem,
            shippingOption.optionId,
            shippingOption.optionId == "wish_blue_fusion",
            shippingOption.optionId == "wish_blue_fusion_express",
            false,
        )

        val mapLinkView = binding.mapLink
        val spannableBuilder = Truss()
        // Tapping the link passes the stored intent to the callback. updateDrawState drops the
        // underline but keeps the link colour set below.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                pickupIntent?.let {
                    callback.onIntentSelected(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannableBuilder.addSpan(clickableSpan)

        // With no pickup location, the link reads choose_a_pickup_location. With a location and
        // pickup selected, it reads see_location_on_map; otherwise it reads change_location.
        var changeLocation = R.string.change_location
        if(shippingOption.pickupLocation == null) {
            changeLocation = R.string.choose_a_pickup_location
        } else if (shippingOption.isPickupSelected()) {
            changeLocation = R.string.see_location_on_map
        }

        spannableBuilder.append(ViewUtils.getString(mapLinkView, changeLocation))
        mapLinkView.text = spannableBuilder.build()
        mapLinkView.setLinkTextColor(ViewUtils.getColor(mapLinkView, R.color.main_primary))
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        mapLinkView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Forwards the intent only when the last option set shows the map link, bind has built an
     * intent and a callback exists; otherwise it does nothing.
     */
    fun notifyPickupSelected() {
        if(mapLinkVisible && pickupIntent != null && callback != null) {
            callback!!.onIntentSelected(pickupIntent!!)
        }
    }

    fun setRadioSelected(selected: Boolean) {
        binding.badgeImage.setImageResource(
            if (selected) R.drawable.radio_button_selected else R.drawable.radio_button
        )
    }

    fun setCurbsideSelected(selected: Boolean) {
        binding.curbsidePickupCheckbox.isChecked = selected
    }

    fun setShippingOption(shippingOption: ShippingOption) {
        mapLinkVisible = shippingOption.showMapLink()
        pickupBadgeVisible = shippingOption.showPickupBadge()

        val isNewLayout = AppConfig.getInstance().isNewLayout()
        val mapLinkView = binding.mapLink
        ViewUtils.setVisible(mapLinkView, mapLinkVisible)
        val pickupLocation = shippingOption.pickupLocation
        val deliveryTextView = binding.deliveryText
        // The delivery text shows only when there is a pickup location. If pickup is selected, the
        // text uses only_at_store_newline_address with the store name and street address;
        // otherwise it is formatted by PickupAddressFormatter, and an empty string is used when
        // there is no location.
        ViewUtils.setVisible(deliveryTextView, pickupLocation != null)
        val displayAddress = if (pickupLocation != null) {
            if (shippingOption.isPickupSelected()) {
                ViewUtils.getFormattedString(
                    deliveryTextView,
                    R.string.only_at_store_newline_address,
                    pickupLocation.storeName,
                    pickupLocation.address.getStreetAddressString(false),
                )
            } else {
                PickupAddressFormatter.format(pickupLocation.storeName, pickupLocation)
            }
        } else {
            ""
        }
        deliveryTextView.text = displayAddress

        ViewUtils.setText(binding.firstLineText, this.buildFirstLine(isNewLayout, shippingOption))
        ViewUtils.setText(binding.secondLineText, this.buildSecondLine(isNewLayout, shippingOption))
        ViewUtils.setText(binding.thirdLineText, this.buildThirdLine(isNewLayout, shippingOption))
        val curbsideAvailable = shippingOption.isCurbsideAvailable()
        val curbsideSelected = shippingOption.isCurbsideSelected()
        // The curbside group shows whenever curbside is available, so it can be turned on.
        ViewUtils.setVisible(binding.curbsidePickupGroup, curbsideAvailable)
        // The checkbox here follows the curbside selection; the radio image is left to setRadioSelected.
        setCurbsideSelected(curbsideSelected)
    }

    interface ShippingOptionCallback {
        fun onCurbsideToggled(selected: Boolean)
        fun onIntentSelected(intent: Intent)
    }
}
