package com.dorrenia.wish;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.TextPairBinding;
import com.dorrenia.wish.databinding.StoreDescriptionBinding;
import com.dorrenia.wish.databinding.ChevronTitleBinding;
import com.dorrenia.wish.databinding.CircularTimerBinding;
import com.dorrenia.wish.databinding.ImageTextRowBindingImpl;
import com.dorrenia.wish.databinding.KlarnaPayInFourBinding;
import com.dorrenia.wish.databinding.InstallmentsDropdownBinding;
import com.dorrenia.wish.databinding.ClaimedBannerBinding;
import com.dorrenia.wish.databinding.PromoCodeBindingImpl;
import com.dorrenia.wish.databinding.CartVenmoPaymentFormBindingImpl;
import com.dorrenia.wish.databinding.InstallmentsBindingImpl;
import com.dorrenia.wish.databinding.TitleSubtitleImageBindingImpl;
import com.dorrenia.wish.databinding.ImageTitleLinkBindingImpl;
import com.dorrenia.wish.databinding.CartQuantityDropdownBindingImpl;
import com.dorrenia.wish.databinding.CurbsidePickupBindingImpl;
import com.dorrenia.wish.databinding.ProductImageTextBindingImpl;
import com.dorrenia.wish.databinding.PromoCodeBinding;
import com.dorrenia.wish.databinding.CartStoreFreeGiftBinding;
import com.dorrenia.wish.databinding.TermsPolicyBinding;
import com.dorrenia.wish.databinding.CartHeaderBinding;
import com.dorrenia.wish.databinding.ThreeTextBinding;
import com.dorrenia.wish.databinding.TwoTextBinding2;
import com.dorrenia.wish.databinding.ImageTextBinding4;
import com.dorrenia.wish.databinding.LoginFormBinding2;
import com.dorrenia.wish.databinding.ImageTextBarrierBinding;
import com.dorrenia.wish.databinding.HeadingActionBinding;
import com.dorrenia.wish.databinding.MoreItemsDialogBinding;
import com.dorrenia.wish.databinding.ImageTextPairBinding;
import com.dorrenia.wish.databinding.ProductTileBinding2;
import com.dorrenia.wish.databinding.ProductInfoBinding;
import com.dorrenia.wish.databinding.ReplacementItemBinding;
import com.dorrenia.wish.databinding.InstallmentsBinding;
import com.dorrenia.wish.databinding.EpcOfferBindingImpl;
import com.dorrenia.wish.databinding.WishSaverCartBannerBindingImpl;
import com.dorrenia.wish.databinding.ImageListBinding;
import com.dorrenia.wish.databinding.DetailSectionBinding;
import com.dorrenia.wish.databinding.InstallmentsSelectionBinding;
import com.dorrenia.wish.databinding.TitleBinding3;
import com.dorrenia.wish.databinding.WishCardBinding2;
import com.dorrenia.wish.databinding.TwoTextBinding3;
import com.dorrenia.wish.databinding.CartPaymentAchBinding;
import com.dorrenia.wish.databinding.AddMoreProgressBinding;
import com.dorrenia.wish.databinding.ThumbnailTextBinding;
import com.dorrenia.wish.databinding.AdyenBankingFormBinding;
import com.dorrenia.wish.databinding.TextOnlyBinding;
import com.dorrenia.wish.databinding.LoadingAnimationBinding;
import com.dorrenia.wish.databinding.NetworkImageRowBindingImpl;
import com.dorrenia.wish.databinding.RadioButtonRowBindingImpl;
import com.dorrenia.wish.databinding.CheckboxRowBindingImpl;
import com.dorrenia.wish.databinding.SettingsHeaderFormBindingImpl;

