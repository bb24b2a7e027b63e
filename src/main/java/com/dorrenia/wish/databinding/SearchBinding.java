/*
 * Gives search_fragment's binding a second type, SearchBinding, with the same view fields as
 * SearchFragmentBinding and inflate methods that return it. The constructor forwards every view
 * unchanged to the superclass. Both inflate overloads end in inflateInternal with
 * R.layout.search_fragment; the short one supplies DataBindingUtil's default component.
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
import com.dorrenia.wish.activity.search.pills.SearchPillListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of search_fragment under the name that the views use; the generated class for the
 * layout extends it.
 */
public abstract class SearchBinding extends SearchFragmentBinding {
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recentSection,
      LinearLayout trendingSection,
      LinearLayout historySection,
      LinearLayout pillsContainer,
      ThemedTextView emptyText,
      SearchPillListView recentPills,
      SearchPillListView trendingPills,
      LinearLayout root) {
    // The argument order must match SearchFragmentBinding's constructor, since several parameters
    // share the type LinearLayout and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount, recentSection, trendingSection, historySection, pillsContainer, emptyText, recentPills, trendingPills, root);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; with a null root there is no
    // parent to attach to.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }
}
