/*
 * Maps the product drop splash layout into sixteen slots. Slot 0 is the root constraint layout,
 * kept here. Fifteen id entries place the background, buttons, image, texts, two timers and two
 * groups in slots 1 to 15. The constructor passes those fifteen to the superclass in its parameter
 * order and tags the root. The flag methods record a pending rebind and clear it without touching
 * any view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ProductDropBinding extends ShoppingPartySplashBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    private long mDirtyFlags = -1;
    /**
     * The root view from slot 0; the superclass's view arguments cover only slots 1 to 15.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.info_button, 2);
        sViewsWithIds.put(R.id.product_image_frame, 3);
        sViewsWithIds.put(R.id.product_image, 4);
        sViewsWithIds.put(com.stripe.android.R.id.title, 5);
        sViewsWithIds.put(R.id.body, 6);
        // Slots 7 and 11 are cast to constraint Group in the constructor, so these ids must stay
        // on Group views.
        sViewsWithIds.put(R.id.upper_date_time_text, 7);
        sViewsWithIds.put(R.id.date_text, 8);
        sViewsWithIds.put(R.id.time_text_upper, 9);
        // Slots 10 and 13 are the two TimerTextView casts, and the matching time text views sit in
        // slots 9 and 12.
        sViewsWithIds.put(R.id.timer_upper, 10);
        sViewsWithIds.put(R.id.lower_date_time_text, 11);
        sViewsWithIds.put(R.id.time_text_lower, 12);
        sViewsWithIds.put(R.id.timer_lower, 13);
        sViewsWithIds.put(R.id.accept_button, 14);
        sViewsWithIds.put(R.id.no_thanks, 15);
    }

    public ProductDropBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Sixteen is the 15 id entries plus the root, so a new id at slot 16 would need this
        // raised to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProductDropBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order starts with accept_button (slot 14) and background_image (slot 1) and ends
        // with upper_date_time_text (slot 7). Two ThemedTextView slots swapped here would still
        // compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[14]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[15]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[13]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 under the lock makes hasPendingBindings true until executeBindings
                // resets the flag to 0.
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
