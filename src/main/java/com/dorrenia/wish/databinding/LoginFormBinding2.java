/*
 * Binds a sign-in or sign-up form layout with several top-level roots to CreateAccountFormBinding.
 * It hands over fifteen views: buttons, dividers, text fields, a country dropdown, a Group, a
 * title, terms text and the social buttons row. Every view is found by its binding tag, since
 * viewsWithIds is null, and each tag is cleared after mapping. There are no data variables; the
 * binding tracks only whether a rebind is pending, and a rebind just clears that flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.login.LoginFormEditText;
import com.dorrenia.wish.activity.login.SignInSignUpSocialButtonsLayout;
import com.dorrenia.wish.activity.login.signin.LoginFormDropdownEditText;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class LoginFormBinding2 extends CreateAccountFormBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Any nonzero value means pending; invalidateAll in the constructor lowers it from all ones to
     * 1, and executeBindings sets 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public LoginFormBinding2(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View[] _roots) {
        // Fifteen slots, indexes 0 to 14, and each one must match a tag in the layout.
        this(_bindingComponent, _roots, ViewDataBinding.mapBindings(_bindingComponent, _roots, 15,
                includes, viewsWithIds));
    }
    private LoginFormBinding2(final DataBindingComponent _bindingComponent, final View[] _roots,
            final Object[] _bindings) {
        // Casts follow the base parameter order, not the slot order: slot 6 comes first and slot 0
        // sixth. Five LoginFormEditText slots and three View slots share types, so a misplaced
        // index still compiles but wires the wrong field.
        super(_bindingComponent, _roots[0], 0
                , (ThemedButton) _bindings[6]
                , (View) _bindings[8]
                , (View) _bindings[9]
                , (ThemedTextView) _bindings[7]
                , (LoginFormDropdownEditText) _bindings[3]
                , (LoginFormEditText) _bindings[0]
                , (LoginFormEditText) _bindings[1]
                , (Group) _bindings[2]
                , (LoginFormEditText) _bindings[4]
                , (ThemedTextView) _bindings[5]
                , (ThemedButton) _bindings[11]
                , (SignInSignUpSocialButtonsLayout) _bindings[10]
                , (LoginFormEditText) _bindings[12]
                , (LoginFormEditText) _bindings[13]
                , (View) _bindings[14]
                );
        // Fifteen setTag(null) calls, one per slot, so every mapped view has its binding tag
        // removed; a new slot needs its own call here.
        this.submitButton.setTag(null);
        this.topDivider.setTag(null);
        this.countryDropdown.setTag(null);
        this.confirmPasswordEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.titleText.setTag(null);
        this.emailEditText.setTag(null);
        this.passwordGroup.setTag(null);
        this.bottomDivider.setTag(null);
        this.termsText.setTag(null);
        this.signUpButton.setTag(null);
        this.socialButtonsLayout.setTag(null);
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.passwordToggleButton.setTag(null);
        // Registers this binding on every root in _roots, not only the first, so a lookup works
        // from any of them.
        setRootTag(_roots);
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
