/*
 * Holds a LinearLayout and a ThemedTextView. The class has no inflate method of its own, so it is
 * created only through a concrete subclass's constructor, which sets both final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class LinearTextBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout bullets;

  @NonNull
  public final ThemedTextView title;

  protected LinearTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ThemedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullets = container;
    this.title = text;
  }
}
