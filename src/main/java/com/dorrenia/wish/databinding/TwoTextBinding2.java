/*
 * Binds a cart section header with several top-level roots to CartHeaderTitleBinding: two divider
 * views and two texts, a title and a subtitle. All four are found by binding tag, as viewsWithIds
 * is null, and their tags are cleared once held. With no variables, the binding only tracks
 * whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class TwoTextBinding2 extends CartHeaderTitleBinding {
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

    public TwoTextBinding2(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View[] _roots) {
        this(_bindingComponent, _roots, ViewDataBinding.mapBindings(_bindingComponent, _roots, 4,
                includes, viewsWithIds));
    }
    private TwoTextBinding2(final DataBindingComponent _bindingComponent, final View[] _roots,
            final Object[] _bindings) {
        // Arguments run in reverse slot order, 3 down to 0; the two View slots and the two
        // ThemedTextView slots can be swapped without a compile error.
        super(_bindingComponent, _roots[0], 0
                , (View) _bindings[3]
                , (View) _bindings[2]
                , (ThemedTextView) _bindings[1]
                , (ThemedTextView) _bindings[0]
                );
        this.bottomDivider.setTag(null);
        this.dividerTop.setTag(null);
        this.headerViewSectionSubtitle.setTag(null);
        this.headerViewSectionTitle.setTag(null);
        // Puts this binding on each root so it can be found from whichever root a caller holds.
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
