/*
 * Maps a product-card layout rooted in a ConstraintLayout onto the parent binding's fourteen
 * views, with no data bound. Each child is located by id into slots 1 to 14, and the root takes
 * slot 0. The private constructor casts each slot to its widget type and passes them in the
 * parent's parameter order. The root is kept privately and tagged, and invalidateAll schedules a
 * pass that only clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public class ProductCardBinding extends SearchProductHeaderViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slots fix which cast each view gets. card at 3 becomes the WishCardView from
        // bindings[3], card_barrier at 12 the Barrier, space at 13 the Space, and image at 4 a
        // NetworkImageView; the rest are ThemedTextViews.
        sViewsWithIds.put(R.id.pickup_title, 1);
        sViewsWithIds.put(R.id.deep_link, 2);
        sViewsWithIds.put(R.id.card, 3);
        // image, line1 and line3 come from a different R class than their neighbours, but their
        // slots still follow the same numbering.
        sViewsWithIds.put(com.stripe.android.R.id.image, 4);
        sViewsWithIds.put(R.id.image_discount, 5);
        sViewsWithIds.put(R.id.price_sub_text, 6);
        sViewsWithIds.put(R.id.price_main_text, 7);
        sViewsWithIds.put(com.stripe.android.R.id.line1, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.ad_badge, 10);
        sViewsWithIds.put(com.stripe.android.R.id.line3, 11);
        sViewsWithIds.put(R.id.card_barrier, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.next_title, 14);
    }
    private final ConstraintLayout mRootLayout;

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
    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count 15 is slot 0 for the root plus fourteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ad_badge view in slot 10 is the first argument, which shows that order follows the
        // parent's parameters, not slot numbers.
        super(bindingComponent, root, 0
            ,(ThemedTextView) bindings[10]
            ,(WishCardView) bindings[3]
            ,(Barrier) bindings[12]
            ,(ThemedTextView) bindings[2]
            ,(NetworkImageView) bindings[4]
            ,(ThemedTextView) bindings[5]
            ,(ThemedTextView) bindings[8]
            ,(ThemedTextView) bindings[9]
            ,(ThemedTextView) bindings[11]
            ,(ThemedTextView) bindings[14]
            ,(ThemedTextView) bindings[1]
            ,(ThemedTextView) bindings[7]
            ,(ThemedTextView) bindings[6]
            ,(Space) bindings[13]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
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
