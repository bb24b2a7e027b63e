/*
 * Draws one page of the auction tutorial. bindPage validates the shared AuctionDetailsInfo, tags
 * the view with its page index and sets the title, footer and AuctionCardView for that page. When
 * the pager selects a page, onPageSelected starts page-specific effects; on the over-bid page it
 * schedules advanceRunnable, which keeps swapping the card between two auctions through the view's
 * Handler. release removes that callback, recycles the card and clears the tag, so a page taken
 * out of the pager stops posting and is no longer found by tag.
 */
package com.dorrenia.wish.auctiontutorial;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.auction.AuctionCardView;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.model.AuctionDetailsInfo;
import com.dorrenia.wish.model.WishAuctionDetails;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.Locale;

public class AuctionTutorialPopup extends LinearLayout implements ImageLifecycle {
    private AuctionCardView cardView;
    private ThemedTextView footerText;
    // Alternates the card between the over-bid and the bid auction every few seconds
    Runnable advanceRunnable = new Runnable() {
        // Starts true, so the first run shows the over-bid auction, the second the bid auction,
        // and so on alternately.
        boolean showFirst = true;

        @Override
        public void run() {
            // If any model part or the card is missing, the runnable does not post itself again
            // and the loop ends. It also ends when getHandler returns null, which Android does for
            // a detached view.
            if (!(AuctionTutorialPopup.this.tutorialModel == null || AuctionTutorialPopup.this.tutorialModel.getOverBidAuction() == null || AuctionTutorialPopup.this.tutorialModel.getBidAuction() == null || AuctionTutorialPopup.this.cardView == null)) {
                WishAuctionDetails showModel = this.showFirst ? AuctionTutorialPopup.this.tutorialModel.getOverBidAuction() : AuctionTutorialPopup.this.tutorialModel.getBidAuction();
                AuctionTutorialPopup.this.cardView.bindAuctionDetails(showModel);
                // Stopping the timer after each rebind keeps the card's countdown frozen, the same
                // way bindPage leaves every page.
                AuctionTutorialPopup.this.cardView.stopTimer();
                this.showFirst = !this.showFirst;
                if (AuctionTutorialPopup.this.getHandler() != null) {
                    AuctionTutorialPopup.this.getHandler().postDelayed(this, 4000);
                }
            }
        }
    };
    private AuctionDetailsInfo tutorialModel;
    private ThemedTextView titleText;

    /**
     * The declaration order sets the pager positions: values()[page] maps a position to a page, so
     * START is 0 and WON_BID is 3, and values().length is the adapter's page count of 4.
     */
    enum AuctionTutorialPage {
        START,
        BID,
        OVER_BID,
        WON_BID
    }

    public AuctionTutorialPopup(Context context) {
        this(context, null);
    }

    @Override
    public void recycle() {
        if (this.cardView != null) {
            this.cardView.recycle();
        }
    }

