/*
 * Turns a product object of a server answer into a Parcelable that feeds, product pages and carts
 * share. The JSON constructor copies the core fields into final fields once: id, name, image,
 * merchant, prices, brands, tile data, the logging maps and the variations. It keeps the whole
 * JSON, and each product page section is read from it only when its getter is called, with a new
 * object built each time. Variation lookups walk the variations list in server order and prefer
 * in-stock entries. Only the translation vote, the picked variation and the wishlist flag in the
 * JSON can change. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.activity.browse.BrowseItem;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.CashReminderBannerSpec;
import com.dorrenia.wish.model.CollectionTileSpec;
import com.dorrenia.wish.model.ReferralFeedTileSpec;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.WishBrand;
import com.dorrenia.wish.util.ApiResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product as feeds, product pages and carts show it: id, name, image, merchant, price and its
 * variations (colour, size and their own prices).
 */
public class Product implements Parcelable, BrowseItem {

    /**
     * One buyable variation of a product.
     */
    public static class Variation implements Parcelable {
        private final String id;
        private final String color;
        private final String size;
        private final AuctionPrice price;
        private final AuctionPrice retailPrice;
        private final boolean inStock;
        private final boolean wishExpress;
        private final int maxQuantity;

        /**
         * Reads one entry of the variations array. Colour and size go through isNull first because
         * optString turns a JSON null into the text "null". With the guard, a missing or null
         * value becomes Java null, which distinct skips and matches never equals.
         */
        Variation(JSONObject json) {
            id = json.optString("id", null);
            color = json.isNull("color") ? null : json.optString("color", null);
            size = json.isNull("size") ? null : json.optString("size", null);
            // A missing price becomes an AuctionPrice of 0 rather than null, so a variation parsed
            // from JSON always has both price objects.
            price = new AuctionPrice(json.optDouble("price", 0), json.optJSONObject("localized_price"));
            retailPrice = new AuctionPrice(json.optDouble("retail_price", 0), json.optJSONObject("localized_retail_price"));
            // A variation without in_stock counts as in stock, and one without is_wish_express is
            // not express. A missing max_quantity gives 0, the no-limit value that
            // getQuantityForVariation checks for.
            inStock = json.optBoolean("in_stock", true);
            wishExpress = json.optBoolean("is_wish_express");
            maxQuantity = json.optInt("max_quantity", 0);
        }

        /**
         * Must read in exactly the order writeToParcel writes: three strings, two prices, two
         * booleans stored as bytes, then the limit. Reading out of order shifts every later field.
         */
        Variation(Parcel in) {
            id = in.readString();
            color = in.readString();
            size = in.readString();
            price = in.readParcelable(AuctionPrice.class.getClassLoader());
            retailPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
            inStock = in.readByte() != 0;
            wishExpress = in.readByte() != 0;
            maxQuantity = in.readInt();
        }

        public String getId() {
            return id;
        }

        public String getColor() {
            return color;
        }

        public String getSize() {
            return size;
        }

        public AuctionPrice getPrice() {
            return price;
        }

        public AuctionPrice getRetailPrice() {
            return retailPrice;
        }

        public boolean isInStock() {
            return inStock;
        }

        public boolean isWishExpress() {
            return wishExpress;
        }

        /**
         * The most of this variation one order can take; 0 when there is no limit.
         */
        public int getMaxQuantity() {
            return maxQuantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Defines the byte layout the Parcel constructor reads back, so any change here must
            // be made there too.
            dest.writeString(id);
            dest.writeString(color);
            dest.writeString(size);
            dest.writeParcelable(price, flags);
            dest.writeParcelable(retailPrice, flags);
            dest.writeByte((byte) (inStock ? 1 : 0));
            dest.writeByte((byte) (wishExpress ? 1 : 0));
            dest.writeInt(maxQuantity);
        }

        public static final Creator<Variation> CREATOR = new Creator<Variation>() {
            @Override
            public Variation createFromParcel(Parcel in) {
                return new Variation(in);
            }

            @Override
            public Variation[] newArray(int size) {
                return new Variation[size];
            }
        };
    }

    /**
     * The user's vote on the product's machine translation.
     */
    public enum VoteType {
        /**
         * The number from getValue is separate from the constant's position. Parcels store
         * ordinal(), so reordering these constants changes what a written parcel decodes to, while
         * getValue stays the same.
         */
        UPVOTE(1), DOWNVOTE(-1), NOVOTE(0);

        private final int value;

        VoteType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String productId;
    private final String name;
    private final ImageSource image;
    private final String merchantId;
    private final String merchantName;
    private final AuctionPrice price;
    private final AuctionPrice retailPrice;
    private final String brandId;
    private final String brandName;
    private final WishBrand primaryBrandInfo;
    private final WishBrand secondaryBrandInfo;
    private final String tileType;
    private final int impressionEventId;
    private final String collectionId;
    private final CollectionTileSpec collectionTileSpec;
    private final ReferralFeedTileSpec referralTileSpec;
    private final CashReminderBannerSpec cashReminderBanner;
    /**
     * Not read from JSON: it starts as NOVOTE and changes only through setTranslationVoteType, and
     * it is parceled by ordinal.
     */
    private VoteType translationVoteType = VoteType.NOVOTE;
    /**
     * Null until setSelectedVariation is called; while it is null, getSelectedVariationId falls
     * back to the default variation.
     */
    private String selectedVariationId;
    /**
     * These maps and the list are filled in the constructors and handed out as they are by their
     * getters. A caller that changes them therefore changes this product, and writeToParcel
     * carries the change.
     */
    private final HashMap<String, String> customLoggingFields = new HashMap<>();
    private final ArrayList<Variation> variations = new ArrayList<>();
    private final HashMap<String, String> loggingFields = new HashMap<>();
    /**
     * The product's whole answer; the product page sections below are read from it on demand.
     */
    private final JSONObject json;

