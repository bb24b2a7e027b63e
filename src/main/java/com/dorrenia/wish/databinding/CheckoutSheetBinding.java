/*
 * Maps a 16-slot checkout sheet layout onto the fields of its superclass: a ConstraintLayout root
 * in slot 0 and fifteen views found by id in slots 1 to 15. The public constructor runs
 * mapBindings with the id table. The private constructor casts each slot to its widget type and
 * passes them to the superclass in its argument order, then stores the root and queues a rebind.
 * No variables or observable fields are handled, so executeBindings only resets the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;

public class CheckoutSheetBinding extends com.dorrenia.wish.databinding.EnterPostalCodeViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Each id maps to its slot in the bindings array. Ids come from both the app's and the
        // Stripe library's resource classes, so title is looked up under
        // com.stripe.android.R.id.title.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header_background, 1);
        viewIds.put(com.stripe.android.R.id.title, 2);
        viewIds.put(R.id.cancel, 3);
        viewIds.put(R.id.x_button, 4);
        viewIds.put(R.id.text_field, 5);
        viewIds.put(R.id.map_link, 6);
        viewIds.put(R.id.error, 7);
        viewIds.put(R.id.header_divider, 8);
        viewIds.put(R.id.list, 9);
        viewIds.put(R.id.buy_button_background, 10);
        viewIds.put(R.id.buy_button_divider, 11);
        viewIds.put(R.id.buy_button, 12);
        viewIds.put(R.id.buy_button_group, 13);
        viewIds.put(R.id.loading_page_view, 14);
        viewIds.put(R.id.empty_state, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CheckoutSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must exceed the highest slot, which is 15 for empty_state. Slot 0 is the tagged root
        // and has no viewIds entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    private CheckoutSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from the slot order: buy_button is slot 12 yet
        // goes first, so each slot and its argument position must be kept paired.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[15]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (com.dorrenia.wish.dialog.bottomsheet.WishNestedBottomSheetListView) bindings[9]
            , (com.dorrenia.wish.ui.loading.LoadingPageView) bindings[14]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ErrorableThemedEditText) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag here; views found by id keep their tags.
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
