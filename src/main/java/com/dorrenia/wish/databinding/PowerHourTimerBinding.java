/*
 * Exposes the circular countdown view for the power_hour_feed_timer layout, with the
 * three-argument inflate using DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.engagementreward.powerhour.timer.CircularTimerView;

public abstract class PowerHourTimerBinding extends ViewDataBinding {

    public final CircularTimerView timerView;

    /**
     * By position: the View named timerView is the root, and the int named CircularTimerView is
     * the local field count. The CircularTimerView named imageView is stored in the timerView
     * field.
     */
    protected PowerHourTimerBinding(Object bindingComponent, View timerView, int CircularTimerView, CircularTimerView imageView) {
        super(bindingComponent, timerView, CircularTimerView);
        this.timerView = imageView;
    }

    public static PowerHourTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PowerHourTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PowerHourTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.power_hour_feed_timer, root, attachToRoot, component);
    }
}
