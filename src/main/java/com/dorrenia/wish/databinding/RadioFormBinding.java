/*
 * Binds a report form laid out in a ScrollView to superclass fields: a close button, a product
 * image, a title, a radio group, a text input and a confirm button. The constructor maps seven
 * slots, slot 0 for the ScrollView root and slots 1 to 6 by id. It passes the six children in the
 * superclass's order, keeps the root locally and starts the dirty-flag cycle.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class RadioFormBinding extends ReportProductDialogFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The title and confirm_button ids are resolved from another package's R class; the other four
     * come from the app's R.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(com.stripe.android.R.id.title, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.form_text_input, 5);
        sViewsWithIds.put(com.stripe.android.R.id.confirm_button, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    private long mDirtyFlags = -1L;

    public RadioFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RadioFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (close_button) is passed as an AutoReleasableImageView and slot 6
        // (confirm_button) as a ThemedTextView. The views at those ids in the layout must be of
        // those types.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.view.FormTextInputLayout) bindings[5]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // The ScrollView root comes from slot 0. Its tag is cleared, and setRootTag ties the
        // binding to that root.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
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
    // Returns true whatever the id or value, and keeps no reference to the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
