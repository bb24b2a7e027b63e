/*
 * Binds a layout rooted in a FrameLayout to a staggered product grid and a fading header made of a
 * LinearLayout and a text view, all located by id. mapBindings fills four slots: slot 0 is the
 * root and slots 1 to 3 are the grid, the header and the header text. The constructor passes them
 * to the superclass in header, text, grid order, then clears the root's tag and marks the binding
 * dirty. There are no variables, so executeBindings just clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProductGridBinding extends SummaryRow {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the grid to 1, the header container to 2 and the header text to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout3;

    public ProductGridBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus three mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.product_grid_view, 1);
        sViewsWithIds.put(R.id.fading_header, 2);
        sViewsWithIds.put(R.id.fading_header_text, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ProductGridBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The grid comes from slot 1 but is passed last, because the argument order follows the
        // superclass parameters rather than the slot order.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[2], (ThemedTextView) objArr[3], (StaggeredGridView) objArr[1]);
        this.rootLayout3 = (FrameLayout) objArr[0];
        // The root is kept only so that its tag can be cleared here.
        this.rootLayout3.setTag(null);
        // Links the root view back to this binding.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
