package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * One line of the cart: the product's variation, its quantity, price and shipping.
 */
public class CartItem extends JsonModel {

    public CartItem(JSONObject json) {
        super(json);
    }

    protected CartItem(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public String getProductId() {
        return string("product_id");
    }

    public String getVariationId() {
        return string("variation_id");
    }

    public String getName() {
        return string("name");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public ImageSource getImage() {
        return string("image_url") != null ? new ImageSource(string("image_url")) : null;
    }

    public int getQuantity() {
        return json.optInt("quantity");
    }

    public int getMaxQuantity() {
        return json.optInt("max_quantity");
    }

    public int getInventory() {
        return json.optInt("inventory");
    }

    public int getMaxOrderQuantity() {
        return json.optInt("max_order_quantity");
    }

    public int getAvailableInventory() {
        return json.optInt("available_inventory");
    }

    public AuctionPrice getPrice() {
        return new AuctionPrice(json.optDouble("price", 0), object("localized_price"));
    }

    public AuctionPrice getRetailPrice() {
        return new AuctionPrice(json.optDouble("retail_price", 0), object("localized_retail_price"));
    }

    public AuctionPrice getOriginalPrice() {
        return new AuctionPrice(json.optDouble("original_price", 0), object("localized_original_price"));
    }

    public AuctionPrice getShippingPrice() {
        return new AuctionPrice(json.optDouble("shipping_price", 0), object("localized_shipping_price"));
    }

    public AuctionPrice getOriginalShippingPrice() {
        return new AuctionPrice(json.optDouble("original_shipping_price", 0), object("localized_original_shipping_price"));
    }

    public AuctionPrice getTotal() {
        return new AuctionPrice(json.optDouble("total", 0), object("localized_total"));
    }

    public String getCurrencyCode() {
        return string("currency_code");
    }

    public String getUrgencyText() {
        return string("urgency_text");
    }

    public String getSizeAndColor() {
        return string("size_and_color");
    }

    public String getShippingTimeString() {
        return string("shipping_time_string");
    }

    public String getOriginalShippingText() {
        return string("original_shipping_text");
    }

    public String getQuantityWarning() {
        return string("quantity_warning");
    }

    public String getPromotionMessage() {
        return string("promotion_message");
    }

    public String getStoreUpsellId() {
        return string("store_upsell_id");
    }

    public String getSelectedShippingOption() {
        return string("selected_shipping_option");
    }

    public boolean isGift() {
        return json.optBoolean("gift");
    }

    public boolean isMysteryBox() {
        return json.optBoolean("mystery_box");
    }

    public boolean isFreeGiftStoreUAItem() {
        return json.optBoolean("free_gift_store_u_a_item");
    }

    public boolean isStoreUpsell() {
        return json.optBoolean("store_upsell");
    }

    public boolean isFreeGift() {
        return json.optBoolean("free_gift");
    }

    public boolean isPurchasedFreeGift() {
        return json.optBoolean("purchased_free_gift");
    }

    public boolean isBrandFreeGift() {
        return json.optBoolean("brand_free_gift");
    }

    public boolean isShipToStore() {
        return json.optBoolean("ship_to_store");
    }

    public boolean shouldHighlightQuantity() {
        return json.optBoolean("should_highlight_quantity");
    }

    public boolean shouldHideListPrice() {
        return json.optBoolean("should_hide_list_price");
    }

    public boolean isCurbsideSelected() {
        return json.optBoolean("curbside_selected");
    }

    public boolean hasShipToStoreShipping() {
        return json.optBoolean("ship_to_store_shipping");
    }

    public boolean isAvailable() {
        return json.optBoolean("is_available", true);
    }

    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };
}
