/*
 * Binds a store description layout, with a description section and a store-choice section, to
 * OfflineCashPaymentFormBinding. An id table maps thirteen views to slots 1 to 13, and mapBindings
 * fills a fourteen-slot array from the root, with the root ConstraintLayout in slot 0. The private
 * constructor casts each slot to the parent's parameter type. The root keeps a local field, has
 * its tag cleared and is tagged with this binding before a rebind is scheduled. With no variables,
 * each rebind only resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class StoreDescriptionBinding extends OfflineCashPaymentFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Thirteen ids: the description views take slots 1 to 5, and the choose and map views take
     * slots 6 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description_title, 1);
        sViewsWithIds.put(R.id.description_top_divider, 2);
        sViewsWithIds.put(R.id.description_body, 3);
        sViewsWithIds.put(R.id.description_bottom_divider, 4);
        sViewsWithIds.put(R.id.description_group, 5);
        sViewsWithIds.put(R.id.choose_title, 6);
        sViewsWithIds.put(R.id.choose_divider, 7);
        sViewsWithIds.put(R.id.choose_stores_near_you, 8);
        sViewsWithIds.put(R.id.choose_map_link, 9);
        sViewsWithIds.put(R.id.choose_body_barrier, 10);
        sViewsWithIds.put(R.id.map_divider, 11);
        sViewsWithIds.put(R.id.choose_body, 12);
        sViewsWithIds.put(R.id.choose_group, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public StoreDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover index 0 and the highest id index, 13, which is the choose group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StoreDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 12, the choose body, comes first and slot
        // 11, the map divider, comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever the flag is nonzero, for example 1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts and discards any variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
