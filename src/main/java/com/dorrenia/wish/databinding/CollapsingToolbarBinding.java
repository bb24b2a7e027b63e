/*
 * Holds views of a collapsing toolbar layout for a subclass to fill. The constructor takes five
 * views and keeps three of them as public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout contentContainer;

  public final Toolbar toolbar;

  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, LinearLayout contentLayout,
      ImageView background, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    // The LinearLayout passed as contentLayout is what callers read through contentContainer.
    this.contentContainer = contentLayout;
    this.toolbar = toolbar;
  }
}
