/*
 * Maps a create-account layout rooted in a NestedScrollView onto the ten views held by the parent
 * binding, binding no data. Every child is located by id through sViewsWithIds into slots 1 to 10,
 * with the root in slot 0. The private constructor casts each slot and passes them in the parent's
 * parameter order. After tagging the root, the constructor calls invalidateAll, leaving one
 * pending pass that only clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.ui.image.StaticNetworkImageView;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CreateAccountBinding extends TempUserCreateAccountDialogBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts below. closeButton at 1 becomes the
        // ImageView from bindings[1], and createAccountFormView at 9 becomes the
        // CreateAccountFormView from bindings[9].
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.topGuide, 2);
        sViewsWithIds.put(R.id.startGuide, 3);
        sViewsWithIds.put(R.id.endGuide, 4);
        sViewsWithIds.put(R.id.topImage, 5);
        // title is the one id taken from a different R class than the rest.
        sViewsWithIds.put(com.stripe.android.R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.productSlideshowView, 8);
        sViewsWithIds.put(R.id.createAccountFormView, 9);
        sViewsWithIds.put(R.id.termsPolicyTextView, 10);
    }
    private final NestedScrollView mRootScrollView;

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
    public CreateAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 is the root slot plus ten id slots; a smaller count would leave slot 10
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not slot order, so bindings[9] is
        // passed second.
        super(bindingComponent, root, 0
            ,(ImageView) bindings[1]
            ,(CreateAccountFormView) bindings[9]
            ,(Guideline) bindings[4]
            ,(HorizontalListView) bindings[8]
            ,(Guideline) bindings[3]
            ,(ThemedTextView) bindings[7]
            ,(TermsPolicyTextView) bindings[10]
            ,(ThemedTextView) bindings[6]
            ,(Guideline) bindings[2]
            ,(StaticNetworkImageView) bindings[5]
            );
        this.mRootScrollView = (NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);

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
    // Returning false means a field change never schedules a rebind.
    return false;
  }
}
