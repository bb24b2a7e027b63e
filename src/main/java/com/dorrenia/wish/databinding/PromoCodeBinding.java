/*
 * Concrete binding for the promo-code layout, which has several root views, so it is built from a
 * View array rather than a single root. mapBindings fills eleven slots across all roots. Slots 2
 * to 10 come from the id table, and slots 0 and 1, the two ConstraintLayouts, are found by their
 * tags. The slots are cast and passed in a fixed order to CartPromoCodeBinding. The constructor
 * then clears the tags on container and inputContainer, registers the binding on the roots and
 * schedules a rebind that only clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class PromoCodeBinding extends CartPromoCodeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table: the input is slot 2 and the apply button slot 3. Slots 0 and 1 are absent
   * because they are located by tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.promo_code_input, 2);
    sViewsWithIds.put(R.id.promo_code_apply_button, 3);
    sViewsWithIds.put(R.id.view_available_coupons, 4);
    sViewsWithIds.put(R.id.promo_input_barrier, 5);
    sViewsWithIds.put(R.id.promo_code_message, 6);
    sViewsWithIds.put(R.id.loading_spinner_container, 7);
    sViewsWithIds.put(R.id.loading_spinner, 8);
    sViewsWithIds.put(R.id.apply_promo_textview, 9);
    sViewsWithIds.put(R.id.promo_view_section_imageview, 10);
  }

  public PromoCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Eleven slots are needed because the highest index used, promo_view_section_imageview, is 10.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
  }
  private PromoCodeBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Only the first root is passed as the superclass root; the full array is still used for
    // mapping and for setRootTag.
    super(bindingComponent, root[0], 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
        , (com.dorrenia.wish.ui.loading.PrimaryProgressBar) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.dorrenia.wish.ui.button.ThemedButton) bindings[3]
        , (com.dorrenia.wish.activity.login.LoginFormEditText) bindings[2]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[10]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
        );
    // Clears the tags on the two views that were found by tag, once they are mapped.
    this.container.setTag(null);
    this.inputContainer.setTag(null);
    // The array form of setRootTag tags every root, so the binding can be found from any of them.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one pending bit; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing only clears the pending bit.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as handled and the value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so this never requests a rebind.
    return false;
  }
}
