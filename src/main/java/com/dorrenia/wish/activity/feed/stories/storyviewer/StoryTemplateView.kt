/*
 * Renders one WishStory as a story card by filling the title, subtitle and circle poster from the
 * story's spec, then rearranging the children's constraints for the story's template type. setup
 * must run first because every private update reads the lateinit story field. It then calls the
 * text, poster and overlay steps before updateLayout, which clones this view's current
 * constraints, rewires them through a per-template helper and writes margins after applyTo. Image
 * loading on the circle poster can be paused and resumed through ImageLifecycle.
 */
package com.dorrenia.wish.activity.feed.stories.storyviewer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.WishStoryTemplateViewBinding
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.WishStory
import com.dorrenia.wish.model.WishStory.TemplateType
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util.ViewUtils

class StoryTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle {
    private val binding: WishStoryTemplateViewBinding
    /**
     * Assigned only in setup; any private update method called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var story: WishStory

    init {
        // Inflated with attachToParent true, so the template's children become direct children of
        // this ConstraintLayout, which lets ConstraintSet.clone(this) and applyTo(this) address
        // them by id.
        binding = WishStoryTemplateViewBinding.inflate(ViewUtils.inflater(this), this, true)
    }

    /**
     * Visibility and content are set before updateLayout, so constraints are rebuilt only after
     * the children to be placed are known.
     */
    fun setup(story: WishStory) {
        this.story = story
        updateTitle()
        updateSubtitle()
        updateCirclePoster()
        updatePosterImage()
        updateLayout()
    }

    private fun updateTitle() {
        val titleSpec = story.spec.titleSpec
        // A spec with null, empty or whitespace-only text hides the title instead of showing an
        // empty line.
        if (titleSpec == null || titleSpec.text.isNullOrBlank()) {
            ViewUtils.hide(binding.title)
            return
        }
        ViewUtils.show(binding.title)
        TextSpec.applyTo(binding.title, titleSpec)
    }

    private fun updateSubtitle() {
        val subtitleSpec = story.spec.subtitleSpec
        if (subtitleSpec == null || subtitleSpec.text.isNullOrBlank()) {
            ViewUtils.hide(binding.subtitle)
            return
        }
        ViewUtils.show(binding.subtitle)
        TextSpec.applyTo(binding.subtitle, subtitleSpec)
    }

