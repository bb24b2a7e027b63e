/*
 * Wraps one return policy paragraph and reads its text, styled segments and nested paragraphs on
 * demand. The static parse helper is shared with ReturnPolicyInfo and with getSubParagraphs, which
 * makes nesting recursive. Each level is parsed only when getSubParagraphs is called on its
 * parent, and every call builds new lists.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.data.model.ReturnPolicyTextSegment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A paragraph of the return policy: its text (with a placeholder per styled segment) and the paragraphs indented under it.
 */
public class ReturnPolicyParagraph extends JsonModel {

    public ReturnPolicyParagraph(JSONObject json) {
        super(json);
    }

    protected ReturnPolicyParagraph(Parcel in) {
        super(in);
    }

    public String getText() {
        return string("text");
    }

    public List<ReturnPolicyTextSegment> getTextSegments() {
        List<ReturnPolicyTextSegment> segments = new ArrayList<>();
        JSONArray array = json.optJSONArray("text_segments");
        // Segments keep the order of the JSON array. A missing text_segments array gives an empty
        // list.
        for (int i = 0; array != null && i < array.length(); i++) {
            segments.add(new ReturnPolicyTextSegment(array.optJSONObject(i)));
        }
        return segments;
    }

    public List<ReturnPolicyParagraph> getSubParagraphs() {
        // Parses one level per call, so deeper nesting costs nothing until it is read.
        return parse(json.optJSONArray("sub_paragraphs"));
    }

    /**
     * Package-private so ReturnPolicyInfo can reuse it. A null array, which optJSONArray gives for
     * a missing key, yields an empty list and never null.
     */
    static List<ReturnPolicyParagraph> parse(JSONArray array) {
        List<ReturnPolicyParagraph> paragraphs = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            paragraphs.add(new ReturnPolicyParagraph(array.optJSONObject(i)));
        }
        return paragraphs;
    }

    public static final Creator<ReturnPolicyParagraph> CREATOR = new Creator<ReturnPolicyParagraph>() {
        @Override
        public ReturnPolicyParagraph createFromParcel(Parcel in) {
            return new ReturnPolicyParagraph(in);
        }

        @Override
        public ReturnPolicyParagraph[] newArray(int size) {
            return new ReturnPolicyParagraph[size];
        }
    };
}
