/*
 * Declares the failure record and the callback contract that login code reports through;
 * FacebookLogin fills only hasError and errorCode of AuthFailure.
 */
package com.dorrenia.wish.shoppingparty;

import com.dorrenia.wish.auth.BaseActivity;

public abstract class ErrorTracking {

  public static class AuthFailure {
    public boolean hasError;
    public boolean isLoggedOut;
    public boolean isRetryable;
    public int errorCode;
    public String errorMessage;
    public int requestCode;
    public String message;
    public int resultCode;
    public int googleErrorCode;
    public boolean googlePreauthorizationMissing;
    public boolean facebookCommunicationError;
    public int facebookErrorCode;
    public String email;
    public boolean shouldDisplayErrorMessage;
  }

  /**
   * FacebookLogin clears each stored callback before invoking it, so one login call reaches it at
   * most once.
   */
  public interface GoogleLoginCallback {
    BaseActivity getActivity();

    boolean isActive();

    void onSuccess();

    void onCancel();

    void onError(AuthFailure failure);
  }

}
