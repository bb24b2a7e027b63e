/*
 * Exposes the reward banner header's announcement text and countdown timer, and inflates the
 * engagement_reward_feed_banner_header layout; the three-argument inflate uses DataBindingUtil's
 * default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class EngagementRewardBannerHeaderBinding extends ViewDataBinding {

    public final ThemedTextView announcement;
    public final TimerTextView timer;

    /**
     * Arguments go by position: the View named bannerTitle is the root, and the int named
     * ThemedTextView is the local field count. The ThemedTextView named bannerTimer becomes
     * announcement, and the TimerTextView named imageView becomes timer.
     */
    protected EngagementRewardBannerHeaderBinding(Object bindingComponent, View bannerTitle, int ThemedTextView, ThemedTextView bannerTimer, TimerTextView imageView) {
        super(bindingComponent, bannerTitle, ThemedTextView);
        this.announcement = bannerTimer;
        this.timer = imageView;
    }

    public static EngagementRewardBannerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EngagementRewardBannerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (EngagementRewardBannerHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.engagement_reward_feed_banner_header, root, attachToRoot, component);
    }
}
