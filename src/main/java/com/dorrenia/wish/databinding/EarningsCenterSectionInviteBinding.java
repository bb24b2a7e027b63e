/*
 * Exposes the views of the earnings_center_section_invite layout as public final fields. These
 * include the referral code, its background view, a timer and the title. inflate supplies the
 * default binding component. inflateWithComponent inflates the layout through ViewDataBinding and
 * casts the result. The library-chosen subclass hands the found views to the protected
 * constructor, which copies all of them into fields except the barrier.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class EarningsCenterSectionInviteBinding extends ViewDataBinding {
    public final ThemedTextView actionText;

    public final ThemedTextView button;

    public final ThemedTextView referralCode;

    public final View referralCodeBg;

    public final ThemedTextView referralCodeDescription;

    public final TimerTextView timer;

    public final ThemedTextView title;

    /**
     * The bottomBarrier argument is accepted but never stored, so no field on this binding reaches
     * that Barrier.
     */
    protected EarningsCenterSectionInviteBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ThemedTextView actionText, ThemedTextView button,
            ThemedTextView referralCode, View referralCodeBg, ThemedTextView referralCodeDescription,
            TimerTextView timer, ThemedTextView title, Barrier bottomBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.button = button;
        this.referralCode = referralCode;
        this.referralCodeBg = referralCodeBg;
        this.referralCodeDescription = referralCodeDescription;
        this.timer = timer;
        this.title = title;
    }

    public static EarningsCenterSectionInviteBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the new view to root. With false, root only
        // supplies layout parameters and the caller must add the view itself.
        return EarningsCenterSectionInviteBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarningsCenterSectionInviteBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding built for this layout being this class or a subclass.
        // Otherwise it throws ClassCastException.
        return (EarningsCenterSectionInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.earnings_center_section_invite, root, attachToRoot, component);
    }
}
