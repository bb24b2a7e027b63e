/*
 * Renders the store-cash terms as a stack of text views built in code inside a loading-page
 * layout. Loading starts as soon as the content view is bound. The presenter calls showTerms with
 * the result, which rebuilds the stack and ends the loading state. hasItems reports whether any
 * section is shown yet, judged from the container's child count.
 */
package com.dorrenia.wish.activity.commercecash;

import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.model.TermsPage;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Shows the store-cash terms as loaded by the presenter: each section's title, then its
 * paragraphs.
 */
public class CommerceCashTermsFragment extends LoadingBaseFragment<CommerceCashTermsActivity> {
    private LinearLayout termsContainer;

    @Override
    public void initializeLoadingContentView(View v) {
        termsContainer = v.findViewById(R.id.commerce_cash_terms_fragment_container);
        // Starts the first load here because the container must be bound before showTerms can fill
        // it.
        loadContent();
    }

    @Override
    public boolean hasItems() {
        // Counts title and paragraph views alike, so a single title makes the page count as having
        // items.
        return termsContainer.getChildCount() > 0;
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.commerce_cash_terms_fragment;
    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is off; a reload only comes through handleReload.
        return false;
    }

    @Override
    public void handleReload() {
        loadContent();
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }

    /**
     * A reload replaces the sections shown.
     */
    public void showTerms(TermsPage termsPage) {
        if (termsPage == null || termsPage.getTerms() == null) {
            // A null page or section list returns before markLoadingComplete, leaving the views
            // already shown in place.
            return;
        }
        termsContainer.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        for (TermsPage.TermsSection section : termsPage.getTerms()) {
            ThemedTextView titleView = new ThemedTextView(getContext());
            titleView.setText(section.getTitle());
            titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
            // Titles take full padding above and none below, so each sits right on its first
            // paragraph.
            titleView.setPadding(padding, padding, padding, 0);
            termsContainer.addView(titleView);
            if (section.getParagraphs() != null) {
                for (String paragraph : section.getParagraphs()) {
                    ThemedTextView paragraphView = new ThemedTextView(getContext());
                    paragraphView.setText(paragraph);
                    // Paragraphs take half the padding above; with a 32 px padding that is 16 px
                    // between lines of one section.
                    paragraphView.setPadding(padding, padding / 2, padding, 0);
                    termsContainer.addView(paragraphView);
                }
            }
        }
        // Reached only after the views are built, so the loading state ends with the sections
        // already in place.
        getLoadingPageView().markLoadingComplete();
    }

    public void loadContent() {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, CommerceCashTermsPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, CommerceCashTermsPresenter presenter) {
                presenter.loadTerms();
            }
        });
    }
}
