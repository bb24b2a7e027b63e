/*
 * Runs the profile edit form: it fills name, gender, photo and birthday month/day from
 * ProfileDataCenter, then keeps two flag arrays, indexed by ProfileField ordinal, for which fields
 * differ from the stored profile and which fail validation. Every change or verify listener flips
 * one flag, and each real flip recomputes whether submit is enabled (something changed and nothing
 * is in error). Submit passes the values to UpdateProfilePresenter, adding the birthday only when
 * month or day was touched. A back press with unsaved changes asks the presenter to confirm
 * instead of leaving. onProfileUpdated clears the changed flags and shows a success sheet.
 */
package com.dorrenia.wish.activity.profile.update;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.settings.SettingsFragment;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.model.RatingAuthor;
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.view.FormField;
import com.dorrenia.wish.ui.view.FormSpinnerLayout;
import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.dorrenia.wish.util2.ArrayUtils;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.CountryFlags;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.util2.EditTextUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class UpdateProfileFragment extends SettingsFragment<UpdateProfileActivity> {
    private NetworkImageView profileImageView;
    private View imageContainer;
    private TextView imageCaption;

    private FormTextInputLayout firstNameInput;
    private FormTextInputLayout lastNameInput;

    private FormSpinnerLayout birthMonthSpinner;
    private FormSpinnerLayout birthDaySpinner;

    private RadioGroup genderRadioGroup;

    /**
     * Stands in for the birth year, since the form collects only month and day; it sets the month
     * lengths offered and is the year sent on submit. initFormValues replaces it with the
     * configured value when that is non-zero.
     */
    private int defaultYear = 1996;
    private int birthYear;
    /**
     * Zero-based Calendar month, or -1 for none; the month spinner position is always this plus
     * one because of the blank first entry.
     */
    private int selectedMonth = -1;
    /**
     * One-based day of month, with 0 meaning the blank entry, so it equals the day spinner
     * position.
     */
    private int selectedDay = 0;
    /**
     * True only when a logged-in user has a stored birthday; it makes month and day required, so a
     * saved birthday can't be cleared.
     */
    private boolean hasBirthday = false;

    /**
     * Both arrays are sized from ProfileField.values(), so each constant's ordinal is a valid
     * index; submit needs any changed entry and no error entry.
     */
    private boolean[] changedFields = new boolean[ProfileField.values().length];
    private boolean[] errorFields = new boolean[ProfileField.values().length];

    @Override
    protected int getLayoutResourceId() {
        return R.layout.update_profile_fragment;
    }

    @Override
    protected void initializeLayout(View view) {
        profileImageView = view.findViewById(R.id.update_profile_redesign_image);
        imageContainer = view.findViewById(R.id.update_profile_redesign_image_container);
        imageCaption = view.findViewById(R.id.update_profile_redesign_image_caption);
        firstNameInput = view.findViewById(R.id.update_profile_redesign_form_input_first);
        lastNameInput = view.findViewById(R.id.update_profile_redesign_form_input_last);
        birthMonthSpinner = view.findViewById(R.id.update_profile_redesign_form_birthday_month);
        birthDaySpinner = view.findViewById(R.id.update_profile_redesign_form_birthday_day);
        genderRadioGroup = view.findViewById(R.id.update_profile_redesign_gender_radio_group);
        View dayMonthLayout = view.findViewById(R.id.update_profile_redesign_birthday_dropdowns);
        View birthdayLabel = view.findViewById(R.id.update_profile_redesign_birthday_dropdowns_header);

        // In right-to-left layouts the first name is moved after the last name and their focus
        // order swapped to match.
        if (ScreenUtil.isRtl()) {
            reorderFields(firstNameInput, lastNameInput);
        }

        initFormValues();
        setupListeners();

        getContainer().refreshLayout();
    }

    @Override
    protected void handleSubmit() {
        AssertUtil.checkAssertions(this);
        // Guards against submit when the button state is stale; recomputing it here disables the
        // button again instead of sending an empty or invalid update.
        if (!hasChangedFields() || hasErrors()) {
            updateSubmitState();
            return;
        }

        withMainFragment(new MainFragmentCallback<UpdateProfileActivity, UpdateProfilePresenter>() {
            @Override
            public void onMainFragmentReady(UpdateProfileActivity activity, UpdateProfilePresenter presenter) {
                // The birthday goes to the presenter only if month or day changed; otherwise the
                // name-and-gender update is used and month, day and year stay 0.
                boolean hasBirthdayChanges = changedFields[ProfileField.DOB_DAY.ordinal()] ||
                    changedFields[ProfileField.DOB_MONTH.ordinal()];
                int month = 0;
                int day = 0;
                int year = 0;
                if (hasBirthdayChanges) {
                    // Converts to a one-based month for the presenter: March is selectedMonth 2,
                    // sent as 3, with day 15 and birthYear sent as the default year.
                    month = selectedMonth + 1;
                    day = selectedDay;
                    year = birthYear;
                }

                if (hasBirthdayChanges) {
                    presenter.updateProfileWithBirthday(EditTextUtils.getText(firstNameInput
                            .getEditText()), EditTextUtils.getText(lastNameInput.getEditText()),
                        day, month, year, getGenderValue(), -1, false);
                } else {
                    presenter.updateProfile(EditTextUtils.getText(firstNameInput
                        .getEditText()), EditTextUtils.getText(lastNameInput.getEditText()),
                        getGenderValue(), false);
                }
            }
        });
    }

    private boolean hasChangedFields() {
        return ArrayUtils.anyTrue(changedFields);
    }

    private boolean hasErrors() {
        return ArrayUtils.anyTrue(errorFields);
    }

    private String validateRequired(ProfileField field, String value) {
        // Only null or zero-length text fails; a value of just spaces counts as filled.
        boolean error = value == null || value.equalsIgnoreCase("");
        String text = null;
        if (error) {
            text = getString(R.string.required_field);
        }

        // Records the error flag before returning the message, so the submit state tracks
        // validation as well as the field's error text.
        setFieldError(field, error);
        return text;
    }

    private FormField.OnVerifyFormListener<String> requiredFieldValidator(ProfileField field) {
        return value -> validateRequired(field, value);
    }

    private String getGenderValue() {
        // With no group, or with no button or the female one checked, the result is "female"; only
        // the male button yields "male".
        if (genderRadioGroup == null || genderRadioGroup.getCheckedRadioButtonId() != R.id.update_profile_redesign_radio_button_male) {
            return "female";
        }
        return "male";
    }

    private void updateSubmitState() {
        setSubmitButtonEnabled(hasChangedFields() && !hasErrors());
    }

    private void openPhotoPicker() {
        withMainFragment(new MainFragmentCallback<BaseActivity, UpdateProfilePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, UpdateProfilePresenter presenter) {
                presenter.requestStoragePermission();
            }
        });
    }

    /**
     * Rebuilds the day list for a zero-based month; -1 yields only the blank entry and disables
     * the day spinner.
     */
    private void populateDayOptions(int month) {
        selectedMonth = month;
        List<String> dayOptions = new ArrayList<String>();

        // The blank entry at index 0 makes each later index equal its day number.
        dayOptions.add(0, "");

        int numDays = 0;
        if(month != -1) {
            birthDaySpinner.setEnabled(true);

            // Get number of days in month.
            Calendar c = new GregorianCalendar(defaultYear, month, 1);
            numDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int i = 0; i < numDays; i++) {
                dayOptions.add(i + 1, Integer.toString(i + 1));
            }
        } else {
            birthDaySpinner.setEnabled(false);
        }

        ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, dayOptions);
        birthDaySpinner.getSpinner().setAdapter(dayAdapter);

        // Keeps the previous day when it fits the new month, else falls back to blank: day 31 in
        // January becomes blank after switching to April (30 days).
        if(selectedDay <= numDays) {
            birthDaySpinner.getSpinner().setSelection(selectedDay);
        } else {
            birthDaySpinner.getSpinner().setSelection(0);
        }
    }

    private boolean isDayChanged(String day) {
        String modelVal = null;
        // Compares against the stored day as a plain number string, e.g. a birthday on the 5th
        // gives "5", matching the spinner's text for that day.
        if (AuthenticationDataCenter.getInstance().isLoggedIn() && (ProfileDataCenter.getInstance().getBirthday() != null)) {
            Calendar c = Calendar.getInstance();
            c.setTime(ProfileDataCenter.getInstance().getBirthday());
            modelVal = Integer.toString(c.get(Calendar.DAY_OF_MONTH));
        }

        if (modelVal != null) {
            return !modelVal.equalsIgnoreCase(day);
        }
        // Without a stored birthday, any non-blank choice counts as a change.
        return !day.isEmpty();
    }

    private boolean isMonthChanged(String month) {
        String modelVal = null;
        if (AuthenticationDataCenter.getInstance().isLoggedIn() && ProfileDataCenter.getInstance().getBirthday() != null) {
            Date birthdayDate = ProfileDataCenter.getInstance().getBirthday();
            Calendar c = Calendar.getInstance();
            c.setTime(birthdayDate);
            // Compares the stored month's long localized name with the spinner text, whose entries
            // also come from the default locale's month names.
            modelVal = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        }

        if (modelVal != null) {
            return !modelVal.equalsIgnoreCase(month);
        }
        return !month.isEmpty();
    }

    private boolean isFirstNameChanged(String firstName) {
        if (ProfileDataCenter.getInstance().getFirstName() == null) {
            // With no stored first name, any non-null text, even empty, counts as a change.
            return firstName != null;
        }

        return !ProfileDataCenter.getInstance().getFirstName().equalsIgnoreCase(firstName);
    }

    private boolean isGenderChanged() {
        if (genderRadioGroup == null) {
            return false;
        }

        String gender = ProfileDataCenter.getInstance().getGender();
        // A missing stored gender always counts as changed, because getGenderValue never returns
        // null.
        return ((gender == null) || !gender.equalsIgnoreCase(getGenderValue()));
    }

    private boolean isLastNameChanged(String lastName) {
        if (ProfileDataCenter.getInstance().getLastName() == null) {
            return lastName != null;
        }

        return !ProfileDataCenter.getInstance().getLastName().equalsIgnoreCase(lastName);
    }

    private void populateMonthSpinner() {
        Date birthdayDate;
        // Starts true and is cleared when no user is logged in or no birthday is stored; the day
        // and month selections are only loaded in the other branch.
        this.hasBirthday = true;
        if (!AuthenticationDataCenter.getInstance().isLoggedIn() ||
                (ProfileDataCenter.getInstance().getBirthday() == null)) {
            this.hasBirthday = false;
        } else {
            birthdayDate = ProfileDataCenter.getInstance().getBirthday();
            Calendar cal = Calendar.getInstance();
            cal.setTime(birthdayDate);
            selectedMonth = cal.get(Calendar.MONTH);
            selectedDay = cal.get(Calendar.DAY_OF_MONTH);
        }

        // Birth year starts out as the default year.
        birthYear = defaultYear;

        Locale locale = Locale.getDefault();
        List<String> monthOptions = new ArrayList<String>(Arrays.asList(new DateFormatSymbols(locale).getMonths()));
        // Blank first entry lets the user leave the month unset and shifts each month to position
        // month + 1.
        monthOptions.add(0, "");

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, monthOptions);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        birthMonthSpinner.getSpinner().setAdapter(monthAdapter);

        // Without a stored birthday selectedMonth stays -1, which selects the blank entry at
        // position 0.
        birthMonthSpinner.getSpinner().setSelection(selectedMonth + 1);
    }

    private void restoreGender() {
        if(genderRadioGroup == null) {
            return;
        }

        String gender = ProfileDataCenter.getInstance().getGender();
        // Gender values other than "male" or "female" (any case) leave neither button checked.
        if ((gender != null) && gender.equalsIgnoreCase("male")) {
            genderRadioGroup.check(R.id.update_profile_redesign_radio_button_male);
        } else if ((gender != null) && gender.equalsIgnoreCase("female")) {
            genderRadioGroup.check(R.id.update_profile_redesign_radio_button_female);
        }
    }

    private void restoreNames() {
        firstNameInput.setText(ProfileDataCenter.getInstance().getFirstName());
        lastNameInput.setText(ProfileDataCenter.getInstance().getLastName());
    }

    private void restoreProfileImage() {
        // A stored image marks the container activated with the "profile photo" caption; otherwise
        // a camera placeholder asks for an upload.
        if (ProfileDataCenter.getInstance().getProfileImage() != null) {
            profileImageView.setImage(ProfileDataCenter.getInstance().getProfileImage());
            imageContainer.setActivated(true);
            imageCaption.setText(R.string.profile_photo);
        } else {
            profileImageView.setImageResource(R.drawable.profilecamera_80);
            imageContainer.setActivated(false);
            imageCaption.setText(R.string.upload_a_photo);
        }
        profileImageView.setCircleCrop(true);
    }

    private void setupListeners() {
        firstNameInput.setOnVerifyFormListener(requiredFieldValidator(ProfileField.FIRST_NAME));
        lastNameInput.setOnVerifyFormListener(requiredFieldValidator(ProfileField.LAST_NAME));

        // Month is required only when a birthday was stored; new users may leave it blank.
        birthMonthSpinner.setOnVerifyFormListener(new FormField.OnVerifyFormListener<String>() {
            @Override
            public String verify(String str) {
                if (hasBirthday && str.equalsIgnoreCase("")) {
                    setFieldError(ProfileField.DOB_MONTH, true);
                    return getString(R.string.dob_month_error);
                }

                setFieldError(ProfileField.DOB_MONTH, false);
                return null;
            }
        });

        birthDaySpinner.setOnVerifyFormListener(new FormField.OnVerifyFormListener<String>() {
            @Override
            public String verify(String str) {
                // Day is required when the spinner is enabled (a month is chosen) and either a
                // birthday was stored or the month was just changed, so picking a month forces a
                // day.
                if (birthDaySpinner.isEnabled() &&
                    (hasBirthday || changedFields[ProfileField.DOB_MONTH.ordinal()]) &&
                    str.equalsIgnoreCase("")) {
                    setFieldError(ProfileField.DOB_DAY, true);
                    return getString(R.string.dob_day_error);
                }

                setFieldError(ProfileField.DOB_DAY, false);
                return null;
            }
        });

        // Tapping the image asks the presenter for storage permission rather than opening a picker
        // directly.
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoPicker();
            }
        });

        firstNameInput.setOnFieldChangedListener(new FormField.OnFieldChangedListener<String>() {
            @Override
            public void onFieldChanged(String str) {
                setFieldChanged(ProfileField.FIRST_NAME, isFirstNameChanged(str));
            }
        });

        lastNameInput.setOnFieldChangedListener(new FormField.OnFieldChangedListener<String>() {
            @Override
            public void onFieldChanged(String str) {
                setFieldChanged(ProfileField.LAST_NAME, isLastNameChanged(str));
            }
        });

        birthMonthSpinner.setOnFieldChangedListener(new FormSpinnerLayout.IndexedSelectionListener<String>() {
            @Override
            public void onIndexedItemSelected(String str, int position) {
                setFieldChanged(ProfileField.DOB_MONTH, isMonthChanged(str));
                // Spinner position minus one gives the zero-based month; the blank entry gives -1,
                // which disables and empties the day list.
                populateDayOptions(position - 1);
            }

            @Override
            public void onFieldChanged(String str) {}
        });

        birthDaySpinner.setOnFieldChangedListener(new FormSpinnerLayout.IndexedSelectionListener<String>() {
            @Override
            public void onIndexedItemSelected(String str, int position) {
                setFieldChanged(ProfileField.DOB_DAY, isDayChanged(str));
                // Position is stored as the day directly because index 0 is the blank entry.
                selectedDay = position;
            }

            @Override
            public void onFieldChanged(String str) {}
        });

        genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                setFieldChanged(ProfileField.GENDER, isGenderChanged());
            }
        });

        // When enabled by config, the activity footer is hidden while either name field has focus
        // and shown again when it loses focus.
        if (AppConfig2.getInstance().isFocusHandlingEnabled()) {
            View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, final boolean hasFocus) {
                    runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                        @Override
                        public void onReady(UpdateProfileActivity activity) {
                            activity.setFooterVisible(!hasFocus);
                        }
                    });
                }
            };
            firstNameInput.setOnFocusChangedListener(focusListener);
            lastNameInput.setOnFocusChangedListener(focusListener);
        }
    }

    private void initFormValues() {
        // A configured year of 0 is treated as unset and keeps the built-in default.
        if (AppConfig.getInstance().getDefaultBirthYear() != 0) {
            defaultYear = AppConfig.getInstance().getDefaultBirthYear();
        }
        // populateMonthSpinner runs last because it copies defaultYear into birthYear, so the
        // override above must come first.
        restoreProfileImage();
        restoreNames();
        restoreGender();
        populateMonthSpinner();
    }

    private void reorderFields(View first, View second) {
        if (first != null && second != null) {
            // Removing the first view before finding the second's index puts the first view right
            // after the second one.
            ViewGroup parent = (ViewGroup) first.getParent();
            parent.removeView(first);
            parent.addView(first, parent.indexOfChild(second) + 1);

            // Swap tab nav
            int nextFocusDown = first.getNextFocusDownId();
            first.setNextFocusDownId(second.getNextFocusDownId());
            second.setNextFocusDownId(nextFocusDown);
        }
    }

    private void setFieldChanged(ProfileField field, boolean changed) {
        // Submit state is recomputed only when a flag actually flips, so repeated listener calls
        // with the same result do nothing.
        if (field != null && changedFields != null && changedFields[field.ordinal()] != changed) {
            changedFields[field.ordinal()] = changed;
            updateSubmitState();
        }
    }

    private void setFieldError(ProfileField field, boolean error) {
        if (field != null && errorFields != null && errorFields[field.ordinal()] != error) {
            errorFields[field.ordinal()] = error;
            updateSubmitState();
        }
    }

    public void onProfileUpdated() {
        if(changedFields != null) {
            // Clearing every changed flag disables submit and lets the next back press leave
            // without a confirmation prompt.
            Arrays.fill(changedFields, false);
            updateSubmitState();
        }

        if(getActivity() != null && getActivity().getCurrentFocus() != null) {
            getActivity().getCurrentFocus().requestFocus();
        }

        // The success sheet waits until the host activity is ready and dismisses itself after the
        // default delay.
        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
            @Override
            public void onReady(UpdateProfileActivity activity) {
                SuccessBottomSheet successBottomSheet = SuccessBottomSheet.create(activity);

                successBottomSheet.setTitleText(getString(R.string.profile_updated_exclamation));
                successBottomSheet.dismissAfterDefaultDelay();
                successBottomSheet.show();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // With nothing changed the normal back handling runs.
        if (!hasChangedFields()) {
            return super.onBackPressed();
        }

        withMainFragment(new MainFragmentCallback<BaseActivity, UpdateProfilePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, UpdateProfilePresenter presenter) {
                presenter.showLeaveConfirmation();
            }
        });

        // Returns true so this back press is consumed while the presenter shows its leave
        // confirmation.
        return true;
    }

    @Override
    public void restoreImages() {
        if (profileImageView != null) {
            profileImageView.restoreImages();
        }
    }

    @Override
    public void releaseImages() {
        if (profileImageView != null) {
            profileImageView.releaseImages();
        }
    }

    public void setProfileImage(RatingAuthor author) {
        // Skips updating when there is no view, no author or no image URL, so a missing URL never
        // clears an existing photo.
        if(profileImageView == null || author == null) return;

        if(author.getImageUrl() == null || imageContainer == null || imageCaption == null) {
            return;
        }

        profileImageView.setImageUrl(author.getImageUrl());
        imageContainer.setActivated(true);
        imageCaption.setText(R.string.profile_photo);
    }

    /**
     * Ordinals index the changed and error arrays; since those arrays are sized from values(),
     * adding a constant keeps every index in range.
     */
    private enum ProfileField {
        PROFILE_IMAGE,
        FIRST_NAME,
        LAST_NAME,
        DOB_MONTH,
        DOB_DAY,
        DOB,
        GENDER
    }
}
