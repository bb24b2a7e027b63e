/*
 * Connects a product row banner layout (a header divider, a horizontal product list, a progress
 * bar and a title) to the superclass's fields. mapBindings returns five slots, and the private
 * constructor passes slots 1 to 4 in order. It keeps slot 0 as the root, untags it and schedules a
 * rebind. No values are bound, so a pass only resets the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ProductListBinding extends ProductRowBannerViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * Any non-zero value means pending. -1 covers every bit before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header_divider, 1);
        sViewsWithIds.put(R.id.product_list, 2);
        sViewsWithIds.put(R.id.progress, 3);
        // title uses the library's R class by full name, unlike the other three ids, which come
        // from the app's R.
        sViewsWithIds.put(com.stripe.android.R.id.title, 4);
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

    public ProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets under the lock so a flag set from another thread is not half-seen.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the superclass order happens to match the slot order 1 to 4. The list must inflate
        // as HorizontalListView and the progress bar as PrimaryProgressBar.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.listview.HorizontalListView) bindings[2]
            , (com.dorrenia.wish.ui.loading.PrimaryProgressBar) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag links the view to this binding.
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
