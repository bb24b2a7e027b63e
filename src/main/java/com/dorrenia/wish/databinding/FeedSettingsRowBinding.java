/*
 * Binds one row of the feed settings screen: a switch that changes a setting, a title, and a
 * smaller text that also serves as the description. inflate passes the default binding component
 * to inflateWithBindingComponent, which inflates the row layout and casts the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FeedSettingsRowBinding extends ViewDataBinding {
  public final SwitchCompat changeSettingSwitch;
  
  public final ThemedTextView titleText;
  
  /**
   * Refers to the same view as smallText, so text set through either field appears in one place.
   */
  public final ThemedTextView descriptionText;

  public final ThemedTextView smallText;
  
  /**
   * The first text argument is the small text (the description), the second the title.
   */
  protected FeedSettingsRowBinding(Object paramObject, View paramView, int paramInt, SwitchCompat paramSwitchCompat, ThemedTextView paramThemedTextView1, ThemedTextView paramThemedTextView2) {
    super(paramObject, paramView, paramInt);
    // Both smallText and descriptionText take this argument. Only titleText and
    // changeSettingSwitch come from the other two.
    this.smallText = paramThemedTextView1;
    this.changeSettingSwitch = paramSwitchCompat;
    this.titleText = paramThemedTextView2;
    this.descriptionText = paramThemedTextView1;
  }
  
  public static FeedSettingsRowBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Casts whatever binding inflateInternal builds for the row layout to this type.
   */
  @Deprecated
  public static FeedSettingsRowBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (FeedSettingsRowBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.feed_settings_fragment_row, paramViewGroup, paramBoolean, paramObject);
  }
}
