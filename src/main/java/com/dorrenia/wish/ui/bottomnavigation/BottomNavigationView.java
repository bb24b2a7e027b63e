/*
 * A bottom tab bar that inflates its own layout, highlights the tab matching the host activity's
 * tab index, shows the cart count and a badge on the More tab, and starts another tab's activity
 * when tapped. The slide-in and slide-out animations move the bar by its measured height and share
 * the animating and visible flags: animateHide and animateShow ignore calls while an animation
 * runs or when the bar is already in the target state, and markShown or markHidden reset the flags
 * when an animation ends or is cancelled. bindTab and setup both take the host activity, and taps
 * do nothing until setup has attached the listeners.
 */
package com.dorrenia.wish.ui.bottomnavigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.search.SearchActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.navigation.Constants;
import com.dorrenia.wish.persistence.CartState;

public class BottomNavigationView extends ConstraintLayout {

	private View rootView;
	private View browseButton;
	private ImageView browseIcon;
	private TextView browseLabel;
	private View searchButton;
	private ImageView searchIcon;
	private TextView searchLabel;
	private View cartButton;
	private ImageView cartIcon;
	private TextView cartLabel;
	private View cartBadge;
	private TextView cartCount;
	private View moreButton;
	private ImageView moreIcon;
	private TextView moreLabel;
	private View moreBadge;
	/**
	 * True from the start of a show or hide animation until it ends or is cancelled, so a second
	 * animation cannot start in the meantime.
	 */
	private boolean animating;
	/**
	 * Defaults to false, so a bar already on screen must be marked with markShown first; otherwise
	 * animateHide returns early and animateShow would move the bar up by a further height.
	 */
	private boolean visible;

	public BottomNavigationView(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public BottomNavigationView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);

