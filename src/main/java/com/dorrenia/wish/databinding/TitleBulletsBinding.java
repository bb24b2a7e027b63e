/*
 * Binds a ConstraintLayout root holding a title text and a LinearLayout bullets. mapBindings fills
 * three slots: the root at 0 and the id-matched views at 1 and 2. The root is kept as
 * constraintLayout with its binding tag cleared. invalidateAll sets one dirty bit and requests a
 * rebind, and executeBindings clears it without touching the views.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class TitleBulletsBinding extends LinearTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.bullets, 2);
    }

    public TitleBulletsBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the tagged root plus the id slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private TitleBulletsBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // bullets (slot 2) comes before title (slot 1) in the superclass parameter order.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[2],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind, so hasPendingBindings returns false
            // afterward.
            mDirtyFlags = 0;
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
