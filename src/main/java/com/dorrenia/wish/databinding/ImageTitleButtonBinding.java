/*
 * Concrete binding that finds a LinearLayout root and its image, title, description and button
 * views by id and hands them to the AppealStatusUpdateBottomSheetBinding superclass. It keeps no
 * variables, so its only state is a dirty flag that invalidateAll sets and executeBindings clears.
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

import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class ImageTitleButtonBinding extends AppealStatusUpdateBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots: image and title use ids from the imported R, while description
    // and button use com.dorrenia.home.R; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(com.dorrenia.home.R.id.description, 3);
    sViewsWithIds.put(com.dorrenia.home.R.id.button, 4);
  }

  @NonNull
  private final LinearLayout mRoot;
  /**
   * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ImageTitleButtonBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a five-element array, slot 0 for the root and slots 1 to 4 from the id
    // table, before the private constructor casts each entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ImageTitleButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in the superclass's parameter order: button (4), description (3), image (1), title
    // (2).
    super(bindingComponent, root, 0, (ThemedButton) bindings[4],
        (ThemedTextView) bindings[3],
        (ImageView) bindings[1],
        (ThemedTextView) bindings[2]);
    this.mRoot = (LinearLayout) bindings[0];
    // Clears the root's tag left from mapping, and setRootTag then records this binding on the
    // root view.
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit marks the binding dirty, and requestRebind schedules the executeBindings pass that
      // clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work whenever any dirty bit is still set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and keeps nothing, so setting a variable changes no view.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never triggers a rebind.
    return false;
  }
}
