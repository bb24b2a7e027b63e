/*
 * Binds a review card with a ConstraintLayout root containing a product photo, profile picture,
 * first name, posted date, divider, star rating, review text and one included helpful-block
 * layout. mapBindings fills ten slots: the root at 0, the included binding at 1 and the id-matched
 * views at 2 to 9. The included binding takes part in every lifecycle step. It is registered as
 * contained, invalidated together with this one, executed right after this one's flags are
 * cleared, and consulted by hasPendingBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

public class UserReviewBinding extends UgcFeedV1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten binding slots. Only slot 0, the root, carries an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // the helpful block layout is included into the root at binding index 1
        sIncludes.setIncludes(0, new String[] {"ugc_feed_helpful_block"}, new int[] {1}, new int[] {R.layout.ugc_feed_helpful_block});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_photo, 2);
        sViewsWithIds.put(R.id.center_vertical, 3);
        sViewsWithIds.put(R.id.user_profile_picture, 4);
        sViewsWithIds.put(R.id.user_first_name, 5);
        sViewsWithIds.put(R.id.posted_date, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.star_ratings_view, 8);
        sViewsWithIds.put(R.id.user_review_text, 9);
    }

    private long mDirtyFlags = -1L;

    public UserReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here rather than 0, reserving one local field slot. bindings[1] is
        // already a UgcFeedHelpfulBlockBinding rather than a view, because mapBindings builds
        // included layouts as bindings.
        super(bindingComponent, root, 1
            , (Guideline) bindings[3]
            , (View) bindings[7]
            , (UgcFeedHelpfulBlockBinding) bindings[1]
            , (ThemedTextView) bindings[6]
            , (NetworkImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RedesignedPrimaryStarRatingView) bindings[8]
            , (ThemedTextView) bindings[5]
            , (ProfileImageView) bindings[4]
            , (ThemedTextView) bindings[9]
            );
        // Makes the helpful block a child of this binding, so its rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.helpfulContainer);
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Runs after the local flags are cleared, so the included block's pending work executes in
        // the same pass as this binding's.
        executeBindingsOn(this.helpfulContainer);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside this lock because it guards its own flags. A pending child
        // alone is enough to report true.
        if (helpfulContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 rather than bit 0. hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0b10L;
        }
        // The child is invalidated before requestRebind, so the single rebind that follows covers
        // both bindings.
        helpfulContainer.invalidateAll();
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
