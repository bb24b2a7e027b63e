/*
 * Binds a login form built from several root views and has no id table, so mapBindings finds all
 * eight views by their layout tags. The private constructor passes them to LoginFormBase, which
 * exposes them as fields such as submitButton and emailField. It then clears each tag, tags the
 * roots with this binding and schedules a rebind. Nothing is bound to data, so a rebind only
 * clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginFormBinding extends LoginFormBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order and argument order differ: slot 6, the button, is passed first and slot 0 is
        // passed third.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[6]
            , (com.dorrenia.wish.activity.login.signin.LoginFormDropdownEditText) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            , (com.dorrenia.wish.activity.login.LoginFormEditText) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.activity.login.LoginFormEditText) bindings[3]
            , (com.dorrenia.wish.ui.loading.PrimaryProgressBar) bindings[7]
            , (com.dorrenia.wish.activity.login.LoginFormEditText) bindings[4]
            );
        // All eight views were found by tag, so all eight tags are cleared here.
        this.submitButton.setTag(null);
        this.countryField.setTag(null);
        this.titleText.setTag(null);
        this.emailField.setTag(null);
        this.errorText.setTag(null);
        this.passwordField.setTag(null);
        this.progressBar.setTag(null);
        this.confirmField.setTag(null);
        setRootTag(roots);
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
            // Resets the flag so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id; the value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
