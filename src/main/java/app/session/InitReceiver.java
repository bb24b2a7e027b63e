/*
 * Broadcast receiver that starts SDK initialization once the network is usable and the shown
 * conditions hold. It unregisters itself and queues a SecureTouchInitializer on the INIT pool.
 */
package app.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gesture.GestureListener;
import app.logging.Logger;
import app.logging.ThreadPools;

public class InitReceiver extends BroadcastReceiver {
    private void tryInit(Context context) {
        try {
            if (GestureListener.gestureLog != null &&
                    !RemoteConfig.getInstance().isConfigured()
                    && RemoteConfig.getInstance().isSdkEnabled()
                    && !SdkUtils.shouldTrack()) {
                Context appContext = context.getApplicationContext();
                // Unregistering before scheduling keeps later broadcasts from queuing a second
                // initializer.
                appContext.unregisterReceiver(this);
                ThreadPools.execute(new SecureTouchInitializer(appContext), ThreadPools.ThreadType.INIT);
            }
        } catch (Exception e) {
            Logger.logException(e, "initCheck failed");
        }
    }

    @Override
    public void onReceive(Context context,Intent intent) {
       // The receiver stays registered when there is no network, so a later broadcast tries again.
       if (!SdkUtils.isNetworkAvailable(context)) {
           return;
       }
        tryInit(context);
    }
}
