/*
 * Holds a titled block of text read from the "title" and "description" keys of a JSON object, and
 * lets it move between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InfoSection extends ApiModel implements Parcelable {

  private String title;
  private String description;

  public InfoSection(JSONObject json) {
    super(json);
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. If either side were
   * reordered, the description would land in title.
   */
  protected InfoSection(Parcel in) {
    title = in.readString();
    description = in.readString();
  }

  @Override
  protected void parseFields(JSONObject json) {
    title = json.optString("title");
    description = json.optString("description");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(description);
  }

  public static final Parcelable.Creator<InfoSection> CREATOR =
      new Parcelable.Creator<InfoSection>() {
        @Override
        public InfoSection createFromParcel(Parcel in) {
          return new InfoSection(in);
        }

        @Override
        public InfoSection[] newArray(int size) {
          return new InfoSection[size];
        }
      };
}
