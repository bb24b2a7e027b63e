/*
 * Holds the header's JSON object and reads its title, description and id from it on each call,
 * with no parsed copy kept. The Parcel constructor and CREATOR let Android pass the header between
 * components inside a Parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The banner over the cart that offers store pickup: a title and a description.
 */
public class PickupV3HeaderSpec extends JsonModel {

    public PickupV3HeaderSpec(JSONObject json) {
        super(json);
    }

    protected PickupV3HeaderSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getDescription() {
        return string("description");
    }

    /**
     * The id of the header, which the pickup feed under it is asked for with.
     */
    public String getId() {
        return string("id");
    }

    /**
     * Android finds this field by name and rebuilds the header from a Parcel through the protected
     * constructor.
     */
    public static final Creator<PickupV3HeaderSpec> CREATOR = new Creator<PickupV3HeaderSpec>() {
        @Override
        public PickupV3HeaderSpec createFromParcel(Parcel in) {
            return new PickupV3HeaderSpec(in);
        }

        @Override
        public PickupV3HeaderSpec[] newArray(int size) {
            return new PickupV3HeaderSpec[size];
        }
    };
}
