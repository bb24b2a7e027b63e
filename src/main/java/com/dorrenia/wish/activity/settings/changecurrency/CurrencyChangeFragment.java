/*
 * A dialog that lists currency names in a single-choice ListView and checks the currently selected
 * one. newInstance stores the parallel code and name lists in the arguments, refusing unusable
 * input. A row tap looks up the code at the same position and returns it under RESULT_CURRENCY
 * through dismissWithData.
 */
package com.dorrenia.wish.activity.settings.changecurrency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;

import java.util.ArrayList;

/**
 * The currency picker: one row per currency name, the given one checked; a tap hands the chosen
 * code back under RESULT_CURRENCY.
 */
public class CurrencyChangeFragment extends BaseDialogFragment<BaseActivity> {
    public static final String RESULT_CURRENCY = "ResultCurrency";
    private static final String ARG_CODES = "ArgCurrencyCodes";
    private static final String ARG_NAMES = "ArgCurrencyNames";
    private static final String ARG_SELECTED = "ArgSelectedCurrency";

    /**
     * Null when there is nothing to pick from.
     */
    public static CurrencyChangeFragment newInstance(ArrayList<String> currencyCodes, ArrayList<String> currencyNames, String selectedCurrency) {
        // Returns null for null lists, an empty code list, or lists of different sizes; for
        // example, 3 codes with 2 names gives null, so the caller must check before showing it.
        if (currencyCodes == null || currencyNames == null || currencyCodes.isEmpty() || currencyCodes.size() != currencyNames.size()) {
            return null;
        }
        CurrencyChangeFragment fragment = new CurrencyChangeFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_CODES, currencyCodes);
        args.putStringArrayList(ARG_NAMES, currencyNames);
        // May be null; in that case indexOf finds no row and nothing starts checked.
        args.putString(ARG_SELECTED, selectedCurrency);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list takes its rows' taps itself (a list can't have a click listener of its own).
     */
    @Override
    protected boolean shouldConsumeContentClicks() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is only set by newInstance, so the fragment has to be created there.
        final ArrayList<String> codes = getArguments().getStringArrayList(ARG_CODES);
        ArrayList<String> names = getArguments().getStringArrayList(ARG_NAMES);
        ListView listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, names));
        // -1 when the selected code is not in the list, and then no row is checked.
        int selected = codes.indexOf(getArguments().getString(ARG_SELECTED));
        if (selected >= 0) {
            listView.setItemChecked(selected, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle data = new Bundle();
            // Codes and names are parallel lists, so the tapped position picks the code of the
            // name the user saw.
            data.putString(RESULT_CURRENCY, codes.get(position));
            dismissWithData(data);
        });
        return listView;
    }
}
