/*
 * Binds a ConstraintLayout root and thirteen views found by id to its parent binding, then marks
 * itself dirty so one rebind runs. There are no variables or observed fields. executeBindings only
 * clears the flag that invalidateAll sets, and hasPendingBindings reads it.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class PickupCartBinding extends GuidelineSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 13. The start, end and title keys come from the
        // com.stripe.android R class and the rest from the imported com.dorrenia.home R class.
        // Only the integer values must match the inflated views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_background, 1);
        sViewsWithIds.put(com.stripe.android.R.id.start, 2);
        sViewsWithIds.put(com.stripe.android.R.id.end, 3);
        sViewsWithIds.put(R.id.pickup_image, 4);
        sViewsWithIds.put(com.stripe.android.R.id.title, 5);
        sViewsWithIds.put(R.id.store_info, 6);
        sViewsWithIds.put(R.id.change_store, 7);
        sViewsWithIds.put(R.id.pickup_group, 8);
        sViewsWithIds.put(R.id.cart_items, 9);
        sViewsWithIds.put(R.id.item_count, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.button_divider, 12);
        sViewsWithIds.put(R.id.action_button, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PickupCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the 13 mapped ids plus the root at 0. The count must be at least one past the
        // highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PickupCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's parameters. For example, the recycler mapped to slot
        // 11 is passed tenth, and the Guideline at slot 3 is passed fifth.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (android.view.View) bindings[12]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            );
        // The root stays in this class because the parent's constructor does not take it.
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
