/*
 * Abstract binding that holds one ThemedTextView; a subclass finds the view and passes it up, with
 * _localFieldCount going to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView textView;

    protected SingleTextBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ThemedTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