    public AuctionTutorialPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionTutorialPopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews();
    }

    /**
     * Inflates with this view as the parent, so the page layout becomes this LinearLayout's
     * children. bindPage and onPageSelected rely on the three views found here.
     */
    void bindViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.auction_tutorial_popup_page_view, this);
        this.titleText = (ThemedTextView) contentView.findViewById(R.id.auction_tutorial_popup_page_title_text);
        this.footerText = (ThemedTextView) contentView.findViewById(R.id.auction_tutorial_popup_page_footer_text);
        this.cardView = (AuctionCardView) contentView.findViewById(R.id.auction_tutorial_popup_page_card_view);
    }

    /**
     * Out-of-range positions are ignored. Any pending advanceRunnable is removed first, so
     * selecting the over-bid page again does not start a second loop. On that page the first swap
     * comes 3000 ms after selection and each later one 4000 ms after the previous.
     */
    public void onPageSelected(int page) {
        if (page < AuctionTutorialPage.values().length && page >= 0) {
            getHandler().removeCallbacks(this.advanceRunnable);
            switch (AuctionTutorialPage.values()[page]) {
                case OVER_BID:
                    this.cardView.setOverlayVisible(0);
                    if (getHandler() != null) {
                        getHandler().postDelayed(this.advanceRunnable, 3000);
                        return;
                    }
                    return;
                case BID:
                    this.cardView.setHighlightVisible(0);
                    this.cardView.setExtraTimeVisible(0);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void pause() {
        if (this.cardView != null) {
            this.cardView.pause();
        }
    }

    public void release() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(this.advanceRunnable);
        }
        recycle();
        setTag(null);
    }

    /**
     * Needs an in-range page and all four auctions. Otherwise it reports only the page-range and
     * null-model conditions as two booleans and returns with the view untagged, so the pager's tag
     * lookup will not find it.
     */
    void bindPage(int page, AuctionDetailsInfo tutorialModel) {
        if (page >= AuctionTutorialPage.values().length || page < 0 || tutorialModel == null || tutorialModel.getOverBidAuction() == null || tutorialModel.getStartAuction() == null || tutorialModel.getBidAuction() == null || tutorialModel.getWonAuction() == null) {
            CrashReporter.instance.reportException(new Exception("WishAuctionTutorial is broken:" + (page >= AuctionTutorialPage.values().length) + ":" + (tutorialModel == null)));
            return;
        }
        setTag(Integer.valueOf(page));
        this.tutorialModel = tutorialModel;
        this.cardView.setConfig(tutorialModel.getConfig());
        this.cardView.enableFixedTimer();
        switch (AuctionTutorialPage.values()[page]) {
            case START:
                this.titleText.setText(tutorialModel.getStartTitle());
                this.cardView.setupInit(tutorialModel.getStartAuction());
                this.cardView.stopTimer();
                // Visibility 8 is View.GONE; only the won page sets the footer to 0, View.VISIBLE.
                this.footerText.setVisibility(8);
                return;
            case BID:
                try {
                    // The bid title is used as a format string with the user name as its only
                    // argument, and the name's range in the result is coloured and set bold.
                    // Example: title "%s leads" with name "buyer1" gives start 0 and end 6. If the
                    // name is absent from the result, indexOf returns -1 and setSpan throws; a
                    // missing user or name also throws. The catch then falls back to the plain bid
                    // title.
                    String endUserName = tutorialModel.getConfig().getUser().getName();
                    String tutSecond = String.format(Locale.getDefault(), tutorialModel.getBidTitle(), new Object[]{endUserName});
                    int userNameStart = tutSecond.indexOf(endUserName);
                    int userNameEnd = userNameStart + endUserName.length();
                    SpannableString userNameBoldString = new SpannableString(tutSecond);
                    userNameBoldString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.auction_green)), userNameStart, userNameEnd, 0);
                    userNameBoldString.setSpan(new StyleSpan(1), userNameStart, userNameEnd, 0);
                    this.titleText.setText(userNameBoldString);
                } catch (Exception e) {
                    CrashReporter.instance.reportException(e);
                    this.titleText.setText(tutorialModel.getBidTitle());
                }
                this.cardView.setupInit(tutorialModel.getBidAuction());
                this.cardView.stopTimer();
                this.cardView.setExtraTimeVisible(0);
                this.footerText.setVisibility(8);
                return;
            case OVER_BID:
                this.titleText.setText(tutorialModel.getOverBidTitle());
                this.cardView.setupInit(tutorialModel.getBidAuction());
                this.cardView.stopTimer();
                this.footerText.setVisibility(8);
                return;
            case WON_BID:
                this.titleText.setText(tutorialModel.getWonTitle());
                this.footerText.setText(tutorialModel.getWonFooter());
                this.cardView.setupInit(tutorialModel.getWonAuction());
                this.cardView.stopTimer();
                this.footerText.setVisibility(0);
                return;
            default:
                return;
        }
    }
}
