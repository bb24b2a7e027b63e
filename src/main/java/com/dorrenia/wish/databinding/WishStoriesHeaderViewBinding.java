/*
 * Holds a header text view and a RecyclerView of wish_stories_header_view and inflates that
 * layout. The constructor stores titleText as headerTitle and storiesList as recycler. The shorter
 * inflate forwards the default component to the four-argument one, which calls inflateInternal.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishStoriesHeaderViewBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedTextView headerTitle;

  @NonNull
  public final RecyclerView recycler;

  protected WishStoriesHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, RecyclerView storiesList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from the parameter names: titleText becomes headerTitle.
    this.headerTitle = titleText;
    this.recycler = storiesList;
  }
    
  @NonNull
  public static WishStoriesHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static WishStoriesHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated views join root; the cast fails if the layout's binding
    // is not this type.
    return (WishStoriesHeaderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wish_stories_header_view, root, attachToRoot, bindingComponent);
  }
}
