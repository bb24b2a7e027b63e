/*
 * Handles the report-product dialog's outcome by logging submit or cancel and, on submit, passing
 * the chosen option and comment to the presenter.
 */
package com.dorrenia.wish.activity.productdetails;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class ReportResultListener
  implements BaseDialogFragment.DialogListener
{
  final ReportProductAction reportProductAction;
  
  ReportResultListener(ReportProductAction reportProductAction)
  {
    this.reportProductAction = reportProductAction;
  }
  
  @Override
  public void onResult(BaseDialogFragment dialogFragment, int code, Bundle resultBundle)
  {
    // A null bundle is treated as a cancel, so only the cancel event is logged.
    if (resultBundle == null)
    {
      onDismissed(dialogFragment);
      return;
    }
    EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_REPORT_PRODUCT_DIALOG_SUBMIT);
    // A missing option id defaults to -1, and the comment is null when absent.
    int selectedReason = resultBundle.getInt("ResultOptionId", -1);
    String comment = resultBundle.getString("ResultComment");
    reportProductAction.fragment.fetchPriceWatchStatus(reportProductAction.productId, selectedReason, comment);
  }
  
  @Override
  public void onDismissed(BaseDialogFragment dialogFragment)
  {
    EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_REPORT_PRODUCT_DIALOG_CANCEL);
  }
}
