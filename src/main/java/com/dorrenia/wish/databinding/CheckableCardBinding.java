/*
 * Binds a ConstraintLayout holding a check mark, title, divider, content title, content body and
 * action button, and hands those views to its superclass. No variables or expressions are bound.
 * executeBindings therefore only clears the dirty flags, and hasPendingBindings and invalidateAll
 * just read and set those flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CheckableCardBinding extends SubscriptionActionSuccessViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, so the six ids take slots 1 to 6, and mapBindings is asked for an
        // array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_mark, 1);
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.content_title, 4);
        sViewsWithIds.put(R.id.content_body, 5);
        sViewsWithIds.put(R.id.action_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public CheckableCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's order, not slot order. Slot 6 (action_button)
     * is passed first and slot 2 (title) last.
     */
    private CheckableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemedButton) bindings[6]
            , (ImageView) bindings[1]
            , (ThemedTextView) bindings[5]
            , (ThemedTextView) bindings[4]
            , (View) bindings[3]
            , (ThemedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        // Associates this binding with root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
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

  /**
   * Accepts any variable id and reports success. Nothing is stored, and executeBindings reads no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
