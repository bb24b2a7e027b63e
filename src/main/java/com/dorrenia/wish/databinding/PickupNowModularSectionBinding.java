/*
 * Exposes the one section title view of the pickup-now modular section layout. inflate creates
 * pickup_now_modular_section and returns its binding; the short overload fills in
 * DataBindingUtil's default component.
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

public abstract class PickupNowModularSectionBinding extends ViewDataBinding {

    public final ThemedTextView sectionTitle;

    protected PickupNowModularSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ThemedTextView sectionTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.sectionTitle = sectionTitle;
    }

    @NonNull
    public static PickupNowModularSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // getDefaultComponent returns whatever component was set through
      // DataBindingUtil.setDefaultComponent, or null if none was set. Callers that need a
      // different component must use the deprecated four-argument form.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PickupNowModularSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.pickup_now_modular_section, root, attachToRoot, component);
    }
}
