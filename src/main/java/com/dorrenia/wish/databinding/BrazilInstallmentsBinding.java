/*
 * Binds a bottom-sheet layout by view id and hands its views to
 * EngagementRewardInfoBottomSheetBinding. The public constructor has mapBindings fill an
 * eight-slot array from the root, with slot 0 for the NestedScrollView root and the id table for
 * slots 1 to 7. The private constructor casts each slot for the parent. No variables are bound, so
 * the dirty flag only records that a rebind was asked for.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class BrazilInstallmentsBinding extends EngagementRewardInfoBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table. Slot 0 is kept for the root, so the indexes run 1 to 7 and must stay below
     * the count of 8 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.brazil_installments_learn_more, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.stripe.android.R.id.title, 3);
        sViewsWithIds.put(R.id.timer, 4);
        sViewsWithIds.put(R.id.x_button, 5);
        sViewsWithIds.put(R.id.title_bar_divider, 6);
        sViewsWithIds.put(R.id.body_paragraphs_container, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    private long mDirtyFlags = -1L;

    public BrazilInstallmentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BrazilInstallmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 7, the body
        // container, comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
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
