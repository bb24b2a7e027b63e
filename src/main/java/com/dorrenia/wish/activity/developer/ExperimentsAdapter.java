/*
 * Backs the experiments list: each row shows an experiment name and a spinner of its values, and a
 * pick that differs from the current value is sent to the presenter as an override. Rows start
 * from the fragment's experiment list and are replaced by the results of a case-insensitive name
 * filter. Picks are also remembered in a local map so that rebinding a row shows the last pick
 * instead of the configured value.
 */
package com.dorrenia.wish.activity.developer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.config.AppConfig2.Experiment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperimentsAdapter extends BaseAdapter implements Filterable {

    private DeveloperSettingsExperimentsActivity activity;
    private ExperimentsFragment fragment;
    /**
     * Starts as a copy of the fragment's list, so later changes to that list show only after a
     * filter run replaces this field.
     */
    private List<Experiment> filteredItems;
    /**
     * Last picked value per experiment name, kept only in this adapter; empty at first, so rows
     * first show the value from AppConfig2.
     */
    private Map<String, String> overrides;

    public ExperimentsAdapter(DeveloperSettingsExperimentsActivity activity, ExperimentsFragment fragment) {
        this.overrides = new HashMap<>();

        this.activity = activity;
        this.fragment = fragment;
        this.filteredItems = new ArrayList<>(fragment.getFilteredExperiments());
    }

    /**
     * Runs through withMainFragment so the override reaches the presenter once the main fragment
     * is ready.
     */
    private void updateOverride(final String name, final String value) {
        fragment.withMainFragment(new BaseWishFragment.MainFragmentCallback<DeveloperSettingsExperimentsActivity, DeveloperSettingsPresenter>() {

            @Override
            public void onMainFragmentReady(DeveloperSettingsExperimentsActivity activity, DeveloperSettingsPresenter presenter) {
                presenter.setOverride(name, value);
            }
        });
    }

    /**
     * Falls back to index 0 when nothing matches, including a null value, since equals(null) is
     * false; e.g. values [a, b] and value x give 0, which the listener then reads as the default
     * value.
     */
    private int indexOfValue(ArrayList<String> values, String value) {
        for (int i = 0; i < values.size(); i++) {
            String v = values.get(i);
            if (v.equals(value)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Experiment getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = convertView;
        ViewHolder holder;
        if (retView == null) {
            retView = activity.getLayoutInflater().inflate(R.layout.developer_settings_experiments_fragment_row, parent, false);

            holder = new ViewHolder();
            holder.text = retView.findViewById(R.id.developer_settings_experiments_fragment_row_text);
            holder.spinner = retView.findViewById(R.id.developer_settings_experiments_fragment_row_spinner);

            retView.setTag(holder);
        } else {
            holder = (ViewHolder) retView.getTag();
        }

        // Rows are rebuilt from scratch on every bind, including recycled views.
        final Experiment experiment = (Experiment) getItem(position);
        holder.text.setText(experiment.getName());

        final ArrayList<String> values = experiment.getValues(true);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, values);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.spinner.setAdapter(spinnerAdapter);
        // The old listener, which may belong to another experiment on a recycled row, is detached
        // before the new selection is set.
        holder.spinner.setOnItemSelectedListener(null);

        final String defaultValue = AppConfig2.getInstance().getExperimentValue(experiment.getName());
        final String override = overrides.get(experiment.getName());
        // An earlier pick in this adapter wins over the configured value when choosing the row's
        // selection.
        int selection = indexOfValue(values, override == null ? defaultValue :override);
        holder.spinner.setSelection(selection);
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
                // The cached value is read when the pick happens, so repeated picks compare
                // against the last pick, not the bind-time value.
                final String latest = overrides.get(experiment.getName());
                final String currentValue = latest == null ? defaultValue : latest;
                // Position 0 always maps to the configured value, whatever string the spinner
                // shows there.
                final String newValue = position == 0 ? defaultValue : values.get(position);
                // Stored even when unchanged, so the next pick compares against this one.
                overrides.put(experiment.getName(), newValue);

                // Only real changes reach the presenter; e.g. when the bind-time selection is
                // reported back, newValue equals currentValue and no override is sent.
                if (!currentValue.equals(newValue)) {
                    updateOverride(experiment.getName(), newValue);
                }
            }
        });

        return retView;
    }

    @Override
    public Filter getFilter() {
        return new ExperimentsFilter();
    }

    /**
     * Matches names against the fragment's current list, not against the adapter's last results,
     * so narrowing and widening the search both work.
     */
    private class ExperimentsFilter extends Filter {

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Swaps in the new list and redraws the rows; Filter delivers results here on the UI
            // thread.
            filteredItems = (List<Experiment>) results.values;
            notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Experiment> filtered = new ArrayList<>();

            // Null or empty text restores the full list.
            if (constraint == null || constraint.length() == 0) {
                filtered.addAll(fragment.getFilteredExperiments());
            } else {
                // Both the query and each name are lowercased, so "Abc" matches "xabcx".
                String c = constraint.toString().toLowerCase();
                for (Experiment experiment : fragment.getFilteredExperiments()) {
                    if (experiment.getName().toLowerCase().contains(c)) {
                        filtered.add(experiment);
                    }
                }
            }

            results.count = filtered.size();
            results.values = filtered;

            return results;
        }
    }

    /**
     * Caches the row's views in the row tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView text;
        Spinner spinner;
    }
}
