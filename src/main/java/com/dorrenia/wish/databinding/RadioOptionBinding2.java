/*
 * Binds seven slots of a multi-root layout, led by an AppCompatRadioButton at slot 0, to the row
 * views of PickupLocationBottomSheetRowViewBinding. With no id table, mapBindings finds each view
 * by its tag. The private constructor casts the slots into the superclass, clears tags on six
 * named views, tags every root and marks all bindings dirty. The binding carries no variables, so
 * a rebind only clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class RadioOptionBinding2 extends PickupLocationBottomSheetRowViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is found by id; every slot comes from a tagged view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public RadioOptionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots cover indices 0 to 6, matching the casts below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private RadioOptionBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0, the radio button, is passed sixth because the arguments follow the superclass
        // constructor's order.
        super(bindingComponent, roots[0], 0
            , (ThemedTextView) bindings[2]
            , (View) bindings[6]
            , (ThemedTextView) bindings[3]
            , (ImageView) bindings[5]
            , (ThemedTextView) bindings[4]
            , (AppCompatRadioButton) bindings[0]
            , (ThemedTextView) bindings[1]
            );
        this.storeName.setTag(null);
        this.priceText.setTag(null);
        this.pinImage.setTag(null);
        this.addressText.setTag(null);
        this.radio.setTag(null);
        this.addressDistance.setTag(null);
        setRootTag(roots);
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
        // Because the flag is set under the lock before requestRebind, hasPendingBindings reports
        // true while the pass is queued.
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
