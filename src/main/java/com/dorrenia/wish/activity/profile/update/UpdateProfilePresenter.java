/*
 * Runs the profile edit screen. It sends profile detail updates, and it chains camera permission,
 * storage permission, the image picker, bitmap loading and upload to change the profile photo.
 * Every UI step goes through runWhenReady or withMainContentTag, so it acts on the activity or the
 * main-content UpdateProfileFragment only when those are available. Each network step first shows
 * the loading spinner, and the matching success or failure path hides it and either passes the
 * result to the fragment or shows an error dialog.
 */
package com.dorrenia.wish.activity.profile.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.PhotoUploadService;
import com.dorrenia.wish.api.service.commerce.ProfileImageUploadService;
import com.dorrenia.wish.api.service.commerce.ProfileService;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.RatingAuthor;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.IntentUtils;

import java.util.ArrayList;

/**
 * Presenter for the profile edit screen: owns the profile, image-upload and photo-picker services
 * and drives the spinner and error dialogs around them.
 */
public class UpdateProfilePresenter extends MainPresenter<UpdateProfileActivity> {
    /**
     * Null until initServices runs. Only updateProfileWithBirthday sends through it.
     */
    private ProfileService profileUpdateService;
    /**
     * Used by uploadProfileImage once a picked image has been loaded.
     */
    private ProfileImageUploadService profileImageService;
    /**
     * Turns the picker result into a bitmap inside launchGalleryPicker.
     */
    private PhotoUploadService imagePickerService;

