/*
 * The stand-in shop server's endpoints for support and information pages.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SupportEndpoints {
    private SupportEndpoints() {
    }

    static void register(ShopServer server) {
        // The web pages: support (with the signed-in user's email), terms of use, privacy policy.
        for (String path : new String[]{"/help", "/terms", "/privacy_policy"}) {
            server.servePage(path, session -> {
                JsonObject page = server.store.seed.getAsJsonObject("pages").getAsJsonObject(path);
                StringBuilder html = new StringBuilder("<html><head><title>")
                        .append(page.get("title").getAsString()).append("</title></head><body><h1>")
                        .append(page.get("title").getAsString()).append("</h1>");
                for (JsonElement paragraph : page.getAsJsonArray("paragraphs")) {
                    html.append("<p>").append(paragraph.getAsString()).append("</p>");
                }
                String userId = session == null ? null : server.store.userOfSession(session);
                if (path.equals("/help") && userId != null && server.store.user(userId) != null) {
                    html.append("<p>Signed in as ").append(server.store.user(userId).get("email").getAsString()).append("</p>");
                }
                return html.append("</body></html>").toString();
            });
        }
        // The pages that the in-app web view may open besides this server's own: the help pages.
        server.serve("get-webview-whitelisted-urls", call -> {
            JsonArray urls = new JsonArray();
            for (String path : server.store.seed.getAsJsonObject("pages").keySet()) {
                urls.add("https://" + call.host + path);
            }
            JsonObject answer = new JsonObject();
            answer.add("urls", urls);
            return answer;
        });
        // The buyer guarantee page: the seed's page, each item's link pointing at this server's
        // support page.
        server.serve("mobile/get-buyer-guarantee", call -> {
            call.userId();
            JsonObject page = server.store.seed.getAsJsonObject("buyer_guarantee").deepCopy();
            for (JsonElement item : page.getAsJsonArray("page_items")) {
                JsonObject row = item.getAsJsonObject();
                if (row.has("page_item_body_link_dest")) {
                    row.addProperty("page_item_body_link_dest", "https://" + call.host + row.get("page_item_body_link_dest").getAsString());
                }
            }
            return page;
        });
        // The return policy: its sections, those named in collapsible_sections_to_expand[] open.
        server.serve("return-policy/get-info", call -> {
            call.userId();
            JsonObject policy = server.store.seed.getAsJsonObject("return_policy").deepCopy();
            java.util.List<String> expand = call.form.getOrDefault("collapsible_sections_to_expand[]", java.util.Collections.emptyList());
            JsonArray sections = policy.getAsJsonArray("collapsible_sections");
            for (int i = 0; i < sections.size(); i++) {
                sections.get(i).getAsJsonObject().addProperty("should_expand", expand.contains(String.valueOf(i)));
            }
            return policy;
        });
        // An instructions page by its type; an unknown type is refused.
        server.serve("mobile/get-instructions", call -> {
            call.userId();
            JsonObject pages = server.store.seed.getAsJsonObject("instructions");
            String type = call.field("type");
            if (type == null || !pages.has(type)) {
                throw new ShopStore.ShopError(70, "These instructions are not available.");
            }
            JsonObject answer = new JsonObject();
            answer.add("instructions", pages.get(type).deepCopy());
            return answer;
        });
    }
}
