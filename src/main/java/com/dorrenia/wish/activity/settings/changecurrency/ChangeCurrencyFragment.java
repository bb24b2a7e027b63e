/*
 * Presenter for the change-currency screen that loads the available currencies, saves a chosen one
 * and shows the dialogs the screen needs. Each network call first asks runWhenReady to show the
 * activity's loading spinner, then sends the request. The success or error callback hides the
 * spinner and hands the result to the CurrencySettingsFragment main content. Both service objects
 * are created in initServices and cancelled in onDestroyCleanup, so saveCurrency and
 * loadCurrencies rely on initServices having run first.
 */
package com.dorrenia.wish.activity.settings.changecurrency;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.CurrencySettingsService;
import com.dorrenia.wish.api.service.commerce.CurrencyUpdateService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.AssertUtil;

import java.util.ArrayList;

public class ChangeCurrencyFragment extends MainPresenter<ChangeCurrencyActivity> {
    /**
     * Fetches the current currency and the code and name lists; null until initServices assigns
     * it.
     */
    private CurrencySettingsService currencyListService;
    /**
     * Sends the chosen currency code to the server; also null until initServices assigns it.
     */
    private CurrencyUpdateService currencyUpdateService;

    @Override
    protected void initServices() {
        super.initServices();

        this.currencyListService = new CurrencySettingsService();
        this.currencyUpdateService = new CurrencyUpdateService();
    }

