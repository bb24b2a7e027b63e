/*
 * Holds the text and timing of a banner message (title, subtitle, action text and a delay in
 * milliseconds), read from JSON and carried through a Parcel. The three strings and the delay are
 * written and read back in the same order, so both sides must change together.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

public class MessageBanner extends ApiModel {
	private String title;
	private String subtitle;
	private String actionText;
	private int delayMs;

	public MessageBanner(JSONObject json) {
		super(json);
	}

	@Override
	protected void parseFields(final JSONObject json) {
		this.title = JsonUtils.optString(json, "title");
		this.subtitle = JsonUtils.optString(json, "subtitle");
		this.actionText = JsonUtils.optString(json, "action_text");
		// A missing or non-numeric delay_ms becomes 0.
		this.delayMs = json.optInt("delay_ms", 0);
	}

	public String getActionText() {
		return this.actionText;
	}

	public int getDelayMs() {
		return this.delayMs;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// This order must match the reads in the Parcel constructor below.
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		dest.writeString(this.actionText);
		dest.writeInt(this.delayMs);
	}

	public static final Parcelable.Creator<MessageBanner> CREATOR = new Creator<MessageBanner>() {
		@Override
		public MessageBanner createFromParcel(final Parcel source) {
			return new MessageBanner(source);
		}

		@Override
		public MessageBanner[] newArray(final int size) {
			return new MessageBanner[size];
		}
	};

	protected MessageBanner(final Parcel in) {
		this.title = in.readString();
		this.subtitle = in.readString();
		this.actionText = in.readString();
		this.delayMs = in.readInt();
	}
}
