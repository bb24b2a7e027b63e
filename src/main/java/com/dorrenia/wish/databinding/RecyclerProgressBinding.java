/*
 * Holds the four views of a header-divider, progress, recycler and title layout as public final
 * fields that a subclass supplies once at construction. _localFieldCount goes straight to
 * ViewDataBinding, which sizes its observed-field tracking from it, and the views are assigned
 * only after that call.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The abstract binding that RecyclerProgressBindingImpl fills in: the layout's views as fields.
 */
public abstract class RecyclerProgressBinding extends ViewDataBinding {
  @NonNull
  public final View headerDivider;

  @NonNull
  public final PrimaryProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedTextView title;

  /**
   * All four fields are NonNull, so a subclass must pass a view for each.
   */
  protected RecyclerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider,
      PrimaryProgressBar progress,
      RecyclerView recycler,
      ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.progress = progress;
    this.recycler = recycler;
    this.title = title;
  }
}
