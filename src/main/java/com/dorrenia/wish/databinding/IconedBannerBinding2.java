/*
 * Binds a layout made of a root LinearLayout and one IconedBannerView to InfoSplashDialogBinding.
 * The banner is found by its header id into slot 1 and handed to the base. The root, in slot 0, is
 * found by its tag and kept in a private field. With no variables, each rebind only clears
 * mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.dialog.payments.IconedBannerView;

public class IconedBannerBinding2 extends InfoSplashDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final LinearLayout root;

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

    public IconedBannerBinding2(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        // Two slots: the tagged root and the one id in viewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2,
                includes, viewsWithIds));
    }
    private IconedBannerBinding2(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (IconedBannerView) _bindings[1]
                );
        this.root = (LinearLayout) _bindings[0];
        // Clearing the tag after mapping leaves the view's plain tag free; setRootTag then records
        // this binding on _root.
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // If the layout has no view with id header, slot 1 stays null and the base receives null.
        viewsWithIds.put(R.id.header, 1);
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
