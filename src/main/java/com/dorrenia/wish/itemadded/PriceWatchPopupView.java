/*
 * Builds a popup panel from an inflated layout with a title and a body. It then either reveals a
 * price-watch link or, when the link is not shown, adds bottom padding under the body instead.
 */
package com.dorrenia.wish.itemadded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;

public class PriceWatchPopupView extends LinearLayout {
	private TextView viewPriceWatchLink;
	private TextView bodyView;
	
	public PriceWatchPopupView(Context context, String title, String body, boolean showPriceWatchLink) {
		super(context);

		setOrientation(VERTICAL);
		setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		LayoutInflater li = LayoutInflater.from(getContext());
		li.inflate(R.layout.item_change_to_price_watch_popup_view, this);
		setTexts(title, body);
		// The two branches are exclusive, so the extra body padding appears only when the link
		// stays hidden.
		if(showPriceWatchLink){
			showPriceWatchLink();
		} else {
			setBodyPadding();
		}
	}
	
	private void setBodyPadding(){
		bodyView = (TextView) findViewById(R.id.item_change_body);
		// setPadding sets all four sides, so any left, top or right padding from the layout is
		// replaced by zero.
		bodyView.setPadding(0, 0, 0, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.twenty_four_padding));
	}
	
	private void showPriceWatchLink(){
		viewPriceWatchLink = (TextView) findViewById(R.id.view_price_watch_link);
		viewPriceWatchLink.setVisibility(View.VISIBLE);
	}
	
	private void setTexts(String title, String body){
		TextView titleView = (TextView) findViewById(R.id.item_change_title);
		titleView.setText(title);
		TextView bodyTextView = (TextView) findViewById(R.id.item_change_body);
		bodyTextView.setText(body);
	}
	
	/**
	 * Returns null unless the link was shown, since the field is assigned only in
	 * showPriceWatchLink.
	 */
	public TextView getPriceWatchLink(){
		return this.viewPriceWatchLink;
	}

}
