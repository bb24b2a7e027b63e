/*
 * Abstract binding base for a row holding a title, a horizontal item list and a see-all text, each
 * stored from the constructor argument of the same name into a public final field. The static
 * inflate overloads load R.layout.wish_saver_row_view, with the short form filling in the default
 * binding component.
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
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishSaverRowViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final HorizontalListView itemList;

  @NonNull
  public final ThemedTextView seeAllText;

  protected WishSaverRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, HorizontalListView itemList, ThemedTextView seeAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemList = itemList;
    this.seeAllText = seeAllText;
  }

  @NonNull
  public static WishSaverRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged to the overload that calls
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishSaverRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wish_saver_row_view, root, attachToRoot, component);
  }
}
