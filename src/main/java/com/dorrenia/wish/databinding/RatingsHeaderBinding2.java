/*
 * Binds a fifteen-view ratings header. mapBindings takes the root LinearLayout from its binding
 * tag into slot 0 and finds the fourteen other views by id in slots 1 to 14. The private
 * constructor casts those fourteen into the superclass's argument order, keeps the root locally,
 * clears its tag, tags the binding onto it and schedules a bind. No variables are bound, so
 * executeBindings only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.ratings.RatingsHeaderHistogramSection;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.google.android.flexbox.FlexboxLayout;

public class RatingsHeaderBinding2 extends RatingsHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id's slot number decides which constructor argument receives the view. For example,
     * toggle_locale_switch maps to 13 and is passed as the SwitchCompat, while action_text maps to
     * 8 and becomes the first argument.
     */
    private static final SparseIntArray viewIds;

    private final LinearLayout ratingsRoot;
    private long dirtyFlags = -1;

    public RatingsHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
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

    private RatingsHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so slot 8 comes
        // first and slot 13 last.
        super(bindingComponent, root, 0, (ThemedTextView) bindings[8], (View) bindings[1], (FlexboxLayout) bindings[11], (RatingsHeaderHistogramSection) bindings[9], (ThemedTextView) bindings[5], (ThemedTextView) bindings[3], (LinearLayout) bindings[2], (ThemedTextView) bindings[7], (View) bindings[10], (LinearLayout) bindings[12], (View) bindings[14], (RedesignedPrimaryStarRatingView) bindings[6], (LinearLayout) bindings[4], (SwitchCompat) bindings[13]);
        ratingsRoot = (LinearLayout) bindings[0];
        ratingsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.banner_spacer, 1);
        viewIds.put(R.id.rating_section_outer_layout, 2);
        viewIds.put(R.id.overall_title, 3);
        viewIds.put(R.id.store_info_container, 4);
        viewIds.put(R.id.overall_rating, 5);
        viewIds.put(R.id.star_ratings_view, 6);
        viewIds.put(R.id.ratings_count, 7);
        // action_text resolves through com.stripe.android.R, unlike the other ids, which use the
        // imported R.
        viewIds.put(com.stripe.android.R.id.action_text, 8);
        viewIds.put(R.id.histogram_section, 9);
        viewIds.put(R.id.ratings_spacer, 10);
        viewIds.put(R.id.filter_group, 11);
        viewIds.put(R.id.review_locale_toggle_section, 12);
        viewIds.put(R.id.toggle_locale_switch, 13);
        viewIds.put(R.id.sort_toggle_spacer, 14);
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
