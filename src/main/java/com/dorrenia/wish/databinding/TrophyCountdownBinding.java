/*
 * Concrete binding for a trophy countdown header layout. It supplies
 * BbDiscountFeedHeaderViewBinding with a background image, trophy image, title, subtitle,
 * countdown container, timer and caption. A single mapBindings scan fills eight slots. The private
 * constructor casts them, keeps the root ConstraintLayout as mboundView0, records this binding on
 * the view and invalidates it. No data is bound, so each rebind only resets the dirty flag that
 * hasPendingBindings reads.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public class TrophyCountdownBinding extends BbDiscountFeedHeaderViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Dirty with every bit set until the constructor's invalidateAll() call.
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
        // Seven ids take slots 1 to 7, and slot 0 is the root, found by its layout tag, which is
        // why mapBindings is given eight.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background_image, 1);
        sparseIntArray.put(R.id.trophy, 2);
        sparseIntArray.put(com.stripe.android.R.id.title, 3);
        sparseIntArray.put(R.id.subtitle, 4);
        sparseIntArray.put(R.id.countdown_container, 5);
        sparseIntArray.put(R.id.timer, 6);
        sparseIntArray.put(R.id.caption, 7);
    }

    public TrophyCountdownBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private TrophyCountdownBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The parent's parameter order differs from slot order: slot 7 (caption) is the second
        // argument and slot 2 (trophy) the last. Casts and indices must therefore move together.
        super(component, view, 0, (ImageView) objArr[1], (ThemedTextView) objArr[7], (LinearLayout) objArr[5], (ThemedTextView) objArr[4], (TimerTextView) objArr[6], (ThemedTextView) objArr[3], (ImageView) objArr[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        constraintLayout.setTag(null);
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
