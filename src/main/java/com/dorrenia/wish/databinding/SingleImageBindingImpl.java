/*
 * Concrete AuthorizedBrandCircularLogoBinding for a multi-root layout with one tagged
 * NetworkImageView, passed to the parent as its only view. The constructor clears that view's tag,
 * registers the binding on every root and invalidates. No variables or observed fields exist, so a
 * rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleImageBindingImpl extends AuthorizedBrandCircularLogoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Nonzero at start, so hasPendingBindings is true until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public SingleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // One slot, index 0, for the single tagged image; with no id map, only a binding tag can
        // fill it.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private SingleImageBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] is used as the binding's root view, while setRootTag below still tags every
        // root.
        super(bindingComponent, root[0]
            , 0
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[0]
            );
        // Clears the image's layout tag before the roots are tagged with this binding.
        this.logoImage.setTag(null);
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
    // The layout declares no variables; any id and value returns true without being stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field count 0 means nothing is watched, so this never triggers a rebind.
    return false;
  }
}
