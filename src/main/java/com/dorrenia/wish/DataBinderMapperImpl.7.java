package com.dorrenia.wish;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.ReturningUserFreeGiftBottomSheetBinding;
import com.dorrenia.wish.databinding.ReturningUserMysteryBoxBottomSheetBinding;
import com.dorrenia.wish.databinding.ReviewAddressDialogFragmentBinding;
import com.dorrenia.wish.databinding.ReviewBadgeDialogBinding;
import com.dorrenia.wish.databinding.RotatingPromotionBannerViewBinding;
import com.dorrenia.wish.databinding.SavedCollectionRowTileViewBinding;
import com.dorrenia.wish.databinding.SavedCollectionsRowBinding;
import com.dorrenia.wish.databinding.SearchDeletablePillViewBinding;
import com.dorrenia.wish.databinding.SearchFragmentBinding;
import com.dorrenia.wish.databinding.SearchFragmentRowBinding;
import com.dorrenia.wish.databinding.SearchPillListViewBinding;
import com.dorrenia.wish.databinding.SearchProductHeaderViewBinding;
import com.dorrenia.wish.databinding.SearchSelectablePillViewBinding;
import com.dorrenia.wish.databinding.SelectQuantityViewBinding;
import com.dorrenia.wish.databinding.SelectVariationBottomSheetBinding;
import com.dorrenia.wish.databinding.SelectVariationViewBinding;
import com.dorrenia.wish.databinding.SendGiftCardFragmentBinding;
import com.dorrenia.wish.databinding.SettingsDescriptionHeaderBinding;
import com.dorrenia.wish.databinding.ShippingDetailViewBinding;
import com.dorrenia.wish.databinding.ShippingModularSectionBinding;
import com.dorrenia.wish.databinding.ShippingPaymentItemBinding;
import com.dorrenia.wish.databinding.ShoppingPartyInfoFragmentBinding;
import com.dorrenia.wish.databinding.ShoppingPartySplashBinding;
import com.dorrenia.wish.databinding.ShortInlineBannerViewBinding;
import com.dorrenia.wish.databinding.ShowroomLayoutBinding;
import com.dorrenia.wish.databinding.SignupFreeGiftTempUserHeaderViewBinding;
import com.dorrenia.wish.databinding.SimpleProductTileViewBinding;
import com.dorrenia.wish.databinding.SizeColorSelectorViewBinding;
import com.dorrenia.wish.databinding.SizingOverviewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionResultItemViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionResultViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionSelectSizeViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsDetailViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsFooterViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsPickerViewBinding;
import com.dorrenia.wish.databinding.SizingSuggestionsViewBinding;
import com.dorrenia.wish.databinding.SoldOutBannerBinding;
import com.dorrenia.wish.databinding.SoldOutIncentiveBottomSheetBinding;
import com.dorrenia.wish.databinding.SpinnerWheelViewBinding;
import com.dorrenia.wish.databinding.SplashAdPopupViewBinding;
import com.dorrenia.wish.databinding.StoreUpsellFeedHeaderViewCollapsedBinding;
import com.dorrenia.wish.databinding.StoreUpsellFeedHeaderViewExpandedBinding;
import com.dorrenia.wish.databinding.SubscriptionActionLockedBinding;
import com.dorrenia.wish.databinding.SubscriptionActionSuccessViewBinding;
import com.dorrenia.wish.databinding.SubscriptionBillingFormBinding;
import com.dorrenia.wish.databinding.SubscriptionBillingViewBinding;
import com.dorrenia.wish.databinding.SubscriptionCancelSheetBinding;
import com.dorrenia.wish.databinding.SubscriptionCartBannerBinding;
import com.dorrenia.wish.databinding.SubscriptionDashboardActionViewBinding;
import com.dorrenia.wish.databinding.SubscriptionDashboardBinding;

