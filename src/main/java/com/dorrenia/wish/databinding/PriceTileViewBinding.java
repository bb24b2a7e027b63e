/*
 * Concrete binding for a layout inflated into several top-level views, filling the view fields of
 * its SimpleProductTileViewBinding superclass. The public constructor has mapBindings collect four
 * view slots. The private one passes three of them to the superclass and keeps slot 1 as the
 * container. No data is bound; the dirty flag only tracks whether a rebind was requested.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PriceTileViewBinding extends SimpleProductTileViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps price_sub_text to slot 2 and price_main_text to slot 3; slots 0 and 1 are absent, so
   * mapBindings fills them from the views' binding tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.price_sub_text, 2);
    sViewsWithIds.put(R.id.price_main_text, 3);
  }

  private final LinearLayout mContainer;
  /**
   * Nonzero means a rebind is pending: it is 1 after invalidateAll and 0 after executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PriceTileViewBinding(DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PriceTileViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (ThemedTextView) bindings[3]
        , (ThemedTextView) bindings[2]
        , (NetworkImageView) bindings[0]
        );
    this.mContainer = (LinearLayout) bindings[1];
    this.mContainer.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; only the dirty state is reset.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
