/*
 * Shows one set of stories, one at a time, and keeps a segmented progress view, two image views
 * and an optional pan animation in step with the visible story. bindStories stores the list,
 * listener and prefetcher, gives each progress segment its duration, picks the starting index, and
 * calls setupStory. setupStory fills the poster header and template overlay and loads the image;
 * the image appears and the progress resumes only once loading succeeds. Taps and swipes log
 * analytics events and then move the progress, pause or resume it, or ask the listener to close or
 * open details. currIdx, imageLoaded and animator are shared by all of these paths.
 */
package com.dorrenia.wish.activity.feed.stories.storyviewer

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.WishStory
import com.dorrenia.wish.databinding.WishStoryViewerPageBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.view.SwipeLayout
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.ScreenUtil

class StoryPageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SwipeLayout(context, attrs, defStyleAttr), StoryViewerProgressView.ProgressListener,
    ImageLifecycle {
    /**
     * trackImpression sets userSeen on these items in place.
     */
    var stories: List<WishStory> = emptyList()
    private var listener: StoryPageListener? = null
    private var imagePrefetcher: ImagePrefetcher? = null
    private val binding = WishStoryViewerPageBinding.inflate(ViewUtils.inflater(this), this, true)
    private val screenWidth = ScreenUtil.getScreenWidth(context)
    /**
     * Passed to ViewUtils.fadeIn when a loaded image is revealed.
     */
    private val fadeDuration: Int = 300
    /**
     * Horizontal pan used only for animated images; null for static ones, and replaced on every
     * load.
     */
    private var animator: ObjectAnimator? = null
    /**
     * False from setupStory until the current image loads; restoreProgress reads it to decide
     * whether to resume.
     */
    private var imageLoaded = false
    /**
     * In milliseconds, as ObjectAnimator.setDuration expects, so the pan lasts 15 seconds.
     */
    private val storyDuration: Long = 15000
    /**
     * Index of the shown story; advance and retreat keep it within 0 until stories.size.
     */
    var currIdx: Int = 0

    interface StoryPageListener {
        fun onStoryImpression(storyId: String, storyIdx: Int)
        fun onHoldChanged(pause: Boolean)
        fun onCloseRequested()
        fun onDetailsRequested(storyIdx: Int)
        fun onStartReached()
    }

    /**
     * Frees image memory, stops the pan and pauses prefetching; onStoryStarted undoes each step.
     */
    override fun onStoryReleased() {
        binding.animatedImage.releaseImages()
        binding.nonAnimatedImage.releaseImages()
        animator?.cancel()
        imagePrefetcher?.pause()
    }

    override fun onLeftEdgeTap() {
        goToPreviousSegment()
    }

    override fun onRightEdgeTap() {
        goToNextSegment()
    }

    override fun onStoryStarted() {
        binding.animatedImage.restoreImages()
        binding.nonAnimatedImage.restoreImages()
        // start() replays the pan from its beginning rather than continuing it.
        animator?.start()
        imagePrefetcher?.resume()
    }

    /**
     * Steps forward, then undoes the step past the end: with 3 stories, 2 becomes 3 and back to 2,
     * and nothing is set up.
     */
    override fun onStoryAdvance() {
        currIdx++
        if (currIdx >= stories.size) {
            currIdx--
        } else {
            trackImpression(currIdx)
            setupStory(currIdx)
        }
    }

    override fun onStoryRetreat() {
        // Pre-decrement: at 0 the index briefly becomes -1, is put back to 0, and the listener
        // hears that the start was reached.
        if (--currIdx < 0) {
            currIdx++
            listener?.onStartReached()
        } else {
            trackImpression(currIdx)
            setupStory(currIdx)
        }
    }

    override fun onHoldChanged(held: Boolean) {
        listener?.onHoldChanged(held)
    }

    override fun onSwipeStart() {
        pauseStory()
    }

    override fun onTouchReleased() {
        resumeStory()
    }

    override fun onSwipeUp() {
        closeStory()
    }

    /**
     * Only logs the event; no story change happens here.
     */
    override fun onSwipeLeft() {
        EventTracker.EventName.CLICK_WISH_STORY_SWIPE_NEXT_SET.logWithMap(
            buildAnalyticsParams(
                currIdx,
            ),
        )
    }

    override fun onSwipeRight() {
        EventTracker.EventName.CLICK_WISH_STORY_SWIPE_PREV_SET.logWithMap(
            buildAnalyticsParams(
                currIdx,
            ),
        )
    }

    override fun onSwipeDown() {
        openDetails(currIdx)
    }

    /**
     * Progress and pan are resumed together so the pan stays in step with the segment.
     */
    fun resumeStory() {
        binding.progressView.resume()
        animator?.resume()
    }

    fun pauseStory() {
        binding.progressView.pause()
        animator?.pause()
    }

    /**
     * The list must be stored before prefetching, sizing the progress view and choosing the index,
     * since each of these reads it.
     */
    fun bindStories(
        stories: List<WishStory>,
        listener: StoryPageListener?,
        imagePrefetcher: ImagePrefetcher?,
    ) {
        this.stories = stories
        this.listener = listener
        this.imagePrefetcher = imagePrefetcher
        if (imagePrefetcher != null) {
            binding.animatedImage.setImagePrefetcher(imagePrefetcher)
            binding.nonAnimatedImage.setImagePrefetcher(imagePrefetcher)
        }
        binding.progressView.setStoriesCount(stories.size)
        prefetchStoryImages()
        val storyCount = stories.size
        // While the current story is seen, jumps to the next unseen one; e.g. seen flags T,T,F,F
        // from index 0 move currIdx to 2, and it then stays because story 2 is unseen.
        for (i in 0 until storyCount) {
            // Length is multiplied by 1000, so a length of 5 gives 5000.
            binding.progressView.setStoryDuration(stories[i].length * 1000L, i)
            // Start from the first unseen story if the current one was already seen
            if (!stories[i].userSeen && stories[currIdx].userSeen) {
                currIdx = i
            }
        }
        // Resets an index left over from an earlier, longer binding.
        if (currIdx >= this.stories.size || currIdx < 0) currIdx = 0
        binding.progressView.setStoriesListener(this)
        setupStory(currIdx)
    }

    private fun setupStory(storyIdx: Int) {
        val story = stories[storyIdx]
        // Cleared so restoreProgress does not resume before this story's image appears.
        imageLoaded = false
        setupPosterUI(story)
        setupStoryUI(story)
        setupMedia(story)
    }

    private fun setupPosterUI(story: WishStory) {
        binding.posterName.text = story.name
        // Badge and padding are set or cleared on every story because the same TextView is reused
        // across stories.
        if (story.storyType == WishStory.StoryType.AUTH_BRAND) {
            val drawable = ViewUtils.getDrawable(this, R.drawable.authorized_brand_icon)
            drawable?.setBounds(
                0,
                0,
                ViewUtils.getDimensionPixelSize(this, R.dimen.wish_story_badge_size),
                ViewUtils.getDimensionPixelSize(this, R.dimen.wish_story_badge_size),
            )
            binding.posterName.setCompoundDrawables(null, null, drawable, null)
            binding.posterName.compoundDrawablePadding =
                ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding)
        } else {
            binding.posterName.setCompoundDrawables(null, null, null, null)
            binding.posterName.compoundDrawablePadding = 0
        }
        if (story.categoryText.isNullOrBlank()) {
            binding.posterCategory.text = ""
        } else {
            binding.posterCategory.text = story.categoryText
        }
        // Set again on every story; the new listener replaces the old one.
        binding.closeButton.setOnClickListener { closeStory() }
    }

    private fun setupStoryUI(story: WishStory) {
        // The first child is reused when it is already a StoryTemplateView; otherwise the
        // container is emptied and a full-size one is added. Other template types leave the
        // container as it is.
        val currChild = binding.storyContainer.getChildAt(0)
        when (story.templateType) {
            WishStory.TemplateType.DEFAULT_BRAND_BOTTOM,
            WishStory.TemplateType.DEFAULT_BRAND_CENTER,
            WishStory.TemplateType.SMALL_BRAND_DARK,
            WishStory.TemplateType.SMALL_BRAND_LIGHT,
            WishStory.TemplateType.SMALL_UGC_DARK,
            -> {
                val storyTemplateView: StoryTemplateView =
                    currChild as? StoryTemplateView
                        ?: run {
                            binding.storyContainer.removeAllViews()
                            val inflatedView = StoryTemplateView(context)
                            inflatedView.layoutParams = ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                            binding.storyContainer.addView(inflatedView)
                            return@run inflatedView
                        }
                storyTemplateView.setup(story)
                // Reads currIdx at click time, not at setup time.
                storyTemplateView.setChevronOnClick { openDetails(currIdx) }
            }

            else -> {
            }
        }
    }

    /**
     * Tells the progress view to hold while the image is still loading; once loaded, it resumes
     * and the pan restarts from its start through cancel then start.
     */
    fun restoreProgress() {
        binding.progressView.restoreProgress(currIdx, !imageLoaded)
        if (imageLoaded) {
            binding.progressView.resume()
            animator?.cancel()
            animator?.start()
        }
    }

    private fun prefetchStoryImages() {
        if (imagePrefetcher == null) return
        for (story in stories) {
            imagePrefetcher?.prefetch(ImageSource(story.mediaSpec.imageUrl))
        }
    }

    /**
     * Both image views are hidden and reset, and the one matching the animated flag is loaded. An
     * animated view starts at spaceLeft's x so it can pan; a static view sits at 0.
     */
    private fun setupMedia(story: WishStory) {
        if (story.mediaSpec.mediaType == WishStory.StoryMediaKind.IMAGE) {
            val currVisibleView: NetworkImageView
            val currHiddenView: NetworkImageView
            if (story.mediaSpec.animated) {
                currVisibleView = binding.animatedImage
                currHiddenView = binding.nonAnimatedImage
            } else {
                currVisibleView = binding.nonAnimatedImage
                currHiddenView = binding.animatedImage
            }
            // Kept hidden until onImageLoaded fades it in.
            ViewUtils.hide(currVisibleView)
            // Each reset also cancels and drops the shared animator, so an old pan cannot move the
            // new image.
            resetImageView(currHiddenView)
            resetImageView(currVisibleView)
            applyImageConstraints(currVisibleView, story)
            if (story.mediaSpec.animated) {
                currVisibleView.x = binding.spaceLeft.x
            } else {
                currVisibleView.x = 0f
            }
            currVisibleView.setPlaceholderSpinner(
                ViewUtils.getColor(
                    this,
                    R.color.gray6,
                ),
            )
            // The callbacks capture this story and view, so a late load applies to the story it
            // was started for.
            currVisibleView.loadImage(
                ImageSource(story.mediaSpec.imageUrl),
                object : NetworkImageView.ImageLoadCallback {
                    override fun onLoaded() {
                        onImageLoaded(story, currVisibleView)
                    }

                    override fun onFailed() {
                        onImageLoadFailed(currVisibleView)
                    }
                },
            )
        } else {
            // only image media is supported
            CrashReporter.instance.reportException(Exception("Wish Stories currently doesn't support videos!!"))
        }
    }

    /**
     * Clones this layout's current constraints and sets the view's ratio from percentSize, e.g.
     * 0.75 becomes "0.75". Below 1 the bottom is left free; from 1 up it is pinned to the parent
     * bottom.
     */
    private fun applyImageConstraints(
        view: NetworkImageView,
        story: WishStory,
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.setDimensionRatio(
            view.id,
            story.mediaSpec.percentSize.toFloat().toString(),
        )
        if (story.mediaSpec.percentSize < 1) {
            constraintSet.clear(
                view.id,
                ConstraintSet.BOTTOM,
            )
        } else {
            constraintSet.connect(
                view.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
            )
        }
        constraintSet.applyTo(this)
    }

    /**
     * The event is logged on every call; only the first view of an unseen story marks it seen and
     * notifies the listener. Logging comes first, so first_view reads "true" on that first view.
     */
    fun trackImpression(storyIdx: Int) {
        EventTracker.EventName.IMPRESSION_WISH_STORY.logWithMap(
            buildAnalyticsParams(
                storyIdx,
            ),
        )
        if (!stories[storyIdx].userSeen) {
            stories[storyIdx].userSeen = true
            listener?.onStoryImpression(stories[storyIdx].storyId, storyIdx)
        }
    }

    /**
     * The image URL wins over the video URL, and a missing URL or action becomes an empty string.
     */
    fun buildAnalyticsParams(hasSeenStoryIdx: Int): Map<String, String> {
        val story = stories[hasSeenStoryIdx]
        val mediaUrl = if (story.mediaSpec.imageUrl != null) story.mediaSpec.imageUrl else story.mediaSpec.videoUrl
        return mapOf(
            "story_name" to story.name,
            "story_position" to hasSeenStoryIdx.toString(),
            "total_stories_in_set" to stories.count().toString(),
            "first_view" to story.userSeen.not().toString(),
            "story_type" to story.storyType.name,
            "template_type" to story.templateType.name,
            "media_type" to story.mediaSpec.mediaType.name,
            "media_url" to (mediaUrl ?: ""),
            "action" to (story.actionUrl ?: ""),
            "set_id" to story.setId.toString(),
        )
    }

    /**
     * Moving between segments is left to the progress view.
     */
    private fun goToNextSegment() {
        EventTracker.EventName.CLICK_WISH_STORY_NEXT.logWithMap(
            buildAnalyticsParams(
                currIdx,
            ),
        )
        (binding.progressView.goToNext())
    }

    private fun goToPreviousSegment() {
        EventTracker.EventName.CLICK_WISH_STORY_PREV.logWithMap(
            buildAnalyticsParams(
                currIdx,
            ),
        )
        (binding.progressView.goToPrevious())
    }

    private fun closeStory() {
        EventTracker.EventName.CLICK_WISH_STORY_CLOSE_STORY.logWithMap(
            buildAnalyticsParams(
                currIdx,
            ),
        )
        listener?.onCloseRequested()
    }

    private fun openDetails(storyIdx: Int) {
        EventTracker.EventName.CLICK_WISH_STORY_OPEN_DETAILS.logWithMap(
            buildAnalyticsParams(
                storyIdx,
            ),
        )
        (listener?.onDetailsRequested(storyIdx))
    }

    /**
     * Shows the error on the view and skips straight to the next segment.
     */
    fun onImageLoadFailed(currHiddenView: NetworkImageView) {
        (currHiddenView.showLoadError())
        binding.progressView.goToNext()
    }

    /**
     * For animated images, builds a linear pan of x from 0 to minus half the screen width over
     * storyDuration; a 1080 wide screen ends at -540. The image then fades in, is marked loaded,
     * and the progress resumes along with the pan.
     */
    fun onImageLoaded(
        story: WishStory,
        currHiddenView: NetworkImageView,
    ) {
        if (story.mediaSpec.animated) {
            animator = ObjectAnimator.ofFloat(currHiddenView, "x", 0f, -0.5f * screenWidth).setDuration(
                storyDuration,
            )
            animator?.setInterpolator(LinearInterpolator())
        } else {
            animator = null
        }
        ViewUtils.fadeIn(currHiddenView, fadeDuration)
        imageLoaded = true
        resumeStory()
        animator?.start()
    }

    private fun resetImageView(view: NetworkImageView) {
        animator?.cancel()
        view.clearAnimation()
        // Dropping the animator here is why onImageLoaded builds a new one for each load.
        animator = null
        (view.setImageUrl(null))
        (view.setPlaceholder(null))
        ViewUtils.hide(view)
    }

    /**
     * Final teardown: clearing the listener means later callbacks reach nobody.
     */
    fun releaseViews() {
        binding.progressView.release()
        binding.root.setOnTouchListener(null)
        animator?.cancel()
        animator = null
        imagePrefetcher?.pause()
        binding.animatedImage.releaseImages()
        binding.nonAnimatedImage.releaseImages()
        listener = null
    }
}
