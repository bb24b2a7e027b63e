/*
 * Binds a nine-view product confirmation layout whose views come from two lookups: mapBindings
 * fills slots 0 and 1, two LinearLayouts, from binding tags, and slots 2 to 8 from the id map. The
 * private constructor passes the seven id-mapped views to the superclass and keeps both tagged
 * layouts as local fields. It then clears their tags, tags the root and schedules a bind, and
 * executeBindings does no view work.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProductDoneBinding extends MysteryBoxCheckoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Starts at slot 2 because slots 0 and 1 come from tags. For example, content_holder maps to
     * slot 7 and is the LinearLayout argument to the superclass.
     */
    private static final SparseIntArray viewIds;

    private final LinearLayout bodyLayout;
    private final LinearLayout titleLayout;
    private long dirtyFlags = -1;

    public ProductDoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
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

    private ProductDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AutoReleasableImageView) bindings[2], (LinearLayout) bindings[7], (ThemedTextView) bindings[8], (ThemedTextView) bindings[3], (ThemedTextView) bindings[5], (NetworkImageView) bindings[4], (ThemedTextView) bindings[6]);
        // Stored locally because the superclass constructor takes neither slot 0 nor slot 1.
        titleLayout = (LinearLayout) bindings[0];
        titleLayout.setTag(null);
        bodyLayout = (LinearLayout) bindings[1];
        bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.back_arrow, 2);
        viewIds.put(R.id.no_thanks_text, 3);
        viewIds.put(R.id.product_image, 4);
        viewIds.put(R.id.product_badge_text, 5);
        viewIds.put(R.id.title_text, 6);
        viewIds.put(R.id.content_holder, 7);
        viewIds.put(R.id.done_button, 8);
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
