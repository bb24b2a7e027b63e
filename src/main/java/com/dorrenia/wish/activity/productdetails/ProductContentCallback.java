/*
 * Receives the product data service's success result and hands the fetched cart to an
 * ItemSelectCallback. The fragment runs that callback once its main content, looked up by tag, is
 * ready. This object also holds the presenter and item listener that later callbacks in the chain
 * read back through its fields.
 */
package com.dorrenia.wish.activity.productdetails;

import com.dorrenia.wish.activity.productdetails.frequentlybought.BundledProductsView;
import com.dorrenia.wish.api.service.commerce.ProductDataService;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.model.PickupV3HeaderSpec;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.SpecList;

import java.util.List;

class ProductContentCallback
  implements ProductDataService.Callback
{
  final ProductDetailsPresenter fragment;
  final BundledProductsView.ItemListener listener;
  
  ProductContentCallback(ProductDetailsPresenter fragment, BundledProductsView.ItemListener listener)
  {
    this.fragment = fragment;
    this.listener = listener;
  }
  
  @Override
  public void onSuccess(Cart cart, ShippingAddress postcodeInfo, AchBillingInfo achBillingInfo, CartDiscountInfo discountInfo, CartPaymentInfo paymentInfo, PickupV3HeaderSpec pickupV3HeaderSpec, List<SpecList> residentialAddressSpecLists)
  {
    fragment.withMainContentTag(new ItemSelectCallback(this, cart), "FragmentTagMainContent");
  }
}
