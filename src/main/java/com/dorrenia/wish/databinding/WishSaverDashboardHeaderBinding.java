/*
 * Holds the divider, title and description views of the dashboard header layout and inflates that
 * layout through the data binding library; it sets no view content.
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

public abstract class WishSaverDashboardHeaderBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final ThemedTextView description;

  @NonNull
  public final ThemedTextView title;

  /**
   * dividerBottom is stored as dividerView and titleText as title, while description keeps its
   * name. The two text views share a type, so their order matters.
   */
  protected WishSaverDashboardHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerBottom, ThemedTextView description,
      ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerBottom;
    this.title = titleText;
    this.description = description;
  }

  @NonNull
  public static WishSaverDashboardHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishSaverDashboardHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Returns the binding the library registers for this layout id.
    return ViewDataBinding.<WishSaverDashboardHeaderBinding>inflateInternal(inflater, R.layout.wish_saver_dashboard_header, root, attachToRoot, component);
  }
}
