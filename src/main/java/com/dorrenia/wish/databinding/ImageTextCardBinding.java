/*
 * Binds a ConstraintLayout root plus an image and a text view found by id. The root is kept in a
 * private field and the other two go to the parent. There is nothing to evaluate, so the binding
 * only holds a dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.stripe.android.R;

public class ImageTextCardBinding extends NewBrandedFeedHeaderCategoryItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both ids come from the imported com.stripe.android R class and take slots 1 and 2,
        // leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ImageTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        // The root is not passed to the parent, so this class keeps its own reference in order to
        // clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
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
