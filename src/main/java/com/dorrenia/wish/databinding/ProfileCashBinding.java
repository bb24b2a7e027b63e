/*
 * Binds a toaster layout to EngagementRewardToasterBinding: a cash icon, an overlay profile image,
 * a title, a subtitle and a close button found by id, plus a root ConstraintLayout found by its
 * tag and kept privately. The five child views go to the base. The class binds no variables, so
 * after construction only the dirty flags change.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

public class ProfileCashBinding extends EngagementRewardToasterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout root;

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

    public ProfileCashBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        // Six slots: the root at 0 and five ids at 1 to 5.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6,
                includes, viewsWithIds));
    }
    private ProfileCashBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] _bindings) {
        // Slots 1 and 5 are both ImageView: cash_icon must be the first argument and close_button
        // the second, which the compiler cannot check.
        super(_bindingComponent, _root, 0
                , (ImageView) _bindings[1]
                , (ImageView) _bindings[5]
                , (ProfileImageView) _bindings[2]
                , (ThemedTextView) _bindings[4]
                , (ThemedTextView) _bindings[3]
                );
        this.root = (ConstraintLayout) _bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cash_icon, 1);
        viewsWithIds.put(R.id.overlay_image, 2);
        // title comes from the Stripe library's R class and subtitle from the app's; both are
        // plain int ids in one table.
        viewsWithIds.put(com.stripe.android.R.id.title, 3);
        viewsWithIds.put(R.id.subtitle, 4);
        viewsWithIds.put(R.id.close_button, 5);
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
