package com.dorrenia.wish;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.databinding.AnnouncementTimerBinding;
import com.dorrenia.wish.databinding.BrazilInstallmentsBinding;
import com.dorrenia.wish.databinding.ChangeSettingBinding;
import com.dorrenia.wish.databinding.CheckoutSheetBinding;
import com.dorrenia.wish.databinding.CheckoutTimerBinding;
import com.dorrenia.wish.databinding.CoinAmountBinding;
import com.dorrenia.wish.databinding.CollapsingToolbarBinding3;
import com.dorrenia.wish.databinding.CartFeedBinding;
import com.dorrenia.wish.databinding.CountdownTileBinding;
import com.dorrenia.wish.databinding.DualImageTextBinding;
import com.dorrenia.wish.databinding.FeedBalanceBinding;
import com.dorrenia.wish.databinding.FreeGiftBinding2;
import com.dorrenia.wish.databinding.FreeGiftFeedTabHeaderBinding;
import com.dorrenia.wish.databinding.GiftCardPopupBinding2;
import com.dorrenia.wish.databinding.GiftPackSpinnerBinding;
import com.dorrenia.wish.databinding.GrantLocationPermissionBinding;
import com.dorrenia.wish.databinding.GridDialogBinding;
import com.dorrenia.wish.databinding.HorizontalListBinding;
import com.dorrenia.wish.databinding.IconedBannerBinding2;
import com.dorrenia.wish.databinding.ImageTextBindingImpl;
import com.dorrenia.wish.databinding.ImageTitleBinding;
import com.dorrenia.wish.databinding.InputFormBinding;
import com.dorrenia.wish.databinding.InstructionsBindingImpl;
import com.dorrenia.wish.databinding.LoginFormBinding;
import com.dorrenia.wish.databinding.LottieBinding;
import com.dorrenia.wish.databinding.ListViewBinding3;
import com.dorrenia.wish.databinding.PaymentReviewBinding;
import com.dorrenia.wish.databinding.ProductAmountBinding;
import com.dorrenia.wish.databinding.ProductImageBinding2;
import com.dorrenia.wish.databinding.ProductImageItemBinding;
import com.dorrenia.wish.databinding.ProductImagePriceBinding;
import com.dorrenia.wish.databinding.ProductRatingVoteBinding;
import com.dorrenia.wish.databinding.ProfileCashBinding;
import com.dorrenia.wish.databinding.ProgressRowBinding;
import com.dorrenia.wish.databinding.PromoDialogBinding;
import com.dorrenia.wish.databinding.ReferralCodeBindingImpl;
import com.dorrenia.wish.databinding.RecyclerBinding3;
import com.dorrenia.wish.databinding.RecyclerBinding5;
import com.dorrenia.wish.databinding.RecyclerProgressBindingImpl;
import com.dorrenia.wish.databinding.SessionHeaderBinding;
import com.dorrenia.wish.databinding.SessionsListBinding;
import com.dorrenia.wish.databinding.SingleTextBinding3;
import com.dorrenia.wish.databinding.SubtitleImageBinding;
import com.dorrenia.wish.databinding.TextPairBinding2;
import com.dorrenia.wish.databinding.TextPairBinding5;
import com.dorrenia.wish.databinding.TextPairBinding7;
import com.dorrenia.wish.databinding.TimerBannerBinding;
import com.dorrenia.wish.databinding.VerificationCodeBindingImpl;
import com.dorrenia.wish.databinding.ViewPagerBinding5;
import com.dorrenia.wish.databinding.EngagementRewardsLearnMoreBinding;

