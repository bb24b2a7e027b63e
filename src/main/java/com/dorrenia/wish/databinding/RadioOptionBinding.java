/*
 * Binds a radio button, a title and a description, supplied as root views, to
 * RadioOptionsItemBinding, and tracks pending rebinds with one dirty bit. No id table is given, so
 * mapBindings fills three slots from the layout's binding tags. The constructor clears the tag on
 * each of the three views after passing them up.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class RadioOptionBinding extends com.dorrenia.wish.databinding.RadioOptionsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives slots 2, 0 and 1 in that order. Slot 0 holds the
     * AppCompatRadioButton and slots 1 and 2 the text views.
     */
    private RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.description.setTag(null);
        this.radioButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * No observable fields are registered, so a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
