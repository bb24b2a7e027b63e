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
        // Report an issue: the issues a product can be reported for (those of branded products
        // only when it is branded), the form of one issue with its sub-issues, and the report,
        // kept with its user when the product, issue and sub-issue are known.
        server.serve("brand-user-product-issue/fetch-spec", call -> {
            call.userId();
            JsonObject catalogue = server.store.seed.getAsJsonObject("product_issues");
            boolean branded = Boolean.parseBoolean(call.field("is_product_branded"));
            JsonArray issues = new JsonArray();
            for (JsonElement element : catalogue.getAsJsonArray("issues")) {
                JsonObject issue = element.getAsJsonObject();
                if (branded || !issue.has("branded_only")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("product_issue_string", issue.get("name").getAsString());
                    row.addProperty("product_issue_type", issue.get("type").getAsInt());
                    issues.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("product_issues_list_title", catalogue.get("title").getAsString());
            answer.add("product_issues_list", issues);
            return answer;
        });
        server.serve("brand-user-product-issue/fetch-report-issue", call -> {
            call.userId();
            JsonObject catalogue = server.store.seed.getAsJsonObject("product_issues");
            JsonObject issue = productIssue(server, call.intField("main_product_issue_type", -1));
            JsonObject header = new JsonObject();
            header.add("header_title_spec", text(issue.get("name").getAsString()));
            header.addProperty("customer_support_text", catalogue.get("support_text").getAsString());
            header.addProperty("deep_link_text", catalogue.get("support_link_text").getAsString());
            JsonObject whatsWrong = new JsonObject();
            whatsWrong.add("title", text(issue.get("name").getAsString() + ": what happened?"));
            whatsWrong.addProperty("hint", "Choose one");
            whatsWrong.add("options", issue.getAsJsonArray("sub_issues").deepCopy());
            JsonObject describe = new JsonObject();
            describe.add("title", text("Tell us more"));
            describe.addProperty("placeholder", "What did you notice?");
            JsonObject answer = new JsonObject();
            answer.add("view_header", header);
            answer.add("whats_wrong", whatsWrong);
            answer.add("describe_issue", describe);
            answer.addProperty("call_to_action", "Send report");
            return answer;
        });
        server.serve("brand-user-product-issue/submit", call -> {
            call.userId();
            server.store.product(call.field("product_id"), call.host);
            JsonObject issue = productIssue(server, call.intField("main_product_issue_type", -1));
            int subType = call.intField("sub_product_issue_type", -1);
            boolean known = false;
            for (JsonElement sub : issue.getAsJsonArray("sub_issues")) {
                known |= sub.getAsJsonObject().get("type").getAsInt() == subType;
            }
            if (!known) {
                throw new ShopStore.ShopError(72, "Please choose what is wrong.");
            }
            server.store.log("brand-user-product-issue/submit", call.form);
            return null;
        });
    }

    private static JsonObject productIssue(ShopServer server, int type) {
        for (JsonElement element : server.store.seed.getAsJsonObject("product_issues").getAsJsonArray("issues")) {
            if (element.getAsJsonObject().get("type").getAsInt() == type) {
                return element.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(71, "Unknown issue.");
    }

    private static JsonObject text(String text) {
        JsonObject spec = new JsonObject();
        spec.addProperty("text", text);
        return spec;
    }
}
