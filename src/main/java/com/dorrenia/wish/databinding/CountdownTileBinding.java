/*
 * Connects a countdown tile layout (two guidelines, an image, a discount label, two price labels
 * and a timer) to the superclass's view fields. The public constructor collects eight slots
 * through mapBindings. The private constructor passes them to the superclass in its parameter
 * order, then untags the root and schedules a rebind. Since no variable or observable field is
 * bound, rebinding just zeroes mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CountdownTileBinding extends FlashSaleBannerRowItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * A value of -1 means every bit is dirty, so a binding that has never run reports pending
     * work.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers start at 1 because mapBindings always puts the root in slot 0.
        sparseIntArray.put(R.id.guide_start, 1);
        sViewsWithIds.put(R.id.guide_end, 2);
        sViewsWithIds.put(R.id.tile_image, 3);
        sViewsWithIds.put(R.id.discount_banner_text, 4);
        sViewsWithIds.put(R.id.price_sub_text, 5);
        sViewsWithIds.put(R.id.price_main_text, 6);
        sViewsWithIds.put(R.id.countdown_view, 7);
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

    public CountdownTileBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with the one in invalidateAll, so a reset here cannot interleave with a
        // flag set from another thread.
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
    private CountdownTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The timer in slot 7 is the first argument, and the guidelines arrive as end (slot 2)
        // before start (slot 1). Swapping those two would give each field the other guideline
        // without any cast error, because both are Guideline.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag from the root. setRootTag then records this binding on the view.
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
