/*
 * Binds new_branded_feed_header, a layout split into header, banner and footer parts. It hands
 * thirteen views to NewBrandedFeedHeaderBinding: three Groups, two RecyclerViews, a
 * NetworkImageView and several text views. mapBindings collects them into a fourteen-slot array
 * through the id table, and the private constructor casts them in slot order. Nothing is bound
 * from variables, so the only runtime state is the pending-rebind flag guarded by the instance
 * lock.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of new_branded_feed_header: maps the layout's views onto the fields of
 * NewBrandedFeedHeaderBinding.
 */
public class NewBrandedFeedHeaderBindingImpl extends NewBrandedFeedHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers set the argument order, not the layout order. header_image sits at 10, after
    // the banner views, so its NetworkImageView cast is the tenth view argument.
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.header_group, 2);
    sViewsWithIds.put(R.id.items_recycler, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
    sViewsWithIds.put(R.id.see_all_text, 5);
    sViewsWithIds.put(R.id.banner_group, 6);
    sViewsWithIds.put(R.id.banner_recycler, 7);
    sViewsWithIds.put(R.id.banner_title, 8);
    sViewsWithIds.put(R.id.banner_subtitle, 9);
    sViewsWithIds.put(R.id.header_image, 10);
    sViewsWithIds.put(R.id.footer_group, 11);
    sViewsWithIds.put(R.id.footer_text, 12);
    sViewsWithIds.put(R.id.footer_action, 13);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public NewBrandedFeedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen covers the root at 0 and slots 1 through 13; the count must grow with the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private NewBrandedFeedHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Several slots share a type, such as the Groups at 2, 6 and 11. A mix-up among them still
    // runs but wires the wrong view to a field.
    super(bindingComponent, root, 0,
        (ThemedTextView) bindings[1],
        (Group) bindings[2],
        (RecyclerView) bindings[3],
        (ThemedTextView) bindings[4],
        (ThemedTextView) bindings[5],
        (Group) bindings[6],
        (RecyclerView) bindings[7],
        (ThemedTextView) bindings[8],
        (ThemedTextView) bindings[9],
        (NetworkImageView) bindings[10],
        (Group) bindings[11],
        (ThemedTextView) bindings[12],
        (ThemedTextView) bindings[13]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
