/*
 * Binds a sheet layout with a LinearLayout root to the typed view fields of its parent class,
 * locating five child views by resource id and passing them to the parent constructor. It has no
 * variables or expressions, so its rebind pass only clears the single dirty bit that construction
 * and invalidateAll set.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ActionSheetBinding extends SubscriptionActionLockedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the bindings array; slot 0 is left for the
        // root, which mapBindings fills itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.icon, 2);
        // This title id is read from another package's R class, unlike its neighbours.
        sViewsWithIds.put(com.stripe.android.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActionSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, of which there are none; the casts fix
        // which slot feeds which parent field, e.g. slot 5 becomes the first view argument.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only flag, so the all-ones initial value
                // collapses to it.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; schedules a pass that ends in executeBindings.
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
            // Nothing is bound, so the pass only clears the flag, and hasPendingBindings returns
            // false until the next invalidateAll.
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
    // Reports any variable id as handled without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }
}
