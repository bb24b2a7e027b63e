package com.dorrenia.wish;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The initial capacity matches the 348 local indices handled by the helpers, so the array need
     * not grow while it is filled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(348);

    /**
    * Mappers of the libraries this module depends on.
    */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      // Sized for exactly the one dependency mapper added below.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
          result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // layoutIds maps a raw layout id to a local index from 1 to 348; SparseIntArray.get
        // returns 0 for an id never put in the map, so an unknown layout fails the check below and
        // the method returns null instead of throwing.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is compared against an expected string in every helper below, so it has to
            // be present before any block is chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                // A bound view with no tag cannot be matched to a layout variant, so this fails
                // loudly rather than guessing a binding class.
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles one block of 50 layout ids.
            switch((localizedLayoutId - 1) / 50) {
                case 0:
                    return createBindingForLayout(component, view, localizedLayoutId, tag);
                case 1:
                    return createLayoutBinding(component, view, localizedLayoutId, tag);
                case 2:
                    return createBinding(component, view, localizedLayoutId, tag);
                case 3:
                    return getBindingForLayoutId(component, view, localizedLayoutId, tag);
                case 4:
                    return createLayoutBinding2(component, view, localizedLayoutId, tag);
                case 5:
                    return createBinding2(component, view, localizedLayoutId, tag);
                case 6:
                    return createWishLayoutBinding(component, view, localizedLayoutId, tag);
                // Only blocks 0 to 6 exist; any larger index falls through to the null return
                // below.
                default:
                    break;
            }
        }
        // Null here means this module has no binding for the layout; callers can then try the
        // mappers returned by collectDependencies.
        return null;
    }
    /**
     * Handles the seventh block, local indices 301 to 348. Each case accepts only the tag whose
     * layout name matches the index and throws IllegalArgumentException on any other tag, so a
     * view inflated from a different layout, or a different layout variant, is rejected instead of
     * being bound to the wrong class.
     */
    private final ViewDataBinding createWishLayoutBinding(DataBindingComponent component, View view,
        int layoutId, Object tag) {
        switch(layoutId) {
            case  301: {
                // The "_0" suffix names the single variant this case accepts; a tag for any other
                // variant of the same layout falls through to the throw below.
                if ("layout/subscription_dashboard_balance_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionDashboardBalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_balance is invalid. Received: " + tag);
            }
            case  302: {
                if ("layout/subscription_dashboard_benefits_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionDashboardBenefitsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_benefits is invalid. Received: " + tag);
            }
            case  303: {
                if ("layout/subscription_dashboard_message_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionDashboardMessageViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_message_view is invalid. Received: " + tag);
            }
            case  304: {
                if ("layout/subscription_dashboard_option_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionDashboardOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_option is invalid. Received: " + tag);
            }
            case  305: {
                if ("layout/subscription_dashboard_progress_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionDashboardProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_dashboard_progress is invalid. Received: " + tag);
            }
            case  306: {
                if ("layout/subscription_manage_options_sheet_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionManageOptionsSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_manage_options_sheet is invalid. Received: " + tag);
            }
            case  307: {
                if ("layout/subscription_splash_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionSplashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_splash is invalid. Received: " + tag);
            }
            case  308: {
                if ("layout/subscription_splash_info_item_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SubscriptionSplashInfoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_splash_info_item is invalid. Received: " + tag);
            }
            case  309: {
                if ("layout/suggest_address_dialog_fragment_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SuggestAddressDialogFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for suggest_address_dialog_fragment is invalid. Received: " + tag);
            }
            case  310: {
                if ("layout/sweepstake_feed_banner_view_0".equals(tag)) {
                    // This binding class takes an array of root views rather than a single view,
                    // so the one view is wrapped in a one-element array; the other cases that pass
                    // new View[]{view} follow the same rule.
                    return new com.dorrenia.wish.databinding.SweepstakeFeedBannerViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for sweepstake_feed_banner_view is invalid. Received: " + tag);
            }
            case  311: {
                if ("layout/switch_payment_method_coupon_header_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.SwitchPaymentMethodCouponHeaderViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for switch_payment_method_coupon_header_view is invalid. Received: " + tag);
            }
            case  312: {
                if ("layout/tall_inline_banner_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TallInlineBannerViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for tall_inline_banner_view is invalid. Received: " + tag);
            }
            case  313: {
                if ("layout/tell_us_more_0".equals(tag)) {
                    // The binding class for this layout carries a trailing 2 in its name; the tag
                    // string still uses the plain layout name.
                    return new com.dorrenia.wish.databinding.TellUsMoreBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for tell_us_more is invalid. Received: " + tag);
            }
            case  314: {
                if ("layout/temp_user_create_account_dialog_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TempUserCreateAccountDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for temp_user_create_account_dialog is invalid. Received: " + tag);
            }
            case  315: {
                if ("layout/temp_user_text_banner_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TempUserTextBannerViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for temp_user_text_banner_view is invalid. Received: " + tag);
            }
            case  316: {
                if ("layout/text_field_layout_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TextFieldLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for text_field_layout is invalid. Received: " + tag);
            }
            case  317: {
                if ("layout/title_description_text_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TitleDescriptionTextBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for title_description_text is invalid. Received: " + tag);
            }
            case  318: {
                if ("layout/translation_feedback_dialog_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.TranslationFeedbackDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for translation_feedback_dialog is invalid. Received: " + tag);
            }
            case  319: {
                if ("layout/ugc_feed_helpful_block_0".equals(tag)) {
                    // This case builds the Impl class rather than the base binding name, unlike
                    // most neighbouring cases; the class chosen must stay in step with what the
                    // layout's binding generates.
                    return new com.dorrenia.wish.databinding.UgcFeedHelpfulBlockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_helpful_block is invalid. Received: " + tag);
            }
            case  320: {
                if ("layout/ugc_feed_v1_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UgcFeedV1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_v1 is invalid. Received: " + tag);
            }
            case  321: {
                if ("layout/ugc_feed_v2_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UgcFeedV2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_v2 is invalid. Received: " + tag);
            }
            case  322: {
                if ("layout/ugc_feed_v3_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UgcFeedV3Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_v3 is invalid. Received: " + tag);
            }
            case  323: {
                if ("layout/ugc_feed_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UgcFeedViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ugc_feed_view is invalid. Received: " + tag);
            }
            case  324: {
                if ("layout/uk_vat_bottom_sheet_dialog_content_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UkVatBottomSheetDialogContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for uk_vat_bottom_sheet_dialog_content is invalid. Received: " + tag);
            }
            case  325: {
                if ("layout/urgent_info_banner_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UrgentInfoBannerViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for urgent_info_banner_view is invalid. Received: " + tag);
            }
            case  326: {
                if ("layout/user_badge_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.UserBadgeViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for user_badge_view is invalid. Received: " + tag);
            }
            case  327: {
                if ("layout/vat_customs_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.VatCustomsViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for vat_customs_view is invalid. Received: " + tag);
            }
            case  328: {
                if ("layout/vertically_scrolling_container_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.VerticallyScrollingContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for vertically_scrolling_container is invalid. Received: " + tag);
            }
            case  329: {
                if ("layout/wish_blue_pickup_location_card_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishBluePickupLocationCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_blue_pickup_location_card_view is invalid. Received: " + tag);
            }
            case  330: {
                if ("layout/wish_blue_pickup_location_details_fragment_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishBluePickupLocationDetailsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_blue_pickup_location_details_fragment is invalid. Received: " + tag);
            }
            case  331: {
                if ("layout/wish_saver_cancellation_confirmation_bottom_sheet_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverCancellationConfirmationBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_cancellation_confirmation_bottom_sheet is invalid. Received: " + tag);
            }
            case  332: {
                if ("layout/wish_saver_dashboard_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverDashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_dashboard is invalid. Received: " + tag);
            }
            case  333: {
                if ("layout/wish_saver_dashboard_header_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverDashboardHeaderBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_saver_dashboard_header is invalid. Received: " + tag);
            }
            case  334: {
                if ("layout/wish_saver_delivery_frequency_bottom_sheet_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverDeliveryFrequencyBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_delivery_frequency_bottom_sheet is invalid. Received: " + tag);
            }
            case  335: {
                if ("layout/wish_saver_overview_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverOverviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_overview is invalid. Received: " + tag);
            }
            case  336: {
                if ("layout/wish_saver_product_row_header_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverProductRowHeaderViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_saver_product_row_header_view is invalid. Received: " + tag);
            }
            case  337: {
                if ("layout/wish_saver_row_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverRowViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_saver_row_view is invalid. Received: " + tag);
            }
            case  338: {
                if ("layout/wish_saver_subscription_details_fragment_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverSubscriptionDetailsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_details_fragment is invalid. Received: " + tag);
            }
            case  339: {
                if ("layout/wish_saver_subscription_empty_state_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverSubscriptionEmptyStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_empty_state is invalid. Received: " + tag);
            }
            case  340: {
                if ("layout/wish_saver_subscription_subscription_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverSubscriptionSubscriptionViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_subscription_view is invalid. Received: " + tag);
            }
            case  341: {
                if ("layout/wish_saver_subscription_summary_row_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverSubscriptionSummaryRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_summary_row is invalid. Received: " + tag);
            }
            case  342: {
                if ("layout/wish_saver_subscription_tile_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishSaverSubscriptionTileViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_saver_subscription_tile_view is invalid. Received: " + tag);
            }
            case  343: {
                if ("layout/wish_stories_header_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoriesHeaderViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_stories_header_view is invalid. Received: " + tag);
            }
            case  344: {
                if ("layout/wish_story_header_item_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryHeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_story_header_item is invalid. Received: " + tag);
            }
            case  345: {
                if ("layout/wish_story_progress_bar_0".equals(tag)) {
                    // Passes the view as a one-element array, like the other array-taking
                    // constructors in this block.
                    return new com.dorrenia.wish.databinding.WishStoryProgressBarBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_story_progress_bar is invalid. Received: " + tag);
            }
            case  346: {
                if ("layout/wish_story_template_view_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryTemplateViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_story_template_view is invalid. Received: " + tag);
            }
            case  347: {
                if ("layout/wish_story_viewer_layout_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryViewerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_story_viewer_layout is invalid. Received: " + tag);
            }
            case  348: {
                if ("layout/wish_story_viewer_page_layout_0".equals(tag)) {
                    return new com.dorrenia.wish.databinding.WishStoryViewerPageLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wish_story_viewer_page_layout is invalid. Received: " + tag);
            }
        }
        // Reached only for an index in this block that has no case, which with cases 301 through
        // 348 all present cannot come from the dispatch above unless layoutIds holds 349 or 350.
        return null;
    }
}