    private fun updateCirclePoster() {
        val spec = story.spec.circlePosterImageSpec
        // When hidden, the method returns before any size, crop or colour is applied, so those
        // keep whatever values an earlier setup left.
        if (!spec.showInStory) {
            ViewUtils.hide(binding.networkImage)
            ViewUtils.hide(binding.circlePosterImageContainer)
            return
        }
        ViewUtils.show(binding.networkImage)
        ViewUtils.show(binding.circlePosterImageContainer)
        // The size is treated as dp and converted with the display density; for example 48 at
        // density 2.75 gives 132 px after truncation. A null size keeps the container's existing
        // layout size.
        val sizeDp = spec.size?.toInt()
        if (sizeDp != null) {
            val size = (sizeDp * resources.displayMetrics.density).toInt()
            val layoutParams = binding.circlePosterImageContainer.layoutParams
            layoutParams.width = size
            layoutParams.height = size
            binding.circlePosterImageContainer.layoutParams = layoutParams
        }
        // Filled circles are cropped with their padding zeroed so the image reaches the container
        // edge. The FIT branch leaves the current padding and crop setting as they are.
        if (spec.fillCircle) {
            binding.networkImage.setCircleCrop(true)
            val zeroPadding = ViewUtils.getDimensionPixelSize(this, R.dimen.zero_padding)
            binding.networkImage.setPadding(zeroPadding, zeroPadding, zeroPadding, zeroPadding)
            binding.networkImage.setImageUrl(spec.imageUrl, NetworkImageView.ImageFitMode.CROP)
        } else {
            binding.networkImage.setImageUrl(spec.imageUrl, NetworkImageView.ImageFitMode.FIT)
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. White is
        // skipped, leaving the container's existing background unchanged.
        spec.backgroundColor?.let { backgroundColor ->
            if (Color.parseColor(backgroundColor) != Color.WHITE) {
                val backgroundDrawable = binding.circlePosterImageContainer.background
                // Only a LayerDrawable background with a background_item layer is tinted, and that
                // layer is cast to GradientDrawable, so the cast fails if the layer is of another
                // type.
                if (backgroundDrawable is LayerDrawable) {
                    val layers = backgroundDrawable
                    layers.findDrawableByLayerId(R.id.background_item).let { background ->
                        (background as GradientDrawable).setColor(Color.parseColor(backgroundColor))
                    }
                }
                // Reassigns the same drawable object that was just tinted in place.
                binding.circlePosterImageContainer.background = backgroundDrawable
            }
        }
    }

    private fun updateLayout() {
        val constraintSet = ConstraintSet()
        // Cloning starts from the children's current constraints, so each template rewires only
        // the anchors it needs and inherits the rest from the inflated layout or a previous setup.
        constraintSet.clone(this)

        // Enum values are singletons, so identity comparison here matches equality.
        if (story.templateType === TemplateType.DEFAULT_BRAND_BOTTOM ||
            story.templateType === TemplateType.DEFAULT_BRAND_CENTER ||
            story.templateType === TemplateType.SMALL_UGC_DARK
        ) {
            // Align circle poster to the parent's end
            constraintSet.connect(
                binding.circlePosterImageContainer.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            // The title is made non-resizable for all three types in this branch, but
            // applyUgcTitlePadding turns it back on for SMALL_UGC_DARK.
            binding.title.setFontResizable(false)
            binding.title.requestLayout()
            binding.subtitle.setFontResizable(true)
            binding.subtitle.requestLayout()

            when (story.templateType) {
                TemplateType.DEFAULT_BRAND_BOTTOM -> setUpDefaultBottom(constraintSet)
                TemplateType.DEFAULT_BRAND_CENTER -> setUpDefaultCenter(constraintSet)
                TemplateType.SMALL_UGC_DARK -> applyUgcTitlePadding()
                else -> {
                    // Do nothing
                }
            }
        } else {
            // Anchor subtitle above the chevron
            constraintSet.clear(
                binding.subtitle.id,
                ConstraintSet.TOP
            )
            // Every type outside the first branch stacks the subtitle upward from the chevron, and
            // the helpers below build on that anchor.
            constraintSet.connect(
                binding.subtitle.id,
                ConstraintSet.BOTTOM,
                binding.chevronUp.id,
                ConstraintSet.TOP
            )

            when (story.templateType) {
                TemplateType.CIRCLE_UGC_LIGHT -> applyCirclePosterLayout(constraintSet, story)
                TemplateType.SMALL_UGC_LIGHT -> setUpSmallLight(constraintSet)
                TemplateType.FULL_UGC_LIGHT -> applyUgcTitlePadding()
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Reads the spec from the story parameter rather than the field; setup passes the same object.
     */
    private fun applyCirclePosterLayout(constraintSet: ConstraintSet, story: WishStory) {
        val spec = story.spec.circlePosterImageSpec
        // Align circle poster with the top of the bottom overlay, at the parent's end
        constraintSet.connect(
            binding.circlePosterImageContainer.id,
            ConstraintSet.TOP,
            binding.bottomOverlay.id,
            ConstraintSet.TOP
        )
        // Clearing the bottom leaves the poster hanging from the overlay's top edge instead of
        // being stretched between two anchors.
        constraintSet.clear(
            binding.circlePosterImageContainer.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            binding.circlePosterImageContainer.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        // With the poster hidden, the title is anchored to the chevron instead of to a view that
        // is not shown.
        if (spec.showInStory) {
            // Place title below the circle poster
            constraintSet.connect(
                binding.title.id,
                ConstraintSet.TOP,
                binding.circlePosterImageContainer.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.clear(
                binding.title.id,
                ConstraintSet.BOTTOM
            )
        } else {
            // Anchor title above the chevron
            constraintSet.clear(
                binding.title.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                binding.title.id,
                ConstraintSet.BOTTOM,
                binding.chevronUp.id,
                ConstraintSet.TOP
            )
        }

        // Enable auto-resize on text
        binding.title.setFontResizable(true)
        binding.title.setMaxLines(2)
        // Margins are written after applyTo, because applying the set also rewrites the children's
        // layout params.
        constraintSet.applyTo(this)

        // Reset circle poster margins
        val layoutParams = binding.circlePosterImageContainer.layoutParams as LayoutParams
        // Clears the left indent from setUpSmallLight and the bottom offset from
        // setUpDefaultCenter that a previous setup on this view may have left.
        layoutParams.leftMargin = 0
        layoutParams.bottomMargin = 0
        binding.circlePosterImageContainer.layoutParams = layoutParams
    }

    /**
     * Chooses the bottom overlay artwork by template type; only the two SMALL types show it.
     */
    private fun updatePosterImage() {
        when (story.templateType) {
            TemplateType.SMALL_UGC_LIGHT -> {
                binding.bottomOverlay.setImageResource(R.drawable.wish_story_template_short_light)
                ViewUtils.show(binding.bottomOverlay)
            }
            TemplateType.SMALL_UGC_DARK -> {
                binding.bottomOverlay.setImageResource(R.drawable.wish_story_template_short_dark)
                ViewUtils.show(binding.bottomOverlay)
            }
            TemplateType.DEFAULT_BRAND_BOTTOM -> {
                ViewUtils.hide(binding.bottomOverlay)
                // topDivider is changed only here, so for the other types its visibility comes
                // from the inflated layout or an earlier setup.
                ViewUtils.show(binding.topDivider)
            }
            else -> {
                ViewUtils.hide(binding.bottomOverlay)
            }
        }
    }

    /**
     * Allows the title two resizable lines and sets only its vertical padding from UGC dimensions;
     * the horizontal padding is zeroed.
     */
    private fun applyUgcTitlePadding() {
        binding.title.setFontResizable(true)
        binding.title.setMaxLines(2)
        binding.title.setPadding(
            0,
            ViewUtils.getDimensionPixelSize(this, R.dimen.wish_story_title_top_padding_ugc),
            0,
            ViewUtils.getDimensionPixelSize(this, R.dimen.wish_story_title_bottom_padding_ugc)
        )
    }

    /**
     * Only networkImage loads remotely; the bottom overlay is set from a local resource, so
     * nothing else needs pausing.
     */
    override fun pauseLoading() {
        binding.networkImage.pauseLoading()
    }

    override fun resumeLoading() {
        binding.networkImage.resumeLoading()
    }

    /**
     * Places the poster directly above the title and releases the title and subtitle tops, so the
     * whole column is pushed upward from the subtitle's anchor on the chevron.
     */
    private fun setUpDefaultBottom(constraintSet: ConstraintSet) {
        constraintSet.connect(
            binding.circlePosterImageContainer.id,
            ConstraintSet.BOTTOM,
            binding.title.id,
            ConstraintSet.TOP
        )
        constraintSet.clear(
            binding.circlePosterImageContainer.id,
            ConstraintSet.TOP
        )
        constraintSet.clear(binding.title.id, ConstraintSet.TOP)
        constraintSet.clear(binding.subtitle.id, ConstraintSet.TOP)
        constraintSet.connect(
            binding.subtitle.id,
            ConstraintSet.BOTTOM,
            binding.chevronUp.id,
            ConstraintSet.TOP
        )
        // Applied before the margin reset below, because applyTo would overwrite margins written
        // earlier.
        constraintSet.applyTo(this)

        // Reset circle poster margins
        val layoutParams = binding.circlePosterImageContainer.layoutParams as LayoutParams
        layoutParams.leftMargin = 0
        layoutParams.bottomMargin = 0
        binding.circlePosterImageContainer.layoutParams = layoutParams
    }

    /**
     * Centres the poster vertically in the parent and hangs the title and subtitle below it,
     * reversing the subtitle's bottom anchor to a top anchor.
     */
    private fun setUpDefaultCenter(constraintSet: ConstraintSet) {
        constraintSet.connect(
            binding.circlePosterImageContainer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            binding.circlePosterImageContainer.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            binding.title.id,
            ConstraintSet.TOP,
            binding.circlePosterImageContainer.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.clear(binding.subtitle.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            binding.subtitle.id,
            ConstraintSet.TOP,
            binding.title.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(this)

        // Lift the circle poster by the center template offset
        val layoutParams = binding.circlePosterImageContainer.layoutParams as LayoutParams
        // setMargins also zeroes the left margin, so an indent from setUpSmallLight does not carry
        // over.
        layoutParams.setMargins(
            0, 0, 0,
            ViewUtils.getDimensionPixelSize(this, R.dimen.wish_story_center_template_offset)
        )
        binding.circlePosterImageContainer.layoutParams = layoutParams
    }

    /**
     * Moves the poster to the start side by dropping its end anchor, then stacks poster, title and
     * subtitle upward from the subtitle's chevron anchor set in updateLayout.
     */
    private fun setUpSmallLight(constraintSet: ConstraintSet) {
        constraintSet.connect(
            binding.circlePosterImageContainer.id,
            ConstraintSet.BOTTOM,
            binding.title.id,
            ConstraintSet.TOP
        )
        constraintSet.clear(
            binding.circlePosterImageContainer.id,
            ConstraintSet.END
        )
        constraintSet.clear(
            binding.circlePosterImageContainer.id,
            ConstraintSet.TOP
        )
        constraintSet.clear(binding.title.id, ConstraintSet.TOP)

        constraintSet.connect(
            binding.title.id,
            ConstraintSet.BOTTOM,
            binding.subtitle.id,
            ConstraintSet.TOP
        )
        binding.title.setFontResizable(true)
        // The title is limited to one line and the subtitle to two, which keeps the text block
        // short above the overlay.
        binding.title.setMaxLines(1)
        binding.subtitle.setFontResizable(true)
        binding.subtitle.setMaxLines(2)

        constraintSet.applyTo(this)

        // Indent the circle poster from the left
        val layoutParams = binding.circlePosterImageContainer.layoutParams as LayoutParams
        // Only the left margin is set, which suits a poster that is no longer tied to the parent's
        // end.
        layoutParams.leftMargin = ViewUtils.getDimensionPixelSize(this, R.dimen.twelve_padding)
        layoutParams.bottomMargin = 0
        binding.circlePosterImageContainer.layoutParams = layoutParams
    }

    /**
     * Replaces any listener previously set on the chevron.
     */
    fun setChevronOnClick(onClick: View.OnClickListener) {
        binding.chevronUp.setOnClickListener(onClick)
    }
}
