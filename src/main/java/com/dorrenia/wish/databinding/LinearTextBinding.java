/*
 * Holds a title text view, a LinearLayout content container and a footer text view of a layout
 * that a subclass inflates and maps. The constructor stores them by position in public final
 * fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final ThemedTextView titleText;
    public final LinearLayout contentContainer;
    public final ThemedTextView footerText;

    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ThemedTextView titleText, LinearLayout contentContainer, ThemedTextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.contentContainer = contentContainer;
      this.footerText = footerText;
    }

}