/**
 * Maps layout ids to binding instances for one block of layouts. Each id is paired with exactly
 * one expected root tag and one binding class, so the id, the tag string and the constructor in a
 * case must be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
    private final ViewDataBinding createBinding(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // Dispatch is on the integer layout id alone. The tag is only checked after the case is
        // chosen, so a view whose tag belongs to another layout in this range still lands in the
        // case for the id it was passed with, and then fails the tag check.
        switch (layoutId) {
            // The binding class chosen here does not follow the layout name (detail_section_banner
            // builds DualImageTextBinding). The pairing is fixed by this switch, so renaming or
            // reordering classes by their names would break which layout gets which binding.
            case 101:
                // The literal is on the left of equals, so a null tag never throws a
                // NullPointerException here. It simply fails the match and reaches the
                // IllegalArgumentException below, whose message then reads "Received: null".
                if ("layout/detail_section_banner_0".equals(tag)) {
                    // Some bindings take the root wrapped in a one-element View array and others
                    // take the bare View. Each case must keep the constructor form its binding
                    // class declares; swapping forms does not compile.
                    return new DualImageTextBinding(dataBindingComponent, new View[]{view});
                }
                // A mismatched tag is an error, not a miss. Only ids outside this range return
                // null, so callers see an exception for a known id with a wrong root and a null
                // for an id this method does not handle.
                throw new IllegalArgumentException("The tag for detail_section_banner is invalid. Received: " + tag);
            case 102:
                if ("layout/developer_settings_session_time_fragment_0".equals(tag)) {
                    // This case passes the bare view instead of an array, unlike case 101 above.
                    return new SessionsListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for developer_settings_session_time_fragment is invalid. Received: " + tag);
            case 103:
                if ("layout/developer_settings_session_time_info_row_0".equals(tag)) {
                    return new SessionHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for developer_settings_session_time_info_row is invalid. Received: " + tag);
            // Every expected tag has the form "layout/" plus the layout name plus "_0". The
            // message below uses the name without the prefix and suffix, so both strings must be
            // edited together if a layout is renamed.
            case 104:
                if ("layout/dynamic_sign_on_view_0".equals(tag)) {
                    return new LoginFormBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for dynamic_sign_on_view is invalid. Received: " + tag);
            case 105:
                if ("layout/earnings_center_event_0".equals(tag)) {
                    return new ProductAmountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_event is invalid. Received: " + tag);
            case 106:
                if ("layout/earnings_center_section_invite_0".equals(tag)) {
                    return new ReferralCodeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_section_invite is invalid. Received: " + tag);
            case 107:
                if ("layout/earnings_center_section_referral_0".equals(tag)) {
                    return new VerificationCodeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_section_referral is invalid. Received: " + tag);
            case 108:
                if ("layout/earnings_center_section_summary_0".equals(tag)) {
                    return new FeedBalanceBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for earnings_center_section_summary is invalid. Received: " + tag);
            case 109:
                if ("layout/empty_cart_feed_header_0".equals(tag)) {
                    return new CartFeedBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_cart_feed_header is invalid. Received: " + tag);
            case 110:
                if ("layout/empty_cart_items_row_0".equals(tag)) {
                    return new HorizontalListBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for empty_cart_items_row is invalid. Received: " + tag);
            case 111:
                if ("layout/empty_cart_message_view_0".equals(tag)) {
                    return new TextPairBinding5(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for empty_cart_message_view is invalid. Received: " + tag);
            case 112:
                if ("layout/empty_cart_product_feed_view_0".equals(tag)) {
                    return new ProductImageItemBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for empty_cart_product_feed_view is invalid. Received: " + tag);
            // Case 123 and this case both build bindings for learn-more layouts. They are told
            // apart only by their ids and tags, not by the shared words in their names.
            case 113:
                if ("layout/engagement_reward_change_email_dialog_fragment_0".equals(tag)) {
                    return new InputFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_change_email_dialog_fragment is invalid. Received: " + tag);
            case 114:
                if ("layout/engagement_reward_dialog_0".equals(tag)) {
                    return new PromoDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_dialog is invalid. Received: " + tag);
            case 115:
                if ("layout/engagement_reward_earnings_center_0".equals(tag)) {
                    return new CollapsingToolbarBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_earnings_center is invalid. Received: " + tag);
            case 116:
                if ("layout/engagement_reward_feed_banner_header_0".equals(tag)) {
                    return new AnnouncementTimerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_feed_banner_header is invalid. Received: " + tag);
            case 117:
                if ("layout/engagement_reward_info_bottom_sheet_0".equals(tag)) {
                    return new BrazilInstallmentsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_info_bottom_sheet is invalid. Received: " + tag);
            case 118:
                if ("layout/engagement_reward_menu_item_0".equals(tag)) {
                    return new TimerBannerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_menu_item is invalid. Received: " + tag);
            case 119:
                if ("layout/engagement_reward_overview_0".equals(tag)) {
                    return new ImageTextBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for engagement_reward_overview is invalid. Received: " + tag);
            case 120:
                if ("layout/engagement_reward_splash_0".equals(tag)) {
                    return new CheckoutTimerBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for engagement_reward_splash is invalid. Received: " + tag);
            case 121:
                if ("layout/engagement_reward_timer_view_0".equals(tag)) {
                    return new LottieBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for engagement_reward_timer_view is invalid. Received: " + tag);
            case 122:
                if ("layout/engagement_reward_toaster_0".equals(tag)) {
                    return new ProfileCashBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_reward_toaster is invalid. Received: " + tag);
            case 123:
                if ("layout/engagement_rewards_learn_more_dialog_0".equals(tag)) {
                    return new EngagementRewardsLearnMoreBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for engagement_rewards_learn_more_dialog is invalid. Received: " + tag);
            case 124:
                // The tag is spelled "engagment", without the second "e". It has to match the tag
                // on the root view exactly, character for character, so changing the spelling here
                // alone would make every inflation of this layout throw.
                if ("layout/engagment_rewards_learn_more_item_0".equals(tag)) {
                    return new CoinAmountBinding(dataBindingComponent, view);
                }
                // The message repeats the same spelling, so it points to the layout name as the
                // tag holds it.
                throw new IllegalArgumentException("The tag for engagment_rewards_learn_more_item is invalid. Received: " + tag);
            case 125:
                if ("layout/enter_postal_code_view_0".equals(tag)) {
                    return new CheckoutSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for enter_postal_code_view is invalid. Received: " + tag);
            case 126:
                if ("layout/feed_banner_view_0".equals(tag)) {
                    return new ImageTitleBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for feed_banner_view is invalid. Received: " + tag);
            case 127:
                if ("layout/feed_filter_row_filter_view_0".equals(tag)) {
                    return new SingleTextBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_filter_row_filter_view is invalid. Received: " + tag);
            case 128:
                // Cases 127 and 128 both start with feed_filter_row. They must stay on separate
                // ids, because string equality on the full tag is the only check that tells the
                // two layouts apart.
                if ("layout/feed_filter_row_view_0".equals(tag)) {
                    return new RecyclerBinding5(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_filter_row_view is invalid. Received: " + tag);
            case 129:
                if ("layout/feed_settings_fragment_0".equals(tag)) {
                    return new ListViewBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_settings_fragment is invalid. Received: " + tag);
            // feed_settings_fragment and feed_settings_fragment_row differ only by a suffix.
            // Because equals compares whole strings, the shorter tag never matches the longer one,
            // and the reverse holds too.
            case 130:
                if ("layout/feed_settings_fragment_row_0".equals(tag)) {
                    return new ChangeSettingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feed_settings_fragment_row is invalid. Received: " + tag);
            case 131:
                if ("layout/flash_sale_banner_row_item_view_0".equals(tag)) {
                    return new CountdownTileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flash_sale_banner_row_item_view is invalid. Received: " + tag);
            case 132:
                if ("layout/flash_sale_banner_view_0".equals(tag)) {
                    return new RecyclerProgressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flash_sale_banner_view is invalid. Received: " + tag);
            case 133:
                if ("layout/flat_rate_shipping_item_added_banner_0".equals(tag)) {
                    return new TextPairBinding2(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_banner is invalid. Received: " + tag);
            case 134:
                if ("layout/flat_rate_shipping_item_added_progress_0".equals(tag)) {
                    return new ProgressRowBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for flat_rate_shipping_item_added_progress is invalid. Received: " + tag);
            case 135:
                if ("layout/free_gift_feed_popup_dialog_0".equals(tag)) {
                    return new FreeGiftBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_feed_popup_dialog is invalid. Received: " + tag);
            case 136:
                if ("layout/free_gift_feed_tab_header_view_0".equals(tag)) {
                    return new FreeGiftFeedTabHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_feed_tab_header_view is invalid. Received: " + tag);
            case 137:
                if ("layout/free_gift_product_image_0".equals(tag)) {
                    return new ProductImageBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_product_image is invalid. Received: " + tag);
            // Cases 138 to 140 share the free_gift_store_ua prefix and are told apart only by the
            // full tag string.
            case 138:
                if ("layout/free_gift_store_ua_0".equals(tag)) {
                    return new GridDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for free_gift_store_ua is invalid. Received: " + tag);
            case 139:
                if ("layout/free_gift_store_ua_header_0".equals(tag)) {
                    return new TextPairBinding7(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for free_gift_store_ua_header is invalid. Received: " + tag);
            case 140:
                if ("layout/free_gift_store_ua_product_tile_0".equals(tag)) {
                    return new ProductImagePriceBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for free_gift_store_ua_product_tile is invalid. Received: " + tag);
            case 141:
                if ("layout/gift_card_popup_view_0".equals(tag)) {
                    return new GiftCardPopupBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_card_popup_view is invalid. Received: " + tag);
            case 142:
                if ("layout/gift_pack_feed_header_view_0".equals(tag)) {
                    return new ViewPagerBinding5(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for gift_pack_feed_header_view is invalid. Received: " + tag);
            case 143:
                if ("layout/gift_pack_spinner_dialog_fragment_0".equals(tag)) {
                    return new GiftPackSpinnerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_pack_spinner_dialog_fragment is invalid. Received: " + tag);
            case 144:
                if ("layout/grant_location_permission_dialog_fragment_0".equals(tag)) {
                    return new GrantLocationPermissionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for grant_location_permission_dialog_fragment is invalid. Received: " + tag);
            case 145:
                if ("layout/header_description_numbered_list_item_0".equals(tag)) {
                    return new InstructionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_description_numbered_list_item is invalid. Received: " + tag);
            case 146:
                if ("layout/helpful_vote_layout_0".equals(tag)) {
                    return new ProductRatingVoteBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for helpful_vote_layout is invalid. Received: " + tag);
            case 147:
                if ("layout/iconed_banner_view_0".equals(tag)) {
                    return new SubtitleImageBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for iconed_banner_view is invalid. Received: " + tag);
            case 148:
                if ("layout/info_splash_dialog_0".equals(tag)) {
                    return new IconedBannerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for info_splash_dialog is invalid. Received: " + tag);
            case 149:
                if ("layout/installments_overdue_payment_bottom_sheet_0".equals(tag)) {
                    return new PaymentReviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for installments_overdue_payment_bottom_sheet is invalid. Received: " + tag);
            // 150 is the last id handled here. Any id above it, or below 101, goes to the default
            // branch.
            case 150:
                if ("layout/instruction_page_fragment_0".equals(tag)) {
                    return new RecyclerBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for instruction_page_fragment is invalid. Received: " + tag);
            // Ids outside 101 to 150 return null without checking the tag at all. A caller can
            // then try another lookup, but a null result does not show whether the tag would have
            // been valid.
            default:
                return null;
        }
    }
}
