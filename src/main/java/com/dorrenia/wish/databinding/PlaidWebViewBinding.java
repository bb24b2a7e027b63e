/*
 * Binds a LinearLayout root holding a TouchConsumingView loading_view and a WebView plaid_webview.
 * mapBindings fills a three-slot array: slots 1 and 2 go to the superclass, and slot 0 is kept as
 * linearLayout with its binding tag cleared. The only state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears under the object's lock, and no method writes to either view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class PlaidWebViewBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout linearLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.plaid_webview, 2);
    }

    public PlaidWebViewBinding(DataBindingComponent bindingComponent,
                               View root) {
        // Three slots: the tagged root at 0 plus the two ids mapped to slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private PlaidWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.dorrenia.wish.ui.view.TouchConsumingView) bindings[1],
                (android.webkit.WebView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        // Attaches this binding to the root view after the layout's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from invalidateAll until executeBindings resets the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
