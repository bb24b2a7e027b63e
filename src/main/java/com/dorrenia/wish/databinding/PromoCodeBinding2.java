/*
 * Concrete binding for a promo code form inside a ScrollView, with a title, an input label, an
 * editable input, an apply button text and a message. The root is found by tag and the five inner
 * views by id through viewsWithIds. The binding has no variables, so executeBindings only clears
 * mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PromoCodeBinding2 extends ScrollFormBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  
  private static final SparseIntArray viewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  static {
    includes = null;
    // Slot 0 is left for the root ScrollView and the five ids take slots 1 to 5. The message id
    // comes from the Stripe library's R class.
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.promo_code_title, 1);
    viewsWithIds.put(R.id.promo_code_input_label, 2);
    viewsWithIds.put(R.id.input, 3);
    viewsWithIds.put(R.id.apply_button, 4);
    viewsWithIds.put(com.stripe.android.R.id.message, 5);
  }
  
  public PromoCodeBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Six slots: the root plus the five mapped ids.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, includes, viewsWithIds));
  }
  
  private PromoCodeBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The superclass gets slot 4 (apply button), slot 3 (input), slot 5 (message), slot 2 (label),
    // slot 1 (title) and slot 0 (ScrollView), in that order.
    super(paramDataBindingComponent, paramView, 0, (ThemedTextView)paramArrayOfObject[4], (ThemedEditText)paramArrayOfObject[3], (ThemedTextView)paramArrayOfObject[5], (ThemedTextView)paramArrayOfObject[2], (ThemedTextView)paramArrayOfObject[1], (ScrollView)paramArrayOfObject[0]);
    // Only the root's tag is cleared; the other views were found by id.
    this.scrollView.setTag(null);
    // Uses the single-view form of setRootTag, matching the one root passed in.
    setRootTag(paramView);
    invalidateAll();
  }
  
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without keeping the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
