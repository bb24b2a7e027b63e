/*
 * The stand-in shop server's endpoints for the profile, account settings and developer settings.
 * What a user changes (name, photo, email, password, settings, follows, experiment buckets) is
 * kept on the user in the store and read back by the next call; the lists a user picks from, the
 * follows and the wishlists a profile starts with come from seed.json's "account" key.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store;
        store.seedFollows();
        for (JsonElement seeded : account(store, "wishlists").getAsJsonArray()) {
            JsonObject wishlist = seeded.getAsJsonObject();
            store.createWishlist(wishlist.get("user_id").getAsString(), wishlist.get("name").getAsString())
                    .add("product_ids", wishlist.get("product_ids").deepCopy());
        }

        // ---- profile
        server.serve("profile/update", call -> {
            JsonObject user = store.user(call.userId());
            synchronized (store) {
                String firstName = call.field("first_name");
                if (firstName != null && ShopStore.isBlank(firstName)) {
                    throw new ShopStore.ShopError(16, "Please enter your name.");
                }
                for (String key : new String[]{"first_name", "last_name", "birthday", "gender"}) {
                    if (call.field(key) != null) {
                        user.addProperty(key, call.field(key));
                    }
                }
                // The sign-up steps send the gender as its number (0 female, 1 male).
                if ("0".equals(call.field("gender")) || "1".equals(call.field("gender"))) {
                    user.addProperty("gender", "0".equals(call.field("gender")) ? "female" : "male");
                }
                user.remove("name");
            }
            return userInfo(user);
        });
        server.serve("profile/update-profile-image", call -> {
            String userId = call.userId();
            byte[] image = call.file("image");
            if (image == null || image.length == 0) {
                throw new ShopStore.ShopError(17, "Please choose a photo.");
            }
            JsonObject user = store.user(userId);
            synchronized (store) {
                store.profileImages.put(userId, image);
                user.addProperty("profile_image_url", "https://" + call.host + "/profile-images/" + userId + ".jpg");
            }
            JsonObject data = new JsonObject();
            data.add("user", author(store, user, userId));
            return data;
        });
        // ---- followers and following: a user set is "followers/<user id>" or "following/<user id>"
        server.serve("user/list", call -> {
            String me = call.userId();
            String[] set = String.valueOf(call.field("user_id")).split("/", 2);
            if (set.length != 2 || store.user(set[1]) == null) {
                throw new ShopStore.ShopError(18, "This list is not available.");
            }
            List<String> ids = new ArrayList<>();
            synchronized (store) {
                for (Map.Entry<String, List<String>> follows : store.follows.entrySet()) {
                    if (set[0].equals("followers") && follows.getValue().contains(set[1])) {
                        ids.add(follows.getKey());
                    } else if (set[0].equals("following") && follows.getKey().equals(set[1])) {
                        ids.addAll(follows.getValue());
                    }
                }
            }
            int offset = Math.max(call.intField("offset", 0), 0);
            int end = Math.min(ids.size(), offset + Math.max(call.intField("count", 25), 0));
            JsonArray users = new JsonArray();
            for (int i = offset; i < end; i++) {
                JsonObject user = store.user(ids.get(i));
                if (user != null) {
                    users.add(author(store, user, me));
                }
            }
            JsonObject data = new JsonObject();
            data.add("users", users);
            data.addProperty("no_more_items", end >= ids.size());
            return data;
        });
        server.serve("user/follow", call -> {
            String me = call.userId();
            String followee = call.field("followee_id");
            if (store.user(followee) == null) {
                throw new ShopStore.ShopError(10, "This user is no longer available.");
            }
            if (me.equals(followee)) {
                throw new ShopStore.ShopError(11, "You can't follow yourself.");
            }
            synchronized (store) {
                List<String> following = store.follows.computeIfAbsent(me, id -> new ArrayList<>());
                if (!following.contains(followee)) {
                    following.add(followee);
                }
            }
            return null;
        });
        server.serve("user/unfollow", call -> {
            String me = call.userId();
            synchronized (store) {
                List<String> following = store.follows.get(me);
                if (following != null) {
                    following.remove(call.field("followee_id"));
                }
            }
            return null;
        });

        // ---- account settings
        server.serve("settings/change-email", call -> {
            JsonObject user = store.user(call.userId());
            String email = call.field("email");
            synchronized (store) {
                if (!user.get("password").getAsString().equals(call.field("password"))) {
                    throw new ShopStore.ShopError(10, "The password you entered is incorrect.");
                }
                if (ShopStore.isBlank(email) || !email.contains("@")) {
                    throw new ShopStore.ShopError(11, "Please enter a valid email address.");
                }
                JsonObject other = store.findUserByEmail(email);
                if (other != null && other != user) {
                    throw new ShopStore.ShopError(12, "An account with this email already exists.");
                }
                user.addProperty("email", email.trim());
            }
            JsonObject data = new JsonObject();
            data.addProperty("email", email.trim());
            return data;
        });
        server.serve("settings/change-password", call -> {
            JsonObject user = store.user(call.userId());
            String newPassword = call.field("new_password");
            synchronized (store) {
                if (!user.get("password").getAsString().equals(call.field("old_password"))) {
                    throw new ShopStore.ShopError(10, "Your current password is incorrect.");
                }
                if (newPassword == null || newPassword.length() < 6) {
                    throw new ShopStore.ShopError(12, "Your new password must have at least 6 characters.");
                }
                user.addProperty("password", newPassword);
            }
            return null;
        });
        server.serve("settings/get-reset-key", call -> {
            JsonObject user = store.user(call.userId());
            JsonObject data = new JsonObject();
            synchronized (store) {
                if (!user.has("phone_number")) {
                    data.add("reset_key", com.google.gson.JsonNull.INSTANCE);
                    data.addProperty("error_text", "There is no phone number on your account.");
                    return data;
                }
                String key = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
                user.addProperty("phone_reset_key", key);
                data.addProperty("reset_key", key);
            }
            return data;
        });
        server.serve("identity-number-specs/get", call -> {
            call.userId();
            JsonObject spec = account(store, "identity_number_specs").getAsJsonObject()
                    .getAsJsonObject(String.valueOf(call.field("type")));
            if (spec == null) {
                throw new ShopStore.ShopError(19, "This field can't be changed here.");
            }
            JsonObject data = new JsonObject();
            data.add("change_id_spec", spec.deepCopy());
            return data;
        });
        server.serve("identity-number/update", call -> {
            JsonObject user = store.user(call.userId());
            String type = String.valueOf(call.field("type"));
            JsonObject spec = account(store, "identity_number_specs").getAsJsonObject().getAsJsonObject(type);
            String number = call.field("identity_number");
            if (spec == null) {
                throw new ShopStore.ShopError(19, "This field can't be changed here.");
            }
            if (number == null || !number.replaceAll("[.\\-/ ]", "").matches(spec.get("pattern").getAsString())) {
                throw new ShopStore.ShopError(20, spec.get("invalid_message").getAsString());
            }
            synchronized (store) {
                user.addProperty(type.equals("PCCC") ? "pccc" : "identity_number", number);
            }
            return null;
        });
        server.serve("settings/get-currencies", call -> {
            JsonObject user = store.user(call.userId());
            JsonObject data = new JsonObject();
            data.add("current_currency", user.get("currency_code"));
            data.add("currencies", account(store, "currencies").deepCopy());
            return data;
        });
        server.serve("settings/update-currency", call -> {
            JsonObject user = store.user(call.userId());
            String code = call.field("currency_code");
            boolean known = false;
            for (JsonElement currency : account(store, "currencies").getAsJsonArray()) {
                known |= currency.getAsJsonObject().get("code").getAsString().equals(code);
            }
            if (!known) {
                throw new ShopStore.ShopError(21, "This currency is not available.");
            }
            synchronized (store) {
                user.addProperty("currency_code", code);
            }
            return null;
        });
        server.serve("settings/update-country", call -> {
            JsonObject user = store.user(call.userId());
            String code = call.field("country_code");
            if (code == null || !code.matches("[A-Z]{2}")) {
                throw new ShopStore.ShopError(22, "Please choose a country.");
            }
            synchronized (store) {
                user.addProperty("country_code", code);
            }
            return null;
        });

        // ---- notification settings: the user's switches over the seeded ones
        server.serve("settings/get", call -> {
            JsonObject user = store.user(call.userId());
            JsonObject data = new JsonObject();
            data.addProperty("user_sms_blocked", user.has("sms_blocked") && user.get("sms_blocked").getAsBoolean());
            return data;
        });
        server.serve("settings/get-push", call -> {
            JsonObject settings = userState(store, call.userId(), "push_settings", "push_settings");
            JsonObject data = new JsonObject();
            data.add("settings", settings.getAsJsonArray("items").deepCopy());
            return data;
        });
        server.serve("settings/set", call -> {
            JsonObject settings = userState(store, call.userId(), "push_settings", "push_settings");
            int id = call.intField("setting_id", -1);
            synchronized (store) {
                for (JsonElement setting : settings.getAsJsonArray("items")) {
                    if (setting.getAsJsonObject().get("id").getAsInt() == id) {
                        setting.getAsJsonObject().addProperty("enabled", "true".equals(call.field("setting_value")));
                        return null;
                    }
                }
            }
            throw new ShopStore.ShopError(23, "This setting is not available.");
        });
        server.serve("mobile/grouped-preferences", call -> {
            JsonObject preferences = userState(store, call.userId(), "grouped_preferences", "grouped_preferences");
            JsonObject data = new JsonObject();
            data.add("preferences", preferences.getAsJsonArray("items").deepCopy());
            return data;
        });
        server.serve("mobile/grouped-preferences/update", call -> {
            JsonObject preferences = userState(store, call.userId(), "grouped_preferences", "grouped_preferences");
            int index = call.intField("idx", -1);
            List<String> values = call.form.get("values");
            if (values == null) {
                values = call.form.get("values[]");
            }
            synchronized (store) {
                for (JsonElement preference : preferences.getAsJsonArray("items")) {
                    JsonObject row = preference.getAsJsonObject();
                    if (row.get("idx").getAsInt() == index && values != null) {
                        JsonArray value = new JsonArray();
                        for (String v : values) {
                            for (String part : v.replaceAll("[\\[\\] ]", "").split(",")) {
                                if (!part.isEmpty()) {
                                    value.add(Boolean.parseBoolean(part));
                                }
                            }
                        }
                        row.add("value", value);
                        return null;
                    }
                }
            }
            throw new ShopStore.ShopError(23, "This setting is not available.");
        });

        // ---- data control
        server.serve("settings/data-control/get", call ->
                dataControl(userState(store, call.userId(), "data_control", "data_control")));
        server.serve("settings/data-control/update", call -> {
            JsonObject settings = userState(store, call.userId(), "data_control", "data_control");
            int id = call.intField("option_id", -1);
            synchronized (store) {
                for (JsonElement setting : settings.getAsJsonArray("items")) {
                    if (setting.getAsJsonObject().get("id").getAsInt() == id) {
                        setting.getAsJsonObject().addProperty("is_enabled", "true".equals(call.field("is_enabled")));
                        return dataControl(settings);
                    }
                }
            }
            throw new ShopStore.ShopError(23, "This setting is not available.");
        });

        // ---- feed settings
        server.serve("feed-settings/set", call -> {
            JsonObject settings = userState(store, call.userId(), "feed_settings", "feed_settings");
            int type = call.intField("feed_setting_type", -1);
            synchronized (store) {
                for (JsonElement setting : settings.getAsJsonArray("items")) {
                    JsonObject row = setting.getAsJsonObject();
                    if (row.get("type").getAsInt() == type) {
                        if (row.has("user_toggleable") && !row.get("user_toggleable").getAsBoolean()) {
                            throw new ShopStore.ShopError(24, "This setting can't be changed.");
                        }
                        row.addProperty("value", "true".equals(call.field("value")));
                        return null;
                    }
                }
            }
            throw new ShopStore.ShopError(23, "This setting is not available.");
        });

        // ---- deactivation: the account goes; its sessions stay and lead to code 2 (logout closes them)
        server.serve("account/delete", call -> {
            String userId = call.userId();
            synchronized (store) {
                store.usersById.remove(userId);
            }
            return null;
        });

        // ---- developer settings: employees only
        server.serve("admin/user-experiment-bucket/set", call -> {
            JsonObject user = store.user(call.userId());
            if (!user.has("is_employee") || !user.get("is_employee").getAsBoolean()) {
                throw new ShopStore.ShopError(25, "Only employees can change experiments.");
            }
            String name = call.field("name");
            String bucket = call.field("bucket");
            JsonObject experiment = account(store, "experiments").getAsJsonObject().getAsJsonObject(name);
            if (experiment == null || !experiment.getAsJsonArray("buckets").contains(new com.google.gson.JsonPrimitive(String.valueOf(bucket)))) {
                throw new ShopStore.ShopError(26, "There is no such experiment bucket.");
            }
            synchronized (store) {
                JsonObject buckets = user.has("experiment_buckets") ? user.getAsJsonObject("experiment_buckets") : new JsonObject();
                buckets.addProperty(name, bucket);
                user.add("experiment_buckets", buckets);
            }
            return null;
        });
        server.serve("mobile/log-session-time", call -> {
            call.userId();
            store.log("mobile/log-session-time", call.form);
            return null;
        });
    }

    /**
     * email-signup: a new account; with temp_user a guest's (is_temp_user, no name, email or
     * password yet); with temp_user_id that guest's account becomes a full one, with its cart and
     * wishlists, under the name, email and password given.
     */
    static JsonObject signUp(ShopStore store, ShopServer.Call call) {
        String guestId = call.field("temp_user_id");
        if (guestId == null && "true".equals(call.field("temp_user"))) {
            JsonObject guest = new JsonObject();
            guest.addProperty("id", "u-guest-" + UUID.randomUUID().toString().substring(0, 8));
            guest.addProperty("is_temp_user", true);
            guest.addProperty("country_code", "US");
            guest.addProperty("currency_code", "USD");
            synchronized (store) {
                store.usersById.put(guest.get("id").getAsString(), guest);
            }
            return call.loggedIn(guest, true);
        }
        JsonObject account = store.signUp(call.field("first_name"), call.field("last_name"),
                call.field("email"), call.field("password"));
        if (guestId == null) {
            return call.loggedIn(account, true);
        }
        synchronized (store) {
            store.usersById.remove(account.get("id").getAsString());
            JsonObject guest = store.user(guestId);
            if (guest == null || !guest.has("is_temp_user")) {
                throw new ShopStore.ShopError(27, "This guest account is no longer available.");
            }
            for (String key : new String[]{"first_name", "last_name", "email", "password"}) {
                if (account.has(key)) {
                    guest.add(key, account.get(key));
                }
            }
            guest.remove("is_temp_user");
            return call.loggedIn(guest, true);
        }
    }

    /** A guest's product page offers an account in its buy bar (temp_user_banner_spec). */
    static JsonObject guestBanner(ShopStore store, String userId, JsonObject page) {
        JsonObject user = store.user(userId);
        if (user.has("is_temp_user")) {
            JsonObject banner = new JsonObject();
            banner.add("text_spec", text("Create an account to buy " + page.get("name").getAsString(), "#FFFFFF"));
            banner.addProperty("background_color", "#1F6FB2");
            JsonObject dialog = new JsonObject();
            dialog.add("title_spec", text("Create your account", "#000000"));
            dialog.add("subtitle_spec", text("Your cart and wishlists stay with it.", "#555555"));
            dialog.addProperty("source", 1);
            banner.add("dialog_spec", dialog);
            page.add("temp_user_banner_spec", banner);
        }
        return page;
    }

    private static JsonObject text(String text, String color) {
        JsonObject spec = new JsonObject();
        spec.addProperty("text", text);
        spec.addProperty("text_color", color);
        return spec;
    }

    /**
     * What user/status adds for the account screens: the user's settings rows and feed settings
     * ("user_config") and the experiments with the user's buckets (client_config's "experiments").
     */
    static void addUserState(ShopStore store, String userId, JsonObject status) {
        JsonObject config = new JsonObject();
        config.add("settings_items", account(store, "settings_items").deepCopy());
        config.add("feed_settings", userState(store, userId, "feed_settings", "feed_settings").getAsJsonArray("items").deepCopy());
        config.add("payment_processor_data", PaymentEndpoints.processorData(store));
        status.add("user_config", config);

        JsonObject user = store.user(userId);
        JsonObject experiments = account(store, "experiments").getAsJsonObject().deepCopy();
        if (user.has("experiment_buckets")) {
            for (Map.Entry<String, JsonElement> bucket : user.getAsJsonObject("experiment_buckets").entrySet()) {
                experiments.getAsJsonObject(bucket.getKey()).add("bucket", bucket.getValue());
            }
        }
        JsonObject clientConfig = status.has("client_config") ? status.getAsJsonObject("client_config") : new JsonObject();
        clientConfig.add("experiments", experiments);
        status.add("client_config", clientConfig);
        status.get("user_info").getAsJsonObject().remove("experiment_buckets");
        status.get("user_info").getAsJsonObject().remove("phone_reset_key");
    }

    /**
     * What a sign-up's answer adds for the steps after it: the sign-up flow context, whose content
     * pages (one per step, in the app's step order) come from seed.json.
     */
    static void addSignupFlow(ShopStore store, JsonObject answer) {
        JsonObject flow = new JsonObject();
        flow.add("content_pages", account(store, "signup_content_pages").deepCopy());
        answer.add("signup_flow_context", flow);
    }

    private static JsonElement account(ShopStore store, String key) {
        return store.seed.getAsJsonObject("account").get(key);
    }

    /** The user's own copy of a seeded list of settings, {"items": [...]}, made on first use. */
    private static JsonObject userState(ShopStore store, String userId, String stateKey, String seedKey) {
        synchronized (store) {
            Map<String, JsonObject> states = store.accountState.computeIfAbsent(stateKey, key -> new java.util.LinkedHashMap<>());
            return states.computeIfAbsent(userId, id -> {
                JsonObject state = new JsonObject();
                state.add("items", account(store, seedKey).deepCopy());
                return state;
            });
        }
    }

    private static JsonObject dataControl(JsonObject settings) {
        JsonObject spec = new JsonObject();
        spec.add("settings", settings.getAsJsonArray("items").deepCopy());
        JsonObject disclaimer = new JsonObject();
        disclaimer.addProperty("text", "Changes apply to this account on every device.");
        spec.add("disclaimer_text_spec", disclaimer);
        JsonObject data = new JsonObject();
        data.add("spec", spec);
        return data;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject data = new JsonObject();
        JsonObject info = ShopStore.publicUser(user);
        info.remove("experiment_buckets");
        info.remove("phone_reset_key");
        data.add("user_info", info);
        return data;
    }

    /** A user as the user lists and the photo upload give them (the app's RatingAuthor). */
    private static JsonObject author(ShopStore store, JsonObject user, String viewerId) {
        JsonObject author = new JsonObject();
        String id = user.get("id").getAsString();
        author.addProperty("user_id", id);
        author.add("first_name", user.get("first_name"));
        author.addProperty("name", user.get("first_name").getAsString()
                + (user.has("last_name") ? " " + user.get("last_name").getAsString() : ""));
        if (user.has("profile_image_url")) {
            author.add("image_url", user.get("profile_image_url"));
            author.add("profile_image_url", user.get("profile_image_url"));
        }
        author.addProperty("current_user", id.equals(viewerId));
        synchronized (store) {
            List<String> following = store.follows.get(viewerId);
            author.addProperty("following", following != null && following.contains(id));
        }
        return author;
    }
}
