/*
 * Keeps final references to header and bottom ConstraintLayouts, a NestedScrollView, two
 * RecyclerViews and three text views of size_color_selector_view, and inflates that layout. The
 * constructor receives ten views and gives fields to eight. A caller reaches titleView and
 * bottomText only through getRoot(). The shorter inflate forwards the default component to the
 * four-argument one, which calls inflateInternal and casts.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizeColorSelectorViewBinding extends ViewDataBinding
{
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final RecyclerView colorList;
  
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;
  
  /**
   * sizeList and colorList are both RecyclerViews, fourth and tenth in the argument list, and
   * headerLayout and bottomLayout, second and eighth, are both ConstraintLayouts. Swapping either
   * pair compiles but binds the wrong list or layout.
   */
  protected SizeColorSelectorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ConstraintLayout headerLayout,
      ThemedTextView titleView, RecyclerView sizeList, ThemedTextView subtitleText,
      NestedScrollView scrollView, ThemedTextView footerText,
      ConstraintLayout bottomLayout, ThemedTextView bottomText, RecyclerView colorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.sizeList = sizeList;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
    this.colorList = colorList;
  }
    
  @NonNull
  public static SizeColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static SizeColorSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated views are added to root before the binding is returned.
    return (SizeColorSelectorViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.size_color_selector_view, root, attachToRoot, bindingComponent);
  }
}
