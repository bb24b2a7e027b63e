/*
 * Binds a small title-and-chevron layout to CashPaymentBannerBinding. Two ids, one from the
 * imported R class and one from com.dorrenia.home.R, map to slots 1 and 2. Slot 0 is the root
 * ConstraintLayout, which goes to the parent instead of a local field. Construction ends by
 * tagging the root and scheduling a rebind that only clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class ChevronTitleBinding extends CashPaymentBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.chevron, 2);
    }

    private long mDirtyFlags = -1L;

    public ChevronTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChevronTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast from slot 0 and passed as the last argument, so this class holds no
        // separate root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so a field change never requests a rebind.
    return false;
  }
}
