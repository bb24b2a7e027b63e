package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder exposing a single LinearLayout.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {
  public final LinearLayout container;

  /**
   * The container is fixed at construction and may be null if null is passed.
   */
  protected LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
