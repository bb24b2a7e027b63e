/*
 * Binds a layout of 34 mapped views to the typed fields of its parent binding class, with no
 * variables or expressions to evaluate. The public constructor has mapBindings fill an Object
 * array from the inflated tree. The private constructor casts each slot to its view type and hands
 * the views to the parent, then clears the root's tag, registers the binding on the root and marks
 * it dirty. The dirty flag is the only mutable state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class BlitzBuySpinBinding extends BlitzBuyFeedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the 33
     * entries use slots 1 through 33 and the array needs 34 places.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner_view_container, 1);
        sViewsWithIds.put(R.id.titles_layout, 2);
        sViewsWithIds.put(R.id.top_title, 3);
        sViewsWithIds.put(com.stripe.android.R.id.title, 4);
        sViewsWithIds.put(R.id.sub_title, 5);
        sViewsWithIds.put(R.id.blitz_buy_spinner_layout, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.spin_button_container, 8);
        sViewsWithIds.put(R.id.spin_button, 9);
        sViewsWithIds.put(R.id.spin_text_view, 10);
        sViewsWithIds.put(R.id.ribbon_container, 11);
        sViewsWithIds.put(R.id.ribbon, 12);
        sViewsWithIds.put(R.id.ribbon_text, 13);
        sViewsWithIds.put(R.id.help, 14);
        sViewsWithIds.put(R.id.unlocked_view_container, 15);
        sViewsWithIds.put(R.id.unlocked_view_container_background, 16);
        sViewsWithIds.put(R.id.unlocked_top_text, 17);
        sViewsWithIds.put(R.id.unlocked_image_view, 18);
        sViewsWithIds.put(R.id.unlocked_bottom_text, 19);
        sViewsWithIds.put(R.id.unlocked_play_button, 20);
        sViewsWithIds.put(R.id.tutorial_view_container, 21);
        sViewsWithIds.put(R.id.tutorial_arrow, 22);
        sViewsWithIds.put(R.id.tutorial_spin_container, 23);
        sViewsWithIds.put(R.id.tutorial_spin, 24);
        sViewsWithIds.put(R.id.tutorial_spin_button_container, 25);
        sViewsWithIds.put(R.id.tutorial_spin_text_view, 26);
        sViewsWithIds.put(R.id.tutorial_text, 27);
        sViewsWithIds.put(R.id.tutorial_ok, 28);
        sViewsWithIds.put(R.id.tutorial_skip, 29);
        sViewsWithIds.put(R.id.countdown_container, 30);
        sViewsWithIds.put(R.id.countdown_timer, 31);
        sViewsWithIds.put(R.id.countdown_caption, 32);
        sViewsWithIds.put(R.id.recycler, 33);
    }
    /**
     * A nonzero value means a rebind is pending. The field starts with every bit set, and the
     * constructor then narrows it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BlitzBuySpinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 34 passed to mapBindings is the array length, one more than the highest slot in
        // sViewsWithIds. A smaller value would leave no place for the recycler at slot 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private BlitzBuySpinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not slot order, so each cast must
        // match both. For example, R.id.spinner is mapped to 7 above, and bindings[7] is passed as
        // an AutoReleasableImageView, fourteenth in the list. The 0 before the views is the count
        // of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[31]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[22]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[28]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[29]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[26]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[19]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[18]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[20]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[17]
            , (android.widget.ScrollView) bindings[15]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[16]
            );
        // The root, held as container, is the one view here reached through a tag rather than by
        // id, so it is the only one whose tag is reset once mapping is done.
        this.container.setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
                mDirtyFlags = 1;
        }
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
