package com.dorrenia.wish;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.AchPaymentFormBinding2;
import com.dorrenia.wish.databinding.AddToCartLayoutBinding;
import com.dorrenia.wish.databinding.AppBarTabsPagerBinding;
import com.dorrenia.wish.databinding.AppealStatusUpdateBottomSheetBinding;
import com.dorrenia.wish.databinding.AppliedCashCodePopupBinding;
import com.dorrenia.wish.databinding.AuctionCardBinding;
import com.dorrenia.wish.databinding.AuctionHeaderBinding;
import com.dorrenia.wish.databinding.AuthorizedBrandCircularLogoBinding;
import com.dorrenia.wish.databinding.AuthorizedBrandHeaderBindingImpl;
import com.dorrenia.wish.databinding.AuthorizedBrandItemBinding;
import com.dorrenia.wish.databinding.AvailablePromosBinding;
import com.dorrenia.wish.databinding.BlitzBuyFeedBinding;
import com.dorrenia.wish.databinding.BlitzBuyFragmentBinding;
import com.dorrenia.wish.databinding.BlitzBuySpinBinding;
import com.dorrenia.wish.databinding.BrandFeedFooterBinding;
import com.dorrenia.wish.databinding.BrandIssueReportDetailBinding;
import com.dorrenia.wish.databinding.BrandedFeedBrandHeaderViewBinding;
import com.dorrenia.wish.databinding.BrazilInstallmentsLearnMoreBindingImpl;
import com.dorrenia.wish.databinding.BrowseByStoreFeedBindingImpl;
import com.dorrenia.wish.databinding.BrowseByStoreFeedHeaderBinding;
import com.dorrenia.wish.databinding.BrowseByStoreHeaderBinding;
import com.dorrenia.wish.databinding.BuddyBuyBarBinding;
import com.dorrenia.wish.databinding.BuddyBuyInfoBinding;
import com.dorrenia.wish.databinding.ButtonLayoutBindingImpl;
import com.dorrenia.wish.databinding.CreditCardFormBinding;
import com.dorrenia.wish.databinding.CurbsideCardBinding;
import com.dorrenia.wish.databinding.FreeGiftBinding3;
import com.dorrenia.wish.databinding.ImageTextBinding5;
import com.dorrenia.wish.databinding.ImageTextRowBinding2;
import com.dorrenia.wish.databinding.InstallmentBannerBindingImpl;
import com.dorrenia.wish.databinding.InstallmentsBannerBinding;
import com.dorrenia.wish.databinding.ListViewBinding;
import com.dorrenia.wish.databinding.ManagePaymentBinding;
import com.dorrenia.wish.databinding.PaymentAddressBinding;
import com.dorrenia.wish.databinding.PaymentBillingAddressBindingImpl;
import com.dorrenia.wish.databinding.PaymentMethodItemBinding;
import com.dorrenia.wish.databinding.PaymentsBillingTitleBinding;
import com.dorrenia.wish.databinding.PickupCartBinding;
import com.dorrenia.wish.databinding.ProductDetailSectionsBinding;
import com.dorrenia.wish.databinding.ProgressOverlayBindingImpl;
import com.dorrenia.wish.databinding.PromoCodeBinding2;
import com.dorrenia.wish.databinding.RecyclerErrorBinding;
import com.dorrenia.wish.databinding.RedeemCouponTitleBinding;
import com.dorrenia.wish.databinding.RequestPostalCodeBinding;
import com.dorrenia.wish.databinding.RewardsCouponBinding;
import com.dorrenia.wish.databinding.StarRatingBindingImpl;
import com.dorrenia.wish.databinding.ThemedButtonBindingImpl;
import com.dorrenia.wish.databinding.ThreeTextBindingImpl;
import com.dorrenia.wish.databinding.TrophyCountdownBinding;
import com.dorrenia.wish.databinding.WishStoryImagesBindingImpl;

