/*
 * Abstract binding base for the search fragment layout. It exposes the layout's sections, pill
 * lists, empty-state text and root LinearLayout as public final fields, each set once from the
 * constructor argument of the same name. The three-argument inflate fills in the default binding
 * component and forwards to the four-argument form, which inflates R.layout.search_fragment from
 * the com.dorrenia.home module.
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

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recentSection;

  @NonNull
  public final LinearLayout trendingSection;

  @NonNull
  public final LinearLayout historySection;

  @NonNull
  public final LinearLayout pillsContainer;

  @NonNull
  public final ThemedTextView emptyText;

  @NonNull
  public final SearchPillListView recentPills;

  @NonNull
  public final SearchPillListView trendingPills;

  /**
   * This root field is a LinearLayout taken from its own constructor argument, separate from
   * _root, which goes to the superclass.
   */
  @NonNull
  public final LinearLayout root;

  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recentSection, LinearLayout trendingSection, LinearLayout historySection,
      LinearLayout pillsContainer, ThemedTextView emptyText, SearchPillListView recentPills,
      SearchPillListView trendingPills, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSection = recentSection;
    this.trendingSection = trendingSection;
    this.historySection = historySection;
    this.pillsContainer = pillsContainer;
    this.emptyText = emptyText;
    this.recentPills = recentPills;
    this.trendingPills = trendingPills;
    this.root = root;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }
}
