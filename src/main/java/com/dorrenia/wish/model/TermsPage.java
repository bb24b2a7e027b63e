/*
 * Parses a terms document from JSON into an ordered list of sections, each holding a title and a
 * list of paragraph strings, and parcels that whole tree. The terms array is handed to
 * JsonUtils.parseArray, which builds one TermsSection for each element, and each section then
 * parses its own fields. In a Parcel, the page writes the sections as a typed list, and each
 * section writes its title followed by its paragraph list.
 */
package com.dorrenia.wish.model;

import org.json.JSONException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dorrenia.wish.util2.JsonUtils;

public class TermsPage extends ApiModel implements Parcelable {
    /**
     * Keeps the order of the JSON terms array and is rebuilt from a Parcel through
     * TermsSection.CREATOR.
     */
    private ArrayList<TermsSection> terms;

    public TermsPage(JSONObject json) {
        super(json);
    }

    @Override
    protected void parseFields(JSONObject json) throws JSONException {
        // Each element reaches the parser as a JSONObject and becomes a TermsSection, which reads
        // its title and paragraphs through its own parseFields.
        terms = JsonUtils.parseArray(json, "terms", new JsonUtils.JsonItemParser<TermsSection, JSONObject>() {
            @Override
            public TermsSection parse(JSONObject input) {
                return new TermsSection(input);
            }
        });
    }

    public ArrayList<TermsSection> getTerms() {
        return terms;
    }

    public static class TermsSection extends ApiModel implements Parcelable {
        private String title;
        private ArrayList<String> paragraphs;

        public TermsSection(JSONObject json) {
            super(json);
        }

        @Override
        protected void parseFields(JSONObject json) throws JSONException {
            title = JsonUtils.optString(json, "title");
            // An identity parser, so each paragraph element is kept as the same string.
            paragraphs = JsonUtils.parseArray(json, "paragraphs", new JsonUtils.JsonItemParser<String, String>() {
                @Override
                public String parse(String input) {
                    return input;
                }
            });
        }

        public ArrayList<String> getParagraphs() {
            return paragraphs;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The title goes before the paragraph list, matching the read order of the Parcel
            // constructor below.
            dest.writeString(this.title);
            dest.writeStringList(this.paragraphs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TermsSection> CREATOR = new Creator<TermsSection>() {
            @Override
            public TermsSection createFromParcel(Parcel in) {
                return new TermsSection(in);
            }

            @Override
            public TermsSection[] newArray(int size) {
                return new TermsSection[size];
            }
        };

        protected TermsSection(Parcel in) {
            this.title = in.readString();
            // createStringArrayList reverses writeStringList, and a null list written above comes
            // back as null.
            this.paragraphs = in.createStringArrayList();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeTypedList calls writeToParcel on each section in list order; a null list reads back
        // as null through createTypedArrayList.
        dest.writeTypedList(terms);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected TermsPage(Parcel in) {
        terms = in.createTypedArrayList(TermsSection.CREATOR);
    }

    public static final Creator<TermsPage> CREATOR = new Creator<TermsPage>() {
        @Override
        public TermsPage createFromParcel(Parcel in) {
            return new TermsPage(in);
        }

        @Override
        public TermsPage[] newArray(int size) {
            return new TermsPage[size];
        }
    };
}
