/*
 * Binds a CoordinatorLayout root whose FrameLayout holds two included layouts, a billing form and
 * an action-success view, beside a NestedScrollView bottom_sheet. mapBindings fills five slots: 0
 * is the root, 1 is the FrameLayout, 2 and 3 are the child bindings built for the includes, and 4
 * is the scroll view. The constructor registers the child bindings with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each pass on to them, so the children are
 * invalidated, checked and bound together with this binding.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class SubscriptionBottomSheetBinding extends ScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout frameLayout;
    private long mDirtyFlags;

    static {
        // setIncludes(1, ...) states that the view in slot 1 contains the two layouts, whose
        // bindings go in slots 2 and 3 in the order of the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"subscription_billing_form", "subscription_action_success_view"}, new int[]{2, 3}, new int[]{R.layout.subscription_billing_form, R.layout.subscription_action_success_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 4);
    }

    public SubscriptionBottomSheetBinding(DataBindingComponent bindingComponent,
                                          View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private SubscriptionBottomSheetBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The 2 reserves two local field slots in the superclass, and the dirty bit used below,
        // 0x4, is the next bit above them.
        super(bindingComponent, root, 2,
                (com.dorrenia.wish.databinding.CreditCardPaymentFormBinding) bindings[2],
                (androidx.core.widget.NestedScrollView) bindings[4],
                (com.dorrenia.wish.databinding.SubscriptionActionSuccessViewBinding) bindings[3]);
        this.mDirtyFlags = -1L;
        // Registering each child binding makes this binding its container, so a rebind the child
        // requests is routed through this one.
        setContainedBinding(this.header);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated outside the lock, and header and footer are already set by
        // the superclass when the constructor calls this.
        this.header.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either child has work pending.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, since this binding itself writes no view.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.footer);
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