    /**
     * Eager parse of a full product object. Fields that the feed and cart use on every bind are
     * copied here; everything else stays in json and is read by the getters further down.
     */
    public Product(JSONObject json) {
        this.json = json;
        productId = json.optString("id", null);
        name = json.optString("name", null);
        // With no image_url the image stays null, which makes isValidProduct false and getImageUrl
        // return null.
        String imageUrl = json.optString("image_url", null);
        image = imageUrl != null ? new ImageSource(imageUrl) : null;
        merchantId = json.optString("merchant_id", null);
        merchantName = json.optString("merchant_name", null);
        price = new AuctionPrice(json.optDouble("price", 0), json.optJSONObject("localized_price"));
        retailPrice = new AuctionPrice(json.optDouble("retail_price", 0), json.optJSONObject("localized_retail_price"));
        // Same null guard as in Variation. A brand, tile or collection string that is JSON null
        // becomes Java null instead of "null", so isProductTile sees a null tile type as a plain
        // product.
        brandId = json.isNull("brand_id") ? null : json.optString("brand_id", null);
        brandName = json.isNull("brand_name") ? null : json.optString("brand_name", null);
        JSONObject primaryBrand = json.optJSONObject("primary_brand_info");
        // Brand info is parsed only when the nested object is present; otherwise it stays null.
        primaryBrandInfo = primaryBrand != null ? ApiResponseParser.parseWishBrand(primaryBrand) : null;
        JSONObject secondaryBrand = json.optJSONObject("secondary_brand_info");
        secondaryBrandInfo = secondaryBrand != null ? ApiResponseParser.parseWishBrand(secondaryBrand) : null;
        tileType = json.isNull("tile_type") ? null : json.optString("tile_type", null);
        // A missing impression_event_id gives 0, the value that means no event.
        impressionEventId = json.optInt("impression_event_id");
        collectionId = json.isNull("collection_id") ? null : json.optString("collection_id", null);
        JSONObject collectionTile = json.optJSONObject("collection_tile_spec");
        collectionTileSpec = collectionTile != null ? new CollectionTileSpec(collectionTile) : null;
        JSONObject referralTile = json.optJSONObject("referral_tile_spec");
        referralTileSpec = referralTile != null ? ApiResponseParser.parseReferralFeedTileSpec(referralTile) : null;
        JSONObject reminderBanner = json.optJSONObject("cash_reminder_banner");
        cashReminderBanner = reminderBanner != null ? ApiResponseParser.parseCashReminderBannerSpec(reminderBanner) : null;
        // custom_logging_fields and logging_fields are optional, and a missing object leaves the
        // map empty.
        putAll(customLoggingFields, json.optJSONObject("custom_logging_fields"));
        JSONArray array = json.optJSONArray("variations");
        // The null check sits in the loop condition, so a missing variations array leaves the list
        // empty. Entries keep the server's order, which decides the default variation.
        for (int i = 0; array != null && i < array.length(); i++) {
            variations.add(new Variation(array.optJSONObject(i)));
        }
        putAll(loggingFields, json.optJSONObject("logging_fields"));
    }

    /**
     * A product known only by its id (and image), as previews and deep links name it; the rest
     * comes with product/get.
     */
    public Product(String productId) {
        this(productId, null);
    }

    /**
     * Builds a placeholder: every parsed field is null or 0 and json is an empty object, so the
     * lazy getters return their defaults. The price getters return null, which makes hasPrice
     * false, while getCommerceValue falls back to 0. With no variations, isInStock is true and
     * isFullyLoaded is false.
     */
    public Product(String productId, String imageUrl) {
        this.productId = productId;
        this.name = null;
        this.image = imageUrl != null ? new ImageSource(imageUrl) : null;
        this.merchantId = null;
        this.merchantName = null;
        this.price = null;
        this.retailPrice = null;
        this.brandId = null;
        this.brandName = null;
        this.primaryBrandInfo = null;
        this.secondaryBrandInfo = null;
        this.tileType = null;
        this.impressionEventId = 0;
        this.collectionId = null;
        this.collectionTileSpec = null;
        this.referralTileSpec = null;
        this.cashReminderBanner = null;
        this.json = new JSONObject();
    }

    /**
     * Mirror of writeToParcel: each read must match the write at the same position. The vote is
     * restored from its ordinal, and the two maps and the variation list are filled into the
     * instances the field initialisers created. json is parsed back from its text.
     */
    protected Product(Parcel in) {
        productId = in.readString();
        name = in.readString();
        image = in.readParcelable(ImageSource.class.getClassLoader());
        merchantId = in.readString();
        merchantName = in.readString();
        price = in.readParcelable(AuctionPrice.class.getClassLoader());
        retailPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
        brandId = in.readString();
        brandName = in.readString();
        primaryBrandInfo = in.readParcelable(WishBrand.class.getClassLoader());
        secondaryBrandInfo = in.readParcelable(WishBrand.class.getClassLoader());
        tileType = in.readString();
        impressionEventId = in.readInt();
        collectionId = in.readString();
        collectionTileSpec = in.readParcelable(CollectionTileSpec.class.getClassLoader());
        referralTileSpec = in.readParcelable(ReferralFeedTileSpec.class.getClassLoader());
        cashReminderBanner = in.readParcelable(CashReminderBannerSpec.class.getClassLoader());
        translationVoteType = VoteType.values()[in.readInt()];
        in.readMap(customLoggingFields, String.class.getClassLoader());
        in.readTypedList(variations, Variation.CREATOR);
        in.readMap(loggingFields, String.class.getClassLoader());
        json = parseJson(in.readString());
    }

