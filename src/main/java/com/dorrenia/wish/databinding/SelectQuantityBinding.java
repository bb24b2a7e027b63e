/*
 * Binds a multi-root quantity selector of six views that mixes two lookups: slots 0 to 2 (a
 * ConstraintLayout, a divider and the RecyclerView) come from binding tags, and slots 3 to 5 come
 * from the id map. The private constructor passes the RecyclerView and the three id-mapped views
 * to the superclass and keeps the layout and divider locally. It then clears the three tagged
 * views' tags, tags the roots and schedules a bind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class SelectQuantityBinding extends SelectQuantityViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Covers only slots 3 to 5, because slots 0 to 2 are found by tag. For example,
     * select_quantity_close_button in slot 5 becomes the AutoReleasableImageView argument.
     */
    private static final SparseIntArray viewIds;

    private final View divider;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SelectQuantityBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SelectQuantityBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (RecyclerView) bindings[2], (AutoReleasableImageView) bindings[5], (ThemedTextView) bindings[4], (ThemedTextView) bindings[3]);
        // Neither slot 0 nor slot 1 is passed to the superclass, so both are held in this class.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        divider = (View) bindings[1];
        divider.setTag(null);
        recyclerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.select_quantity_title, 3);
        viewIds.put(R.id.select_quantity_subtitle, 4);
        viewIds.put(R.id.select_quantity_close_button, 5);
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
