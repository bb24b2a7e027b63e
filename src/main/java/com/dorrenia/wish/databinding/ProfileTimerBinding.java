/*
 * Abstract data-binding base for a profile timer layout that exposes no view fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

public abstract class ProfileTimerBinding extends ViewDataBinding {
    /**
     * Only the component, root and local field count reach ViewDataBinding; none of the twelve
     * view arguments is stored, so none can be reached through this binding.
     */
    protected ProfileTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedTextView timerLabel, ThemedTextView title, ThemedTextView subtitle, TimerTextView timer, ThemedTextView button, View bottomSpace, View topSpace, AutoReleasableImageView appeaseButtonIcon, ThemedTextView appeaseDialogText, ProfileImageView avatar, ProgressBar loader, ThemedTextView collapsedSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
