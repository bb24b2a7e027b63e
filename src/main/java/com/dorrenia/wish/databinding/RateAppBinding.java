/*
 * Maps a rate-app layout rooted in a LinearLayout onto the parent binding's nine views and binds
 * no data. sViewsWithIds sends each child id to slots 1 to 9, and the root sits at slot 0. The
 * constructor casts each slot, passes them in the parent's order, keeps the root privately and
 * schedules a first pass that only clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class RateAppBinding extends RateAppBottomSheetBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image and title use a different R class from the other ids; whichever value each holds
        // is the key that mapBindings matches.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.x_button, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.content_container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.body, 5);
        sViewsWithIds.put(com.dorrenia.home.R.id.recycler_view, 6);
        // rate_button at slot 7 is cast to a LinearLayout below, and its label is rate_button_text
        // at slot 8.
        sViewsWithIds.put(com.dorrenia.home.R.id.rate_button, 7);
        sViewsWithIds.put(com.dorrenia.home.R.id.rate_button_text, 8);
        sViewsWithIds.put(com.dorrenia.home.R.id.later_button, 9);
    }
    private final LinearLayout mRootLayout;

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


    private long mDirtyFlags = -1L;
    public RateAppBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 is the root slot plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RateAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: body from slot 5 comes first and x_button from
        // slot 2 last.
        super(bindingComponent, root, 0
            ,(ThemedTextView) bindings[5]
            ,(LinearLayout) bindings[3]
            ,(AutoReleasableImageView) bindings[1]
            ,(ThemedTextView) bindings[9]
            ,(LinearLayout) bindings[7]
            ,(ThemedTextView) bindings[8]
            ,(RecyclerView) bindings[6]
            ,(ThemedTextView) bindings[4]
            ,(AutoReleasableImageView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
