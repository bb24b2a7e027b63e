/*
 * Binds a six-view bottom-sheet layout. mapBindings resolves the root ConstraintLayout by its tag
 * into slot 0 and the five id-mapped views into slots 1 to 5. The private constructor passes those
 * five to the superclass, keeps the root locally, clears the root's tag, tags the binding onto it
 * and schedules a bind. With no variables, executeBindings only resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class FreeGiftBinding extends ReturningUserFreeGiftBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers must match the constructor's casts. x_button goes to slot 1 and is cast to
     * AutoReleasableImageView, and free_gift_claim_botton goes to slot 5, the ThemedButton
     * argument.
     */
    private static final SparseIntArray viewIds;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public FreeGiftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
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

    private FreeGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ThemedButton) bindings[5], (ThemedTextView) bindings[3], (ThemedTextView) bindings[4], (AutoReleasableImageView) bindings[2], (AutoReleasableImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Only slot 0 has its tag cleared here, because slots 1 to 5 were found by id.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.x_button, 1);
        viewIds.put(R.id.gift_box_image, 2);
        viewIds.put(R.id.free_gift_subtitle, 3);
        viewIds.put(R.id.free_gift_title, 4);
        viewIds.put(R.id.free_gift_claim_botton, 5);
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
