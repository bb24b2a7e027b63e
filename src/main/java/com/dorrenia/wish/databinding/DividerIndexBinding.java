/*
 * Binds a ConstraintLayout root and four views found by id to its parent binding, with no
 * variables or expressions. The constructor maps, casts and registers the views, then marks the
 * binding dirty so a rebind runs, and executeBindings has only the flag to clear.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class DividerIndexBinding extends NetworkImageTwoTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 4. Two keys come from the com.stripe.android R class, and only
        // their integer value has to match the id on the inflated view.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(com.stripe.android.R.id.image, 2);
        sViewsWithIds.put(com.stripe.android.R.id.text, 3);
        sViewsWithIds.put(R.id.index, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DividerIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the four ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DividerIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the view at slot 4 (index) is passed
        // third and the one at slot 3 (text) is passed last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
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
