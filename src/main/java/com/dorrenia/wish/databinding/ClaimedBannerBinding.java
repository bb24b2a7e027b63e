/*
 * Connects the claimed-banner layout (a divider, a title, a subtitle, a button and a claimed
 * label) to the superclass's view fields. mapBindings fills a six-slot array with the root at slot
 * 0, and the private constructor hands the other slots to the superclass. Nothing is bound from
 * variables, so each rebind only clears the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ClaimedBannerBinding extends ClaimCouponBannerViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bottom_divider, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        // title resolves through the imported library's R class rather than com.dorrenia.home.R,
        // so its id value comes from that library's resources.
        sViewsWithIds.put(com.stripe.android.R.id.title, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.claimed_text, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ClaimedBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate, so a pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ClaimedBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider in slot 1 is cast to a plain View. The four text views follow the superclass
        // parameter order, so button (slot 4) comes before title (slot 3) and subtitle (slot 2).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding to the view.
        // invalidateAll then leaves a pending pass.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
