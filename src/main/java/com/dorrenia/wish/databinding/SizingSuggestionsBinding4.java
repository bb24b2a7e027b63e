/*
 * Binds four views from a layout passed in as an array of root views. mapBindings finds them by
 * binding tag alone, as sViewsWithIds is null; slots 1 to 3 go to the superclass, and slot 0 is
 * kept here as divider. The private constructor clears each view's tag, tags every root with this
 * binding and marks the binding dirty. After that, executeBindings only resets dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.BrandedBuyerGuaranteeRowView;
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class SizingSuggestionsBinding4 extends SizingSuggestionsFooterViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    private final View divider;

    public SizingSuggestionsBinding4(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private SizingSuggestionsBinding4(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slots go in as 1, 3, 2: a ThemedTextView, then the guarantee row, then the sizing
        // suggestions view, each cast to the type its slot must hold.
        super(bindingComponent, root[0], 0, (ThemedTextView) bindings[1], (BrandedBuyerGuaranteeRowView) bindings[3], (SizingSuggestionsView) bindings[2]);
        this.titleText.setTag(null);
        this.guaranteeRow.setTag(null);
        // divider is a final field of this class, so it is assigned here, after super, and only
        // then can its tag be cleared.
        this.divider = (View) bindings[0];
        this.divider.setTag(null);
        this.sizingSuggestions.setTag(null);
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
