/*
 * Connects ProductRowHeaderViewWithIconTitlesButtonBinding to an icon ImageView, a title, a button
 * LinearLayout and the link button text inside the roots passed in. mapBindings collects the four
 * ids into a five-slot array. The constructor casts them in slot order, using root[0] as the
 * binding root. The dirty flag marks the single binding pass, which changes no view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of product_row_header_view_with_icon_titles_button: maps the layout's
 * views onto the fields of ProductRowHeaderViewWithIconTitlesButtonBinding.
 */
public class ProductRowHeaderViewWithIconTitlesButtonBindingImpl extends ProductRowHeaderViewWithIconTitlesButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_image, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.button_layout, 3);
    // link_button takes the last slot, 4, and is the last argument passed below.
    sViewsWithIds.put(R.id.link_button, 4);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ProductRowHeaderViewWithIconTitlesButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Five is four ids plus the root. The array passed in must not be empty, since root[0] is read
    // next.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ProductRowHeaderViewWithIconTitlesButtonBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ImageView) bindings[1],
        (ThemedTextView) bindings[2],
        (LinearLayout) bindings[3],
        (ThemedTextView) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Each root in the array is tagged with this binding, so a lookup from any of them returns it.
    setRootTag(root);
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
    // Always false, because the superclass was told of zero observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
