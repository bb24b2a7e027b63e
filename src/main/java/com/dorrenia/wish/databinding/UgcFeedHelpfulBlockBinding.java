package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding of ugc_feed_helpful_block: the "helpful" label and its vote count under a UGC tile.
 */
public abstract class UgcFeedHelpfulBlockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ThemedTextView text;

  @NonNull
  public final ThemedTextView count;

  protected UgcFeedHelpfulBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ThemedTextView text, ThemedTextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
    this.count = count;
  }
}
