/*
 * Holds the views of an issue-report screen, with a recycler list, an empty-state text and an icon
 * image. The inflate methods inflate the report layout through the data binding runtime and return
 * the concrete subclass that fills these fields through the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ReportIssueViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ThemedTextView emptyText;

  public final AutoReleasableImageView iconImage;

  protected ReportIssueViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ThemedTextView emptyText, View loadingBarHolder,
      AutoReleasableImageView iconImage) {
    // _localFieldCount sizes the superclass's storage for observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.iconImage = iconImage;
  }

  public static ReportIssueViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportIssueViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // parent supplies layout params; the view joins parent only when attachToParent is true.
    return inflateInternal(inflater, R.layout.report_issue_view, parent, attachToParent, component);
  }
}
