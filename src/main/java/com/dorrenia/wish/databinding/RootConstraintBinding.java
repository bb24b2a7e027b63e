/*
 * Abstract binding holding one final ConstraintLayout reference set by a subclass constructor; it
 * has no inflate method, so instances come only from concrete subclasses.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  protected RootConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
