/*
 * Holds a reference to a profile header layout's root LinearLayout, stored from the constructor's
 * rootLayout argument; since the class is abstract, it is only instantiated through a subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;

    protected ProfileHeaderBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ThemedTextView titleText, ProfileImageView profileImage, ThemedTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
