/*
 * Reads one cart line from the server's JSON on demand. Every getter looks its key up again on
 * each call, so nothing is cached, and repeated calls rebuild lists and wrapper objects. Numbers
 * and flags use org.json's opt readers, which give 0 or false when a key is missing. Each price
 * pairs a raw amount with its localized object in an AuctionPrice. Nested objects and arrays
 * become ShippingOption, CartWarning, Product and spec objects, or are handed to
 * ProductSpecParser. The selected shipping option is found by matching an id against the line's
 * own option list.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorrenia.wish.cart.specs.CartReplacementProductsSpec;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The products offered in place of this line when it is out of stock, if the server sent any.
     */
    public CartReplacementProductsSpec getReplacementProductsSpec() {
        JSONObject spec = object("replacement_products_spec");
        // When there is no spec object the method returns null rather than an empty spec, so
        // callers must null-check the result.
        if (spec == null) {
            return null;
        }
        List<Product> products = new ArrayList<>();
        // A missing or non-array "products" leaves the list empty, because the loop condition
        // stops at once on a null array. optJSONObject gives null for an element that is not an
        // object, and Product receives that null as it is.
        JSONArray array = spec.optJSONArray("products");
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new Product(array.optJSONObject(i)));
        }
        // Absent fields take org.json defaults: "" for the title, false for both flags, and 0 for
        // the tile sizes and event values. A spec that sends only products therefore gets a 0 by 0
        // tile.
        return new CartReplacementProductsSpec(spec.optString("title"), products,
                spec.optBoolean("show_view_button"), spec.optBoolean("collapsible"),
                spec.optInt("tile_width"), spec.optInt("tile_height"),
                spec.optInt("impression_event"), spec.optInt("click_expand_button"));
    }

    /** The shipping options the line can be sent with. */
    public List<ShippingOption> getShippingOptions() {
        // Builds a fresh list on every call. An absent "shipping_options" array gives an empty
        // list, never null, and the order follows the JSON array.
        List<ShippingOption> options = new ArrayList<>();
        JSONArray array = json.optJSONArray("shipping_options");
        for (int i = 0; array != null && i < array.length(); i++) {
            options.add(new ShippingOption(array.optJSONObject(i)));
        }
        return options;
    }

    /** The line's quantity as the server words it, e.g. "Qty: 2". */
    public String getQuantityText() {
        return string("quantity_text");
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
        // Looks "image_url" up twice. A null from string() gives no ImageSource; otherwise the
        // same URL is wrapped.
        return string("image_url") != null ? new ImageSource(string("image_url")) : null;
    }

    /** The countdown of a time-limited price on this line, or null. */
    public CountdownTimerSpec getCountdownSpec() {
        JSONObject countdown = object("countdown_spec");
        return countdown != null ? new CountdownTimerSpec(countdown) : null;
    }

    public int getQuantity() {
        // optInt returns 0 when the key is missing or not numeric, so a 0 from these quantity
        // getters can mean either an absent field or a real zero.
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
        // A missing "price" becomes 0 through the explicit default. The localized object is
        // whatever object() gives for "localized_price", and all the price getters below follow
        // the same pattern.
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

    public com.dorrenia.wish.data.model.CartWarning getQuantityWarning() {
        JSONObject warning = object("quantity_warning");
        // Returns null when no warning object is present. A warning is built only from an actual
        // object.
        return warning != null ? new com.dorrenia.wish.data.model.CartWarning(warning) : null;
    }

    public String getPromotionMessage() {
        return string("promotion_message");
    }

    /** The free-gift promotion the line shows, if the server sent one. */
    public PromotionSpec getPromotionSpec() {
        JSONObject spec = object("promotion_spec");
        return spec != null ? new PromotionSpec(spec) : null;
    }

    /** The offer to repeat this line on a schedule, if the server sent one. */
    public WishSaverCartBannerSpec getWishSaverBannerSpec() {
        JSONObject spec = object("wish_saver_cart_banner_spec");
        // Parsing is delegated to ProductSpecParser, and only a present spec object reaches it.
        return spec != null ? ProductSpecParser.wishSaverCartBanner(spec) : null;
    }

    /** The quantities the line's picker offers. */
    public List<QuantitySelectorSpec> getQuantityOptions() {
        // The raw array, null when the key is absent, goes straight to the parser, which decides
        // what an absent array yields.
        return ProductSpecParser.quantitySelectors(json.optJSONArray("quantity_selector_specs"));
    }

    /** A promotion's title and text, shown as "Title: text". */
    public static class PromotionSpec {
        private final String title;
        private final String text;

        PromotionSpec(JSONObject json) {
            // isNull is true both for a missing key and for an explicit JSON null, and either case
            // stores null. Otherwise optString gives the value as text; for example, a JSON number
            // 5 becomes "5".
            title = json.isNull("title") ? null : json.optString("title", null);
            text = json.isNull("text") ? null : json.optString("text", null);
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }

    public String getStoreUpsellId() {
        return string("store_upsell_id");
    }

    /**
     * The shipping option chosen for the line: the one of its options whose id the line names.
     */
    public ShippingOption getSelectedShippingOption() {
        // If "selected_shipping_option" is absent, selectedId is null and no option equals it, so
        // the result is null. Options are checked in list order, so with duplicate ids the first
        // one wins. Options without an id are skipped.
        String selectedId = string("selected_shipping_option");
        for (ShippingOption option : getShippingOptions()) {
            if (option.getOptionId() != null && option.getOptionId().equals(selectedId)) {
                return option;
            }
        }
        return null;
    }

    /** The shipping option chosen for the line (the one-click-buy sheet's name for it). */
    public ShippingOption getShippingOption() {
        // Gives the same result as getSelectedShippingOption, including null when nothing matches.
        return getSelectedShippingOption();
    }

    public String getItemId() {
        return string("item_id");
    }

    public String getOptionsId() {
        return string("options_id");
    }

    /**
     * The options (variation) of the line, as the one-click buy sheet takes them: its options id.
     */
    public String getOptions() {
        // Returns the options id unchanged, so it is null exactly when getOptionsId is.
        return getOptionsId();
    }

    /**
     * The problems of the line (out of stock, price changed, ...), shown under it.
     */
    public List<com.dorrenia.wish.data.model.CartWarning> getWarnings() {
        List<com.dorrenia.wish.data.model.CartWarning> warnings = new ArrayList<>();
        // An absent "warnings" array yields an empty list rather than null.
        JSONArray array = json.optJSONArray("warnings");
        for (int i = 0; array != null && i < array.length(); i++) {
            warnings.add(new com.dorrenia.wish.data.model.CartWarning(array.optJSONObject(i)));
        }
        return warnings;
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

    /**
     * Whether this is the line the last add-to-cart picked.
     */
    public boolean isSelected() {
        return json.optBoolean("is_selected");
    }

    public boolean isCurbsideSelected() {
        return json.optBoolean("curbside_selected");
    }

    public boolean hasShipToStoreShipping() {
        return json.optBoolean("ship_to_store_shipping");
    }

    public boolean isAvailable() {
        // Unlike the other flags, availability defaults to true. A line without "is_available"
        // counts as available, and only a false value marks it unavailable.
        return json.optBoolean("is_available", true);
    }

    /**
     * Rebuilds a line through the protected Parcel constructor, which passes the parcel on to
     * JsonModel.
     */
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
