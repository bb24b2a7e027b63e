/*
 * Binds seven slots of a multi-root layout to the image, spinner wheel and texts of
 * PromotionDialogSpinSplashViewBinding. Slots 2 to 6 are matched by id and slots 0 and 1 by tag.
 * The private constructor casts the slots into the superclass and clears the tags of the two
 * tag-found views. It then tags every root and schedules a first pass, which only resets the dirty
 * flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.dialog.promotion.SpinnerWheelView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class SpinnerDialogBinding extends PromotionDialogSpinSplashViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The unqualified R is the imported class from another package, so title's id comes from
        // there. The other ids are qualified with the app's own R.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.description, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.spinner, 5);
        sViewsWithIds.put(com.dorrenia.home.R.id.bottom_text, 6);
    }

    private long mDirtyFlags = -1;

    public SpinnerDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private SpinnerDialogBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass constructor's order: slot 0, the NetworkImageView, comes
        // first and slot 2, the title, last.
        super(bindingComponent, roots[0], 0
            , (NetworkImageView) bindings[0]
            , (ThemedTextView) bindings[6]
            , (ThemedTextView) bindings[4]
            , (FrameLayout) bindings[1]
            , (SpinnerWheelView) bindings[5]
            , (ThemedTextView) bindings[3]
            , (ThemedTextView) bindings[2]
            );
        // image and spinnerFrame are the two views without an id entry; their tags are cleared
        // after assignment.
        this.image.setTag(null);
        this.spinnerFrame.setTag(null);
        setRootTag(roots);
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
