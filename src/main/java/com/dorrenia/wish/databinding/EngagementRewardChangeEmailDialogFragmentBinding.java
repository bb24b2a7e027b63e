/*
 * Exposes typed views of the engagement_reward_change_email_dialog_fragment layout, including a
 * close image, an email ThemedEditText, a loading Group and several ThemedTextViews. The inflate
 * methods turn the layout resource into this binding and use the default binding component when
 * none is given. The constructor shows which inflated view each field holds.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EngagementRewardChangeEmailDialogFragmentBinding extends ViewDataBinding {
  public final ThemedTextView actionButton;

  public final AutoReleasableImageView closeImage;

  public final Group loadingGroup;

  public final ThemedEditText input;

  public final ThemedTextView errorText;

  public final ThemedTextView subtitle;

  public final ThemedTextView submitText;

  public final ThemedTextView title;

  public final ThemedTextView errorMessage;

  /**
   * Some parameters are renamed as they are stored: cancelText is kept as actionButton, emailGroup
   * as loadingGroup and emailInput as input. emailFooterInput, the PrimaryProgressBar, hintText,
   * view3 and both Guidelines are accepted but not stored, so they can be reached only through the
   * root view.
   */
  protected EngagementRewardChangeEmailDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView cancelText, Guideline guideline2,
      ThemedTextView subtitleText, ThemedEditText emailInput,
      ThemedEditText emailFooterInput, Group emailGroup, PrimaryProgressBar titleGroupContainer,
      View view3, Guideline guideline, ThemedTextView submitText, ThemedTextView titleText,
      ThemedTextView hintText, ThemedTextView errorText, AutoReleasableImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = subtitleText;
    this.actionButton = cancelText;
    this.closeImage = closeImage;
    this.loadingGroup = emailGroup;
    this.input = emailInput;
    this.errorText = errorText;
    this.subtitle = titleText;
    this.submitText = submitText;
    this.title = errorText;
  }

  public static EngagementRewardChangeEmailDialogFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes control on with DataBindingUtil's default component; the returned binding's fields
    // are the views found in the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EngagementRewardChangeEmailDialogFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (EngagementRewardChangeEmailDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.engagement_reward_change_email_dialog_fragment, root, attachToRoot, component);
  }
}
