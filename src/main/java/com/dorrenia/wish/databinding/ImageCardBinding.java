/*
 * Binds a multi-root card layout to the parent's image, text and divider fields, finding all six
 * views by layout tag. One tagged view, in slot 5, has no field in the parent, so this class keeps
 * it privately. The rebind pass evaluates nothing and only clears the single dirty bit.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ImageCardBinding extends PromotionFeedCardViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final View mboundView5;

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Six slots, 0 to 5; slot 5 is the view held in mboundView5.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 0 to 4 go to the parent; slot 5 is assigned after this call because the parent has
        // no field for it.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        this.cardDivider.setTag(null);
        this.image.setTag(null);
        // Holds slot 5 here so its tag can be cleared like the others.
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.cardSubtitle.setTag(null);
        this.cardTitle.setTag(null);
        this.overlay.setTag(null);
        // Registers the binding on every root view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling never happens while this binding's monitor is held.
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so changes never trigger a rebind.
    return false;
  }
}
