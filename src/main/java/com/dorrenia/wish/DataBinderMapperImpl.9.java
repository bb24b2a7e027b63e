package com.dorrenia.wish;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.RequestPostalCodeBinding;
import com.dorrenia.wish.databinding.TextPairBinding;
import com.dorrenia.wish.databinding.CircularTimerBinding;
import com.dorrenia.wish.databinding.LoginFormBinding;
import com.dorrenia.wish.databinding.TextImageBinding;
import com.dorrenia.wish.databinding.ProductTileBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsBinding;
import com.dorrenia.wish.databinding.BannerBinding;
import com.dorrenia.wish.databinding.ImageTextRowBindingImpl;
import com.dorrenia.wish.databinding.RadioOptionBinding;
import com.dorrenia.wish.databinding.ListWithTitleBinding;
import com.dorrenia.wish.databinding.ImageTextActionBinding;
import com.dorrenia.wish.databinding.ImageTextBinding;
import com.dorrenia.wish.databinding.AuctionCardBinding;
import com.dorrenia.wish.databinding.TitleSubtitleImageBindingImpl;
import com.dorrenia.wish.databinding.ImageTextBindingImpl;
import com.dorrenia.wish.databinding.ImageTextBinding2;
import com.dorrenia.wish.databinding.ProgressListBinding;
import com.dorrenia.wish.databinding.EditTextButtonBinding;
import com.dorrenia.wish.databinding.CollapsableContainerBinding2;
import com.dorrenia.wish.databinding.ThreeTextBindingImpl;
import com.dorrenia.wish.databinding.TenViewBindingImpl;
import com.dorrenia.wish.databinding.ImageTitleLinkBindingImpl;
import com.dorrenia.wish.databinding.ProductImageTextBindingImpl;
import com.dorrenia.wish.databinding.CheckoutTimerBinding;
import com.dorrenia.wish.databinding.TextPairBinding2;
import com.dorrenia.wish.databinding.CheckoutSummaryBinding;
import com.dorrenia.wish.databinding.HorizontalRowBinding;
import com.dorrenia.wish.databinding.RatingProgressBinding;
import com.dorrenia.wish.databinding.ImageTextBindingImpl2;
import com.dorrenia.wish.databinding.SingleImageBindingImpl;
import com.dorrenia.wish.databinding.RecyclerSectionBinding;
import com.dorrenia.wish.databinding.PromoCodeBinding;
import com.dorrenia.wish.databinding.TermsPolicyBinding;
import com.dorrenia.wish.databinding.CartHeaderBinding;
import com.dorrenia.wish.databinding.LottieBinding;
import com.dorrenia.wish.databinding.ProgressRowBinding;
import com.dorrenia.wish.databinding.SubtitleImageBinding;
import com.dorrenia.wish.databinding.TextPairBinding3;
import com.dorrenia.wish.databinding.ImageTextBinding3;
import com.dorrenia.wish.databinding.LoadingBinding;
import com.dorrenia.wish.databinding.SelectQuantityBinding;
import com.dorrenia.wish.databinding.PriceTileViewBinding;
import com.dorrenia.wish.databinding.TwoLineTextBinding;
import com.dorrenia.wish.databinding.BrandFeedTileBinding;
import com.dorrenia.wish.databinding.ThreeTextBinding;
import com.dorrenia.wish.databinding.CartHeaderTitleBinding;
import com.dorrenia.wish.databinding.ImageTextBinding4;
import com.dorrenia.wish.databinding.LoginFormBinding2;
import com.dorrenia.wish.databinding.RadioOptionBinding2;
import com.dorrenia.wish.databinding.WishlistButtonBinding;
import com.dorrenia.wish.databinding.HeaderViewMoreBinding;
import com.dorrenia.wish.databinding.SizeColorSelectorBinding;
import com.dorrenia.wish.databinding.TextPairBinding4;
import com.dorrenia.wish.databinding.HeaderRecyclerBinding;
import com.dorrenia.wish.databinding.SweepstakesBannerBinding;
import com.dorrenia.wish.databinding.ImageTextPairBinding;
import com.dorrenia.wish.databinding.HorizontalListBinding;
import com.dorrenia.wish.databinding.CollapsableContainerBinding3;
import com.dorrenia.wish.databinding.StarRatingBinding;
import com.dorrenia.wish.databinding.DetailSectionBannerBinding;
import com.dorrenia.wish.databinding.ProductImageBinding;
import com.dorrenia.wish.databinding.SizingBarBinding;
import com.dorrenia.wish.databinding.PromoBinding;
import com.dorrenia.wish.databinding.TimerTextBinding;
import com.dorrenia.wish.databinding.ProductTileBinding2;
import com.dorrenia.wish.databinding.SingleTextBinding2;
import com.dorrenia.wish.databinding.ImageCardBinding;
import com.dorrenia.wish.databinding.CashCardBinding;
import com.dorrenia.wish.databinding.IconTextBinding;
import com.dorrenia.wish.databinding.TripleViewBindingImpl;
import com.dorrenia.wish.databinding.WishStoryImagesBindingImpl;
import com.dorrenia.wish.databinding.AuthorizedBrandHeaderBindingImpl;
import com.dorrenia.wish.databinding.BarrierCardBindingImpl;
import com.dorrenia.wish.databinding.EpcOfferBindingImpl;
import com.dorrenia.wish.databinding.ImageListBinding;
import com.dorrenia.wish.databinding.DetailSectionBinding;
import com.dorrenia.wish.databinding.WishCardBinding;
import com.dorrenia.wish.databinding.ViewPagerBinding;
import com.dorrenia.wish.databinding.TextPairBinding6;
import com.dorrenia.wish.databinding.ShippingProgressBinding;
import com.dorrenia.wish.databinding.SimpleTextRowBinding;
import com.dorrenia.wish.databinding.ProductImageGridBinding;
import com.dorrenia.wish.databinding.CartHeaderRadioBinding;
import com.dorrenia.wish.databinding.WishCardBinding2;
import com.dorrenia.wish.databinding.ImageTitleBinding;
import com.dorrenia.wish.databinding.TextPairBinding7;
import com.dorrenia.wish.databinding.ImageTextBinding6;
import com.dorrenia.wish.databinding.ShippingSectionBinding;
import com.dorrenia.wish.databinding.ImageTextRowBinding2;
import com.dorrenia.wish.databinding.ProductImagePriceBinding;
import com.dorrenia.wish.databinding.ShippingDetailsBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsBinding3;
import com.dorrenia.wish.databinding.StoryViewerBinding;
import com.dorrenia.wish.databinding.ProductDetailSectionsBinding;
import com.dorrenia.wish.databinding.LoadingAnimationBinding;
import com.dorrenia.wish.databinding.ThemedCardBinding;
import com.dorrenia.wish.databinding.ReportIssueBinding2;
import com.dorrenia.wish.databinding.SizingSuggestionsBinding4;
import com.dorrenia.wish.databinding.ThemedTextPairBinding;
import com.dorrenia.wish.databinding.NetworkImageRowBindingImpl;
import com.dorrenia.wish.databinding.RadioButtonRowBindingImpl;
import com.dorrenia.wish.databinding.CheckboxRowBindingImpl;
import com.dorrenia.wish.databinding.ViewPagerBinding5;
import com.dorrenia.wish.databinding.DetailSectionBinding2;
import com.dorrenia.wish.databinding.CircularTimerBinding2;
import com.dorrenia.wish.databinding.ProgressGuidelineBinding;
import com.dorrenia.wish.databinding.HorizontalListBinding2;
import com.dorrenia.wish.databinding.BrandedBuyerGuaranteeRowBinding;
import com.dorrenia.wish.databinding.BuyerGuaranteeHeaderBinding;
import com.dorrenia.wish.databinding.DescriptionModularSectionBinding;
import com.dorrenia.wish.databinding.DetailSectionBannerBinding2;
import com.dorrenia.wish.databinding.EmptyCartMessageBinding;
import com.dorrenia.wish.databinding.EmptyCartProductFeedViewBinding;
import com.dorrenia.wish.databinding.HelpfulVoteBinding2;
import com.dorrenia.wish.databinding.ItemAddedContinueShoppingDialogPopupBinding;
import com.dorrenia.wish.databinding.ProductDetailsOverviewTitleToggleBinding;
import com.dorrenia.wish.databinding.ProductRatingVoteButtonBinding;
import com.dorrenia.wish.databinding.ProductRowHeaderViewWithIconTitlesButtonBinding;
import com.dorrenia.wish.databinding.ProductRowViewBinding;
import com.dorrenia.wish.databinding.ProductTitleViewBinding;
import com.dorrenia.wish.databinding.PromotionDialogSpinSplashViewBinding;
import com.dorrenia.wish.databinding.ReferralFeedTileBinding;
import com.dorrenia.wish.databinding.ShippingPaymentItemBinding;
import com.dorrenia.wish.databinding.SpinnerWheelBinding;
import com.dorrenia.wish.databinding.SplashAdPopupViewBinding;
import com.dorrenia.wish.databinding.SweepstakeFeedBannerViewBinding;
import com.dorrenia.wish.databinding.SwitchPaymentMethodCouponHeaderViewBinding;
import java.util.HashMap;

