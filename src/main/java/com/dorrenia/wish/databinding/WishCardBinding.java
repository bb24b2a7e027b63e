/*
 * Binds a pickup reminder card layout with several roots: a card view, a label barrier, store
 * name, price, pickup date and store details texts, a main product image and four thumbnail
 * images. With no id table, mapBindings finds all eleven slots by binding tag. The constructor
 * casts each slot into the superclass fields, clears all eleven tags, tags every root and queues a
 * rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WishCardBinding extends com.dorrenia.wish.databinding.PickupReminderCardViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public WishCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eleven slots, 0 to 10; the highest, 10, is a themed text view passed fourth.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, includedLayouts, viewIds));
    }
    private WishCardBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: slot 0 is first,
        // but slot 5 is second and slot 10 is fourth.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.view.WishCardView) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[6]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[7]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[8]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[9]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        // Every slot came from a binding tag, so each of the eleven views has its tag cleared.
        this.cardView.setTag(null);
        this.labelBarrier.setTag(null);
        this.storeName.setTag(null);
        this.priceText.setTag(null);
        this.productImage.setTag(null);
        this.thumbnailOne.setTag(null);
        this.thumbnailTwo.setTag(null);
        this.thumbnailThree.setTag(null);
        this.thumbnailFour.setTag(null);
        this.pickupDate.setTag(null);
        this.storeDetailsLink.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Narrows the all-ones start value to bit 0; both values are nonzero, so a rebind stays
        // pending.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
