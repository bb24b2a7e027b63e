/*
 * Inflates the grant location permission dialog layout through the data binding library and keeps
 * two of its text views, received in constructor order, as final fields for callers to configure.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Holds the allow button and the title.
 */
public abstract class GrantLocationPermissionDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ThemedTextView allowLocationButton;
  @NonNull
  public final ThemedTextView title;
  /**
   * The parameter order, allowLocationButton then title, must match how the generated subclass
   * passes the views.
   */
  protected GrantLocationPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView allowLocationButton, ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowLocationButton = allowLocationButton;
    this.title = title;
  }
  @NonNull
  public static GrantLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static GrantLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the grant_location_permission_dialog_fragment layout; attachToRoot true adds the view
    // to root immediately.
    return androidx.databinding.ViewDataBinding.<GrantLocationPermissionDialogBinding>inflateInternal(inflater, R.layout.grant_location_permission_dialog_fragment, root, attachToRoot, component);
  }
}
