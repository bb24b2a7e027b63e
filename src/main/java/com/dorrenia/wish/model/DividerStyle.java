/*
 * Holds optional styling for a divider line (a color, a thickness and four paddings) read from
 * JSON, and applies it to a View. Numeric fields use -1 to mean absent. hasPadding and hasLayout
 * test for that value before applyDivider builds LinearLayout parameters. The same six fields are
 * written to and read from a Parcel in one fixed order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.util2.ColorUtils;

import org.json.JSONObject;

public class DividerStyle extends ApiModel {
	private String dividerColor;
	private int dividerThickness;
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;

	DividerStyle(JSONObject json) {
		super(json);
	}

	/**
	 * A null view is ignored and a null style hides the line. A non-null style leaves visibility
	 * as it is and only changes color and layout.
	 */
	public static void applyDivider(final View lineView, final DividerStyle dividerStyle) {
		if (lineView == null) {
			return;
		}

		if (dividerStyle == null) {
			lineView.setVisibility(View.GONE);
		} else {
			// An empty or absent color leaves the view's current background untouched.
			if (!TextUtils.isEmpty(dividerStyle.getDividerColor())) {
				lineView.setBackgroundColor(ColorUtils.parseColorOrDefault(dividerStyle.getDividerColor(), R.color.gray5));
			}

			if (dividerStyle.hasLayout()) {
				// Width always fills the parent. Height stays WRAP_CONTENT unless a positive
				// thickness replaces it, so a thickness of 0 or -1 keeps the default.
				final LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				if (dividerStyle.getDividerThickness() > 0) {
					lineParams.height = dividerStyle.getDividerThickness();
				}

				// Paddings become margins as soon as any one side is set, and unset sides (-1) are
				// clamped to 0. For example, padding_left 8 with the rest absent gives margins 8,
				// 0, 0, 0.
				if (dividerStyle.hasPadding()) {
					lineParams.leftMargin = Math.max(dividerStyle.getPaddingLeft(), 0);
					lineParams.topMargin = Math.max(dividerStyle.getPaddingTop(), 0);
					lineParams.rightMargin = Math.max(dividerStyle.getPaddingRight(), 0);
					lineParams.bottomMargin = Math.max(dividerStyle.getPaddingBottom(), 0);
				}

				lineView.setLayoutParams(lineParams);
			}
		}
	}

	@Override
	public void parseFields(final JSONObject json) {
		this.dividerColor = json.optString("divider_color", null);
		// -1 marks an absent value; 0 counts as set for padding but not for thickness, since
		// hasLayout needs a thickness above 0.
		this.dividerThickness = json.optInt("divider_thickness", -1);
		this.paddingLeft = json.optInt("padding_left", -1);
		this.paddingTop = json.optInt("padding_top", -1);
		this.paddingRight = json.optInt("padding_right", -1);
		this.paddingBottom = json.optInt("padding_bottom", -1);
	}

	public String getDividerColor() {
		return this.dividerColor;
	}

	public int getPaddingBottom() {
		return this.paddingBottom;
	}

	public int getPaddingLeft() {
		return this.paddingLeft;
	}

	public int getPaddingRight() {
		return this.paddingRight;
	}

	public int getPaddingTop() {
		return this.paddingTop;
	}

	public int getDividerThickness() {
		return this.dividerThickness;
	}

	public boolean hasPadding() {
		return (getPaddingLeft() >= 0 || getPaddingTop() >= 0 || getPaddingRight() >= 0 || getPaddingBottom() >= 0);
	}

	public boolean hasLayout() {
		return (hasPadding() || getDividerThickness() > 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// This write order must match the reads in the Parcel constructor below, field by field,
		// or values land in the wrong fields.
		dest.writeString(this.dividerColor);
		dest.writeInt(this.dividerThickness);
		dest.writeInt(this.paddingLeft);
		dest.writeInt(this.paddingTop);
		dest.writeInt(this.paddingRight);
		dest.writeInt(this.paddingBottom);
	}

	public static final Parcelable.Creator<DividerStyle> CREATOR = new Creator<DividerStyle>() {
		@Override
		public DividerStyle createFromParcel(final Parcel source) {
			return new DividerStyle(source);
		}

		@Override
		public DividerStyle[] newArray(final int size) {
			return new DividerStyle[size];
		}
	};

	DividerStyle(final Parcel in) {
		this.dividerColor = in.readString();
		this.dividerThickness = in.readInt();
		this.paddingLeft = in.readInt();
		this.paddingTop = in.readInt();
		this.paddingRight = in.readInt();
		this.paddingBottom = in.readInt();
	}
}
