/*
 * Holds typed references to a title, a countdown timer, left and right images and a subtitle;
 * since the class is abstract, it is only ever instantiated through a subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class ImageTimerBaseBinding extends ViewDataBinding {

    public final ThemedTextView titleText;
    public final TimerTextView timerText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ThemedTextView subtitleText;

    /**
     * Each of the five fields takes the argument of the same name, and localFieldCount goes to
     * ViewDataBinding.
     */
    protected ImageTimerBaseBinding(Object bindingComponent, View root, int localFieldCount, ThemedTextView titleText, TimerTextView timerText, ImageView leftImage, ImageView rightImage, ThemedTextView subtitleText, ThemedTextView iconImage, ThemedTextView bannerImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.timerText = timerText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.subtitleText = subtitleText;
    }
}
