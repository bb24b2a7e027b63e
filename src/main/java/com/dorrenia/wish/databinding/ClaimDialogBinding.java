/*
 * Binds a ten-slot layout with a ConstraintLayout root to the view fields of
 * ReturningUserMysteryBoxBottomSheetBinding. The public constructor has mapBindings walk the
 * inflated tree into a slot array. The private constructor casts each slot and hands it to the
 * superclass, then tags the root and calls invalidateAll. No variables or observable fields are
 * bound, so each binding pass only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ClaimDialogBinding extends ReturningUserMysteryBoxBottomSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.x_button lands in
     * slot 3 and is passed to the superclass as the ninth view argument. Slot 0 has no entry and
     * holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_padding, 1);
        sViewsWithIds.put(R.id.end_padding, 2);
        sViewsWithIds.put(R.id.x_button, 3);
        sViewsWithIds.put(com.stripe.android.R.id.image, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(com.stripe.android.R.id.title, 6);
        sViewsWithIds.put(R.id.body, 7);
        sViewsWithIds.put(R.id.ignore_button, 8);
        sViewsWithIds.put(R.id.claim_button, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Holds the pending-rebind bits. The value -1 has every bit set, and the invalidateAll call in
     * the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public ClaimDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slots 0 to 9, one past the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ClaimDialogBinding(DataBindingComponent bindingComponent, View
             root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: body from slot 7
        // comes first and x_button from slot 3 last.
        super(bindingComponent, root, 0
            , (ThemedTextView) bindings[7]
            , (ThemedButton) bindings[9]
            , (Guideline) bindings[2]
            , (ThemedButton) bindings[8]
            , (AutoReleasableImageView) bindings[4]
            , (Guideline) bindings[1]
            , (ThemedTextView) bindings[5]
            , (ThemedTextView) bindings[6]
            , (AutoReleasableImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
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
