/*
 * Abstract binding for one row of a rating histogram. It holds a RoundCornerProgressBar, a star
 * rating view and a text view for the count. A subclass passes those three views to the
 * constructor in that order. Callers get an instance through inflate, which goes through
 * inflateWithComponent to ViewDataBinding.inflateInternal with the rating_histogram_row_view_item
 * layout.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.starrating.GenericRedesignedStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RatingHistogramRowViewItemBinding extends ViewDataBinding {
  public final RoundCornerProgressBar genericHistogram;

  public final GenericRedesignedStarRatingView starRating;

  public final ThemedTextView genericStarCount;

  /**
   * Each view argument is stored unchanged in the field with the same name, and _localFieldCount
   * goes only to ViewDataBinding.
   */
  protected RatingHistogramRowViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornerProgressBar genericHistogram,
      GenericRedesignedStarRatingView starRating, ThemedTextView genericStarCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericHistogram = genericHistogram;
    this.starRating = starRating;
    this.genericStarCount = genericStarCount;
  }

  /**
   * Delegates with the component from androidx.databinding.DataBindingUtil.getDefaultComponent(), keeping the root and attach
   * choice the caller passed.
   */
  public static RatingHistogramRowViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingHistogramRowViewItemBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Returns the binding that inflateInternal builds for the layout, cast to this abstract type.
    return (RatingHistogramRowViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rating_histogram_row_view_item, root, attachToRoot, component);
  }
}
