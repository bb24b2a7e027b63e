/*
 * Keeps the home page state in one process-wide instance. A full home page answer goes through
 * update, which replaces the row order, merges row contents into a map keyed by row id, and then
 * lets updateSections refresh the side sections. A single row's answer goes through updateRow. The
 * nested classes are read-only wrappers over row and cell JSON. update, updateRow and the row
 * getters lock on the instance, while the section getters hand out the stored lists and values
 * directly.
 */
package com.dorrenia.wish.model;

import com.dorrenia.wish.data.model.PriceChopStatus;
import com.dorrenia.wish.data.model.Product;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the home page shows (one shared instance): the rows in order (their types and ids), and
 * for each loaded row its content — product rows, the notification row, the order status row,
 * commerce loan banners and the price chop status. {@link #update} takes the home page answer,
 * {@link #updateRow} the answer for one row.
 */
public class FeedSectionInfo {

    public enum RowType {
        /**
         * Each type carries the number the server sends in "row_types".
         */
        PRODUCT(1), DETAILED_PRODUCT(2), NOTIFICATION(3), STATUS_UPDATE(4), COMMERCE_LOAN(5), PRICE_CHOP(6);

        private final int value;

        RowType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the six types; an unknown number gives null.
         */
        public static RowType fromValue(int value) {
            for (RowType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Created eagerly when the class loads, so every caller shares the same state.
     */
    private static final FeedSectionInfo INSTANCE = new FeedSectionInfo();

    public static FeedSectionInfo getInstance() {
        return INSTANCE;
    }

    /**
     * rowTypes and rowIds are parallel lists: index i of each describes the same row, in display
     * order.
     */
    private final List<RowType> rowTypes = new ArrayList<>();
    private final List<Long> rowIds = new ArrayList<>();
    /**
     * Product row content by row id; entries from earlier answers stay until they are replaced
     * under the same id.
     */
    private final Map<Long, RowInfo> rows = new HashMap<>();
    private final ArrayList<NotificationItem> notifications = new ArrayList<>();
    private final ArrayList<OrderStatusItem> orderStatuses = new ArrayList<>();
    private final List<CommerceLoanBanner> commerceLoanInfo = new ArrayList<>();
    /**
     * The section fields below keep their last value until an answer carrying that section
     * replaces them.
     */
    private String notificationTitle;
    private String notificationDeepLink;
    private int notificationRowId;
    private String orderStatusTitle;
    private String orderStatusDeepLink;
    private int orderStatusRowId;
    private PriceChopStatus priceChopInfo;

    /**
     * Takes the home page answer: the row types ("row_types", RowType values) and ids ("row_ids")
     * pairwise, and any row content it already holds.
     */
    public synchronized void update(JSONObject json) {
        // Only the row order is reset; the rows map is kept, so content loaded by updateRow
        // survives a new home page answer.
        rowTypes.clear();
        rowIds.clear();
        JSONArray types = json.optJSONArray("row_types");
        JSONArray ids = json.optJSONArray("row_ids");
        for (int i = 0; types != null && i < types.length(); i++) {
            RowType type = RowType.fromValue(types.optInt(i));
            if (type != null) {
                rowTypes.add(type);
            }
        }
        // An id is kept when the type at its index is known or no type exists there, which keeps
        // ids paired with rowTypes. For example, types [1, 9, 3] and ids [10, 11, 12, 13] give
        // types [PRODUCT, NOTIFICATION] and ids [10, 12, 13].
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (types == null || i >= types.length() || RowType.fromValue(types.optInt(i)) != null) {
                rowIds.add(ids.optLong(i));
            }
        }
        JSONArray rowList = json.optJSONArray("rows");
        for (int i = 0; rowList != null && i < rowList.length(); i++) {
            JSONObject row = rowList.optJSONObject(i);
            // Non-object entries are skipped; a row without "row_id" is stored under 0.
            if (row != null) {
                rows.put(row.optLong("row_id"), new RowInfo(row));
            }
        }
        // Runs after the rows, so the whole answer is applied under the same lock.
        updateSections(json);
    }

    /**
     * Takes the answer for one row: a product row's content is kept under its id; the other types
     * replace their section.
     */
    public synchronized void updateRow(int rowType, long rowId, JSONObject json) {
        // The row is stored under the given rowId, not under the "row_id" in the JSON.
        RowType type = RowType.fromValue(rowType);
        if (type == RowType.PRODUCT || type == RowType.DETAILED_PRODUCT) {
            rows.put(rowId, new RowInfo(json));
        } else {
            // Any other type, including an unknown number, is read for the side sections, and only
            // the sections present in the answer change.
            updateSections(json);
        }
    }

    private void updateSections(JSONObject json) {
        // Each section is replaced only when its key is present; a missing key leaves the previous
        // values.
        JSONObject notificationRow = json.optJSONObject("notification_row");
        if (notificationRow != null) {
            notificationTitle = optString(notificationRow, "title");
            notificationDeepLink = optString(notificationRow, "deep_link");
            notificationRowId = notificationRow.optInt("row_id");
            // Cleared and refilled in place, so the list handed out by getNotifications changes
            // for anyone already holding it.
            notifications.clear();
            JSONArray items = notificationRow.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                notifications.add(new NotificationItem(items.optJSONObject(i)));
            }
        }
        JSONObject statusRow = json.optJSONObject("order_status_row");
        if (statusRow != null) {
            orderStatusTitle = optString(statusRow, "title");
            orderStatusDeepLink = optString(statusRow, "deep_link");
            orderStatusRowId = statusRow.optInt("row_id");
            orderStatuses.clear();
            JSONArray items = statusRow.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                orderStatuses.add(new OrderStatusItem(items.optJSONObject(i)));
            }
        }
        JSONArray loans = json.optJSONArray("commerce_loan_info");
        if (loans != null) {
            // An empty array clears the banners; a missing one keeps them.
            commerceLoanInfo.clear();
            for (int i = 0; i < loans.length(); i++) {
                commerceLoanInfo.add(new CommerceLoanBanner(loans.optJSONObject(i)));
            }
        }
        JSONObject priceChop = json.optJSONObject("price_chop_info");
        if (priceChop != null) {
            // A missing "price_chop_info" keeps the previous status, so once set it is never reset
            // to null.
            priceChopInfo = new PriceChopStatus(priceChop);
        }
    }

    public synchronized List<RowType> getRowTypes() {
        // Copies taken under the lock, so later updates don't change a list a caller holds.
        return new ArrayList<>(rowTypes);
    }

    public synchronized List<Long> getRowIds() {
        return new ArrayList<>(rowIds);
    }

    public synchronized RowInfo getRowInfo(long rowId) {
        // Null for an id that no answer has loaded.
        return rows.get(rowId);
    }

    public ArrayList<NotificationItem> getNotifications() {
        return notifications;
    }

    /**
     * Same list as getNotifications.
     */
    public ArrayList<NotificationItem> getNotificationItems() {
        return notifications;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationDeepLink() {
        return notificationDeepLink;
    }

    public int getNotificationRowId() {
        return notificationRowId;
    }

    public ArrayList<OrderStatusItem> getOrderStatuses() {
        return orderStatuses;
    }

    /**
     * Same list as getOrderStatuses.
     */
    public ArrayList<OrderStatusItem> getOrderStatusItems() {
        return orderStatuses;
    }

    public String getOrderStatusTitle() {
        return orderStatusTitle;
    }

    public String getOrderStatusDeepLink() {
        return orderStatusDeepLink;
    }

    public int getOrderStatusRowId() {
        return orderStatusRowId;
    }

    public List<CommerceLoanBanner> getCommerceLoanInfo() {
        return commerceLoanInfo;
    }

    public PriceChopStatus getPriceChopInfo() {
        return priceChopInfo;
    }

    private static String optString(JSONObject json, String key) {
        // Null when the object is null or the key is missing or JSON null; otherwise the value as
        // text.
        return json == null || json.isNull(key) ? null : json.optString(key, null);
    }

    /**
     * A product row: its title, "view all" text and link, the tab it opens, its products, and the
     * flat rate shipping banner some rows carry.
     */
    public static class HomePageFeedRow {
        protected final JSONObject json;
        private final ArrayList<Product> products = new ArrayList<>();

        public HomePageFeedRow(JSONObject json) {
            // A null row becomes an empty object, so every getter gives its default; non-object
            // product entries are skipped.
            this.json = json != null ? json : new JSONObject();
            JSONArray list = this.json.optJSONArray("products");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject product = list.optJSONObject(i);
                if (product != null) {
                    products.add(new Product(product));
                }
            }
        }

        public int getRowId() {
            // 0 when "row_id" is missing.
            return json.optInt("row_id");
        }

        public String getTitle() {
            return optString(json, "title");
        }

        public String getDeepLink() {
            return optString(json, "deep_link");
        }

        public String getFilterId() {
            return optString(json, "filter_id");
        }

        public String getViewAllText() {
            return optString(json, "view_all_text");
        }

        public boolean shouldCellsOpenDeepLink() {
            return json.optBoolean("cells_open_deep_link");
        }

        public ArrayList<Product> getProducts() {
            return products;
        }

        public boolean hasFlatRateShippingBanner() {
            // True only when the banner key holds an object; the title and progress getters read
            // that same object.
            return json.optJSONObject("flat_rate_shipping_banner") != null;
        }

        public String getFlatRateShippingTitle() {
            JSONObject banner = json.optJSONObject("flat_rate_shipping_banner");
            return banner != null ? optString(banner, "title") : null;
        }

        public double getFlatRateShippingProgress() {
            JSONObject banner = json.optJSONObject("flat_rate_shipping_banner");
            // 0 when there is no banner or it has no progress.
            return banner != null ? banner.optDouble("progress", 0) : 0;
        }
    }

    /**
     * A loaded product row, kept under its id.
     */
    public static class RowInfo extends HomePageFeedRow {
        /**
         * Adds nothing to HomePageFeedRow; it is the type the rows map stores.
         */
        public RowInfo(JSONObject json) {
            super(json);
        }
    }

    /**
     * A cell of a home page row: its title and link, and the notification it stands for (0 when
     * none).
     */
    public static class HomePageSectionItem {
        protected final JSONObject json;

        public HomePageSectionItem(JSONObject json) {
            // A null cell becomes an empty object, so the getters return null or 0.
            this.json = json != null ? json : new JSONObject();
        }

        public String getTitle() {
            return optString(json, "title");
        }

        public String getDeepLink() {
            return optString(json, "deep_link");
        }

        public int getNotificationId() {
            return json.optInt("notification_id");
        }

        public int getGroupId() {
            // 0 when "group_id" is missing.
            return json.optInt("group_id");
        }
    }

    /**
     * A notification cell: a collection of images under a title.
     */
    public static class NotificationItem extends HomePageSectionItem {
        public NotificationItem(JSONObject json) {
            super(json);
        }

        public ArrayList<String> getImageUrls() {
            // A fresh list on each call, empty when "image_urls" is missing.
            ArrayList<String> urls = new ArrayList<>();
            JSONArray list = json.optJSONArray("image_urls");
            for (int i = 0; list != null && i < list.length(); i++) {
                urls.add(list.optString(i));
            }
            return urls;
        }
    }

    /**
     * A cell with a description and one image.
     */
    public static class HomePageSectionItemList extends HomePageSectionItem {
        public HomePageSectionItemList(JSONObject json) {
            super(json);
        }

        public String getDescription() {
            return optString(json, "description");
        }

        public String getDetail() {
            return optString(json, "detail");
        }

        public String getImageUrl() {
            return optString(json, "image_url");
        }
    }

    /**
     * An order status cell (shipped, delivered, ...).
     */
    public static class OrderStatusItem extends HomePageSectionItemList {
        /**
         * Adds nothing to the description, detail and image of HomePageSectionItemList.
         */
        public OrderStatusItem(JSONObject json) {
            super(json);
        }
    }
}
