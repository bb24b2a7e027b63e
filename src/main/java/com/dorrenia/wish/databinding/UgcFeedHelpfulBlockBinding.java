/*
 * Declares the three views of the helpful block as public fields and hands the same views to
 * LinearTextBinding, so either set of names reaches them.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding of ugc_feed_helpful_block: the "helpful" label and its vote count under a UGC tile. As a
 * LinearTextBinding the count is its title, the block its container and the label its footer.
 */
public abstract class UgcFeedHelpfulBlockBinding extends LinearTextBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ThemedTextView text;

  @NonNull
  public final ThemedTextView count;

  protected UgcFeedHelpfulBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ThemedTextView text, ThemedTextView count) {
    // The argument order here differs from this constructor's own; swapping it would give
    // LinearTextBinding's fields the wrong views.
    super(_bindingComponent, _root, _localFieldCount, count, container, text);
    this.container = container;
    this.text = text;
    this.count = count;
  }
}
