/*
 * Binds a row layout to fields of the superclass: a LinearLayout root with an image, a title, a
 * subtitle and a countdown timer. mapBindings fills five slots, four by id plus slot 0 for the
 * root. The private constructor hands all five to the superclass in that class's own parameter
 * order. The dirty flag follows the minimal cycle: invalidateAll sets 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CountdownRowBinding extends ReferralRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.row_image, 1);
        // The title id is read from another package's R class, while the other three come from the
        // app's R.
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.countdown_timer, 4);
    }
    private long mDirtyFlags = -1L;

    public CountdownRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus ids 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CountdownRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 0, then 4, 1, 3,
        // 2. Reordering the casts would pass a view to the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        // iconImage is a superclass field; it is the only view whose tag is cleared here.
        this.iconImage.setTag(null);
        setRootTag(root);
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
    // No observable field is registered, so a field change never triggers a rebind.
    return false;
  }
}
