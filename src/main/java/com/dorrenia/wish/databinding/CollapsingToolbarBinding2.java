/*
 * Base binding that exposes an app bar, a collapsing toolbar layout, a recycler view and a
 * toolbar. It has no inflate methods, so a subclass builds it by passing the views to the
 * protected constructor, which stores them in public final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The image parameter is accepted but not stored.
   */
  protected CollapsingToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, ImageView image,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The appBarLayout argument is what callers reach as appBar.
    this.appBar = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
