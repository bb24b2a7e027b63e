/*
 * Button for the get-reset-key action that extends the shared toggle-loading styles. The selected
 * style adds setTypeface(0). The default style adds setTypeface(1) and restores the get-reset-key
 * label.
 */
package com.dorrenia.wish.activity.settings.changephonenumber;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;

public class GetResetKeyButton extends ToggleLoadingButton {
    public GetResetKeyButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void applySelectedStyle() {
        super.applySelectedStyle();

        setTypeface(0);
    }

    @Override
    protected void applyDefaultStyle() {
        super.applyDefaultStyle();

        setTypeface(1);
        // The label is set again each time the default style is applied, replacing whatever text
        // the button held.
        setText(getResources().getString(R.string.get_reset_key));
    }
}
