/*
 * Stand-in for play-services-wallet (not served): delivers a task's outcome to the activity as an
 * activity result under the given request code: RESULT_OK when it succeeded, RESULT_CANCELED when
 * it failed (the stand-in client's tasks always fail).
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            // A failure becomes RESULT_CANCELED with an empty intent; the real helper answers
            // RESULT_ERROR with the status.
            int resultCode = completed.isSuccessful() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
            try {
                activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT)
                        .send(resultCode);
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone; nobody waits for the result.
            }
        });
    }
}
