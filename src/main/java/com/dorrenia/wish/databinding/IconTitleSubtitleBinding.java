/*
 * Concrete binding for a ConstraintLayout holding an icon, a title and a subtitle, each found
 * through its view id. The static block maps each id to a slot in the array that mapBindings
 * fills. The private constructor hands those slots to the superclass. Since the binding holds no
 * variables, executeBindings only clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class IconTitleSubtitleBinding extends SubscriptionCartBannerBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  
  private static final SparseIntArray viewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mboundView0;
  
  static {
    includes = null;
    // Slot 0 is kept for the root, and the icon, title and subtitle ids take slots 1 to 3. The
    // title id is read from the Stripe library's R class rather than the app's.
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.icon, 1);
    viewsWithIds.put(com.stripe.android.R.id.title, 2);
    viewsWithIds.put(R.id.subtitle, 3);
  }
  
  public IconTitleSubtitleBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Four slots: the root plus the three mapped ids.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, includes, viewsWithIds));
  }
  
  private IconTitleSubtitleBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The superclass receives the icon from slot 1, then the subtitle from slot 3, then the title
    // from slot 2.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (ThemedTextView)paramArrayOfObject[3], (ThemedTextView)paramArrayOfObject[2]);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    // Only the root is cleared of its tag; the other views were found by id.
    constraintLayout.setTag(null);
    // Marks the root with this binding so DataBindingUtil can return it from the view later.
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
    // The rebind is requested after the lock is released, with the flag already set to 1.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so no observed field ever triggers a rebind.
    return false;
  }
}
