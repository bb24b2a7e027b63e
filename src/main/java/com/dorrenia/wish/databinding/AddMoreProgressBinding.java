/*
 * Binds a layout whose ConstraintLayout root holds a main text, an add-more text, a description
 * text and a round-corner progress bar, handing those views to the superclass fields. The public
 * constructor maps the view tree into a five-slot array, and the private constructor casts each
 * slot into place and schedules the first rebind. No variables or observable fields are bound, so
 * a rebind only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AddMoreProgressBinding extends CartItemsFlatRateShippingProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Nonzero means a rebind is pending: -1 during construction, 1 after invalidateAll, and 0 once
   * executeBindings runs.
   */
  private long mDirtyFlags;
  
  private final ConstraintLayout rootLayout;
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    sIncludes = (ViewDataBinding.IncludedLayouts)null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Each id maps to its slot in the bindings array; slot 0 is left for the root layout.
    sparseIntArray.put(R.id.main_text, 1);
    sViewsWithIds.put(R.id.add_more_text, 2);
    sViewsWithIds.put(R.id.description_text, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }
  
  public AddMoreProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private AddMoreProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass in its parameter order, 2, 3, 1 then 4, not in slot order, so
    // renumbering an id in the static table means updating these casts.
    super(bindingComponent, root, 0, (ThemedTextView)bindings[2], (ThemedTextView)bindings[3], (ThemedTextView)bindings[1], (RoundCornerProgressBar)bindings[4]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