		inflateViews();
	}

	/**
	 * Inflates the layout and attaches it to this view, so rootView is this view itself and each
	 * lookup searches its new children; the constructor calls this once.
	 */
	public void inflateViews() {
		rootView = ViewGroup.inflate(getContext(), R.layout.bottom_navigation_view, this);
		browseButton = rootView.findViewById(R.id.bottom_nav_browse);
		browseIcon = rootView.findViewById(R.id.bottom_nav_browse_icon);
		browseLabel = rootView.findViewById(R.id.bottom_nav_browse_label);
		searchButton = rootView.findViewById(R.id.bottom_nav_search);
		searchIcon = rootView.findViewById(R.id.bottom_nav_search_icon);
		searchLabel = rootView.findViewById(R.id.bottom_nav_search_label);
		cartButton = rootView.findViewById(R.id.bottom_nav_cart);
		cartIcon = rootView.findViewById(R.id.bottom_nav_cart_icon);
		cartLabel = rootView.findViewById(R.id.bottom_nav_cart_label);
		cartBadge = rootView.findViewById(R.id.bottom_nav_cart_badge);
		cartCount = rootView.findViewById(R.id.bottom_nav_cart_count);
		moreButton = rootView.findViewById(R.id.bottom_nav_more);
		moreIcon = rootView.findViewById(R.id.bottom_nav_more_icon);
		moreLabel = rootView.findViewById(R.id.bottom_nav_more_label);
		moreBadge = rootView.findViewById(R.id.bottom_nav_more_badge);
	}

	/**
	 * Also lets callers sync the flags after showing or hiding the bar without animation.
	 */
	public void markShown() {
		animating = false;
		visible = true;
	}

	public void markHidden() {
		animating = false;
		visible = false;
	}

	/**
	 * Starts a 200 ms linear slide down unless an animation is running or the bar is already
	 * hidden. The end and cancel callbacks both call markHidden, so animating is cleared even when
	 * the animation is interrupted.
	 */
	public void animateHide() {
		if (animating || !visible) return;
		animating = true;

		clearAnimation();
		// Moves down by the measured height relative to the current offset, off the bottom edge; a
		// height of zero before layout makes the move do nothing but still flips state.
		animate()
			.translationYBy(getMeasuredHeight())
			.setDuration(200)
			.setInterpolator(new LinearInterpolator())
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					markHidden();
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					markHidden();
				}
			});
	}

	/**
	 * Mirrors animateHide with a negative offset: a bar 56 pixels tall at translationY 56 returns
	 * to 0. It runs only when visible is false and no animation is in progress.
	 */
	public void animateShow() {
		if (animating || visible) return;
		animating = true;

		clearAnimation();
		animate()
			.translationYBy(-getMeasuredHeight())
			.setDuration(200)
			.setInterpolator(new LinearInterpolator())
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					markShown();
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					markShown();
				}
			});
	}

	/**
	 * Only applies the selected look and never restores the unselected one, so a second call with
	 * another index leaves the earlier tab highlighted too. An index outside 1 to 4 highlights no
	 * tab.
	 */
	public void bindTab(final BaseActivity2 activity, int cart) {
		// -1 means the activity has no bottom navigation
		if (activity.getBottomNavigationTabIndex() == -1 || !activity.showsBottomBar()) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			if (activity.getBottomNavigationTabIndex() == 1) {
				browseIcon.setImageDrawable(getResources().getDrawable(R.drawable.bottom_nav_browse_selected));
				browseLabel.setTextColor(getResources().getColor(R.color.wish_blue));
			} else if (activity.getBottomNavigationTabIndex() == 2) {
				searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.bottom_nav_search_selected));
				searchLabel.setTextColor(getResources().getColor(R.color.wish_blue));
			} else if (activity.getBottomNavigationTabIndex() == 3) {
				cartIcon.setImageDrawable(getResources().getDrawable(R.drawable.bottom_nav_cart_selected));
				cartLabel.setTextColor(getResources().getColor(R.color.wish_blue));
				// On the cart tab the count text also turns blue, matching the label.
				cartCount.setTextColor(getResources().getColor(R.color.wish_blue));
			} else if (activity.getBottomNavigationTabIndex() == 4) {
				moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.bottom_nav_more_selected));
				moreLabel.setTextColor(getResources().getColor(R.color.wish_blue));
			}
			// A positive count shows the badge, with the number capped at 99: 5 shows 5 and 250
			// shows 99. Zero or a negative count hides both the badge and the count.
			if (cart > 0) {
				cartBadge.setVisibility(View.VISIBLE);
				cartCount.setVisibility(View.VISIBLE);
				cartCount.setText(cart < 99 ? String.valueOf(cart) : String.valueOf(99));
			} else {
				cartBadge.setVisibility(View.GONE);
				cartCount.setVisibility(View.GONE);
			}

			// The More badge comes from the shared CartState singleton, not from the cart
			// argument.
			if (CartState.getInstance().getBadgeCount() > 0) {
				moreBadge.setVisibility(View.VISIBLE);
			} else {
				moreBadge.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Each listener compares the activity's screen key with its own tab's constant, so tapping the
	 * current screen's tab does nothing. Otherwise it logs an event and starts that tab's
	 * activity, with the host activity as context.
	 */
	public void setup(final BaseActivity2 activity) {
		browseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Constants.SCREEN_BROWSE.equals(activity.getScreenKey())) {
					EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_HOME);

					Intent intent = new Intent();
					intent.setClass(activity, BrowseActivity.class);
					// Brings an existing browse activity forward instead of creating a new one;
					// the other tabs set no flags.
					intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					activity.startActivity(intent);
				}
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Constants.SCREEN_SEARCH.equals(activity.getScreenKey())) {
					EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_SIDE_NAV_SEARCH);

					Intent searchIntent = new Intent();
					searchIntent.setClass(activity, SearchActivity.class);
					activity.startActivity(searchIntent);
				}
			}
		});

		cartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Constants.SCREEN_CART.equals(activity.getScreenKey())) {
					EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_SIDE_NAV_CART);

					Intent intent = new Intent();
					intent.setClass(activity, CartActivity.class);
					activity.startActivity(intent);
				}
			}
		});

		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Constants.SCREEN_MORE.equals(activity.getScreenKey())) {
					// This tab logs an impression event name rather than a click event.
					EventTracker.logEvent(EventTracker.EventName.IMPRESSION_SIDE_NAV_MENU);

					Intent intent = new Intent();
					intent.setClass(activity, MoreActivity.class);
					activity.startActivity(intent);
				}
			}
		});
	}
}
