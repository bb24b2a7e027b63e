/*
 * Connects a WebView page to device media: it answers WebChromeClient file-chooser requests,
 * captures or picks images and videos, uploads them, and hands URIs or uploaded URLs back to
 * WebViewFragment. The public media entry points ask for storage permission, and a denial ends the
 * flow with an error dialog; the camera variants first ask for the camera permission and continue
 * whatever the answer. Each launch registers a result listener on the activity and starts the
 * activity with the request code that registration returns, so the result reaches the matching
 * handler. Services are built in initServices and their requests cancelled in onDestroyCleanup;
 * onStop releases the WebView.
 */
package com.dorrenia.wish.activity.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService.ValueListener;
import com.dorrenia.wish.api.service.commerce.FileUploadService;
import com.dorrenia.wish.api.service.commerce.ImageUploadService;
import com.dorrenia.wish.api.service.commerce.ImageUploadService.ImageUploadListener;
import com.dorrenia.wish.api.service.commerce.MediaFileHandler;
import com.dorrenia.wish.api.service.commerce.PhotoUploadService;
import com.dorrenia.wish.api.service.commerce.PhotoUploadService.PhotoUploadListener;
import com.dorrenia.wish.api.service.commerce.VideoUploadService;
import com.dorrenia.wish.api.service.commerce.VideoUploadService.VideoSizeCallback;
import com.dorrenia.wish.api.service.commerce.VideoUploadService.VideoUrlCallback;
import com.dorrenia.wish.api.service.commerce.WebviewWhitelistService;
import com.dorrenia.wish.api.service.commerce.WebviewWhitelistService.WebviewUrlsCallback;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment.MainContentCallback;
import com.dorrenia.wish.auth.BaseWishFragment.WishCallback;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.MainPresenter.PopupQueueListener;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.MediaUtil.FileCallback;

import java.util.List;

public class WebViewFileChooserFragment extends MainPresenter<WebViewActivity> {
    /**
     * Set from outside through setWebView and cleared in onStop, so it is null after a stop until
     * a caller sets it again.
     */
    private WebView webView;
    /**
     * Used only by loadSelectedImages, to fetch the list of whitelisted URLs.
     */
    private WebviewWhitelistService multiImagePicker;

    private ImageUploadService imageUploader;
    private FileUploadService fileUploader;
    PhotoUploadService photoUploader;
    VideoUploadService videoUploader;
    private MediaFileHandler mediaFileHandler;

