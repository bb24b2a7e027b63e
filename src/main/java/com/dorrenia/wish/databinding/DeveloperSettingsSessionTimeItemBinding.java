/*
 * Types the developer_settings_session_time_info_row layout as a
 * DeveloperSettingsSessionTimeItemBinding, leaving its info image, title and value views to
 * SessionTimeInfoRowBinding. The four inflate overloads all reach ViewDataBinding.inflateInternal
 * with that layout id. They differ only in whether a parent and a component are supplied, and
 * those without a component use DataBindingUtil.getDefaultComponent().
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
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of developer_settings_session_time_info_row under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class DeveloperSettingsSessionTimeItemBinding extends SessionTimeInfoRowBinding {
  /**
   * Declares nothing new; the three row views are passed unchanged to SessionTimeInfoRowBinding.
   */
  protected DeveloperSettingsSessionTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView infoImage,
      ThemedTextView infoTitle,
      ThemedTextView infoValue) {
    super(_bindingComponent, _root, _localFieldCount, infoImage, infoTitle, infoValue);
  }

  @NonNull
  public static DeveloperSettingsSessionTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; when it is, attachToRoot has nothing to attach to.
   */
  @NonNull
  @Deprecated
  public static DeveloperSettingsSessionTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsSessionTimeItemBinding>inflateInternal(inflater, R.layout.developer_settings_session_time_info_row, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller adds getRoot() to a list or
   * container itself.
   */
  @NonNull
  public static DeveloperSettingsSessionTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsSessionTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsSessionTimeItemBinding>inflateInternal(inflater, R.layout.developer_settings_session_time_info_row, null, false, component);
  }
}
