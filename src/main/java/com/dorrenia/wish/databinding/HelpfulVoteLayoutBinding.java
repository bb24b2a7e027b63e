/*
 * Inflates helpful_vote_layout and returns the binding typed as this class; the two vote button
 * fields live in HelpfulVoteBinding2. The short overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones. The deprecated overloads pass the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductRatingVoteButton;

/**
 * The binding of helpful_vote_layout under the name that the views use; the generated class for
 * the layout extends it.
 */
public abstract class HelpfulVoteLayoutBinding extends HelpfulVoteBinding2 {
  /**
   * Passes the up vote button before the down vote button; both have the same type, so swapping
   * them would still compile.
   */
  protected HelpfulVoteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductRatingVoteButton upVoteButton,
      ProductRatingVoteButton downVoteButton) {
    super(_bindingComponent, _root, _localFieldCount, upVoteButton, downVoteButton);
  }

  /**
   * The inflated view is added to root only when attachToRoot is true; otherwise root only
   * supplies layout params.
   */
  @NonNull
  public static HelpfulVoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpfulVoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpfulVoteLayoutBinding>inflateInternal(inflater, R.layout.helpful_vote_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static HelpfulVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpfulVoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HelpfulVoteLayoutBinding>inflateInternal(inflater, R.layout.helpful_vote_layout, null, false, component);
  }
}
