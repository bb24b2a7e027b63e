/*
 * Holds a TouchConsumingView and a WebView from its layout. The class has no inflate method, so
 * only a concrete subclass's constructor creates it and sets both final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.view.TouchConsumingView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final TouchConsumingView touchView;

  @NonNull
  public final WebView plaidWebview;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchConsumingView touchView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchView = touchView;
    this.plaidWebview = webView;
  }
}
