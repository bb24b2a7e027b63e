/*
 * Binds the free gift popup layout to FreeGiftFeedPopupDialogBinding: an image, a title, a
 * subtitle and two buttons found by id, plus a root LinearLayout found by its binding tag and kept
 * privately. Construction maps the six views, clears the root tag, registers the binding on the
 * root and schedules a first rebind, which only clears the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class FreeGiftBinding2 extends FreeGiftFeedPopupDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final LinearLayout root;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public FreeGiftBinding2(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6,
                includes, viewsWithIds));
    }
    private FreeGiftBinding2(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] _bindings) {
        // Both buttons are ThemedButton, so the compiler cannot catch a swap: slot 5
        // (cancel_button) must stay first and slot 4 (cart_button) second.
        super(_bindingComponent, _root, 0
                , (ThemedButton) _bindings[5]
                , (ThemedButton) _bindings[4]
                , (NetworkImageView) _bindings[1]
                , (ThemedTextView) _bindings[3]
                , (ThemedTextView) _bindings[2]
                );
        this.root = (LinearLayout) _bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.free_gift_image, 1);
        // title and cancel_button come from the Stripe library's R class; whichever view in the
        // layout has that id value is the one mapped.
        viewsWithIds.put(com.stripe.android.R.id.title, 2);
        viewsWithIds.put(R.id.subtitle, 3);
        viewsWithIds.put(R.id.cart_button, 4);
        viewsWithIds.put(com.stripe.android.R.id.cancel_button, 5);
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
