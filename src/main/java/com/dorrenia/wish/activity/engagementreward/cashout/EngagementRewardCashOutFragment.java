/*
 * Drives the cash-out form. After reading the CashoutDetails from the host activity, bindViews
 * fills the texts, shows a row for each payment method present in the options and wires the amount
 * field. Each edit re-runs updateButtonStates, which enables a method only when the typed amount
 * reaches its minimum, and enables withdraw only with a positive amount and a selected method.
 * Withdraw leads to ChangeEmailFragment when the selected option has no account id, and otherwise
 * to a confirm dialog whose confirm button calls the presenter's requestCashOut.
 * selectedPaymentMethod is the state that these steps share, set and clear.
 */
package com.dorrenia.wish.activity.engagementreward.cashout;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashOutConfirmModalSpec;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutDetails;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutMethod;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutOption;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.EditTextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

public class EngagementRewardCashOutFragment extends BaseMainFragment<EngagementRewardCashOutActivity> {
    @Override
    protected int getLayoutId() {
        return R.layout.engagement_reward_cash_out_info_fragment;
    }

    @Override
    protected void onActivate() {
        // bindViews below reads cashOutInfo, which this callback sets from the activity's Intent.
        runWhenReady(new BaseWishFragment.WishCallback<EngagementRewardCashOutActivity>() {
            @Override
            public void onReady(EngagementRewardCashOutActivity activity) {
                cashOutInfo = activity.getCashOutInfo();
            }
        });
        titleText = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_title_text);
        amountAvailableText = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_amount_available);
        optionsHeaderText = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_options_header);
        bindViews();
    }

    private void bindViews() {
        // Logs the page impression event when the details carry one.
        showToast(cashOutInfo.getPageEventInfo() != null
                ? cashOutInfo.getPageEventInfo().getImpressionToastId() : null);
        titleText.setText(cashOutInfo.getAmountText());
        amountAvailableText.setText(cashOutInfo.getRemainingText());
        optionsHeaderText.setText(cashOutInfo.getOptionsHeader());

        amountInput = (ThemedEditText) findMainView(R.id.engagement_reward_cash_out_amount_input);
        wishCashRadioButton = (AppCompatRadioButton) findMainView(R.id.engagement_reward_cash_out_radio_button_wish_cash);
        paypalRadioButton = (AppCompatRadioButton) findMainView(R.id.engagement_reward_cash_out_radio_button_paypal);
        withdrawButton = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_withdraw_cash_button);
        wishCashContainer = findMainView(R.id.engagement_reward_cash_out_wish_cash);
        paypalContainer = findMainView(R.id.engagement_reward_cash_out_paypal);
        // Order matters here: setupAmountInput ends with updateButtonStates, which needs the
        // containers, radio buttons and withdraw view found just above.
        populatePaymentMethods();
        bindWithdrawButton();
        setupAmountInput();
    }

    private void setupAmountInput() {
        // The hint shows zero with two decimals in the default locale's symbols, for example
        // "0.00" or "0,00".
        NumberFormat numberFormat = new DecimalFormat("0.00");
        amountInput.setHint(numberFormat.format(0.0));

        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        char decimalSep = otherSymbols.getDecimalSeparator();
        // Only digits and the locale's decimal separator can be typed, so grouping marks and minus
        // signs never reach parseAmount.
        String inputFilterString = "0123456789" + decimalSep;
        amountInput.setKeyListener(DigitsKeyListener.getInstance(inputFilterString));

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStates();
            }
        });

        // Runs once so the initial state matches the empty field: the amount is 0, so withdraw
        // starts disabled.
        updateButtonStates();
    }

    private void updateButtonStates() {
        // Example: with a PAYPAL option of minimum 10, a WISH_CASH option of minimum 5 and an
        // amount of 7, WISH_CASH is enabled and PAYPAL is disabled, and its radio button is
        // cleared if checked. Withdraw is then enabled only if a method is still selected.
        double amount = getEnteredAmount();

        boolean isWishCashEnable = false;
        boolean isPaypalEnable = false;

        // The last option of each method decides whether that method is enabled
        for (CashoutOption option : cashOutInfo.getOptions()) {
            if (option.getMethod() == CashoutMethod.PAYPAL) {
                isPaypalEnable = amount >= option.getMinCashoutAmount();
            } else if (option.getMethod() == CashoutMethod.WISH_CASH) {
                isWishCashEnable = amount >= option.getMinCashoutAmount();
            }
        }

        // A checked or selected method that no longer meets its minimum is unchecked and the
        // selection is cleared. Otherwise a withdrawal could go through below the minimum.
        if (!isWishCashEnable && (wishCashRadioButton.isChecked() || (selectedPaymentMethod != null
                && selectedPaymentMethod.getMethod() == CashoutMethod.WISH_CASH))) {
            selectedPaymentMethod = null;
            wishCashRadioButton.setChecked(false);
        }

        if (!isPaypalEnable && paypalRadioButton.isChecked()) {
            selectedPaymentMethod = null;
            paypalRadioButton.setChecked(false);
        }

        setViewEnabled(wishCashContainer, isWishCashEnable);
        setViewEnabled(paypalContainer, isPaypalEnable);

        // Withdraw needs all three conditions: a positive amount, a selection, and at least one
        // method over its minimum.
        boolean isInputNotZero = amount > 0;
        boolean isOptionSelected = selectedPaymentMethod != null;
        boolean isPaymentAvailable = isPaypalEnable || isWishCashEnable;

        setViewEnabled(withdrawButton,
                isInputNotZero && isOptionSelected && isPaymentAvailable);
    }

    private double getEnteredAmount() {
        String amountText = EditTextUtils.getText(amountInput);
        // Empty text gives 0 without calling the parser, so a blank field is never reported as an
        // error.
        if (TextUtils.isEmpty(amountText)) {
            return 0.0;
        }

        return parseAmount(amountText, 0.0);
    }

    private double parseAmount(String amountText, double defaultAmount) {
        try {
            // Parses with the default locale and reads only as far as the text forms a number. In
            // a locale whose decimal separator is a dot, "12.50" gives 12.5 and "3.4.5" gives 3.4.
            // Text that cannot start a number is reported to CrashReporter and yields
            // defaultAmount.
            NumberFormat nf = NumberFormat.getNumberInstance();
            Number num = nf.parse(amountText);
            return (num != null) ? num.doubleValue() : defaultAmount;
        } catch (ParseException e) {
            CrashReporter.INSTANCE.reportException(e);
            return defaultAmount;
        }
    }

    private void setViewEnabled(View view, boolean enabled) {
        view.setClickable(enabled);
        view.setEnabled(enabled);
        // Disabled views are also made unclickable and dimmed to half opacity.
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private void populatePaymentMethods() {
        // An option whose method is neither PAYPAL nor WISH_CASH gets no row.
        for (CashoutOption cashoutOption : cashOutInfo.getOptions()) {
            if (cashoutOption.getMethod() == CashoutMethod.PAYPAL) {
                bindPaypalOption(cashoutOption);
            }
            if (cashoutOption.getMethod() == CashoutMethod.WISH_CASH) {
                bindWishCashOption(cashoutOption);
            }
        }
    }

    private void bindPaypalOption(CashoutOption cashoutOption) {
        paypalContainer.setVisibility(View.VISIBLE);
        // The selection follows the radio button state, so when bindViews runs again after
        // verification, a checked PAYPAL button keeps the refreshed option selected.
        if (paypalRadioButton.isChecked()) {
            selectedPaymentMethod = cashoutOption;
        }
        ThemedTextView nameText = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_paypal_name);
        nameText.setText(cashoutOption.getName());
        paypalContainer.setOnClickListener(v ->
                onPaypalOptionClicked(cashoutOption, v)
        );

        TextView actionButton = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_change_text);
        TextView accountDisplayText = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_display_text);
        // With a saved account the row shows its display text and a change action. Without one it
        // shows the no-email text in gray and an add-email action. Both actions open verification.
        if (cashoutOption.getPaymentAccount() != null) {
            accountDisplayText.setText(cashoutOption.getPaymentAccount().getDisplayText());
            actionButton.setText(R.string.change);
            actionButton.setVisibility(View.VISIBLE);
            accountDisplayText.setTextColor(getResources().getColor(R.color.text_primary));

            cashoutOption.getPaymentAccount().getId();
        } else {
            accountDisplayText.setText(R.string.no_email);
            accountDisplayText.setTextColor(getResources().getColor(R.color.gray3));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.add_email);
        }
        actionButton.setOnClickListener(v ->
                onPaypalSetupClicked(cashoutOption, v)
        );
    }

    private void bindWishCashOption(CashoutOption cashoutOption) {
        wishCashContainer.setVisibility(View.VISIBLE);
        // Wish Cash becomes the default selection when it is among the options and PayPal is not
        // checked, even though its radio button is not checked here.
        if (!paypalRadioButton.isChecked()) {
            selectedPaymentMethod = cashoutOption;
        }
        ThemedTextView nameText = (ThemedTextView) findMainView(R.id.engagement_reward_cash_out_wish_cash_name);
        nameText.setText(cashoutOption.getName());
        wishCashContainer.setOnClickListener(v -> onWishCashSelected(cashoutOption, v));
    }

    private void onWishCashSelected(CashoutOption cashoutOption, View v) {
        selectPaymentMethod(cashoutOption);
    }

    private void onPaypalOptionClicked(CashoutOption cashoutOption, View v) {
        selectPaymentMethod(cashoutOption);
    }

    /**
     * Checks exactly one radio button and logs the dismiss event. It then re-runs
     * updateButtonStates, which clears the new selection again if the amount is below that
     * method's minimum.
     */
    private void selectPaymentMethod(CashoutOption cashoutOption) {
        selectedPaymentMethod = cashoutOption;
        boolean isPayPal = cashoutOption.getMethod() == CashoutMethod.PAYPAL;
        paypalRadioButton.setChecked(isPayPal);
        wishCashRadioButton.setChecked(!isPayPal);
        showToast(cashOutInfo.getPageEventInfo() != null
                ? cashOutInfo.getPageEventInfo().getDismissToastId() : null);
        updateButtonStates();
    }

    private void onPaypalSetupClicked(CashoutOption cashoutOption, View v) {
        EventTracker.EventName.CLICK_WISH_PARTNER_CASH_OUT_PAYPAL_SETUP_ACCOUNT.log();
        startAccountVerification(cashoutOption);
    }

    private void startAccountVerification(CashoutOption cashoutOption) {
        runWhenReady(
                activity -> startVerification(cashoutOption, activity)
        );
    }

    private void startVerification(CashoutOption cashoutOption, EngagementRewardCashOutActivity activity) {
        // The dialog result is parsed by ChangeEmailFragment.getResult and handed to
        // onVerificationResult.
        ChangeEmailFragment frag = ChangeEmailFragment.newInstance(cashoutOption);
        activity.showDialog(frag, new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialog, int resultCode, Bundle resultData) {
                onVerificationResult(ChangeEmailFragment.getResult(resultCode, resultData));
            }

            @Override
            public void onDismissed(BaseDialogFragment dialog) {
            }
        });
    }

    private void onVerificationResult(ChangeEmailFragment.SuccessResult result) {
        // A null result is reported, and the screen is left as it was.
        if (result == null) {
            CrashReporter.INSTANCE.reportException(
                    new Exception("Failed to parse verification result")
            );
            return;
        }

        runWhenReady(activity -> {
            SuccessBottomSheet sheet = SuccessBottomSheet.create(activity);
            sheet.setTitleText(result.getSuccessTitle());
            sheet.setSubtitleText(result.getSuccessMessage());
            sheet.show();
        });

        // Replaces the options with those from the result and rebinds, so the account texts, the
        // enabled states and the default selection are recomputed from the new list.
        cashOutInfo.setOptions(result.getOptions());
        bindViews();
    }

    private void bindWithdrawButton() {
        withdrawButton.setText(cashOutInfo.getWithdrawButtonText());
        withdrawButton.setOnClickListener(v -> onWithdrawClicked(v));
    }

    private void onWithdrawClicked(View v) {
        showToast(cashOutInfo.getPageEventInfo() != null
                ? cashOutInfo.getPageEventInfo().getClickToastId() : null);
        onContinueClicked();
    }

    private void onContinueClicked() {
        // Refreshes the enabled states first, so a selection that has fallen below its minimum is
        // cleared before it is used.
        updateButtonStates();
        if (selectedPaymentMethod == null) {
            return;
        }

        String selectedPaymentId =
                selectedPaymentMethod.getPaymentAccount() == null ? null
                        : selectedPaymentMethod.getPaymentAccount().getId();
        // An option with no account, or with an empty account id, goes to verification instead of
        // withdrawal, whichever method it uses.
        if (TextUtils.isEmpty(selectedPaymentId)) {
            startAccountVerification(selectedPaymentMethod);
        } else {
            launchPaypalFlow(selectedPaymentMethod, selectedPaymentId);
        }
    }

    private void launchPaypalFlow(CashoutOption cashoutOption, String selectedPaymentId) {
        runWhenReady(activity -> launchPaypalVerification(cashoutOption, selectedPaymentId, activity));
    }

    private void launchPaypalVerification(CashoutOption cashoutOption, String selectedPaymentId, EngagementRewardCashOutActivity activity) {
        BaseDialogFragment<?> dialog = buildDialogFragment(cashoutOption.getCashoutModalInfo());

        // Logs the confirm modal's impression before the dialog is shown.
        showToast(cashOutInfo.getConfirmModalInfo() != null
                ? cashOutInfo.getConfirmModalInfo().getImpressionToastId() : null);

        activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultData) {
                // Codes 1 and 0 are the ids of the cancel and confirm buttons built in
                // buildDialogFragment. Any other code is ignored.
                if (resultCode == 1) {
                    dialog.dismissDialog();
                } else if (resultCode == 0) {
                    showToast(cashOutInfo.getConfirmModalInfo() != null
                            ? cashOutInfo.getConfirmModalInfo().getClickToastId() : null);
                    submitCashOut(cashoutOption, selectedPaymentId);
                }
            }

            @Override
            public void onDismissed(BaseDialogFragment dialogFragment) {
                showToast(cashOutInfo.getConfirmModalInfo() != null
                        ? cashOutInfo.getConfirmModalInfo().getDismissToastId() : null);
            }
        });
    }

    private BaseDialogFragment<?> buildDialogFragment(CashOutConfirmModalSpec modalInfo) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        // The confirm button always has id 0. The cancel button, id 1, is added only when the
        // modal defines cancel text.
        buttons.add(
                new ButtonSpec(
                        0,
                        modalInfo.getButtonConfirm(),
                        R.color.white,
                        R.drawable.engagement_reward_button_selector,
                        ButtonSpec.ButtonIconType.DRAWABLE,
                        ButtonSpec.ButtonStyle.DEFAULT
                )
        );

        if (modalInfo.getButtonCancel() != null) {
            buttons.add(
                    new ButtonSpec(
                            1,
                            modalInfo.getButtonCancel(),
                            R.color.engagement_reward_green,
                            0,
                            ButtonSpec.ButtonIconType.NONE,
                            ButtonSpec.ButtonStyle.TEXT_ONLY
                    )
            );
        }

        // The title holds a "$$" placeholder for the formatted amount
        String amount = AuctionPrice.formatCurrency(getEnteredAmount(), modalInfo.getCurrencyCode());
        // Example: the title "Withdraw $$" becomes "Withdraw " followed by
        // AuctionPrice.formatCurrency's text for the current amount in the modal's currency. Every
        // "$$" in the title is replaced.
        String title = modalInfo.getTitle().replace("$$", amount);

        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        builder.setTitle(title);
        builder.setMessage(modalInfo.getMessage());
        builder.setCancelable(false);
        builder.setButtons(buttons);

        return builder.build();
    }

    private void submitCashOut(CashoutOption cashoutOption, String selectedPaymentId) {
        withMainFragment(
                (EngagementRewardCashOutActivity activity, EngagementRewardCashOutRequests requests) ->
                        doCashOut(selectedPaymentId, cashoutOption, activity, requests)
        );
    }

    private void doCashOut(String selectedPaymentId, CashoutOption cashoutOption, EngagementRewardCashOutActivity activity, EngagementRewardCashOutRequests requests) {
        // The amount is read again here, so it reflects the field at the moment confirm is
        // pressed. Double.toString sends 12.5 as "12.5" and 10 as "10.0".
        double amount = getEnteredAmount();
        if (amount == 0) {
            showErrorToast(getString(R.string.please_enter_an_amount));
        } else {
            requests.requestCashOut(
                    Double.toString(amount),
                    selectedPaymentId,
                    cashoutOption.getMethod()
            );
        }
    }

    private void showToast(Integer toastId) {
        // Only logs the event id through EventTracker. A null id is skipped, and nothing is
        // displayed.
        if (toastId != null) {
            EventTracker.logEventId(toastId);
        }
    }

    public void showErrorToast(String message) {
        // Shows the message in an error dialog built by DialogFactory.
        runWhenReady(activity ->
                activity.showDialog(DialogFactory.createErrorDialog(message))
        );
    }

    public void showSuccessDialog(String title, String message) {
        runWhenReady(activity -> {
            SuccessBottomSheet sheet = SuccessBottomSheet.create(activity);
            sheet.setTitleText(title);
            sheet.setSubtitleText(message);
            // Dismissing the success sheet finishes the activity, which ends the cash-out screen.
            sheet.setDismissListener(activity::finish);
            sheet.show();
        });
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    /**
     * Set in onActivate. onVerificationResult changes it when new options arrive.
     */
    private CashoutDetails cashOutInfo;
    private ThemedTextView titleText;
    private ThemedTextView amountAvailableText;
    private ThemedEditText amountInput;
    private ThemedTextView optionsHeaderText;
    private AppCompatRadioButton wishCashRadioButton;
    private AppCompatRadioButton paypalRadioButton;
    private ThemedTextView withdrawButton;
    private View wishCashContainer;
    private View paypalContainer;
    /**
     * The option that withdraw acts on. The bind methods or a tap set it, and updateButtonStates
     * clears it when its method falls below its minimum.
     */
    private CashoutOption selectedPaymentMethod;
}
