/*
 * Binds a layout rooted in a ConstraintLayout to a title, an action button and a RecyclerView, all
 * located by id. Because the Stripe library's R class is imported as R, the unqualified title id
 * is Stripe's, and the other two ids are written with the app's full R class. mapBindings fills
 * four slots, which the constructor passes to the superclass as action button, recycler and title.
 * invalidateAll then marks the binding dirty for a first, empty executeBindings pass.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class ProductRecyclerBinding extends PromotionFeedCardBannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps title to 1, action button to 2 and recycler to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ProductRecyclerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    static {
        // Refers to the imported Stripe R class, so the layout must use that library's title id.
        sViewsWithIds.put(R.id.title, 1);
        // Written with the full app R class because the short name R refers to the Stripe class in
        // this file.
        sViewsWithIds.put(com.dorrenia.home.R.id.action_button, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.recycler_view, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ProductRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The order is slot 2, 3 and then 1, matching the superclass parameters. A swap between
        // the two text-view slots would compile and only show up as the wrong view in each field.
        super(dataBindingComponent, view, 0, (ThemedTextView) objArr[2], (RecyclerView) objArr[3], (ThemedTextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
