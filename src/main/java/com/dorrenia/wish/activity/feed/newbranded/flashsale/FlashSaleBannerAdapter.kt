/*
 * Shows flash-sale products as tiles in a horizontal list and binds a countdown, an image and
 * prices for each one. The products list is held privately and replaced only through setProducts,
 * which diffs the old list against the new one and dispatches the changes. clear goes through the
 * same path with an empty list. The owner supplies click and visibility callbacks, which receive
 * the product and its adapter position. Each view holder is given the shared ImagePrefetcher when
 * it is created.
 */
package com.dorrenia.wish.activity.feed.newbranded.flashsale

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.FlashSaleBannerRowItemViewBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.setCountdownTimer
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show
import kotlin.math.floor

class FlashSaleBannerAdapter(
    private val context: Context,
    private val onItemClicked: (Product, Int) -> Unit,
    private val onItemVisible: (Product, Int) -> Unit,
    private val imagePrefetcher: ImagePrefetcher
) : RecyclerView.Adapter<FlashSaleBannerTileViewHolder>() {
    /**
     * The list behind every position; setProducts replaces it whole and never mutates it, so
     * getProductList returns the list that was last set.
     */
    private var products: List<Product> = listOf()

    override fun getItemCount(): Int = products.size

    /**
     * Goes through setProducts so the diff removes every row before the full refresh.
     */
    fun clear() {
        setProducts(emptyList())
        notifyDataSetChanged()
    }

    fun getProductList(): List<Product> {
        return products
    }

    /**
     * A view holder is reused, so the countdown is hidden first and shown again only for a product
     * with a visible countdown.
     */
    override fun onBindViewHolder(holder: FlashSaleBannerTileViewHolder, position: Int) {
        val product = products[position]
        with(holder.binding) {
            // Setup timer
            countdownView.hide()
            product.countdownTimerSpec?.let { timerSpec ->
                if(timerSpec.isCountdown) {
                    countdownView.show()
                    // Lets the countdown text wrap to as many as three start-aligned lines.
                    countdownView.minLines = 1
                    countdownView.maxLines = 3
                    countdownView.gravity = Gravity.START
                    countdownView.setCountdownTimer(timerSpec)
                    countdownView.startTimer()
                }
            }

            // Setup image
            with(image) {
                // The placeholder colour fills the tile until setImage has loaded the product
                // image.
                setPlaceholderColor(getColor(R.color.image_placeholder_light_background))
                setImage(product.image)
            }

            // Setup price
            bindPrices(this, product)
        }


        // The position is captured at bind time, so the click reports the index the tile had when
        // it was last bound.
        holder.itemView.setOnClickListener {
            onItemClicked(product, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashSaleBannerTileViewHolder {
        val binding = FlashSaleBannerRowItemViewBinding.inflate(LayoutInflater.from(parent.context))
        // The prefetcher is set once per inflated tile, not on every bind, because reused holders
        // keep it.
        binding.image.setImagePrefetcher(imagePrefetcher)
        return FlashSaleBannerTileViewHolder(binding)
    }

    /**
     * This runs every time a tile scrolls back on screen, so onItemVisible can fire more than once
     * for the same product.
     */
    override fun onViewAttachedToWindow(holder: FlashSaleBannerTileViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // Skips holders that no longer map to an adapter position, such as one whose item was just
        // removed.
        if (position != RecyclerView.NO_POSITION) {
            onItemVisible(products.get(position), position)
        }
    }

    /**
     * The diff compares the current list with the new one before products is replaced, and the
     * resulting changes are dispatched to the list.
     */
    fun setProducts(newList: List<Product>) {
        val oldList = products
        val diff = DiffUtil.calculateDiff(object: DiffUtil.Callback() {

            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Items match only when they are the same instance, so an equal product that was
                // fetched again counts as one removal plus one insertion.
                return oldList[oldItemPosition]===newList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // This is consulted only for pairs already matched by reference, and it compares
                // them with equals.
                return oldList.get(oldItemPosition) == newList[newItemPosition]
            }
        })
        // The list is swapped before dispatch so that getItemCount and any rebinds triggered by
        // the dispatched updates already see the new list.
        this.products = newList
        diff.dispatchUpdatesTo(this)
    }

    private fun bindPrices(binding: FlashSaleBannerRowItemViewBinding, product: Product) {
        // text has a strikethrough on it
        binding.priceSubText.paintFlags = binding.priceSubText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        if (product.retailPrice.value > product.price.value && product.price.value > 0 && AppConfig.getInstance()
                .shouldShowDiscountBanner()
        ) {
            // For example, a retail price of 40 and a price of 30 give 100 × 10 / 40 = 25.
            val percentDiscount =
                100 * product.retailPrice.subtract(product.price).divide(product.retailPrice)
            // Flooring drops any fraction, so a 0.6% discount becomes 0 and hides the banner,
            // while 25.7 is shown as -25%.
            if (floor(percentDiscount) > 0) {
                binding.discountBannerText.show()
                binding.discountBannerText.text =
                    String.format("-%1\$.0f%%", floor(percentDiscount))
            } else {
                binding.discountBannerText.hide()
            }
        } else {
            binding.discountBannerText.hide()
        }

        // A price of zero or below goes through the normal formatter only when the config asks to
        // show zero prices, and otherwise shows the free string.
        if (product.price
                .value > 0 || AppConfig2.getInstance().shouldShowZeroPrice()
        ) {
            AuctionPrice.display(product.price, binding.subtitle, false, true, !AppConfig2.getInstance().shouldRoundPrice(), true)
        } else {
            binding.subtitle.setText(R.string.free)
        }

        // If prices are still equal, don't show lb price
        if (product.retailPrice.value > product.price.value && AppConfig.getInstance()
                .shouldShowOriginalPrice() && !product.shouldHideValuePrice()
        ) {
            // The struck-through retail price appears only when it is above the price, the config
            // allows it and the product does not hide its value price.
            binding.priceSubText.visibility = VISIBLE
            if (product.retailPrice.value > 0) {
                binding.priceSubText.text = product.retailPrice.toFormattedString()
            } else {
                // A retail price that is not above zero shows the free string instead of an
                // amount.
                binding.priceSubText.setText(R.string.free)
            }
        } else {
            // GONE instead of INVISIBLE, so the hidden text takes up no space.
            binding.priceSubText.visibility = GONE
        }
    }

}
