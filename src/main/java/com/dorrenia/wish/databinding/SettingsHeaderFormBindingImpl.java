/*
 * Concrete data binding for a settings layout with a LinearLayout root, a description header and a
 * form input. mapBindings fills three slots: slot 0 is the root, kept privately as root, and slots
 * 1 and 2 are the views registered by id in sViewsWithIds, which go to the
 * ChangeSingleSettingsFieldFragmentBinding superclass. There are no variables, so the dirty flag
 * set by invalidateAll and cleared by executeBindings is the whole binding state.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.dorrenia.wish.ui.view.SettingsDescriptionHeader;

public class SettingsHeaderFormBindingImpl extends ChangeSingleSettingsFieldFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.input_layout, 2);
    }
    // pending-binding flags, all set initially
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public SettingsHeaderFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsHeaderFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SettingsDescriptionHeader) bindings[1]
            , (FormTextInputLayout) bindings[2]
            );
        // Inside this constructor the name root refers to the View parameter, so this.root is
        // needed to reach the field. The cast requires the layout's top view to be a LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag receives the inflated root view passed in, so the binding can be retrieved
        // from that view later.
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
            mDirtyFlags = 0x0L;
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
