/*
 * Listens to the add-to-cart offer dialog and, when it closes, passes the chosen cart item to the
 * bundled-products item listener reached through the callback chain.
 */
package com.dorrenia.wish.activity.productdetails;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;

class DialogResultHandler
  implements BaseDialogFragment.DialogListener
{
  final ShowDialogCallback showDialogCallback;
  
  DialogResultHandler(ShowDialogCallback callback)
  {
    showDialogCallback = callback;
  }
  
  @Override
  public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle)
  {
    // Result code and bundle are ignored, so accepting and dismissing the offer both go on with
    // the same item.
    showDialogCallback.itemSelectCallback.contentCallback.listener.onItemSelected(showDialogCallback.item);
  }
  
  @Override
  public void onDismissed(BaseDialogFragment dialogFragment)
  {
    showDialogCallback.itemSelectCallback.contentCallback.listener.onItemSelected(showDialogCallback.item);
  }
}
