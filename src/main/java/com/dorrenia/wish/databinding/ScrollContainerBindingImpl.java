/*
 * Concrete LinearContainerBinding for a ScrollView-rooted layout containing a LinearLayout with id
 * container. The constructor maps two slots, passes the LinearLayout to the parent, keeps the
 * ScrollView as the root, then clears its tag, registers the binding and invalidates. No variables
 * or observed fields exist, so a rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ScrollContainerBindingImpl extends LinearContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.container gets slot 1, because slot 0 is the root ScrollView; bindings[1] is
        // therefore the LinearLayout passed to the parent.
        sViewsWithIds.put(R.id.container, 1);
    }
    private final android.widget.ScrollView scrollView;
    /**
     * Starts at -1, so the binding reports pending work until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ScrollContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the ScrollView root and 1 for the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScrollContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Removes the root's layout tag before setRootTag attaches this binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // True while any flag is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared; every call is answered true and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so no observable can signal a change.
    return false;
  }
}
