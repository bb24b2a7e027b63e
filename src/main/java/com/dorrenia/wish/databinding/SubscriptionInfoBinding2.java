/*
 * Binds a ConstraintLayout screen. It has a header (background image, close button, title,
 * subtitle, caption and bottom space), a NestedScrollView holding an items view, a divider, card
 * info text, a confirm button and terms text. mapBindings locates the twelve child views by the
 * ids in sViewsWithIds and puts them in slots 1 to 12 of a thirteen-slot array, with the root in
 * slot 0. The private constructor passes those views to the superclass in that class's parameter
 * order. No expressions are bound, so the remaining methods only manage the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.subscription.SubscriptionInfoItemsView;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class SubscriptionInfoBinding2 extends SubscriptionInfoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 follow the order of this table. The confirm_button id is taken from a
        // library's R class rather than the app's own, and the layout's view must carry that same
        // id to land in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_background, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.header_subtitle, 4);
        sViewsWithIds.put(R.id.header_caption, 5);
        sViewsWithIds.put(R.id.header_bottom_space, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.items_view, 8);
        sViewsWithIds.put(R.id.button_divider, 9);
        sViewsWithIds.put(R.id.default_card_info, 10);
        sViewsWithIds.put(com.stripe.android.R.id.confirm_button, 11);
        sViewsWithIds.put(R.id.terms_and_conditions, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits start set, so the binding reads as pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SubscriptionInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9] (button_divider) is passed first and bindings[12] (terms_and_conditions)
        // last. The order is the superclass constructor's, not the slot order.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (AutoReleasableImageView) bindings[2]
            , (ThemedButton) bindings[11]
            , (ThemedTextView) bindings[10]
            , (AutoReleasableImageView) bindings[1]
            , (Space) bindings[6]
            , (ThemedTextView) bindings[5]
            , (ThemedTextView) bindings[4]
            , (ThemedTextView) bindings[3]
            , (SubscriptionInfoItemsView) bindings[8]
            , (NestedScrollView) bindings[7]
            , (ThemedTextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
        }
        // The rebind runs executeBindings later, which resets the flags to 0, so
        // hasPendingBindings then returns false.
        requestRebind();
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
