/*
 * Drives an address form whose layout a subclass binds in initViews, which runs inside this
 * class's constructor. This class's field initializers have already run by then, so the country
 * code list and the sorted regions exist. After construction, initForm must be called to fill both
 * spinners and wire the country listener. From then on the selected country code decides four
 * things: whether the state comes from the spinner or the text field, whether the Brazil street
 * fields are read and checked, whether a state is required, and what country_code the entered
 * address carries.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.ui.view.FormField;
import com.dorrenia.wish.util2.AddressUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the address forms: it keeps the input views a layout binds in initViews, fills them from
 * an address, reads the entered address back, lists the missing fields and switches the state and
 * Brazil fields with the chosen country. Subclasses supply the layout and how errors show.
 */
public abstract class ShippingAddressFormView extends LinearLayout {

    public enum AddressFormField {
        FULL_NAME,
        FIRST_NAME,
        LAST_NAME,
        STREET_ADDRESS,
        STREET_NAME,
        STREET_NUMBER,
        NEIGHBORHOOD,
        CITY,
        STATE_PROVINCE,
        ZIP_POSTAL,
        COUNTRY,
        PHONE
    }

    /**
     * Countries whose addresses have no state or province.
     */
    protected final Set<String> countriesWithoutState = new HashSet<>(Arrays.asList("GB", "IE", "SG", "HK", "NZ"));

    /**
     * A subclass may leave any input unbound: text reads it as an empty string, addIfEmpty never
     * reports it, and reset skips it. populateAddress, however, writes to the name, street, city,
     * zip, phone and state inputs without checking, so those must be bound before it is called.
     */
    protected EditText fullNameInput;
    protected EditText firstNameInput;
    protected EditText lastNameInput;
    protected EditText streetAddressInput;
    protected EditText aptSuiteInput;
    protected EditText cityInput;
    protected EditText zipPostalInput;
    protected EditText phoneInput;
    protected EditText stateInput;
    protected EditText streetNameInput;
    protected EditText streetNumberInput;
    protected EditText additionalInfoInput;
    protected EditText neighborhoodInput;
    protected Spinner stateSpinnerView;
    protected Spinner countrySpinnerView;
    protected View brazilAddressContainer;

    /**
     * Kept in alphabetical order; a country spinner position indexes this list directly.
     */
    private final List<String> countryCodes = new ArrayList<>();
    /**
     * Its order is the state spinner's order, so a spinner position maps straight to
     * regions.get(position).
     */
    private final List<AddressUtils.RegionOption> regions = AddressUtils.getSortedRegionList();
    /**
     * Null until a country is selected; a null code counts the country as missing and also
     * requires a state.
     */
    private String selectedCountryCode;
    private Runnable entryCompletedCallback;
    /**
     * Counts setSoftErrors calls; only reset zeroes it.
     */
    private int verificationCount;
    private AddressVerificationInfoResponse.AddressVerificationEvent verificationEvent;

    public ShippingAddressFormView(Context context) {
        this(context, null);
    }

    public ShippingAddressFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShippingAddressFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // This runs before any subclass constructor body or subclass field initializer, so
        // initViews can rely only on what this class has set up.
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract void showFullNameField();

    protected abstract void showStateSpinner();

    protected abstract void showStateText();

    public abstract ArrayList<String> highlightMissingFields();

    public abstract boolean isNameFieldVisible();

    protected abstract FormField.FormFieldVerifier getSpinnerResetErrorVerifier();

    protected abstract FormField.FormFieldVerifier getTextResetErrorVerifier();

    protected abstract boolean isStateSpinnerShown();

    protected abstract boolean isSplitNameShown();

    protected boolean isRedesigned() {
        return false;
    }

