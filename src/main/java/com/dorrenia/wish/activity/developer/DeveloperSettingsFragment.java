/*
 * Shows a plain list of developer tools in a ListView built in code. A tapped row opens that
 * tool's activity once the host activity is ready.
 */
package com.dorrenia.wish.activity.developer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrenia.wish.auth.BaseMainFragment;

/**
 * The developer settings menu: each row opens one of the developer tools.
 */
public class DeveloperSettingsFragment extends BaseMainFragment<DeveloperSettingsActivity> {
    /**
     * Row order matters: the click handler maps positions to activities by index.
     */
    private static final String[] ROWS = {"Experiments", "Session Time Logger"};

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ListView listView = new ListView(layoutInflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(layoutInflater.getContext(),
                android.R.layout.simple_list_item_1, ROWS));
        listView.setOnItemClickListener((parent, view, position, id) -> runWhenReady(activity -> {
            // Position 0 opens experiments, and every other position opens the session time
            // logger, so a new row needs its own case here.
            Class<?> target = position == 0
                    ? DeveloperSettingsExperimentsActivity.class
                    : DeveloperSettingsSessionTimeActivity.class;
            activity.startActivity(new Intent(activity, target));
        }));
        return listView;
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
