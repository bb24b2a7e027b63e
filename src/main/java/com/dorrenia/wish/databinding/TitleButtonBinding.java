/*
 * Binds a LinearLayout root with three themed text views found by id: a title, a subtitle and one
 * used as a button. The public constructor fills four slots with mapBindings. The private one
 * casts the views and forwards them to the superclass in reverse slot order, keeps the root and
 * queues a rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stripe.android.R;

public class TitleButtonBinding extends com.dorrenia.wish.databinding.ThreeTextBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // R is the Stripe library class here, so title resolves there, while subtitle and button
        // use the app's R written in full.
        viewIds.put(R.id.title, 1);
        viewIds.put(com.dorrenia.home.R.id.subtitle, 2);
        viewIds.put(com.dorrenia.home.R.id.button, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TitleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private TitleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed in that order; swapping a cast would bind the wrong text
        // view to a field.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag; the id-matched texts keep theirs.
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
