/*
 * Binds a three-view loading layout inflated with several roots. mapBindings gathers a progress
 * bar and two text views by binding tag into slots 0 to 2. The private constructor hands them to
 * the superclass, clears their tags, tags the roots and schedules a bind. There are no variables
 * or observed fields, so rebinding changes no view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class LoadingBinding extends ProductDetailsLoadingViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    /**
     * Nonzero from the start, so the binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1;

    public LoadingBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (ThemedTextView) bindings[1], (PrimaryProgressBar) bindings[0], (ThemedTextView) bindings[2]);
        titleText.setTag(null);
        progressBar.setTag(null);
        messageText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

  /**
   * Returns true for every variable id without storing the value; executeBindings reads no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
