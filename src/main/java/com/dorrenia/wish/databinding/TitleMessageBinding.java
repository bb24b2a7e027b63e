/*
 * Binds a layout rooted in a LinearLayout to a title and a message text view, both located by ids
 * from the imported Stripe R class. mapBindings fills three slots: the root, the title and the
 * message. The constructor passes the message and then the title to the superclass, keeps the root
 * to clear its tag, tags the view with this binding and marks the binding dirty. No variables
 * exist, so executeBindings just resets the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class TitleMessageBinding extends StoreUpsellFeedHeaderViewExpandedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps title to slot 1 and message to slot 2. Both ids resolve through the imported Stripe R
     * class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public TitleMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root plus two mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private TitleMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 (the message) comes before slot 1 (the title). Both are text views, so swapping
        // them would compile and only show up as the text landing in the wrong view.
        super(dataBindingComponent, view, 0, (ThemedTextView) objArr[2], (ThemedTextView) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Tags the root so this binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
