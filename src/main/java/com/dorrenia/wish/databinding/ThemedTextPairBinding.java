/*
 * Binds two text views from a layout passed in as an array of root views. The public constructor
 * has mapBindings find both by binding tag, since sViewsWithIds is null. The private constructor
 * passes slot 1 and then slot 0 to the superclass, clears the tags of titleText and
 * wishSaverTitle, tags the roots with this binding and marks the binding dirty. dirtyFlags is the
 * only state, and executeBindings resets it without writing any text.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class ThemedTextPairBinding extends WishSaverProductRowHeaderViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public ThemedTextPairBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ThemedTextPairBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] goes to ViewDataBinding as the root view; setRootTag below still tags every
        // root in the array.
        super(bindingComponent, root[0], 0, (ThemedTextView) bindings[1], (ThemedTextView) bindings[0]);
        this.titleText.setTag(null);
        this.wishSaverTitle.setTag(null);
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
