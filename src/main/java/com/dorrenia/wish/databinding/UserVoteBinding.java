/*
 * Binds a vote row to superclass fields: a LinearLayout root with a profile image, a user name and
 * a time-since-vote text. Unlike most of its siblings, it passes the root to the superclass too,
 * so this class declares no view field of its own. The constructor maps four slots, forwards all
 * four, clears the root's tag, attaches itself to the root and requests the first rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class UserVoteBinding extends ProfileHeaderBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.time_since_vote, 3);
    }
    private long mDirtyFlags = -1L;

    public UserVoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and ids 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserVoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) comes first, then time_since_vote (3), user_image (1) and user_name
        // (2). The two ThemedTextViews would compile in either order, so their positions must
        // match the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.view.ProfileImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        // rootLayout is a superclass field; its tag is the only one cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    // Returns true for any id and value, discarding the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
