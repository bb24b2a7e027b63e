/*
 * Binds a layout with several root views to seven views. Three are found by tags: a
 * ConstraintLayout, a plain view and a RecyclerView. Four are found by id: a back button, a
 * product image, a title and a close button. mapBindings fills slots 0 to 2 from tags and slots 3
 * to 6 from the static map. The constructor clears the tags on the three tagged views, tags every
 * root with this binding and calls invalidateAll. No variables exist, so executeBindings only
 * resets the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProductImageBinding extends SelectVariationViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts at slot 3 because slots 0 to 2 are filled from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Slot 1, captured only so its tag can be cleared; it is not passed to the superclass.
     */
    private final View innerView;

    static {
        // The static initializer finishes before any constructor runs, so the map is complete even
        // though this block comes first.
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.product_image, 4);
        sViewsWithIds.put(com.stripe.android.R.id.title, 5);
        sViewsWithIds.put(R.id.x_button, 6);
    }

    public ProductImageBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // The count of 7 is the three tagged views plus four mapped ids.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 7, sIncludes, sViewsWithIds));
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ProductImageBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // The recycler view comes from slot 2 and is reached below through the superclass field,
        // while slots 0 and 1 are kept here.
        super(dataBindingComponent, viewArr[0], 0, (AutoReleasableImageView) objArr[3], (NetworkImageView) objArr[4], (RecyclerView) objArr[2], (ThemedTextView) objArr[5], (AutoReleasableImageView) objArr[6]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.innerView = (View) objArr[1];
        this.innerView.setTag(null);
        this.recyclerView.setTag(null);
        // The array form tags every root, not only viewArr[0].
        setRootTag(viewArr);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable as handled without keeping it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
