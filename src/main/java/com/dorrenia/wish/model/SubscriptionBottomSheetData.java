/*
 * Models a subscription bottom sheet as an optional title plus a list of ContentBody entries, read
 * from JSON or from a Parcel. parseFields builds the title from a nested object and hands each
 * "body_content" item to an inline parser creating ContentBody. PARSER exposes the same JSON
 * construction as a JsonItemParser, so this model can itself be parsed as a list item.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorrenia.wish.util2.JsonUtils;
import com.dorrenia.wish.util2.JsonUtils.JsonItemParser;

public class SubscriptionBottomSheetData
extends ApiModel {
    private TextSpec title;
    private List<ContentBody> bodyContent;
    public static final JsonItemParser<SubscriptionBottomSheetData, JSONObject> PARSER;
    public static final Parcelable.Creator<SubscriptionBottomSheetData> CREATOR;

    @Override
    protected void parseFields(JSONObject jsonObject) throws JSONException {
        // The title is set only when JsonUtils.hasValue accepts the key; otherwise it stays null
        // and getTitle returns null.
        if (JsonUtils.hasValue(jsonObject, "title")) {
            JSONObject titleObject = jsonObject.getJSONObject("title");
            this.title = new TextSpec(titleObject);
        }
        this.bodyContent = JsonUtils.parseList(jsonObject, "body_content", new JsonUtils.JsonItemParser<ContentBody, JSONObject>(){

            @Override
            public ContentBody parse(JSONObject itemObject) {
                return new ContentBody(itemObject);
            }
        });
    }

    public SubscriptionBottomSheetData(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * Callers get an empty immutable list instead of null, so they can iterate without a null
     * check but must not add to the result.
     */
    public List<ContentBody> getBodyContent() {
        return this.bodyContent == null ? Collections.emptyList() : this.bodyContent;
    }

    public TextSpec getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The title goes first and the body list second, matching the read order in the Parcel
        // constructor. The flags argument is passed on to the nested Parcelable write.
        parcel.writeParcelable(this.title, n);
        parcel.writeList(this.bodyContent);
    }

    protected SubscriptionBottomSheetData(Parcel parcel) {
        this.title = (TextSpec)parcel.readParcelable(TextSpec.class.getClassLoader());
        // readArrayList needs ContentBody's class loader to rebuild the list entries written by
        // writeList.
        this.bodyContent = parcel.readArrayList(ContentBody.class.getClassLoader());
    }

    static {
        PARSER = new JsonUtils.JsonItemParser<SubscriptionBottomSheetData, JSONObject>(){

            @Override
            public SubscriptionBottomSheetData parse(JSONObject jsonObject) {
                return new SubscriptionBottomSheetData(jsonObject);
            }
        };
        CREATOR = new Parcelable.Creator<SubscriptionBottomSheetData>(){

            public SubscriptionBottomSheetData createFromParcel(Parcel parcel) {
                return new SubscriptionBottomSheetData(parcel);
            }

            public SubscriptionBottomSheetData[] newArray(int n) {
                return new SubscriptionBottomSheetData[n];
            }
        };
    }

}
