/*
 * Concrete data binding for a multi-root layout with no variables, feeding the
 * BuyerGuaranteeHeaderBinding superclass. mapBindings fills three slots from the views' binding
 * tags across all roots, and all three views go to the superclass, so this class keeps no view
 * fields of its own. Its only state is the dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class NetworkImageRowBindingImpl extends BuyerGuaranteeHeaderBinding  {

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

    public NetworkImageRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private NetworkImageRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, while setRootTag below tags every root so the
        // binding can be looked up from any of them. Slots are passed as 0, 2, 1 to match the
        // superclass parameters.
        super(bindingComponent, roots[0], 0
            , (NetworkImageView) bindings[0]
            , (ThemedTextView) bindings[2]
            , (ThemedTextView) bindings[1]
            );
        this.networkImage.setTag(null);
        this.headerTitle.setTag(null);
        this.headerSubtitle.setTag(null);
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
