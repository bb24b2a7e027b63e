/*
 * Concrete binding with no variables for a progress overlay layout, built on the
 * BluePickupZipcodeHeaderBinding base. The constructor maps the view tree into a four-slot array
 * using three id entries and passes the views to the superclass. It then untags the superclass's
 * top view, tags the root with this binding and marks itself dirty. A rebind only clears that
 * flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ProgressOverlayBindingImpl extends BluePickupZipcodeHeaderBinding  {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * The title id is taken from the com.stripe.android R class, so the view carrying that id is
     * the one bound to slot 2.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.background, 1);
        viewsWithIds.put(com.stripe.android.R.id.title, 2);
        viewsWithIds.put(R.id.spinner, 3);
    }

    private long pendingFlags = -1L;
    public ProgressOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 sizes the array for slot 0, the root, plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ProgressOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: background (slot 1), then spinner (slot 3), then
        // title (slot 2), then the root ConstraintLayout from slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the data-binding tag on the top view that the superclass constructor assigned.
        this.top.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1L;
        }
        // Defers executeBindings to a later frame instead of running it immediately.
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
            pendingFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
