/*
 * Holds the image and two text views of one sizing suggestion result item. The constructor stores
 * each by position. inflate builds sizing_suggestion_result_item_view, with the short overload
 * using the default binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizingSuggestionResultItemViewBinding extends ViewDataBinding {

    public final ImageView resultImage;
    public final ThemedTextView resultTitle;
    public final ThemedTextView resultSubtitle;

    protected SizingSuggestionResultItemViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView resultImage, ThemedTextView resultTitle,
        ThemedTextView resultSubtitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.resultImage = resultImage;
      this.resultTitle = resultTitle;
      this.resultSubtitle = resultSubtitle;
    }

    @NonNull
    public static SizingSuggestionResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SizingSuggestionResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When inflating into a RecyclerView, attachToRoot must be false, because the RecyclerView
      // adds item views itself. Passing the parent still gives the item the parent's layout
      // params.
      return ViewDataBinding.inflateInternal(inflater, R.layout.sizing_suggestion_result_item_view, root, attachToRoot, component);
    }
}
