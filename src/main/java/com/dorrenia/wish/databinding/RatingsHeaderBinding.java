/*
 * Holds references to the ratings header views: a star rating view, rating and count text, a
 * histogram section, a Flexbox tags layout, a SwitchCompat toggle, a summary layout, spacer and
 * divider views, and a title. The constructor takes the layout's view arguments in one fixed order
 * and stores each field from the argument of the same name. Both inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.ratings_header. The three-argument form fills in
 * DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.ratings.RatingsHeaderHistogramSection;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class RatingsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;
  /**
   * RatingsHeaderHistogramSection is a project view type; the binding only holds the reference.
   */
  @NonNull
  public final RatingsHeaderHistogramSection histogramSection;
  /**
   * An androidx SwitchCompat; callers attach their own checked-change handling.
   */
  @NonNull
  public final SwitchCompat toggle;
  @NonNull
  public final ThemedTextView ratingText;
  @NonNull
  public final LinearLayout summaryLayout;
  @NonNull
  public final ThemedTextView countText;
  /**
   * A FlexboxLayout, so tag views added here wrap onto new lines.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;
  /**
   * spacerView and dividerView are plain View instances with no widget behaviour of their own.
   */
  @NonNull
  public final View spacerView;
  @NonNull
  public final ThemedTextView titleText;
  /**
   * RedesignedPrimaryStarRatingView displays the star rating next to ratingText.
   */
  @NonNull
  public final RedesignedPrimaryStarRatingView starRatingView;

  /**
   * Argument order follows the layout, not the field order. Each stored field takes the argument
   * with its own name, so reordering parameters would silently swap views.
   */
  protected RatingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, View view, FlexboxLayout tagsLayout, RatingsHeaderHistogramSection histogramSection,
      ThemedTextView ratingText, ThemedTextView histogramCountText, LinearLayout histogramLayout,
      ThemedTextView countText, View spacerView, LinearLayout summaryLayout,
      View dividerView, RedesignedPrimaryStarRatingView starRatingView, LinearLayout ratingsLayout, SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.histogramSection = histogramSection;
    this.toggle = toggle;
    this.ratingText = ratingText;
    this.summaryLayout = summaryLayout;
    this.countText = countText;
    this.tagsLayout = tagsLayout;
    this.spacerView = spacerView;
    this.titleText = titleText;
    this.starRatingView = starRatingView;
  }

  @NonNull
  public static RatingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ratings_header. root and attachToRoot behave as for LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ratings_header, root, attachToRoot, component);
  }
}
