/*
 * Binds a three-slot layout to SelectVariationBottomSheetBinding: a LinearLayout root with a
 * variation selector and a sizing footer. mapBindings walks the single root into the array. The
 * private constructor casts slots 1 and 2 to their custom view types for the superclass, keeps
 * slot 0 as the root, tags it and marks the binding dirty. There are no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsFooterView;
import com.dorrenia.wish.dialog.addtocart.SelectVariationView;

public class SizingSuggestionsBinding2 extends SelectVariationBottomSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // select_variation_view fills slot 1 and sizing_suggestion_footer fills slot 2. The casts
        // below require SelectVariationView and SizingSuggestionsFooterView there, or construction
        // throws ClassCastException.
        sViewsWithIds.put(R.id.select_variation_view, 1);
        sViewsWithIds.put(R.id.sizing_suggestion_footer, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public SizingSuggestionsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SizingSuggestionsBinding2(DataBindingComponent bindingComponent, View
             root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SelectVariationView) bindings[1]
            , (SizingSuggestionsFooterView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // The read takes the same lock that executeBindings and invalidateAll use to write the
        // flag.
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
