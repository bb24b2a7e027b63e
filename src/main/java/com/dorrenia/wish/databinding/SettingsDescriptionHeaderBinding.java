/*
 * Holds the title and description text views of the settings description header layout and
 * inflates that layout through the data binding library; no text is set here.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SettingsDescriptionHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ThemedTextView headerDescription;

  @NonNull
  public final ThemedTextView headerTitle;

  /**
   * headerDescription precedes headerTitle and both share a type, so swapped arguments would swap
   * the two text views without any type error.
   */
  protected SettingsDescriptionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView headerDescription, ThemedTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static SettingsDescriptionHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDescriptionHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the view is
    // also added to it.
    return ViewDataBinding.<SettingsDescriptionHeaderBinding>inflateInternal(inflater, R.layout.settings_description_header, root, attachToRoot, component);
  }
}
