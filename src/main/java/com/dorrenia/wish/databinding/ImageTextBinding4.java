/*
 * Binds a warning row layout with several top-level roots to
 * CartMultiplePickupLocationsWarningBinding: a background view, a warning icon, the message text
 * and an arrow image. All four are found by binding tag, since viewsWithIds is null, and their
 * tags are cleared once the references are held. No variables exist, so rebinds only reset the
 * dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ImageTextBinding4 extends CartMultiplePickupLocationsWarningBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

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

    public ImageTextBinding4(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View[] _roots) {
        // Four slots, one per tagged view; all roots are scanned, so a tagged view may sit under
        // any of them.
        this(_bindingComponent, _roots, ViewDataBinding.mapBindings(_bindingComponent, _roots, 4,
                includes, viewsWithIds));
    }
    private ImageTextBinding4(final DataBindingComponent _bindingComponent, final View[] _roots,
            final Object[] _bindings) {
        // _roots[0] becomes the binding's root view; here slot order and argument order match, 0
        // through 3.
        super(_bindingComponent, _roots[0], 0
                , (View) _bindings[0]
                , (AutoReleasableImageView) _bindings[1]
                , (ThemedTextView) _bindings[2]
                , (AutoReleasableImageView) _bindings[3]
                );
        this.background.setTag(null);
        this.warningIcon.setTag(null);
        this.messageText.setTag(null);
        this.arrowImage.setTag(null);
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
