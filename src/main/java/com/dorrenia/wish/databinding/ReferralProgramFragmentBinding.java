/*
 * Holds references to the views of the referral program fragment layout: header, body and footer
 * text, a close button, a rewards container, a referral list, a countdown timer and status texts.
 * The static inflate methods create it from the layout through the data binding library. The
 * constructor stores the views it is given, and nothing here sets view contents.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class ReferralProgramFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ThemedTextView actionText;

  @NonNull
  public final TimerTextView countdownTimer;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final ThemedTextView emptyText;
  @NonNull
  public final ThemedTextView bodyText;

  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final ThemedTextView headerText;

  @NonNull
  public final RecyclerView referralList;

  @NonNull
  public final LinearLayout rewardsContainer;

  @NonNull
  public final ThemedTextView statusText;


  /**
   * Parameters arrive in layout order, which differs from the field order, so the concrete binding
   * must pass them positionally exactly as listed here.
   */
  protected ReferralProgramFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView headerText, ThemedTextView bodyText,
      ThemedTextView footerText, ImageButton closeButton, LinearLayout rewardsContainer,
      RecyclerView referralList, ThemedTextView statusText, LinearLayout linearLayout,
      ThemedTextView actionText, TimerTextView countdownTimer, ThemedTextView headerTimerText,
      ThemedTextView emptyText) {
    // Called first so the base class holds the root view and its observed-field table before any
    // field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.countdownTimer = countdownTimer;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.rewardsContainer = rewardsContainer;
    this.referralList = referralList;
    this.statusText = statusText;
    this.emptyText = emptyText;
    this.footerText = footerText;
  }

  @NonNull
  public static ReferralProgramFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Passes the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralProgramFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // With a null root the view is inflated detached, and attachToRoot has no effect.
    return ViewDataBinding.<ReferralProgramFragmentBinding>inflateInternal(inflater, R.layout.referral_program_fragment, root, attachToRoot, component);
  }
}