/**
 * Maps a layout id and the tag on a layout's root view to the binding class for that layout; this
 * part covers ids 51 through 100, and each id accepts exactly one tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Takes the id, the root view and its tag, and returns a new binding for them. An id outside 51
   * to 100 falls through and returns null, so callers must treat null as "not handled here" rather
   * than as an error. A known id with any other tag, including a null tag, throws
   * IllegalArgumentException, because "literal".equals(tag) is false for null and for every
   * non-matching string.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case ties one id to one tag and one class; changing an id here without changing the
    // layout it belongs to makes that layout fail with the "tag is invalid" exception instead of
    // binding.
    switch(layoutId) {
    // The "_0" suffix in every tag must match what the layout's root view carries exactly; a tag
    // with another suffix for the same layout is rejected by this case.
    case  51: {
      if ("layout/buyer_guarantee_header_0".equals(tag)) {
        // Layouts bound through a View[] wrapper go to a constructor taking an array of root
        // views, and this code always passes a one-element array holding the single view.
        return new NetworkImageRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for buyer_guarantee_header is invalid. Received: " + tag);
    }
    case  52: {
      if ("layout/buyer_guarantee_modular_section_0".equals(tag)) {
        return new TextPairBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for buyer_guarantee_modular_section is invalid. Received: " + tag);
    }
    case  53: {
      if ("layout/cart_fragment_cart_items_flat_discount_view_0".equals(tag)) {
        return new ImageTextRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_flat_discount_view is invalid. Received: " + tag);
    }
    case  54: {
      if ("layout/cart_fragment_cart_items_footer_promo_code_0".equals(tag)) {
        // This binding and several below take the bare view rather than a View[]; the two
        // constructor forms are not interchangeable, so moving a case between them needs the
        // binding class to change too.
        return new PromoCodeBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_footer_promo_code is invalid. Received: " + tag);
    }
    case  55: {
      if ("layout/cart_fragment_cart_items_info_box_header_view_0".equals(tag)) {
        return new ImageTitleLinkBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_info_box_header_view is invalid. Received: " + tag);
    }
    case  56: {
      if ("layout/cart_fragment_cart_items_promo_code_0".equals(tag)) {
        // Id 56 binds PromoCodeBinding while id 54 binds PromoCodeBindingImpl with a different
        // constructor shape; the two similar names are distinct classes and must not be swapped
        // between the cases.
        return new PromoCodeBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_promo_code is invalid. Received: " + tag);
    }
    case  57: {
      if ("layout/cart_fragment_cart_items_summary_row_0".equals(tag)) {
        return new ThreeTextBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_summary_row is invalid. Received: " + tag);
    }
    case  58: {
      if ("layout/cart_fragment_cart_items_sweepstakes_banner_view_v1_0".equals(tag)) {
        return new ImageTextBarrierBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v1 is invalid. Received: " + tag);
    }
    case  59: {
      if ("layout/cart_fragment_cart_items_sweepstakes_banner_view_v2_0".equals(tag)) {
        // This sweepstakes banner variant binds ProductTileBinding2, while its sibling at id 58
        // binds ImageTextBarrierBinding; the two variants are separate layouts with separate
        // bindings.
        return new ProductTileBinding2(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v2 is invalid. Received: " + tag);
    }
    case  60: {
      if ("layout/cart_fragment_epc_cross_sell_0".equals(tag)) {
        return new EpcOfferBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_epc_cross_sell is invalid. Received: " + tag);
    }
    case  61: {
      if ("layout/cart_fragment_installments_selection_section_0".equals(tag)) {
        // Installment layouts are spread over several ids (61, 79, 80, 98), each with its own
        // binding class; a tag from one of them passed with another of these ids is rejected.
        return new InstallmentsSelectionBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_installments_selection_section is invalid. Received: " + tag);
    }
    case  62: {
      if ("layout/cart_fragment_payment_form_ach_0".equals(tag)) {
        return new CartPaymentAchBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_ach is invalid. Received: " + tag);
    }
    case  63: {
      if ("layout/cart_fragment_payment_form_adyen_banking_0".equals(tag)) {
        return new AdyenBankingFormBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_adyen_banking is invalid. Received: " + tag);
    }
    case  64: {
      if ("layout/cart_fragment_payment_form_cash_pickup_location_row_0".equals(tag)) {
        return new RadioButtonRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_cash_pickup_location_row is invalid. Received: " + tag);
    }
    case  65: {
      if ("layout/cart_fragment_payment_form_offline_cash_0".equals(tag)) {
        return new StoreDescriptionBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_offline_cash is invalid. Received: " + tag);
    }
    case  66: {
      if ("layout/cart_fragment_payment_form_pay_in_four_0".equals(tag)) {
        return new KlarnaPayInFourBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_pay_in_four is invalid. Received: " + tag);
    }
    case  67: {
      if ("layout/cart_fragment_payment_form_venmo_0".equals(tag)) {
        return new CartVenmoPaymentFormBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_payment_form_venmo is invalid. Received: " + tag);
    }
    case  68: {
      if ("layout/cart_fragment_quantity_dropdown_view_0".equals(tag)) {
        return new CartQuantityDropdownBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_fragment_quantity_dropdown_view is invalid. Received: " + tag);
    }
    case  69: {
      if ("layout/cart_free_gift_store_ua_header_0".equals(tag)) {
        return new CartStoreFreeGiftBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_free_gift_store_ua_header is invalid. Received: " + tag);
    }
    case  70: {
      if ("layout/cart_header_title_0".equals(tag)) {
        return new TwoTextBinding2(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_header_title is invalid. Received: " + tag);
    }
    case  71: {
      if ("layout/cart_item_free_brand_gift_row_0".equals(tag)) {
        return new HeadingActionBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_item_free_brand_gift_row is invalid. Received: " + tag);
    }
    case  72: {
      if ("layout/cart_item_simple_row_0".equals(tag)) {
        return new ProductInfoBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_item_simple_row is invalid. Received: " + tag);
    }
    case  73: {
      if ("layout/cart_item_wish_saver_banner_0".equals(tag)) {
        return new WishSaverCartBannerBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_item_wish_saver_banner is invalid. Received: " + tag);
    }
    case  74: {
      if ("layout/cart_items_flat_rate_shipping_header_banner_0".equals(tag)) {
        return new TitleBinding3(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_flat_rate_shipping_header_banner is invalid. Received: " + tag);
    }
    case  75: {
      if ("layout/cart_items_flat_rate_shipping_progress_0".equals(tag)) {
        return new AddMoreProgressBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_flat_rate_shipping_progress is invalid. Received: " + tag);
    }
    case  76: {
      if ("layout/cart_items_flat_rate_shipping_summary_banner_0".equals(tag)) {
        return new TextOnlyBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_flat_rate_shipping_summary_banner is invalid. Received: " + tag);
    }
    case  77: {
      if ("layout/cart_items_footer_view_apply_wish_cash_0".equals(tag)) {
        return new CheckboxRowBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_items_footer_view_apply_wish_cash is invalid. Received: " + tag);
    }
    case  78: {
      if ("layout/cart_items_header_cash_payment_banner_view_0".equals(tag)) {
        return new ChevronTitleBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_header_cash_payment_banner_view is invalid. Received: " + tag);
    }
    case  79: {
      if ("layout/cart_items_header_installments_container_0".equals(tag)) {
        return new InstallmentsDropdownBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_header_installments_container is invalid. Received: " + tag);
    }
    case  80: {
      if ("layout/cart_items_installments_summary_view_0".equals(tag)) {
        // Id 80 uses InstallmentsBindingImpl while id 98 uses InstallmentsBinding; both take the
        // bare view, so only the class name tells them apart.
        return new InstallmentsBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_installments_summary_view is invalid. Received: " + tag);
    }
    case  81: {
      if ("layout/cart_items_shipping_option_view_0".equals(tag)) {
        return new CurbsidePickupBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_items_shipping_option_view is invalid. Received: " + tag);
    }
    case  82: {
      if ("layout/cart_legal_footer_0".equals(tag)) {
        return new TermsPolicyBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_legal_footer is invalid. Received: " + tag);
    }
    case  83: {
      if ("layout/cart_multiple_pickup_locations_warning_0".equals(tag)) {
        return new ImageTextBinding4(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_multiple_pickup_locations_warning is invalid. Received: " + tag);
    }
    case  84: {
      if ("layout/cart_out_of_stock_checkout_dialog_0".equals(tag)) {
        return new MoreItemsDialogBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_out_of_stock_checkout_dialog is invalid. Received: " + tag);
    }
    case  85: {
      if ("layout/cart_out_of_stock_replacement_dialog_0".equals(tag)) {
        return new ReplacementItemBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for cart_out_of_stock_replacement_dialog is invalid. Received: " + tag);
    }
    case  86: {
      if ("layout/cart_out_of_stock_replacement_products_row_0".equals(tag)) {
        return new ImageListBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_out_of_stock_replacement_products_row is invalid. Received: " + tag);
    }
    case  87: {
      if ("layout/cart_promo_banner_view_0".equals(tag)) {
        return new WishCardBinding2(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cart_promo_banner_view is invalid. Received: " + tag);
    }
    case  88: {
      if ("layout/cash_card_0".equals(tag)) {
        return new ThumbnailTextBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cash_card is invalid. Received: " + tag);
    }
    case  89: {
      if ("layout/cash_reminder_banner_view_0".equals(tag)) {
        return new LoadingAnimationBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for cash_reminder_banner_view is invalid. Received: " + tag);
    }
    case  90: {
      if ("layout/change_single_settings_field_fragment_0".equals(tag)) {
        return new SettingsHeaderFormBindingImpl(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for change_single_settings_field_fragment is invalid. Received: " + tag);
    }
    case  91: {
      if ("layout/circular_timer_view_0".equals(tag)) {
        return new CircularTimerBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for circular_timer_view is invalid. Received: " + tag);
    }
    case  92: {
      if ("layout/claim_coupon_banner_view_0".equals(tag)) {
        return new ClaimedBannerBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for claim_coupon_banner_view is invalid. Received: " + tag);
    }
    case  93: {
      if ("layout/collapsable_container_0".equals(tag)) {
        return new TitleSubtitleImageBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for collapsable_container is invalid. Received: " + tag);
    }
    case  94: {
      if ("layout/collection_feed_tile_view_0".equals(tag)) {
        return new ProductImageTextBindingImpl(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for collection_feed_tile_view is invalid. Received: " + tag);
    }
    case  95: {
      if ("layout/commerce_loan_cart_item_view_0".equals(tag)) {
        return new CartHeaderBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for commerce_loan_cart_item_view is invalid. Received: " + tag);
    }
    case  96: {
      if ("layout/create_account_form_0".equals(tag)) {
        return new LoginFormBinding2(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for create_account_form is invalid. Received: " + tag);
    }
    case  97: {
      if ("layout/create_account_product_slideshow_item_0".equals(tag)) {
        return new ImageTextPairBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for create_account_product_slideshow_item is invalid. Received: " + tag);
    }
    case  98: {
      if ("layout/credit_card_installments_dropdown_container_0".equals(tag)) {
        // Pairs with id 80: same constructor shape, different class, bound to the credit card
        // dropdown layout rather than the cart summary view.
        return new InstallmentsBinding(bindingComponent, view);
      } throw new IllegalArgumentException("The tag for credit_card_installments_dropdown_container is invalid. Received: " + tag);
    }
    case  99: {
      if ("layout/description_detail_view_0".equals(tag)) {
        return new DetailSectionBinding(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for description_detail_view is invalid. Received: " + tag);
    }
    // Last id handled here; any id above 100 reaches the return null below.
    case  100: {
      if ("layout/description_modular_section_0".equals(tag)) {
        return new TwoTextBinding3(bindingComponent, new View[]{view});
      } throw new IllegalArgumentException("The tag for description_modular_section is invalid. Received: " + tag);
    }
  }
  // Reached only for ids with no case; a null here is how this method reports an unrecognised
  // layout to its caller.
  return null;
}

}
