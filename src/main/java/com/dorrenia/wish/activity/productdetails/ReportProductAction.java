/*
 * Waits until the activity is ready, then logs the report-dialog impression and shows the
 * report-product dialog for the stored product, referrer and prompt. ReportResultListener reads
 * this object's fields back when the dialog returns.
 */
package com.dorrenia.wish.activity.productdetails;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CommentPrompt;
import com.dorrenia.wish.reportproduct.ReportProductDialogFragment;

class ReportProductAction
  implements BaseWishFragment.WishCallback<BaseActivity>
{
  final ProductDetailsPresenter fragment;
  final String productId;
  final String referrer;
  final CommentPrompt report;
  
  ReportProductAction(ProductDetailsPresenter fragment, String productId, String referrer, CommentPrompt report)
  {
    this.fragment = fragment;
    this.productId = productId;
    this.referrer = referrer;
    this.report = report;
  }
  
  @Override
  public void onReady(BaseActivity baseActivity)
  {
    EventTracker.logEvent(EventTracker.EventName.IMPRESSION_REPORT_PRODUCT_DIALOG);
    // The listener gets this object so it can reach the presenter and the product id.
    baseActivity.showDialog(ReportProductDialogFragment.newInstance(productId, referrer, report), new ReportResultListener(this));
  }
}
