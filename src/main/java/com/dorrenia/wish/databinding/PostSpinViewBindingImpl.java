/*
 * Concrete data binding for the post-spin layout, whose root is a ScrollView. mapBindings fills an
 * eight-slot array: slot 0 is the ScrollView, kept privately, and slots 1 to 7 are views found by
 * the ids in sViewsWithIds, which the constructor passes to the BlitzBuySpinnerViewBinding
 * superclass. With no layout variables, the only state is the dirty flag set by invalidateAll
 * during construction and cleared by executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public class PostSpinViewBindingImpl extends BlitzBuySpinnerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner_title, 1);
        sViewsWithIds.put(R.id.spinner_subtitle, 2);
        sViewsWithIds.put(R.id.post_spin_spinner, 3);
        // This id comes from the com.stripe.android R class, not the app's own R. Whichever view
        // carries it in the layout fills slot 4 and is cast to ImageView below.
        sViewsWithIds.put(com.stripe.android.R.id.pin, 4);
        sViewsWithIds.put(R.id.spin, 5);
        sViewsWithIds.put(R.id.expiry_pretext, 6);
        sViewsWithIds.put(R.id.expiry_timer, 7);
    }
    // pending-binding flags, all set initially
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public PostSpinViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one slot for the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PostSpinViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, 6, 7, 4, 3, 5, 2, 1. Each cast must match
        // the view type at the id mapped to that slot, or the cast fails at construction.
        super(bindingComponent, root, 0
            , (ThemedTextView) bindings[6]
            , (TimerTextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (ThemedTextView) bindings[5]
            , (ThemedTextView) bindings[2]
            , (ThemedTextView) bindings[1]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0x0L;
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
