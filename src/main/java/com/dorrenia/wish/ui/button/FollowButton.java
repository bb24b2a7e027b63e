/*
 * A ToggleLoadingButton whose text is set to the follow string when toggled off and the following
 * string when on, after the base class handles each state.
 */
package com.dorrenia.wish.ui.button;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrenia.home.R;

public class FollowButton extends ToggleLoadingButton {

	public FollowButton(Context context, AttributeSet attr) {
		super(context, attr, 0);
	}

	@Override
	protected void showToggledOn() {
		super.showToggledOn();
		buttonText.setText(R.string.following);
	}

	@Override
	protected void showToggledOff() {
		super.showToggledOff();
		buttonText.setText(R.string.follow);
	}
}
