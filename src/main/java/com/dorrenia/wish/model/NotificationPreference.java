/*
 * Models one notification setting parsed from JSON: its name, description and index, plus
 * per-channel on/off values and per-channel support flags. The Channel enum picks a position in
 * those lists by its ordinal. Values, idx, name and description go to a Parcel and come back in
 * the same order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPreference extends ApiModel implements Parcelable {
	/**
	 * Each code equals its constant's ordinal; fromCode returns null for any code other than 0 or
	 * 1.
	 */
	public enum Channel {
		EMAIL(0),
		PUSH(1);

		private int code;

		Channel(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		public static Channel fromCode(int code) {
			switch (code) {
				case 0: return EMAIL;
				case 1: return PUSH;
				default: return null;
			}
		}
	}

	private ArrayList<Boolean> values;
	private String description;
	private int idx;
	private String name;
	private ArrayList<Boolean> supports;

	public NotificationPreference(JSONObject json) {
		super(json);
	}

	@Override
	protected void parseFields(final JSONObject json) {
		try {
			values = new ArrayList<>();
			// name, description, value and idx are required. A missing key makes getString,
			// getJSONArray or getInt throw JSONException, which sneakyThrow passes on undeclared.
			name = json.getString("name");
			description = json.getString("description");

			final JSONArray valueList = json.getJSONArray("value");
			final int numValues = valueList.length();
			for (int i = 0; i < numValues; ++i) {
				final boolean nextValue = valueList.getBoolean(i);
				values.add(nextValue);
			}

			idx = json.getInt("idx");

			// Without a "supports" key this list stays empty, so supportsChannel then returns
			// false for every channel.
			supports = new ArrayList<>();
			if (json.has("supports")) {
				final JSONArray supportList = json.getJSONArray("supports");
				final int numSupports = supportList != null ? supportList.length() : 0;
				for (int i = 0; i < numSupports; i++) {
					supports.add(supportList.getBoolean(i));
				}
			}
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	public int getIdx() {
		return this.idx;
	}

	public String getName() {
		return this.name;
	}

	public ArrayList<Boolean> getValues() {
		return this.values;
	}

	/**
	 * Throws IndexOutOfBoundsException when index is outside the parsed values.
	 */
	public Boolean getValue(int index) {
		return this.values.get(index);
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Uses the ordinal as the list position, so EMAIL reads values[0] and PUSH reads values[1].
	 */
	public boolean isValueEnabled(Channel channel) {
		return this.values.get(channel.ordinal());
	}

	/**
	 * Returns false instead of throwing when the channel or its position is missing. For example,
	 * supports [true] with PUSH (ordinal 1) gives false.
	 */
	public boolean supportsChannel(Channel channel) {
		if (channel == null) return false;
		if (supports == null) return false;
		final int idx = channel.ordinal();
		if (idx >= this.supports.size()) return false;
		return this.supports.get(idx);
	}

	/**
	 * Replaces the list reference rather than copying its elements.
	 */
	public void setValues(final ArrayList<Boolean> values) {
		this.values = values;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// This order must match the reads in the Parcel constructor below.
		dest.writeList(this.values);
		dest.writeInt(this.idx);
		dest.writeString(this.name);
		dest.writeString(this.description);
	}

	public static final Parcelable.Creator<NotificationPreference> CREATOR = new Creator<NotificationPreference>() {
		@Override
		public NotificationPreference createFromParcel(final Parcel source) {
			return new NotificationPreference(source);
		}

		@Override
		public NotificationPreference[] newArray(final int size) {
			return new NotificationPreference[size];
		}
	};

	protected NotificationPreference(final Parcel in) {
		this.values = in.readArrayList(Boolean.class.getClassLoader());
		this.idx = in.readInt();
		this.name = in.readString();
		this.description = in.readString();
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
