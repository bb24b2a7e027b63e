/*
 * Binds a two-view text row inflated with several roots. mapBindings finds both text views by
 * binding tag in slots 0 and 1, and the private constructor passes them to the superclass in that
 * order. It then clears their tags, tags every root and requests a first bind, and executeBindings
 * writes no text and only resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class TextPairBinding3 extends LeftRightTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public TextPairBinding3(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private TextPairBinding3(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view, while setRootTag below tags each root in the
        // array.
        super(bindingComponent, roots[0], 0, (ThemedTextView) bindings[0], (ThemedTextView) bindings[1]);
        leftText.setTag(null);
        rightText.setTag(null);
        setRootTag(roots);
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
