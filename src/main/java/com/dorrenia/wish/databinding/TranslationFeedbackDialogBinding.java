/*
 * Holds the container, title, confirmation text and vote layout of the translation feedback
 * dialog, and inflates that dialog's layout through the data binding runtime. A concrete subclass
 * locates the views and hands them to the protected constructor, which stores each one in a final
 * field. The inflate overloads reach that subclass through inflateInternal, and the short overload
 * adds the default binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class TranslationFeedbackDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView confirmationText;

  @NonNull
  public final HelpfulVoteLayout voteButtons;

  /**
   * Parameter order fixes which view lands in which field; titleText and confirmationText share a type, so
   * order mistakes are not caught at compile time.
   */
  protected TranslationFeedbackDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout feedbackContainer, ThemedTextView titleText,
      ThemedTextView confirmationText, HelpfulVoteLayout voteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = feedbackContainer;
    this.title = titleText;
    this.confirmationText = confirmationText;
    this.voteButtons = voteLayout;
  }

  @NonNull
  public static TranslationFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets callers pass their own binding component, typed as Object, which is handed to
   * inflateInternal as given.
   */
  @NonNull
  @Deprecated
  public static TranslationFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranslationFeedbackDialogBinding>inflateInternal(inflater, R.layout.translation_feedback_dialog, root, attachToRoot, component);
  }
}
