/*
 * Binds a three-view legal footer inflated with several roots. A divider, a terms text view and a
 * text view are found by binding tag in slots 0 to 2. They are passed to the superclass and
 * untagged, followed by root tagging and a first bind request. With no variables and no observed
 * fields, executeBindings changes no view and only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class TermsPolicyBinding extends CartLegalFooterBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public TermsPolicyBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Passes 3, one more than the highest slot used.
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
        // Synchronized so the read sees the value last written by invalidateAll or
        // executeBindings, even from another thread.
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

    private TermsPolicyBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (View) bindings[0], (TermsPolicyTextView) bindings[1], (ThemedTextView) bindings[2]);
        footerDivider.setTag(null);
        termsPolicyTextView.setTag(null);
        vatDescriptionTextView.setTag(null);
        setRootTag(roots);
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
