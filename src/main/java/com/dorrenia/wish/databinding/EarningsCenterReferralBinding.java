/*
 * Abstract binding for the referral section layout, with an editable code field and three text
 * views; the constructor stores each view once and the inflate overloads build the layout and cast
 * the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EarningsCenterReferralBinding extends ViewDataBinding {

    public final ThemedTextView actionText;
    public final ThemedEditText codeEditText;
    public final ThemedTextView descriptionText;
    public final ThemedTextView titleText;

    protected EarningsCenterReferralBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ThemedTextView actionText
            , ThemedEditText codeEditText
            , ThemedTextView descriptionText
            , ThemedTextView titleText
    ) {
        // Parameters and fields share names and order, so each assignment maps directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.codeEditText = codeEditText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
    public static EarningsCenterReferralBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Uses DataBindingUtil's default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarningsCenterReferralBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // Inflates the referral section layout under root, attaching only when attachToRoot is
        // true, and casts the binding to this type.
        return (EarningsCenterReferralBinding)ViewDataBinding.inflateInternal(inflater, R.layout.earnings_center_section_referral, root, attachToRoot, component);
    }

}
