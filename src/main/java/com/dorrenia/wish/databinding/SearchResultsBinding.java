/*
 * Base binding for a search results screen that exposes a group, two themed text views, a recycler
 * and a themed edit text. A subclass passes the views to the protected constructor, which stores
 * them in public final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final Group errorLayout;

  @NonNull
  public final ThemedTextView emptyText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedEditText searchBar;

  @NonNull
  public final ThemedTextView errorMessage;

  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View searchHeader, Group contentGroup, ThemedTextView titleText, View topSpacer,
      RecyclerView recyclerView, ThemedEditText searchBar, ThemedTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentGroup is exposed as errorLayout and titleText as errorMessage, so those fields hold
    // whatever the subclass passes in these positions.
    this.errorLayout = contentGroup;
    this.errorMessage = titleText;
    this.recycler = recyclerView;
    this.searchBar = searchBar;
    this.emptyText = emptyText;
  }
}
