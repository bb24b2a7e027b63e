/*
 * Gives the feed_settings_fragment_row layout's binding a second static entry point returning this
 * type. Each inflate overload ends in inflateInternal with that layout id, the short ones after
 * fetching DataBindingUtil's default component. The constructor forwards a switch and two text
 * views to FeedSettingsRowBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of feed_settings_fragment_row under the name that the views use; the generated class
 * for the layout extends it.
 */
public abstract class FeedSettingsFragmentRowBinding extends FeedSettingsRowBinding {
  protected FeedSettingsFragmentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat paramSwitchCompat,
      ThemedTextView paramThemedTextView1,
      ThemedTextView paramThemedTextView2) {
    // Both text views share one type, so their order here is the only thing deciding which parent
    // field gets which.
    super(_bindingComponent, _root, _localFieldCount, paramSwitchCompat, paramThemedTextView1, paramThemedTextView2);
  }

  @NonNull
  public static FeedSettingsFragmentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedSettingsFragmentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is left
    // unattached.
    return ViewDataBinding.<FeedSettingsFragmentRowBinding>inflateInternal(inflater, R.layout.feed_settings_fragment_row, root, attachToRoot, component);
  }

  @NonNull
  public static FeedSettingsFragmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedSettingsFragmentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent: the view comes back detached, with no parent layout parameters.
    return ViewDataBinding.<FeedSettingsFragmentRowBinding>inflateInternal(inflater, R.layout.feed_settings_fragment_row, null, false, component);
  }
}
