/*
 * Gathers a multi-root layout's ten views, from a postal-code input to a cancel button and helper
 * text, and hands them to the parent binding without binding data. With no id table, every view is
 * found by its binding tag in slots 0 to 9, and roots[0] serves as the parent's root view. The
 * constructor then clears each view's tag, tags all roots with this binding and requests a first
 * pass that only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ErrorableThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class EditTextButtonBinding extends RequestPostalCodeViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private long mDirtyFlags = -1;
    public EditTextButtonBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The count 10 matches slots 0 through 9, which the constructor reads.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }

    private EditTextButtonBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            ,(ErrorableThemedEditText) bindings[7]
            ,(View) bindings[4]
            ,(ThemedButton) bindings[1]
            ,(ThemedTextView) bindings[3]
            ,(ThemedTextView) bindings[2]
            ,(ThemedTextView) bindings[5]
            ,(ThemedTextView) bindings[8]
            ,(View) bindings[6]
            ,(ThemedButton) bindings[9]
            ,(ThemedTextView) bindings[0]
            );
        // Resets each view's tag to null once mapping has used it, so the layout's binding markers
        // do not remain on the views.
        this.postalCodeInput.setTag(null);
        this.inputDivider.setTag(null);
        this.submitButton.setTag(null);
        this.title.setTag(null);
        this.descriptionText.setTag(null);
        this.or.setTag(null);
        this.hintText.setTag(null);
        this.dividerBottom.setTag(null);
        this.cancelButton.setTag(null);
        this.helperText.setTag(null);
        // Passing the whole array tags each root with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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

    // Nothing is bound here; only the dirty flags are reset.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, yet nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
