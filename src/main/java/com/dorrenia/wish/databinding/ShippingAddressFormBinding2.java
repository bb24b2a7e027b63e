/*
 * Maps a shipping address layout into its parent binding. The layout has two groups of views: a
 * form group (header image, close button, title, address form, done and later buttons) and a
 * success group (close button, checkmark, title, message). The FrameLayout root is kept in a
 * private field and found by its tag, while the twelve inner views are found by id into slots 1 to
 * 12. After passing them up, the constructor clears the root's tag, tags the root with this
 * binding and schedules a first bind, which only resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ShippingAddressFormBinding2 extends com.dorrenia.wish.databinding.ShippingAddressFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_wrapper, 1);
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.x_button, 3);
        // Only title takes its id from the library resource class; the other eleven use the app's
        // ids.
        sViewsWithIds.put(com.stripe.android.R.id.title, 4);
        sViewsWithIds.put(R.id.form, 5);
        sViewsWithIds.put(R.id.done_button, 6);
        sViewsWithIds.put(R.id.later, 7);
        sViewsWithIds.put(R.id.success_wrapper, 8);
        sViewsWithIds.put(R.id.success_x_button, 9);
        sViewsWithIds.put(R.id.success_checkmark, 10);
        sViewsWithIds.put(R.id.success_title, 11);
        sViewsWithIds.put(R.id.success_message, 12);
    }
    private final android.widget.FrameLayout wrapperLayout;

    private long dirtyFlags = -1;
    public ShippingAddressFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 13 slots: the root at 0 plus ids 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShippingAddressFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments run 6, 5, 1, 2, 7, 10, 12, 11, 8, 9, 4, 3 to follow the parent's parameter
        // order. A swap puts a view in the wrong field or throws ClassCastException on the cast.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormViewRedesign) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3]
            );
        this.wrapperLayout = (android.widget.FrameLayout) bindings[0];
        this.wrapperLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id without storing the value, so no rebind follows.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
