/*
 * Binds a layout with several top-level views, so it takes an array of roots rather than a single
 * root, and gives the first one to its superclass as the binding root. Because sViewsWithIds is
 * null, mapBindings finds all eight views through their binding tags and fills slots 0 to 7. No
 * variables or expressions are bound, so the dirty flags only track whether a rebind was
 * requested.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProductImageGridBinding extends WishStoryTemplateViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ProductImageGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ProductImageGridBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must have at least one element, since roots[0] is read without a length check. The
        // arguments follow the superclass's parameter order: bindings[0] goes first and
        // bindings[7] fourth.
        super(bindingComponent, roots[0], 0
            , (AutoReleasableImageView) bindings[0]
            , (View) bindings[1]
            , (View) bindings[2]
            , (AutoReleasableImageView) bindings[7]
            , (NetworkImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (ThemedTextView) bindings[6]
            , (ThemedTextView) bindings[5]
            );
        // Clears the binding tag on each of the eight views after mapBindings has read it.
        this.chevronUp.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.circlePosterImageContainer.setTag(null);
        this.networkImage.setTag(null);
        this.bottomOverlay.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // The array form of setRootTag tags every root with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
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
                mDirtyFlags = 0b1L;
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
