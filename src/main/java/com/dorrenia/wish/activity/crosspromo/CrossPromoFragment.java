/*
 * Lists the maker's other apps in a ListView built in code, backed by the items list. When the
 * view is created, it shows the activity's loading spinner and asks the presenter for the apps.
 * The presenter answers with handleLoadingSuccess, which replaces the items, or
 * handleLoadingFailure. Both hide the spinner. A tapped row's item goes to the presenter's
 * loadAppPromo.
 */
package com.dorrenia.wish.activity.crosspromo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CrossPromoItem;

import java.util.ArrayList;

/**
 * The list of the maker's other apps; a tap on one hands it to the presenter, which logs the click
 * and opens the app.
 */
public class CrossPromoFragment extends BaseMainFragment<CrossPromoActivity> {
    /**
     * Final, so the same list is cleared and refilled on each load rather than replaced.
     */
    private final ArrayList<CrossPromoItem> items = new ArrayList<>();
    private CrossPromoAdapter adapter;

    @Override
    protected int getLayoutId() {
        // No layout resource is used; onCreateView builds the ListView by hand instead.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ListView listView = new ListView(layoutInflater.getContext());
        // The adapter is given this fragment rather than a list, and refreshes through
        // notifyDataSetChanged once items changes.
        adapter = new CrossPromoAdapter((CrossPromoActivity) requireActivity(), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, CrossPromoPresenter>)
                        (activity, presenter) -> presenter.loadAppPromo(items.get(position))));
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        runWhenReady(BaseActivity::showLoadingSpinner);
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, CrossPromoPresenter>)
                (activity, presenter) -> presenter.loadApps());
    }

    public ArrayList<CrossPromoItem> getItems() {
        return items;
    }

    public void handleLoadingSuccess(ArrayList<CrossPromoItem> apps) {
        runWhenReady(BaseActivity::hideLoadingSpinner);
        items.clear();
        // Clears before adding, so a repeated load replaces the list rather than appending to it.
        items.addAll(apps);
        adapter.notifyDataSetChanged();
    }

    public void handleLoadingFailure() {
        // On failure the list keeps whatever items it already had.
        runWhenReady(BaseActivity::hideLoadingSpinner);
    }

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
