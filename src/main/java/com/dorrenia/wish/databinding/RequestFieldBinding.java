/*
 * Binds the missing-field request dialog. The root is a ScrollView in slot 0. Eight id entries
 * place the close icon, title, description, input layout, submit and alternate buttons, and the
 * navigation title and button in slots 1 to 8. The constructor casts slots 1 to 8 into the
 * superclass, keeps the root privately, and starts dirty; executeBindings only clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class RequestFieldBinding extends RequestMissingFieldDialogBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    private long mDirtyFlags = -1;
    /**
     * The root here is a ScrollView, so the slot 0 cast relies on the layout's root being that
     * type.
     */
    private final android.widget.ScrollView mboundView0;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.request_field_x_close, 1);
        sViewsWithIds.put(R.id.request_field_title, 2);
        sViewsWithIds.put(R.id.request_field_description, 3);
        // Slot 4 is cast to FormTextInputLayout, so this id must stay on that view type.
        sViewsWithIds.put(R.id.request_field_input, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.alternate_button, 6);
        sViewsWithIds.put(R.id.more_context_navigation_title, 7);
        sViewsWithIds.put(R.id.more_context_navigation_button, 8);
    }

    public RequestFieldBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RequestFieldBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order begins with alternate_button (slot 6) and ends with submit_button (slot
        // 5). Swapping two ThemedTextView slots would compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.view.FormTextInputLayout) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; since executeBindings only resets the flag, that rebind
        // changes no view.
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
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so change notifications never mark this binding dirty.
    return false;
  }
}
