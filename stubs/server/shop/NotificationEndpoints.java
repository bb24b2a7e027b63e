/*
 * The stand-in shop server's endpoints for notifications, push tokens, deep links and background work.
 */
package shop;

import com.google.gson.JsonObject;

final class NotificationEndpoints {
    private NotificationEndpoints() {
    }

    static void register(ShopServer server) {
        // A notification of the list was shown: it stays seen in the next notifications/get.
        server.serve("notification/viewed", call -> {
            call.userId();
            JsonObject notification = server.store.notification(call.intField("bucket_num", -1),
                    call.intField("notification_num", -1));
            notification.addProperty("seen", true);
            server.store.log("notification/viewed", call.form);
            return null;
        });
        // A push message reached the device (NotificationReceiptWorker): kept with its user.
        server.serve("notification/receipt", call -> {
            if (call.field("notification_id") == null || call.field("bucket_id") == null) {
                throw new ShopStore.ShopError(61, "Missing notification.");
            }
            server.store.log("notification/receipt", call.form);
            return null;
        });
        // The device's notification status (UpdateNotificationStatusWorker): kept per user; the
        // answer gives the range of the next report's random delay, shorter while notifications
        // are off (6 hours on, 1 hour off).
        server.serve("notification/update-status", call -> {
            if (call.field("user_id") == null || server.store.user(call.field("user_id")) == null) {
                throw new ShopStore.ShopError(62, "Unknown user.");
            }
            boolean enabled = Boolean.parseBoolean(call.field("notifications_enabled"));
            server.store.log("notification/update-status", call.form);
            JsonObject answer = new JsonObject();
            answer.addProperty("kill_feature", false);
            answer.addProperty("range_seconds", enabled ? 21600 : 3600);
            return answer;
        });
        // The install's report of a restore from a backup (PingRestore): kept as sent.
        server.serve("mobile/app/ping-restore", call -> {
            if (call.field("restored_from_backup") == null) {
                throw new ShopStore.ShopError(63, "Missing restore state.");
            }
            server.store.log("mobile/app/ping-restore", call.form);
            return null;
        });
    }
}
