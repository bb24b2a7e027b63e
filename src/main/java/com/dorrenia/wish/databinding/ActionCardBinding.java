/*
 * Binds the action card layout to typed view fields. The static id table tells mapBindings which
 * of nine slots each found view goes into. The private constructor casts those slots and hands
 * them to the superclass, and the dirty-flag methods track whether a rebind is owed.
 * executeBindings sets nothing on the views, so binding here only locates views and keeps the
 * pending state.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ActionCardBinding extends SubscriptionDashboardActionViewBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_padding, 1);
        sViewsWithIds.put(R.id.end_padding, 2);
        sViewsWithIds.put(com.stripe.android.R.id.action_text, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(com.stripe.android.R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The nine slots are slot 0 for the root plus the eight ids below, so a new id entry at
        // slot 9 needs this count raised to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionCardBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 8
        // (action_button) and the last is slot 5. A view of another type fails its cast here.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Clearing the flag under the same lock that invalidateAll uses makes
            // hasPendingBindings return false until the next invalidation.
            mDirtyFlags = 0;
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
