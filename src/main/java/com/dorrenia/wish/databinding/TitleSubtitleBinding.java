/*
 * Maps a title text and a subtitle text under a ConstraintLayout root onto
 * SubscriptionDashboardBalanceBinding, and tracks pending rebinds with one dirty bit. mapBindings
 * fills three slots: 0 for the root and 1 and 2 for the two ids. The private constructor passes
 * slot 2 and then slot 1 to the superclass.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.stripe.android.R;

public class TitleSubtitleBinding extends com.dorrenia.wish.databinding.SubscriptionDashboardBalanceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The unqualified R here is com.stripe.android.R because of the import above. The title id
        // comes from that class, while the subtitle id is qualified with com.dorrenia.home.R.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        // The root ConstraintLayout has no superclass field, so it is held here and its tag
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
