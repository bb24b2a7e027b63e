/*
 * Abstract binding base whose constructor only forwards the binding component, root view and local
 * field count to ViewDataBinding. It exposes no views.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
    protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , com.dorrenia.wish.ui.text.ThemedTextView title
        , com.dorrenia.wish.ui.text.ThemedTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
