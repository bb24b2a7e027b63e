/*
 * Binds a settings row layout whose title, small text and switch are found by id and passed to
 * FeedSettingsFragmentRowBinding. mapBindings fills four slots, with the root ConstraintLayout in
 * slot 0 and the three ids in slots 1 to 3. The constructor then tags the root and schedules a
 * first pass. That pass only clears the dirty flag, since no variable or observable is bound.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ChangeSettingBinding extends FeedSettingsFragmentRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.small_text, 2);
        sViewsWithIds.put(R.id.change_setting_switch, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding reads as pending even before invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ChangeSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChangeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse, 3 (the switch), then 2, then 1, in the order the parent
        // constructor takes them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
