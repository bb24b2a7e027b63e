/*
 * Binds a picker dialog layout's close button, texts and confirm button to typed references, and
 * tracks whether a rebind is pending. The public constructor has ViewDataBinding.mapBindings fill
 * a seven-slot array, using sViewsWithIds to place six views by id in slots 1 to 6. The private
 * constructor passes those six to the superclass and keeps slot 0 as the root LinearLayout.
 * invalidateAll sets dirtyFlags and schedules a rebind, executeBindings clears it without writing
 * to any view, and hasPendingBindings reports whether it is non-zero.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PickerDialogBinding extends SubscriptionCancelSheetBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public PickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        // Two of the ids, title and confirm_button, come from the Stripe library's R class rather
        // than the app's own.
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.picker_title, 4);
        sViewsWithIds.put(R.id.picker_text, 5);
        sViewsWithIds.put(com.stripe.android.R.id.confirm_button, 6);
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

    private PickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass as 1, 6, 5, 4, 3, 2, so picker_text, mapped to slot 5 above,
        // becomes the third view argument.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ThemedButton) bindings[6], (ThemedTextView) bindings[5], (ThemedTextView) bindings[4], (ThemedTextView) bindings[3], (ThemedTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
