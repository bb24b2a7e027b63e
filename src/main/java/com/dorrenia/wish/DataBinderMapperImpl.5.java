package com.dorrenia.wish;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.InstructionPageHeaderBindingImpl;
import com.dorrenia.wish.databinding.InstructionPageRowBindingImpl;
import com.dorrenia.wish.databinding.ItemAddedContinueShoppingDialogPopupBindingImpl;
import com.dorrenia.wish.databinding.ItemAddedToCartHeaderBindingImpl;
import com.dorrenia.wish.databinding.ItemSpecificationDetailViewBindingImpl;
import com.dorrenia.wish.databinding.KlarnaPayInFourBannerBindingImpl;
import com.dorrenia.wish.databinding.KlarnaPayInFourFormActivityBindingImpl;
import com.dorrenia.wish.databinding.KlarnaPayInFourLearnMoreBindingImpl;
import com.dorrenia.wish.databinding.KlarnaPayInFourPaymentStructureBindingImpl;
import com.dorrenia.wish.databinding.LeftRightTextBindingImpl;
import com.dorrenia.wish.databinding.LoadingPageErrorViewBindingImpl;
import com.dorrenia.wish.databinding.ManagePaymentCellBindingImpl;
import com.dorrenia.wish.databinding.ManagePaymentFooterCellBindingImpl;
import com.dorrenia.wish.databinding.ManagePaymentHeaderCellBindingImpl;
import com.dorrenia.wish.databinding.ManagePaymentsFragmentBindingImpl;
import com.dorrenia.wish.databinding.MediaStoryViewerFragmentBindingImpl;
import com.dorrenia.wish.databinding.MenuFragmentProfileRowBindingImpl;
import com.dorrenia.wish.databinding.MenuLimitedTimeReferralRowBindingImpl;
import com.dorrenia.wish.databinding.MerchantInfoView2BindingImpl;
import com.dorrenia.wish.databinding.MerchantRecordDialogBindingImpl;
import com.dorrenia.wish.databinding.ModalNavigationHeaderBindingImpl;
import com.dorrenia.wish.databinding.MysteryBoxBillingContentViewBindingImpl;
import com.dorrenia.wish.databinding.MysteryBoxCheckoutViewBindingImpl;
import com.dorrenia.wish.databinding.MysteryBoxFeedHeaderViewBindingImpl;
import com.dorrenia.wish.databinding.MysteryBoxFeedViewBindingImpl;
import com.dorrenia.wish.databinding.NewBrandedFeedHeaderBindingImpl;
import com.dorrenia.wish.databinding.NewBrandedFeedHeaderBrandItemBindingImpl;
import com.dorrenia.wish.databinding.NewBrandedFeedHeaderCategoryItemBindingImpl;
import com.dorrenia.wish.databinding.NewUserOnboardingPageLayoutBindingImpl;
import com.dorrenia.wish.databinding.NewUserOnboardingPageViewBindingImpl;
import com.dorrenia.wish.databinding.NextTopProductVotersRowBindingImpl;
import com.dorrenia.wish.databinding.OfflineCashOrderPlacedDialogBindingImpl;
import com.dorrenia.wish.databinding.OfflineCashPromoBottomSheetBindingImpl;
import com.dorrenia.wish.databinding.OneClickBuyDialogFragmentBindingImpl;
import com.dorrenia.wish.databinding.OneClickBuyReviewOrderViewBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedAdRowItemBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedBlitzBuyItemBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedContinueShoppingItemBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedDetailItemBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedEngagementRewardSnippetBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedGiftCardBannerBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedOfflineCashSnippetBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedOfflineCashSnippetBulletBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedPriceWatchItemBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedRelatedProductsItemBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedTranslationFeedbackBindingImpl;
import com.dorrenia.wish.databinding.OrderConfirmedWishlistItemBindingImpl;
import com.dorrenia.wish.databinding.OverduePaymentDialogBindingImpl;
import com.dorrenia.wish.databinding.OverduePaymentHeaderBindingImpl;
import com.dorrenia.wish.databinding.PickupLocationBottomSheetRowViewBindingImpl;

