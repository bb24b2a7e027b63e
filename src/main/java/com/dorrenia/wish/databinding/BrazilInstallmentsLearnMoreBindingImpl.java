/*
 * Concrete binding with no data variables for the Brazil installments learn-more layout. The
 * public constructor maps the inflated tree into a seven-slot view array, hands those views to the
 * superclass in its parameter order, tags the root with this binding, and marks itself dirty. A
 * later rebind only clears that dirty flag, so this class writes nothing into the views.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class BrazilInstallmentsLearnMoreBindingImpl extends BrazilInstallmentsLearnMoreBinding  {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and is not listed
     * here.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.brazil_installments_learn_more, 1);
        viewsWithIds.put(R.id.title_bar, 2);
        viewsWithIds.put(R.id.learn_more_text, 3);
        viewsWithIds.put(R.id.close_button, 4);
        viewsWithIds.put(R.id.title_bar_divider, 5);
        viewsWithIds.put(R.id.body_paragraphs_container, 6);
    }
    // views
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * Dirty bits; -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor reaches invalidateAll.
     */
    private long pendingFlags = -1L;
    public BrazilInstallmentsLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the array size, covering slot 0 for the root plus slots 1 to 6 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private BrazilInstallmentsLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 6, the body
        // paragraphs container, comes first, and slot 1 comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's data-binding tag; setRootTag then stores this binding on the root so
        // it can be looked up from the view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            pendingFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
