/*
 * Binds a LinearLayout root holding one themed text view, passing the text view to the superclass
 * and keeping the root here. mapBindings fills two slots, the root in 0 and the text view in 1.
 * The root's tag is then cleared, the root tag set, and a rebind requested that only resets the
 * dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class TextViewBinding extends ShoppingPartyInfoFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The single id is read through the R imported from another package, not the app's own R, and
     * maps to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    private long mDirtyFlags = -1L;

    public TextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        // Slot 0 must be a LinearLayout, or this cast throws ClassCastException.
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so changes never request a rebind.
    return false;
  }
}
