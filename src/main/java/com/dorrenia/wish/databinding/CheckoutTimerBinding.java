/*
 * Maps a splash layout into its parent binding: a title, subtitle, description and timer, action
 * and dismiss buttons, a top image, an icon and three guidelines. Every one of the eleven views is
 * found by its binding tag, so no id table is needed, and each tag is cleared once the parent
 * holds the view. The constructors take a View array because the layout can have more than one
 * root; only the first becomes the parent's root view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class CheckoutTimerBinding extends com.dorrenia.wish.databinding.EngagementRewardSplashBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every slot, 0 to 10, is filled from view tags, which is why the mapping
        // below asks for 11 slots.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;
    public CheckoutTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CheckoutTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // Argument order differs from slot order; for example, the three guidelines go in as 2, 1,
        // 0. The list must follow the parent's parameters, not the indices.
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.image.StaticNetworkImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags on all eleven views, which the parent's fields must already
        // reference after the super call.
        this.title.setTag(null);
        this.startGuideline.setTag(null);
        this.topGuideline.setTag(null);
        this.endGuideline.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.dismissButton.setTag(null);
        this.timer.setTag(null);
        this.actionButton.setTag(null);
        this.topImage.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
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
