/*
 * Concrete data binding for a multi-root row layout with no variables, feeding the
 * CashPickupLocationRowBinding superclass. mapBindings collects three tagged views across the
 * roots, and all three go to the superclass, so the class keeps no view fields. Its one piece of
 * state is the dirty flag, which invalidateAll sets at construction and executeBindings clears
 * when it runs.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class RadioButtonRowBindingImpl extends CashPickupLocationRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // pending-binding flags, all set initially
    private long mDirtyFlags = -1L;

    public RadioButtonRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private RadioButtonRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0, cast to a radio button, is passed second and slot 2 is passed first, matching
        // the superclass parameters. The tag clearing below reads the fields the superclass has
        // just set.
        super(bindingComponent, roots[0], 0
            , (ThemedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[0]
            , (ThemedTextView) bindings[1]
            );
        this.storeName.setTag(null);
        this.radio.setTag(null);
        this.addressDistance.setTag(null);
        setRootTag(roots);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and reports true without storing anything, since this binding holds
    // no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
