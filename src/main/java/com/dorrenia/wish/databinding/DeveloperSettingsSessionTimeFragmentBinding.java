/*
 * Gives the developer_settings_session_time_fragment layout a binding type of its own, while the
 * ExpandableListView it contains is handed to ExpandableListBinding. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id. The shorter one fills in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;

/**
 * The binding of developer_settings_session_time_fragment under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class DeveloperSettingsSessionTimeFragmentBinding extends ExpandableListBinding {
  /**
   * Adds no state; listView is forwarded unchanged to ExpandableListBinding.
   */
  protected DeveloperSettingsSessionTimeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView listView) {
    super(_bindingComponent, _root, _localFieldCount, listView);
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: attach when true, supply layout
   * params only when false.
   */
  @NonNull
  public static DeveloperSettingsSessionTimeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; takes the component explicitly.
   */
  @NonNull
  @Deprecated
  public static DeveloperSettingsSessionTimeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsSessionTimeFragmentBinding>inflateInternal(inflater, R.layout.developer_settings_session_time_fragment, root, attachToRoot, component);
  }
}