    @Override
    protected void initServices() {
        // Every service field below stays null until this runs, and onDestroyCleanup and all
        // upload paths dereference them without checks.
        super.initServices();

        multiImagePicker = new WebviewWhitelistService();
        imageUploader = new ImageUploadService();
        fileUploader = new FileUploadService();
        photoUploader = new PhotoUploadService();
        videoUploader = new VideoUploadService();
        mediaFileHandler = new MediaFileHandler();
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        // Cancels pending requests in each of the five services built in initServices; the
        // whitelist service is not cancelled here.
        imageUploader.cancelAllRequests();
        fileUploader.cancelAllRequests();
        photoUploader.cancelAllRequests();
        videoUploader.cancelAllRequests();
        mediaFileHandler.cancelAllRequests();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clears out the web view so it is no longer using resources in the background.
        if (webView != null) {
            // The order is stop the current load, detach the page's client, navigate to
            // about:blank, then pause; the field is nulled last, so getWebView returns null
            // afterwards.
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.loadUrl("about:blank");
            webView.onPause();
            webView = null;
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Despite the name, this fetches whitelisted URLs and hands them to WebViewFragment; on
     * success the list is set and then onWhitelistLoaded is called.
     */
    public void loadSelectedImages() {
        multiImagePicker.fetchWebviewWhitelistedUrls(new WebviewUrlsCallback() {
            @Override
            public void onUrlsLoaded(final List<String> urls) {
                withMainContent(new MainContentCallback<BaseActivity, WebViewFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity w, WebViewFragment c) {
                        c.setWebviewWhitelist(urls);
                        c.onWhitelistLoaded();
                    }
                });
            }
        }, new ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                // On failure onWhitelistLoaded is still called, but no whitelist is set, so the
                // fragment continues in both outcomes.
                withMainContent(new MainContentCallback<BaseActivity, WebViewFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity w, WebViewFragment c) {
                        c.onWhitelistLoaded();
                    }
                });
            }
        });
    }

    /**
     * Error callback for mediaFileHandler.startFileChooser: it hides the spinner shown in
     * onFileChooserResult, shows a fixed image error, and passes null to setFileChooserResult, the
     * same result as a cancel.
     */
    private void showImageError(final String errorMessage) {
        withMainContent((BaseActivity w, WebViewFragment c) -> {
            w.hideLoadingSpinner();
            w.showDialog(DialogFactory.createErrorDialog(w.getString(R.string.problem_opening_selected_image)));
            c.setFileChooserResult(null);
        });
    }

    /**
     * Handles the chooser's activity result in three branches: a cancel passes a null result,
     * RESULT_OK starts resolving the returned data, and any other code shows an error dialog and
     * passes a null result.
     */
    private void onFileChooserResult(Intent pickIntent, WebChromeClient.FileChooserParams fileChooserParams, BaseActivity w, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            withMainContent((BaseActivity w1, WebViewFragment c) -> c.setFileChooserResult(null));
        } else if (resultCode == Activity.RESULT_OK) {
            // The spinner shown here is hidden later by either handleSelectedUri or
            // showImageError, whichever callback startFileChooser reports through.
            runWhenReady(BaseActivity::showLoadingSpinner);
            // The handler receives the original pick intent together with the returned data and
            // the params; it reports a URI to onUriSelected or an error to showImageError.
            mediaFileHandler.startFileChooser(pickIntent, data, fileChooserParams,
                    this::onUriSelected, this::showImageError);
        } else {
            withMainContent((BaseActivity w1, WebViewFragment c) -> {
                w1.showDialog(DialogFactory.createErrorDialog(w1.getString(R.string.problem_opening_selected_image)));
                c.setFileChooserResult(null);
            });
        }
    }

    /**
     * Opens the chooser only if storage permission is granted. On denial it shows an error and
     * passes a null chooser result.
     */
    private void requestStorageThenChoose(final WebChromeClient.FileChooserParams fileChooserParams, final WebViewActivity activity) {
        // Storage is requested whatever the accept types are; a grant moves on to chooseFile,
        // which needs both the activity and the fragment.
        activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PopupQueueListener() {
                    @Override
                    public void onPermissionGranted() {
                        chooseFile(fileChooserParams);
                    }

                    @Override
                    public void onPermissionDenied() {
                        withMainContent((BaseActivity w, WebViewFragment c) -> {
                            w.showDialog(DialogFactory.createErrorDialog(w.getString(R.string.please_enable_file_access_permissions_for_images)));
                            c.setFileChooserResult(null);
                        });
                    }
                });
    }

    /**
     * Builds a pick intent from the page's accept types, registers the result listener, and only
     * then starts the activity with the request code the registration returned.
     */
    private void startChooser(WebChromeClient.FileChooserParams fileChooserParams, BaseActivity w, WebViewFragment c) {
        final Intent pickIntent = IntentUtils.getFileChooserIntent(fileChooserParams.getAcceptTypes());
        // The lambda captures pickIntent and fileChooserParams because the result arrives later
        // and onFileChooserResult needs both.
        int activityRequestCode = w.addActivityResultListener((w1, requestCode, resultCode, data) ->
                onFileChooserResult(pickIntent, fileChooserParams, w1, requestCode, resultCode, data));
        if (pickIntent != null) {
            w.startActivityForResult(pickIntent, activityRequestCode);
        } else {
            // With no intent to launch, the chooser request is answered with null at once and no
            // activity starts.
            c.setFileChooserResult(null);
        }
    }

    /**
     * Both outcomes of the camera prompt lead to requestStorageAccess, so a camera denial does not
     * stop the chooser flow.
     */
    private void requestCameraPermission(final WebChromeClient.FileChooserParams fileChooserParams,
                                         WebViewActivity activity) {
        activity.requestPermission(Manifest.permission.CAMERA,
                new PopupQueueListener() {
                    @Override
                    public void onPermissionGranted() {
                        requestStorageAccess(fileChooserParams);
                    }

                    @Override
                    public void onPermissionDenied() {
                        requestStorageAccess(fileChooserParams);
                    }
                });
    }

    /**
     * Launches the image intent and handles its result inline: a cancel returns silently,
     * RESULT_OK loads and uploads the image, and any other code shows an error dialog.
     */
    final void captureImage(final String photoKey, final String imageId) {
        runWhenReady(new WishCallback<WebViewActivity>() {
            @Override
            public void onReady(final WebViewActivity activity) {
                // Kept final because photoUploader.loadImage needs the same intent alongside the
                // returned data.
                final Intent intent = IntentUtils.getImageIntent();
                activity.startActivityForResult(intent, activity.addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity w, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_CANCELED) {
                            // Unlike the chooser path, a cancel here sends nothing to the fragment
                            // and shows no dialog.
                            return;
                        } else if (resultCode == Activity.RESULT_OK) {
                            runWhenReady(new WishCallback<WebViewActivity>() {
                                @Override
                                public void onReady(WebViewActivity w) {
                                    // This spinner stays up through loading and uploading, and
                                    // only the upload callbacks or the load error below hide it.
                                    w.showLoadingSpinner();
                                }
                            });

                            // A successful load hands the scaled bitmap to uploadBitmap under the
                            // same photoKey and imageId.
                            photoUploader.loadImage(intent, data, new PhotoUploadListener() {
                                @Override
                                public void onBitmapLoaded(Bitmap scaledBitmap) {
                                    uploadBitmap(scaledBitmap, photoKey, imageId);
                                }
                            }, new ValueListener() {
                                @Override
                                public void onValue(String errorMessage) {
                                    runWhenReady(new WishCallback<WebViewActivity>() {
                                        @Override
                                        public void onReady(WebViewActivity w) {
                                            w.hideLoadingSpinner();
                                            w.showDialog(DialogFactory.createErrorDialog(w
                                                    .getString(R.string.problem_opening_selected_image)));
                                        }
                                    });
                                }
                            });
                        } else {
                            // Non-OK, non-cancel results show an error only; no spinner was shown
                            // on this branch, so none is hidden.
                            runWhenReady(new WishCallback<WebViewActivity>() {
                                @Override
                                public void onReady(WebViewActivity w) {
                                    w.showDialog(DialogFactory.createErrorDialog(w.getString(R.string.problem_opening_selected_image)));
                                }
                            });
                        }
                    }
                }));
            }
        });
    }

    /**
     * Mirrors captureImage for video: it launches the video intent, and on RESULT_OK it loads the
     * file with the caller's FileCallback and uploads the resulting path.
     */
    final void pickVideo(final String photoKey, final FileCallback fileCallback) {
        runWhenReady(new WishCallback<WebViewActivity>() {
            @Override
            public void onReady(final WebViewActivity activity) {
                final Intent intent = IntentUtils.getVideoIntent();
                activity.startActivityForResult(intent, activity.addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity w, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_CANCELED) {
                            return;
                        } else if (resultCode == Activity.RESULT_OK) {
                            runWhenReady(new WishCallback<WebViewActivity>() {
                                @Override
                                public void onReady(WebViewActivity w) {
                                    w.showLoadingSpinner();
                                }
                            });

                            // The FileCallback goes into the load, and a ready video path is
                            // uploaded with uploadFile under photoKey.
                            videoUploader.loadVideo(intent, data, fileCallback, new VideoUrlCallback() {
                                @Override
                                public void onVideoReady(String videoPath) {
                                    uploadFile(photoKey, videoPath);
                                }
                            }, new VideoSizeCallback() {
                                @Override
                                public void onVideoFailed(final boolean tooLong) {
                                    runWhenReady(new WishCallback<WebViewActivity>() {
                                        @Override
                                        public void onReady(WebViewActivity w) {
                                            w.hideLoadingSpinner();
                                            if (tooLong) {
                                                w.showDialog(DialogFactory.createErrorDialog(w.getString(R.string.video_too_long,
                                                        fileCallback.maxDurationMs / 1000L)));
                                            } else {
                                                w.showDialog(DialogFactory.createErrorDialog(w.getString(R.string
                                                        .problem_opening_selected_video)));
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // As in captureImage, an unexpected result code shows a dialog without
                            // touching the spinner.
                            runWhenReady(new WishCallback<WebViewActivity>() {
                                @Override
                                public void onReady(WebViewActivity w) {
                                    w.showDialog(
                                            DialogFactory.createErrorDialog(w.getString(R.string.problem_opening_selected_video)));
                                }
                            });
                        }
                    }
                }));
            }
        });
    }

    /**
     * Uploads the bitmap; success hides the spinner and passes photoKey, the URL and an id to the
     * fragment looked up by the tag "FragmentTagMainContent", and failure shows the service's own
     * error text.
     */
    final void uploadBitmap(Bitmap scaledBitmap, final String photoKey, final String imageId) {
        imageUploader.uploadImage(scaledBitmap, imageId, new ImageUploadListener() {
            @Override
            public void onImageUploaded(String imageUrl, final String imageId) {
                withMainContentTag(new MainContentCallback<WebViewActivity, WebViewFragment>() {
                    @Override
                    public void onMainContentReady(WebViewActivity w, WebViewFragment c) {
                        w.hideLoadingSpinner();
                        c.handleImageUploaded(photoKey, imageUrl, imageId);
                    }
                }, "FragmentTagMainContent");
            }
        }, new ValueListener() {
            @Override
            public void onValue(final String errorMessage) {
                runWhenReady(new WishCallback<WebViewActivity>() {
                    @Override
                    public void onReady(WebViewActivity w) {
                        w.hideLoadingSpinner();
                        w.showDialog(DialogFactory.createErrorDialog(errorMessage));
                    }
                });
            }
        });
    }

    /**
     * Uploads the file at the given path under photoKey; on success only the URL reaches the
     * fragment, through handleFileUploaded.
     */
    final void uploadFile(final String photoKey, String file) {
        fileUploader.uploadFile(photoKey, file, new FileUploadService.FileUploadListener() {
            @Override
            public void onSuccess(final String imageUrl) {
                withMainContentTag(new MainContentCallback<WebViewActivity, WebViewFragment>() {
                    @Override
                    public void onMainContentReady(WebViewActivity w, WebViewFragment c) {
                        w.hideLoadingSpinner();
                        c.handleFileUploaded(imageUrl);
                    }
                }, "FragmentTagMainContent");
            }
        }, new ValueListener() {
            @Override
            public void onValue(final String errorMessage) {
                // As in uploadBitmap, the dialog shows the service's error message verbatim rather
                // than a fixed string.
                runWhenReady(new WishCallback<WebViewActivity>() {
                    @Override
                    public void onReady(WebViewActivity w) {
                        w.hideLoadingSpinner();
                        w.showDialog(DialogFactory.createErrorDialog(errorMessage));
                    }
                });
            }
        });
    }

    /**
     * Wraps the single URI in a one-element array for setFileChooserResult, then hides the spinner
     * that onFileChooserResult showed.
     */
    private void handleSelectedUri(Uri selectedUri, BaseActivity w, WebViewFragment c) {
        c.setFileChooserResult(new Uri[]{selectedUri});
        runWhenReady(BaseActivity::hideLoadingSpinner);
    }

    /**
     * Success callback given to startFileChooser; it defers to handleSelectedUri once both the
     * activity and the fragment are available.
     */
    private void onUriSelected(Uri selectedUri) {
        withMainContent((BaseActivity w, WebViewFragment c) -> handleSelectedUri(selectedUri, w, c));
    }

    /**
     * Storage-only step of the chooser flow, reached from both outcomes of the camera prompt in
     * requestCameraPermission.
     */
    void requestStorageAccess(final WebChromeClient.FileChooserParams fileChooserParams) {
        runWhenReady(activity -> requestStorageThenChoose(fileChooserParams, activity));
    }

    /**
     * Requests the camera permission and then the storage permission, and opens
     * a file chooser for the given params either way.
     *
     * @param fileChooserParams The params for the file chooser we are supposed to return to
     */

    public void chooseWithCamera(WebChromeClient.FileChooserParams fileChooserParams) {
        // requestPermission is called on the activity, so the camera step starts only from within
        // runWhenReady.
        runWhenReady((activity) -> requestCameraPermission(fileChooserParams, activity));
    }

    /**
     * Reached after the storage grant; withMainContent supplies the fragment that startChooser may
     * answer with null.
     */
    void chooseFile(WebChromeClient.FileChooserParams fileChooserParams) {
        withMainContent((BaseActivity w, WebViewFragment c) -> startChooser(fileChooserParams, w, c));
    }

    /**
     * Requests storage and then runs pickVideo; a denial shows the image-permission message and
     * sends nothing to the page.
     */
    public void requestVideoPick(final String photoKey, final FileCallback fileCallback) {
        runWhenReady(new WishCallback<WebViewActivity>() {
            @Override
            public void onReady(final WebViewActivity activity) {
                activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new PopupQueueListener() {
                            @Override
                            public void onPermissionGranted() {
                                pickVideo(photoKey, fileCallback);
                            }

                            @Override
                            public void onPermissionDenied() {
                                runWhenReady(new WishCallback<WebViewActivity>() {
                                    @Override
                                    public void onReady(WebViewActivity w) {
                                        w.showDialog(DialogFactory.createErrorDialog(
                                                w.getString(R.string.please_enable_file_access_permissions_for_images)));
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Requests storage and then runs captureImage; a denial shows an error dialog only, with no
     * result for the page.
     */
    public void requestImageCapture(final String photoKey, final String imageId) {
        runWhenReady(new WishCallback<WebViewActivity>() {
            @Override
            public void onReady(final WebViewActivity activity) {
                activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new PopupQueueListener() {
                            @Override
                            public void onPermissionGranted() {
                                captureImage(photoKey, imageId);
                            }

                            @Override
                            public void onPermissionDenied() {
                                runWhenReady(new WishCallback<WebViewActivity>() {
                                    @Override
                                    public void onReady(WebViewActivity w) {
                                        w.showDialog(DialogFactory.createErrorDialog(w
                                                .getString(R.string.please_enable_file_access_permissions_for_images)));
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Chain is camera prompt, then requestImageCapture's storage prompt, then captureImage; both
     * camera outcomes continue the chain.
     */
    public void requestCameraCapture(final String photoKey, final String imageId) {
        runWhenReady(new WishCallback<WebViewActivity>() {
            @Override
            public void onReady(final WebViewActivity activity) {
                activity.requestPermission(Manifest.permission.CAMERA,
                        new PopupQueueListener() {
                            @Override
                            public void onPermissionGranted() {
                                requestImageCapture(photoKey, imageId);
                            }

                            @Override
                            public void onPermissionDenied() {
                                // If the user doesn't grant us camera permissions, we should still try opening
                                requestImageCapture(photoKey, imageId);
                            }
                        });
            }
        });
    }

    /**
     * Chain is camera prompt, then requestVideoPick's storage prompt, then pickVideo; a camera
     * denial still continues to the storage step.
     */
    public void requestVideoCapture(final String photoKey, final FileCallback fileCallback) {
        runWhenReady(new WishCallback<WebViewActivity>() {
            @Override
            public void onReady(final WebViewActivity activity) {
                activity.requestPermission(Manifest.permission.CAMERA,
                        new PopupQueueListener() {
                            @Override
                            public void onPermissionGranted() {
                                requestVideoPick(photoKey, fileCallback);
                            }

                            @Override
                            public void onPermissionDenied() {
                                // If the user doesn't grant us camera permissions, we should still try opening
                                requestVideoPick(photoKey, fileCallback);
                            }
                        });
            }
        });
    }
}
