/*
 * Shows the add-to-cart offer dialog once the activity is ready. It keeps the link back to
 * ItemSelectCallback and the chosen cart item, so DialogResultHandler can report that item after
 * the dialog closes.
 */
package com.dorrenia.wish.activity.productdetails;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.cartoffer.AddToCartOfferDialog;

class ShowDialogCallback
  implements BaseWishFragment.WishCallback<BaseActivity>
{
  final ItemSelectCallback itemSelectCallback;
  final AddToCartOfferDialog dialog;
  final CartItem item;
  
  ShowDialogCallback(ItemSelectCallback callback, AddToCartOfferDialog dialog, CartItem item)
  {
    itemSelectCallback = callback;
    this.dialog = dialog;
    this.item = item;
  }
  
  @Override
  public void onReady(BaseActivity baseActivity)
  {
    baseActivity.showDialog(dialog, new DialogResultHandler(this));
  }
}
