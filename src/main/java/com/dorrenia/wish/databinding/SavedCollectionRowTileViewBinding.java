/*
 * Binds the saved_collection_row_tile_view layout to a NetworkImageView and a ThemedTextView
 * title. Only parentless inflate overloads exist. The one-argument form adds the default binding
 * component, and the two-argument form inflates with a null root and attachToRoot false.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SavedCollectionRowTileViewBinding extends ViewDataBinding {
  public final NetworkImageView image;

  public final ThemedTextView title;

  /**
   * view2 is accepted but not stored, so it can be reached only through the root view.
   */
  protected SavedCollectionRowTileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkImageView image, ThemedTextView title,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public static SavedCollectionRowTileViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavedCollectionRowTileViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (SavedCollectionRowTileViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.saved_collection_row_tile_view, null, false, component);
  }
}
