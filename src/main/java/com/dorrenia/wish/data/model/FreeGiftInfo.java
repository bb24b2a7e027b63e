/*
 * Unlike the JsonModel types it parses its data once into fields: the constructor hands the JSON
 * to CheckoutAbandonment, and parseFields adds this class's fields after the parent's, turning the
 * female and male gift arrays into Product lists and pairing them, female first, in a FreeGifts.
 */
package com.dorrenia.wish.data.model;

import com.dorrenia.wish.activity.signup.freegift.tabbed.FreeGifts;
import com.dorrenia.wish.model.CheckoutAbandonment;
import com.dorrenia.wish.tempuserconversion.spec.TempUserCreateAccountDialogSpec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signup free-gift offer: the gifts to pick from (one list per gender), the shipping step's
 * title, and what a checkout abandonment carries (texts, modal, account dialog).
 */
public class FreeGiftInfo extends CheckoutAbandonment {
    /**
     * No initializers here: if parseFields runs inside the parent constructor, an initializer
     * would run afterwards and wipe what it set.
     */
    private String shippingTitle;
    private FreeGifts freeGifts;

    public FreeGiftInfo(JSONObject data) {
        super(data);
    }

    @Override
    protected void parseFields(JSONObject data) {
        super.parseFields(data);
        // The isNull check keeps a JSON null from coming back as the text "null".
        shippingTitle = data.isNull("shipping_title") ? null : data.optString("shipping_title", null);
        freeGifts = new FreeGifts(products(data.optJSONArray("female_free_gifts")), products(data.optJSONArray("male_free_gifts")));
    }

    private static List<Product> products(JSONArray array) {
        List<Product> products = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new Product(array.optJSONObject(i)));
        }
        return products;
    }

    public String getShippingTitle() {
        return shippingTitle;
    }

    public FreeGifts getFreeGifts() {
        return freeGifts;
    }

    public TempUserCreateAccountDialogSpec getTempUserCreateAccountDialogSpec() {
        return getCreateAccountDialog();
    }
}
