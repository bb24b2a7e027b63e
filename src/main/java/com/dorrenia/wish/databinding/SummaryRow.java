/*
 * Holds the three views of a product grid layout (a fading header, its text and a staggered grid)
 * as public final fields that a concrete binding supplies through the constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The abstract binding that ProductGridBinding fills in: the layout's views as fields.
 */
public abstract class SummaryRow extends ViewDataBinding {
  @NonNull
  public final LinearLayout fadingHeader;

  @NonNull
  public final ThemedTextView fadingHeaderText;

  @NonNull
  public final StaggeredGridView productGridView;

  /**
   * The three views are stored exactly as the subclass passes them; the other arguments go to
   * ViewDataBinding unchanged.
   */
  protected SummaryRow(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fadingHeader,
      ThemedTextView fadingHeaderText,
      StaggeredGridView productGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fadingHeader = fadingHeader;
    this.fadingHeaderText = fadingHeaderText;
    this.productGridView = productGridView;
  }
}
