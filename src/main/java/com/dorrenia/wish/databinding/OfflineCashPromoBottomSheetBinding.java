/*
 * Types the offline_cash_promo_bottom_sheet layout as a BottomSheetBulletsBindingBase. Code
 * written against that base can then use this sheet's title, close button, bullets, footer and
 * note. The constructor forwards its nine views unchanged. The inflate overloads route through
 * inflateInternal with this layout id, using DataBindingUtil's default component when none is
 * given.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of offline_cash_promo_bottom_sheet under the name that the views use; the generated
 * class for the layout extends it.
 */
public abstract class OfflineCashPromoBottomSheetBinding extends BottomSheetBulletsBindingBase {
  protected OfflineCashPromoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView bottomSheetTitle,
      ImageView closeButton,
      TextView firstBulletBody,
      TextView firstBulletTitle,
      TextView footerText,
      TextView note,
      TextView secondBulletBody1,
      TextView secondBulletBody2,
      TextView secondBulletTitle) {
    // Views are passed on in the order they arrive, and the base class decides which field each
    // fills. A subclass must therefore supply them in exactly this order.
    super(_bindingComponent, _root, _localFieldCount, bottomSheetTitle, closeButton, firstBulletBody, firstBulletTitle, footerText, note, secondBulletBody1, secondBulletBody2, secondBulletTitle);
  }

  @NonNull
  public static OfflineCashPromoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated sheet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineCashPromoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfflineCashPromoBottomSheetBinding>inflateInternal(inflater, R.layout.offline_cash_promo_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineCashPromoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineCashPromoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<OfflineCashPromoBottomSheetBinding>inflateInternal(inflater, R.layout.offline_cash_promo_bottom_sheet, null, false, component);
  }
}
