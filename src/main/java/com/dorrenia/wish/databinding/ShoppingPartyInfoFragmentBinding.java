/*
 * Abstract binding base for the shopping party info fragment, exposing no view fields, only the
 * static inflate entry points. The three-argument inflate supplies the default binding component
 * and forwards to the four-argument form, which inflates the layout through inflateInternal.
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

public abstract class ShoppingPartyInfoFragmentBinding extends ViewDataBinding {
  protected ShoppingPartyInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShoppingPartyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag the caller gives pass unchanged to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingPartyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource comes from the com.dorrenia.home R class.
    return inflateInternal(inflater, R.layout.shopping_party_info_fragment, root, attachToRoot, component);
  }
}
