/*
 * Fills a single-choice list with every ISO country, sorted by display name, and checks and
 * scrolls to the one LocaleManager reports. A tap sends that country's code to
 * CountrySettingsService while the activity shows a spinner. On success the activity finishes with
 * RESULT_OK; on failure the spinner goes away and the error message is shown. Pending requests are
 * cancelled in onDestroy.
 */
package com.dorrenia.wish.activity.settings.accountsettings.countrysettings;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.commerce.CountrySettingsService;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.manager.LocaleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lists the countries by their display names with the current one checked; a tap saves the
 * country and closes the screen.
 */
public class CountrySettingsFragment extends BaseMainFragment<CountrySettingsActivity> {
    private final CountrySettingsService countrySettingsService = new CountrySettingsService();

    @Override
    protected int getLayoutId() {
        return R.layout.country_settings_fragment;
    }

    @Override
    protected void onActivate() {
        final ArrayList<Locale> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // A Locale with an empty language and only a country part, so getDisplayCountry gives
            // the country name in the device's language.
            countries.add(new Locale("", code));
        }
        // Sorts by the name the user sees, ignoring case, rather than by code.
        Collections.sort(countries, (a, b) -> a.getDisplayCountry().compareToIgnoreCase(b.getDisplayCountry()));
        ArrayList<String> names = new ArrayList<>();
        int current = -1;
        String currentCode = LocaleManager.getInstance().getCountryCode();
        for (Locale country : countries) {
            // The check uses the same order as names, so current is the row index: if the stored
            // code is "fr" and France sorts fifth, current is 4. equalsIgnoreCase returns false
            // for a null code, so then no row is checked.
            if (country.getCountry().equalsIgnoreCase(currentCode)) {
                current = names.size();
            }
            names.add(country.getDisplayCountry());
        }
        ListView listView = findMainView(R.id.country_settings_listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        if (current >= 0) {
            listView.setItemChecked(current, true);
            listView.setSelection(current);
        }
        // Row positions line up with countries because names was filled from countries in the same
        // order.
        listView.setOnItemClickListener((parent, view, position, id) -> saveCountry(countries.get(position).getCountry()));
    }

    private void saveCountry(String countryCode) {
        withActivity(CountrySettingsActivity::showLoadingSpinner);
        countrySettingsService.requestService(countryCode, () -> withActivity(activity -> {
            activity.hideLoadingSpinner();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }), errorMessage -> withActivity(activity -> {
            activity.hideLoadingSpinner();
            activity.showErrorMessage(errorMessage);
        }));
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests before the fragment goes away.
        countrySettingsService.cancelAllRequests();
        super.onDestroy();
    }
}
