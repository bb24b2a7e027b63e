/*
 * Maps a banner with an image, title, subtitle, message and close button into its parent binding,
 * and keeps its ConstraintLayout root in a private field. Views 1 to 5 are found by id and the
 * root by its tag. That tag is cleared before the binding tags the root with itself and schedules
 * a first bind. No variables are bound.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class MessageBannerBinding extends com.dorrenia.wish.databinding.SignupFreeGiftTempUserHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R here is the imported library resource class, so image, title and message use its ids,
        // while subtitle and closeButton use the app's own ids. Each id must match the view's id
        // in the layout for the view to be found.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.closeButton, 4);
        sViewsWithIds.put(R.id.message, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public MessageBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 6 slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent's order, starting with slot 4, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
