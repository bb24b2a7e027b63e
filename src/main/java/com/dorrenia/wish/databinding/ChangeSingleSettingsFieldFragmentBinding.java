/*
 * Lets code that expects a ChangeSingleSettingsFieldFragmentBinding inflate the
 * change_single_settings_field_fragment layout. It reuses SettingsFormBinding's description header
 * and input layout fields. Both inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id and type the result as this class.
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
import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.dorrenia.wish.ui.view.SettingsDescriptionHeader;

/**
 * The binding of change_single_settings_field_fragment under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class ChangeSingleSettingsFieldFragmentBinding extends SettingsFormBinding {
  /**
   * Adds no fields; the header and input layout are forwarded unchanged to SettingsFormBinding.
   */
  protected ChangeSingleSettingsFieldFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsDescriptionHeader descriptionHeader,
      FormTextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount, descriptionHeader, inputLayout);
  }

  @NonNull
  public static ChangeSingleSettingsFieldFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeSingleSettingsFieldFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to the inflater unchanged.
    return ViewDataBinding.<ChangeSingleSettingsFieldFragmentBinding>inflateInternal(inflater, R.layout.change_single_settings_field_fragment, root, attachToRoot, component);
  }
}
