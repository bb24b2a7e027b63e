/*
 * Maps a layout under a NestedScrollView root onto the ten view fields of
 * WishSaverSubscriptionEmptyStateBinding, and applies a fixed color to its button on each pass
 * where the first dirty bit is set. mapBindings fills eleven slots: 0 for the NestedScrollView, 1
 * for the button found through its binding tag, and 2 to 10 from the id table. The constructor
 * clears the tags of the button and the root, then invalidateAll sets bit 0x1 so the first
 * executeBindings colors the button.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class WishSaverRowBinding extends com.dorrenia.wish.databinding.WishSaverSubscriptionEmptyStateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is absent from this table because the button is placed by its binding tag, which
        // is why its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.content_wrapper, 2);
        sViewsWithIds.put(com.stripe.android.R.id.end, 3);
        sViewsWithIds.put(com.stripe.android.R.id.start, 4);
        sViewsWithIds.put(R.id.icon_background, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(com.stripe.android.R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.row_divider, 9);
        sViewsWithIds.put(R.id.product_row, 10);
    }
    private final androidx.core.widget.NestedScrollView mboundView0;

    public WishSaverRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WishSaverRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverRowView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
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
        // The flags are copied and cleared under the lock, and the copy is tested after release. A
        // concurrent invalidateAll therefore sets a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // applies the wish saver green color to the button
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is read through the button's own context each time the bit is set, so
            // resources for that context's configuration apply.
            ThemedButtonBindingAdapters.setButtonColor(this.button, androidx.databinding.ViewDataBinding.getColorFromResource(this.button, R.color.wish_saver_green));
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
