/*
 * Base binding for a profile header with no public view fields; subclasses call the protected
 * constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  /**
   * Views are accepted in the order image, profile image, title, progress bar, subtitle, second
   * image; only the first three arguments reach ViewDataBinding.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView image, ProfileImageView profileImage,
      ThemedTextView titleText, PrimaryProgressBar progressBar, ThemedTextView subtitleText,
      AutoReleasableImageView image2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
