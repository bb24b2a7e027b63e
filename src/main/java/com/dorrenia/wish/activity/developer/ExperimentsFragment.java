/*
 * Shows every experiment from AppConfig2 in a searchable list. On activation it indexes the
 * experiments by name, fills the list the adapter reads from, attaches an ExperimentsAdapter to
 * the list view and passes each change in the search box to the adapter's filter.
 */
package com.dorrenia.wish.activity.developer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.config.AppConfig2.Experiment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperimentsFragment extends BaseMainFragment<DeveloperSettingsExperimentsActivity> {

    private List<Experiment> filteredExperiments;
    private List<String> experimentNames;
    private List<String> sortedNames;
    private Map<String, Experiment> experimentsByName;
    private ListView listView;
    private ExperimentsAdapter adapter;

    /**
     * Names keep config order; with duplicate names the map keeps the last experiment, so it is
     * added once for each occurrence of the name.
     */
    private void loadExperiments() {
        experimentsByName = new HashMap<>();
        filteredExperiments = new ArrayList<>();
        experimentNames = new ArrayList<>();

        for (Experiment experiment : AppConfig2.getInstance().getExperiments()) {
            experimentsByName.put(experiment.getName(), experiment);
            experimentNames.add(experiment.getName());
        }

        sortedNames = new ArrayList<>(experimentNames);
        // A separate copy sorted without regard to case; experimentNames keeps config order.
        Collections.sort(sortedNames, String.CASE_INSENSITIVE_ORDER);

        setFilteredNames(experimentNames);
    }

    /**
     * Clears and refills the same list object, so anyone holding the getter's result sees the new
     * contents.
     */
    private void setFilteredNames(List<String> filteredNames) {
        filteredExperiments.clear();
        for (String name : filteredNames) {
            filteredExperiments.add(experimentsByName.get(name));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.developer_settings_experiments_fragment;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<Experiment> getFilteredExperiments() {
        return filteredExperiments;
    }

    @Override
    public void handleResume() {

    }

    @Override
    public void handlePause() {

    }

    @Override
    protected void onActivate() {
        // Must run before the adapter is built, because the adapter's constructor copies
        // getFilteredExperiments, which is null until this call.
        loadExperiments();

        listView = (ListView) findMainView(R.id.developer_settings_experiments_fragment_listview);
        adapter = new ExperimentsAdapter(getWishActivity(), this);
        listView.setAdapter(adapter);
        EditText searchEditText = (EditText) findMainView(R.id.developer_settings_experiments_search_edittext);
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; clearing the box brings back the full list.
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
