/*
 * Exposes the limited-time referral row's root layout, countdown timer, icon, title and subtitle,
 * and inflates the menu_limited_time_referral_row layout. The three-argument inflate supplies
 * DataBindingUtil's default component to the four-argument one, which calls
 * ViewDataBinding.inflateInternal and casts the result. The constructor stores every view argument
 * under the field of the same name.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class ReferralRowBinding extends ViewDataBinding {

    public final AutoReleasableImageView iconImage;
    public final LinearLayout rootLayout;
    public final TimerTextView timerText;
    public final ThemedTextView subtitleText;
    public final ThemedTextView titleText;

    /**
     * rootLayout is a separate argument from root, which ViewDataBinding keeps as the binding's
     * root view.
     */
    protected ReferralRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TimerTextView timerText, AutoReleasableImageView iconImage, ThemedTextView titleText, ThemedTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.timerText = timerText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ReferralRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReferralRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A ClassCastException results if the binding that inflateInternal builds for this layout
        // is not a ReferralRowBinding.
        return (ReferralRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_limited_time_referral_row, root, attachToRoot, component);
    }
}
