/*
 * Concrete WishSaverSubscriptionSummaryRowBinding for a ConstraintLayout-rooted row with a name
 * text and a price text. The constructor maps the tree into three slots, passes slots 1 and 2 to
 * the parent, keeps slot 0 as the root, then clears the root's tag, registers the binding and
 * invalidates. There are no variables or observed fields, so a rebind only clears dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class NamePriceBindingImpl extends WishSaverSubscriptionSummaryRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root. For example, R.id.price maps to
        // 2, so bindings[2] is cast to ThemedTextView and passed second.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Nonzero at start, so pending bindings read true until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public NamePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two id-mapped text views; it must be one more than
        // the highest slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NamePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name view from slot 1 is passed before the price view from slot 2. Both are
        // ThemedTextView, so a reversed order would compile unnoticed.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // True while any flag is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The row declares no variables; every call gets true and the value is not kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since the field count is 0, so this always reports no change.
    return false;
  }
}
