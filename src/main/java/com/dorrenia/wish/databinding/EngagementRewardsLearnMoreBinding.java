/*
 * Binds a layout rooted in a NestedScrollView to seventeen views located by id. These include text
 * views, image views, guidelines, a barrier, a timer, an items view and a Lottie animation.
 * mapBindings fills an eighteen-slot array, with slot 0 for the scroll root and slots 1 to 17 from
 * the static map. The constructor reorders those slots to match the superclass parameters and
 * keeps the root locally. No variables exist, so executeBindings only clears the pending flag that
 * invalidateAll set.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreItemsView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public class EngagementRewardsLearnMoreBinding extends EngagementRewardsLearnMoreDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 17. Two ids come from the Stripe library's R class, but the map only
     * stores int values, so such an id matches whenever the layout uses it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array; it is kept only so that its tag can be cleared.
     */
    private final NestedScrollView scrollRoot;

    public EngagementRewardsLearnMoreBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 18 is the scroll root plus the seventeen mapped ids. Adding a view means
        // adding a map entry, raising this count and adding a matching superclass argument.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.header_image, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.inner_guide_start, 5);
        sViewsWithIds.put(R.id.inner_guide_end, 6);
        sViewsWithIds.put(R.id.items_title, 7);
        sViewsWithIds.put(R.id.timer, 8);
        sViewsWithIds.put(R.id.title_timer_barrier, 9);
        sViewsWithIds.put(R.id.items_bg, 10);
        sViewsWithIds.put(R.id.items_view, 11);
        sViewsWithIds.put(R.id.items_description, 12);
        sViewsWithIds.put(R.id.items_footer_divider, 13);
        sViewsWithIds.put(R.id.terms_text, 14);
        sViewsWithIds.put(R.id.invite_button, 15);
        // Comes from the Stripe R class, like the title id in other bindings here, so a layout
        // using this binding must refer to that same id.
        sViewsWithIds.put(com.stripe.android.R.id.cancel_button, 16);
        sViewsWithIds.put(R.id.confetti_lottie_view, 17);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private EngagementRewardsLearnMoreBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 16
        // (the cancel id) comes first and slot 17 (the Lottie view) third, so each cast must match
        // the view type at that slot.
        super(dataBindingComponent, view, 0, (ThemedTextView) objArr[16], (ImageView) objArr[4], (LottieAnimationView) objArr[17], (ConstraintLayout) objArr[1], (ImageView) objArr[3], (ThemedTextView) objArr[2], (Guideline) objArr[6], (Guideline) objArr[5], (ThemedTextView) objArr[15], (View) objArr[10], (ThemedTextView) objArr[12], (View) objArr[13], (ThemedTextView) objArr[7], (EngagementRewardsLearnMoreItemsView) objArr[11], (ThemedTextView) objArr[14], (TimerTextView) objArr[8], (Barrier) objArr[9]);
        this.scrollRoot = (NestedScrollView) objArr[0];
        this.scrollRoot.setTag(null);
        // Tags the root so that the binding can later be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable as handled without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
