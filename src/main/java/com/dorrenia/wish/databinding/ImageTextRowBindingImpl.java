/*
 * Concrete binding with no variables for a layout with several top-level views, filling the view
 * fields declared by CartFlatDiscountViewBinding. The views are found by their data-binding tags
 * alone, since there is no id map, and placed into a six-slot array. They are then passed to the
 * superclass and untagged, and the binding is stored on each root. A rebind only clears the dirty
 * flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ImageTextRowBindingImpl extends CartFlatDiscountViewBinding  {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Null because every bound view is located by its tag, not by its id.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long pendingFlags = -1L;
    public ImageTextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // roots holds the top-level inflated views; 6 sizes the array for slots 0 to 5.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, includedLayouts, viewsWithIds));
    }
    private ImageTextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the superclass root; the arguments follow the superclass order, e.g.
        // slot 4 and slot 5 come before slot 2.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // These fields were assigned by the superclass constructor, so each call clears the tag on
        // the view passed in the matching argument position.
        this.rootView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.image.setTag(null);
        this.description.setTag(null);
        this.bottomDivider.setTag(null);
        // Stores this binding on every root view, so it can be looked up from any of them.
        setRootTag(roots);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            // Clears the bit set by invalidateAll; hasPendingBindings then returns false until the
            // next invalidateAll.
            pendingFlags = 0;
        }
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
