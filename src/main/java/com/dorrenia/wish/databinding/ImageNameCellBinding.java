/*
 * Concrete binding for an image-and-name cell layout. It fills the background frame, network image
 * and name text fields of WishStoryHeaderItemBinding after one scan of the inflated view. The root
 * ConstraintLayout is kept privately in mboundView0 and is not passed to the parent. No data is
 * bound: invalidateAll sets the dirty flag and schedules a rebind, and executeBindings only resets
 * the flag to zero, the state hasPendingBindings treats as up to date.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ImageNameCellBinding extends WishStoryHeaderItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * All bits set keeps the binding dirty until the constructor resets it via invalidateAll().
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
        // Ids fill slots 1 to 3; slot 0 is taken by the root, found through its layout tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background, 1);
        sparseIntArray.put(com.stripe.android.R.id.image, 2);
        sparseIntArray.put(R.id.name, 3);
    }

    public ImageNameCellBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Four slots cover the root plus the three mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ImageNameCellBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (FrameLayout) objArr[1], (NetworkImageView) objArr[2], (ThemedTextView) objArr[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's mapping tag; setRootTag then attaches this binding to the view so it
        // can be looked up from it later.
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
