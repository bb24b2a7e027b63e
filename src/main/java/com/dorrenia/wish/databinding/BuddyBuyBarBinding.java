/*
 * Holds typed references to the buddy buy bar's title text and timer view, created when either
 * inflate overload inflates that layout through the data binding library. The three-argument
 * inflate forwards to the four-argument one with the default binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class BuddyBuyBarBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView title;
    @NonNull
    public final TimerTextView buddyBuyTimer;

    /**
     * The timer comes before the title in the argument list, the reverse of the field order.
     */
    protected BuddyBuyBarBinding(Object obj, View view, int i, TimerTextView timerTextView, ThemedTextView themedTextView) {
        super(obj, view, i);
        this.buddyBuyTimer = timerTextView;
        this.title = themedTextView;
    }

    @NonNull
    public static BuddyBuyBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BuddyBuyBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (BuddyBuyBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.buddy_buy_bar, viewGroup, z, obj);
    }
}
