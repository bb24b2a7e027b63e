/*
 * Binds a row layout with a ConstraintLayout root and three child views found by id: two themed
 * text views and a chevron image. The public constructor fills four slots with mapBindings. The
 * private one casts them into the superclass fields, keeps the root in rootLayout and queues a
 * rebind through invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;

public class GreenTextRowBinding extends com.dorrenia.wish.databinding.ImageTextsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids; slot 0 is the root, located by its binding tag.
        viewIds.put(R.id.greentext, 1);
        viewIds.put(R.id.subtitle, 2);
        viewIds.put(R.id.chevron, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GreenTextRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private GreenTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chevron at slot 3 is the first superclass argument, so the argument order is not the
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // This is true from construction until executeBindings runs, since dirtyFlags starts with
        // every bit set and invalidateAll leaves bit 0 set.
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