/**
 * Maps a layout id to the data binding class for that layout. There are two lookups: layoutIds
 * turns a layout id into a local case number, and InnerLayoutIdLookup turns a layout tag string
 * into a layout id. Both must agree with the cases in the switch below. A layout id missing from
 * layoutIds, or a tag missing from sKeys, is treated as "not handled here" and returns null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout id, with the local case number as the value. SparseIntArray.get returns 0 for
   * an absent key. For that reason a real entry must never map to 0, and every case label in the
   * switch is positive. The 348 is only an initial capacity. It caps nothing, and the array grows
   * past it if needed.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(348);

  /**
   * Builds a binding for a layout whose root is split across several views, for example a
   * merge-style layout with more than one top-level view. Only views[0] is used to check the
   * layout. The whole array is passed to the binding's constructor as is. Returns null when this
   * mapper does not handle the layout id, so another mapper can be tried. Throws when the id is
   * handled but the first view's tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null rather than an exception. Without this check, views[0]
    // below would throw ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) { return null; }
    // An unknown layoutId gives 0 here, because that is SparseIntArray's default. That case skips
    // the whole block and falls through to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values pick a case. 0 is reserved for "not in layoutIds", so this check is
    // what makes an unknown id return null instead of hitting the switch.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are never checked
      // against the layout.
      final Object tag = views[0].getTag();
      // A handled layout whose root view has no tag cannot be checked against the expected tag
      // string. This is reported as an error, not by returning null. A null result would mean "not
      // my layout", and that would be wrong here because layoutIds has already claimed the id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form "layout/<layout name>_0" and builds
      // one binding class. Any other tag throws IllegalArgumentException, and the message names
      // the layout. The cases are not in numeric order, and the switch does not need them to be.
      // Each case number must appear at most once. Two entries in layoutIds that map to the same
      // number would share one case and one expected tag.
      switch(localizedLayoutId) {
        // Case blocks never fall through. Each one either returns a new binding or throws, so no
        // break is needed, and a case that matches never reaches the final return null.
        case  4: {
          // The comparison is called on the string literal, so a non-String tag just fails to
          // match and raises the exception below. It does not raise ClassCastException. The match
          // is exact and case-sensitive.
          if("layout/ad_row_view_0".equals(tag)) {
            return new NetworkImageRowBindingImpl(component, views);
          }
          // The message includes the tag that was received, so a layout inflated with the wrong
          // binding, or a view tagged by hand, can be told apart from a layout id mapped to the
          // wrong case.
          throw new IllegalArgumentException("The tag for ad_row_view is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/auction_product_details_view_0".equals(tag)) {
            return new AuctionCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for auction_product_details_view is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/authorized_brand_circular_logo_view_0".equals(tag)) {
            return new SingleImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for authorized_brand_circular_logo_view is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/blitz_buy_feed_spinner_0".equals(tag)) {
            return new WishStoryImagesBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for blitz_buy_feed_spinner is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/blue_pickup_product_feed_content_0".equals(tag)) {
            return new RequestPostalCodeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for blue_pickup_product_feed_content is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/bottom_sheet_picker_view_0".equals(tag)) {
            return new ThreeTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_picker_view is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/brand_feed_tile_view_0".equals(tag)) {
            return new BrandFeedTileBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for brand_feed_tile_view is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/browse_by_store_feed_header_0".equals(tag)) {
            return new TenViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for browse_by_store_feed_header is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/browse_by_store_header_view_0".equals(tag)) {
            return new RecyclerSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for browse_by_store_header_view is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/buddy_buy_bar_0".equals(tag)) {
            return new TimerTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for buddy_buy_bar is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/buddy_buy_info_0".equals(tag)) {
            return new BarrierCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for buddy_buy_info is invalid. Received: " + tag);
        }
        case  53: {
          if("layout/cart_fragment_cart_items_flat_discount_view_0".equals(tag)) {
            return new ImageTextRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_flat_discount_view is invalid. Received: " + tag);
        }
        // Case numbers are listed out of order. Adding or moving a case only has to keep each
        // number unique and in step with its entry in layoutIds. Position in the switch has no
        // effect.
        case  35: {
          if("layout/branded_buyer_guarantee_row_0".equals(tag)) {
            return new BrandedBuyerGuaranteeRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for branded_buyer_guarantee_row is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/brand_issue_report_detail_view_0".equals(tag)) {
            return new PromoBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for brand_issue_report_detail_view is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/brand_redirect_overview_view_0".equals(tag)) {
            return new AuthorizedBrandHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for brand_redirect_overview_view is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/buyer_guarantee_banner_view_0".equals(tag)) {
            return new ImageTextRowBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_banner_view is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/buyer_guarantee_detail_view_0".equals(tag)) {
            return new ProductDetailSectionsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_detail_view is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/buyer_guarantee_header_0".equals(tag)) {
            return new BuyerGuaranteeHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_header is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/buyer_guarantee_modular_section_0".equals(tag)) {
            return new TextPairBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for buyer_guarantee_modular_section is invalid. Received: " + tag);
        }
        case  56: {
          if("layout/cart_fragment_cart_items_promo_code_0".equals(tag)) {
            return new PromoCodeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_promo_code is invalid. Received: " + tag);
        }
        case  57: {
          if("layout/cart_fragment_cart_items_summary_row_0".equals(tag)) {
            return new ThreeTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_summary_row is invalid. Received: " + tag);
        }
        case  58: {
          if("layout/cart_fragment_cart_items_sweepstakes_banner_view_v1_0".equals(tag)) {
            return new SweepstakesBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v1 is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/cart_fragment_cart_items_sweepstakes_banner_view_v2_0".equals(tag)) {
            return new ProductTileBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_sweepstakes_banner_view_v2 is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/cart_fragment_cart_items_info_box_header_view_0".equals(tag)) {
            return new ImageTitleLinkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_cart_items_info_box_header_view is invalid. Received: " + tag);
        }
        case  60: {
          if("layout/cart_fragment_epc_cross_sell_0".equals(tag)) {
            return new EpcOfferBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_epc_cross_sell is invalid. Received: " + tag);
        }
        case  61: {
          if("layout/cart_fragment_installments_selection_section_0".equals(tag)) {
            return new CartHeaderRadioBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_installments_selection_section is invalid. Received: " + tag);
        }
        case  64: {
          if("layout/cart_fragment_payment_form_cash_pickup_location_row_0".equals(tag)) {
            return new RadioButtonRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_fragment_payment_form_cash_pickup_location_row is invalid. Received: " + tag);
        }
        case  70: {
          if("layout/cart_header_title_0".equals(tag)) {
            return new CartHeaderTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_header_title is invalid. Received: " + tag);
        }
        case  86: {
          if("layout/cart_out_of_stock_replacement_products_row_0".equals(tag)) {
            return new ImageListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_out_of_stock_replacement_products_row is invalid. Received: " + tag);
        }
        case  87: {
          if("layout/cart_promo_banner_view_0".equals(tag)) {
            return new WishCardBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_promo_banner_view is invalid. Received: " + tag);
        }
        case  88: {
          if("layout/cash_card_0".equals(tag)) {
            return new CashCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cash_card is invalid. Received: " + tag);
        }
        case  89: {
          if("layout/cash_reminder_banner_view_0".equals(tag)) {
            return new LoadingAnimationBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cash_reminder_banner_view is invalid. Received: " + tag);
        }
        // A case number with no case block, when reached through layoutIds, falls out of the
        // switch and returns null, the same as an unknown layout id. No exception is thrown, even
        // if the tag is present.
        case  77: {
          if("layout/cart_items_footer_view_apply_wish_cash_0".equals(tag)) {
            return new CheckboxRowBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_items_footer_view_apply_wish_cash is invalid. Received: " + tag);
        }
        case  91: {
          if("layout/circular_timer_view_0".equals(tag)) {
            return new CircularTimerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for circular_timer_view is invalid. Received: " + tag);
        }
        case  93: {
          if("layout/collapsable_container_0".equals(tag)) {
            return new TitleSubtitleImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for collapsable_container is invalid. Received: " + tag);
        }
        case  94: {
          if("layout/collection_feed_tile_view_0".equals(tag)) {
            return new ProductImageTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for collection_feed_tile_view is invalid. Received: " + tag);
        }
        case  95: {
          if("layout/commerce_loan_cart_item_view_0".equals(tag)) {
            return new CartHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for commerce_loan_cart_item_view is invalid. Received: " + tag);
        }
        case  96: {
          if("layout/create_account_form_0".equals(tag)) {
            return new LoginFormBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for create_account_form is invalid. Received: " + tag);
        }
        case  97: {
          if("layout/create_account_product_slideshow_item_0".equals(tag)) {
            return new ImageTextPairBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for create_account_product_slideshow_item is invalid. Received: " + tag);
        }
        case  99: {
          if("layout/description_detail_view_0".equals(tag)) {
            return new DetailSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for description_detail_view is invalid. Received: " + tag);
        }
        case  100: {
          if("layout/description_modular_section_0".equals(tag)) {
            return new DescriptionModularSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for description_modular_section is invalid. Received: " + tag);
        }
        case  101: {
          if("layout/detail_section_banner_0".equals(tag)) {
            return new DetailSectionBannerBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for detail_section_banner is invalid. Received: " + tag);
        }
        case  104: {
          if("layout/dynamic_sign_on_view_0".equals(tag)) {
            return new LoginFormBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for dynamic_sign_on_view is invalid. Received: " + tag);
        }
        case  110: {
          if("layout/empty_cart_items_row_0".equals(tag)) {
            return new HorizontalListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_cart_items_row is invalid. Received: " + tag);
        }
        case  111: {
          if("layout/empty_cart_message_view_0".equals(tag)) {
            return new EmptyCartMessageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_cart_message_view is invalid. Received: " + tag);
        }
        case  112: {
          if("layout/empty_cart_product_feed_view_0".equals(tag)) {
            return new EmptyCartProductFeedViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_cart_product_feed_view is invalid. Received: " + tag);
        }
        case  119: {
          if("layout/engagement_reward_overview_0".equals(tag)) {
            return new ImageTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for engagement_reward_overview is invalid. Received: " + tag);
        }
        case  120: {
          if("layout/engagement_reward_splash_0".equals(tag)) {
            return new CheckoutTimerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for engagement_reward_splash is invalid. Received: " + tag);
        }
        case  121: {
          if("layout/engagement_reward_timer_view_0".equals(tag)) {
            return new LottieBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for engagement_reward_timer_view is invalid. Received: " + tag);
        }
        case  82: {
          if("layout/cart_legal_footer_0".equals(tag)) {
            return new TermsPolicyBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_legal_footer is invalid. Received: " + tag);
        }
        case  83: {
          if("layout/cart_multiple_pickup_locations_warning_0".equals(tag)) {
            return new ImageTextBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for cart_multiple_pickup_locations_warning is invalid. Received: " + tag);
        }
        case  126: {
          if("layout/feed_banner_view_0".equals(tag)) {
            return new ImageTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for feed_banner_view is invalid. Received: " + tag);
        }
        case  133: {
          if("layout/flat_rate_shipping_item_added_banner_0".equals(tag)) {
            return new TextPairBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_banner is invalid. Received: " + tag);
        }
        case  134: {
          if("layout/flat_rate_shipping_item_added_progress_0".equals(tag)) {
            return new ProgressRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_progress is invalid. Received: " + tag);
        }
        case  139: {
          if("layout/free_gift_store_ua_header_0".equals(tag)) {
            return new TextPairBinding7(component, views);
          }
          throw new IllegalArgumentException("The tag for free_gift_store_ua_header is invalid. Received: " + tag);
        }
        case  140: {
          if("layout/free_gift_store_ua_product_tile_0".equals(tag)) {
            return new ProductImagePriceBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for free_gift_store_ua_product_tile is invalid. Received: " + tag);
        }
        case  142: {
          if("layout/gift_pack_feed_header_view_0".equals(tag)) {
            return new ViewPagerBinding5(component, views);
          }
          throw new IllegalArgumentException("The tag for gift_pack_feed_header_view is invalid. Received: " + tag);
        }
        case  146: {
          if("layout/helpful_vote_layout_0".equals(tag)) {
            return new HelpfulVoteBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for helpful_vote_layout is invalid. Received: " + tag);
        }
        case  147: {
          if("layout/iconed_banner_view_0".equals(tag)) {
            return new SubtitleImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for iconed_banner_view is invalid. Received: " + tag);
        }
        case  153: {
          if("layout/item_added_continue_shopping_dialog_popup_0".equals(tag)) {
            return new ItemAddedContinueShoppingDialogPopupBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_added_continue_shopping_dialog_popup is invalid. Received: " + tag);
        }
        case  154: {
          if("layout/item_added_to_cart_header_0".equals(tag)) {
            return new ThemedCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_added_to_cart_header is invalid. Received: " + tag);
        }
        case  155: {
          if("layout/item_specification_detail_view_0".equals(tag)) {
            return new DetailSectionBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for item_specification_detail_view is invalid. Received: " + tag);
        }
        case  156: {
          if("layout/klarna_pay_in_four_banner_0".equals(tag)) {
            return new TextImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for klarna_pay_in_four_banner is invalid. Received: " + tag);
        }
        case  160: {
          if("layout/left_right_text_0".equals(tag)) {
            return new TextPairBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for left_right_text is invalid. Received: " + tag);
        }
        case  169: {
          if("layout/merchant_info_view_2_0".equals(tag)) {
            return new ProductTileBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for merchant_info_view_2 is invalid. Received: " + tag);
        }
        case  171: {
          if("layout/modal_navigation_header_0".equals(tag)) {
            return new ImageTextBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for modal_navigation_header is invalid. Received: " + tag);
        }
        case  185: {
          if("layout/one_click_buy_review_order_view_0".equals(tag)) {
            return new CheckoutSummaryBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for one_click_buy_review_order_view is invalid. Received: " + tag);
        }
        case  199: {
          if("layout/overdue_payment_header_0".equals(tag)) {
            return new ImageTextBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for overdue_payment_header is invalid. Received: " + tag);
        }
        case  200: {
          if("layout/pickup_location_bottom_sheet_row_view_0".equals(tag)) {
            return new RadioOptionBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_location_bottom_sheet_row_view is invalid. Received: " + tag);
        }
        case  201: {
          if("layout/pickup_now_collapsible_detail_view_0".equals(tag)) {
            return new CollapsableContainerBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_now_collapsible_detail_view is invalid. Received: " + tag);
        }
        case  202: {
          if("layout/pickup_now_modular_section_0".equals(tag)) {
            return new SingleTextBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_now_modular_section is invalid. Received: " + tag);
        }
        case  203: {
          if("layout/pickup_reminder_card_view_0".equals(tag)) {
            return new WishCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for pickup_reminder_card_view is invalid. Received: " + tag);
        }
        case  207: {
          if("layout/power_hour_feed_timer_0".equals(tag)) {
            return new CircularTimerBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for power_hour_feed_timer is invalid. Received: " + tag);
        }
        case  210: {
          if("layout/product_details_fragment_overview_horizonal_view_0".equals(tag)) {
            return new ProgressListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_fragment_overview_horizonal_view is invalid. Received: " + tag);
        }
        case  211: {
          if("layout/product_details_fragment_related_items_view_0".equals(tag)) {
            return new HorizontalRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_fragment_related_items_view is invalid. Received: " + tag);
        }
        case  212: {
          if("layout/product_details_loading_view_0".equals(tag)) {
            return new LoadingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_loading_view is invalid. Received: " + tag);
        }
        case  213: {
          if("layout/product_details_overview_buttons_0".equals(tag)) {
            return new WishlistButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_overview_buttons is invalid. Received: " + tag);
        }
        case  214: {
          if("layout/product_details_overview_star_rating_0".equals(tag)) {
            return new StarRatingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_overview_star_rating is invalid. Received: " + tag);
        }
        case  215: {
          if("layout/product_details_overview_title_toggle_translation_0".equals(tag)) {
            return new ProductDetailsOverviewTitleToggleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_details_overview_title_toggle_translation is invalid. Received: " + tag);
        }
        case  221: {
          if("layout/product_rating_vote_button_0".equals(tag)) {
            return new ProductRatingVoteButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_rating_vote_button is invalid. Received: " + tag);
        }
        case  223: {
          if("layout/product_row_header_view_with_icon_titles_button_0".equals(tag)) {
            return new ProductRowHeaderViewWithIconTitlesButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_row_header_view_with_icon_titles_button is invalid. Received: " + tag);
        }
        case  224: {
          if("layout/product_row_view_0".equals(tag)) {
            return new ProductRowViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_row_view is invalid. Received: " + tag);
        }
        case  225: {
          if("layout/product_title_view_0".equals(tag)) {
            return new ProductTitleViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for product_title_view is invalid. Received: " + tag);
        }
        case  226: {
          if("layout/promotion_dialog_spin_splash_view_0".equals(tag)) {
            return new PromotionDialogSpinSplashViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for promotion_dialog_spin_splash_view is invalid. Received: " + tag);
        }
        case  228: {
          if("layout/promotion_feed_card_view_0".equals(tag)) {
            return new ImageCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for promotion_feed_card_view is invalid. Received: " + tag);
        }
        case  230: {
          if("layout/promotion_horizontal_card_view_0".equals(tag)) {
            return new ImageTextBinding6(component, views);
          }
          throw new IllegalArgumentException("The tag for promotion_horizontal_card_view is invalid. Received: " + tag);
        }
        case  235: {
          if("layout/radio_options_item_0".equals(tag)) {
            return new RadioOptionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for radio_options_item is invalid. Received: " + tag);
        }
        case  237: {
          if("layout/rating_histogram_row_view_item_0".equals(tag)) {
            return new RatingProgressBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rating_histogram_row_view_item is invalid. Received: " + tag);
        }
        case  239: {
          if("layout/recent_reviews_overview_0".equals(tag)) {
            return new HeaderViewMoreBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for recent_reviews_overview is invalid. Received: " + tag);
        }
        case  240: {
          if("layout/reference_price_by_seller_view_0".equals(tag)) {
            return new DetailSectionBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for reference_price_by_seller_view is invalid. Received: " + tag);
        }
        case  241: {
          if("layout/referral_feed_tile_0".equals(tag)) {
            return new ReferralFeedTileBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_feed_tile is invalid. Received: " + tag);
        }
        case  245: {
          if("layout/report_issue_view_0".equals(tag)) {
            return new ReportIssueBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for report_issue_view is invalid. Received: " + tag);
        }
        case  249: {
          if("layout/request_postal_code_view_0".equals(tag)) {
            return new EditTextButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for request_postal_code_view is invalid. Received: " + tag);
        }
        case  255: {
          if("layout/rotating_promotion_banner_view_0".equals(tag)) {
            return new ViewPagerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rotating_promotion_banner_view is invalid. Received: " + tag);
        }
        case  261: {
          if("layout/search_pill_list_view_0".equals(tag)) {
            return new ListWithTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_pill_list_view is invalid. Received: " + tag);
        }
        case  264: {
          if("layout/select_quantity_view_0".equals(tag)) {
            return new SelectQuantityBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for select_quantity_view is invalid. Received: " + tag);
        }
        case  266: {
          if("layout/select_variation_view_0".equals(tag)) {
            return new ProductImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for select_variation_view is invalid. Received: " + tag);
        }
        case  268: {
          if("layout/settings_description_header_0".equals(tag)) {
            return new TextPairBinding6(component, views);
          }
          throw new IllegalArgumentException("The tag for settings_description_header is invalid. Received: " + tag);
        }
        case  269: {
          if("layout/shipping_detail_view_0".equals(tag)) {
            return new ShippingSectionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for shipping_detail_view is invalid. Received: " + tag);
        }
        case  270: {
          if("layout/shipping_modular_section_0".equals(tag)) {
            return new ShippingDetailsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for shipping_modular_section is invalid. Received: " + tag);
        }
        case  271: {
          if("layout/shipping_payment_item_0".equals(tag)) {
            return new ShippingPaymentItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for shipping_payment_item is invalid. Received: " + tag);
        }
        case  274: {
          if("layout/short_inline_banner_view_0".equals(tag)) {
            return new ImageTextActionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for short_inline_banner_view is invalid. Received: " + tag);
        }
        case  277: {
          if("layout/simple_product_tile_view_0".equals(tag)) {
            return new PriceTileViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for simple_product_tile_view is invalid. Received: " + tag);
        }
        case  278: {
          if("layout/size_color_selector_view_0".equals(tag)) {
            return new SizeColorSelectorBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for size_color_selector_view is invalid. Received: " + tag);
        }
        case  279: {
          if("layout/sizing_overview_0".equals(tag)) {
            return new SizingBarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_overview is invalid. Received: " + tag);
        }
        case  280: {
          if("layout/sizing_suggestion_result_item_view_0".equals(tag)) {
            return new IconTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestion_result_item_view is invalid. Received: " + tag);
        }
        case  281: {
          if("layout/sizing_suggestion_result_view_0".equals(tag)) {
            return new ShippingProgressBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestion_result_view is invalid. Received: " + tag);
        }
        case  283: {
          if("layout/sizing_suggestions_detail_view_0".equals(tag)) {
            return new SizingSuggestionsBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_detail_view is invalid. Received: " + tag);
        }
        case  284: {
          if("layout/sizing_suggestions_footer_view_0".equals(tag)) {
            return new SizingSuggestionsBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_footer_view is invalid. Received: " + tag);
        }
        case  285: {
          if("layout/sizing_suggestions_picker_view_0".equals(tag)) {
            return new ProgressGuidelineBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_picker_view is invalid. Received: " + tag);
        }
        case  286: {
          if("layout/sizing_suggestions_view_0".equals(tag)) {
            return new SizingSuggestionsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sizing_suggestions_view is invalid. Received: " + tag);
        }
        case  289: {
          if("layout/spinner_wheel_view_0".equals(tag)) {
            return new SpinnerWheelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for spinner_wheel_view is invalid. Received: " + tag);
        }
        case  290: {
          if("layout/splash_ad_popup_view_0".equals(tag)) {
            return new SplashAdPopupViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for splash_ad_popup_view is invalid. Received: " + tag);
        }
        case  310: {
          if("layout/sweepstake_feed_banner_view_0".equals(tag)) {
            return new SweepstakeFeedBannerViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for sweepstake_feed_banner_view is invalid. Received: " + tag);
        }
        case  311: {
          if("layout/switch_payment_method_coupon_header_view_0".equals(tag)) {
            return new SwitchPaymentMethodCouponHeaderViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for switch_payment_method_coupon_header_view is invalid. Received: " + tag);
        }
        case  312: {
          if("layout/tall_inline_banner_view_0".equals(tag)) {
            return new BannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for tall_inline_banner_view is invalid. Received: " + tag);
        }
        case  315: {
          if("layout/temp_user_text_banner_view_0".equals(tag)) {
            return new ImageTextBindingImpl2(component, views);
          }
          throw new IllegalArgumentException("The tag for temp_user_text_banner_view is invalid. Received: " + tag);
        }
        case  316: {
          if("layout/text_field_layout_0".equals(tag)) {
            return new TwoLineTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for text_field_layout is invalid. Received: " + tag);
        }
        case  317: {
          if("layout/title_description_text_0".equals(tag)) {
            return new TextPairBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for title_description_text is invalid. Received: " + tag);
        }
        case  326: {
          if("layout/user_badge_view_0".equals(tag)) {
            return new ImageTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for user_badge_view is invalid. Received: " + tag);
        }
        case  327: {
          if("layout/vat_customs_view_0".equals(tag)) {
            return new CollapsableContainerBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for vat_customs_view is invalid. Received: " + tag);
        }
        case  333: {
          if("layout/wish_saver_dashboard_header_0".equals(tag)) {
            return new SimpleTextRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_saver_dashboard_header is invalid. Received: " + tag);
        }
        case  336: {
          if("layout/wish_saver_product_row_header_view_0".equals(tag)) {
            return new ThemedTextPairBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_saver_product_row_header_view is invalid. Received: " + tag);
        }
        case  337: {
          if("layout/wish_saver_row_view_0".equals(tag)) {
            return new HorizontalListBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_saver_row_view is invalid. Received: " + tag);
        }
        case  343: {
          if("layout/wish_stories_header_view_0".equals(tag)) {
            return new HeaderRecyclerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_stories_header_view is invalid. Received: " + tag);
        }
        case  345: {
          if("layout/wish_story_progress_bar_0".equals(tag)) {
            return new TripleViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_story_progress_bar is invalid. Received: " + tag);
        }
        case  346: {
          if("layout/wish_story_template_view_0".equals(tag)) {
            return new ProductImageGridBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_story_template_view is invalid. Received: " + tag);
        }
        case  348: {
          if("layout/wish_story_viewer_page_layout_0".equals(tag)) {
            return new StoryViewerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wish_story_viewer_page_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id, and for a positive case number that has no case block. A
    // tag mismatch never reaches this line, because every matching case either returns or throws
    // first.
    return null;
  }

  /**
   * Maps a layout tag string back to its layout id. 0 means "unknown", because a valid layout id
   * is never 0. Callers must treat 0 as "no such layout" and not pass it on as an id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly. HashMap would accept a null key, but this check keeps null
    // from ever depending on the map's contents.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, and that is turned into 0 on the next line. Unboxing tmpVal
    // directly, without that check, would throw NullPointerException for any tag that is not in
    // the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A mapped value is returned as is. For example, a tag mapped to 2131558400 returns
    // 2131558400. No range check is done here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map is kept in a nested holder class. Under Java class-initialisation rules it is built
   * only on the first call to getLayoutId, not when DataBinderMapperImpl is loaded. getDataBinder
   * never touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, in the same "layout/<name>_0" form checked in getDataBinder,
     * with the layout id as the value. The 348 is only an initial capacity, and the map resizes if
     * more entries are added. The map is static and shared by all instances.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(348);
  }
}