/**
 * Maps a layout ID and its root view's tag to a generated binding. Only IDs 151 to 200 are handled
 * here, and each maps to exactly one layout and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout-tag lookup for layout IDs 151 to 200. Each ID is checked against its expected
    // tag and mapped to the matching generated binding, or null is returned.
    private final ViewDataBinding getBindingForLayoutId(DataBindingComponent component, View v, int i, Object obj) {
        // Every case either returns a binding or throws, so no case can fall through into the next
        // one. Any new case must end the same way, or a mismatched tag would silently build the
        // binding for the following layout.
        switch (i) {
            // A known ID with a tag that doesn't match is treated as an error, not as "not
            // handled". Only IDs with no case at all reach the null return at the end.
            case 151:
                // The call is made on the string literal, so a null obj is allowed here. A null
                // tag fails the test and reaches the throw below, instead of causing a
                // NullPointerException in the comparison.
                if ("layout/instruction_page_header_0".equals(obj)) {
                    // This binding takes the single root view directly. The constructor form must
                    // match the generated class, so it can't be swapped for the array form used in
                    // some other cases.
                    return new InstructionPageHeaderBindingImpl(component, v);
                }
                // String concatenation turns a null obj into the text "null", so the message is
                // still built when the view carries no tag.
                throw new IllegalArgumentException("The tag for instruction_page_header is invalid. Received: " + obj);
            case 152:
                if ("layout/instruction_page_row_0".equals(obj)) {
                    return new InstructionPageRowBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for instruction_page_row is invalid. Received: " + obj);
            case 153:
                // This binding's constructor takes an array of root views. A one-element array
                // wraps the single view passed in, and the same form is used for the other array
                // cases below.
                if ("layout/item_added_continue_shopping_dialog_popup_0".equals(obj)) {
                    // The array is newly created on each call, so it is never shared between two
                    // bindings.
                    return new ItemAddedContinueShoppingDialogPopupBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for item_added_continue_shopping_dialog_popup is invalid. Received: " + obj);
            case 154:
                if ("layout/item_added_to_cart_header_0".equals(obj)) {
                    return new ItemAddedToCartHeaderBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for item_added_to_cart_header is invalid. Received: " + obj);
            case 155:
                if ("layout/item_specification_detail_view_0".equals(obj)) {
                    return new ItemSpecificationDetailViewBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for item_specification_detail_view is invalid. Received: " + obj);
            case 156:
                if ("layout/klarna_pay_in_four_banner_0".equals(obj)) {
                    return new KlarnaPayInFourBannerBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_banner is invalid. Received: " + obj);
            case 157:
                if ("layout/klarna_pay_in_four_form_activity_0".equals(obj)) {
                    return new KlarnaPayInFourFormActivityBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_form_activity is invalid. Received: " + obj);
            case 158:
                if ("layout/klarna_pay_in_four_learn_more_0".equals(obj)) {
                    return new KlarnaPayInFourLearnMoreBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_learn_more is invalid. Received: " + obj);
            case 159:
                if ("layout/klarna_pay_in_four_payment_structure_0".equals(obj)) {
                    return new KlarnaPayInFourPaymentStructureBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for klarna_pay_in_four_payment_structure is invalid. Received: " + obj);
            // Cases 156 to 159 share a name prefix but mix both constructor forms: 156 takes an
            // array, and 157 to 159 take the view. Check each generated class before copying a
            // neighbouring case.
            case 160:
                // The match is exact and case-sensitive, including the "layout/" prefix and the
                // "_0" suffix. A tag with any other prefix, suffix or casing is rejected, even if
                // the layout name in the middle is right.
                if ("layout/left_right_text_0".equals(obj)) {
                    return new LeftRightTextBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for left_right_text is invalid. Received: " + obj);
            case 161:
                if ("layout/loading_page_error_view_0".equals(obj)) {
                    return new LoadingPageErrorViewBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for loading_page_error_view is invalid. Received: " + obj);
            case 162:
                if ("layout/manage_payment_cell_0".equals(obj)) {
                    return new ManagePaymentCellBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payment_cell is invalid. Received: " + obj);
            case 163:
                if ("layout/manage_payment_footer_cell_0".equals(obj)) {
                    return new ManagePaymentFooterCellBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payment_footer_cell is invalid. Received: " + obj);
            case 164:
                if ("layout/manage_payment_header_cell_0".equals(obj)) {
                    return new ManagePaymentHeaderCellBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payment_header_cell is invalid. Received: " + obj);
            case 165:
                if ("layout/manage_payments_fragment_0".equals(obj)) {
                    return new ManagePaymentsFragmentBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for manage_payments_fragment is invalid. Received: " + obj);
            case 166:
                if ("layout/media_story_viewer_fragment_0".equals(obj)) {
                    return new MediaStoryViewerFragmentBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for media_story_viewer_fragment is invalid. Received: " + obj);
            case 167:
                if ("layout/menu_fragment_profile_row_0".equals(obj)) {
                    return new MenuFragmentProfileRowBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for menu_fragment_profile_row is invalid. Received: " + obj);
            case 168:
                if ("layout/menu_limited_time_referral_row_0".equals(obj)) {
                    return new MenuLimitedTimeReferralRowBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for menu_limited_time_referral_row is invalid. Received: " + obj);
            case 169:
                // The "_2" belongs to the layout name, so the full tag ends in "_2_0". Only the
                // trailing "_0" is the suffix shared by every tag in this method.
                if ("layout/merchant_info_view_2_0".equals(obj)) {
                    // The class name drops the underscore between "view" and "2". It is derived
                    // from the layout name, not copied from it, so renaming either one means
                    // updating both the tag and the class here.
                    return new MerchantInfoView2BindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for merchant_info_view_2 is invalid. Received: " + obj);
            case 170:
                if ("layout/merchant_record_dialog_0".equals(obj)) {
                    return new MerchantRecordDialogBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for merchant_record_dialog is invalid. Received: " + obj);
            case 171:
                if ("layout/modal_navigation_header_0".equals(obj)) {
                    return new ModalNavigationHeaderBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for modal_navigation_header is invalid. Received: " + obj);
            case 172:
                if ("layout/mystery_box_billing_content_view_0".equals(obj)) {
                    return new MysteryBoxBillingContentViewBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_billing_content_view is invalid. Received: " + obj);
            case 173:
                if ("layout/mystery_box_checkout_view_0".equals(obj)) {
                    return new MysteryBoxCheckoutViewBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_checkout_view is invalid. Received: " + obj);
            case 174:
                if ("layout/mystery_box_feed_header_view_0".equals(obj)) {
                    return new MysteryBoxFeedHeaderViewBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_feed_header_view is invalid. Received: " + obj);
            case 175:
                if ("layout/mystery_box_feed_view_0".equals(obj)) {
                    return new MysteryBoxFeedViewBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for mystery_box_feed_view is invalid. Received: " + obj);
            case 176:
                if ("layout/new_branded_feed_header_0".equals(obj)) {
                    return new NewBrandedFeedHeaderBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for new_branded_feed_header is invalid. Received: " + obj);
            // Several cases in this range use nearly identical names, such as the offline cash
            // snippet at 192 and its bullet at 193. The IDs and tags must stay paired one to one.
            // Swapping two IDs would make valid tags fail the check or build the wrong binding.
            case 177:
                if ("layout/new_branded_feed_header_brand_item_0".equals(obj)) {
                    return new NewBrandedFeedHeaderBrandItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for new_branded_feed_header_brand_item is invalid. Received: " + obj);
            case 178:
                if ("layout/new_branded_feed_header_category_item_0".equals(obj)) {
                    return new NewBrandedFeedHeaderCategoryItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for new_branded_feed_header_category_item is invalid. Received: " + obj);
            case 179:
                if ("layout/new_user_onboarding_page_layout_0".equals(obj)) {
                    return new NewUserOnboardingPageLayoutBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for new_user_onboarding_page_layout is invalid. Received: " + obj);
            case 180:
                if ("layout/new_user_onboarding_page_view_0".equals(obj)) {
                    return new NewUserOnboardingPageViewBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for new_user_onboarding_page_view is invalid. Received: " + obj);
            case 181:
                if ("layout/next_top_product_voters_row_0".equals(obj)) {
                    return new NextTopProductVotersRowBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for next_top_product_voters_row is invalid. Received: " + obj);
            case 182:
                if ("layout/offline_cash_order_placed_dialog_0".equals(obj)) {
                    return new OfflineCashOrderPlacedDialogBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for offline_cash_order_placed_dialog is invalid. Received: " + obj);
            case 183:
                if ("layout/offline_cash_promo_bottom_sheet_0".equals(obj)) {
                    return new OfflineCashPromoBottomSheetBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for offline_cash_promo_bottom_sheet is invalid. Received: " + obj);
            case 184:
                if ("layout/one_click_buy_dialog_fragment_0".equals(obj)) {
                    return new OneClickBuyDialogFragmentBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for one_click_buy_dialog_fragment is invalid. Received: " + obj);
            case 185:
                if ("layout/one_click_buy_review_order_view_0".equals(obj)) {
                    return new OneClickBuyReviewOrderViewBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for one_click_buy_review_order_view is invalid. Received: " + obj);
            case 186:
                if ("layout/order_confirmed_ad_row_item_0".equals(obj)) {
                    return new OrderConfirmedAdRowItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_ad_row_item is invalid. Received: " + obj);
            case 187:
                if ("layout/order_confirmed_blitz_buy_item_0".equals(obj)) {
                    return new OrderConfirmedBlitzBuyItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_blitz_buy_item is invalid. Received: " + obj);
            case 188:
                if ("layout/order_confirmed_continue_shopping_item_0".equals(obj)) {
                    return new OrderConfirmedContinueShoppingItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_continue_shopping_item is invalid. Received: " + obj);
            case 189:
                if ("layout/order_confirmed_detail_item_0".equals(obj)) {
                    return new OrderConfirmedDetailItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_detail_item is invalid. Received: " + obj);
            case 190:
                if ("layout/order_confirmed_engagement_reward_snippet_0".equals(obj)) {
                    return new OrderConfirmedEngagementRewardSnippetBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_engagement_reward_snippet is invalid. Received: " + obj);
            case 191:
                if ("layout/order_confirmed_gift_card_banner_0".equals(obj)) {
                    return new OrderConfirmedGiftCardBannerBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_gift_card_banner is invalid. Received: " + obj);
            case 192:
                if ("layout/order_confirmed_offline_cash_snippet_0".equals(obj)) {
                    return new OrderConfirmedOfflineCashSnippetBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_offline_cash_snippet is invalid. Received: " + obj);
            case 193:
                // The two tags at 192 and 193 share a prefix. Because the comparison is exact
                // equality, not a prefix test, the shorter tag never matches the longer layout.
                if ("layout/order_confirmed_offline_cash_snippet_bullet_0".equals(obj)) {
                    return new OrderConfirmedOfflineCashSnippetBulletBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_offline_cash_snippet_bullet is invalid. Received: " + obj);
            case 194:
                if ("layout/order_confirmed_price_watch_item_0".equals(obj)) {
                    return new OrderConfirmedPriceWatchItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_price_watch_item is invalid. Received: " + obj);
            case 195:
                if ("layout/order_confirmed_related_products_item_0".equals(obj)) {
                    return new OrderConfirmedRelatedProductsItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_related_products_item is invalid. Received: " + obj);
            case 196:
                if ("layout/order_confirmed_translation_feedback_0".equals(obj)) {
                    return new OrderConfirmedTranslationFeedbackBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_translation_feedback is invalid. Received: " + obj);
            case 197:
                if ("layout/order_confirmed_wishlist_item_0".equals(obj)) {
                    return new OrderConfirmedWishlistItemBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for order_confirmed_wishlist_item is invalid. Received: " + obj);
            case 198:
                if ("layout/overdue_payment_dialog_0".equals(obj)) {
                    return new OverduePaymentDialogBindingImpl(component, v);
                }
                throw new IllegalArgumentException("The tag for overdue_payment_dialog is invalid. Received: " + obj);
            case 199:
                if ("layout/overdue_payment_header_0".equals(obj)) {
                    // This is an array-form case next to a view-form case at 198. The constructor
                    // shape follows each layout's own generated binding, not the order of the IDs.
                    return new OverduePaymentHeaderBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for overdue_payment_header is invalid. Received: " + obj);
            case 200:
                if ("layout/pickup_location_bottom_sheet_row_view_0".equals(obj)) {
                    // This is the last ID in the range. Any ID added after 200 needs its own case
                    // here, or it falls to the default and gets null rather than an error.
                    return new PickupLocationBottomSheetRowViewBindingImpl(component, new View[]{v});
                }
                throw new IllegalArgumentException("The tag for pickup_location_bottom_sheet_row_view is invalid. Received: " + obj);
            // IDs outside 151 to 200 return null without looking at the tag, so an unknown tag on
            // such an ID is never reported here. A null result means this method has no mapping
            // for the ID, not that the tag was wrong.
            default:
                // The view and the component are not used on this path, so a null view or
                // component passes through without error when the ID is unmapped.
                return null;
        }
    }
}
