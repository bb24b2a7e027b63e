/*
 * Binds a dialog layout with a ConstraintLayout root, a title text view, a close button image and
 * a staggered grid. The public constructor sizes the bindings array at four and looks up slots 1
 * to 3 by id. The private one casts the views and forwards them to the superclass, and
 * invalidateAll schedules the first rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stripe.android.R;

public class GridDialogBinding extends com.dorrenia.wish.databinding.FreeGiftStoreUaBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // R here is the Stripe library's class, so title is resolved there, while close_button and
        // grid use the app's R written in full.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(com.dorrenia.home.R.id.close_button, 2);
        viewIds.put(com.dorrenia.home.R.id.grid, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GridDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the tagged root, plus slots 1 to 3 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private GridDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[2]
            , (com.dorrenia.wish.ui.grid.StaggeredGridView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's binding tag after mapping leaves its tag free.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
