/*
 * Concrete AdRowViewBinding for a multi-root layout with seven tagged views: four ThemedTextViews,
 * two NetworkImageViews and a star rating view, all passed to the parent. The constructor clears
 * each view's tag, registers the binding on every root and invalidates. No variables or observed
 * fields are declared, so a rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StarRatingBindingImpl extends AdRowViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1, nonzero, so pending bindings read true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public StarRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots, indices 0 to 6, one per tagged view; with no id map, each slot comes from a
        // binding tag.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private StarRatingBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slots 1, 0, 2, 6, 5, 4,
        // 3. Slots 1, 6, 4 and 3 are all ThemedTextView and slots 0 and 2 are both
        // NetworkImageView, so a reordered slot index compiles and mis-wires the views.
        super(bindingComponent, root[0]
            , 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[0]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.starrating.GenericRedesignedStarRatingView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Every one of the seven views carried a tag, so all seven are cleared before setRootTag(root)
        // registers the binding.
        this.headerText.setTag(null);
        this.adImage.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingView.setTag(null);
        this.ctaText.setTag(null);
        this.footerText.setTag(null);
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
    // No variables exist; every call returns true and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, because the field count is 0, so no field change triggers a rebind.
    return false;
  }
}
