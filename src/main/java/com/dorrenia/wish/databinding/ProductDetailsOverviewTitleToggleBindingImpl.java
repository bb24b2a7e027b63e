/*
 * Supplies ProductDetailsOverviewTitleToggleBinding with nine views: title, subtitle and action
 * texts, a ConstraintLayout Group for the toggle, on and off toggle texts, a description and two
 * translation texts. The id table steers mapBindings through an array of roots, and the private
 * constructor casts the results in slot order. The dirty flag is raised once at the end and
 * cleared by each binding pass.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of product_details_overview_title_toggle_translation: maps the layout's
 * views onto the fields of ProductDetailsOverviewTitleToggleBinding.
 */
public class ProductDetailsOverviewTitleToggleBindingImpl extends ProductDetailsOverviewTitleToggleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
    sViewsWithIds.put(R.id.action_text, 3);
    sViewsWithIds.put(R.id.toggle_group, 4);
    sViewsWithIds.put(R.id.toggle_on, 5);
    sViewsWithIds.put(R.id.toggle_off, 6);
    sViewsWithIds.put(R.id.description_text, 7);
    sViewsWithIds.put(R.id.translation_text, 8);
    // Nine ids fill slots 1 to 9; slot 4 holds the Group, the only entry not cast to
    // ThemedTextView.
    sViewsWithIds.put(R.id.translation_label, 9);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ProductDetailsOverviewTitleToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Ten is nine ids plus the root; mapBindings writes each view it finds into the slot its id
    // maps to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ProductDetailsOverviewTitleToggleBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (ThemedTextView) bindings[2],
        (ThemedTextView) bindings[3],
        (Group) bindings[4],
        (ThemedTextView) bindings[5],
        (ThemedTextView) bindings[6],
        (ThemedTextView) bindings[7],
        (ThemedTextView) bindings[8],
        (ThemedTextView) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first requestRebind comes only after the fields are set, so a pass never sees a
    // half-built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no change notice ever reaches here, and false asks for no
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
