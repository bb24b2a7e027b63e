/*
 * Holds three plain Views, maxProgress, frontProgress and segmentThree, of the story progress bar
 * layout. inflate builds wish_story_progress_bar and returns its binding, with the three-argument
 * overload passing the default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public abstract class WishStoryProgressBarBinding extends ViewDataBinding {

    /**
     * These are plain Views with no progress API of their own; what they show depends on their
     * size, background and visibility.
     */
    public final View maxProgress;
    public final View frontProgress;
    public final View segmentThree;

    protected WishStoryProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View maxProgress, View frontProgress, View segmentThree) {
      super(_bindingComponent, _root, _localFieldCount);
      this.maxProgress = maxProgress;
      this.frontProgress = frontProgress;
      this.segmentThree = segmentThree;
    }

    @NonNull
    public static WishStoryProgressBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishStoryProgressBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal returns the binding mapped to this layout id, typed to this class.
      return ViewDataBinding.inflateInternal(inflater, R.layout.wish_story_progress_bar, root, attachToRoot, component);
    }

}
