/*
 * Binds a four-text row to CartItemsSummaryRowBinding and also exposes three of the texts under
 * its own field names. The public constructor finds all four by binding tag across several roots.
 * The protected one takes the views ready-made and only assigns fields, without clearing tags,
 * registering on a root or calling invalidateAll. No variables are bound, so rebinds only reset
 * mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class ThreeTextBinding extends CartItemsSummaryRowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    // The three texts under the names the snippets use: slot 0 the title, 1 the subtitle and 2 the
    // button (value).
    public final ThemedTextView title;
    public final ThemedTextView subtitle;
    public final ThemedTextView button;

    /**
     * For a layout whose four texts carry ids instead of binding tags.
     */
    protected ThreeTextBinding(final DataBindingComponent _bindingComponent, final View _root,
            final ThemedTextView title, final ThemedTextView subtitle, final ThemedTextView button,
            final ThemedTextView label) {
        // Same argument order as the private constructor below: title, button, label, subtitle,
        // matching slots 0, 2, 3 and 1.
        super(_bindingComponent, _root, 0, title, button, label, subtitle);
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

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

    public ThreeTextBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View[] _roots) {
        this(_bindingComponent, _roots, ViewDataBinding.mapBindings(_bindingComponent, _roots, 4,
                includes, viewsWithIds));
    }
    private ThreeTextBinding(final DataBindingComponent _bindingComponent, final View[] _roots,
            final Object[] _bindings) {
        // Slot 3 reaches only the base class, as the third argument; no field of this class holds
        // it.
        super(_bindingComponent, _roots[0], 0
                , (ThemedTextView) _bindings[0]
                , (ThemedTextView) _bindings[2]
                , (ThemedTextView) _bindings[3]
                , (ThemedTextView) _bindings[1]
                );
        // Assigned from the same slots the base received, so title and the base's first view
        // argument are the same object.
        this.title = (ThemedTextView) _bindings[0];
        this.subtitle = (ThemedTextView) _bindings[1];
        this.button = (ThemedTextView) _bindings[2];
        this.totalText.setTag(null);
        this.labelText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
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
