/*
 * Maps a small subscription-info layout rooted in a LinearLayout onto three parent views and binds
 * no data: a divider View, a SubscriptionInfoItemsView and a ThemedTextView title. Ids send the
 * children to slots 1 to 3 and the root to 0. The constructor casts and passes them, keeps the
 * root privately, clears its tag and schedules a pass that only resets mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.activity.subscription.SubscriptionInfoItemsView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class SubscriptionInfoBinding extends SubscriptionDashboardBenefitsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title comes from a different R class than divider and info_items_view; its value is the
        // key that is matched.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.divider, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.info_items_view, 3);
    }
    private final LinearLayout mRootLayout;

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


    private long mDirtyFlags = -1L;
    public SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the root slot plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order puts divider (slot 2) first and title (slot 1) last.
        super(bindingComponent, root, 0
            ,(View) bindings[2]
            ,(SubscriptionInfoItemsView) bindings[3]
            ,(ThemedTextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound here; only the dirty flags are reset.
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
