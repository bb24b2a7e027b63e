/*
 * Maps a coupon-item layout whose root is a LinearLayout onto the parent binding's five views,
 * with no data bound. Views are found by id through sViewsWithIds, and each id gives the slot that
 * mapBindings fills. The constructor casts each slot to its view type, passes them to the parent,
 * keeps the root privately and marks the binding dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class CouponItemBinding extends SoldOutIncentiveBottomSheetBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids come from two R classes, and lookup uses whatever value each constant holds. For
        // example, R.id.image maps to slot 1, which arrives as the NetworkImageView cast from
        // bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.coupon_code, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.button, 5);
    }
    private final LinearLayout mRootLayout;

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


    private long mDirtyFlags = -1L;
    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers the root in slot 0 plus the id slots 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(ThemedTextView) bindings[5]
            ,(ThemedTextView) bindings[4]
            ,(NetworkImageView) bindings[1]
            ,(ThemedTextView) bindings[3]
            ,(ThemedTextView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; no setTag call is made for the five id-mapped
        // views.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound here; only the dirty flags are reset.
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
    return false;
  }
}
