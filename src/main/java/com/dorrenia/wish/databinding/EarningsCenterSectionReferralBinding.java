/*
 * Exposes the title, subtitle, code input and button views of the earnings_center_section_referral
 * layout, with static methods to inflate it or bind an existing view. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, both with
 * R.layout.earnings_center_section_referral. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The four view fields are final and assigned once, so text
 * typed into codeInput is read from the same view for the binding's whole life.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of earnings_center_section_referral, holding the views that its view code reads.
 */
public abstract class EarningsCenterSectionReferralBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ThemedButton button;

  /**
   * Keeps the four views the generated subclass found; the root and local field count go to
   * ViewDataBinding.
   */
  protected EarningsCenterSectionReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView title,
      ThemedTextView subtitle,
      EditText codeInput,
      ThemedButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.codeInput = codeInput;
    this.button = button;
  }

  /**
   * attachToRoot true adds the section to root; false leaves it detached, with root supplying
   * layout params.
   */
  @NonNull
  public static EarningsCenterSectionReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningsCenterSectionReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarningsCenterSectionReferralBinding>inflateInternal(inflater, R.layout.earnings_center_section_referral, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the caller must place getRoot() itself.
   */
  @NonNull
  public static EarningsCenterSectionReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningsCenterSectionReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EarningsCenterSectionReferralBinding>inflateInternal(inflater, R.layout.earnings_center_section_referral, null, false, component);
  }

  /**
   * Wraps an already inflated referral section, using the default component.
   */
  public static EarningsCenterSectionReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningsCenterSectionReferralBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarningsCenterSectionReferralBinding) bind(component, view, R.layout.earnings_center_section_referral);
  }
}
