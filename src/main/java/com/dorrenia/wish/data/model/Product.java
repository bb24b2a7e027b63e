package com.dorrenia.wish.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.activity.browse.BrowseItem;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.CashReminderBannerSpec;
import com.dorrenia.wish.model.CollectionTileSpec;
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

        Variation(JSONObject json) {
            id = json.optString("id", null);
            color = json.isNull("color") ? null : json.optString("color", null);
            size = json.isNull("size") ? null : json.optString("size", null);
            price = new AuctionPrice(json.optDouble("price", 0), json.optJSONObject("localized_price"));
            retailPrice = new AuctionPrice(json.optDouble("retail_price", 0), json.optJSONObject("localized_retail_price"));
            inStock = json.optBoolean("in_stock", true);
        }

        Variation(Parcel in) {
            id = in.readString();
            color = in.readString();
            size = in.readString();
            price = in.readParcelable(AuctionPrice.class.getClassLoader());
            retailPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
            inStock = in.readByte() != 0;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(color);
            dest.writeString(size);
            dest.writeParcelable(price, flags);
            dest.writeParcelable(retailPrice, flags);
            dest.writeByte((byte) (inStock ? 1 : 0));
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
        UPVOTE, DOWNVOTE, NOVOTE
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
    private final CashReminderBannerSpec cashReminderBanner;
    private VoteType translationVoteType = VoteType.NOVOTE;
    private final HashMap<String, String> customLoggingFields = new HashMap<>();
    private final ArrayList<Variation> variations = new ArrayList<>();
    private final HashMap<String, String> loggingFields = new HashMap<>();

    public Product(JSONObject json) {
        productId = json.optString("id", null);
        name = json.optString("name", null);
        String imageUrl = json.optString("image_url", null);
        image = imageUrl != null ? new ImageSource(imageUrl) : null;
        merchantId = json.optString("merchant_id", null);
        merchantName = json.optString("merchant_name", null);
        price = new AuctionPrice(json.optDouble("price", 0), json.optJSONObject("localized_price"));
        retailPrice = new AuctionPrice(json.optDouble("retail_price", 0), json.optJSONObject("localized_retail_price"));
        brandId = json.isNull("brand_id") ? null : json.optString("brand_id", null);
        brandName = json.isNull("brand_name") ? null : json.optString("brand_name", null);
        JSONObject primaryBrand = json.optJSONObject("primary_brand_info");
        primaryBrandInfo = primaryBrand != null ? ApiResponseParser.parseWishBrand(primaryBrand) : null;
        JSONObject secondaryBrand = json.optJSONObject("secondary_brand_info");
        secondaryBrandInfo = secondaryBrand != null ? ApiResponseParser.parseWishBrand(secondaryBrand) : null;
        tileType = json.isNull("tile_type") ? null : json.optString("tile_type", null);
        impressionEventId = json.optInt("impression_event_id");
        collectionId = json.isNull("collection_id") ? null : json.optString("collection_id", null);
        JSONObject collectionTile = json.optJSONObject("collection_tile_spec");
        collectionTileSpec = collectionTile != null ? new CollectionTileSpec(collectionTile) : null;
        JSONObject reminderBanner = json.optJSONObject("cash_reminder_banner");
        cashReminderBanner = reminderBanner != null ? ApiResponseParser.parseCashReminderBannerSpec(reminderBanner) : null;
        putAll(customLoggingFields, json.optJSONObject("custom_logging_fields"));
        JSONArray array = json.optJSONArray("variations");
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
        this.cashReminderBanner = null;
    }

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
        cashReminderBanner = in.readParcelable(CashReminderBannerSpec.class.getClassLoader());
        translationVoteType = VoteType.values()[in.readInt()];
        in.readMap(customLoggingFields, String.class.getClassLoader());
        in.readTypedList(variations, Variation.CREATOR);
        in.readMap(loggingFields, String.class.getClassLoader());
    }

    public String getProductId() {
        return productId;
    }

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

    public HashMap<String, String> getCustomLoggingFields() {
        return customLoggingFields;
    }

    /**
     * The fields that identify the product in feed events.
     */
    public HashMap<String, String> getTrackingId() {
        return loggingFields;
    }

    public boolean hasPrice() {
        return price != null;
    }

    /**
     * The price of the variation bought by default.
     */
    public Variation getPriceInfo() {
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
        return variations.size() > 1;
    }

    public List<String> getColors() {
        return distinct(true);
    }

    public List<String> getSizes() {
        return distinct(false);
    }

    private List<String> distinct(boolean colors) {
        List<String> values = new ArrayList<>();
        for (Variation variation : variations) {
            String value = colors ? variation.getColor() : variation.getSize();
            if (value != null && !values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    public boolean isInStock() {
        for (Variation variation : variations) {
            if (variation.isInStock()) {
                return true;
            }
        }
        return variations.isEmpty();
    }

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
        dest.writeParcelable(cashReminderBanner, flags);
        dest.writeInt(translationVoteType.ordinal());
        dest.writeMap(customLoggingFields);
        dest.writeTypedList(variations);
        dest.writeMap(loggingFields);
    }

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