/**
 * Maps a layout index and its root view to the binding class for that layout. This part covers
 * only indices 251 to 300; any other index falls through to the null return at the end of
 * createBinding2.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout indices 251 to 300 after checking the root view's tag.
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, final View view, final int layoutId,
      final Object tag) {
    // Each case pairs a fixed index with one layout name and one binding class. Renumbering a case
    // without changing what produces layoutId would check the wrong tag. That call would then
    // throw, or build the wrong binding type. Adding a layout here means a new case with its own
    // index, tag string and binding class, all three kept in step.
    switch (layoutId) {
      case 251: {
        // The string is compared as "layout/<name>_0", so the root view's tag must carry both the
        // "layout/" prefix and the "_0" suffix exactly. Putting the literal first keeps the check
        // from throwing NullPointerException when tag is null. A null tag is just unequal and goes
        // to the throw below.
        if ("layout/returning_user_free_gift_bottom_sheet_0".equals(tag)) {
          return new ReturningUserFreeGiftBottomSheetBinding(bindingComponent, view);
        }
        // A tag that is null, of another type, or for a different layout ends here, never in a
        // fallback binding. The message includes the received tag, so a null tag prints as
        // "Received: null". The same pattern repeats in every case, each naming its own layout.
        throw new IllegalArgumentException("The tag for returning_user_free_gift_bottom_sheet is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/returning_user_mystery_box_bottom_sheet_0".equals(tag)) {
          return new ReturningUserMysteryBoxBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for returning_user_mystery_box_bottom_sheet is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/review_address_dialog_fragment_0".equals(tag)) {
          return new ReviewAddressDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_address_dialog_fragment is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/review_badge_dialog_0".equals(tag)) {
          return new ReviewBadgeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_badge_dialog is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/rotating_promotion_banner_view_0".equals(tag)) {
          // This binding takes the root wrapped in a one-element View array, unlike the
          // single-View form used for most layouts here. Which form a case uses has to match the
          // constructors of its binding class. Switching the form in one case without changing
          // that class would not compile.
          return new RotatingPromotionBannerViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for rotating_promotion_banner_view is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/saved_collection_row_tile_view_0".equals(tag)) {
          return new SavedCollectionRowTileViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_collection_row_tile_view is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/saved_collections_row_0".equals(tag)) {
          return new SavedCollectionsRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for saved_collections_row is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/search_deletable_pill_view_0".equals(tag)) {
          return new SearchDeletablePillViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_deletable_pill_view is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/search_fragment_row_0".equals(tag)) {
          return new SearchFragmentRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment_row is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/search_pill_list_view_0".equals(tag)) {
          // Same one-element array form as case 255. The array always holds just the single root
          // view passed in.
          return new SearchPillListViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for search_pill_list_view is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/search_product_header_view_0".equals(tag)) {
          return new SearchProductHeaderViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_product_header_view is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/search_selectable_pill_view_0".equals(tag)) {
          return new SearchSelectablePillViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_selectable_pill_view is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/select_quantity_view_0".equals(tag)) {
          // Array form again. Cases 264, 266, 268 to 271, 274, 277 to 281, 283 to 286, 289 and 290
          // all use it. Every other case in this range passes the view directly.
          return new SelectQuantityViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for select_quantity_view is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/select_variation_bottom_sheet_0".equals(tag)) {
          return new SelectVariationBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_variation_bottom_sheet is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/select_variation_view_0".equals(tag)) {
          return new SelectVariationViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for select_variation_view is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/send_gift_card_fragment_0".equals(tag)) {
          return new SendGiftCardFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for send_gift_card_fragment is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/settings_description_header_0".equals(tag)) {
          return new SettingsDescriptionHeaderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for settings_description_header is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/shipping_detail_view_0".equals(tag)) {
          return new ShippingDetailViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shipping_detail_view is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/shipping_modular_section_0".equals(tag)) {
          return new ShippingModularSectionBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shipping_modular_section is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/shipping_payment_item_0".equals(tag)) {
          return new ShippingPaymentItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shipping_payment_item is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/shopping_party_info_fragment_0".equals(tag)) {
          return new ShoppingPartyInfoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_party_info_fragment is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/shopping_party_splash_0".equals(tag)) {
          return new ShoppingPartySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_party_splash is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/short_inline_banner_view_0".equals(tag)) {
          return new ShortInlineBannerViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for short_inline_banner_view is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/showroom_layout_0".equals(tag)) {
          return new ShowroomLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for showroom_layout is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/signup_free_gift_temp_user_header_view_0".equals(tag)) {
          return new SignupFreeGiftTempUserHeaderViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for signup_free_gift_temp_user_header_view is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/simple_product_tile_view_0".equals(tag)) {
          return new SimpleProductTileViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for simple_product_tile_view is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/size_color_selector_view_0".equals(tag)) {
          return new SizeColorSelectorViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for size_color_selector_view is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/sizing_overview_0".equals(tag)) {
          return new SizingOverviewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_overview is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/sizing_suggestion_result_item_view_0".equals(tag)) {
          return new SizingSuggestionResultItemViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestion_result_item_view is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/sizing_suggestion_result_view_0".equals(tag)) {
          return new SizingSuggestionResultViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestion_result_view is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/sizing_suggestion_select_size_view_0".equals(tag)) {
          // Single-View form. Within 282 to 286 only this case differs from its neighbours.
          // Copying a neighbouring case as a template will pick up the wrong constructor shape.
          return new SizingSuggestionSelectSizeViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sizing_suggestion_select_size_view is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/sizing_suggestions_detail_view_0".equals(tag)) {
          return new SizingSuggestionsDetailViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_detail_view is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/sizing_suggestions_footer_view_0".equals(tag)) {
          return new SizingSuggestionsFooterViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_footer_view is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/sizing_suggestions_picker_view_0".equals(tag)) {
          return new SizingSuggestionsPickerViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_picker_view is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/sizing_suggestions_view_0".equals(tag)) {
          return new SizingSuggestionsViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sizing_suggestions_view is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/sold_out_banner_0".equals(tag)) {
          return new SoldOutBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sold_out_banner is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/sold_out_incentive_bottom_sheet_0".equals(tag)) {
          return new SoldOutIncentiveBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sold_out_incentive_bottom_sheet is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/spinner_wheel_view_0".equals(tag)) {
          return new SpinnerWheelViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for spinner_wheel_view is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/splash_ad_popup_view_0".equals(tag)) {
          // Array form, like the spinner wheel case just above it. From 291 to 300 every case goes
          // back to the single-View form.
          return new SplashAdPopupViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for splash_ad_popup_view is invalid. Received: " + tag);
      }
      case 291: {
        // The collapsed and expanded variants (291 and 292) are separate layouts with separate
        // tags. A root tagged for one is rejected by the other's case, not redirected to it.
        if ("layout/store_upsell_feed_header_view_collapsed_0".equals(tag)) {
          return new StoreUpsellFeedHeaderViewCollapsedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_upsell_feed_header_view_collapsed is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/store_upsell_feed_header_view_expanded_0".equals(tag)) {
          return new StoreUpsellFeedHeaderViewExpandedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_upsell_feed_header_view_expanded is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/subscription_action_locked_0".equals(tag)) {
          return new SubscriptionActionLockedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_action_locked is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/subscription_action_success_view_0".equals(tag)) {
          return new SubscriptionActionSuccessViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_action_success_view is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/subscription_billing_form_0".equals(tag)) {
          return new SubscriptionBillingFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_billing_form is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/subscription_billing_view_0".equals(tag)) {
          return new SubscriptionBillingViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_billing_view is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/subscription_cancel_sheet_0".equals(tag)) {
          return new SubscriptionCancelSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_cancel_sheet is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/subscription_cart_banner_0".equals(tag)) {
          return new SubscriptionCartBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_cart_banner is invalid. Received: " + tag);
      }
      case 299: {
        // Both 299 and 300 start with "subscription_dashboard", but equals needs the full string.
        // "layout/subscription_dashboard_action_view_0" never matches case 299, and
        // "layout/subscription_dashboard_0" never matches case 300.
        if ("layout/subscription_dashboard_0".equals(tag)) {
          return new SubscriptionDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_dashboard is invalid. Received: " + tag);
      }
      case 300: {
        // Last index in this range. An index of 301 or higher skips the switch and returns null.
        if ("layout/subscription_dashboard_action_view_0".equals(tag)) {
          return new SubscriptionDashboardActionViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_dashboard_action_view is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 251 to 300, since every case inside that range either
    // returns a binding or throws. A null result here means "not handled by this range", not "tag
    // mismatch". Callers must not treat null as a bad tag.
    return null;
  }

}
