/*
 * Wires a brand tile layout that has several top-level roots to the seven view fields of
 * BrandFeedTileBinding, with no data variables to bind. The public constructor collects the views
 * by their binding tags with mapBindings. The private one casts each slot to the type the base
 * expects, clears the tags and registers itself on the roots. The only state is mDirtyFlags:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AuthorizedBrandItemBinding extends BrandFeedTileBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * All bits set means a rebind is pending before any bind has run; every read and write goes
     * through a synchronized block because a plain long field may be written in two halves when
     * threads share it.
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

    public AuthorizedBrandItemBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View[] _roots) {
        this(_bindingComponent, _roots, ViewDataBinding.mapBindings(_bindingComponent, _roots, 7,
                includes, viewsWithIds));
    }
    private AuthorizedBrandItemBinding(final DataBindingComponent _bindingComponent,
            final View[] _roots, final Object[] _bindings) {
        // Slots hold views in tag order, not parameter order: slot 6 is the first view argument
        // and slot 0 the second, so each cast must follow the base constructor's parameter list.
        super(_bindingComponent, _roots[0], 0
                , (View) _bindings[6]
                , (NetworkImageView) _bindings[0]
                , (View) _bindings[2]
                , (ThemedTextView) _bindings[5]
                , (ThemedTextView) _bindings[4]
                , (AuthorizedBrandCircularLogoView) _bindings[3]
                , (ThemedTextView) _bindings[1]
                );
        this.bottomDivider.setTag(null);
        this.logoImage.setTag(null);
        this.backgroundView.setTag(null);
        this.followerCountText.setTag(null);
        this.subtitleText.setTag(null);
        this.brandLogo.setTag(null);
        this.titleText.setTag(null);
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