    /**
     * Sends currencyCode with the checkCommerceCash flag; the accept path of CommerceCashPrompt
     * calls this again with false. The spinner is requested before the request goes out, and both
     * outcomes hide it before the main fragment is told.
     */
    public void saveCurrency(final String currencyCode, boolean checkCommerceCash) {
        runWhenReady(new BaseWishFragment.WishCallback<ChangeCurrencyActivity>() {
            @Override
            public void onReady(ChangeCurrencyActivity baseActivity) {
                baseActivity.showLoadingSpinner();
            }
        });
        this.currencyUpdateService.requestService(currencyCode, checkCommerceCash, new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                // The content fragment is found by the "FragmentTagMainContent" tag and receives
                // the same currencyCode that was sent.
                withMainContentTag(new BaseWishFragment.MainContentCallback<ChangeCurrencyActivity, CurrencySettingsFragment>() {
                    @Override
                    public void onMainContentReady(ChangeCurrencyActivity baseActivity, CurrencySettingsFragment mainFragment) {
                        baseActivity.hideLoadingSpinner();
                        mainFragment.handleCurrencyUpdateSuccess(currencyCode);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.CodeErrorListener() {
            @Override
            public void onCodeError(final String errorMessage, final int errorCode) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<ChangeCurrencyActivity, CurrencySettingsFragment>() {
                    @Override
                    public void onMainContentReady(ChangeCurrencyActivity baseActivity, CurrencySettingsFragment mainFragment) {
                        baseActivity.hideLoadingSpinner();
                        // Message and code are passed through unchanged, so the main fragment
                        // decides how to present the failure.
                        mainFragment.handleCurrencyUpdateError(errorMessage, errorCode);
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    /**
     * Defers the accept/decline prompt until the activity is ready; the prompt keeps this
     * presenter so its accept button can call saveCurrency.
     */
    public void showCommerceCashPrompt(String currencyCode, String message) {
        runWhenReady(new CommerceCashPrompt(this, message, currencyCode));
    }

    /**
     * Requests the current currency and the code and name lists, and passes all three unchanged to
     * handleCurrencySettingsLoaded.
     */
    public void loadCurrencies() {
        runWhenReady(new BaseWishFragment.WishCallback<ChangeCurrencyActivity>() {
            @Override
            public void onReady(ChangeCurrencyActivity baseActivity) {
                baseActivity.showLoadingSpinner();
            }
        });
        this.currencyListService.requestService(new CurrencySettingsService.CurrencySettingsCallback() {
            @Override
            public void onSuccess(final String currentCurrency, final ArrayList<String> currencyCodes, final ArrayList<String> currencyNames) {
                withMainContent(new BaseWishFragment.MainContentCallback<ChangeCurrencyActivity, CurrencySettingsFragment>() {
                    @Override
                    public void onMainContentReady(ChangeCurrencyActivity baseActivity, CurrencySettingsFragment mainFragment) {
                        baseActivity.hideLoadingSpinner();
                        mainFragment.handleCurrencySettingsLoaded(currentCurrency, currencyCodes, currencyNames);
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                withMainContent(new BaseWishFragment.MainContentCallback<ChangeCurrencyActivity, CurrencySettingsFragment>() {
                    @Override
                    public void onMainContentReady(ChangeCurrencyActivity baseActivity, CurrencySettingsFragment mainFragment) {
                        baseActivity.hideLoadingSpinner();
                        // The content is told of the failure first, then a non-cancelable error
                        // dialog is shown; any result from that dialog finishes the activity,
                        // while a plain dismissal does nothing.
                        mainFragment.handleCurrencySettingsLoadError();
                        showErrorDialog(new BaseDialogFragment.DialogListener() {
                            @Override
                            public void onResult(BaseDialogFragment baseDialogFragment, int choiceId, Bundle bundle) {
                                getWishActivity().finish();
                            }

                            @Override
                            public void onDismissed(BaseDialogFragment baseDialogFragment) {
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Opens the currency picker preselected to selectedCurrency, or to currentCurrency when
     * selectedCurrency is null; for example, current "USD" with selected null preselects "USD".
     * The keyboard is hidden first, and if newInstance returns null no dialog appears and
     * dialogListener is never called.
     */
    public void showCurrencyChangeDialog(final String currentCurrency, final String selectedCurrency, final ArrayList<String> currencyCodes, final ArrayList<String> currencyNames, final BaseDialogFragment.DialogListener dialogListener) {
        runWhenReady(new BaseWishFragment.WishCallback<ChangeCurrencyActivity>() {
            @Override
            public void onReady(ChangeCurrencyActivity baseActivity) {
                AssertUtil.hideKeyboardForActivity(baseActivity);
                final CurrencyChangeFragment currencyChangeFragment = com.dorrenia.wish.activity.settings.changecurrency.CurrencyChangeFragment.newInstance(currencyCodes, currencyNames, selectedCurrency == null ? currentCurrency : selectedCurrency);
                if (currencyChangeFragment != null) {
                    // The picker is shown on the activity supplied by withMainFragment, not on the
                    // one passed to onReady.
                    withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
                        @Override
                        public void onMainFragmentReady(BaseActivity baseActivity, MainPresenter mainPresenter) {
                            baseActivity.showDialog(currencyChangeFragment, dialogListener);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a one-button OK dialog about failed currency loading, with no X button and
     * setCancelable(false). The dialog is built at once; only showing it waits for runWhenReady.
     */
    public void showErrorDialog(final BaseDialogFragment.DialogListener dialogListener) {
        ButtonSpec okButton = new ButtonSpec(3, getString(R.string.ok), R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(okButton);
        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        builder.setTitle(getString(R.string.oops));
        builder.setMessage(getString(R.string.error_load_currency_settings));
        builder.hideXButton();
        builder.setButtons(buttons);
        builder.setCancelable(false);
        final BaseDialogFragment buildDialog = builder.build();
        runWhenReady(new BaseWishFragment.WishCallback<ChangeCurrencyActivity>() {
            @Override
            public void onReady(ChangeCurrencyActivity baseActivity) {
                baseActivity.showDialog(buildDialog, dialogListener);
            }
        });
    }

    /**
     * Offers save (id 1) or leave unchanged (id 2); the caller's dialogListener interprets the
     * choice ids. Like the error dialog, it is built with setCancelable(false) and no X button.
     */
    public void showUnsavedChangesDialog(final BaseDialogFragment.DialogListener dialogListener) {
        runWhenReady(new BaseWishFragment.WishCallback<ChangeCurrencyActivity>() {
            @Override
            public void onReady(ChangeCurrencyActivity baseActivity) {
                ButtonSpec saveButton = new ButtonSpec(1, getString(R.string.save_changes), R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
                ButtonSpec leaveButton = new ButtonSpec(2, getString(R.string.leave_unchanged), R.color.main_primary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY);
                ArrayList<ButtonSpec> buttons = new ArrayList<>();
                buttons.add(saveButton);
                buttons.add(leaveButton);
                DialogFactory.Builder builder = new DialogFactory.Builder<>();
                builder.setTitle(getString(R.string.you_have_unsaved_changes));
                builder.setMessage(getString(R.string.are_you_sure_you_want_to_leave));
                builder.hideXButton();
                builder.setButtons(buttons);
                builder.setCancelable(false);
                baseActivity.showDialog(builder.build(), dialogListener);
            }
        });
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        // Cancels any pending list and update requests of both services after the superclass
        // cleanup.
        this.currencyListService.cancelAllRequests();
        this.currencyUpdateService.cancelAllRequests();
    }
}