    /**
     * Fills the country list and opens the form on the user's country; the phone field's done key
     * completes the entry.
     */
    public void initForm() {
        ArrayList<String> names = new ArrayList<>();
        for (String code : AddressUtils.getRegionNames().keySet()) {
            countryCodes.add(code);
        }
        // The codes are sorted before the names are built, so spinner position i names
        // countryCodes[i]. For example, codes US, BR and GB become BR, GB and US, and their names
        // follow in that order.
        java.util.Collections.sort(countryCodes);
        for (String code : countryCodes) {
            names.add(AddressUtils.getRegionName(code));
        }
        countrySpinnerView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        countrySpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onCountrySelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayList<String> regionNames = new ArrayList<>();
        for (AddressUtils.RegionOption region : regions) {
            regionNames.add(region.getName());
        }
        stateSpinnerView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, regionNames));
        // The done action runs the entry callback and consumes the event; without a callback it
        // returns false and default handling applies.
        phoneInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && entryCompletedCallback != null) {
                entryCompletedCallback.run();
                return true;
            }
            return false;
        });
        // The form opens on US whenever the country list includes it; otherwise the spinner stays
        // on its first entry.
        int usIndex = countryCodes.indexOf("US");
        if (usIndex >= 0) {
            countrySpinnerView.setSelection(usIndex);
        }
    }

    public void setEntryCompletedCallback(Runnable entryCompletedCallback) {
        this.entryCompletedCallback = entryCompletedCallback;
    }

    protected String getCountryCode(int position) {
        // Out-of-range positions, such as -1 for no selection, give null.
        return position >= 0 && position < countryCodes.size() ? countryCodes.get(position) : null;
    }

    /**
     * A country with states gets the state list when the app knows its regions, else a text field.
     */
    protected void onCountrySelected(int position) {
        selectedCountryCode = getCountryCode(position);
        // Only US gets the spinner, and only while the region list is non-empty; every other
        // country, and a null code, gets the state text field.
        if ("US".equals(selectedCountryCode) && !regions.isEmpty()) {
            showStateSpinner();
        } else {
            showStateText();
        }
    }

    protected boolean shouldShowBrazilAddressFields() {
        // When this is true, the Brazil street fields replace the single street line both in
        // getEnteredShippingAddress and in getMissingFields.
        return "BR".equals(selectedCountryCode);
    }

    /**
     * Fills the fields from a saved address, for an edit or a billing address taken from shipping.
     */
    public void populateAddress(ShippingAddress address) {
        if (address == null) {
            return;
        }
        fullNameInput.setText(address.getName());
        // The name splits at its first space, so "A B C" gives first "A" and last "B C". A
        // one-word name leaves the last name empty, and a null name empties both fields.
        String[] names = address.getName() != null ? address.getName().split(" ", 2) : new String[0];
        firstNameInput.setText(names.length > 0 ? names[0] : "");
        lastNameInput.setText(names.length > 1 ? names[1] : "");
        streetAddressInput.setText(address.getStreetAddressLineOne());
        aptSuiteInput.setText(address.getStreetAddressLineTwo());
        cityInput.setText(address.getCity());
        zipPostalInput.setText(address.getZipCode());
        phoneInput.setText(address.getPhoneNumber());
        // A country code not in the list leaves the current country and state mode unchanged.
        int countryIndex = countryCodes.indexOf(address.getCountryCode());
        if (countryIndex >= 0) {
            countrySpinnerView.setSelection(countryIndex);
            // This is called directly so that selectedCountryCode and the state mode are current
            // at once, without waiting for the spinner's listener.
            onCountrySelected(countryIndex);
        }
        // The state is written to both the text field and the spinner, so it survives whichever
        // one the country shows.
        stateInput.setText(address.getState());
        for (int i = 0; i < regions.size(); i++) {
            // A null state matches no region; if several regions share a code, the last match
            // wins.
            if (regions.get(i).getCode().equals(address.getState())) {
                stateSpinnerView.setSelection(i);
            }
        }
    }

    /**
     * The address as entered: the split name fields or the full name, the state from the list or
     * the text field, and the Brazil street fields when they show.
     */
    public ShippingAddress getEnteredShippingAddress() {
        JSONObject json = new JSONObject();
        try {
            // The split names are joined with a space and trimmed, so an empty last name leaves
            // just the first name.
            json.put("name", isSplitNameShown()
                    ? (text(firstNameInput) + " " + text(lastNameInput)).trim() : text(fullNameInput));
            if (shouldShowBrazilAddressFields()) {
                // For Brazil, the street name and number form line one, and additional info with
                // the neighborhood forms line two. Both are trimmed: empty additional info plus
                // neighborhood "X" gives "X".
                json.put("street_address1", (text(streetNameInput) + " " + text(streetNumberInput)).trim());
                json.put("street_address2", (text(additionalInfoInput) + " " + text(neighborhoodInput)).trim());
            } else {
                json.put("street_address1", text(streetAddressInput));
                json.put("street_address2", text(aptSuiteInput));
            }
            json.put("city", text(cityInput));
            json.put("state", getEnteredState());
            json.put("zipcode", text(zipPostalInput));
            // Android's JSONObject removes a key when its value is put as null. An unselected
            // country, or a spinner position outside the regions, therefore leaves country_code or
            // state out of the JSON.
            json.put("country_code", selectedCountryCode);
            json.put("phone_number", text(phoneInput));
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, so callers never have to handle it.
            throw new IllegalStateException(e);
        }
        return new ShippingAddress(json);
    }

    private String getEnteredState() {
        if (isStateSpinnerShown()) {
            // An out-of-range position returns null, which getMissingFields counts as a missing
            // state.
            int position = stateSpinnerView.getSelectedItemPosition();
            return position >= 0 && position < regions.size() ? regions.get(position).getCode() : null;
        }
        return text(stateInput);
    }

    public ArrayList<AddressFormField> getMissingFields() {
        ArrayList<AddressFormField> missing = new ArrayList<>();
        // The split name takes precedence; the full name is checked only when the split fields are
        // hidden and the name field is visible.
        if (isSplitNameShown()) {
            addIfEmpty(missing, firstNameInput, AddressFormField.FIRST_NAME);
            addIfEmpty(missing, lastNameInput, AddressFormField.LAST_NAME);
        } else if (isNameFieldVisible()) {
            addIfEmpty(missing, fullNameInput, AddressFormField.FULL_NAME);
        }
        if (shouldShowBrazilAddressFields()) {
            addIfEmpty(missing, streetNameInput, AddressFormField.STREET_NAME);
            addIfEmpty(missing, streetNumberInput, AddressFormField.STREET_NUMBER);
            addIfEmpty(missing, neighborhoodInput, AddressFormField.NEIGHBORHOOD);
        } else {
            addIfEmpty(missing, streetAddressInput, AddressFormField.STREET_ADDRESS);
        }
        addIfEmpty(missing, cityInput, AddressFormField.CITY);
        // A state is required unless the country is in countriesWithoutState. A null country is
        // not in the set, so it needs one too. For example, GB with an empty state adds nothing,
        // while US with a spinner position outside the regions adds STATE_PROVINCE.
        if (!countriesWithoutState.contains(selectedCountryCode) && TextUtils.isEmpty(getEnteredState())) {
            missing.add(AddressFormField.STATE_PROVINCE);
        }
        addIfEmpty(missing, zipPostalInput, AddressFormField.ZIP_POSTAL);
        if (selectedCountryCode == null) {
            missing.add(AddressFormField.COUNTRY);
        }
        addIfEmpty(missing, phoneInput, AddressFormField.PHONE);
        // The fields are listed in this check order, not in enum order.
        return missing;
    }

    protected ArrayList<String> getMissingFieldNames(List<AddressFormField> fields) {
        ArrayList<String> names = new ArrayList<>();
        for (AddressFormField field : fields) {
            // Each name is the enum constant lower-cased, so ZIP_POSTAL becomes zip_postal.
            names.add(field.name().toLowerCase());
        }
        return names;
    }

    public String getRequiredError(AddressFormField field) {
        // Every field gets the same required_field text, whatever the argument.
        return getResources().getString(R.string.required_field);
    }

    /**
     * Marks the fields the address check wants the user to review.
     */
    public void setSoftErrors(ShippingAddress address, AddressVerificationInfoResponse verificationResponse) {
        verificationCount++;
    }

    public int getVerificationCount() {
        return verificationCount;
    }

    public AddressVerificationInfoResponse.AddressVerificationEvent getVerificationEvent() {
        return verificationEvent;
    }

    public void setVerificationEvent(AddressVerificationInfoResponse.AddressVerificationEvent verificationEvent) {
        this.verificationEvent = verificationEvent;
    }

    /**
     * Before a new address check: the next result starts a fresh verification, the entered
     * address stays.
     */
    public void resetVerification() {
        // verificationCount is left as it is, so it keeps counting across checks until reset.
        verificationEvent = null;
    }

    /**
     * After a save the next submit starts a fresh verification.
     */
    public void onAddressSaved(ShippingAddress address) {
        verificationEvent = null;
    }

    public void reset() {
        // Only the text inputs are cleared, skipping unbound ones; the spinners keep their
        // selections and selectedCountryCode is unchanged.
        for (EditText input : new EditText[]{fullNameInput, firstNameInput, lastNameInput, streetAddressInput, aptSuiteInput,
                cityInput, zipPostalInput, phoneInput, stateInput, streetNameInput, streetNumberInput, additionalInfoInput,
                neighborhoodInput}) {
            if (input != null) {
                input.setText("");
            }
        }
        verificationCount = 0;
        verificationEvent = null;
    }

    private static void addIfEmpty(List<AddressFormField> missing, EditText input, AddressFormField field) {
        // The text is trimmed first, so whitespace-only input counts as empty; an unbound input is
        // never reported.
        if (input != null && TextUtils.isEmpty(input.getText().toString().trim())) {
            missing.add(field);
        }
    }

    private static String text(EditText input) {
        // An unbound input reads as an empty string, so the entered address never holds null text.
        return input != null ? input.getText().toString().trim() : "";
    }
}
