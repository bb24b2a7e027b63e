/*
 * Keeps two values: currentCurrency, the one the server holds, and selectedCurrency, the user's
 * unsaved pick, where null means no pick yet. onActivate wires the currency text to the picker
 * dialog and the save button to save, then asks ChangeCurrencyFragment for the list, which comes
 * back through handleCurrencySettingsLoaded. Every handle method is a callback from that
 * presenter. refreshViews shows the pick, or the current currency when there is no pick, and
 * enables saving only while the two differ. checkingCommerceCash marks that the save in flight is
 * the first one, made with the check.
 */
package com.dorrenia.wish.activity.settings.changecurrency;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment;

import java.util.ArrayList;

/**
 * Shows the user's currency, lets them pick another (CurrencyChangeFragment) and saves it through
 * ChangeCurrencyFragment. The first save asks the server to check for store cash in the old
 * currency; when it refuses, the user is asked to confirm the conversion.
 */
public class CurrencySettingsFragment extends BaseMainFragment<ChangeCurrencyActivity> {
    private TextView currencyText;
    private View saveButton;
    private String currentCurrency;
    private String selectedCurrency;
    private ArrayList<String> currencyCodes = new ArrayList<>();
    private ArrayList<String> currencyNames = new ArrayList<>();
    /**
     * True only between save() and the answer to that request, so the error handler can tell a
     * refused first save from any other failure.
     */
    private boolean checkingCommerceCash;

    @Override
    protected int getLayoutId() {
        return R.layout.change_currency_fragment;
    }

    @Override
    protected void onActivate() {
        currencyText = findMainView(R.id.change_currency_selected);
        saveButton = findMainView(R.id.change_currency_save_button);
        // The dialog gets the current lists and values at tap time, so a tap before loading
        // finishes passes empty lists.
        currencyText.setOnClickListener(v -> withPresenter(presenter -> presenter.showCurrencyChangeDialog(
                currentCurrency, selectedCurrency, currencyCodes, currencyNames, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int resultCode, Bundle data) {
                        // Dismissing without a choice leaves data without a code, and the pick
                        // stays as it was.
                        if (data != null && data.getString(CurrencyChangeFragment.RESULT_CURRENCY) != null) {
                            selectedCurrency = data.getString(CurrencyChangeFragment.RESULT_CURRENCY);
                            refreshViews();
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                    }
                })));
        saveButton.setOnClickListener(v -> save());
        // Runs before anything has loaded, so the text is empty and saving is disabled until
        // handleCurrencySettingsLoaded arrives.
        refreshViews();
        withPresenter(ChangeCurrencyFragment::loadCurrencies);
    }

    private interface PresenterTask {
        void run(ChangeCurrencyFragment presenter);
    }

    /**
     * Adapts a one-method lambda to MainFragmentCallback, so each caller receives the presenter
     * already typed as ChangeCurrencyFragment.
     */
    private void withPresenter(final PresenterTask task) {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, ChangeCurrencyFragment>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, ChangeCurrencyFragment presenter) {
                task.run(presenter);
            }
        });
    }

    private boolean hasUnsavedChange() {
        // Picking the currency already held, or making no pick at all, counts as unchanged.
        return selectedCurrency != null && !selectedCurrency.equals(currentCurrency);
    }

    private void save() {
        if (!hasUnsavedChange()) {
            return;
        }
        checkingCommerceCash = true;
        // The true argument marks the first save, the one the error handler treats as the
        // store-cash check.
        withPresenter(presenter -> presenter.saveCurrency(selectedCurrency, true));
    }

    private String nameOf(String code) {
        int index = currencyCodes.indexOf(code);
        // Falls back to the code when no name lines up: with codes [USD, EUR] and names [Dollar],
        // "EUR" is shown as "EUR".
        return index >= 0 && index < currencyNames.size() ? currencyNames.get(index) : code;
    }

    private void refreshViews() {
        // Callbacks can arrive before onActivate has found the views.
        if (currencyText == null) {
            return;
        }
        String shown = selectedCurrency != null ? selectedCurrency : currentCurrency;
        currencyText.setText(shown == null ? "" : nameOf(shown));
        saveButton.setEnabled(hasUnsavedChange());
    }

    public void handleCurrencySettingsLoaded(String currentCurrency, ArrayList<String> currencyCodes, ArrayList<String> currencyNames) {
        this.currentCurrency = currentCurrency;
        // A null list from the presenter becomes an empty one, so nameOf and the dialog never see
        // null.
        this.currencyCodes = currencyCodes != null ? currencyCodes : new ArrayList<>();
        this.currencyNames = currencyNames != null ? currencyNames : new ArrayList<>();
        refreshViews();
    }

    public void handleCurrencySettingsLoadError() {
        currencyText.setText("");
        saveButton.setEnabled(false);
    }

    public void handleCurrencyUpdateSuccess(String currencyCode) {
        currentCurrency = currencyCode;
        // Clearing the pick makes hasUnsavedChange false, so the back handler won't prompt while
        // the screen finishes.
        selectedCurrency = null;
        checkingCommerceCash = false;
        refreshViews();
        withActivity(activity -> {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
    }

    /**
     * A refusal of the first save (the store-cash check) is confirmed with the user, who may then
     * save without the check; any other failure is shown as an error.
     */
    public void handleCurrencyUpdateError(String errorMessage, int errorCode) {
        // Captured now because the prompt is shown later, inside the presenter callback.
        final String currency = selectedCurrency;
        if (checkingCommerceCash && errorCode > 0) {
            checkingCommerceCash = false;
            withPresenter(presenter -> presenter.showCommerceCashPrompt(currency, errorMessage));
        } else {
            // Cleared in both branches, so after one prompt any later failure only shows an error.
            checkingCommerceCash = false;
            withActivity(activity -> activity.showErrorMessage(errorMessage));
        }
    }

    @Override
    public boolean onBackPressed() {
        if (!hasUnsavedChange()) {
            // false leaves back handling to the default, which closes the screen.
            return false;
        }
        withPresenter(presenter -> presenter.showUnsavedChangesDialog(new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialog, int choiceId, Bundle data) {
                // Choice 1 saves, choice 2 leaves without saving, and any other result keeps the
                // user on the screen.
                if (choiceId == 1) {
                    save();
                } else if (choiceId == 2) {
                    withActivity(Activity::finish);
                }
            }

            @Override
            public void onDismissed(BaseDialogFragment dialog) {
            }
        }));
        // true consumes the back press while the dialog is open.
        return true;
    }
}
