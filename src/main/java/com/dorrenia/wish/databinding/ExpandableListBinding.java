/*
 * Base binding that exposes one ExpandableListView, which the protected constructor takes as
 * listView and keeps as sessionsListview.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView sessionsListview;

  protected ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionsListview = listView;
  }
}
