/*
 * Declares the views that BottomSheetBulletsBinding works with as non-null final fields: a title,
 * a close button, two bulleted sections, a note and a footer. It has no inflate or bind methods of
 * its own; a subclass supplies the views through the protected constructor, which stores each one
 * as given.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The abstract binding that BottomSheetBulletsBinding fills in: the layout's views as fields.
 */
public abstract class BottomSheetBulletsBindingBase extends ViewDataBinding {
  @NonNull
  public final ThemedTextView bottomSheetTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView firstBulletBody;

  @NonNull
  public final TextView firstBulletTitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView secondBulletBody1;

  @NonNull
  public final TextView secondBulletBody2;

  @NonNull
  public final TextView secondBulletTitle;

  protected BottomSheetBulletsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView bottomSheetTitle,
      ImageView closeButton,
      TextView firstBulletBody,
      TextView firstBulletTitle,
      TextView footerText,
      TextView note,
      TextView secondBulletBody1,
      TextView secondBulletBody2,
      TextView secondBulletTitle) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored under the field of the same name; callers pass the views
    // positionally, so their order must match this list.
    this.bottomSheetTitle = bottomSheetTitle;
    this.closeButton = closeButton;
    this.firstBulletBody = firstBulletBody;
    this.firstBulletTitle = firstBulletTitle;
    this.footerText = footerText;
    this.note = note;
    this.secondBulletBody1 = secondBulletBody1;
    this.secondBulletBody2 = secondBulletBody2;
    this.secondBulletTitle = secondBulletTitle;
  }
}
