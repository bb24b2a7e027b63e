/*
 * Specializes ShippingAddressFormView with a layout in which each input sits inside a
 * FormTextInputLayout or FormSpinnerLayout wrapper. initViews inflates that layout, keeps the
 * wrappers in this class and hands their inner EditText and Spinner views to the inherited input
 * fields. The base class reads values through those inputs, while this class controls labels,
 * visibility and error display. Country changes relabel the state, postcode and city fields and
 * swap between the standard street fields and the Brazil container. Missing-field checks, server
 * error codes and address review results are each mapped back onto the matching wrapper.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.AddressService;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.ui.view.FormField;
import com.dorrenia.wish.ui.view.FormSpinnerLayout;
import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.dorrenia.wish.util2.AddressUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShippingAddressFormViewRedesign extends ShippingAddressFormView {
    private LinearLayout nameContainer;
    protected FormTextInputLayout fullNameLayout;
    protected FormTextInputLayout firstNameLayout;
    protected FormTextInputLayout lastNameLayout;
    private FormTextInputLayout streetAddressLayout;
    private FormTextInputLayout aptSuiteLayout;
    private FormTextInputLayout cityLayout;
    private FormTextInputLayout stateTextLayout;
    private FormTextInputLayout zipPostalLayout;
    private FormTextInputLayout phoneLayout;

    private FormSpinnerLayout countrySpinner;
    private FormSpinnerLayout stateSpinner;

    /**
     * Inputs for the Brazil address layout, looked up alongside brazilAddressContainer and bound
     * in initViews to the inherited street name, street number, additional info and neighborhood
     * inputs.
     */
    private FormTextInputLayout streetNameLayout;
    private FormTextInputLayout streetNumberLayout;
    private FormTextInputLayout additionalInfoLayout;
    private FormTextInputLayout neighborhoodLayout;


    public ShippingAddressFormViewRedesign(Context context) {
        this(context, null);
    }

    public ShippingAddressFormViewRedesign(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShippingAddressFormViewRedesign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives each wrapper its own verifier instance from the two protected factory methods, so a
     * subclass can change verification for all text fields or all spinners by overriding one
     * method. This needs initViews to have assigned every wrapper first, or the calls hit null.
     */
    private void bindVerifiers() {
        fullNameLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        firstNameLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        lastNameLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        streetAddressLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        aptSuiteLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        cityLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        stateTextLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        zipPostalLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        phoneLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        countrySpinner.setOnVerifyFormListener(getSpinnerResetErrorVerifier());
        stateSpinner.setOnVerifyFormListener(getSpinnerResetErrorVerifier());
        streetNameLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        streetNumberLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        neighborhoodLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
        additionalInfoLayout.setOnVerifyFormListener(getTextResetErrorVerifier());
    }

    /**
     * Puts an eight_padding end margin on the country spinner for countries that have state
     * fields; hideStateFields sets it back to 0. It only touches the margin, so it does not make
     * either state input visible again. The cast requires the spinner's parent to be a
     * LinearLayout.
     */
    private void applyCountryMargin() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) countrySpinner.getLayoutParams();
        params.setMarginEnd((int) getResources().getDimension(R.dimen.eight_padding));
        countrySpinner.setLayoutParams(params);
    }

    /**
     * Hides both state inputs and drops the country spinner's end margin, so no trailing gap
     * remains after the spinner.
     */
    private void hideStateFields() {
        stateSpinner.setVisibility(View.GONE);
        stateTextLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) countrySpinner.getLayoutParams();
        params.setMarginEnd(0);
        countrySpinner.setLayoutParams(params);
    }

    /**
     * Afterwards isSplitNameShown returns false, because first and last are GONE and full name is
     * VISIBLE, while isNameFieldVisible stays true.
     */
    @Override
    public void showFullNameField() {
        nameContainer.setVisibility(View.GONE);
        firstNameLayout.setVisibility(View.GONE);
        lastNameLayout.setVisibility(View.GONE);
        fullNameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showStateSpinner() {
        // The spinner selection is reset and any typed state text is cleared, so a value from the
        // previous country does not carry over when the inputs switch.
        stateSpinner.reset();
        stateSpinner.setVisibility(View.VISIBLE);
        stateTextLayout.setVisibility(View.GONE);
        stateTextLayout.setText("");
    }

    @Override
    protected void showStateText() {
        // Clears the typed state but leaves the spinner's selection untouched. The spinner is
        // hidden, so isStateSpinnerShown now returns false.
        stateSpinner.setVisibility(View.GONE);
        stateTextLayout.setVisibility(View.VISIBLE);
        stateTextLayout.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shipping_address_form_redesign;
    }

    @Override
    public ArrayList<String> highlightMissingFields() {
            // AddressFormField is an enum, so the sort orders the errors by declaration order; the
            // first one that maps to a wrapper below receives focus.
            ArrayList<AddressFormField> errorFields = getMissingFields();
            Collections.sort(errorFields);

            boolean didFocusForError = false;
            for (AddressFormField field : errorFields) {
                // Stays null for any field value without a case below. Such fields show no error
                // but are still counted in the names returned at the end.
                FormField targetField = null;

                switch (field) {
                    case FIRST_NAME:
                        targetField = firstNameLayout;
                        break;
                    case LAST_NAME:
                        targetField = lastNameLayout;
                        break;
                    case FULL_NAME:
                        targetField = fullNameLayout;
                        break;
                    case STREET_ADDRESS:
                        targetField = streetAddressLayout;
                        break;
                    case CITY:
                        targetField = cityLayout;
                        break;
                    case STATE_PROVINCE:
                        // A missing state is shown on whichever state input is visible.
                        if (isStateSpinnerShown()) {
                            targetField = stateSpinner;
                        } else {
                            targetField = stateTextLayout;
                        }
                        break;
                    case ZIP_POSTAL:
                        targetField = zipPostalLayout;
                        break;
                    case COUNTRY:
                        targetField = countrySpinner;
                        break;
                    case PHONE:
                        targetField = phoneLayout;
                        break;
                    case STREET_NAME:
                        targetField = streetNameLayout;
                        break;
                    case STREET_NUMBER:
                        targetField = streetNumberLayout;
                        break;
                    case NEIGHBORHOOD:
                        targetField = neighborhoodLayout;
                        break;
                }

                if (targetField != null) {
                    targetField.setErrored(getRequiredError(field));

                    // Only the first mapped field in sorted order takes focus; each later one just
                    // gets its error text.
                    if (!didFocusForError) {
                        didFocusForError = true;

                        targetField.clearFocus();
                        targetField.requestFocus();
                    }
                }
            }
            // Names are built from the whole sorted list, including entries that had no matching
            // wrapper.
            return getMissingFieldNames(errorFields);
    }

    /**
     * Places a server-reported error on the field it concerns. Returns false when
     * AddressErrorCode.fromId does not know the numeric code or the code has no case here, leaving
     * the caller to show the message another way. Returns true once a case has handled the code.
     */
    public boolean showServerFieldErrors(String errorMessage, int errorCode) {
        AddressService.AddressErrorCode code = AddressService.AddressErrorCode.fromId(errorCode);
        if (code == null) {
            return false;
        }

        switch (code) {
            case INVALID_COUNTRY:
                countrySpinner.showError(errorMessage, true);
                break;
            case LONG_STATE:
            case INVALID_STATE:
                // State errors go to whichever state input is visible.
                if (isStateSpinnerShown()) {
                    stateSpinner.showError(errorMessage, true);
                } else {
                    stateTextLayout.showError(errorMessage, true);
                }
                break;
            case LONG_CITY:
                cityLayout.showError(errorMessage, true);
                break;
            case LONG_ZIP:
            case INVALID_ZIP:
                zipPostalLayout.showError(errorMessage, true);
                break;
            case LONG_ADDRESS:
            // Street-level errors mark both the street and apartment inputs.
            case INVALID_FIELD_DATA:
                streetAddressLayout.showError(errorMessage, true);
                aptSuiteLayout.showError(errorMessage, true);
                break;
            case LONG_PHONE_NUMBER:
            case INVALID_PHONE_NUMBER:
                phoneLayout.showError(errorMessage, true);
                break;
            // Name errors mark all three name inputs whatever their visibility, so the message
            // shows on whichever of the split or full name fields is on screen.
            case NAME_MISSING:
            case INVALID_NAME:
            case LONG_FULL_NAME:
                firstNameLayout.showError(errorMessage, true);
                lastNameLayout.showError(errorMessage, true);
                fullNameLayout.showError(errorMessage, true);
                break;
            case INVALID_LAST_NAME:
                lastNameLayout.showError(errorMessage, true);
                fullNameLayout.showError(errorMessage, true);
                break;
            // An email error has no field in this form, yet it counts as handled and returns true
            // without showing anything.
            case INVALID_EMAIL:
                break;
            default:
                return false;
        }

        return true;
    }

    public String getRequiredError(AddressFormField field) {
        // Every field value, including NEIGHBORHOOD and any other value that reaches default,
        // yields the same required_field text. The listed cases only fall through to the default
        // return.
        switch (field) {
            case FIRST_NAME:
            case LAST_NAME:
            case FULL_NAME:
            case STREET_ADDRESS:
            case CITY:
            case STATE_PROVINCE:
            case ZIP_POSTAL:
            case COUNTRY:
            case PHONE:
            case STREET_NAME:
            case STREET_NUMBER:
            default:
                return getContext().getString(R.string.required_field);
        }
    }

    @Override
    public boolean isNameFieldVisible() {
        // True when any one of the three name inputs is visible, whichever name mode is active.
        return (firstNameLayout.getVisibility() == View.VISIBLE || lastNameLayout.getVisibility() == View.VISIBLE || fullNameLayout.getVisibility() == View.VISIBLE);
    }

    protected FormField.FormFieldVerifier getSpinnerResetErrorVerifier() {
        // Each call builds a verifier that ignores its field and returns null. The method is
        // protected, so subclasses can supply different verification for spinners and text fields.
        return formField -> null;
    }

    protected FormField.FormFieldVerifier getTextResetErrorVerifier() {
        return formField -> null;
    }

    @Override
    protected void onCountrySelected(int position) {
        // The base class runs first, so the state visibility and margin set below override
        // anything it set during the same country change.
        super.onCountrySelected(position);
        String countryCode = getCountryCode(position);
        // Labels come from AddressUtils for each country code and are reassigned on every
        // selection. That also undoes the Chile overrides further down when another country is
        // picked.
        stateSpinner.setLabel(getResources().getString(AddressUtils.getStateLabelResId(countryCode)));
        stateTextLayout.setLabel(getResources().getString(AddressUtils.getStateLabelResId(countryCode)));
        zipPostalLayout.setLabel(getResources().getString(AddressUtils.getPostcodeLabelResId(countryCode)));

        // countriesWithoutState is inherited. For those countries both state inputs are hidden;
        // for the rest only the margin is restored.
        if (countriesWithoutState.contains(countryCode)) {
            hideStateFields();
        } else {
            applyCountryMargin();
        }

        // The city label is reset to the default before the Chile check, so leaving Chile returns
        // it to city. For CL, the city, state and postcode labels are replaced after the
        // per-country lookups.
        cityLayout.setLabel(getResources().getString(R.string.city));
        if ("CL".equals(countryCode)) {
            cityLayout.setLabel(getResources().getString(R.string.communes));
            stateSpinner.setLabel(getResources().getString(R.string.region));
            stateTextLayout.setLabel(getResources().getString(R.string.region));
            zipPostalLayout.setLabel(getResources().getString(R.string.postcode));
        }

        if (shouldShowBrazilAddressFields()) {
            // The impression events fire only on a change of visibility: the container shown when
            // it was hidden, or hidden when it was visible. Picking another country with the same
            // layout therefore logs nothing.
            if (brazilAddressContainer.getVisibility() != View.VISIBLE) {
                EventTracker.EventName.IMPRESSION_UPDATED_SHIPPING_FORM.log();
            }
            streetAddressLayout.setVisibility(View.GONE);
            aptSuiteLayout.setVisibility(View.GONE);
            brazilAddressContainer.setVisibility(View.VISIBLE);
        } else {
            if (brazilAddressContainer.getVisibility() == View.VISIBLE) {
                EventTracker.EventName.IMPRESSION_UPDATED_SHIPPING_FORM_CHANGE_COUNTRY_HIDE.log();
            }
            streetAddressLayout.setVisibility(View.VISIBLE);
            aptSuiteLayout.setVisibility(View.VISIBLE);
            brazilAddressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRedesigned() {
        return true;
    }

    @Override
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout and returns this view, so
        // rootView.findViewById and this.findViewById below search the same tree.
        View rootView = inflater.inflate(getLayoutId(), this);

        nameContainer = rootView.findViewById(R.id.name_container);
        fullNameLayout = rootView.findViewById(R.id.shipping_address_form_full_name);
        firstNameLayout = rootView.findViewById(R.id.shipping_address_form_first_name);
        lastNameLayout = rootView.findViewById(R.id.shipping_address_form_last_name);
        streetAddressLayout = rootView.findViewById(R.id.shipping_address_form_street_address);
        aptSuiteLayout = rootView.findViewById(R.id.shipping_address_form_apt_suite);
        cityLayout = rootView.findViewById(R.id.shipping_address_form_city);
        zipPostalLayout = rootView.findViewById(R.id.shipping_address_form_zip_postal);
        phoneLayout = rootView.findViewById(R.id.shipping_address_form_phone);
        stateTextLayout = rootView.findViewById(R.id.shipping_address_form_state_text);
        stateSpinner = rootView.findViewById(R.id.shipping_address_form_state_spinner);
        countrySpinner = rootView.findViewById(R.id.shipping_address_form_country);
        streetNameLayout = this.findViewById(R.id.shipping_address_form_street_name_text);
        streetNumberLayout = this.findViewById(R.id.shipping_address_form_street_number_text);
        additionalInfoLayout = this.findViewById(R.id.shipping_address_form_additional_information_text);
        neighborhoodLayout = this.findViewById(R.id.shipping_address_form_neighborhood_text);
        brazilAddressContainer = this.findViewById(R.id.address_brazil_container);

        // The inherited inputs are taken from the wrappers, so each wrapper must already be found
        // here or getEditText is called on null.
        fullNameInput = fullNameLayout.getEditText();
        firstNameInput = firstNameLayout.getEditText();
        lastNameInput = lastNameLayout.getEditText();
        streetAddressInput = streetAddressLayout.getEditText();
        aptSuiteInput = aptSuiteLayout.getEditText();
        cityInput = cityLayout.getEditText();
        zipPostalInput = zipPostalLayout.getEditText();
        phoneInput = phoneLayout.getEditText();
        stateInput = stateTextLayout.getEditText();
        stateSpinnerView = stateSpinner.getSpinner();
        countrySpinnerView = countrySpinner.getSpinner();
        streetNameInput = streetNameLayout.getEditText();
        streetNumberInput = streetNumberLayout.getEditText();
        additionalInfoInput = additionalInfoLayout.getEditText();
        neighborhoodInput = neighborhoodLayout.getEditText();

        // The form starts with first and last name shown and full name hidden, which makes
        // isSplitNameShown true until showFullNameField is called.
        firstNameLayout.setVisibility(View.VISIBLE);
        lastNameLayout.setVisibility(View.VISIBLE);
        fullNameLayout.setVisibility(View.GONE);

        bindVerifiers();
    }

    @Override
    protected boolean isStateSpinnerShown() {
        // Visibility alone decides which state input is active; highlightMissingFields and
        // showServerFieldErrors route state errors by it.
        return stateSpinner.getVisibility() == View.VISIBLE;
    }

    @Override
    protected boolean isSplitNameShown() {
        // True only when first and last are both VISIBLE and full name is GONE. For example, first
        // VISIBLE with last INVISIBLE returns false.
        return !(firstNameLayout.getVisibility() != View.VISIBLE || lastNameLayout.getVisibility() != View.VISIBLE || fullNameLayout.getVisibility() != View.GONE);
    }

    @Override
    public void setSoftErrors(ShippingAddress address, AddressVerificationInfoResponse verificationResponse) {
        // The base class handles the response first; this loop then gives each field flagged for
        // review a soft error. The STATE flag goes to the state text layout even when the spinner
        // is the visible input, and flags without a case are skipped by continue.
        super.setSoftErrors(address, verificationResponse);
        List<AddressVerificationInfoResponse.AddressReviewField> fieldsToHighlight = verificationResponse.getRequireReviewFields();

        for (AddressVerificationInfoResponse.AddressReviewField field : fieldsToHighlight) {
            switch (field) {
                case STREET_ADDRESS_1:
                    streetAddressLayout.setSoftErrored(true);
                    break;
                case STREET_ADDRESS_2:
                    aptSuiteLayout.setSoftErrored(true);
                    break;
                case CITY:
                    cityLayout.setSoftErrored(true);
                    break;
                case STATE:
                    stateTextLayout.setSoftErrored(true);
                    break;
                case ZIPCODE:
                    zipPostalLayout.setSoftErrored(true);
                    break;
                default:
                    continue;
            }
        }
    }
}
