/*
 * Concrete binding over LinearTextBinding that binds no values. The root and two id'd text views
 * are mapped into three slots and passed to the parent constructor, and the dirty flag only tracks
 * whether a rebind is pending until executeBindings clears it.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class TextCountBindingImpl extends LinearTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.text comes from the imported R class, while count comes from com.dorrenia.home.R.
        // Each takes a slot after the root's slot 0, so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.count, 2);
    }

    public TextCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in 2, 0, 1 order: the count view, the LinearLayout root, then the text
        // view.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        // Clears the tag on the inherited contentContainer field. setRootTag then stores this
        // binding on root so it can be found from the view.
        this.contentContainer.setTag(null);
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
