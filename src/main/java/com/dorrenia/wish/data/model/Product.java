package com.dorrenia.wish.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.ImageSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product as feeds, product pages and carts show it: id, name, image, merchant, price and its
 * variations (colour, size and their own prices).
 */
public class Product implements Parcelable {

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

    private final String productId;
    private final String name;
    private final ImageSource image;
    private final String merchantId;
    private final String merchantName;
    private final AuctionPrice price;
    private final AuctionPrice retailPrice;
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
        JSONArray array = json.optJSONArray("variations");
        for (int i = 0; array != null && i < array.length(); i++) {
            variations.add(new Variation(array.optJSONObject(i)));
        }
        JSONObject logging = json.optJSONObject("logging_fields");
        if (logging != null) {
            for (java.util.Iterator<String> keys = logging.keys(); keys.hasNext(); ) {
                String key = keys.next();
                loggingFields.put(key, logging.optString(key));
            }
        }
    }

    protected Product(Parcel in) {
        productId = in.readString();
        name = in.readString();
        image = in.readParcelable(ImageSource.class.getClassLoader());
        merchantId = in.readString();
        merchantName = in.readString();
        price = in.readParcelable(AuctionPrice.class.getClassLoader());
        retailPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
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
