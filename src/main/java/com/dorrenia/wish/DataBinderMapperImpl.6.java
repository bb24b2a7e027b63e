package com.dorrenia.wish;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.CashCardBinding;
import com.dorrenia.wish.databinding.CircularTimerBinding2;
import com.dorrenia.wish.databinding.CollapsableContainerBinding3;
import com.dorrenia.wish.databinding.DetailSectionBannerBinding;
import com.dorrenia.wish.databinding.EditTextButtonBinding;
import com.dorrenia.wish.databinding.GreenTextRowBinding;
import com.dorrenia.wish.databinding.HeaderViewMoreBinding;
import com.dorrenia.wish.databinding.HorizontalListSectionBinding;
import com.dorrenia.wish.databinding.HorizontalRowBinding;
import com.dorrenia.wish.databinding.ImageCardBinding;
import com.dorrenia.wish.databinding.ImageRowBinding;
import com.dorrenia.wish.databinding.ImageTextBinding6;
import com.dorrenia.wish.databinding.LastMinuteTimerBinding;
import com.dorrenia.wish.databinding.LoadingBinding;
import com.dorrenia.wish.databinding.LoadingListBinding;
import com.dorrenia.wish.databinding.LottieMessageBinding;
import com.dorrenia.wish.databinding.PagerWithIndicatorBinding;
import com.dorrenia.wish.databinding.PlaidWebViewBinding;
import com.dorrenia.wish.databinding.PrizeDialogBinding;
import com.dorrenia.wish.databinding.PrizeOfDayBinding;
import com.dorrenia.wish.databinding.ProductDetailsBinding;
import com.dorrenia.wish.databinding.ProductInviteBinding;
import com.dorrenia.wish.databinding.ProductListBinding;
import com.dorrenia.wish.databinding.ProductRecyclerBinding;
import com.dorrenia.wish.databinding.ProductTileBinding3;
import com.dorrenia.wish.databinding.ProductTileBinding4;
import com.dorrenia.wish.databinding.ProgressListBinding;
import com.dorrenia.wish.databinding.PromoBannerBinding;
import com.dorrenia.wish.databinding.RadioFormBinding;
import com.dorrenia.wish.databinding.RadioOptionBinding;
import com.dorrenia.wish.databinding.RateAppBinding;
import com.dorrenia.wish.databinding.RatingProgressBinding;
import com.dorrenia.wish.databinding.RatingsHeaderBinding2;
import com.dorrenia.wish.databinding.RecyclerBinding4;
import com.dorrenia.wish.databinding.ReportIssueBinding;
import com.dorrenia.wish.databinding.ReportIssueBinding2;
import com.dorrenia.wish.databinding.ReportIssueSuccessBinding;
import com.dorrenia.wish.databinding.RequestFieldBinding;
import com.dorrenia.wish.databinding.RequestPostalCodeBinding2;
import com.dorrenia.wish.databinding.RewardPromoDialogBinding;
import com.dorrenia.wish.databinding.ShareNowDialogBinding;
import com.dorrenia.wish.databinding.ShippingAddressFormBinding2;
import com.dorrenia.wish.databinding.SingleTextBinding2;
import com.dorrenia.wish.databinding.SpinnerDialogBinding;
import com.dorrenia.wish.databinding.StarRatingBinding;
import com.dorrenia.wish.databinding.TextGroupBinding;
import com.dorrenia.wish.databinding.TitleTranslationBinding;
import com.dorrenia.wish.databinding.WishCardBinding;
import com.dorrenia.wish.databinding.WishCashReferralBinding;
import com.dorrenia.wish.databinding.WishlistButtonBinding;

