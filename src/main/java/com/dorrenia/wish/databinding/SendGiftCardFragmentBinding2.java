/*
 * Binds the gift card form layout, a ScrollView wrapping a LinearLayout, to the parent's fields
 * for its title, header pager, amount grid, recipient choices, inputs and add-to-cart button. The
 * two containers in slots 0 and 1 have no parent field, so this subclass keeps them privately.
 * Slot 0 is the root and slot 1 is found by its layout tag, while the seventeen form views in
 * slots 2 to 18 are found by resource id. No values are bound, so the rebind pass only clears the
 * single dirty bit.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class SendGiftCardFragmentBinding2 extends SendGiftCardFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at slot 2 because slot 0 is the root ScrollView and slot 1 is the tagged inner
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_gift_card_fragment_title, 2);
        sViewsWithIds.put(R.id.send_gift_card_fragment_header_pager_label, 3);
        sViewsWithIds.put(R.id.send_gift_card_fragment_header_pager, 4);
        sViewsWithIds.put(R.id.send_gift_card_fragment_header_pager_indicator, 5);
        sViewsWithIds.put(R.id.send_gift_card_fragment_amount_title, 6);
        sViewsWithIds.put(R.id.send_gift_card_fragment_amount_grid, 7);
        sViewsWithIds.put(R.id.send_gift_card_fragment_gift_for_label, 8);
        sViewsWithIds.put(R.id.send_gift_card_fragment_amount_gift_for_myself_button, 9);
        sViewsWithIds.put(R.id.send_gift_card_fragment_amount_gift_for_someone_else_button, 10);
        sViewsWithIds.put(R.id.send_gift_card_fragment_recipient_label, 11);
        sViewsWithIds.put(R.id.send_gift_card_fragment_recipient_input, 12);
        sViewsWithIds.put(R.id.send_gift_card_fragment_email_label, 13);
        sViewsWithIds.put(R.id.send_gift_card_fragment_email, 14);
        sViewsWithIds.put(R.id.send_gift_card_fragment_email_input, 15);
        sViewsWithIds.put(R.id.send_gift_card_fragment_message_label, 16);
        sViewsWithIds.put(R.id.send_gift_card_fragment_message_input, 17);
        sViewsWithIds.put(R.id.send_gift_card_fragment_add_to_cart_button, 18);
    }
    // views
    private final android.widget.ScrollView mScrollRoot;
    private final android.widget.LinearLayout mContentRoot;

    public SendGiftCardFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nineteen slots, 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SendGiftCardFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 18 go to the parent in its parameter order, e.g. slot 18 first and slot 2
        // last; the radio buttons in slots 9 and 10 are passed next to each other.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (android.widget.TableLayout) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[14]
            , (com.dorrenia.wish.activity.login.LoginFormEditText) bindings[15]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.dorrenia.wish.ui.viewpager.ViewPagerIndicator) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedEditText) bindings[17]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[16]
            , (com.dorrenia.wish.activity.login.LoginFormEditText) bindings[12]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        // Stored here because the parent has no field for the root container; its tag is then
        // cleared.
        this.mScrollRoot = (android.widget.ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        // Slot 1 reaches the array only through its layout tag, since it is not in the id map.
        this.mContentRoot = (android.widget.LinearLayout) bindings[1];
        this.mContentRoot.setTag(null);
        // Records this binding on the ScrollView root so it can be retrieved from that view.
        setRootTag(root);
        // Sets the only dirty bit, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the bit ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id returns true, though no variable is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change causes a rebind.
    return false;
  }
}
