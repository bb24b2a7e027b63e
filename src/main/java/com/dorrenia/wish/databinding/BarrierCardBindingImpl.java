/*
 * Concrete binding that maps six tagged views from an array of root views, passes five to the base
 * binding and keeps the sixth itself. It only tracks whether a rebind is pending. The flag starts
 * with all bits set, invalidateAll sets it to 1 and asks for a rebind, and executeBindings clears
 * it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BarrierCardBindingImpl extends BuddyBuyInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 1 of the mapped views; the base binding has no field for it, so this class holds it.
     */
    @NonNull
    private final android.view.View mboundView1;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public BarrierCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private BarrierCardBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so moving a tag to a view of
        // another type fails here with a ClassCastException.
        super(bindingComponent, root[0], 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        this.labelBarrier.setTag(null);
        this.title.setTag(null);
        this.priceText.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.buddyImage.setTag(null);
        this.description.setTag(null);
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
    // Reports every variable id as handled and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
