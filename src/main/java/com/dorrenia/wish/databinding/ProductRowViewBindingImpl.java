/*
 * Binds ProductRowViewBinding to seven views of a product row: a title, a divider, a
 * HorizontalListView, a PrimaryProgressBar, a footer, an action button text and a bottom divider.
 * mapBindings finds them by id across the given roots and fills an eight-slot array. The
 * constructor casts them in slot order. A locked dirty flag records whether the one binding pass,
 * which only clears that flag, is still owed.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of product_row_view: maps the layout's views onto the fields of
 * ProductRowViewBinding.
 */
public class ProductRowViewBindingImpl extends ProductRowViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.list_view, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.footer, 5);
    sViewsWithIds.put(R.id.action_button, 6);
    // Slots 2, 5 and 7 are cast only to View, so those ids may point at any view type.
    sViewsWithIds.put(R.id.bottom_divider, 7);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ProductRowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eight slots: seven ids in the table plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProductRowViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (View) bindings[2],
        (HorizontalListView) bindings[3],
        (PrimaryProgressBar) bindings[4],
        (View) bindings[5],
        (ThemedTextView) bindings[6],
        (View) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and a rebind requested, so hasPendingBindings returns true until
    // executeBindings runs.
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
    // Reached when the flag is 0, which holds after executeBindings and before any later
    // invalidateAll.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
