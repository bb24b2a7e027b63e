/*
 * Wraps the cart object found under the "cart_info" key of a JSON response, so it can be passed
 * between Android components as a Parcelable. The FACTORY parser and the JSON constructor build it
 * from JSON, and writeToParcel and the Parcel constructor carry the single cart field.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CartInfoHolder extends ApiModel {

	/**
	 * Lets generic JSON parsing helpers build holders; each parse call returns a new instance.
	 */
	public static final JsonUtils.JsonItemParser<CartInfoHolder, JSONObject> FACTORY = new JsonUtils.JsonItemParser<CartInfoHolder, JSONObject>() {
		@Override
		public CartInfoHolder parse(JSONObject json) {
			return new CartInfoHolder(json);
		}
	};

    private Cart cartInfo;

    public CartInfoHolder(JSONObject json) {
        super(json);
    }

	@Override
	protected void parseFields(JSONObject json) {
		try {
			// If "cart_info" is missing or is not an object, getJSONObject throws JSONException,
			// and sneakyThrow passes it on unchanged without a throws clause.
			cartInfo = new Cart(json.getJSONObject("cart_info"));
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

    public Cart getCartInfo() {
        return cartInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.cartInfo, flags);
    }

    public static final Parcelable.Creator<CartInfoHolder> CREATOR
            = new Parcelable.Creator<CartInfoHolder>() {
        @Override
        public CartInfoHolder createFromParcel(Parcel in) {
            return new CartInfoHolder(in);
        }

        @Override
        public CartInfoHolder[] newArray(int size) {
            return new CartInfoHolder[size];
        }
    };

    protected CartInfoHolder(Parcel in) {
        this.cartInfo = (Cart) in.readParcelable(Cart.class.getClassLoader());
    }

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
