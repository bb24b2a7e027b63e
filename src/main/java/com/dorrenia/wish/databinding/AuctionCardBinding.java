/*
 * Turns an auction card layout whose top level arrives as an array of root views into the typed
 * view fields of ProfileTimerBinding, and tracks whether a rebind is pending. The public
 * constructor has mapBindings fill a 13-slot array from the roots. The private one casts each slot
 * and hands it to the superclass, then clears the top layout's tag, tags the roots and marks the
 * binding dirty. With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class AuctionCardBinding extends com.dorrenia.wish.databinding.ProfileTimerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 12 are where mapBindings stores each id's view. Slot 0 is the top
        // ConstraintLayout, which is why 13 slots are requested below.
        sViewsWithIds.put(R.id.auction_card_footer_background, 1);
        sViewsWithIds.put(R.id.auction_card_footer_overlay, 2);
        sViewsWithIds.put(R.id.auction_card_progress_bar, 3);
        sViewsWithIds.put(R.id.auction_card_product_price_text, 4);
        sViewsWithIds.put(R.id.auction_card_person_icon, 5);
        sViewsWithIds.put(R.id.auction_card_bid_count_text, 6);
        sViewsWithIds.put(R.id.auction_card_shipping_cost_text, 7);
        sViewsWithIds.put(R.id.auction_card_countdown_timer, 8);
        sViewsWithIds.put(R.id.auction_card_profile_image, 9);
        sViewsWithIds.put(R.id.auction_card_bid_leader_text, 10);
        sViewsWithIds.put(R.id.auction_card_bid_button, 11);
        sViewsWithIds.put(R.id.auction_card_error_state_overlay, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AuctionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The Object array holds one entry per slot and is unpacked by the private constructor. A
        // null slot survives the later cast as null.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private AuctionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 11 goes first and
        // slot 1 sixth, so reordering a cast hands a view to the wrong field.
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.view.ProfileImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            );
        // The top layout has no superclass field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which Java executes once super returns, so the
        // all-ones start value becomes 0x1 before the first rebind.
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
