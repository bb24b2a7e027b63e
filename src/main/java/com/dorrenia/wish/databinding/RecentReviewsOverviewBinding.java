/*
 * Holds final references to two LinearLayouts, three text views and a divider of
 * recent_reviews_overview, and inflates that layout. The constructor takes the views as top
 * layout, title, reviews container, count, divider and rating, and stores each in the field of the
 * same name. Both inflate overloads end in inflateInternal, the shorter one with DataBindingUtil's
 * default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RecentReviewsOverviewBinding extends ViewDataBinding
{
  @NonNull
  public final LinearLayout recentReviewsContainer;

  @NonNull
  public final ThemedTextView countText;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedTextView ratingText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View divider;
  
  /**
   * topLayout and recentReviewsContainer are both LinearLayouts, and titleText, countText and
   * ratingText share a type, so swapping arguments within either group compiles but binds the
   * wrong fields.
   */
  protected RecentReviewsOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, ThemedTextView titleText,
      LinearLayout recentReviewsContainer,
      ThemedTextView countText, View divider, ThemedTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.recentReviewsContainer = recentReviewsContainer;
    this.countText = countText;
    this.divider = divider;
    this.ratingText = ratingText;
  }
    
  @NonNull
  public static RecentReviewsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RecentReviewsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return (RecentReviewsOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recent_reviews_overview, root, attachToRoot, bindingComponent);
  }
}
