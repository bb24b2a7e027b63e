/*
 * Turns a list of reward history entries into list rows and routes row taps by entry type. Each
 * row shows a description, a date, an icon and a signed, colored points amount. Tapping an order
 * entry opens its order page in a web view, a user entry opens that user's profile, and a redeem
 * entry asks the host to switch to one of its reward tabs. The host also supplies the context and
 * resources for the intents and colors. It also gives its title to the tab strip.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.profile.ProfileActivity;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.OrderRewardsHistoryItem;
import com.dorrenia.wish.data.model.RedeemRewardsHistoryItem;
import com.dorrenia.wish.data.model.RewardsHistoryItem;
import com.dorrenia.wish.data.model.UserRewardsHistoryItem;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.listview.ListViewTabStrip;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.List;

public class PointsHistoryAdapter extends BaseAdapter implements ListViewTabStrip.TabTitleProvider {
    private final String title;
    private List<RewardsHistoryItem> items;
    private RewardsHistoryHost fragment;

    PointsHistoryAdapter(RewardsHistoryHost fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    /**
     * The casts rely on the type checks matching the item's subclass, so an order type must be an
     * OrderRewardsHistoryItem and a user type a UserRewardsHistoryItem; any other type falls
     * through and nothing happens.
     */
    private void handleClick(final RewardsHistoryItem item) {
        if (RewardsHistoryItem.isOrderType(item.getType())) {
            openWebUrl(((OrderRewardsHistoryItem) item).getOrderId());
        } else if (RewardsHistoryItem.isUserType(item.getType())) {
            openProfile(((UserRewardsHistoryItem) item).getUserId());
        } else if (item.getType() == RewardsHistoryItem.Type.REDEEM_REWARD) {
            handleRedeemReward((RedeemRewardsHistoryItem) item);
        }
    }

    /**
     * Unsupported reward types are ignored, so tapping them does nothing.
     */
    private void handleRedeemReward(final RedeemRewardsHistoryItem item) {
        if (!RedeemRewardsHistoryItem.isSupportedRewardType(item.getRewardType())) {
            return;
        }

        // A used reward opens tab 1 and an unused one opens tab 0.
        int tabIndex = item.isUsed() ? 1 : 0;
        fragment.openRewardTab(tabIndex);
    }

    /**
     * The value passed in is an order ID; WebViewActivity.buildUrl turns it into the page URL, and
     * the action bar is titled with the order details string.
     */
    private void openWebUrl(final String url) {
        final Intent intent = new Intent();
        intent.setClass(fragment.getContext(), WebViewActivity.class);
        intent.putExtra("ExtraUrl", WebViewActivity.buildUrl(url));
        intent.putExtra("ExtraActionBarTitle", fragment.getResources().getString(R.string.order_details));
        fragment.getContext().startActivity(intent);
    }

    private void openProfile(final String userId) {
        // A null or empty user ID cancels the navigation instead of opening a profile with no
        // user.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        final Intent intent = new Intent();
        // The target class is resolved against the application context, but the launch goes
        // through the host's context.
        intent.setClass(WishApplication.getInstance(), ProfileActivity.class);
        intent.putExtra(ProfileActivity.EXTRA_USER_ID, userId);
        fragment.getContext().startActivity(intent);
    }

    /**
     * Zero counts as a gain, so 0 shows as "+ 0" in green, while -25 shows as "- 25" in gray, the
     * sign being written separately from the absolute value.
     */
    private void bindAmount(final RewardsHistoryItem item, final ThemedTextView textView) {
        String text;
        if (item.getPoints() >= 0) {
            textView.setTextColor(fragment.getResources().getColor(R.color.green));
            text = "+ " + item.getPoints();
        } else {
            textView.setTextColor(fragment.getResources().getColor(R.color.gray3));
            text = "- " + Math.abs(item.getPoints());
        }
        textView.setText(text);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public RewardsHistoryItem getItem(final int position) {
        // Not guarded against a null list; this is reached only when getCount reports rows, and
        // that is only after a list is set.
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports the same ID.
        return 0;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final RewardsHistoryItem item = getItem(position);

        View targetView = convertView;
        if (targetView == null) {
            // Inflated without a parent, so the row's root layout parameters come from the list
            // instead of the layout file.
            targetView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_fragment_points_history_row, null);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.descriptionView = targetView.findViewById(R.id.points_history_item_description);
            viewHolder.dateView = targetView.findViewById(R.id.points_history_item_date);
            viewHolder.amountView = targetView.findViewById(R.id.points_history_item_amount);
            viewHolder.iconView = targetView.findViewById(R.id.points_history_item_icon);
            targetView.setTag(viewHolder);
        }

        // The holder is created only for a newly inflated row; a recycled row reuses the holder
        // stored in its tag.
        final ViewHolder viewHolder = (ViewHolder) targetView.getTag();
        viewHolder.descriptionView.setText(item.getDescription());
        viewHolder.dateView.setText(item.getDateText());
        viewHolder.iconView.setImageUrl(item.getIconUrl());
        bindAmount(item, viewHolder.amountView);

        // The listener captures this position's item, so a recycled row is rebound to the entry it
        // now shows.
        if (RewardsHistoryItem.isClickableType(item.getType())) {
            targetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    EventTracker.logEvent(EventTracker.EventName.CLICK_REWARDS_HISTORY_EVENT);
                    handleClick(item);
                }
            });
        } else {
            // Clears any listener a recycled row kept from a clickable entry it showed earlier.
            targetView.setOnClickListener(null);
        }
        return targetView;
    }

    /**
     * Only swaps the reference; nothing here notifies the attached list view.
     */
    public void setItems(final List<RewardsHistoryItem> items) {
        this.items = items;
    }

    private static class ViewHolder {
        private ThemedTextView descriptionView;
        private ThemedTextView dateView;
        private ThemedTextView amountView;
        private NetworkImageView iconView;
    }
}
