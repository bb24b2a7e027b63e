/*
 * Connects a helpful-vote layout (a title, a subtitle, a product image and name, and vote buttons)
 * to the superclass's fields. This is the one binding here that does work in executeBindings. On a
 * pass where bit 0x1 is set, it styles the subtitle with the main_primary color. mapBindings fills
 * seven slots. The root (slot 0) becomes voteContainer and the subtitle is found in slot 1, and
 * both have their tags cleared before invalidateAll queues the first styling pass.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class ProductVoteBinding extends HelpfulVoteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so bit 0x1 is already set and the first executeBindings applies the subtitle
     * styling even before any invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The map starts at slot 2. Slot 1 holds the subtitle, which reaches the array through its
        // layout tag rather than an id entry, and the constructor clears that tag.
        sparseIntArray.put(R.id.title, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.product_layout, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.product_image, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.product_name, 5);
        sViewsWithIds.put(com.dorrenia.home.R.id.vote_buttons, 6);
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

    public ProductVoteBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, subtitle 1 and ids 2 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. An invalidateAll arriving during the styling
        // then sets a fresh bit and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, set by invalidateAll and by the initial -1. For example, -1 &
        // 0x1 is 1, so the first pass styles the subtitle.
        if ((dirtyFlags & 0x1L) != 0) {
            // getColorFromResource resolves main_primary through the subtitle's own context. The
            // resulting color and the subtitle are then passed to TextStyler.applyTextAppearance.
            TextStyler.applyTextAppearance(this.subtitle, getColorFromResource(this.subtitle, com.dorrenia.home.R.color.main_primary));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ProductVoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the subtitle and slot 2 the title. Slot 0, the root, is passed as
        // voteContainer.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout) bindings[6]
            );
        // Both tagged views are untagged: the subtitle in slot 1 and the root, here held as
        // voteContainer.
        this.subtitle.setTag(null);
        this.voteContainer.setTag(null);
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
