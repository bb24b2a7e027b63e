/*
 * Maps a one-click-buy review-order layout rooted in a LinearLayout onto the parent binding's
 * seven views, binding no data. Each child id in sViewsWithIds yields a slot from 1 to 7, with
 * slot 0 the root. The constructor casts each slot, passes them in the parent's parameter order,
 * keeps the root privately and marks the binding dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.oneclickbuy.OneClickBuyReviewOrderView;
import com.dorrenia.wish.dialog.addtocart.sizecolorselector.SizeColorSelectorView;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ReviewOrderBinding extends OneClickBuyDialogFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // back_button at 1 and x_button at 3 are both cast to AutoReleasableImageView.
        // recycler_view_container at 6 is cast to ConstraintLayout and recycler_view at 7 to
        // RecyclerView.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.x_button, 3);
        sViewsWithIds.put(R.id.size_color_selector_view, 4);
        sViewsWithIds.put(R.id.review_order_view, 5);
        sViewsWithIds.put(R.id.recycler_view_container, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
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
    public ReviewOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slot 0 and the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReviewOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7], the RecyclerView, is the second argument even though its slot is last.
        super(bindingComponent, root, 0
            ,(AutoReleasableImageView) bindings[1]
            ,(RecyclerView) bindings[7]
            ,(ConstraintLayout) bindings[6]
            ,(OneClickBuyReviewOrderView) bindings[5]
            ,(SizeColorSelectorView) bindings[4]
            ,(ThemedTextView) bindings[2]
            ,(AutoReleasableImageView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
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
    // Returns true for any variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, since no observable field is registered.
    return false;
  }
}
