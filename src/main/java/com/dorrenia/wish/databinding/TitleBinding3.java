/*
 * Binds a LinearLayout root and one text view found by id. The text view goes to the parent and
 * the root is kept here. There is no data to bind, only a dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.stripe.android.R;

public class TitleBinding3 extends FlatRateShippingHeaderBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title id, from the imported com.stripe.android R class, takes slot 1, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        // Kept here so the root's tag can be cleared below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        this.mboundView0.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
