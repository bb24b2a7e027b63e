/*
 * Wraps the return policy JSON and parses its nested parts only when a getter is called, building
 * fresh lists each time. Paragraph arrays go through ReturnPolicyParagraph.parse, both at the top
 * level and inside each collapsible section. That helper gives an empty list for a missing array,
 * so neither getter returns null.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The return policy page: its subtitle, its paragraphs and the sections that open on a tap.
 */
public class ReturnPolicyInfo extends JsonModel {

    public ReturnPolicyInfo(JSONObject json) {
        super(json);
    }

    protected ReturnPolicyInfo(Parcel in) {
        super(in);
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public List<ReturnPolicyParagraph> getParagraphs() {
        return ReturnPolicyParagraph.parse(json.optJSONArray("paragraphs"));
    }

    public List<WishReturnPolicyCollapsibleSection> getCollapsibleSections() {
        List<WishReturnPolicyCollapsibleSection> sections = new ArrayList<>();
        JSONArray array = json.optJSONArray("collapsible_sections");
        // A missing collapsible_sections array ends the loop at once and gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject section = array.optJSONObject(i);
            // optString without a fallback gives an empty string for a missing title.
            // should_expand defaults to false, so a section starts collapsed unless the JSON sets
            // it.
            sections.add(new WishReturnPolicyCollapsibleSection(section.optString("title"),
                    ReturnPolicyParagraph.parse(section.optJSONArray("paragraphs")), section.optBoolean("should_expand")));
        }
        return sections;
    }

    public static final Creator<ReturnPolicyInfo> CREATOR = new Creator<ReturnPolicyInfo>() {
        @Override
        public ReturnPolicyInfo createFromParcel(Parcel in) {
            return new ReturnPolicyInfo(in);
        }

        @Override
        public ReturnPolicyInfo[] newArray(int size) {
            return new ReturnPolicyInfo[size];
        }
    };
}
