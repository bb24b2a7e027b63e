/*
 * Concrete TempUserTextBannerBinding for a multi-root layout whose three tagged views, two
 * ImageViews and a ThemedTextView, are all handed to the parent, with no private view field. After
 * clearing the views' tags, the constructor registers the binding on every root and invalidates.
 * No variables or observed fields are declared, so a rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl2 extends TempUserTextBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1, nonzero, so hasPendingBindings is true until the first executeBindings sets it
     * to 0.
     */
    private long dirtyFlags = -1;

    public ImageTextBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, 0 to 2, one per tagged view; there is no id map, so untagged views get no
        // slot.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBindingImpl2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 2 is
        // passed first, then slot 0 (an ImageView), then slot 1 (the text view).
        super(bindingComponent, root[0]
            , 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        // All three views are tagged, so all three tags are cleared before setRootTag(root) registers the
        // binding.
        this.icon.setTag(null);
        this.rightIcon.setTag(null);
        this.text.setTag(null);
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
    // No variables exist in this layout; any id and value gets true and nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }
}
