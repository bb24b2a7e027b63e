/*
 * Connects a row layout with an image, a title, a subtitle and an amount to the superclass's
 * fields. The ids come from two R classes: the file imports the library R, and subtitle and amount
 * use the app's R by full name. mapBindings builds a five-slot array, which the private
 * constructor passes to the superclass before untagging the root. Nothing is bound, so a rebind
 * only clears the flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class ProductAmountBinding extends EarningsCenterEventBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * Set to -1 so hasPendingBindings is true until the first executeBindings pass zeroes it.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Here the bare R is the imported library class, so image and title resolve to that
        // library's ids.
        sparseIntArray.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        // subtitle and amount use the app's own R class through its full name.
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.amount, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ProductAmountBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one flag and schedules a pass. The flag is written under the lock that
            // executeBindings uses to clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ProductAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Amount (slot 4) comes first and image (slot 1) second. The image slot must inflate as
        // StaticNetworkImageView for the cast to succeed.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.StaticNetworkImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag, then setRootTag attaches this binding.
        this.mRoot.setTag(null);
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
