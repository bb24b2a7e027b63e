/*
 * Binds a two-slot layout, a LinearLayout root and a title text view, to
 * StoreUpsellFeedHeaderViewCollapsedBinding. The root is handed to the superclass as a view field
 * instead of being held locally. Construction then clears the title's tag, tags the root and
 * requests the first binding pass.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class TitleBinding2 extends StoreUpsellFeedHeaderViewCollapsedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title's id comes from the imported R and fills slot 1.
        sViewsWithIds.put(R.id.title, 1);
    }

    private long mDirtyFlags = -1;

    public TitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBinding2(DataBindingComponent bindingComponent, View
             root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the superclass as its first view argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ThemedTextView) bindings[1]
            );
        this.title.setTag(null);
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
    // Returning true claims every variable id without keeping the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
