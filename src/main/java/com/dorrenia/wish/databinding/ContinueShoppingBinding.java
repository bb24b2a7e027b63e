/*
 * Binds a layout whose root is a FrameLayout holding one button, which is located by id.
 * mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the button, as the static
 * map directs. The button goes to the superclass and the root is kept locally. The dirty flag
 * starts fully set, is set to 1 by invalidateAll and is cleared by executeBindings, which has
 * nothing else to apply.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;

public class ContinueShoppingBinding extends ThemedButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry: the button's id mapped to slot 1. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public ContinueShoppingBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 2 is the root plus the single mapped id; a smaller count would leave no
        // slot for the button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.continue_shopping_button, 1);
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

    private ContinueShoppingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ThemedButton) objArr[1]);
        // The root comes from slot 0 and is kept only so that its tag can be cleared.
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and returns true without recording it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
