package com.dorrenia.wish;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Mapper that registers data-bound layouts with the data binding library. Only the layout-to-index
 * table is shown here. That table is filled once, when the class is first loaded, and is only read
 * after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    // Maps each data-bound layout resource to its index in this mapper.
    private static final SparseIntArray layoutIds = new SparseIntArray(348);
    
    static {
        // Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
        // put. A lookup result of 0 therefore means the layout is not in this table, so no real
        // entry may use 0.
        layoutIds.put(com.dorrenia.home.R.layout.ach_manage_payments_cell, 1);
        layoutIds.put(com.dorrenia.home.R.layout.ach_manage_payments_header_cell, 2);
        // The ach_manage_payments group takes indices 1 to 3: cell, header cell, then the full
        // layout. The names sort by position as strings, so "_cell" comes before "_header_cell",
        // which comes before "_layout".
        layoutIds.put(com.dorrenia.home.R.layout.ach_manage_payments_layout, 3);
        layoutIds.put(com.dorrenia.home.R.layout.ad_row_view, 4);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_address_cell, 5);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_address_footer_add_cell, 6);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_address_header_cell, 7);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_footer_cell, 8);
        layoutIds.put(com.dorrenia.home.R.layout.add_edit_payments_header_cell, 9);
        layoutIds.put(com.dorrenia.home.R.layout.add_to_cart_layout, 10);
        layoutIds.put(com.dorrenia.home.R.layout.appeal_status_update_bottom_sheet, 11);
        layoutIds.put(com.dorrenia.home.R.layout.applied_commerce_cash_code_popup_view, 12);
        layoutIds.put(com.dorrenia.home.R.layout.apply_promo_code_fragment, 13);
        layoutIds.put(com.dorrenia.home.R.layout.auction_header_view, 14);
        layoutIds.put(com.dorrenia.home.R.layout.auction_product_details_view, 15);
        layoutIds.put(com.dorrenia.home.R.layout.auction_product_feed_list_view, 16);
        layoutIds.put(com.dorrenia.home.R.layout.authorized_brand_circular_logo_view, 17);
        layoutIds.put(com.dorrenia.home.R.layout.available_coupons_divider_view, 18);
        layoutIds.put(com.dorrenia.home.R.layout.available_promos_bottom_sheet, 19);
        layoutIds.put(com.dorrenia.home.R.layout.bb_discount_feed_header_view, 20);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_feed_spinner, 21);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_feed_view, 22);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_main_view, 23);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_rewards, 24);
        layoutIds.put(com.dorrenia.home.R.layout.blitz_buy_spinner_view, 25);
        layoutIds.put(com.dorrenia.home.R.layout.blue_pickup_product_feed_content, 26);
        layoutIds.put(com.dorrenia.home.R.layout.blue_pickup_zipcode_header, 27);
        layoutIds.put(com.dorrenia.home.R.layout.bottom_sheet_dialog_button, 28);
        layoutIds.put(com.dorrenia.home.R.layout.bottom_sheet_picker_view, 29);
        layoutIds.put(com.dorrenia.home.R.layout.brand_feed_footer_view, 30);
        layoutIds.put(com.dorrenia.home.R.layout.brand_feed_tile_view, 31);
        layoutIds.put(com.dorrenia.home.R.layout.brand_free_gift_add_to_cart_layout, 32);
        layoutIds.put(com.dorrenia.home.R.layout.brand_issue_report_detail_view, 33);
        layoutIds.put(com.dorrenia.home.R.layout.brand_redirect_overview_view, 34);
        layoutIds.put(com.dorrenia.home.R.layout.branded_buyer_guarantee_row, 35);
        layoutIds.put(com.dorrenia.home.R.layout.branded_feed_brand_header_view, 36);
        layoutIds.put(com.dorrenia.home.R.layout.brands_feed_fragment, 37);
        layoutIds.put(com.dorrenia.home.R.layout.brazil_installments_banner, 38);
        layoutIds.put(com.dorrenia.home.R.layout.brazil_installments_banner_closeable, 39);
        layoutIds.put(com.dorrenia.home.R.layout.brazil_installments_learn_more, 40);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_feed, 41);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_feed_header, 42);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_header_view, 43);
        layoutIds.put(com.dorrenia.home.R.layout.browse_by_store_tile_view, 44);
        layoutIds.put(com.dorrenia.home.R.layout.browse_fragment, 45);
        layoutIds.put(com.dorrenia.home.R.layout.buddy_buy_bar, 46);
        layoutIds.put(com.dorrenia.home.R.layout.buddy_buy_info, 47);
        layoutIds.put(com.dorrenia.home.R.layout.bulk_change_shipping_option, 48);
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_banner_view, 49);
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_detail_view, 50);
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_header, 51);
        layoutIds.put(com.dorrenia.home.R.layout.buyer_guarantee_modular_section, 52);
        // The cart_fragment_ group takes 53 to 68, and the other cart_ entries follow at 69 to 87.
        // Sorting is by the whole name, so "cart_fragment_" sorts before "cart_free_gift_". A new
        // cart layout has to go wherever its full name falls, not just at the end of its group.
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_flat_discount_view, 53);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_footer_promo_code, 54);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_info_box_header_view, 55);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_promo_code, 56);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_summary_row, 57);
        // The v1 and v2 variants have separate, adjacent indices (58 and 59). Each layout file
        // gets its own entry even when the names differ only by a suffix.
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v1, 58);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v2, 59);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_epc_cross_sell, 60);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_installments_selection_section, 61);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_ach, 62);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_adyen_banking, 63);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_cash_pickup_location_row, 64);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_offline_cash, 65);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_pay_in_four, 66);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_payment_form_venmo, 67);
        layoutIds.put(com.dorrenia.home.R.layout.cart_fragment_quantity_dropdown_view, 68);
        layoutIds.put(com.dorrenia.home.R.layout.cart_free_gift_store_ua_header, 69);
        layoutIds.put(com.dorrenia.home.R.layout.cart_header_title, 70);
        layoutIds.put(com.dorrenia.home.R.layout.cart_item_free_brand_gift_row, 71);
        layoutIds.put(com.dorrenia.home.R.layout.cart_item_simple_row, 72);
        layoutIds.put(com.dorrenia.home.R.layout.cart_item_wish_saver_banner, 73);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_flat_rate_shipping_header_banner, 74);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_flat_rate_shipping_progress, 75);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_flat_rate_shipping_summary_banner, 76);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_footer_view_apply_wish_cash, 77);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_header_cash_payment_banner_view, 78);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_header_installments_container, 79);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_installments_summary_view, 80);
        layoutIds.put(com.dorrenia.home.R.layout.cart_items_shipping_option_view, 81);
        layoutIds.put(com.dorrenia.home.R.layout.cart_legal_footer, 82);
        layoutIds.put(com.dorrenia.home.R.layout.cart_multiple_pickup_locations_warning, 83);
        layoutIds.put(com.dorrenia.home.R.layout.cart_out_of_stock_checkout_dialog, 84);
        layoutIds.put(com.dorrenia.home.R.layout.cart_out_of_stock_replacement_dialog, 85);
        layoutIds.put(com.dorrenia.home.R.layout.cart_out_of_stock_replacement_products_row, 86);
        layoutIds.put(com.dorrenia.home.R.layout.cart_promo_banner_view, 87);
        layoutIds.put(com.dorrenia.home.R.layout.cash_card, 88);
        layoutIds.put(com.dorrenia.home.R.layout.cash_reminder_banner_view, 89);
        layoutIds.put(com.dorrenia.home.R.layout.change_single_settings_field_fragment, 90);
        layoutIds.put(com.dorrenia.home.R.layout.circular_timer_view, 91);
        layoutIds.put(com.dorrenia.home.R.layout.claim_coupon_banner_view, 92);
        layoutIds.put(com.dorrenia.home.R.layout.collapsable_container, 93);
        layoutIds.put(com.dorrenia.home.R.layout.collection_feed_tile_view, 94);
        layoutIds.put(com.dorrenia.home.R.layout.commerce_loan_cart_item_view, 95);
        layoutIds.put(com.dorrenia.home.R.layout.create_account_form, 96);
        layoutIds.put(com.dorrenia.home.R.layout.create_account_product_slideshow_item, 97);
        layoutIds.put(com.dorrenia.home.R.layout.credit_card_installments_dropdown_container, 98);
        layoutIds.put(com.dorrenia.home.R.layout.description_detail_view, 99);
        layoutIds.put(com.dorrenia.home.R.layout.description_modular_section, 100);
        layoutIds.put(com.dorrenia.home.R.layout.detail_section_banner, 101);
        layoutIds.put(com.dorrenia.home.R.layout.developer_settings_session_time_fragment, 102);
        layoutIds.put(com.dorrenia.home.R.layout.developer_settings_session_time_info_row, 103);
        layoutIds.put(com.dorrenia.home.R.layout.dynamic_sign_on_view, 104);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_event, 105);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_section_invite, 106);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_section_referral, 107);
        layoutIds.put(com.dorrenia.home.R.layout.earnings_center_section_summary, 108);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_feed_header, 109);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_items_row, 110);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_message_view, 111);
        layoutIds.put(com.dorrenia.home.R.layout.empty_cart_product_feed_view, 112);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_change_email_dialog_fragment, 113);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_dialog, 114);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_earnings_center, 115);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_feed_banner_header, 116);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_info_bottom_sheet, 117);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_menu_item, 118);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_overview, 119);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_splash, 120);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_timer_view, 121);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_reward_toaster, 122);
        layoutIds.put(com.dorrenia.home.R.layout.engagement_rewards_learn_more_dialog, 123);
        // "engagment_rewards_learn_more_item" is the layout's actual resource name, spelled as it
        // stands. It sorts after "engagement_rewards_…" because 'm' comes after 'e' at that point
        // in the name. Renaming the resource would move it in this order and change the indices
        // around it.
        layoutIds.put(com.dorrenia.home.R.layout.engagment_rewards_learn_more_item, 124);
        layoutIds.put(com.dorrenia.home.R.layout.enter_postal_code_view, 125);
        layoutIds.put(com.dorrenia.home.R.layout.feed_banner_view, 126);
        layoutIds.put(com.dorrenia.home.R.layout.feed_filter_row_filter_view, 127);
        layoutIds.put(com.dorrenia.home.R.layout.feed_filter_row_view, 128);
        layoutIds.put(com.dorrenia.home.R.layout.feed_settings_fragment, 129);
        layoutIds.put(com.dorrenia.home.R.layout.feed_settings_fragment_row, 130);
        layoutIds.put(com.dorrenia.home.R.layout.flash_sale_banner_row_item_view, 131);
        layoutIds.put(com.dorrenia.home.R.layout.flash_sale_banner_view, 132);
        layoutIds.put(com.dorrenia.home.R.layout.flat_rate_shipping_item_added_banner, 133);
        layoutIds.put(com.dorrenia.home.R.layout.flat_rate_shipping_item_added_progress, 134);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_feed_popup_dialog, 135);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_feed_tab_header_view, 136);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_product_image, 137);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_store_ua, 138);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_store_ua_header, 139);
        layoutIds.put(com.dorrenia.home.R.layout.free_gift_store_ua_product_tile, 140);
        layoutIds.put(com.dorrenia.home.R.layout.gift_card_popup_view, 141);
        layoutIds.put(com.dorrenia.home.R.layout.gift_pack_feed_header_view, 142);
        layoutIds.put(com.dorrenia.home.R.layout.gift_pack_spinner_dialog_fragment, 143);
        layoutIds.put(com.dorrenia.home.R.layout.grant_location_permission_dialog_fragment, 144);
        layoutIds.put(com.dorrenia.home.R.layout.header_description_numbered_list_item, 145);
        layoutIds.put(com.dorrenia.home.R.layout.helpful_vote_layout, 146);
        layoutIds.put(com.dorrenia.home.R.layout.iconed_banner_view, 147);
        layoutIds.put(com.dorrenia.home.R.layout.info_splash_dialog, 148);
        layoutIds.put(com.dorrenia.home.R.layout.installments_overdue_payment_bottom_sheet, 149);
        layoutIds.put(com.dorrenia.home.R.layout.instruction_page_fragment, 150);
        layoutIds.put(com.dorrenia.home.R.layout.instruction_page_header, 151);
        layoutIds.put(com.dorrenia.home.R.layout.instruction_page_row, 152);
        layoutIds.put(com.dorrenia.home.R.layout.item_added_continue_shopping_dialog_popup, 153);
        layoutIds.put(com.dorrenia.home.R.layout.item_added_to_cart_header, 154);
        layoutIds.put(com.dorrenia.home.R.layout.item_specification_detail_view, 155);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_banner, 156);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_form_activity, 157);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_learn_more, 158);
        layoutIds.put(com.dorrenia.home.R.layout.klarna_pay_in_four_payment_structure, 159);
        layoutIds.put(com.dorrenia.home.R.layout.left_right_text, 160);
        layoutIds.put(com.dorrenia.home.R.layout.loading_page_error_view, 161);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payment_cell, 162);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payment_footer_cell, 163);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payment_header_cell, 164);
        layoutIds.put(com.dorrenia.home.R.layout.manage_payments_fragment, 165);
        layoutIds.put(com.dorrenia.home.R.layout.media_story_viewer_fragment, 166);
        layoutIds.put(com.dorrenia.home.R.layout.menu_fragment_profile_row, 167);
        layoutIds.put(com.dorrenia.home.R.layout.menu_limited_time_referral_row, 168);
        // "merchant_info_view_2" is a resource name in its own right. The trailing "_2" is part of
        // the key and has no link to the index value.
        layoutIds.put(com.dorrenia.home.R.layout.merchant_info_view_2, 169);
        layoutIds.put(com.dorrenia.home.R.layout.merchant_record_dialog, 170);
        layoutIds.put(com.dorrenia.home.R.layout.modal_navigation_header, 171);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_billing_content_view, 172);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_checkout_view, 173);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_feed_header_view, 174);
        layoutIds.put(com.dorrenia.home.R.layout.mystery_box_feed_view, 175);
        layoutIds.put(com.dorrenia.home.R.layout.new_branded_feed_header, 176);
        layoutIds.put(com.dorrenia.home.R.layout.new_branded_feed_header_brand_item, 177);
        layoutIds.put(com.dorrenia.home.R.layout.new_branded_feed_header_category_item, 178);
        layoutIds.put(com.dorrenia.home.R.layout.new_user_onboarding_page_layout, 179);
        layoutIds.put(com.dorrenia.home.R.layout.new_user_onboarding_page_view, 180);
        layoutIds.put(com.dorrenia.home.R.layout.next_top_product_voters_row, 181);
        layoutIds.put(com.dorrenia.home.R.layout.offline_cash_order_placed_dialog, 182);
        layoutIds.put(com.dorrenia.home.R.layout.offline_cash_promo_bottom_sheet, 183);
        layoutIds.put(com.dorrenia.home.R.layout.one_click_buy_dialog_fragment, 184);
        layoutIds.put(com.dorrenia.home.R.layout.one_click_buy_review_order_view, 185);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_ad_row_item, 186);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_blitz_buy_item, 187);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_continue_shopping_item, 188);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_detail_item, 189);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_engagement_reward_snippet, 190);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_gift_card_banner, 191);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_offline_cash_snippet, 192);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_offline_cash_snippet_bullet, 193);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_price_watch_item, 194);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_related_products_item, 195);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_translation_feedback, 196);
        layoutIds.put(com.dorrenia.home.R.layout.order_confirmed_wishlist_item, 197);
        layoutIds.put(com.dorrenia.home.R.layout.overdue_payment_dialog, 198);
        layoutIds.put(com.dorrenia.home.R.layout.overdue_payment_header, 199);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_location_bottom_sheet_row_view, 200);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_now_collapsible_detail_view, 201);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_now_modular_section, 202);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_reminder_card_view, 203);
        layoutIds.put(com.dorrenia.home.R.layout.pickup_reminder_header_view, 204);
        layoutIds.put(com.dorrenia.home.R.layout.plaid_webview_layout, 205);
        layoutIds.put(com.dorrenia.home.R.layout.power_hour_feed_banner_header, 206);
        layoutIds.put(com.dorrenia.home.R.layout.power_hour_feed_timer, 207);
        layoutIds.put(com.dorrenia.home.R.layout.private_discount_splash, 208);
        layoutIds.put(com.dorrenia.home.R.layout.product_buy_bar_view, 209);
        // "horizonal" is the resource name exactly as declared. The key must match the generated R
        // field, so the spelling here follows the layout file.
        layoutIds.put(com.dorrenia.home.R.layout.product_details_fragment_overview_horizonal_view, 210);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_fragment_related_items_view, 211);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_loading_view, 212);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_overview_buttons, 213);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_overview_star_rating, 214);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_overview_title_toggle_translation, 215);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_pickup_now_no_location, 216);
        layoutIds.put(com.dorrenia.home.R.layout.product_details_share_prompt, 217);
        // product_feed_2, product_feed_tile and product_feed_tile_redesign take 218 to 220. The
        // digit sorts before the letter, which is why "_2" comes first.
        layoutIds.put(com.dorrenia.home.R.layout.product_feed_2, 218);
        layoutIds.put(com.dorrenia.home.R.layout.product_feed_tile, 219);
        layoutIds.put(com.dorrenia.home.R.layout.product_feed_tile_redesign, 220);
        layoutIds.put(com.dorrenia.home.R.layout.product_rating_vote_button, 221);
        layoutIds.put(com.dorrenia.home.R.layout.product_row_banner_view, 222);
        layoutIds.put(com.dorrenia.home.R.layout.product_row_header_view_with_icon_titles_button, 223);
        layoutIds.put(com.dorrenia.home.R.layout.product_row_view, 224);
        layoutIds.put(com.dorrenia.home.R.layout.product_title_view, 225);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_dialog_spin_splash_view, 226);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_feed_card_banner_view, 227);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_feed_card_view, 228);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_horizontal_card_banner_view, 229);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_horizontal_card_view, 230);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_bottom_sheet, 231);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_v2_prize_view, 232);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_v2_view, 233);
        layoutIds.put(com.dorrenia.home.R.layout.promotion_sweepstakes_view, 234);
        layoutIds.put(com.dorrenia.home.R.layout.radio_options_item, 235);
        layoutIds.put(com.dorrenia.home.R.layout.rate_app_bottom_sheet, 236);
        layoutIds.put(com.dorrenia.home.R.layout.rating_histogram_row_view_item, 237);
        layoutIds.put(com.dorrenia.home.R.layout.ratings_header, 238);
        layoutIds.put(com.dorrenia.home.R.layout.recent_reviews_overview, 239);
        layoutIds.put(com.dorrenia.home.R.layout.reference_price_by_seller_view, 240);
        layoutIds.put(com.dorrenia.home.R.layout.referral_feed_tile, 241);
        layoutIds.put(com.dorrenia.home.R.layout.referral_program_fragment, 242);
        layoutIds.put(com.dorrenia.home.R.layout.report_issue_fragment, 243);
        layoutIds.put(com.dorrenia.home.R.layout.report_issue_success_bottom_sheet, 244);
        layoutIds.put(com.dorrenia.home.R.layout.report_issue_view, 245);
        layoutIds.put(com.dorrenia.home.R.layout.report_product_dialog_fragment, 246);
        layoutIds.put(com.dorrenia.home.R.layout.request_missing_field_dialog, 247);
        layoutIds.put(com.dorrenia.home.R.layout.request_postal_code_dialog_fragment, 248);
        layoutIds.put(com.dorrenia.home.R.layout.request_postal_code_view, 249);
        layoutIds.put(com.dorrenia.home.R.layout.request_shipping_address_fragment, 250);
        layoutIds.put(com.dorrenia.home.R.layout.returning_user_free_gift_bottom_sheet, 251);
        layoutIds.put(com.dorrenia.home.R.layout.returning_user_mystery_box_bottom_sheet, 252);
        layoutIds.put(com.dorrenia.home.R.layout.review_address_dialog_fragment, 253);
        layoutIds.put(com.dorrenia.home.R.layout.review_badge_dialog, 254);
        layoutIds.put(com.dorrenia.home.R.layout.rotating_promotion_banner_view, 255);
        layoutIds.put(com.dorrenia.home.R.layout.saved_collection_row_tile_view, 256);
        layoutIds.put(com.dorrenia.home.R.layout.saved_collections_row, 257);
        layoutIds.put(com.dorrenia.home.R.layout.search_deletable_pill_view, 258);
        layoutIds.put(com.dorrenia.home.R.layout.search_fragment, 259);
        layoutIds.put(com.dorrenia.home.R.layout.search_fragment_row, 260);
        layoutIds.put(com.dorrenia.home.R.layout.search_pill_list_view, 261);
        layoutIds.put(com.dorrenia.home.R.layout.search_product_header_view, 262);
        layoutIds.put(com.dorrenia.home.R.layout.search_selectable_pill_view, 263);
        layoutIds.put(com.dorrenia.home.R.layout.select_quantity_view, 264);
        layoutIds.put(com.dorrenia.home.R.layout.select_variation_bottom_sheet, 265);
        layoutIds.put(com.dorrenia.home.R.layout.select_variation_view, 266);
        layoutIds.put(com.dorrenia.home.R.layout.send_gift_card_fragment, 267);
        layoutIds.put(com.dorrenia.home.R.layout.settings_description_header, 268);
        layoutIds.put(com.dorrenia.home.R.layout.shipping_detail_view, 269);
        layoutIds.put(com.dorrenia.home.R.layout.shipping_modular_section, 270);
        layoutIds.put(com.dorrenia.home.R.layout.shipping_payment_item, 271);
        layoutIds.put(com.dorrenia.home.R.layout.shopping_party_info_fragment, 272);
        layoutIds.put(com.dorrenia.home.R.layout.shopping_party_splash, 273);
        layoutIds.put(com.dorrenia.home.R.layout.short_inline_banner_view, 274);
        layoutIds.put(com.dorrenia.home.R.layout.showroom_layout, 275);
        layoutIds.put(com.dorrenia.home.R.layout.signup_free_gift_temp_user_header_view, 276);
        layoutIds.put(com.dorrenia.home.R.layout.simple_product_tile_view, 277);
        layoutIds.put(com.dorrenia.home.R.layout.size_color_selector_view, 278);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_overview, 279);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestion_result_item_view, 280);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestion_result_view, 281);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestion_select_size_view, 282);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_detail_view, 283);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_footer_view, 284);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_picker_view, 285);
        layoutIds.put(com.dorrenia.home.R.layout.sizing_suggestions_view, 286);
        layoutIds.put(com.dorrenia.home.R.layout.sold_out_banner, 287);
        layoutIds.put(com.dorrenia.home.R.layout.sold_out_incentive_bottom_sheet, 288);
        layoutIds.put(com.dorrenia.home.R.layout.spinner_wheel_view, 289);
        layoutIds.put(com.dorrenia.home.R.layout.splash_ad_popup_view, 290);
        layoutIds.put(com.dorrenia.home.R.layout.store_upsell_feed_header_view_collapsed, 291);
        layoutIds.put(com.dorrenia.home.R.layout.store_upsell_feed_header_view_expanded, 292);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_action_locked, 293);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_action_success_view, 294);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_billing_form, 295);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_billing_view, 296);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_cancel_sheet, 297);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_cart_banner, 298);
        // The subscription_ group takes 293 to 308. The dashboard sub-entries, 299 to 305, stay
        // together because they share the "subscription_dashboard" prefix.
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard, 299);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_action_view, 300);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_balance, 301);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_benefits, 302);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_message_view, 303);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_option, 304);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_dashboard_progress, 305);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_manage_options_sheet, 306);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_splash, 307);
        layoutIds.put(com.dorrenia.home.R.layout.subscription_splash_info_item, 308);
        layoutIds.put(com.dorrenia.home.R.layout.suggest_address_dialog_fragment, 309);
        layoutIds.put(com.dorrenia.home.R.layout.sweepstake_feed_banner_view, 310);
        layoutIds.put(com.dorrenia.home.R.layout.switch_payment_method_coupon_header_view, 311);
        layoutIds.put(com.dorrenia.home.R.layout.tall_inline_banner_view, 312);
        layoutIds.put(com.dorrenia.home.R.layout.tell_us_more, 313);
        layoutIds.put(com.dorrenia.home.R.layout.temp_user_create_account_dialog, 314);
        layoutIds.put(com.dorrenia.home.R.layout.temp_user_text_banner_view, 315);
        layoutIds.put(com.dorrenia.home.R.layout.text_field_layout, 316);
        layoutIds.put(com.dorrenia.home.R.layout.title_description_text, 317);
        layoutIds.put(com.dorrenia.home.R.layout.translation_feedback_dialog, 318);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_helpful_block, 319);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_v1, 320);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_v2, 321);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_v3, 322);
        layoutIds.put(com.dorrenia.home.R.layout.ugc_feed_view, 323);
        layoutIds.put(com.dorrenia.home.R.layout.uk_vat_bottom_sheet_dialog_content, 324);
        layoutIds.put(com.dorrenia.home.R.layout.urgent_info_banner_view, 325);
        layoutIds.put(com.dorrenia.home.R.layout.user_badge_view, 326);
        layoutIds.put(com.dorrenia.home.R.layout.vat_customs_view, 327);
        layoutIds.put(com.dorrenia.home.R.layout.vertically_scrolling_container, 328);
        // The wish_ prefixed layouts close the table at 329 to 348. Any layout whose name sorts
        // after "wish_story_viewer_page_layout" would go after index 348. It would then need index
        // 349 and a capacity of 349.
        layoutIds.put(com.dorrenia.home.R.layout.wish_blue_pickup_location_card_view, 329);
        layoutIds.put(com.dorrenia.home.R.layout.wish_blue_pickup_location_details_fragment, 330);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_cancellation_confirmation_bottom_sheet, 331);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_dashboard, 332);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_dashboard_header, 333);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_delivery_frequency_bottom_sheet, 334);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_overview, 335);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_product_row_header_view, 336);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_row_view, 337);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_details_fragment, 338);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_empty_state, 339);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_subscription_view, 340);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_summary_row, 341);
        layoutIds.put(com.dorrenia.home.R.layout.wish_saver_subscription_tile_view, 342);
        layoutIds.put(com.dorrenia.home.R.layout.wish_stories_header_view, 343);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_header_item, 344);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_progress_bar, 345);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_template_view, 346);
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_viewer_layout, 347);
        // This is the last entry, and its index, 348, equals the capacity passed to the
        // SparseIntArray. Keep the highest index, the entry count and that capacity all in step.
        layoutIds.put(com.dorrenia.home.R.layout.wish_story_viewer_page_layout, 348);
    }
}
