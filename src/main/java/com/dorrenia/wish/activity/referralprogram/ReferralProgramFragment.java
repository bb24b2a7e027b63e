/*
 * Shows the referral history in a RecyclerView built in code, which is why getLayoutId returns 0.
 * Once the view exists, the fragment shows the spinner and asks ReferralProgramPresenter for the
 * history. The answer comes back to onReferralHistoryLoaded or onReferralHistoryFailed, and both
 * of them hide the spinner. Both callbacks use the adapter made in onCreateView.
 */
package com.dorrenia.wish.activity.referralprogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.ReferralHistory;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

/**
 * The referral program screen: the list of people the user referred and where each stands; a tap
 * on a row explains Wish Cash, which the referrals earn.
 */
public class ReferralProgramFragment extends BaseMainFragment<ReferralProgramActivity> {
    private ReferralHistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView recyclerView = new RecyclerView(layoutInflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutInflater.getContext()));
        adapter = new ReferralHistoryAdapter(layoutInflater.getContext());
        // Every row tap opens the same WhatsWishCashBottomSheet, whichever row it was, through
        // runWhenReady with the host activity.
        adapter.setItemClickListener(v -> runWhenReady(activity -> WhatsWishCashBottomSheet.create(activity).show()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        runWhenReady(BaseActivity::showLoadingSpinner);
        // The cast gives the callback the presenter type it expects; the fetch result comes back
        // through the callbacks below.
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, ReferralProgramPresenter>)
                (activity, presenter) -> presenter.fetchReferralHistory());
    }

    public void onReferralHistoryLoaded(ReferralHistory referralHistory) {
        runWhenReady(BaseActivity::hideLoadingSpinner);
        // The adapter keeps the new items and is told the whole data set changed, so every row
        // binds again.
        adapter.setItems(referralHistory.getItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * A null message means the server's was not meant for the user; a generic one is shown.
     */
    public void onReferralHistoryFailed(String message) {
        // One activity callback handles both the spinner and the dialog, so the error shows after
        // the spinner is hidden.
        runWhenReady(activity -> {
            activity.hideLoadingSpinner();
            activity.showDialog(DialogFactory.createErrorDialog(
                    message != null ? message : activity.getString(R.string.general_error)));
        });
    }

    /**
     * The lifecycle and image hooks have nothing to do here; loading starts in onViewCreated.
     */
    @Override
    protected void onActivate() {
    }

    @Override
    public void pauseLoading() {
    }

    @Override
    public void resumeLoading() {
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }
}
