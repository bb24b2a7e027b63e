/*
 * Builds a dialog whose content slides up from the bottom edge, stays for a delay, then slides
 * back down and dismisses the dialog. createContentView reads the arguments, inflates the subclass
 * layout, adds the subclass child view into the container found in that layout, and calls slideIn.
 * slideIn stores the content height in slideDistance. When its animation ends it posts
 * hideRunnable, which uses that distance and the same container for the reverse animation.
 */
package com.dorrenia.wish.dialog.bottom;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.util2.ScreenUtil;

@Deprecated
public abstract class BaseBottomDialogFragment<A extends BaseActivity> extends com.dorrenia.wish.dialog.BaseDialogFragment<A> {

	protected abstract int getLayoutResId();

	protected abstract void readArguments(Bundle args);

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() returns null when no arguments were set, so readArguments implementations
		// receive null in that case.
		readArguments(getArguments());
		
		final View view = inflater.inflate(getLayoutResId(), container, false);
		
		// Must be assigned before slideIn, which reads this field for both visibility and
		// animation.
		this.container = findContainer(view);
		
		View childView = createChildView();
		childView.setOnClickListener(getContentClickListener());
		this.container.addView(childView);
		
		slideIn();
		
		return view;
	}
	
	protected View.OnClickListener getContentClickListener() {
		return null;
	}
	
	protected abstract View createChildView();
	protected abstract ViewGroup findContainer(View view);
	protected abstract int getContentHeight();
	
	private int slideDistance;
	protected ViewGroup container;
	
	protected int getAnimationDuration() {
		return 300;
	}
	
	protected void slideIn() {
		// Hidden first so the content is not drawn at its final place before the animation begins;
		// onAnimationStart makes it visible again.
		container.setVisibility(View.GONE);

		// Stored for hideRunnable, so the slide-out uses the height captured here. With a height
		// of 400, the content starts 400 pixels below its laid-out position and moves up to it.
		slideDistance = getContentHeight();
		
		final TranslateAnimation slideAnimation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, 0,
				TranslateAnimation.ABSOLUTE, 0,
				TranslateAnimation.ABSOLUTE, slideDistance,
				TranslateAnimation.ABSOLUTE, 0
			);
		
		slideAnimation.setDuration(getAnimationDuration());
		slideAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// schedule the slide-out once the content is shown
				if(isContentDelayed()) {
					// With the defaults, the slide-out starts 2000 ms after the slide-in ends. A
					// subclass that returns false from isContentDelayed leaves the content on
					// screen.
					getHandler().postDelayed(hideRunnable, getContentShowDelay());
				}
				onContentCreated();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(final Animation animation) {
				container.setVisibility(View.VISIBLE);
			}
		});
		container.startAnimation(slideAnimation);
	}
	
	protected int getContentShowDelay() {
		return 2000;
	}

	private Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			final TranslateAnimation slideAnimation = new TranslateAnimation(
						TranslateAnimation.ABSOLUTE, 0,
						TranslateAnimation.ABSOLUTE, 0,
						TranslateAnimation.ABSOLUTE, 0,
						TranslateAnimation.ABSOLUTE, slideDistance
					);
			
			slideAnimation.setDuration(getAnimationDuration());
			slideAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(final Animation animation) {
					// dismissDialog runs after the content is hidden, and onBeforeHide is called
					// only after dismissDialog.
					if(container != null) {
						container.setVisibility(View.GONE);
					}
					dismissDialog();
					onBeforeHide();
				}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
			});
			container.startAnimation(slideAnimation);
		}
	};

	@Override
	public boolean isContentDelayed() {
		return true;
	}

	@Override
	public void onContentCreated() {
	}

	@Override
	public void onBeforeHide() {
	}

	@Override
	public int getGravity() {
		return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	}

	@Override
	public int getDialogWidth() {
		final int screenWidth = ScreenUtil.getDisplayWidth(getContext());
		final int maxWidth = getResources().getDimensionPixelSize(R.dimen.bottom_dialog_fragment_max_width);
		
		// Caps the width at the dimension resource. A 1080 px screen with a 720 px cap gives 720,
		// while a 600 px screen keeps 600.
		return screenWidth > maxWidth ? maxWidth : screenWidth;
	}
}
