/*
 * Concrete binding for a user review card that maps an included helpful-block layout and seven
 * id-tagged views into a nine-slot array, then passes them to the UgcFeedV3Binding superclass. The
 * included binding is tied to this one: invalidating, checking for pending work and executing
 * bindings each act on this binding's dirty flag and then forward to helpfulContainer. No
 * variables are kept.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserReviewBinding2 extends UgcFeedV3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The include at slot 0 places the helpful-block layout at binding slot 1, which the
        // constructor casts to the helpful block binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"ugc_feed_helpful_block"}, new int[]{1}, new int[]{com.dorrenia.home.R.layout.ugc_feed_helpful_block});
        // Slots 2 to 8 come from these ids; slot 0 is the ConstraintLayout holding the include,
        // and slot 1 is the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrenia.home.R.id.product_photo, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.user_details_background, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.user_profile_picture, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.user_first_name, 5);
        sViewsWithIds.put(com.dorrenia.home.R.id.posted_date, 6);
        sViewsWithIds.put(com.dorrenia.home.R.id.star_ratings_view, 7);
        sViewsWithIds.put(com.dorrenia.home.R.id.user_review_text, 8);
    }

    
    public UserReviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots using both the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private UserReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-field slot. The view arguments follow the
        // superclass's parameter order, so for example slot 7, star_ratings_view, is the fifth
        // argument.
        super(bindingComponent, root, 1,
            (UgcFeedHelpfulBlockBinding) bindings[1],
            (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6],
            (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView) bindings[7],
            (android.view.View) bindings[3],
            (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5],
            (com.dorrenia.wish.ui.view.ProfileImageView) bindings[4],
            (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]);
        // Marks helpfulContainer as contained by this binding, so its rebind requests go through
        // this one.
        this.setContainedBinding(this.helpfulContainer);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs after the contained binding is linked, so its invalidation is scheduled through
        // this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses bit 0x2 rather than 0x1 and also invalidates the included
                // binding, so both report pending work until the next pass.
                mDirtyFlags = 0x2L;
        }
        helpfulContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, even when this binding's own flags are
        // clear.
        if (helpfulContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the included binding after this binding's flags are cleared.
        executeBindingsOn(helpfulContainer);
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
