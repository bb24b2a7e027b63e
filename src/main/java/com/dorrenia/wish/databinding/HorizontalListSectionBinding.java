/*
 * Binds a section layout with a ConstraintLayout root, a title, an action button text view and a
 * horizontal list. mapBindings fills four slots: slot 0 from the root's binding tag and slots 1 to
 * 3 from the id table. The private constructor casts them into superclass fields, keeps the root
 * and queues a rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stripe.android.R;

public class HorizontalListSectionBinding extends com.dorrenia.wish.databinding.PromotionHorizontalCardBannerBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // R here is the Stripe library class, so title comes from there and the other two ids come
        // from the app's R written in full.
        viewIds.put(R.id.title, 1);
        viewIds.put(com.dorrenia.home.R.id.action_button, 2);
        viewIds.put(com.dorrenia.home.R.id.horizontal_list, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HorizontalListSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private HorizontalListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // action_button (slot 2) is the first argument and title (slot 1) is the last; the casts
        // must follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.listview.HorizontalListView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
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

  /**
   * Always returns false, so no field change triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
