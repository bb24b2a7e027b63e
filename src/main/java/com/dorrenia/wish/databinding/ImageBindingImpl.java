/*
 * Concrete SpinnerWheelBinding for a layout with several root views and three tagged image views.
 * With no id map, mapBindings fills slots only from the views' binding tags. Slot 0 is kept in a
 * private field and slots 1 and 2 go to the parent; each view's tag is then cleared, the roots are
 * tagged with this binding and everything is invalidated. No variables or observed fields exist,
 * so a rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBindingImpl extends SpinnerWheelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout includes no other layouts and maps no views by id, so every
        // slot comes from a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ImageView imageView;
    /**
     * Nonzero from the start, so pending bindings read true until executeBindings runs;
     * invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root in the array and fills three slots, indices 0 to 2; each
        // tagged view must land in one of them.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ImageBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's single root view even though the layout has several roots.
        super(bindingComponent, root[0]
            , 0
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.imageView = (android.widget.ImageView) bindings[0];
        // Clearing the tags on the private view and the two inherited views removes the layout's
        // markers before setRootTag runs.
        this.imageView.setTag(null);
        this.spinnerImage.setTag(null);
        this.overlayImage.setTag(null);
        // The array form tags each root view with this binding, so a lookup from any of the roots
        // finds it.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is watched, so this never asks for a rebind.
    return false;
  }
}
