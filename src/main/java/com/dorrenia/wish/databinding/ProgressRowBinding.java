/*
 * Binds a three-view progress row inflated with several roots. A RoundCornerProgressBar and two
 * text views are found by binding tag in slots 0 to 2. They are passed to the superclass and
 * untagged, followed by root tagging and a first bind request. The binding holds no variables, so
 * its dirty flag is the only state each pass changes.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProgressRowBinding extends FlatRateProgressBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public ProgressRowBinding(DataBindingComponent bindingComponent, View[] roots) {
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

    private ProgressRowBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (ThemedTextView) bindings[1], (ThemedTextView) bindings[0], (RoundCornerProgressBar) bindings[2]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        progressBar.setTag(null);
        // Runs after the per-view tags are cleared and before invalidateAll, so each root already
        // carries the binding when a bind is scheduled.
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
