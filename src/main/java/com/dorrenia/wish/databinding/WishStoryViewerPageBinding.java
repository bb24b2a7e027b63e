/*
 * Exposes the views of a story viewer page: animated and non-animated images, a poster profile
 * image, name and category, a progress view and its container, a group, two spaces, a story
 * container and a close button. Eleven views arrive through the constructor, while the close
 * button is looked up by id under the root as the constructor runs. The static inflate methods
 * build the binding from the wish_story_viewer_page_layout resource.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.stories.storyviewer.StoryViewerProgressView;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishStoryViewerPageBinding extends ViewDataBinding {
    @NonNull
    public final NetworkImageView nonAnimatedImage;
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final FrameLayout storyContainer;

    @NonNull
    public final AutoReleasableImageView animatedImage;

    /**
     * Space here is androidx.legacy.widget.Space, not android.widget.Space.
     */
    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final NetworkImageView profileImage;

    @NonNull
    public final View progressContainer;

    @NonNull
    public final StoryViewerProgressView progressView;

    @NonNull
    public final Space rightSpace;

    @NonNull
    public final Group storyGroup;

    @NonNull
    public final ThemedTextView posterCategory;

    @NonNull
    public final ThemedTextView posterName;

    protected WishStoryViewerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NetworkImageView backgroundImage, AutoReleasableImageView image,
            View progressContainer, Group storyGroup, NetworkImageView profileImage,
            ThemedTextView posterName, ThemedTextView posterCategory,
            StoryViewerProgressView progressView, Space spaceLeft, Space rightSpace,
            FrameLayout storyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // backgroundImage is stored as nonAnimatedImage, and image below as animatedImage.
        this.nonAnimatedImage = backgroundImage;
        // findViewById searches the root and its descendants once, returning the first view with
        // the close_button id or null when the inflated layout has none; views added later are not
        // picked up.
        this.closeButton = _root.findViewById(com.dorrenia.home.R.id.close_button);
        this.animatedImage = image;
        this.progressContainer = progressContainer;
        this.storyGroup = storyGroup;
        this.profileImage = profileImage;
        this.posterName = posterName;
        this.posterCategory = posterCategory;
        this.progressView = progressView;
        this.spaceLeft = spaceLeft;
        this.rightSpace = rightSpace;
        this.storyContainer = storyContainer;
    }

    @NonNull
    public static WishStoryViewerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WishStoryViewerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the page is added to root; with false, root only supplies layout
        // params so the page can be attached later.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wish_story_viewer_page_layout, root, attachToRoot, component);
    }
}
