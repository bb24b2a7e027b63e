/*
 * Stand-in for play-services-recaptcha (not served): the client that Recaptcha.getClient returns.
 * init gives a handle for the site key; execute gives a token naming the action, made locally.
 */
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class RecaptchaClient {
    /**
     * Always succeeds without checking the site key; the real init asks Google's service and can
     * fail.
     */
    public Task<RecaptchaHandle> init(String siteKey) {
        return Tasks.forResult(new RecaptchaHandle(siteKey));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        return Tasks.forResult(new RecaptchaResultData(action.getAction() + ":" + UUID.randomUUID()));
    }
}
