/*
 * Hosts the auction tutorial. The constructor inflates the pager layout and logs an impression.
 * setupPager then wires a SafeViewPager to an AuctionTutorialPagerAdapter, to the page indicator
 * and to the back and next/done buttons. On each page change the listener finds the selected
 * AuctionTutorialPopup by the Integer tag that bindPage set, lets it start its page effects, logs
 * the direction and updates the buttons: back is hidden on the first page, and next turns into
 * done on the last.
 */
package com.dorrenia.wish.auctiontutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.model.AuctionDetailsInfo;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.viewpager.SafeViewPager;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

class AuctionTutorialView extends LinearLayout {
    private ViewPagerIndicator indicator;
    private ThemedTextView nextText;
    private SafeViewPager pager;
    private View prevChevron;
    private ThemedTextView prevText;

    /**
     * Runs from the three-argument constructor, which the other constructors chain to, so each
     * view logs the tutorial impression once, when it is created.
     */
    void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.auction_tutorial_popup_layout, this);
        EventTracker.logEvent(EventName.IMPRESSION_MOBILE_AUCTIONS_TUTORIAL);
        this.pager = (SafeViewPager) contentView.findViewById(R.id.auction_tutorial_popup_pager);
        this.indicator = (ViewPagerIndicator) contentView.findViewById(R.id.auction_tutorial_popup_page_indicator);
        this.nextText = (ThemedTextView) contentView.findViewById(R.id.auction_tutorial_popup_next_text);
        this.prevChevron = contentView.findViewById(R.id.auction_tutorial_popup_prev_chevron);
        this.prevText = (ThemedTextView) contentView.findViewById(R.id.auction_tutorial_popup_prev_text);
    }

    public AuctionTutorialView(Context context) {
        this(context, null);
    }

    public AuctionTutorialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionTutorialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Must follow construction, since it uses the views initViews found. Each call sets a new
     * adapter and adds one more page-change listener to the pager.
     */
    void setupPager(AuctionDetailsInfo model, final AuctionTutorialDialog dialog) {
        final AuctionTutorialPagerAdapter adapter = new AuctionTutorialPagerAdapter(model);
        this.pager.setAdapter(adapter);
        this.indicator.setViewPager(this.pager, ContextCompat.getColor(getContext(), R.color.main_primary), ContextCompat.getColor(getContext(), R.color.gray4));
        final OnClickListener nextListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventName.CLICK_MOBILE_AUCTIONS_TUTORIAL_NEXT);
                // Moves forward only while a later page exists. With 4 pages, position 3 + 1 = 4
                // is not below the count, so nothing happens there.
                if (AuctionTutorialView.this.pager != null && AuctionTutorialView.this.pager.getCurrentItem() + 1 < adapter.getCount()) {
                    AuctionTutorialView.this.pager.setCurrentItem(AuctionTutorialView.this.pager.getCurrentItem() + 1);
                }
            }
        };
        // The page-change listener below swaps this in for nextListener on the last page.
        final OnClickListener doneListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventName.CLICK_MOBILE_AUCTIONS_TUTORIAL_DONE);
                dialog.cancel();
            }
        };
        this.nextText.setOnClickListener(nextListener);
        this.prevText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventName.CLICK_MOBILE_AUCTIONS_TUTORIAL_BACK);
                // Moves back only while a previous page exists, so a click on page 0 does nothing.
                if (AuctionTutorialView.this.pager != null && AuctionTutorialView.this.pager.getCurrentItem() - 1 >= 0) {
                    AuctionTutorialView.this.pager.setCurrentItem(AuctionTutorialView.this.pager.getCurrentItem() - 1);
                }
            }
        });
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0, matching the first page, so the first move forward logs NEXT.
            int lastPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Matches the Integer tag that bindPage set. A page that failed validation has no
                // tag, and a released page has its tag cleared, so neither gets onPageSelected.
                View v = AuctionTutorialView.this.pager.findViewWithTag(Integer.valueOf(position));
                if (v instanceof AuctionTutorialPopup) {
                    ((AuctionTutorialPopup) v).onPageSelected(position);
                }
                // The direction comes from comparing the new position with the previous one, so
                // swipes log BACK or NEXT as the buttons do. Selecting the same position again
                // logs nothing.
                if (this.lastPosition > position) {
                    EventTracker.logEvent(EventName.CLICK_MOBILE_AUCTIONS_TUTORIAL_BACK);
                } else if (this.lastPosition < position) {
                    EventTracker.logEvent(EventName.CLICK_MOBILE_AUCTIONS_TUTORIAL_NEXT);
                }
                this.lastPosition = position;
                if (position == 0) {
                    AuctionTutorialView.this.prevText.setVisibility(8);
                    AuctionTutorialView.this.prevChevron.setVisibility(8);
                } else {
                    AuctionTutorialView.this.prevText.setVisibility(0);
                    AuctionTutorialView.this.prevChevron.setVisibility(0);
                }
                // With four pages the last index is 3. There the text becomes done and the
                // listener becomes doneListener; on any other page both are set back to next.
                if (position == adapter.getCount() - 1) {
                    AuctionTutorialView.this.nextText.setText(R.string.done);
                    AuctionTutorialView.this.nextText.setOnClickListener(doneListener);
                    return;
                }
                AuctionTutorialView.this.nextText.setText(R.string.next);
                AuctionTutorialView.this.nextText.setOnClickListener(nextListener);
            }
        });
    }
}
