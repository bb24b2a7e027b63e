/*
 * Concrete data binding for a layout with several root views. mapBindings finds four views: three
 * go to the CartApplyWishCashBinding superclass and the fourth is kept as divider2. The layout has
 * no variables, so the dirty flag is the only state. The constructor calls invalidateAll, which
 * sets one flag bit and asks for a rebind, and executeBindings later just clears the flags.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class CheckboxRowBindingImpl extends CartApplyWishCashBinding  {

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
    // views
    @NonNull
    private final android.view.View divider2;

    public CheckboxRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root and fills a 4-slot array from the binding tags on the
        // views. Because sViewsWithIds is null, no view is found by its id alone.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private CheckboxRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (ThemedTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other code.
        // These calls act on the fields the superclass constructor has just assigned, and on
        // divider2 once it is set.
        this.applyWishCashCheckbox.setTag(null);
        this.checkBoxLabel.setTag(null);
        this.divider2 = (android.view.View) bindings[0];
        this.divider2.setTag(null);
        this.divider.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
