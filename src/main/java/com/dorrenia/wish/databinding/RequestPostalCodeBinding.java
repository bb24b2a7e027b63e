/*
 * Binds a postal code request screen built from several roots to PickupProductFeedContentBinding.
 * mapBindings finds the two ScrollViews in slots 0 and 1 by their layout tags and the six views in
 * slots 2 to 7 through the id table. The private constructor passes all eight to the parent and
 * clears the tags on the two tagged views. It then tags the roots and schedules a rebind that only
 * resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class RequestPostalCodeBinding extends PickupProductFeedContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The table starts at slot 2 because slots 0 and 1 are filled from tags, not ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wrapper, 2);
        sViewsWithIds.put(R.id.zipcode_header, 3);
        sViewsWithIds.put(R.id.empty_button, 4);
        sViewsWithIds.put(R.id.request_postal_code_view, 5);
        sViewsWithIds.put(R.id.splash_group, 6);
        sViewsWithIds.put(R.id.empty_group, 7);
    }

    private long mDirtyFlags = -1L;

    public RequestPostalCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 8 must cover every slot used below, 0 through 7, or the casts index past the
        // array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private RequestPostalCodeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parent's order mixes slots: the empty button from slot 4 comes first, and the
        // ScrollViews from slots 0 and 1 come second and fourth.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (com.dorrenia.wish.ui.view.RequestPostalCodeView) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorrenia.wish.activity.feed.blue.BluePickupZipcodeHeaderView) bindings[3]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        // Clears the tags on the two views mapBindings found by tag.
        this.scrollView.setTag(null);
        this.contentScrollView.setTag(null);
        setRootTag(roots);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
