/*
 * Binds a header dialog layout: a ConstraintLayout root in slot 0 and five views found by id,
 * namely an exit image, header and subtitle texts, a network header image and a title. The public
 * constructor fills six slots with mapBindings. The private constructor casts them into the
 * superclass fields and keeps the root, and invalidateAll queues the first rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;

public class HeaderDialogBinding extends com.dorrenia.wish.databinding.InstructionPageHeaderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slot numbers are not in put order: header is slot 4 and header_image is slot 2. Only the
        // number matters, and it must match the bindings index read in the constructor.
        viewIds.put(R.id.exit_x, 1);
        viewIds.put(R.id.header, 4);
        viewIds.put(R.id.header_image, 2);
        viewIds.put(R.id.subtitle, 3);
        viewIds.put(com.stripe.android.R.id.title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HeaderDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six covers slots 0 to 5, with title at 5 being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private HeaderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root had a binding tag to clear; the five id-matched views keep theirs.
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