    /**
     * Opens the image picker and, on a picked image, loads it and uploads it as the profile photo.
     * Only reached once storage permission is granted.
     */
    private void launchGalleryPicker() {
        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
            @Override
            public void onReady(@NonNull final UpdateProfileActivity activity) {
                final Intent pickerIntent = IntentUtils.createImagePickerIntent();

                // The picker intent is kept and passed to loadSelectedImage below, so the loader
                // sees the same intent that started the picker.
                activity.startActivityForResult(pickerIntent, activity.addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(@NonNull BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                        // A cancelled pick is silent: no spinner, no dialog.
                        if (resultCode == Activity.RESULT_CANCELED) {
                            return;
                        }

                        // Any result other than OK or CANCELED falls to the error dialog below
                        // without showing a spinner, so there is none to hide there.
                        if (resultCode == Activity.RESULT_OK) {
                            // Showing the spinner is only queued, and loading starts at once below
                            // without waiting for it.
                            runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                                @Override
                                public void onReady(@NonNull UpdateProfileActivity activity) {
                                    // The spinner stays up through loading and upload; each
                                    // failure path and the upload callback hide it.
                                    activity.showLoadingSpinner();
                                }
                            });

                            imagePickerService.loadSelectedImage(pickerIntent, data, new PhotoUploadService.PhotoUploadListener() {
                                @Override
                                public void onPhotoLoaded(@NonNull Bitmap croppedBitmap) {
                                    // The spinner stays up here, and the callbacks of
                                    // uploadProfileImage hide it.
                                    uploadProfileImage(croppedBitmap);
                                }
                            }, new BaseApiService.ValueListener() {
                                @Override
                                public void onValue(final String errorMessage) {
                                    runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                                        @Override
                                        public void onReady(@NonNull UpdateProfileActivity activity) {
                                            // The spinner shown after the pick is hidden before
                                            // the error dialog opens.
                                            activity.hideLoadingSpinner();
                                            // Load failures show a fixed message; the service's
                                            // errorMessage is not shown here.
                                            activity.showDialog(DialogFactory.createErrorDialog(activity.getString(R.string.problem_opening_selected_image)));
                                        }
                                    });
                                }
                            });
                        } else {
                            runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                                @Override
                                public void onReady(@NonNull UpdateProfileActivity activity) {
                                    activity.showDialog(DialogFactory.createErrorDialog(activity.getString(R.string.problem_opening_selected_image)));
                                }
                            });
                        }
                    }
                }));
            }
        });
    }

    /**
     * Uploads the loaded bitmap. Success goes through createImageCallback, which hides the spinner
     * started in launchGalleryPicker.
     */
    private void uploadProfileImage(@NonNull Bitmap croppedBitmap) {
        // Runs from the loader's callback, so the spinner shown after the pick is still up when
        // the upload starts.
        profileImageService.uploadImage(croppedBitmap,
                createImageCallback(), new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(final String errorMessage) {
                        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                            @Override
                            public void onReady(@NonNull UpdateProfileActivity activity) {
                                activity.hideLoadingSpinner();
                                // Unlike updateProfile, errorMessage is passed on as is, with no
                                // fallback text for null.
                                activity.showDialog(DialogFactory.createErrorDialog(errorMessage));
                            }
                        });
                    }
                });
    }

    /**
     * Services are created here and cancelled in onDestroyCleanup; every method that uses them
     * relies on this having run first.
     */
    @Override
    protected void initServices() {
        super.initServices();

        // All three services are created together, so onDestroyCleanup can cancel each of them
        // without a null check.
        profileUpdateService = new ProfileService();
        profileImageService = new ProfileImageUploadService();
        imagePickerService = new PhotoUploadService();
    }

    @Override
    public void onCreateState(@Nullable Bundle savedInstanceState) {
        // Adds nothing to the base state handling.
        super.onCreateState(savedInstanceState);
    }

    /**
     * The result of the camera request does not matter: both grant and denial go on to the storage
     * request, so the gallery path is open either way.
     */
    public void requestCameraPermission() {
        // Each prompt is wrapped in runWhenReady, so the permission request is tied to an
        // available activity.
        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
            @Override
            public void onReady(@NonNull UpdateProfileActivity activity) {
                activity.requestPermission(Manifest.permission.CAMERA, new MainPresenter.PopupQueueListener() {
                    @Override
                    public void onPermissionGranted() {
                        requestStoragePermission();
                    }

                    @Override
                    public void onPermissionDenied() {
                        requestStoragePermission();
                    }
                });
            }
        });
    }

    /**
     * Asks before leaving with unsaved changes. Only button id 1 leaves the screen; id 0 and
     * cancelling keep the form open.
     */
    public void showLeaveConfirmation() {
        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
            @Override
            public void onReady(@NonNull UpdateProfileActivity activity) {
                // Button ids: 0 = continue editing, 1 = leave form
                final ButtonSpec continueButton = new ButtonSpec(0,
                        getStringResource(R.string.continue_editing),
                        R.color.white,
                        R.drawable.secondary_button_selector,
                        ButtonSpec.ButtonIconType.DRAWABLE,
                        ButtonSpec.ButtonStyle.DEFAULT);
                // Ids 0 and 1 must match the checks in onPopupButtonClicked; changing one without
                // the other breaks leave or continue.
                final ButtonSpec leaveButton = new ButtonSpec(1,
                        getStringResource(R.string.leave_form),
                        R.color.secondary,
                        0,
                        ButtonSpec.ButtonIconType.NONE,
                        ButtonSpec.ButtonStyle.TEXT_ONLY);

                ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                buttonSpecs.add(continueButton);
                buttonSpecs.add(leaveButton);

                DialogFactory.Builder builder = new DialogFactory.Builder<>();
                builder.setTitle(getStringResource(R.string.you_have_unsaved_changes));
                builder.setSubtitle(getStringResource(R.string.are_you_sure_you_want_to_leave));
                builder.applyDefaults();
                builder.setButtons(buttonSpecs);
                // The buttons appear in list order: continue editing first, then leave.
                final DialogFactory warningPopup = builder.build();

                // The impression is logged before the dialog opens, once per call.
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_UPDATE_PROFILE_REDESIGN_SAVED_CHANGES_CONFIRMATION);
                activity.showDialog(warningPopup, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(@NonNull BaseDialogFragment popup, int buttonId, Bundle extra) {
                        if (buttonId == 1) {
                            // The leave click is logged before leaving is deferred, so it is
                            // recorded even if the activity is gone by then.
                            EventTracker.logEvent(EventTracker.EventName.CLICK_UPDATE_PROFILE_REDESIGN_POPUP_LEAVE_FORM);
                            // Leaving is deferred through runWhenReady so it only runs while the
                            // activity is available.
                            runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                                @Override
                                public void onReady(@NonNull UpdateProfileActivity activity) {
                                    activity.leaveScreen();
                                }
                            });
                        } else if (buttonId == 0) {
                            // Any id other than 0 or 1 does nothing.
                            EventTracker.logEvent(EventTracker.EventName.CLICK_UPDATE_PROFILE_REDESIGN_POPUP_CONTINUE_EDITING);
                        }
                    }

                    @Override
                    public void onDismissed(@NonNull BaseDialogFragment cancelledPopup) {
                    }
                });
            }
        });
    }

    /**
     * Reaches the fragment registered under "FragmentTagMainContent"; the tag must match the one
     * used when that fragment was added.
     */
    @NonNull
    protected BaseApiService.CompletionListener createProfileUpdateCallback() {
        // A new listener is made per call, and each one looks up the fragment only when its
        // request completes.
        return new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                // Only onSuccess is handled here; failures go to the ValueListener given to the
                // service call.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, UpdateProfileFragment>() {
                    @Override
                    public void onMainContentReady(@NonNull BaseActivity activity, @NonNull UpdateProfileFragment fragment) {
                        // The spinner is hidden before the fragment is told, so it is gone by the
                        // time onProfileUpdated runs.
                        activity.hideLoadingSpinner();
                        fragment.onProfileUpdated();
                    }
                }, "FragmentTagMainContent");
            }
        };
    }

    /**
     * On upload success, hides the spinner and hands the returned image to the main-content
     * fragment under the same tag.
     */
    @NonNull
    protected ProfileImageUploadService.ImageUploadCallback createImageCallback() {
        return new ProfileImageUploadService.ImageUploadCallback() {
            @Override
            public void onImageUploaded(final RatingAuthor profileImage) {
                // profileImage is final because the anonymous callback captures it and uses it
                // after this method returns.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, UpdateProfileFragment>() {
                    @Override
                    public void onMainContentReady(@NonNull BaseActivity activity, @NonNull UpdateProfileFragment fragment) {
                        activity.hideLoadingSpinner();
                        fragment.setProfileImage(profileImage);
                    }
                }, "FragmentTagMainContent");
            }
        };
    }

    /**
     * Also callable directly, which skips the camera prompt. Only a grant opens the picker.
     */
    public void requestStoragePermission() {
        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
            @Override
            public void onReady(@NonNull UpdateProfileActivity activity) {
                // Denial shows a dialog asking to enable file access and the picker is not opened.
                activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new MainPresenter.PopupQueueListener() {
                    @Override
                    public void onPermissionGranted() {
                        launchGalleryPicker();
                    }

                    @Override
                    public void onPermissionDenied() {
                        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                            @Override
                            public void onReady(@NonNull UpdateProfileActivity activity) {
                                activity.showDialog(DialogFactory.createErrorDialog(activity.getString(R.string.please_enable_file_access_permissions_for_images)));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends all profile fields in one request. The spinner is shown first and hidden by the
     * success callback or the failure listener.
     */
    public void updateProfileWithBirthday(final String firstName, final String lastName,
                              final int birthDay, final int birthMonth, final int birthYear,
                              final String gender, final int genderId, final boolean newsletterOptOut) {
        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
            @Override
            public void onReady(@NonNull UpdateProfileActivity activity) {
                // Showing the spinner is queued before the request below starts, and the request
                // does not wait for it.
                activity.showLoadingSpinner();
            }
        });

        profileUpdateService.updateProfileDetails(firstName,
                lastName,
                birthDay,
                birthMonth,
                birthYear,
                gender,
                newsletterOptOut,
                createProfileUpdateCallback(),
                new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(final String errorMessage) {
                        runWhenReady(new BaseWishFragment.WishCallback<UpdateProfileActivity>() {
                            @Override
                            public void onReady(@NonNull UpdateProfileActivity activity) {
                                // A null server message falls back to the generic profile-update
                                // error text.
                                final String message = errorMessage != null ? errorMessage :
                                        activity.getString(R.string.error_updating_your_profile);

                                // The spinner shown at the start of updateProfileWithBirthday is
                                // hidden before the error dialog opens.
                                activity.hideLoadingSpinner();
                                activity.showDialog(DialogFactory.createErrorDialog(message));
                            }
                        });
                    }
                });
    }

    /**
     * Updates name, gender and newsletter flag and leaves the birth date (passed as -1) as it is.
     */
    public void updateProfile(final String firstName, final String lastName,
                                    final String gender, final boolean newsletterOptOut) {
        // For example, updateProfile(first, last, gender, true) becomes
        // updateProfileWithBirthday(first, last, -1, -1, -1, gender, -1, true).
        updateProfileWithBirthday(firstName, lastName, -1, -1, -1, gender, -1, newsletterOptOut);
    }

    /**
     * Cancels pending requests of all three services so no callback runs after the screen is torn
     * down.
     */
    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        // All three fields are dereferenced here, so initServices must have run before teardown.
        profileUpdateService.cancelAllRequests();
        profileImageService.cancelAllRequests();
        imagePickerService.cancelAllRequests();
    }
}
