package com.dorrenia.wish;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import com.dorrenia.home.R;
import java.util.HashMap;

/**
 * Supplies the data-binding runtime with the lookup from layout tags to layout resource ids for
 * this module's bound layouts. Every entry here must match a layout file that uses data binding.
 * If a layout is renamed or loses its binding root, its entry must change with it, or the R.layout
 * reference stops compiling.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The capacity of 348 equals the number of entries put into idsByName below (one per line, 348
     * lines). This lets a table of the same size hold one slot per bound layout without growing.
     * Capacity is only a sizing hint, so a mismatch changes allocation, not lookups.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(348);

    // Maps data-binding layout tags ("layout/<name>_0") to layout resource ids.
    private static class LayoutIdHolder {
        /**
         * The initial capacity of 348 is a bucket hint, not a limit. With the default 0.75 load
         * factor, HashMap rounds it to 512 buckets, giving a resize threshold of 384. All 348
         * entries therefore fit without a rehash. Adding more than 36 entries would trigger one
         * resize to 1024 buckets while the static block runs. Lookups stay correct either way.
         */
        static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(348);
        static {
            // Each key is "layout/" + the layout file name + "_0". The "_0" marks the tag of the
            // root view, so one entry per layout is enough. A lookup with any other prefix or
            // suffix returns null, since no such key is put here. Keys are kept in alphabetical
            // order by layout name so a missing or duplicate entry is easy to spot. A repeated key
            // would silently replace the earlier id, because HashMap.put overwrites.
            idsByName.put("layout/ach_manage_payments_cell_0", R.layout.ach_manage_payments_cell);
            idsByName.put("layout/ach_manage_payments_header_cell_0", R.layout.ach_manage_payments_header_cell);
            idsByName.put("layout/ach_manage_payments_layout_0", R.layout.ach_manage_payments_layout);
            idsByName.put("layout/ad_row_view_0", R.layout.ad_row_view);
            idsByName.put("layout/add_edit_payments_address_cell_0", R.layout.add_edit_payments_address_cell);
            idsByName.put("layout/add_edit_payments_address_footer_add_cell_0", R.layout.add_edit_payments_address_footer_add_cell);
            idsByName.put("layout/add_edit_payments_address_header_cell_0", R.layout.add_edit_payments_address_header_cell);
            idsByName.put("layout/add_edit_payments_footer_cell_0", R.layout.add_edit_payments_footer_cell);
            idsByName.put("layout/add_edit_payments_header_cell_0", R.layout.add_edit_payments_header_cell);
            idsByName.put("layout/add_to_cart_layout_0", R.layout.add_to_cart_layout);
            idsByName.put("layout/appeal_status_update_bottom_sheet_0", R.layout.appeal_status_update_bottom_sheet);
            idsByName.put("layout/applied_commerce_cash_code_popup_view_0", R.layout.applied_commerce_cash_code_popup_view);
            idsByName.put("layout/apply_promo_code_fragment_0", R.layout.apply_promo_code_fragment);
            idsByName.put("layout/auction_header_view_0", R.layout.auction_header_view);
            idsByName.put("layout/auction_product_details_view_0", R.layout.auction_product_details_view);
            idsByName.put("layout/auction_product_feed_list_view_0", R.layout.auction_product_feed_list_view);
            idsByName.put("layout/authorized_brand_circular_logo_view_0", R.layout.authorized_brand_circular_logo_view);
            idsByName.put("layout/available_coupons_divider_view_0", R.layout.available_coupons_divider_view);
            idsByName.put("layout/available_promos_bottom_sheet_0", R.layout.available_promos_bottom_sheet);
            idsByName.put("layout/bb_discount_feed_header_view_0", R.layout.bb_discount_feed_header_view);
            idsByName.put("layout/blitz_buy_feed_spinner_0", R.layout.blitz_buy_feed_spinner);
            idsByName.put("layout/blitz_buy_feed_view_0", R.layout.blitz_buy_feed_view);
            idsByName.put("layout/blitz_buy_main_view_0", R.layout.blitz_buy_main_view);
            idsByName.put("layout/blitz_buy_rewards_0", R.layout.blitz_buy_rewards);
            idsByName.put("layout/blitz_buy_spinner_view_0", R.layout.blitz_buy_spinner_view);
            idsByName.put("layout/blue_pickup_product_feed_content_0", R.layout.blue_pickup_product_feed_content);
            idsByName.put("layout/blue_pickup_zipcode_header_0", R.layout.blue_pickup_zipcode_header);
            idsByName.put("layout/bottom_sheet_dialog_button_0", R.layout.bottom_sheet_dialog_button);
            idsByName.put("layout/bottom_sheet_picker_view_0", R.layout.bottom_sheet_picker_view);
            idsByName.put("layout/brand_feed_footer_view_0", R.layout.brand_feed_footer_view);
            idsByName.put("layout/brand_feed_tile_view_0", R.layout.brand_feed_tile_view);
            idsByName.put("layout/brand_free_gift_add_to_cart_layout_0", R.layout.brand_free_gift_add_to_cart_layout);
            idsByName.put("layout/brand_issue_report_detail_view_0", R.layout.brand_issue_report_detail_view);
            idsByName.put("layout/brand_redirect_overview_view_0", R.layout.brand_redirect_overview_view);
            idsByName.put("layout/branded_buyer_guarantee_row_0", R.layout.branded_buyer_guarantee_row);
            idsByName.put("layout/branded_feed_brand_header_view_0", R.layout.branded_feed_brand_header_view);
            idsByName.put("layout/brands_feed_fragment_0", R.layout.brands_feed_fragment);
            idsByName.put("layout/brazil_installments_banner_0", R.layout.brazil_installments_banner);
            idsByName.put("layout/brazil_installments_banner_closeable_0", R.layout.brazil_installments_banner_closeable);
            idsByName.put("layout/brazil_installments_learn_more_0", R.layout.brazil_installments_learn_more);
            idsByName.put("layout/browse_by_store_feed_0", R.layout.browse_by_store_feed);
            idsByName.put("layout/browse_by_store_feed_header_0", R.layout.browse_by_store_feed_header);
            idsByName.put("layout/browse_by_store_header_view_0", R.layout.browse_by_store_header_view);
            idsByName.put("layout/browse_by_store_tile_view_0", R.layout.browse_by_store_tile_view);
            idsByName.put("layout/browse_fragment_0", R.layout.browse_fragment);
            idsByName.put("layout/buddy_buy_bar_0", R.layout.buddy_buy_bar);
            idsByName.put("layout/buddy_buy_info_0", R.layout.buddy_buy_info);
            idsByName.put("layout/bulk_change_shipping_option_0", R.layout.bulk_change_shipping_option);
            idsByName.put("layout/buyer_guarantee_banner_view_0", R.layout.buyer_guarantee_banner_view);
            idsByName.put("layout/buyer_guarantee_detail_view_0", R.layout.buyer_guarantee_detail_view);
            idsByName.put("layout/buyer_guarantee_header_0", R.layout.buyer_guarantee_header);
            idsByName.put("layout/buyer_guarantee_modular_section_0", R.layout.buyer_guarantee_modular_section);
            idsByName.put("layout/cart_fragment_cart_items_flat_discount_view_0", R.layout.cart_fragment_cart_items_flat_discount_view);
            idsByName.put("layout/cart_fragment_cart_items_footer_promo_code_0", R.layout.cart_fragment_cart_items_footer_promo_code);
            idsByName.put("layout/cart_fragment_cart_items_info_box_header_view_0", R.layout.cart_fragment_cart_items_info_box_header_view);
            idsByName.put("layout/cart_fragment_cart_items_promo_code_0", R.layout.cart_fragment_cart_items_promo_code);
            idsByName.put("layout/cart_fragment_cart_items_summary_row_0", R.layout.cart_fragment_cart_items_summary_row);
            // The layout name itself ends in "_v1", so the key ends "_v1_0". Only the final "_0"
            // is the tag suffix, and the version part belongs to the name.
            idsByName.put("layout/cart_fragment_cart_items_sweepstakes_banner_view_v1_0", R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v1);
            idsByName.put("layout/cart_fragment_cart_items_sweepstakes_banner_view_v2_0", R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v2);
            idsByName.put("layout/cart_fragment_epc_cross_sell_0", R.layout.cart_fragment_epc_cross_sell);
            idsByName.put("layout/cart_fragment_installments_selection_section_0", R.layout.cart_fragment_installments_selection_section);
            idsByName.put("layout/cart_fragment_payment_form_ach_0", R.layout.cart_fragment_payment_form_ach);
            idsByName.put("layout/cart_fragment_payment_form_adyen_banking_0", R.layout.cart_fragment_payment_form_adyen_banking);
            idsByName.put("layout/cart_fragment_payment_form_cash_pickup_location_row_0", R.layout.cart_fragment_payment_form_cash_pickup_location_row);
            idsByName.put("layout/cart_fragment_payment_form_offline_cash_0", R.layout.cart_fragment_payment_form_offline_cash);
            idsByName.put("layout/cart_fragment_payment_form_pay_in_four_0", R.layout.cart_fragment_payment_form_pay_in_four);
            idsByName.put("layout/cart_fragment_payment_form_venmo_0", R.layout.cart_fragment_payment_form_venmo);
            idsByName.put("layout/cart_fragment_quantity_dropdown_view_0", R.layout.cart_fragment_quantity_dropdown_view);
            idsByName.put("layout/cart_free_gift_store_ua_header_0", R.layout.cart_free_gift_store_ua_header);
            idsByName.put("layout/cart_header_title_0", R.layout.cart_header_title);
            idsByName.put("layout/cart_item_free_brand_gift_row_0", R.layout.cart_item_free_brand_gift_row);
            idsByName.put("layout/cart_item_simple_row_0", R.layout.cart_item_simple_row);
            idsByName.put("layout/cart_item_wish_saver_banner_0", R.layout.cart_item_wish_saver_banner);
            idsByName.put("layout/cart_items_flat_rate_shipping_header_banner_0", R.layout.cart_items_flat_rate_shipping_header_banner);
            idsByName.put("layout/cart_items_flat_rate_shipping_progress_0", R.layout.cart_items_flat_rate_shipping_progress);
            idsByName.put("layout/cart_items_flat_rate_shipping_summary_banner_0", R.layout.cart_items_flat_rate_shipping_summary_banner);
            idsByName.put("layout/cart_items_footer_view_apply_wish_cash_0", R.layout.cart_items_footer_view_apply_wish_cash);
            idsByName.put("layout/cart_items_header_cash_payment_banner_view_0", R.layout.cart_items_header_cash_payment_banner_view);
            idsByName.put("layout/cart_items_header_installments_container_0", R.layout.cart_items_header_installments_container);
            idsByName.put("layout/cart_items_installments_summary_view_0", R.layout.cart_items_installments_summary_view);
            idsByName.put("layout/cart_items_shipping_option_view_0", R.layout.cart_items_shipping_option_view);
            idsByName.put("layout/cart_legal_footer_0", R.layout.cart_legal_footer);
            idsByName.put("layout/cart_multiple_pickup_locations_warning_0", R.layout.cart_multiple_pickup_locations_warning);
            idsByName.put("layout/cart_out_of_stock_checkout_dialog_0", R.layout.cart_out_of_stock_checkout_dialog);
            idsByName.put("layout/cart_out_of_stock_replacement_dialog_0", R.layout.cart_out_of_stock_replacement_dialog);
            idsByName.put("layout/cart_out_of_stock_replacement_products_row_0", R.layout.cart_out_of_stock_replacement_products_row);
            idsByName.put("layout/cart_promo_banner_view_0", R.layout.cart_promo_banner_view);
            idsByName.put("layout/cash_card_0", R.layout.cash_card);
            idsByName.put("layout/cash_reminder_banner_view_0", R.layout.cash_reminder_banner_view);
            idsByName.put("layout/change_single_settings_field_fragment_0", R.layout.change_single_settings_field_fragment);
            idsByName.put("layout/circular_timer_view_0", R.layout.circular_timer_view);
            idsByName.put("layout/claim_coupon_banner_view_0", R.layout.claim_coupon_banner_view);
            idsByName.put("layout/collapsable_container_0", R.layout.collapsable_container);
            idsByName.put("layout/collection_feed_tile_view_0", R.layout.collection_feed_tile_view);
            idsByName.put("layout/commerce_loan_cart_item_view_0", R.layout.commerce_loan_cart_item_view);
            idsByName.put("layout/create_account_form_0", R.layout.create_account_form);
            idsByName.put("layout/create_account_product_slideshow_item_0", R.layout.create_account_product_slideshow_item);
            idsByName.put("layout/credit_card_installments_dropdown_container_0", R.layout.credit_card_installments_dropdown_container);
            idsByName.put("layout/description_detail_view_0", R.layout.description_detail_view);
            idsByName.put("layout/description_modular_section_0", R.layout.description_modular_section);
            idsByName.put("layout/detail_section_banner_0", R.layout.detail_section_banner);
            idsByName.put("layout/developer_settings_session_time_fragment_0", R.layout.developer_settings_session_time_fragment);
            idsByName.put("layout/developer_settings_session_time_info_row_0", R.layout.developer_settings_session_time_info_row);
            idsByName.put("layout/dynamic_sign_on_view_0", R.layout.dynamic_sign_on_view);
            idsByName.put("layout/earnings_center_event_0", R.layout.earnings_center_event);
            idsByName.put("layout/earnings_center_section_invite_0", R.layout.earnings_center_section_invite);
            idsByName.put("layout/earnings_center_section_referral_0", R.layout.earnings_center_section_referral);
            idsByName.put("layout/earnings_center_section_summary_0", R.layout.earnings_center_section_summary);
            idsByName.put("layout/empty_cart_feed_header_0", R.layout.empty_cart_feed_header);
            idsByName.put("layout/empty_cart_items_row_0", R.layout.empty_cart_items_row);
            idsByName.put("layout/empty_cart_message_view_0", R.layout.empty_cart_message_view);
            idsByName.put("layout/empty_cart_product_feed_view_0", R.layout.empty_cart_product_feed_view);
            idsByName.put("layout/engagement_reward_change_email_dialog_fragment_0", R.layout.engagement_reward_change_email_dialog_fragment);
            idsByName.put("layout/engagement_reward_dialog_0", R.layout.engagement_reward_dialog);
            idsByName.put("layout/engagement_reward_earnings_center_0", R.layout.engagement_reward_earnings_center);
            idsByName.put("layout/engagement_reward_feed_banner_header_0", R.layout.engagement_reward_feed_banner_header);
            idsByName.put("layout/engagement_reward_info_bottom_sheet_0", R.layout.engagement_reward_info_bottom_sheet);
            idsByName.put("layout/engagement_reward_menu_item_0", R.layout.engagement_reward_menu_item);
            idsByName.put("layout/engagement_reward_overview_0", R.layout.engagement_reward_overview);
            idsByName.put("layout/engagement_reward_splash_0", R.layout.engagement_reward_splash);
            idsByName.put("layout/engagement_reward_timer_view_0", R.layout.engagement_reward_timer_view);
            idsByName.put("layout/engagement_reward_toaster_0", R.layout.engagement_reward_toaster);
            idsByName.put("layout/engagement_rewards_learn_more_dialog_0", R.layout.engagement_rewards_learn_more_dialog);
            idsByName.put("layout/engagment_rewards_learn_more_item_0", R.layout.engagment_rewards_learn_more_item);
            idsByName.put("layout/enter_postal_code_view_0", R.layout.enter_postal_code_view);
            idsByName.put("layout/feed_banner_view_0", R.layout.feed_banner_view);
            idsByName.put("layout/feed_filter_row_filter_view_0", R.layout.feed_filter_row_filter_view);
            idsByName.put("layout/feed_filter_row_view_0", R.layout.feed_filter_row_view);
            idsByName.put("layout/feed_settings_fragment_0", R.layout.feed_settings_fragment);
            idsByName.put("layout/feed_settings_fragment_row_0", R.layout.feed_settings_fragment_row);
            idsByName.put("layout/flash_sale_banner_row_item_view_0", R.layout.flash_sale_banner_row_item_view);
            idsByName.put("layout/flash_sale_banner_view_0", R.layout.flash_sale_banner_view);
            idsByName.put("layout/flat_rate_shipping_item_added_banner_0", R.layout.flat_rate_shipping_item_added_banner);
            idsByName.put("layout/flat_rate_shipping_item_added_progress_0", R.layout.flat_rate_shipping_item_added_progress);
            idsByName.put("layout/free_gift_feed_popup_dialog_0", R.layout.free_gift_feed_popup_dialog);
            idsByName.put("layout/free_gift_feed_tab_header_view_0", R.layout.free_gift_feed_tab_header_view);
            idsByName.put("layout/free_gift_product_image_0", R.layout.free_gift_product_image);
            idsByName.put("layout/free_gift_store_ua_0", R.layout.free_gift_store_ua);
            idsByName.put("layout/free_gift_store_ua_header_0", R.layout.free_gift_store_ua_header);
            idsByName.put("layout/free_gift_store_ua_product_tile_0", R.layout.free_gift_store_ua_product_tile);
            idsByName.put("layout/gift_card_popup_view_0", R.layout.gift_card_popup_view);
            idsByName.put("layout/gift_pack_feed_header_view_0", R.layout.gift_pack_feed_header_view);
            idsByName.put("layout/gift_pack_spinner_dialog_fragment_0", R.layout.gift_pack_spinner_dialog_fragment);
            idsByName.put("layout/grant_location_permission_dialog_fragment_0", R.layout.grant_location_permission_dialog_fragment);
            idsByName.put("layout/header_description_numbered_list_item_0", R.layout.header_description_numbered_list_item);
            idsByName.put("layout/helpful_vote_layout_0", R.layout.helpful_vote_layout);
            idsByName.put("layout/iconed_banner_view_0", R.layout.iconed_banner_view);
            idsByName.put("layout/info_splash_dialog_0", R.layout.info_splash_dialog);
            idsByName.put("layout/installments_overdue_payment_bottom_sheet_0", R.layout.installments_overdue_payment_bottom_sheet);
            idsByName.put("layout/instruction_page_fragment_0", R.layout.instruction_page_fragment);
            idsByName.put("layout/instruction_page_header_0", R.layout.instruction_page_header);
            idsByName.put("layout/instruction_page_row_0", R.layout.instruction_page_row);
            idsByName.put("layout/item_added_continue_shopping_dialog_popup_0", R.layout.item_added_continue_shopping_dialog_popup);
            idsByName.put("layout/item_added_to_cart_header_0", R.layout.item_added_to_cart_header);
            idsByName.put("layout/item_specification_detail_view_0", R.layout.item_specification_detail_view);
            idsByName.put("layout/klarna_pay_in_four_banner_0", R.layout.klarna_pay_in_four_banner);
            idsByName.put("layout/klarna_pay_in_four_form_activity_0", R.layout.klarna_pay_in_four_form_activity);
            idsByName.put("layout/klarna_pay_in_four_learn_more_0", R.layout.klarna_pay_in_four_learn_more);
            idsByName.put("layout/klarna_pay_in_four_payment_structure_0", R.layout.klarna_pay_in_four_payment_structure);
            idsByName.put("layout/left_right_text_0", R.layout.left_right_text);
            idsByName.put("layout/loading_page_error_view_0", R.layout.loading_page_error_view);
            idsByName.put("layout/manage_payment_cell_0", R.layout.manage_payment_cell);
            idsByName.put("layout/manage_payment_footer_cell_0", R.layout.manage_payment_footer_cell);
            idsByName.put("layout/manage_payment_header_cell_0", R.layout.manage_payment_header_cell);
            idsByName.put("layout/manage_payments_fragment_0", R.layout.manage_payments_fragment);
            idsByName.put("layout/media_story_viewer_fragment_0", R.layout.media_story_viewer_fragment);
            idsByName.put("layout/menu_fragment_profile_row_0", R.layout.menu_fragment_profile_row);
            idsByName.put("layout/menu_limited_time_referral_row_0", R.layout.menu_limited_time_referral_row);
            // The layout name itself ends in "_2", giving the key "merchant_info_view_2_0". Code
            // that turns a key back into a name must strip only the last "_0", or it would look up
            // "merchant_info_view" instead.
            idsByName.put("layout/merchant_info_view_2_0", R.layout.merchant_info_view_2);
            idsByName.put("layout/merchant_record_dialog_0", R.layout.merchant_record_dialog);
            idsByName.put("layout/modal_navigation_header_0", R.layout.modal_navigation_header);
            idsByName.put("layout/mystery_box_billing_content_view_0", R.layout.mystery_box_billing_content_view);
            idsByName.put("layout/mystery_box_checkout_view_0", R.layout.mystery_box_checkout_view);
            idsByName.put("layout/mystery_box_feed_header_view_0", R.layout.mystery_box_feed_header_view);
            idsByName.put("layout/mystery_box_feed_view_0", R.layout.mystery_box_feed_view);
            idsByName.put("layout/new_branded_feed_header_0", R.layout.new_branded_feed_header);
            idsByName.put("layout/new_branded_feed_header_brand_item_0", R.layout.new_branded_feed_header_brand_item);
            idsByName.put("layout/new_branded_feed_header_category_item_0", R.layout.new_branded_feed_header_category_item);
            idsByName.put("layout/new_user_onboarding_page_layout_0", R.layout.new_user_onboarding_page_layout);
            idsByName.put("layout/new_user_onboarding_page_view_0", R.layout.new_user_onboarding_page_view);
            idsByName.put("layout/next_top_product_voters_row_0", R.layout.next_top_product_voters_row);
            idsByName.put("layout/offline_cash_order_placed_dialog_0", R.layout.offline_cash_order_placed_dialog);
            idsByName.put("layout/offline_cash_promo_bottom_sheet_0", R.layout.offline_cash_promo_bottom_sheet);
            idsByName.put("layout/one_click_buy_dialog_fragment_0", R.layout.one_click_buy_dialog_fragment);
            idsByName.put("layout/one_click_buy_review_order_view_0", R.layout.one_click_buy_review_order_view);
            idsByName.put("layout/order_confirmed_ad_row_item_0", R.layout.order_confirmed_ad_row_item);
            idsByName.put("layout/order_confirmed_blitz_buy_item_0", R.layout.order_confirmed_blitz_buy_item);
            idsByName.put("layout/order_confirmed_continue_shopping_item_0", R.layout.order_confirmed_continue_shopping_item);
            idsByName.put("layout/order_confirmed_detail_item_0", R.layout.order_confirmed_detail_item);
            idsByName.put("layout/order_confirmed_engagement_reward_snippet_0", R.layout.order_confirmed_engagement_reward_snippet);
            idsByName.put("layout/order_confirmed_gift_card_banner_0", R.layout.order_confirmed_gift_card_banner);
            idsByName.put("layout/order_confirmed_offline_cash_snippet_0", R.layout.order_confirmed_offline_cash_snippet);
            idsByName.put("layout/order_confirmed_offline_cash_snippet_bullet_0", R.layout.order_confirmed_offline_cash_snippet_bullet);
            idsByName.put("layout/order_confirmed_price_watch_item_0", R.layout.order_confirmed_price_watch_item);
            idsByName.put("layout/order_confirmed_related_products_item_0", R.layout.order_confirmed_related_products_item);
            idsByName.put("layout/order_confirmed_translation_feedback_0", R.layout.order_confirmed_translation_feedback);
            idsByName.put("layout/order_confirmed_wishlist_item_0", R.layout.order_confirmed_wishlist_item);
            idsByName.put("layout/overdue_payment_dialog_0", R.layout.overdue_payment_dialog);
            idsByName.put("layout/overdue_payment_header_0", R.layout.overdue_payment_header);
            idsByName.put("layout/pickup_location_bottom_sheet_row_view_0", R.layout.pickup_location_bottom_sheet_row_view);
            idsByName.put("layout/pickup_now_collapsible_detail_view_0", R.layout.pickup_now_collapsible_detail_view);
            idsByName.put("layout/pickup_now_modular_section_0", R.layout.pickup_now_modular_section);
            idsByName.put("layout/pickup_reminder_card_view_0", R.layout.pickup_reminder_card_view);
            idsByName.put("layout/pickup_reminder_header_view_0", R.layout.pickup_reminder_header_view);
            idsByName.put("layout/plaid_webview_layout_0", R.layout.plaid_webview_layout);
            idsByName.put("layout/power_hour_feed_banner_header_0", R.layout.power_hour_feed_banner_header);
            idsByName.put("layout/power_hour_feed_timer_0", R.layout.power_hour_feed_timer);
            idsByName.put("layout/private_discount_splash_0", R.layout.private_discount_splash);
            idsByName.put("layout/product_buy_bar_view_0", R.layout.product_buy_bar_view);
            idsByName.put("layout/product_details_fragment_overview_horizonal_view_0", R.layout.product_details_fragment_overview_horizonal_view);
            idsByName.put("layout/product_details_fragment_related_items_view_0", R.layout.product_details_fragment_related_items_view);
            idsByName.put("layout/product_details_loading_view_0", R.layout.product_details_loading_view);
            idsByName.put("layout/product_details_overview_buttons_0", R.layout.product_details_overview_buttons);
            idsByName.put("layout/product_details_overview_star_rating_0", R.layout.product_details_overview_star_rating);
            idsByName.put("layout/product_details_overview_title_toggle_translation_0", R.layout.product_details_overview_title_toggle_translation);
            idsByName.put("layout/product_details_pickup_now_no_location_0", R.layout.product_details_pickup_now_no_location);
            idsByName.put("layout/product_details_share_prompt_0", R.layout.product_details_share_prompt);
            // As with merchant_info_view_2, the "_2" belongs to the layout name and only the
            // trailing "_0" is the tag suffix.
            idsByName.put("layout/product_feed_2_0", R.layout.product_feed_2);
            idsByName.put("layout/product_feed_tile_0", R.layout.product_feed_tile);
            idsByName.put("layout/product_feed_tile_redesign_0", R.layout.product_feed_tile_redesign);
            idsByName.put("layout/product_rating_vote_button_0", R.layout.product_rating_vote_button);
            idsByName.put("layout/product_row_banner_view_0", R.layout.product_row_banner_view);
            idsByName.put("layout/product_row_header_view_with_icon_titles_button_0", R.layout.product_row_header_view_with_icon_titles_button);
            idsByName.put("layout/product_row_view_0", R.layout.product_row_view);
            idsByName.put("layout/product_title_view_0", R.layout.product_title_view);
            idsByName.put("layout/promotion_dialog_spin_splash_view_0", R.layout.promotion_dialog_spin_splash_view);
            idsByName.put("layout/promotion_feed_card_banner_view_0", R.layout.promotion_feed_card_banner_view);
            idsByName.put("layout/promotion_feed_card_view_0", R.layout.promotion_feed_card_view);
            idsByName.put("layout/promotion_horizontal_card_banner_view_0", R.layout.promotion_horizontal_card_banner_view);
            idsByName.put("layout/promotion_horizontal_card_view_0", R.layout.promotion_horizontal_card_view);
            idsByName.put("layout/promotion_sweepstakes_bottom_sheet_0", R.layout.promotion_sweepstakes_bottom_sheet);
            idsByName.put("layout/promotion_sweepstakes_v2_prize_view_0", R.layout.promotion_sweepstakes_v2_prize_view);
            idsByName.put("layout/promotion_sweepstakes_v2_view_0", R.layout.promotion_sweepstakes_v2_view);
            idsByName.put("layout/promotion_sweepstakes_view_0", R.layout.promotion_sweepstakes_view);
            idsByName.put("layout/radio_options_item_0", R.layout.radio_options_item);
            idsByName.put("layout/rate_app_bottom_sheet_0", R.layout.rate_app_bottom_sheet);
            idsByName.put("layout/rating_histogram_row_view_item_0", R.layout.rating_histogram_row_view_item);
            idsByName.put("layout/ratings_header_0", R.layout.ratings_header);
            idsByName.put("layout/recent_reviews_overview_0", R.layout.recent_reviews_overview);
            idsByName.put("layout/reference_price_by_seller_view_0", R.layout.reference_price_by_seller_view);
            idsByName.put("layout/referral_feed_tile_0", R.layout.referral_feed_tile);
            idsByName.put("layout/referral_program_fragment_0", R.layout.referral_program_fragment);
            idsByName.put("layout/report_issue_fragment_0", R.layout.report_issue_fragment);
            idsByName.put("layout/report_issue_success_bottom_sheet_0", R.layout.report_issue_success_bottom_sheet);
            idsByName.put("layout/report_issue_view_0", R.layout.report_issue_view);
            idsByName.put("layout/report_product_dialog_fragment_0", R.layout.report_product_dialog_fragment);
            idsByName.put("layout/request_missing_field_dialog_0", R.layout.request_missing_field_dialog);
            idsByName.put("layout/request_postal_code_dialog_fragment_0", R.layout.request_postal_code_dialog_fragment);
            idsByName.put("layout/request_postal_code_view_0", R.layout.request_postal_code_view);
            idsByName.put("layout/request_shipping_address_fragment_0", R.layout.request_shipping_address_fragment);
            idsByName.put("layout/returning_user_free_gift_bottom_sheet_0", R.layout.returning_user_free_gift_bottom_sheet);
            idsByName.put("layout/returning_user_mystery_box_bottom_sheet_0", R.layout.returning_user_mystery_box_bottom_sheet);
            idsByName.put("layout/review_address_dialog_fragment_0", R.layout.review_address_dialog_fragment);
            idsByName.put("layout/review_badge_dialog_0", R.layout.review_badge_dialog);
            idsByName.put("layout/rotating_promotion_banner_view_0", R.layout.rotating_promotion_banner_view);
            idsByName.put("layout/saved_collection_row_tile_view_0", R.layout.saved_collection_row_tile_view);
            idsByName.put("layout/saved_collections_row_0", R.layout.saved_collections_row);
            idsByName.put("layout/search_deletable_pill_view_0", R.layout.search_deletable_pill_view);
            idsByName.put("layout/search_fragment_0", R.layout.search_fragment);
            idsByName.put("layout/search_fragment_row_0", R.layout.search_fragment_row);
            idsByName.put("layout/search_pill_list_view_0", R.layout.search_pill_list_view);
            idsByName.put("layout/search_product_header_view_0", R.layout.search_product_header_view);
            idsByName.put("layout/search_selectable_pill_view_0", R.layout.search_selectable_pill_view);
            idsByName.put("layout/select_quantity_view_0", R.layout.select_quantity_view);
            idsByName.put("layout/select_variation_bottom_sheet_0", R.layout.select_variation_bottom_sheet);
            idsByName.put("layout/select_variation_view_0", R.layout.select_variation_view);
            idsByName.put("layout/send_gift_card_fragment_0", R.layout.send_gift_card_fragment);
            idsByName.put("layout/settings_description_header_0", R.layout.settings_description_header);
            idsByName.put("layout/shipping_detail_view_0", R.layout.shipping_detail_view);
            idsByName.put("layout/shipping_modular_section_0", R.layout.shipping_modular_section);
            idsByName.put("layout/shipping_payment_item_0", R.layout.shipping_payment_item);
            idsByName.put("layout/shopping_party_info_fragment_0", R.layout.shopping_party_info_fragment);
            idsByName.put("layout/shopping_party_splash_0", R.layout.shopping_party_splash);
            idsByName.put("layout/short_inline_banner_view_0", R.layout.short_inline_banner_view);
            idsByName.put("layout/showroom_layout_0", R.layout.showroom_layout);
            idsByName.put("layout/signup_free_gift_temp_user_header_view_0", R.layout.signup_free_gift_temp_user_header_view);
            idsByName.put("layout/simple_product_tile_view_0", R.layout.simple_product_tile_view);
            idsByName.put("layout/size_color_selector_view_0", R.layout.size_color_selector_view);
            idsByName.put("layout/sizing_overview_0", R.layout.sizing_overview);
            idsByName.put("layout/sizing_suggestion_result_item_view_0", R.layout.sizing_suggestion_result_item_view);
            idsByName.put("layout/sizing_suggestion_result_view_0", R.layout.sizing_suggestion_result_view);
            idsByName.put("layout/sizing_suggestion_select_size_view_0", R.layout.sizing_suggestion_select_size_view);
            idsByName.put("layout/sizing_suggestions_detail_view_0", R.layout.sizing_suggestions_detail_view);
            idsByName.put("layout/sizing_suggestions_footer_view_0", R.layout.sizing_suggestions_footer_view);
            idsByName.put("layout/sizing_suggestions_picker_view_0", R.layout.sizing_suggestions_picker_view);
            idsByName.put("layout/sizing_suggestions_view_0", R.layout.sizing_suggestions_view);
            idsByName.put("layout/sold_out_banner_0", R.layout.sold_out_banner);
            idsByName.put("layout/sold_out_incentive_bottom_sheet_0", R.layout.sold_out_incentive_bottom_sheet);
            idsByName.put("layout/spinner_wheel_view_0", R.layout.spinner_wheel_view);
            idsByName.put("layout/splash_ad_popup_view_0", R.layout.splash_ad_popup_view);
            idsByName.put("layout/store_upsell_feed_header_view_collapsed_0", R.layout.store_upsell_feed_header_view_collapsed);
            idsByName.put("layout/store_upsell_feed_header_view_expanded_0", R.layout.store_upsell_feed_header_view_expanded);
            idsByName.put("layout/subscription_action_locked_0", R.layout.subscription_action_locked);
            idsByName.put("layout/subscription_action_success_view_0", R.layout.subscription_action_success_view);
            idsByName.put("layout/subscription_billing_form_0", R.layout.subscription_billing_form);
            idsByName.put("layout/subscription_billing_view_0", R.layout.subscription_billing_view);
            idsByName.put("layout/subscription_cancel_sheet_0", R.layout.subscription_cancel_sheet);
            idsByName.put("layout/subscription_cart_banner_0", R.layout.subscription_cart_banner);
            idsByName.put("layout/subscription_dashboard_0", R.layout.subscription_dashboard);
            idsByName.put("layout/subscription_dashboard_action_view_0", R.layout.subscription_dashboard_action_view);
            idsByName.put("layout/subscription_dashboard_balance_0", R.layout.subscription_dashboard_balance);
            idsByName.put("layout/subscription_dashboard_benefits_0", R.layout.subscription_dashboard_benefits);
            idsByName.put("layout/subscription_dashboard_message_view_0", R.layout.subscription_dashboard_message_view);
            idsByName.put("layout/subscription_dashboard_option_0", R.layout.subscription_dashboard_option);
            idsByName.put("layout/subscription_dashboard_progress_0", R.layout.subscription_dashboard_progress);
            idsByName.put("layout/subscription_manage_options_sheet_0", R.layout.subscription_manage_options_sheet);
            idsByName.put("layout/subscription_splash_0", R.layout.subscription_splash);
            idsByName.put("layout/subscription_splash_info_item_0", R.layout.subscription_splash_info_item);
            idsByName.put("layout/suggest_address_dialog_fragment_0", R.layout.suggest_address_dialog_fragment);
            idsByName.put("layout/sweepstake_feed_banner_view_0", R.layout.sweepstake_feed_banner_view);
            idsByName.put("layout/switch_payment_method_coupon_header_view_0", R.layout.switch_payment_method_coupon_header_view);
            idsByName.put("layout/tall_inline_banner_view_0", R.layout.tall_inline_banner_view);
            idsByName.put("layout/tell_us_more_0", R.layout.tell_us_more);
            idsByName.put("layout/temp_user_create_account_dialog_0", R.layout.temp_user_create_account_dialog);
            idsByName.put("layout/temp_user_text_banner_view_0", R.layout.temp_user_text_banner_view);
            idsByName.put("layout/text_field_layout_0", R.layout.text_field_layout);
            idsByName.put("layout/title_description_text_0", R.layout.title_description_text);
            idsByName.put("layout/translation_feedback_dialog_0", R.layout.translation_feedback_dialog);
            idsByName.put("layout/ugc_feed_helpful_block_0", R.layout.ugc_feed_helpful_block);
            // ugc_feed_v1, v2 and v3 are separate layouts with separate ids, and each needs its
            // own key. Adding another version means adding another line here.
            idsByName.put("layout/ugc_feed_v1_0", R.layout.ugc_feed_v1);
            idsByName.put("layout/ugc_feed_v2_0", R.layout.ugc_feed_v2);
            idsByName.put("layout/ugc_feed_v3_0", R.layout.ugc_feed_v3);
            idsByName.put("layout/ugc_feed_view_0", R.layout.ugc_feed_view);
            idsByName.put("layout/uk_vat_bottom_sheet_dialog_content_0", R.layout.uk_vat_bottom_sheet_dialog_content);
            idsByName.put("layout/urgent_info_banner_view_0", R.layout.urgent_info_banner_view);
            idsByName.put("layout/user_badge_view_0", R.layout.user_badge_view);
            idsByName.put("layout/vat_customs_view_0", R.layout.vat_customs_view);
            idsByName.put("layout/vertically_scrolling_container_0", R.layout.vertically_scrolling_container);
            idsByName.put("layout/wish_blue_pickup_location_card_view_0", R.layout.wish_blue_pickup_location_card_view);
            idsByName.put("layout/wish_blue_pickup_location_details_fragment_0", R.layout.wish_blue_pickup_location_details_fragment);
            idsByName.put("layout/wish_saver_cancellation_confirmation_bottom_sheet_0", R.layout.wish_saver_cancellation_confirmation_bottom_sheet);
            idsByName.put("layout/wish_saver_dashboard_0", R.layout.wish_saver_dashboard);
            idsByName.put("layout/wish_saver_dashboard_header_0", R.layout.wish_saver_dashboard_header);
            idsByName.put("layout/wish_saver_delivery_frequency_bottom_sheet_0", R.layout.wish_saver_delivery_frequency_bottom_sheet);
            idsByName.put("layout/wish_saver_overview_0", R.layout.wish_saver_overview);
            idsByName.put("layout/wish_saver_product_row_header_view_0", R.layout.wish_saver_product_row_header_view);
            idsByName.put("layout/wish_saver_row_view_0", R.layout.wish_saver_row_view);
            idsByName.put("layout/wish_saver_subscription_details_fragment_0", R.layout.wish_saver_subscription_details_fragment);
            idsByName.put("layout/wish_saver_subscription_empty_state_0", R.layout.wish_saver_subscription_empty_state);
            idsByName.put("layout/wish_saver_subscription_subscription_view_0", R.layout.wish_saver_subscription_subscription_view);
            idsByName.put("layout/wish_saver_subscription_summary_row_0", R.layout.wish_saver_subscription_summary_row);
            idsByName.put("layout/wish_saver_subscription_tile_view_0", R.layout.wish_saver_subscription_tile_view);
            idsByName.put("layout/wish_stories_header_view_0", R.layout.wish_stories_header_view);
            idsByName.put("layout/wish_story_header_item_0", R.layout.wish_story_header_item);
            idsByName.put("layout/wish_story_progress_bar_0", R.layout.wish_story_progress_bar);
            idsByName.put("layout/wish_story_template_view_0", R.layout.wish_story_template_view);
            idsByName.put("layout/wish_story_viewer_layout_0", R.layout.wish_story_viewer_layout);
            // This is the last of the 348 entries. A new bound layout goes in its alphabetical
            // place with the same "layout/<name>_0" key form. The capacity hints above then no
            // longer match the entry count, which only affects sizing.
            idsByName.put("layout/wish_story_viewer_page_layout_0", R.layout.wish_story_viewer_page_layout);
        }
    }
}
