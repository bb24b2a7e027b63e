/*
 * Concrete binding for the cart banner that starts from a single root view instead of an array.
 * Slot 0 is the tagged ConstraintLayout. The divider, checkbox, title, subtitle and delivery
 * frequency views carry no binding tag and are found by id through a static table. It binds no
 * data and only tracks a pending flag between invalidateAll and executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;

public class WishSaverCartBannerBindingImpl extends RootConstraintBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 5, the slots the constructor reads after slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wish_saver_banner_divider, 1);
        sViewsWithIds.put(R.id.wish_saver_cart_banner_checkbox, 2);
        sViewsWithIds.put(R.id.wish_saver_cart_banner_title, 3);
        sViewsWithIds.put(R.id.wish_saver_cart_banner_subtitle, 4);
        sViewsWithIds.put(R.id.delivery_frequency, 5);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public WishSaverCartBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the tagged container plus the five id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WishSaverCartBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Only the container had a binding tag to clear; the views found by id never carried one.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first binding pass.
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