/**
 * Maps a layout ID and the tag found on its root view to the binding class that wraps that view.
 * Each LAYOUT_ constant is used only as a switch key in createBindingForLayout. The numbers only
 * need to be unique within this class, and the method's callers must pass these same values.
 * Renumbering one constant without changing the code that supplies localizedLayout would send a
 * layout to the wrong case. The wrong tag check would then make it throw instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACHMANAGEPAYMENTSCELL = 1;

  private static final int LAYOUT_ACHMANAGEPAYMENTSHEADERCELL = 2;

  private static final int LAYOUT_ACHMANAGEPAYMENTSLAYOUT = 3;

  private static final int LAYOUT_ADROWVIEW = 4;

  private static final int LAYOUT_ADDEDITPAYMENTSADDRESSCELL = 5;

  private static final int LAYOUT_ADDEDITPAYMENTSADDRESSFOOTERADDCELL = 6;

  private static final int LAYOUT_ADDEDITPAYMENTSADDRESSHEADERCELL = 7;

  private static final int LAYOUT_ADDEDITPAYMENTSFOOTERCELL = 8;

  private static final int LAYOUT_ADDEDITPAYMENTSHEADERCELL = 9;

  private static final int LAYOUT_ADDTOCARTLAYOUT = 10;

  private static final int LAYOUT_APPEALSTATUSUPDATEBOTTOMSHEET = 11;

  private static final int LAYOUT_APPLIEDCOMMERCECASHCODEPOPUPVIEW = 12;

  private static final int LAYOUT_APPLYPROMOCODEFRAGMENT = 13;

  private static final int LAYOUT_AUCTIONHEADERVIEW = 14;

  private static final int LAYOUT_AUCTIONPRODUCTDETAILSVIEW = 15;

  private static final int LAYOUT_AUCTIONPRODUCTFEEDLISTVIEW = 16;

  private static final int LAYOUT_AUTHORIZEDBRANDCIRCULARLOGOVIEW = 17;

  private static final int LAYOUT_AVAILABLECOUPONSDIVIDERVIEW = 18;

  private static final int LAYOUT_AVAILABLEPROMOSBOTTOMSHEET = 19;

  private static final int LAYOUT_BBDISCOUNTFEEDHEADERVIEW = 20;

  private static final int LAYOUT_BLITZBUYFEEDSPINNER = 21;

  private static final int LAYOUT_BLITZBUYFEEDVIEW = 22;

  private static final int LAYOUT_BLITZBUYMAINVIEW = 23;

  private static final int LAYOUT_BLITZBUYREWARDS = 24;

  private static final int LAYOUT_BLITZBUYSPINNERVIEW = 25;

  private static final int LAYOUT_BLUEPICKUPPRODUCTFEEDCONTENT = 26;

  private static final int LAYOUT_BLUEPICKUPZIPCODEHEADER = 27;

  private static final int LAYOUT_BOTTOMSHEETDIALOGBUTTON = 28;

  private static final int LAYOUT_BOTTOMSHEETPICKERVIEW = 29;

  private static final int LAYOUT_BRANDFEEDFOOTERVIEW = 30;

  private static final int LAYOUT_BRANDFEEDTILEVIEW = 31;

  private static final int LAYOUT_BRANDFREEGIFTADDTOCARTLAYOUT = 32;

  private static final int LAYOUT_BRANDISSUEREPORTDETAILVIEW = 33;

  private static final int LAYOUT_BRANDREDIRECTOVERVIEWVIEW = 34;

  private static final int LAYOUT_BRANDEDBUYERGUARANTEEROW = 35;

  private static final int LAYOUT_BRANDEDFEEDBRANDHEADERVIEW = 36;

  private static final int LAYOUT_BRANDSFEEDFRAGMENT = 37;

  private static final int LAYOUT_BRAZILINSTALLMENTSBANNER = 38;

  private static final int LAYOUT_BRAZILINSTALLMENTSBANNERCLOSEABLE = 39;

  private static final int LAYOUT_BRAZILINSTALLMENTSLEARNMORE = 40;

  private static final int LAYOUT_BROWSEBYSTOREFEED = 41;

  private static final int LAYOUT_BROWSEBYSTOREFEEDHEADER = 42;

  private static final int LAYOUT_BROWSEBYSTOREHEADERVIEW = 43;

  private static final int LAYOUT_BROWSEBYSTORETILEVIEW = 44;

  private static final int LAYOUT_BROWSEFRAGMENT = 45;

  private static final int LAYOUT_BUDDYBUYBAR = 46;

  private static final int LAYOUT_BUDDYBUYINFO = 47;

  private static final int LAYOUT_BULKCHANGESHIPPINGOPTION = 48;

  private static final int LAYOUT_BUYERGUARANTEEBANNERVIEW = 49;

  private static final int LAYOUT_BUYERGUARANTEEDETAILVIEW = 50;

  /**
   * Returns the binding for localizedLayout, or null when the ID has no case here. A known ID
   * whose tag does not match throws instead, so null means "not handled here" and never "wrong
   * tag". The tag is compared with String.equals called on the literal, so a null tag fails the
   * match and reaches the throw rather than causing a NullPointerException.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int localizedLayout, Object tag) {
    // Every case has the same shape: an exact tag match on "layout/<name>_0", then a throw that
    // names the layout and echoes the tag it received. The "_0" suffix is part of the expected
    // string. A tag with any other suffix, for example "_1", is rejected just like a missing tag.
    switch (localizedLayout) {
      // The binding class for each case does not always share its layout's name. Here
      // ach_manage_payments_cell is bound by PaymentMethodItemBinding. Renaming or retargeting a
      // binding class means editing the case that pairs it with its layout string.
      case LAYOUT_ACHMANAGEPAYMENTSCELL: {
        if ("layout/ach_manage_payments_cell_0".equals(tag)) {
          return new PaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ach_manage_payments_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ACHMANAGEPAYMENTSHEADERCELL: {
        if ("layout/ach_manage_payments_header_cell_0".equals(tag)) {
          return new ManagePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ach_manage_payments_header_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ACHMANAGEPAYMENTSLAYOUT: {
        if ("layout/ach_manage_payments_layout_0".equals(tag)) {
          return new AchPaymentFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ach_manage_payments_layout is invalid. Received: " + tag);
      }
      // Some constructors take a single View and others a View array. The array cases always wrap
      // the one incoming view as new View[]{view}, so those bindings always see a one-element
      // array. Moving a binding between the two forms means switching its case to the matching
      // constructor.
      case LAYOUT_ADROWVIEW: {
        if ("layout/ad_row_view_0".equals(tag)) {
          // Wrapped in a one-element array because this constructor takes View[].
          return new StarRatingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for ad_row_view is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSADDRESSCELL: {
        if ("layout/add_edit_payments_address_cell_0".equals(tag)) {
          return new PaymentBillingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_address_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSADDRESSFOOTERADDCELL: {
        if ("layout/add_edit_payments_address_footer_add_cell_0".equals(tag)) {
          return new PaymentAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_address_footer_add_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSADDRESSHEADERCELL: {
        if ("layout/add_edit_payments_address_header_cell_0".equals(tag)) {
          return new PaymentsBillingTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_address_header_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSFOOTERCELL: {
        if ("layout/add_edit_payments_footer_cell_0".equals(tag)) {
          return new ThemedButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_footer_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDEDITPAYMENTSHEADERCELL: {
        if ("layout/add_edit_payments_header_cell_0".equals(tag)) {
          return new CreditCardFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_payments_header_cell is invalid. Received: " + tag);
      }
      case LAYOUT_ADDTOCARTLAYOUT: {
        if ("layout/add_to_cart_layout_0".equals(tag)) {
          return new AddToCartLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_to_cart_layout is invalid. Received: " + tag);
      }
      case LAYOUT_APPEALSTATUSUPDATEBOTTOMSHEET: {
        if ("layout/appeal_status_update_bottom_sheet_0".equals(tag)) {
          return new AppealStatusUpdateBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for appeal_status_update_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_APPLIEDCOMMERCECASHCODEPOPUPVIEW: {
        if ("layout/applied_commerce_cash_code_popup_view_0".equals(tag)) {
          return new AppliedCashCodePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for applied_commerce_cash_code_popup_view is invalid. Received: " + tag);
      }
      case LAYOUT_APPLYPROMOCODEFRAGMENT: {
        if ("layout/apply_promo_code_fragment_0".equals(tag)) {
          return new PromoCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for apply_promo_code_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_AUCTIONHEADERVIEW: {
        if ("layout/auction_header_view_0".equals(tag)) {
          return new AuctionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auction_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_AUCTIONPRODUCTDETAILSVIEW: {
        if ("layout/auction_product_details_view_0".equals(tag)) {
          // Same one-element array wrapping as the other View[] constructors.
          return new AuctionCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for auction_product_details_view is invalid. Received: " + tag);
      }
      case LAYOUT_AUCTIONPRODUCTFEEDLISTVIEW: {
        if ("layout/auction_product_feed_list_view_0".equals(tag)) {
          return new ListViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auction_product_feed_list_view is invalid. Received: " + tag);
      }
      case LAYOUT_AUTHORIZEDBRANDCIRCULARLOGOVIEW: {
        if ("layout/authorized_brand_circular_logo_view_0".equals(tag)) {
          // One-element array for the View[] constructor.
          return new AuthorizedBrandCircularLogoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for authorized_brand_circular_logo_view is invalid. Received: " + tag);
      }
      case LAYOUT_AVAILABLECOUPONSDIVIDERVIEW: {
        if ("layout/available_coupons_divider_view_0".equals(tag)) {
          return new RedeemCouponTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for available_coupons_divider_view is invalid. Received: " + tag);
      }
      case LAYOUT_AVAILABLEPROMOSBOTTOMSHEET: {
        if ("layout/available_promos_bottom_sheet_0".equals(tag)) {
          return new AvailablePromosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for available_promos_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_BBDISCOUNTFEEDHEADERVIEW: {
        if ("layout/bb_discount_feed_header_view_0".equals(tag)) {
          return new TrophyCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bb_discount_feed_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYFEEDSPINNER: {
        if ("layout/blitz_buy_feed_spinner_0".equals(tag)) {
          // Single view wrapped as a one-element array for this constructor.
          return new WishStoryImagesBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for blitz_buy_feed_spinner is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYFEEDVIEW: {
        if ("layout/blitz_buy_feed_view_0".equals(tag)) {
          return new BlitzBuyFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_feed_view is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYMAINVIEW: {
        if ("layout/blitz_buy_main_view_0".equals(tag)) {
          return new BlitzBuyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_main_view is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYREWARDS: {
        if ("layout/blitz_buy_rewards_0".equals(tag)) {
          return new RewardsCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_rewards is invalid. Received: " + tag);
      }
      case LAYOUT_BLITZBUYSPINNERVIEW: {
        if ("layout/blitz_buy_spinner_view_0".equals(tag)) {
          return new BlitzBuySpinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blitz_buy_spinner_view is invalid. Received: " + tag);
      }
      case LAYOUT_BLUEPICKUPPRODUCTFEEDCONTENT: {
        if ("layout/blue_pickup_product_feed_content_0".equals(tag)) {
          // One-element View array, as the constructor expects.
          return new RequestPostalCodeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for blue_pickup_product_feed_content is invalid. Received: " + tag);
      }
      case LAYOUT_BLUEPICKUPZIPCODEHEADER: {
        if ("layout/blue_pickup_zipcode_header_0".equals(tag)) {
          return new ProgressOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blue_pickup_zipcode_header is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETDIALOGBUTTON: {
        if ("layout/bottom_sheet_dialog_button_0".equals(tag)) {
          return new ButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_button is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETPICKERVIEW: {
        if ("layout/bottom_sheet_picker_view_0".equals(tag)) {
          // One-element View array for the View[] constructor.
          return new ThreeTextBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_picker_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDFEEDFOOTERVIEW: {
        if ("layout/brand_feed_footer_view_0".equals(tag)) {
          return new BrandFeedFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_feed_footer_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDFEEDTILEVIEW: {
        if ("layout/brand_feed_tile_view_0".equals(tag)) {
          // Single view passed as a one-element array.
          return new AuthorizedBrandItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for brand_feed_tile_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDFREEGIFTADDTOCARTLAYOUT: {
        if ("layout/brand_free_gift_add_to_cart_layout_0".equals(tag)) {
          return new FreeGiftBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_free_gift_add_to_cart_layout is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDISSUEREPORTDETAILVIEW: {
        if ("layout/brand_issue_report_detail_view_0".equals(tag)) {
          // One-element array wrapping the view for this constructor.
          return new BrandIssueReportDetailBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for brand_issue_report_detail_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDREDIRECTOVERVIEWVIEW: {
        if ("layout/brand_redirect_overview_view_0".equals(tag)) {
          // Single view wrapped in a one-element array.
          return new AuthorizedBrandHeaderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for brand_redirect_overview_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDEDBUYERGUARANTEEROW: {
        if ("layout/branded_buyer_guarantee_row_0".equals(tag)) {
          // One-element array for the View[] constructor.
          return new ImageTextBinding5(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for branded_buyer_guarantee_row is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDEDFEEDBRANDHEADERVIEW: {
        if ("layout/branded_feed_brand_header_view_0".equals(tag)) {
          return new BrandedFeedBrandHeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for branded_feed_brand_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_BRANDSFEEDFRAGMENT: {
        if ("layout/brands_feed_fragment_0".equals(tag)) {
          return new RecyclerErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brands_feed_fragment is invalid. Received: " + tag);
      }
      // The banner and its closeable variant have separate IDs, tags and binding classes. A view
      // tagged for one layout is rejected under the other layout's ID.
      case LAYOUT_BRAZILINSTALLMENTSBANNER: {
        if ("layout/brazil_installments_banner_0".equals(tag)) {
          return new InstallmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brazil_installments_banner is invalid. Received: " + tag);
      }
      case LAYOUT_BRAZILINSTALLMENTSBANNERCLOSEABLE: {
        if ("layout/brazil_installments_banner_closeable_0".equals(tag)) {
          return new InstallmentsBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brazil_installments_banner_closeable is invalid. Received: " + tag);
      }
      case LAYOUT_BRAZILINSTALLMENTSLEARNMORE: {
        if ("layout/brazil_installments_learn_more_0".equals(tag)) {
          return new BrazilInstallmentsLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brazil_installments_learn_more is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEBYSTOREFEED: {
        if ("layout/browse_by_store_feed_0".equals(tag)) {
          return new BrowseByStoreFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_by_store_feed is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEBYSTOREFEEDHEADER: {
        if ("layout/browse_by_store_feed_header_0".equals(tag)) {
          // One-element View array, as this constructor requires.
          return new BrowseByStoreFeedHeaderBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for browse_by_store_feed_header is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEBYSTOREHEADERVIEW: {
        if ("layout/browse_by_store_header_view_0".equals(tag)) {
          // One-element View array, as this constructor requires.
          return new BrowseByStoreHeaderBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for browse_by_store_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEBYSTORETILEVIEW: {
        if ("layout/browse_by_store_tile_view_0".equals(tag)) {
          return new CurbsideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_by_store_tile_view is invalid. Received: " + tag);
      }
      case LAYOUT_BROWSEFRAGMENT: {
        if ("layout/browse_fragment_0".equals(tag)) {
          return new AppBarTabsPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_BUDDYBUYBAR: {
        if ("layout/buddy_buy_bar_0".equals(tag)) {
          // Single view wrapped as a one-element array.
          return new BuddyBuyBarBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buddy_buy_bar is invalid. Received: " + tag);
      }
      case LAYOUT_BUDDYBUYINFO: {
        if ("layout/buddy_buy_info_0".equals(tag)) {
          // Single view wrapped as a one-element array.
          return new BuddyBuyInfoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buddy_buy_info is invalid. Received: " + tag);
      }
      case LAYOUT_BULKCHANGESHIPPINGOPTION: {
        if ("layout/bulk_change_shipping_option_0".equals(tag)) {
          return new PickupCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bulk_change_shipping_option is invalid. Received: " + tag);
      }
      case LAYOUT_BUYERGUARANTEEBANNERVIEW: {
        if ("layout/buyer_guarantee_banner_view_0".equals(tag)) {
          // One-element array for the View[] constructor.
          return new ImageTextRowBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buyer_guarantee_banner_view is invalid. Received: " + tag);
      }
      case LAYOUT_BUYERGUARANTEEDETAILVIEW: {
        if ("layout/buyer_guarantee_detail_view_0".equals(tag)) {
          // One-element array for the View[] constructor.
          return new ProductDetailSectionsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for buyer_guarantee_detail_view is invalid. Received: " + tag);
      }
    }
    // Reached only for IDs outside 1 to 50, since every listed ID either returns a binding or
    // throws. Callers must treat null as "not handled here", not as a binding failure.
    return null;
  }

}
