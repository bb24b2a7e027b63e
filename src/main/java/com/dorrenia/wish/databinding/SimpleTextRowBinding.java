/*
 * Binds a three-view multi-root layout (a divider view and two text views) to its superclass,
 * taking roots[0] as the binding root. The views are found by binding tag in slots 0 to 2. With no
 * variables, the dirty-flag methods only report and clear a requested rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class SimpleTextRowBinding extends WishSaverDashboardHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SimpleTextRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private SimpleTextRowBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[2] is passed first as a plain View and bindings[0] last. Each cast must match
        // the view actually in that slot, or construction fails with ClassCastException.
        super(bindingComponent, roots[0], 0
            , (View) bindings[2]
            , (ThemedTextView) bindings[1]
            , (ThemedTextView) bindings[0]
            );
        this.dividerView.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        // Registers this binding on every root, not just on roots[0].
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1L and the 1 set by
        // invalidateAll.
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
                mDirtyFlags = 0b1L;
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
