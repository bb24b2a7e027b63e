/*
 * Gives search_selectable_pill_view's binding a second type, SearchSelectablePillViewBinding,
 * which holds the pill's text view through SearchSelectablePillBinding. Four inflate overloads
 * funnel into inflateInternal with R.layout.search_selectable_pill_view. Two take a parent and an
 * attach flag, and two take only the inflater; the shorter of each pair supplies DataBindingUtil's
 * default component.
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

/**
 * The binding of search_selectable_pill_view under the name that the views use; the generated
 * class for the layout extends it.
 */
public abstract class SearchSelectablePillViewBinding extends SearchSelectablePillBinding {
  protected SearchSelectablePillViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView pillText) {
    super(_bindingComponent, _root, _localFieldCount, pillText);
  }

  @NonNull
  public static SearchSelectablePillViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSelectablePillViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSelectablePillViewBinding>inflateInternal(inflater, R.layout.search_selectable_pill_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSelectablePillViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSelectablePillViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself, and its layout params are not resolved against a parent.
    return ViewDataBinding.<SearchSelectablePillViewBinding>inflateInternal(inflater, R.layout.search_selectable_pill_view, null, false, component);
  }
}
