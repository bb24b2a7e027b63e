/*
 * Binds a session header row to superclass fields: a ConstraintLayout root with a dropdown arrow,
 * a session name and a session duration. mapBindings fills four slots, and the three children are
 * forwarded in the superclass's order. The root is kept here with its tag cleared, and
 * invalidateAll starts the dirty-flag cycle that executeBindings ends.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class SessionHeaderBinding extends DeveloperSettingsSessionTimeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dropdown_arrow, 1);
        sViewsWithIds.put(R.id.session_name, 2);
        sViewsWithIds.put(R.id.session_duration, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SessionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three mapped ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SessionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views arrive duration (slot 3) before name (slot 2). Both are ThemedTextView,
        // so swapping them would still compile but show each text in the other's field.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        // The root ConstraintLayout stays in this class; only its tag is cleared among the views.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
                // Sets 1 rather than -1; any nonzero value counts as pending.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable and returns true without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
