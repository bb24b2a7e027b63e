/*
 * Binds a bottom-sheet layout with a ConstraintLayout root and ten id-matched views: title,
 * subtitle, reward_bg, reward_amount, reward_type, promo_text, a TimerTextView promo_timer,
 * main_button, footer_text and optional_rules. mapBindings fills an 11-slot array, with slot 0
 * holding the root. The private constructor passes slots 1 to 10 to the superclass in that
 * constructor's parameter order and keeps the root as rootLayout. mDirtyFlags, guarded by the
 * object's lock, marks a pending rebind from invalidateAll until executeBindings clears it, and no
 * view is written and no variable is stored.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class PromoBannerBinding extends PromotionSweepstakesBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 uses the imported R class, and slots 2 to 10 use fully qualified ids from the
        // other R class.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.reward_bg, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.reward_amount, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.reward_type, 5);
        sViewsWithIds.put(com.dorrenia.home.R.id.promo_text, 6);
        sViewsWithIds.put(com.dorrenia.home.R.id.promo_timer, 7);
        sViewsWithIds.put(com.dorrenia.home.R.id.main_button, 8);
        sViewsWithIds.put(com.dorrenia.home.R.id.footer_text, 9);
        sViewsWithIds.put(com.dorrenia.home.R.id.optional_rules, 10);
    }

    public PromoBannerBinding(DataBindingComponent bindingComponent,
                              View root) {
        // 11 is the root slot 0 plus the ten id slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private PromoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments start at slot 9 and follow the superclass parameter order. Reordering them
        // would give each superclass field a view from the wrong slot, and a cast fails when the
        // types differ; for example, bindings[7] must be the TimerTextView because it is cast to
        // that type.
        super(bindingComponent, root, 0,
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9],
                (com.dorrenia.wish.ui.button.ThemedButton) bindings[8],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6],
                (com.dorrenia.wish.ui.timer.TimerTextView) bindings[7],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4],
                (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]);
        // -1L marks all bits dirty until invalidateAll below sets 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here.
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
