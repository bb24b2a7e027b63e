/*
 * Maps a showroom-style product layout rooted in a ConstraintLayout onto the parent binding's
 * thirteen views, without binding data; the layout includes an ExoPlayer PlayerView. Ids in
 * sViewsWithIds route each child to slots 1 to 13, and the root goes to slot 0. The constructor
 * casts every slot, passes them in the parent's order, keeps the root privately, tags it and marks
 * the binding dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductBuyBarView;
import com.dorrenia.wish.ui.starrating.ShowroomStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.textswitcher.VerticalListFlipper;
import com.google.android.exoplayer2.ui.PlayerView;

public class ProductDetailsBinding2 extends ShowroomLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three of these slots hold FrameLayouts, so the constructor casts them as FrameLayout,
        // not as buttons: share_button at 4, wishlist_button at 5 and pdp_button at 7.
        sViewsWithIds.put(R.id.video_player_view, 1);
        sViewsWithIds.put(R.id.top_gradient, 2);
        sViewsWithIds.put(R.id.gradient_bottom, 3);
        sViewsWithIds.put(R.id.share_button, 4);
        sViewsWithIds.put(R.id.wishlist_button, 5);
        sViewsWithIds.put(R.id.wishlist_button_image, 6);
        sViewsWithIds.put(R.id.pdp_button, 7);
        sViewsWithIds.put(R.id.product_title, 8);
        sViewsWithIds.put(R.id.product_badge, 9);
        sViewsWithIds.put(R.id.star_ratings_view, 10);
        sViewsWithIds.put(R.id.star_ratings_count, 11);
        sViewsWithIds.put(R.id.product_review, 12);
        sViewsWithIds.put(R.id.buy_bar, 13);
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
    public ProductDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 14 is the root slot plus thirteen id slots; buy_bar at 13 is the highest index
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buy_bar, slot 13, is passed first and video_player_view, slot 1, eleventh, following the
        // parent's parameter order.
        super(bindingComponent, root, 0
            ,(ProductBuyBarView) bindings[13]
            ,(View) bindings[3]
            ,(FrameLayout) bindings[7]
            ,(ThemedTextView) bindings[9]
            ,(VerticalListFlipper) bindings[12]
            ,(ThemedTextView) bindings[8]
            ,(FrameLayout) bindings[4]
            ,(ThemedTextView) bindings[11]
            ,(ShowroomStarRatingView) bindings[10]
            ,(View) bindings[2]
            ,(PlayerView) bindings[1]
            ,(FrameLayout) bindings[5]
            ,(ImageView) bindings[6]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; no setTag call is made for the thirteen id-found views.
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
    // Returns true for every variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
