/*
 * Binds a prize dialog layout, rooted at a ConstraintLayout, to twenty child views held by the
 * superclass. These include two Lottie animation views, a nested scroll view, a header container,
 * prize texts, buttons, a timer and a recycler. The public constructor asks mapBindings for 21
 * slots: one for the root and one per id in sViewsWithIds. The private constructor casts each slot
 * to its widget type and hands the children over in the superclass's parameter order. The root
 * stays in a field here; after its tag is cleared and the root tag set, invalidateAll starts the
 * usual flag cycle that executeBindings closes.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class PrizeDialogBinding extends PromotionSweepstakesV2ViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids take slots 1 to 20 in order. The title and spacer ids come from another package's R
     * class, the rest from the app's R.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.confetti_lottie_view, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.header_container, 3);
        sViewsWithIds.put(R.id.asset, 4);
        sViewsWithIds.put(R.id.animated_asset, 5);
        sViewsWithIds.put(R.id.prize_amount, 6);
        sViewsWithIds.put(R.id.prize_title, 7);
        sViewsWithIds.put(R.id.x_button, 8);
        sViewsWithIds.put(com.stripe.android.R.id.title, 9);
        sViewsWithIds.put(R.id.timer, 10);
        sViewsWithIds.put(R.id.subtitle, 11);
        sViewsWithIds.put(R.id.subtitle_winners, 12);
        sViewsWithIds.put(R.id.claim, 13);
        sViewsWithIds.put(R.id.subtitle_terms, 14);
        sViewsWithIds.put(R.id.choose_prize, 15);
        sViewsWithIds.put(R.id.non_sticky_button, 16);
        sViewsWithIds.put(R.id.recycler, 17);
        sViewsWithIds.put(com.stripe.android.R.id.spacer, 18);
        sViewsWithIds.put(R.id.footer_text, 19);
        sViewsWithIds.put(R.id.sticky_button, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PrizeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest mapped slot, 20, so bindings[20] (the sticky button)
        // stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PrizeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments do not follow slot order: the first is slot 5 (animated_asset) and the last is
        // slot 8 (x_button). Each cast must match the widget the layout actually has in that slot,
        // or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[15]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[16]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[18]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[20]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[14]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0 is the dialog's root ConstraintLayout, kept in this class rather than the
        // superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // The flag is read under the instance lock. The result is true for any nonzero value and
        // false only after executeBindings has run.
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
    // Returns true for every variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
