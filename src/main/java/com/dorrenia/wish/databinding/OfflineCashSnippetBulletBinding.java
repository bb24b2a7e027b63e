/*
 * Exposes a content group, a network image and several themed text views from the
 * order_confirmed_offline_cash_snippet_bullet layout. A subclass passes the views to the protected
 * constructor, which stores them in public final fields under names that differ from its parameter
 * names. The static inflate methods build the binding, and the short overload supplies the default
 * binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OfflineCashSnippetBulletBinding extends ViewDataBinding {
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final NetworkImageView imageView;

  @NonNull
  public final ThemedTextView labelText;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView text;

  @NonNull
  public final ThemedTextView bulletNumber;

  protected OfflineCashSnippetBulletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedTextView subtitleText,
      NetworkImageView imageView, Group contentGroup, ImageView icon,
      ThemedTextView valueText, ThemedTextView labelText, Barrier barrier) {
    super(_bindingComponent, _root, _localFieldCount);
    // The titleText argument becomes bulletNumber and valueText becomes text, while labelText is
    // stored in both title and labelText, so those two fields refer to the same view.
    this.bulletNumber = titleText;
    this.title = labelText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.contentGroup = contentGroup;
    this.text = valueText;
    this.labelText = labelText;
  }

  @NonNull
  public static OfflineCashSnippetBulletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and requires a non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineCashSnippetBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the offline cash snippet bullet layout via inflateInternal; a null root returns the
    // view without a parent.
    return ViewDataBinding.<OfflineCashSnippetBulletBinding>inflateInternal(inflater, R.layout.order_confirmed_offline_cash_snippet_bullet, root, attachToRoot, component);
  }
}
