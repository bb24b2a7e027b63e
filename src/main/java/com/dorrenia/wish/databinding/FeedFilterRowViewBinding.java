/*
 * Gives the feed_filter_row_view layout's binding a second static entry point returning this type.
 * Every inflate overload reaches inflateInternal with that layout id, the short forms after
 * supplying DataBindingUtil's default component. The constructor hands its recycler view straight
 * to FeedFilterRowBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;

/**
 * The binding of feed_filter_row_view under the name that the views use; the generated class for
 * the layout extends it.
 */
public abstract class FeedFilterRowViewBinding extends FeedFilterRowBinding {
  protected FeedFilterRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount, recyclerView);
  }

  @NonNull
  public static FeedFilterRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFilterRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view under root; false only borrows root's layout parameters.
    return ViewDataBinding.<FeedFilterRowViewBinding>inflateInternal(inflater, R.layout.feed_filter_row_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedFilterRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFilterRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the row detached, with no parent to derive layout parameters from.
    return ViewDataBinding.<FeedFilterRowViewBinding>inflateInternal(inflater, R.layout.feed_filter_row_view, null, false, component);
  }
}
