/*
 * Shows each story set as one round tile in a horizontal list, using the first story of the set
 * for the image, name and background colour, and a ring that differs for seen and unseen sets.
 * Data arrives through setItems, which also supplies the listener that receives click and
 * first-impression callbacks, so setItems must run before any tile is clicked or attached.
 * Impressions are reported once per position through seenPositions, which this class only adds to,
 * so a position already reported stays silent even after new items arrive.
 */
package com.dorrenia.wish.activity.feed.stories

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.model.WishStory
import com.dorrenia.wish.model.WishStorySet
import com.dorrenia.wish.databinding.WishStoryHeaderItemBinding
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.util2.ColorUtils

class StoriesAdapter(context: Context) : RecyclerView.Adapter<BindingViewHolder<WishStoryHeaderItemBinding>>() {
    private var items: List<WishStorySet> = listOf()
    private lateinit var listener: ItemListener
    /**
     * Positions already passed to onImpression; a list rather than a set, so each lookup scans
     * every entry.
     */
    private val seenPositions = arrayListOf<Int>()

    interface ItemListener {
        fun onImpression(position: Int)

        fun onClick(position: Int)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ) = WishStoryHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run { BindingViewHolder(this) }

    override fun onBindViewHolder(
            holder: BindingViewHolder<WishStoryHeaderItemBinding>, position: Int
    ) {
        // Only the first story of a set drives the tile; a set with no stories would throw here.
        val story = items[position].stories[0]

        holder.binding.apply {
            var imageUrl = story.spec.circlePosterImageSpec.imageUrl
            val darkModeImageUrl = story.mediaSpec.darkImageUrl
            // The dark image replaces the poster image only when both conditions hold; otherwise
            // the poster URL is kept.
            if (story.templateType == WishStory.TemplateType.SMALL_UGC_DARK && darkModeImageUrl != null) {
                imageUrl = darkModeImageUrl
            }
            // Filled posters get a circle crop, even six_padding and CROP fitting, while others
            // drop the crop, use larger padding and FIT, so the whole image shows inside the ring.
            if (story.spec.circlePosterImageSpec.fillCircle) {
                storyImage.setCircleCrop(true)
                val padding = WishApplication.getInstance().resources.getDimensionPixelSize(R.dimen.six_padding)
                storyImage.setPadding(padding, padding, padding, padding)
                storyImage.setImageUrl(imageUrl, NetworkImageView.ImageFitMode.CROP)
            } else {
                storyImage.setCircleCrop(false)
                val heightPaddings = WishApplication.getInstance().resources.getDimensionPixelSize(R.dimen.fourteen_padding)
                val widthPaddings = WishApplication.getInstance().resources.getDimensionPixelSize(R.dimen.sixteen_padding)
                // setPadding takes left, top, right, bottom, so the fourteen value lands on the
                // sides and the sixteen value on the top and bottom.
                storyImage.setPadding(heightPaddings, widthPaddings, heightPaddings, widthPaddings)
                storyImage.setImageUrl(imageUrl, NetworkImageView.ImageFitMode.FIT)
            }

            // Both branches set a resource on every bind, so a recycled holder never keeps the
            // previous set's ring.
            if (items[position].userSeenSet) {
                background.setBackgroundResource(R.drawable.wish_story_header_item_seen_ring)
            } else {
                background.setBackgroundResource(R.drawable.wish_story_header_item_not_seen_ring);
            }

            // When the ring is a layered drawable, the layer with id background_item is filled
            // with the poster's background colour, with white as the fallback.
            var ringDrawable = background.background
            if (ringDrawable is LayerDrawable) {
                val itemDrawable = ringDrawable.findDrawableByLayerId(R.id.background_item) as GradientDrawable
                itemDrawable.setColor(ColorUtils.parseColorOrDefault(story.spec.circlePosterImageSpec.backgroundColor, Color.WHITE))
            }
            background.background = ringDrawable

            name.text = story.name

            // The listener receives the position captured at bind time.
            holder.itemView.setOnClickListener { listener.onClick(position) }
            holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    trackImpression(position)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * Reports only the first attach per position; for example, position 3 attached twice produces
     * a single onImpression(3).
     */
    private fun trackImpression(position: Int) {
        if (!seenPositions.contains(position)) {
            listener.onImpression(position)
            seenPositions.add(position)
        }
    }

    /**
     * Replaces the whole list and rebinds every tile, since no finer change notification is given.
     */
    fun setItems(newItems: List<WishStorySet>, listener: ItemListener) {
        this.items = newItems
        this.listener = listener
        notifyDataSetChanged()
    }
}
