package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

/**
 * Multi-root binding. Indexes 5 to 7 come from id lookups, while the rest are resolved without
 * ids.
 */
public class ImageTitleLinkBindingImpl extends CartFragmentCartItemsInfoBoxHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // The title id is taken from com.stripe.android.R, while description and link come from
    // com.dorrenia.home.R. Each maps to a fixed slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(com.dorrenia.home.R.id.description, 6);
    sViewsWithIds.put(com.dorrenia.home.R.id.link, 7);
  }

  /**
   * Slot 3 is kept only here, so it is not exposed through the superclass fields.
   */
  private final LinearLayout container;

  /**
   * Starts with every bit set, so hasPendingBindings() stays true until executeBindings() clears it.
   */
  private long mDirtyFlags = -1;

  public ImageTitleLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View[] roots) {
    // The count 8 covers slots 0 to 7, including the highest id-mapped slot, 7.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }

  // No expressions to bind; only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so requestRebind() does not run while holding this monitor.
    requestRebind();
  }

  private ImageTitleLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    super(bindingComponent, root[0], 0, (View) bindings[0], (AutoReleasableImageView) bindings[4],
        (ThemedTextView) bindings[5], (NetworkImageView) bindings[2],
        (ThemedTextView) bindings[7], (ThemedTextView) bindings[6], (View) bindings[1]
    );
    this.dividerView.setTag(null);
    this.thumbnailImage.setTag(null);
    this.productImage.setTag(null);
    // Container must be assigned before its setTag(null), or that call would hit a null field.
    this.container = (LinearLayout) bindings[3];
    this.container.setTag(null);
    this.bottomDivider.setTag(null);
    // setRootTag(root) and invalidateAll() run only after every field has been set.
    setRootTag(root);
    invalidateAll();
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