/**
 * Maps a numeric layout id plus the tag on the inflated root view to the generated binding class
 * for that layout. Each id is tied to exactly one expected tag string and one binding type, so a
 * new layout needs a new case with all three set together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
  private final ViewDataBinding createBinding(final DataBindingComponent component, final View view,
      final int internalId, final Object tag) {
    // Dispatch is on the id alone. The tag is then checked inside each case, so an id that matches
    // but carries the wrong tag fails loudly instead of binding the view to the wrong class.
    switch(internalId) {
      // Every case below follows the same rule. The tag must equal "layout/<name>_0" exactly, with
      // the prefix and suffix included; anything else throws. The literal is the receiver of
      // equals, so a null tag simply fails the comparison and reaches the throw, with "null" in
      // the message.
      case 201: {
        // The comparison is exact and case-sensitive. If the tag written into the layout changes,
        // this literal must change with it, or every inflation of this layout will throw.
        if ("layout/pickup_now_collapsible_detail_view_0".equals(tag)) {
          // This binding gets the root wrapped in a one-element View array, while others below get
          // the View itself. The form must match the constructor that binding class declares, so
          // copying a case to a new layout means checking which form that class takes.
          return new CollapsableContainerBinding3(component, new View[]{view});
        }
        // The message names the layout and echoes the received tag. This lets a mismatch, such as
        // a view bound under the wrong id or a tag that was never set, be traced from the
        // exception alone.
        throw new IllegalArgumentException("The tag for pickup_now_collapsible_detail_view is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/pickup_now_modular_section_0".equals(tag)) {
          return new SingleTextBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pickup_now_modular_section is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/pickup_reminder_card_view_0".equals(tag)) {
          return new WishCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pickup_reminder_card_view is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/pickup_reminder_header_view_0".equals(tag)) {
          // Passed the root view directly, not wrapped in an array.
          return new PagerWithIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pickup_reminder_header_view is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/plaid_webview_layout_0".equals(tag)) {
          return new PlaidWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plaid_webview_layout is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/power_hour_feed_banner_header_0".equals(tag)) {
          return new LastMinuteTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for power_hour_feed_banner_header is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/power_hour_feed_timer_0".equals(tag)) {
          return new CircularTimerBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for power_hour_feed_timer is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/private_discount_splash_0".equals(tag)) {
          return new ProductInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for private_discount_splash is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/product_buy_bar_view_0".equals(tag)) {
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_buy_bar_view is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/product_details_fragment_overview_horizonal_view_0".equals(tag)) {
          return new ProgressListBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_fragment_overview_horizonal_view is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/product_details_fragment_related_items_view_0".equals(tag)) {
          return new HorizontalRowBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_fragment_related_items_view is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/product_details_loading_view_0".equals(tag)) {
          return new LoadingBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_loading_view is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/product_details_overview_buttons_0".equals(tag)) {
          return new WishlistButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_overview_buttons is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/product_details_overview_star_rating_0".equals(tag)) {
          return new StarRatingBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_overview_star_rating is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/product_details_overview_title_toggle_translation_0".equals(tag)) {
          return new TextGroupBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_details_overview_title_toggle_translation is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/product_details_pickup_now_no_location_0".equals(tag)) {
          return new GreenTextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_pickup_now_no_location is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/product_details_share_prompt_0".equals(tag)) {
          return new ShareNowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_share_prompt is invalid. Received: " + tag);
      }
      case 218: {
        // The "_2" belongs to the layout name, product_feed_2. Only the trailing "_0" follows the
        // common pattern.
        if ("layout/product_feed_2_0".equals(tag)) {
          return new RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for product_feed_2 is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/product_feed_tile_0".equals(tag)) {
          return new ProductTileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for product_feed_tile is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/product_feed_tile_redesign_0".equals(tag)) {
          // Two layouts here, 219 and 220, map to two distinct tile binding classes. Each id has
          // to stay paired with its own class even though the layout names are close.
          return new ProductTileBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for product_feed_tile_redesign is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/product_rating_vote_button_0".equals(tag)) {
          return new LottieMessageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_rating_vote_button is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/product_row_banner_view_0".equals(tag)) {
          return new ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_row_banner_view is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/product_row_header_view_with_icon_titles_button_0".equals(tag)) {
          return new ImageRowBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_row_header_view_with_icon_titles_button is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/product_row_view_0".equals(tag)) {
          return new LoadingListBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_row_view is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/product_title_view_0".equals(tag)) {
          return new TitleTranslationBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for product_title_view is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/promotion_dialog_spin_splash_view_0".equals(tag)) {
          return new SpinnerDialogBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for promotion_dialog_spin_splash_view is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/promotion_feed_card_banner_view_0".equals(tag)) {
          return new ProductRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_feed_card_banner_view is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/promotion_feed_card_view_0".equals(tag)) {
          return new ImageCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for promotion_feed_card_view is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/promotion_horizontal_card_banner_view_0".equals(tag)) {
          return new HorizontalListSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_horizontal_card_banner_view is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/promotion_horizontal_card_view_0".equals(tag)) {
          return new ImageTextBinding6(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for promotion_horizontal_card_view is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/promotion_sweepstakes_bottom_sheet_0".equals(tag)) {
          return new PromoBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_bottom_sheet is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/promotion_sweepstakes_v2_prize_view_0".equals(tag)) {
          return new PrizeOfDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_v2_prize_view is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/promotion_sweepstakes_v2_view_0".equals(tag)) {
          return new PrizeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_v2_view is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/promotion_sweepstakes_view_0".equals(tag)) {
          return new RewardPromoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_sweepstakes_view is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/radio_options_item_0".equals(tag)) {
          return new RadioOptionBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for radio_options_item is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/rate_app_bottom_sheet_0".equals(tag)) {
          return new RateAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_app_bottom_sheet is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/rating_histogram_row_view_item_0".equals(tag)) {
          return new RatingProgressBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for rating_histogram_row_view_item is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/ratings_header_0".equals(tag)) {
          // This layout's binding takes a single View. Case 245's binding, a different report
          // issue class, takes an array. The form is per class, not per layout family.
          return new RatingsHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ratings_header is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/recent_reviews_overview_0".equals(tag)) {
          return new HeaderViewMoreBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for recent_reviews_overview is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/reference_price_by_seller_view_0".equals(tag)) {
          return new DetailSectionBannerBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for reference_price_by_seller_view is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/referral_feed_tile_0".equals(tag)) {
          return new CashCardBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for referral_feed_tile is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/referral_program_fragment_0".equals(tag)) {
          return new WishCashReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_program_fragment is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/report_issue_fragment_0".equals(tag)) {
          // ReportIssueBinding and ReportIssueBinding2 are separate types bound to separate
          // layouts, 243 and 245. Swapping them would pass the tag check, because the tag is
          // checked per case, but would build the wrong binding.
          return new ReportIssueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_issue_fragment is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/report_issue_success_bottom_sheet_0".equals(tag)) {
          return new ReportIssueSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_issue_success_bottom_sheet is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/report_issue_view_0".equals(tag)) {
          return new ReportIssueBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for report_issue_view is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/report_product_dialog_fragment_0".equals(tag)) {
          return new RadioFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_product_dialog_fragment is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/request_missing_field_dialog_0".equals(tag)) {
          return new RequestFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for request_missing_field_dialog is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/request_postal_code_dialog_fragment_0".equals(tag)) {
          return new RequestPostalCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for request_postal_code_dialog_fragment is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/request_postal_code_view_0".equals(tag)) {
          return new EditTextButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for request_postal_code_view is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/request_shipping_address_fragment_0".equals(tag)) {
          return new ShippingAddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for request_shipping_address_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250. A match in range either returns or throws, so null
    // here means "not handled by this method" and callers must check for it.
    return null;
  }

}
