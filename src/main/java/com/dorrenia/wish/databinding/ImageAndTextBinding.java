/*
 * Abstract binding whose constructor receives an image view and three text views but stores none
 * of them. It therefore exposes no view fields of its own beyond those of ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ImageAndTextBinding extends ViewDataBinding {
    protected ImageAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoReleasableImageView image, ThemedTextView titleText, ThemedTextView subtitleText,
            ThemedTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
