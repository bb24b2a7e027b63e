/*
 * Binds nothing to a layout that is a single FrameLayout; the root itself, slot 0, becomes the
 * parent's container view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class ContainerBinding extends FrameBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll writes with, so a flag set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * The field initializer sets -1, all bits, and it runs after the super constructor returns.
     * The constructor's invalidateAll then sets 1, and executeBindings drops it to 0, at which
     * point hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;
    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(FrameLayout) bindings[0]
            );
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound here; only the dirty flags are reset.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id by returning true, while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
