/*
 * Binds eight slots of a multi-root layout to the frames, images and progress bar of
 * ProductDetailsOverviewButtonsBinding. Slots 4 to 7 are matched by id and slots 0 to 3, all
 * FrameLayouts, by tag. The private constructor casts all eight into the superclass and clears
 * four tags. It then tags every root and requests a first pass.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;

public class WishlistButtonBinding extends ProductDetailsOverviewButtonsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 4 to 7: the price watch image, the share image, the wishlist image and
        // its progress spinner.
        sViewsWithIds.put(R.id.price_watch_button_image, 4);
        sViewsWithIds.put(R.id.share_active, 5);
        sViewsWithIds.put(R.id.wishlist_button_image, 6);
        sViewsWithIds.put(R.id.wishlist_button_progress_spinner, 7);
    }

    private long mDirtyFlags = -1;

    public WishlistButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private WishlistButtonBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the superclass root, and an empty roots array throws here.
        super(bindingComponent, roots[0], 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (AutoReleasableImageView) bindings[4]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (AutoReleasableImageView) bindings[6]
            , (PrimaryProgressBar) bindings[7]
            );
        // Clears tags on four views before the roots are tagged.
        this.bottomRightFrame.setTag(null);
        this.bottomImage.setTag(null);
        this.topLeftFrame.setTag(null);
        this.topImage.setTag(null);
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
