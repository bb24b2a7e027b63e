/*
 * Passes a three-view multi-root layout, made of an ImageView, a ThemedTextView and a
 * LinearLayout, to the parent binding and binds no data. The views come from binding tags in slots
 * 0 to 2. The constructor then clears those tags, tags the roots and marks the binding dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class ImageRowBinding extends ProductRowHeaderViewWithIconTitlesButtonBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private long mDirtyFlags = -1;
    public ImageRowBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The count 3 sizes the array for slots 0, 1 and 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ImageRowBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // This layout supplies no view for the fourth parent argument, so that argument is passed
        // null.
        super(bindingComponent, roots[0], 0
            ,(ImageView) bindings[0]
            ,(ThemedTextView) bindings[2]
            ,(LinearLayout) bindings[1]
            , null
            );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
            }
        requestRebind();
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

    // Nothing is bound here; only the dirty flags are reset.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this returns false and a field change never triggers a rebind.
    return false;
  }
}
