/*
 * Runs once the product details main content is ready. It hides the progress indicator and finds
 * the first selected item in the fetched cart. It then reports that item to the item listener
 * directly, or first shows an add-to-cart offer dialog when the cart carries discount info.
 */
package com.dorrenia.wish.activity.productdetails;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.cartoffer.AddToCartOfferDialog;

class ItemSelectCallback
  implements BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>
{
  final ProductContentCallback contentCallback;
  final Cart cart;
  
  ItemSelectCallback(ProductContentCallback callback, Cart cart)
  {
    contentCallback = callback;
    this.cart = cart;
  }
  
  @Override
  public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment fragment)
  {
    contentCallback.fragment.hideProgress();
    // Only the first selected item is handled, because the loop breaks after it; nothing is
    // reported when no item is selected.
    for (int i = 0; i < cart.getItems().size(); i++) {
      if (((CartItem)cart.getItems().get(i)).isSelected())
      {
        CartItem item = (CartItem)cart.getItems().get(i);
        if ((cart.getDiscountInfo() != null) && (!cart.getDiscountInfo().isEmpty()))
        {
          AddToCartOfferDialog newDialog = AddToCartOfferDialog.newInstance(cart.getDiscountInfo());
          // If newInstance returns null, the offer is skipped and the item is reported at once.
          if (newDialog != null) {
            contentCallback.fragment.runWhenReady(new ShowDialogCallback(this, newDialog, item));
          } else {
            contentCallback.listener.onItemSelected(item);
          }
        }
        else
        {
          contentCallback.listener.onItemSelected(item);
        }
        break;
      }
    }
  }
}
