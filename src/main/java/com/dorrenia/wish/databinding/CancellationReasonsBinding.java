/*
 * Concrete binding for the cancellation reasons layout that fills the view fields of its parent
 * binding from one scan of the inflated tree. The static block maps seventeen view ids to slots,
 * and the public constructor has the library collect the views into an eighteen-slot array. The
 * private constructor then casts each slot to the type its parent expects. Nothing is bound from
 * data: invalidateAll marks the binding dirty and schedules a rebind, and executeBindings only
 * clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CancellationReasonsBinding extends WishSaverCancellationConfirmationBottomSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so hasPendingBindings reports true until an executeBindings pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Maps each layout id to its slot in the array built by mapBindings. Slot 0 is left for
        // the root view, so the ids fill slots 1 to 17.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_wrapper, 1);
        sparseIntArray.put(R.id.x_button, 2);
        sparseIntArray.put(com.stripe.android.R.id.start, 3);
        sparseIntArray.put(com.stripe.android.R.id.end, 4);
        sparseIntArray.put(com.stripe.android.R.id.title, 5);
        sparseIntArray.put(R.id.title_divider, 6);
        sparseIntArray.put(R.id.subtitle, 7);
        sparseIntArray.put(R.id.description, 8);
        sparseIntArray.put(R.id.cancellation_reasons, 9);
        sparseIntArray.put(R.id.upcoming_container, 10);
        sparseIntArray.put(R.id.upcoming_title, 11);
        sparseIntArray.put(R.id.upcoming_delivery_date, 12);
        sparseIntArray.put(R.id.upcoming_payment_date, 13);
        sparseIntArray.put(R.id.top_button, 14);
        sparseIntArray.put(R.id.bottom_button, 15);
        sparseIntArray.put(R.id.bottom_padding, 16);
        sparseIntArray.put(R.id.loading_page_view, 17);
    }

    public CancellationReasonsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The count 18 must be one more than the highest slot in sViewsWithIds, or slot 17 would
        // fall outside the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    private CancellationReasonsBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots are passed in the parent constructor's order, not slot order, so each cast index
        // must stay paired with its id above. Slot 0 is the root CoordinatorLayout.
        super(component, view, 0, (ThemedButton) objArr[15], (View) objArr[16], (RadioGroup) objArr[9], (ConstraintLayout) objArr[1], (CoordinatorLayout) objArr[0], (ThemedTextView) objArr[8], (Guideline) objArr[4], (LoadingPageView) objArr[17], (Guideline) objArr[3], (ThemedTextView) objArr[7], (ThemedTextView) objArr[5], (View) objArr[6], (ThemedButton) objArr[14], (View) objArr[10], (ThemedTextView) objArr[12], (ThemedTextView) objArr[13], (ThemedTextView) objArr[11], (ImageView) objArr[2]);
        // Clears the tag the inflated layout gave the root, so setRootTag can then record this
        // binding on the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
