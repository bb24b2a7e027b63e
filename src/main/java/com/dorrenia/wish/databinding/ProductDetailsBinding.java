/*
 * Connects the product buy bar layout to the superclass's sixteen view fields. The layout has a
 * banner, a group-buy bar, an add-to-cart offer with a timer, text and arrow, barriers, a button
 * container with three price labels and a tax line, and add-to-cart and sold-out buttons.
 * mapBindings fills seventeen slots, and the root in slot 0 doubles as the bottomBar field, so no
 * separate root field is kept. No values are bound, so executeBindings only resets mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ProductDetailsBinding extends ProductBuyBarViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit dirty, until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 16 are mapped ids. Slot 0 is the root, which the superclass receives as
        // bottomBar.
        sparseIntArray.put(R.id.temp_user_banner, 1);
        sViewsWithIds.put(R.id.buddy_buy_bar, 2);
        sViewsWithIds.put(R.id.add_to_cart_offer, 3);
        sViewsWithIds.put(R.id.add_to_cart_offer_timer, 4);
        sViewsWithIds.put(R.id.add_to_cart_offer_text, 5);
        sViewsWithIds.put(R.id.banner_barrier, 6);
        sViewsWithIds.put(R.id.add_to_cart_button_border_top, 7);
        sViewsWithIds.put(R.id.add_to_cart_button_container, 8);
        sViewsWithIds.put(R.id.list_price, 9);
        sViewsWithIds.put(R.id.intermediate_price, 10);
        sViewsWithIds.put(R.id.your_price, 11);
        sViewsWithIds.put(R.id.prices_bottom_barrier, 12);
        sViewsWithIds.put(R.id.tax_text, 13);
        sViewsWithIds.put(R.id.add_to_cart_button, 14);
        sViewsWithIds.put(R.id.sold_out_button, 15);
        // The arrow is the last id mapped, at slot 16, which fixes the array size.
        sViewsWithIds.put(R.id.add_to_cart_offer_arrow, 16);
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

    public ProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: sixteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing depends on flag bits here, so the pass only clears them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is set. Any non-zero value keeps hasPendingBindings true until the
            // scheduled pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: the add-to-cart button (slot 14) comes first
        // and the root (slot 0) sits tenth as bottomBar. Two slots are Barrier and two are
        // ConstraintLayout, so a swapped slot of the same type would bind the wrong view without
        // any cast error.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[14]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[16]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.dorrenia.wish.activity.buddybuy.productdetails.BuddyBuyBarView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[15]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.dorrenia.wish.activity.tempuser.view.TempUserBannerView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            );
        // The root is reached through bottomBar, so its tag is cleared there before setRootTag
        // attaches this binding.
        this.bottomBar.setTag(null);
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
