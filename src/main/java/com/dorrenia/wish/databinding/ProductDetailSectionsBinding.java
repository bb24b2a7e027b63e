/*
 * Binds a layout that has several top-level views instead of one root. mapBindings walks every
 * view in the roots array and fills three slots. The private constructor passes those slots to the
 * parent's container, banner and divider fields. No variables are bound, so the dirty flag only
 * records whether a rebind is queued.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.CollapsableContainer;
import com.dorrenia.wish.activity.productdetails.DetailSectionBanner;

public class ProductDetailSectionsBinding extends BuyerGuaranteeDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so no view is found by id; all three slots are filled from the binding tags on the
   * views.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public ProductDetailSectionsBinding(DataBindingComponent component, View[] roots) {
    // 3 slots: container in 0, divider in 1, banner in 2.
    this(component, roots, ViewDataBinding.mapBindings(component, roots, 3, sIncludes, sViewsWithIds));
  }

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
      mDirtyFlags = 1;
    }

    requestRebind();
  }

  private ProductDetailSectionsBinding(DataBindingComponent component, View[] roots, Object[] bindings) {
    // roots[0] becomes the binding's root view, so roots must hold at least one view or the index
    // throws.
    super(component, roots[0], 0 , (CollapsableContainer) bindings[0], (DetailSectionBanner) bindings[2], (View) bindings[1]);
    // Clears the binding tags that mapBindings used to place each of the three views.
    this.collapsableContainer.setTag(null);

    this.sectionBanner.setTag(null);
    this.divider.setTag(null);

    // The array overload tags every root view with this binding, not only roots[0].
    this.setRootTag(roots);

    // Starts dirty so that a first executeBindings pass is scheduled.
    this.invalidateAll();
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