    /**
     * Text that does not parse as a JSON object gives an empty object, so the rebuild does not
     * fail here and the lazy getters return their defaults.
     */
    private static JSONObject parseJson(String text) {
        try {
            return new JSONObject(text);
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    public String getProductId() {
        return productId;
    }

    /**
     * getProductId, getId and getCommerceProductId return the same id, and getTitle and
     * getProductName return the same name, so interfaces that ask under different names see one
     * value.
     */
    public String getId() {
        return productId;
    }

    public String getCommerceProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public ImageSource getImage() {
        return image;
    }

    public String getImageUrl() {
        return image != null ? image.getUrl() : null;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public AuctionPrice getPrice() {
        return price;
    }

    public AuctionPrice getRetailPrice() {
        return retailPrice;
    }

    /**
     * getRetailPrice, getOriginalPrice and getListPrice all return retail_price; there is no
     * separate list or original price.
     */
    public AuctionPrice getOriginalPrice() {
        return retailPrice;
    }

    public AuctionPrice getListPrice() {
        return retailPrice;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * The brand the product is sold under, and a second one it carries; null when unbranded.
     */
    public WishBrand getPrimaryBrandInfo() {
        return primaryBrandInfo;
    }

    public WishBrand getSecondaryBrandInfo() {
        return secondaryBrandInfo;
    }

    /**
     * A feed slot is a product unless the server marks it as a brand, collection or referral tile.
     */
    /**
     * Whether the product can be shown: it has its id and an image.
     */
    public boolean isValidProduct() {
        // Example: a product built from an id alone with no image URL, or a feed object without
        // image_url, fails this check even though it has an id.
        return productId != null && image != null;
    }

    /**
     * The cash-reminder banner this tile shows instead of a product, if it is one.
     */
    public CashReminderBannerSpec getCashReminderBanner() {
        return cashReminderBanner;
    }

    public VoteType getTranslationVoteType() {
        return translationVoteType;
    }

    /**
     * The vote is kept across parcels through its ordinal, but it is never read back from the
     * server JSON.
     */
    public void setTranslationVoteType(VoteType translationVoteType) {
        this.translationVoteType = translationVoteType;
    }

    public boolean isBrandTile() {
        return "brand".equals(tileType);
    }

    public boolean isCollectionTile() {
        return "collection".equals(tileType);
    }

    public boolean isReferralTile() {
        return "referral".equals(tileType);
    }

    /**
     * A null tile type counts as a product. Other tile types, such as authorized_brand, make all
     * four is-tile checks false, while getItemType still reports them as PRODUCT.
     */
    public boolean isProductTile() {
        return tileType == null || "product".equals(tileType);
    }

    /**
     * The event logged when the tile is shown; 0 when none.
     */
    public int getImpressionEventId() {
        return impressionEventId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public CollectionTileSpec getCollectionTileSpec() {
        return collectionTileSpec;
    }

    public CollectionTileSpec getCollectionTile() {
        return collectionTileSpec;
    }

    public ReferralFeedTileSpec getReferralTileSpec() {
        return referralTileSpec;
    }

    public HashMap<String, String> getCustomLoggingFields() {
        return customLoggingFields;
    }

    /**
     * The fields that identify the product in feed events.
     */
    public HashMap<String, String> getTrackingId() {
        return loggingFields;
    }

    /**
     * False only for products built by the id constructors and their parcel copies; a JSON-parsed
     * product always has a price object.
     */
    public boolean hasPrice() {
        return price != null;
    }

    /**
     * The price of the variation bought by default.
     */
    public Variation getPriceInfo() {
        // Finds the variation whose id equals getDefaultVariationId. With no variations the
        // default id is null and the loop never runs, so the result is null.
        String id = getDefaultVariationId();
        for (Variation variation : variations) {
            if (variation.getId().equals(id)) {
                return variation;
            }
        }
        return null;
    }

    public List<Variation> getVariations() {
        return variations;
    }

    /**
     * The variation bought when none is chosen: the first one in stock.
     */
    public String getDefaultVariationId() {
        // Walks the variations in server order. Example: with [A out of stock, B in stock, C in
        // stock] the result is B. If all are out of stock, the first one, A, is returned. An empty
        // list gives null.
        for (Variation variation : variations) {
            if (variation.isInStock()) {
                return variation.getId();
            }
        }
        return variations.isEmpty() ? null : variations.get(0).getId();
    }

    public String getVariationId() {
        return getDefaultVariationId();
    }

    /**
     * Whether the buyer has to pick a colour or size first.
     */
    public boolean requiresVariationSelection() {
        // Counts variations only, so a product with a single variation never asks, even if that
        // variation carries a size and a colour.
        return variations.size() > 1;
    }

    /**
     * Whether the buyer has to pick a variation before the product is added from this source;
     * every source asks the same.
     */
    public boolean requiresVariationSelection(com.dorrenia.wish.dialog.addtocart.AddToCartSource source) {
        return requiresVariationSelection();
    }

    /**
     * Whether the product has both sizes and colours, so one selector can offer both.
     */
    public boolean hasSizeAndColorVariations() {
        // Example: variations (S, red) and (M, red) give sizes [S, M] and colours [red], so this
        // is true. Variations with sizes but null colours give false.
        return !getSizes().isEmpty() && !getColors().isEmpty();
    }

    /**
     * What the server wants back with an add-to-cart of this product, to trace where it came from.
     */
    public String getClickTrackingInfo() {
        // optString returns null both when the key is missing and when its value is JSON null.
        return optString("click_tracking_info");
    }

    /**
     * What the server wants back with an add-to-cart of this product from one-click buy.
     */
    public String getAddToCartParameters() {
        return optString("add_to_cart_parameters");
    }

    /**
     * The variation meant by a chosen option: the variation with that id, else the first in-stock
     * one of that size, else the default.
     */
    public String getVariationSelectionId(String size) {
        // The first pass compares the argument with variation ids, so an option value that is
        // itself a variation id maps straight to it. The second pass takes the first in-stock
        // variation whose size equals the argument. Example: with ids v1 (S, out) and v2 (S, in),
        // "v1" gives v1, "S" gives v2, and "XL" falls through to the default, v2.
        for (Variation variation : variations) {
            if (variation.getId() != null && variation.getId().equals(size)) {
                return variation.getId();
            }
        }
        for (Variation variation : variations) {
            if (variation.isInStock() && size != null && size.equals(variation.getSize())) {
                return variation.getId();
            }
        }
        return getDefaultVariationId();
    }

    public String getSpecialOfferId() {
        return optString("special_offer_id");
    }

    /**
     * The id logged for the chosen variation, else the product's own analytics id.
     */
    public String getAnalyticsId(String size) {
        JSONObject ids = object("variation_analytics_ids");
        // Looks up variation_analytics_ids under the id that getVariationSelectionId picks. When
        // that object or that key is missing, the product-level analytics_id is used instead, and
        // it may itself be null.
        String id = ids == null ? null : ids.optString(String.valueOf(getVariationSelectionId(size)), null);
        return id != null ? id : optString("analytics_id");
    }

    /**
     * Whether a free gift can still be claimed.
     */
    public boolean isClaimable() {
        // Boolean flags read straight from json are false when the key is absent, unless a getter
        // passes another default.
        return json.optBoolean("is_claimable");
    }

    /**
     * Whether options (colour, size) must be chosen before the product can be watched or bought.
     */
    public boolean requiresOptions() {
        return requiresVariationSelection();
    }

    public ArrayList<String> getColors() {
        return distinct(true);
    }

    public ArrayList<String> getSizes() {
        return distinct(false);
    }

    /** The option ids one-click buy walks for a first variant: the sizes. */
    public ArrayList<String> getOptionIds() {
        // Sizes are the first option level and colours the second. getVariationIdsForOption and
        // getVariationIdsForCustomOption turn a picked value back into the ids of the variations
        // that carry it.
        return getSizes();
    }

    public ArrayList<String> getVariationIdsForOption(String size) {
        return variationIdsOf(false, size);
    }

    /** The second kind of option one-click buy walks: the colours. */
    public ArrayList<String> getCustomOptionIds() {
        return getColors();
    }

    public ArrayList<String> getVariationIdsForCustomOption(String color) {
        return variationIdsOf(true, color);
    }

    /**
     * Unlike matches, a null value matches nothing here, so asking for a null size or colour gives
     * an empty list. Ids come back in variation order.
     */
    private ArrayList<String> variationIdsOf(boolean color, String value) {
        ArrayList<String> ids = new ArrayList<>();
        for (Variation variation : variations) {
            if (value != null && value.equals(color ? variation.getColor() : variation.getSize())) {
                ids.add(variation.getId());
            }
        }
        return ids;
    }

    /**
     * Keeps first-seen order and skips null and repeated values. Example: sizes S, M, null, S give
     * [S, M].
     */
    private ArrayList<String> distinct(boolean colors) {
        ArrayList<String> values = new ArrayList<>();
        for (Variation variation : variations) {
            String value = colors ? variation.getColor() : variation.getSize();
            if (value != null && !values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * True when any variation is in stock. A product with no variations at all, such as a
     * placeholder or a feed tile, also counts as in stock, and canBeAddedToCart relies on that.
     */
    public boolean isInStock() {
        for (Variation variation : variations) {
            if (variation.isInStock()) {
                return true;
            }
        }
        return variations.isEmpty();
    }

    /**
     * Copies every key of the optional object into the map and turns each value into text with
     * optString. A null object leaves the map unchanged.
     */
    private static void putAll(HashMap<String, String> map, JSONObject fields) {
        if (fields != null) {
            for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fields.optString(key));
            }
        }
    }

    public HashMap<String, String> getLoggingFields() {
        return loggingFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout the Parcel constructor reads back. json is written
     * last as its full text, so lazily read sections and a setInWishlist change survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(retailPrice, flags);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeParcelable(primaryBrandInfo, flags);
        dest.writeParcelable(secondaryBrandInfo, flags);
        dest.writeString(tileType);
        dest.writeInt(impressionEventId);
        dest.writeString(collectionId);
        dest.writeParcelable(collectionTileSpec, flags);
        dest.writeParcelable(referralTileSpec, flags);
        dest.writeParcelable(cashReminderBanner, flags);
        // The vote is written by position, not by getValue, so the order of the VoteType constants
        // is part of the layout.
        dest.writeInt(translationVoteType.ordinal());
        dest.writeMap(customLoggingFields);
        dest.writeTypedList(variations);
        dest.writeMap(loggingFields);
        dest.writeString(json.toString());
    }

        /**
     * Whether the product has a video, as feed events report it; NO_VIDEO comes first.
     */
    public enum ProductVideoStatus {
        NO_VIDEO,
        HAS_VIDEO
    }

    /**
     * What a feed item is: a product, or one of the tiles that stand in a product's place.
     */
    public enum ItemType {
        PRODUCT,
        BRAND,
        COLLECTION,
        REFERRAL
    }

    /**
     * isNull is true for a missing key as well as for a JSON null, so both give null and neither
     * gives the text "null".
     */
    private String optString(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    /**
     * Null when the key is missing or its value is not an object; the section getters test this
     * before they build anything.
     */
    private JSONObject object(String key) {
        return json.optJSONObject(key);
    }

    /**
     * Builds a new list on each call; a missing array gives an empty list, not null.
     */
    private ArrayList<com.dorrenia.wish.model.Rating> ratings(String key) {
        ArrayList<com.dorrenia.wish.model.Rating> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new com.dorrenia.wish.model.Rating(array.optJSONObject(i)));
        }
        return list;
    }

    /**
     * The product's line in the user's cart, when it is already there.
     */
    public com.dorrenia.wish.model.CartItem getCartItem() {
        // The section getters from here on build a new object from json on every call, so two
        // calls return different instances and changes to one are not kept. A missing section
        // gives null.
        return object("cart_item") != null ? new com.dorrenia.wish.model.CartItem(object("cart_item")) : null;
    }

    /** How the product page should look for this product ("page_spec"), or null. */
    public PageSpec getPageSpec() {
        return object("page_spec") != null ? new PageSpec(object("page_spec")) : null;
    }

    public RefreshSchedule getRefreshSchedule() {
        return object("refresh_schedule") != null ? new RefreshSchedule(object("refresh_schedule")) : null;
    }

    public String getProductName() {
        return name;
    }

    public String getSubtitle() {
        return optString("subtitle");
    }

    /**
     * A label shown in place of the price, or null.
     */
    public String getPriceLabel() {
        return optString("price_label");
    }

    /**
     * The price the product sells at, and its list price; zero when unknown.
     */
    public AuctionPrice getCommerceValue() {
        // Example: an id-only product has a null price, so this returns a new AuctionPrice of 0
        // rather than null. getValue does the same for the retail price.
        return price != null ? price : new AuctionPrice(0);
    }

    public AuctionPrice getValue() {
        return retailPrice != null ? retailPrice : new AuctionPrice(0);
    }

    /**
     * The price in the user's currency; an AuctionPrice already carries it, so this is the price.
     */
    public AuctionPrice getLocalizedPrice(AuctionPrice price) {
        // Returns its argument unchanged and does not use the product's own state.
        return price;
    }

    public AuctionPrice getBuddyBuyPrice() {
        return com.dorrenia.wish.model.ProductSpecParser.price(json, "buddy_buy_price");
    }

    public AuctionPrice getBuddyBuyValue() {
        // Alias of getBuddyBuyPrice, parsed anew on each call.
        return getBuddyBuyPrice();
    }

    public AuctionPrice getWishSaverPrice() {
        return com.dorrenia.wish.model.ProductSpecParser.price(json, "wish_saver_price");
    }

    public AuctionPrice getSubscriptionPrice() {
        return com.dorrenia.wish.model.ProductSpecParser.price(json, "subscription_price");
    }

    /**
     * The price the user cannot afford with their points or cash, when the server says so.
     */
    public AuctionPrice cannotAffordPrice() {
        return com.dorrenia.wish.model.ProductSpecParser.price(json, "cannot_afford_price");
    }

    public boolean isPriceHidden() {
        return json.optBoolean("is_price_hidden");
    }

    public boolean getShouldHideCrossedOutPrice() {
        return json.optBoolean("should_hide_crossed_out_price");
    }

    public boolean shouldHideValuePrice() {
        return json.optBoolean("should_hide_value_price");
    }

    public boolean getShowDiscountPercentage() {
        return json.optBoolean("show_discount_percentage");
    }

    public com.dorrenia.wish.model.BuddyBuyOfferSpec getBuddyBuyOffer() {
        return object("buddy_buy_offer") != null ? com.dorrenia.wish.model.ProductSpecParser.buddyBuyOffer(object("buddy_buy_offer")) : null;
    }

    public com.dorrenia.wish.model.BuddyBuyInfoSpec getBuddyBuyInfoSpec() {
        return object("buddy_buy_info_spec") != null ? com.dorrenia.wish.model.ProductSpecParser.buddyBuyInfo(object("buddy_buy_info_spec")) : null;
    }

    public com.dorrenia.wish.model.WishAddToCartOffer getAddToCartOffer() {
        return object("add_to_cart_offer") != null ? com.dorrenia.wish.model.ProductSpecParser.addToCartOffer(object("add_to_cart_offer")) : null;
    }

    public com.dorrenia.wish.tempuserconversion.spec.TempUserBannerSpec getTempUserBannerSpec() {
        return object("temp_user_banner_spec") != null ? com.dorrenia.wish.model.ProductSpecParser.tempUserBanner(object("temp_user_banner_spec")) : null;
    }

    public String getTaxText() {
        return optString("tax_text");
    }

    /**
     * The add-to-cart button's text and icon name, when the server sets them.
     */
    public String getCopy() {
        return optString("copy");
    }

    public String getIcon() {
        return optString("icon");
    }

    public String getAddToCartButtonText() {
        return optString("add_to_cart_button_text");
    }

    /**
     * The price the add-to-cart request carries on to the item-added dialog.
     */
    public AuctionPrice getAddToCartExtraInfo() {
        return com.dorrenia.wish.model.ProductSpecParser.price(json, "add_to_cart_extra_info");
    }

    public String getReferralLocation() {
        return optString("referral_location");
    }

    /**
     * The shipping option a variation ships with unless the buyer picks another.
     */
    public String getDefaultShippingOption(String variationId) {
        JSONObject options = object("default_shipping_options");
        // Tries the per-variation map first and falls back to the product-level option. Example:
        // with {"v1": "express"} in default_shipping_options, v1 gives express, while v2 or a null
        // id gives default_shipping_option.
        return options != null && variationId != null && !options.isNull(variationId) ? options.optString(variationId) : optString("default_shipping_option");
    }

    public String getMerchantDisplayName() {
        // Prefers the display name from json and falls back to the merchant_name parsed at
        // construction.
        String displayName = optString("merchant_display_name");
        return displayName != null ? displayName : merchantName;
    }

    public String getMerchantShippingText() {
        return optString("merchant_shipping_text");
    }

    public String getMerchantShippingCountry() {
        return optString("merchant_shipping_country");
    }

    public int getMerchantRatingCount() {
        // Counts and ratings are 0 when their keys are absent.
        return json.optInt("merchant_rating_count");
    }

    public double getMerchantRating() {
        return json.optDouble("merchant_rating", 0);
    }

    public String getMerchantActionText() {
        return optString("merchant_action_text");
    }

    public String getMerchantImageUrl() {
        return optString("merchant_image_url");
    }

    public boolean isMerchantProfileDisabled() {
        return json.optBoolean("is_merchant_profile_disabled");
    }

    public boolean isMerchantInfoAvailable() {
        // Depends only on merchantId, so placeholders built from an id always report that no
        // merchant info is available.
        return merchantId != null;
    }

    public boolean isMerchantSectionEnabled() {
        // Unlike most flags, a missing key counts as true here.
        return json.optBoolean("is_merchant_section_enabled", true);
    }

    public com.dorrenia.wish.model.ProductBadgeInfo getMerchantBadge() {
        return object("merchant_badge") != null ? com.dorrenia.wish.model.ProductSpecParser.badge(object("merchant_badge")) : null;
    }

    public com.dorrenia.wish.model.MerchantRecordStoreInfo getMerchantRecord() {
        return object("merchant_record") != null ? com.dorrenia.wish.model.ProductSpecParser.merchantRecord(object("merchant_record")) : null;
    }

    /**
     * The brand that authorised the merchant to sell the product, if any.
     */
    public WishBrand getAuthorizedBrand() {
        JSONObject brand = object("authorized_brand");
        return brand != null ? ApiResponseParser.parseWishBrand(brand) : null;
    }

    /**
     * getItemType does not distinguish these tile types, so such items report PRODUCT there.
     */
    public boolean isAuthorizedBrandTile() {
        return "authorized_brand".equals(tileType);
    }

    public boolean isBrandCollectionTile() {
        return "brand_collection".equals(tileType);
    }

    public WishBrand getBrand() {
        return primaryBrandInfo;
    }

    public com.dorrenia.wish.activity.feed.newbranded.brandredirect.BrandRedirectOverviewSpec getBrandRedirectOverviewSpec() {
        return object("brand_redirect_overview_spec") != null
                ? com.dorrenia.wish.model.ProductSpecParser.brandRedirectOverview(object("brand_redirect_overview_spec")) : null;
    }

    public com.dorrenia.wish.model.PickupNowDetailInfo getPickupNowInfo() {
        return object("pickup_now_info") != null ? com.dorrenia.wish.model.ProductSpecParser.pickupNow(object("pickup_now_info")) : null;
    }

    public com.dorrenia.wish.model.PickupNowDetailInfo getPickupNowDetailInfo() {
        return getPickupNowInfo();
    }

    /**
     * The product's logging fields as one JSON text, as events with info carry them.
     */
    public String getLogInfo() {
        // Builds the text from the live loggingFields map at call time, so changes made through
        // getLoggingFields or getTrackingId show up in it.
        return new JSONObject(loggingFields).toString();
    }

    public String getImpressionId() {
        return optString("impression_id");
    }

    /**
     * What reviewers said about the sizing, when the product has such a summary.
     */
    public SizingSummary getSizingSummary() {
        return object("sizing_summary") != null ? new SizingSummary(object("sizing_summary")) : null;
    }

    public com.dorrenia.wish.model.BuyerGuaranteeInfo getBuyerGuaranteeInfo() {
        return object("buyer_guarantee_info") != null ? ApiResponseParser.parseBuyerGuarantee(object("buyer_guarantee_info")) : null;
    }

    public com.dorrenia.wish.model.BrandedBuyerGuaranteeInfo getBuyerGuarantee() {
        return object("buyer_guarantee") != null ? com.dorrenia.wish.model.ProductSpecParser.buyerGuarantee(object("buyer_guarantee")) : null;
    }

    public com.dorrenia.wish.model.HeaderBannerSpec getHeaderBanner() {
        return object("header_banner") != null ? com.dorrenia.wish.model.ProductSpecParser.headerBanner(object("header_banner")) : null;
    }

    public ArrayList<com.dorrenia.wish.model.Rating> getTopRatings() {
        return ratings("top_ratings");
    }

    public ArrayList<com.dorrenia.wish.model.Rating> getTopMerchantRatings() {
        return ratings("top_merchant_ratings");
    }

    public boolean canShowRatings() {
        // Defaults to true when absent, so ratings show unless the server turns them off.
        return json.optBoolean("can_show_ratings", true);
    }

    public int getRatingCount() {
        return json.optInt("rating_count");
    }

    public double getRatingValue() {
        return json.optDouble("rating_value", 0);
    }

    public com.dorrenia.wish.model.TextSnippet getReviewsTitleSpec() {
        return object("reviews_title_spec") != null ? com.dorrenia.wish.model.ProductSpecParser.textSnippet(object("reviews_title_spec")) : null;
    }

    public com.dorrenia.wish.model.FeedStarRatingSpec getFeedStarRatingSpec() {
        return object("feed_star_rating_spec") != null ? com.dorrenia.wish.model.ProductSpecParser.feedStarRating(object("feed_star_rating_spec")) : null;
    }

    public String getNumPurchasedText() {
        return optString("num_purchased_text");
    }

    public boolean isTranslationEligible() {
        return json.optBoolean("is_translation_eligible");
    }

    public String getTranslatedTitle() {
        return optString("translated_title");
    }

    public com.dorrenia.wish.model.VatCustomsLegal getVatCustomsLegal() {
        return object("vat_customs_legal") != null ? com.dorrenia.wish.model.ProductSpecParser.vatCustomsLegal(object("vat_customs_legal")) : null;
    }

    public com.dorrenia.wish.model.WishSaverOverviewSpec getWishSaverOverview() {
        return object("wish_saver_overview") != null ? com.dorrenia.wish.model.ProductSpecParser.wishSaverOverview(object("wish_saver_overview")) : null;
    }

    public com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsInitialStateSpec getSizingSuggestionsSpec() {
        return object("sizing_suggestions_spec") != null
                ? com.dorrenia.wish.model.ProductSpecParser.sizingSuggestions(object("sizing_suggestions_spec")) : null;
    }

    public com.dorrenia.wish.engagementreward.overview.EngagementRewardOverviewSpec getEngagementRewardOverviewSpec() {
        return object("engagement_reward_overview_spec") != null
                ? com.dorrenia.wish.model.ProductSpecParser.engagementRewardOverview(object("engagement_reward_overview_spec")) : null;
    }

    /**
     * The key that the engagement reward earned by viewing this product is kept under.
     */
    public String getAerKey() {
        return optString("aer_key");
    }

    public String getShareMessage() {
        return optString("share_message");
    }

    public com.dorrenia.wish.model.CountdownTimerSpec getCountdownTimerSpec() {
        return object("countdown_timer_spec") != null ? new com.dorrenia.wish.model.CountdownTimerSpec(object("countdown_timer_spec")) : null;
    }

    public com.dorrenia.wish.model.BannerSpec getProductBoostFeedTileLabelSpec() {
        return object("product_boost_feed_tile_label_spec") != null
                ? new com.dorrenia.wish.model.BannerSpec(object("product_boost_feed_tile_label_spec")) : null;
    }

    public com.dorrenia.wish.model.TextSpec getUrgencyBannerSpec() {
        return com.dorrenia.wish.model.ProductSpecParser.textSpec(json, "urgency_banner_spec");
    }

    /**
     * A new BadgeSpec per array entry on every call; a missing array gives an empty list.
     */
    public List<com.dorrenia.wish.model.BadgeSpec> getProductBadges() {
        List<com.dorrenia.wish.model.BadgeSpec> badges = new ArrayList<>();
        JSONArray array = json.optJSONArray("product_badges");
        for (int i = 0; array != null && i < array.length(); i++) {
            badges.add(new com.dorrenia.wish.model.BadgeSpec(array.optJSONObject(i)));
        }
        return badges;
    }

    /**
     * The promotion stripes of the product page; null when it has none.
     */
    public List<com.dorrenia.wish.model.TextSpec> getPromotionProductDetailsStripeSpecs() {
        JSONArray array = json.optJSONArray("promotion_product_details_stripe_specs");
        // Unlike the other list getters, a missing or empty array gives null here rather than an
        // empty list, so callers must check for null.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<com.dorrenia.wish.model.TextSpec> specs = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            specs.add(new com.dorrenia.wish.model.TextSpec(array.optJSONObject(i)));
        }
        return specs;
    }

    public com.dorrenia.wish.model.VideoInfo getVideoInfo() {
        return object("video_info") != null ? new com.dorrenia.wish.model.VideoInfo(object("video_info")) : null;
    }

    public ProductVideoStatus getVideoStatus() {
        // Derived only from whether video_info is present; a VideoInfo is built just to test it
        // for null.
        return getVideoInfo() != null ? ProductVideoStatus.HAS_VIDEO : ProductVideoStatus.NO_VIDEO;
    }

    /**
     * The product's photos besides its main image.
     */
    public List<com.dorrenia.wish.model.MediaSource> getExtraPhotos() {
        List<com.dorrenia.wish.model.MediaSource> photos = new ArrayList<>();
        JSONArray array = json.optJSONArray("extra_photo_urls");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each URL string is wrapped in an ImageSource and then in a MediaSource, kept in
            // array order.
            photos.add(new com.dorrenia.wish.model.MediaSource(new ImageSource(array.optString(i))));
        }
        return photos;
    }

    /**
     * The checks run in this order. Any other tile type, including null, product, authorized_brand
     * and brand_collection, falls through to PRODUCT.
     */
    public ItemType getItemType() {
        if (isBrandTile()) {
            return ItemType.BRAND;
        } else if (isCollectionTile()) {
            return ItemType.COLLECTION;
        } else if (isReferralTile()) {
            return ItemType.REFERRAL;
        }
        return ItemType.PRODUCT;
    }

    public boolean shouldPrefetchImage() {
        return json.optBoolean("should_prefetch_image");
    }

    public boolean isCommerceProduct() {
        // Defaults to true when the key is absent.
        return json.optBoolean("is_commerce_product", true);
    }

    public boolean isFreeGift() {
        return json.optBoolean("is_free_gift");
    }

    public boolean isFreeGiftFeed() {
        return json.optBoolean("is_free_gift_feed");
    }

    public boolean isFreeGiftTab() {
        return json.optBoolean("is_free_gift_tab");
    }

    public boolean isShipToStore() {
        return json.optBoolean("is_ship_to_store");
    }

    /**
     * A product can go in the cart when it is in stock and its price is not hidden.
     */
    public boolean canBeAddedToCart() {
        // Example: a placeholder has no variations and so counts as in stock, and its json is
        // empty, so isPriceHidden is false and this returns true.
        return isInStock() && !isPriceHidden();
    }

    /**
     * Returns the first variation with that id. A null id, or a variation without an id, never
     * matches.
     */
    private Variation variation(String variationId) {
        for (Variation variation : variations) {
            if (variation.getId() != null && variation.getId().equals(variationId)) {
                return variation;
            }
        }
        return null;
    }

    /**
     * A null wanted value is a wildcard, which lets getVariationId match on size alone or colour
     * alone.
     */
    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    /**
     * The variation of the given size and colour; a null size or colour matches any. An in-stock
     * variation is preferred.
     */
    public String getVariationId(String size, String color) {
        // Returns the first in-stock match at once; otherwise it remembers the first match, so an
        // out-of-stock variation can still be returned. Example: with (S, red, out) and (S, blue,
        // in), size S and a null colour give the blue one, and colour red gives the red one. No
        // match at all gives null.
        String found = null;
        for (Variation variation : variations) {
            if (matches(size, variation.getSize()) && matches(color, variation.getColor())) {
                if (variation.isInStock()) {
                    return variation.getId();
                }
                if (found == null) {
                    found = variation.getId();
                }
            }
        }
        return found;
    }

    /**
     * The variation the buyer picked in the size and colour selector.
     */
    public void setSelectedVariation(String variationId) {
        selectedVariationId = variationId;
    }

    /**
     * The picked variation, or the default one while none is picked.
     */
    public String getSelectedVariationId() {
        // Until setSelectedVariation is called, or after it is set to null, this follows
        // getDefaultVariationId.
        return selectedVariationId != null ? selectedVariationId : getDefaultVariationId();
    }

    public AuctionPrice getVariationPrice(String variationId) {
        Variation variation = variation(variationId);
        // Null when the id is null or matches no variation.
        return variation != null ? variation.getPrice() : null;
    }

    public boolean hasVariationPrice(String variationId) {
        return getVariationPrice(variationId) != null;
    }

    /**
     * Resolves size and colour to a variation first. When nothing matches, the id is null and the
     * answer is false.
     */
    public boolean hasPrice(String size, String color) {
        return hasVariationPrice(getVariationId(size, color));
    }

    public boolean isVariationAvailable(String variationId) {
        Variation variation = variation(variationId);
        return variation != null && variation.isInStock();
    }

    public boolean isVariationWishExpress(String variationId) {
        Variation variation = variation(variationId);
        return variation != null && variation.isWishExpress();
    }

    public boolean isWishExpress(String size, String color) {
        return isVariationWishExpress(getVariationId(size, color));
    }

    /**
     * With a null colour any colour matches, so this is true when any variation of that size is in
     * stock.
     */
    public boolean isSizeAvailable(String size) {
        return isVariationAvailable(getVariationId(size, null));
    }

    public boolean isColorAvailable(String size, String color) {
        return isVariationAvailable(getVariationId(size, color));
    }

    /**
     * Whether the buyer may pick how many to buy; not for gifts and other one-of adds.
     */
    public boolean isQuantitySelectable(com.dorrenia.wish.dialog.addtocart.AddToCartSource source) {
        // Both conditions must hold: the product flag is set to true in json, and the source is
        // either null or DEFAULT.
        return json.optBoolean("is_quantity_selectable")
                && (source == null || source == com.dorrenia.wish.dialog.addtocart.AddToCartSource.DEFAULT);
    }

    /**
     * The quantity to add: the one picked (as the selector holds it, a number string), at least 1 and at most the variation's limit.
     */
    public int getQuantityForVariation(String variationId, String selectedQuantity) {
        // Example: "5" with a limit of 3 gives 3, and "0" or "-2" give 1. Null or text that is not
        // a number keeps the starting 1. A variation with limit 0, or an unknown variation id,
        // leaves the quantity uncapped.
        int quantity = 1;
        try {
            quantity = Math.max(1, Integer.parseInt(selectedQuantity));
        } catch (NumberFormatException e) {
            // nothing picked: one
        }
        Variation variation = variation(variationId);
        return variation != null && variation.getMaxQuantity() > 0 ? Math.min(quantity, variation.getMaxQuantity()) : quantity;
    }

    /**
     * The line telling the flat shipping price every variation ships for, when the product has one.
     */
    public String getFlatRateShipping() {
        return optString("flat_rate_shipping");
    }

    /**
     * The heading of the product's bundle ("frequently bought together"), or null for the default.
     */
    public String getHeaderText() {
        return optString("header_text");
    }

    /**
     * The ids of the products sold in a bundle with this one.
     */
    public List<String> getBundledProductIds() {
        // Each array entry is taken as text, in array order; a missing array gives an empty list.
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("bundled_product_ids");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    /**
     * The product page's sections that the server sends with product/get; each is read from the
     * snake_case key of its name, and is null (or empty) when the answer has none.
     */
    public String getDescription() {
        return optString("description");
    }

    public int getMainVideoLocation() {
        // Gives -1 when the key is missing; any value that is present is taken as given.
        return json.optInt("main_video_location", -1);
    }

    public Slideshow getSlideshow() {
        return object("slideshow") != null ? new Slideshow(object("slideshow")) : null;
    }

    public List<com.dorrenia.wish.model.ShippingOption> getShippingOptions() {
        List<com.dorrenia.wish.model.ShippingOption> options = new ArrayList<>();
        JSONArray array = json.optJSONArray("shipping_options");
        for (int i = 0; array != null && i < array.length(); i++) {
            options.add(new com.dorrenia.wish.model.ShippingOption(array.optJSONObject(i)));
        }
        return options;
    }

    /**
     * The shipping options of one variation, empty when the product lists none for it.
     */
    public ArrayList<com.dorrenia.wish.model.ShippingOption> getShippingOptions(String variationId) {
        // Looks up the variation's own array in shipping_options_by_variation. A missing object, a
        // null variation id or a missing entry each give an empty list, never null.
        ArrayList<com.dorrenia.wish.model.ShippingOption> options = new ArrayList<>();
        JSONObject byVariation = object("shipping_options_by_variation");
        JSONArray array = byVariation != null && variationId != null ? byVariation.optJSONArray(variationId) : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            options.add(new com.dorrenia.wish.model.ShippingOption(array.optJSONObject(i)));
        }
        return options;
    }

    /**
     * The product's own shipping options, which apply when a variation lists none.
     */
    public List<com.dorrenia.wish.model.ShippingOption> getDefaultShippingOptions() {
        return getShippingOptions();
    }

    /**
     * The shipping options of each country the product ships to, by country code.
     */
    public java.util.Map<String, List<com.dorrenia.wish.model.ShippingOption>> getShippingOptionsByCountry() {
        // Builds a map with one entry per country key of shipping_options_by_country. A key whose
        // value is not an array gets an empty list, and a missing object gives an empty map.
        java.util.Map<String, List<com.dorrenia.wish.model.ShippingOption>> byCountry = new HashMap<>();
        JSONObject countries = object("shipping_options_by_country");
        for (java.util.Iterator<String> keys = countries != null ? countries.keys() : null; keys != null && keys.hasNext(); ) {
            String country = keys.next();
            List<com.dorrenia.wish.model.ShippingOption> options = new ArrayList<>();
            JSONArray array = countries.optJSONArray(country);
            for (int i = 0; array != null && i < array.length(); i++) {
                options.add(new com.dorrenia.wish.model.ShippingOption(array.optJSONObject(i)));
            }
            byCountry.put(country, options);
        }
        return byCountry;
    }

    /**
     * The product-level express ("blue") shipping row shown above the shipping options.
     */
    public static class BlueShippingRow {
        /**
         * Keeps the row's own JSON object and reads each text on demand, with the same null guard
         * as optString.
         */
        private final JSONObject json;

        BlueShippingRow(JSONObject json) {
            this.json = json;
        }

        public String getTitle() {
            return json.isNull("title") ? null : json.optString("title", null);
        }

        public String getPriceText() {
            return json.isNull("price_text") ? null : json.optString("price_text", null);
        }

        public String getShippingTimeText() {
            return json.isNull("shipping_time_text") ? null : json.optString("shipping_time_text", null);
        }
    }

    public BlueShippingRow getBlueShippingRow() {
        return object("blue_shipping_row") != null ? new BlueShippingRow(object("blue_shipping_row")) : null;
    }

    public com.dorrenia.wish.model.ShippingInformationSpec getShippingInformationSpec() {
        JSONObject spec = object("shipping_information_spec");
        // A missing title_spec is replaced by an empty object, so the title TextSpec is always
        // built; information_spec is read through ProductSpecParser.
        return spec != null ? new com.dorrenia.wish.model.ShippingInformationSpec(
                new com.dorrenia.wish.model.TextSpec(spec.optJSONObject("title_spec") != null ? spec.optJSONObject("title_spec") : new JSONObject()),
                com.dorrenia.wish.model.ProductSpecParser.textSpec(spec, "information_spec")) : null;
    }

    public List<com.dorrenia.wish.model.TextSpec> getShippingTextSpecs() {
        List<com.dorrenia.wish.model.TextSpec> specs = new ArrayList<>();
        JSONArray array = json.optJSONArray("shipping_text_specs");
        for (int i = 0; array != null && i < array.length(); i++) {
            specs.add(new com.dorrenia.wish.model.TextSpec(array.optJSONObject(i)));
        }
        return specs;
    }

    public String getReturnPolicyText() {
        return optString("return_policy_text");
    }

    public com.dorrenia.wish.model.UrgentInfoBannerSpec getUrgentInfoBannerSpec() {
        return object("urgent_info_banner_spec") != null ? com.dorrenia.wish.model.CartSpecParser.urgentInfoBanner(object("urgent_info_banner_spec")) : null;
    }

    public com.dorrenia.wish.model.BannerSpec getBanner() {
        return object("banner") != null ? new com.dorrenia.wish.model.BannerSpec(object("banner")) : null;
    }

    public com.dorrenia.wish.model.BannerSpec getDetailBannerSpec() {
        return object("detail_banner_spec") != null ? new com.dorrenia.wish.model.BannerSpec(object("detail_banner_spec")) : null;
    }

    public com.dorrenia.wish.model.PromoBanner2 getCommerceLoanBanner() {
        return object("commerce_loan_banner") != null ? new com.dorrenia.wish.model.PromoBanner2(object("commerce_loan_banner")) : null;
    }

    public String getSizingChartUrl() {
        return optString("sizing_chart_url");
    }

    /**
     * The colours and sizes the specs table lists; the fallback lists stand in when the primary
     * ones are missing.
     */
    public ArrayList<String> getPrimaryColors() {
        return strings("primary_colors");
    }

    public ArrayList<String> getFallbackColors() {
        return strings("fallback_colors");
    }

    public ArrayList<String> getPrimarySizes() {
        return strings("primary_sizes");
    }

    public ArrayList<String> getFallbackSizes() {
        return strings("fallback_sizes");
    }

    /**
     * Each entry becomes text through optString; a missing array gives an empty list.
     */
    private ArrayList<String> strings(String key) {
        ArrayList<String> values = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }

    public boolean canShowShareTooltip() {
        return json.optBoolean("can_show_share_tooltip");
    }

    public boolean isInWishlist() {
        return json.optBoolean("is_in_wishlist");
    }

    /**
     * Records that the user has put the product in a wishlist, as the wishlist button shows it.
     */
    public void setInWishlist(boolean inWishlist) {
        // Writes the flag into the kept json, so isInWishlist reads it back and writeToParcel
        // carries it. put declares JSONException, and any such exception is rethrown unchecked.
        try {
            json.put("is_in_wishlist", inWishlist);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isInPriceWatch() {
        return json.optBoolean("is_in_price_watch");
    }

    public boolean isPriceWatchUnavailable() {
        return json.optBoolean("is_price_watch_unavailable");
    }

    public boolean shouldHideOverviewButtons() {
        return json.optBoolean("should_hide_overview_buttons");
    }

    public String getWishlistTooltipText() {
        return optString("wishlist_tooltip_text");
    }

    /**
     * Whether this is the whole product of product/get, with its variations, rather than a feed
     * tile or a product known only by its id.
     */
    public boolean isFullyLoaded() {
        // Depends only on the variations list. A placeholder has none, but so does any parsed
        // answer without a variations array.
        return !variations.isEmpty();
    }

    public ArrayList<com.dorrenia.wish.model.ProductDetailText> getDiscountStripeTexts() {
        ArrayList<com.dorrenia.wish.model.ProductDetailText> texts = new ArrayList<>();
        JSONArray array = json.optJSONArray("discount_stripe_texts");
        for (int i = 0; array != null && i < array.length(); i++) {
            texts.add(new com.dorrenia.wish.model.ProductDetailText(array.optJSONObject(i)));
        }
        return texts;
    }

    /**
     * The dialog that stands in for add to cart while the product is locked to subscribers (the
     * subscription action lock spec).
     */
    public com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec getSubscriptionDialogSpec() {
        // Alias of getSubscriptionActionLockDialogSpec, parsed anew on each call.
        return getSubscriptionActionLockDialogSpec();
    }

    /**
     * The shipping option the buyer chose for this product, if the server sent one.
     */
    public String getShippingOptionId() {
        return optString("shipping_option_id");
    }

    /**
     * The retail price of a variation, as its amount in text; null when the variation has none.
     */
    public String getRetailPrice(String variationId) {
        Variation variation = variation(variationId);
        // The text form of the variation's retail price value. Null when the id matches no
        // variation or the variation has no retail price.
        return variation != null && variation.getRetailPrice() != null ? String.valueOf(variation.getRetailPrice().getValue()) : null;
    }

    /**
     * The original price of a variation, which (as for the product) is its retail price.
     */
    public String getOriginalPrice(String variationId) {
        return getRetailPrice(variationId);
    }

    /**
     * The colour of the picked (or default) variation.
     */
    public String getSelectedColor() {
        // Uses the picked variation, else the default one. Null when that id matches no variation.
        Variation variation = variation(getSelectedVariationId());
        return variation != null ? variation.getColor() : null;
    }

    /**
     * The id of the feed request this product came with (the ratings screen logs it).
     */
    public String getRequestId() {
        return optString("request_id");
    }

    public com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec getSubscriptionActionLockDialogSpec() {
        JSONObject spec = object("subscription_action_lock_dialog_spec");
        // Missing title, button and splash objects are replaced by empty objects, so those parts
        // are always built, and the two subtitle specs go through ProductSpecParser. The whole
        // spec is null only when subscription_action_lock_dialog_spec is missing.
        return spec != null ? new com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec(
                new com.dorrenia.wish.model.TextSpec(spec.optJSONObject("title_spec") != null ? spec.optJSONObject("title_spec") : new JSONObject()),
                com.dorrenia.wish.model.ProductSpecParser.textSpec(spec, "subtitle_spec"),
                com.dorrenia.wish.model.ProductSpecParser.textSpec(spec, "subtitle_bold_spec"),
                ApiResponseParser.parseButtonSpec(spec.optJSONObject("action_button_spec") != null ? spec.optJSONObject("action_button_spec") : new JSONObject()),
                ApiResponseParser.parseSubscriptionSplashSpec(spec.optJSONObject("splash_spec") != null ? spec.optJSONObject("splash_spec") : new JSONObject())) : null;
    }

    /**
     * Rebuilds a product from a parcel through the Parcel constructor, the counterpart of
     * writeToParcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
