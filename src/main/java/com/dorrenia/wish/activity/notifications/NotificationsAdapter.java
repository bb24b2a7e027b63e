/*
 * Binds notification items to list rows, choosing a row layout and holder type from each item's
 * view type. getView creates a holder the first time a row is inflated and caches the found views
 * on it as the row's tag. It then fills type-specific content, followed by bindCommonFields, which
 * sets the text and timestamp and shows the new tag before marking the item seen and telling the
 * listener. The update and pause/resume methods walk only the ListView's attached children and
 * read each holder from its tag, so they can refresh tags or timestamps, or release and restore
 * images, without a rebind.
 */
package com.dorrenia.wish.activity.notifications;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.NotificationItem;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.util2.DateUtil;

import java.util.ArrayList;

public class NotificationsAdapter extends ArrayAdapter<NotificationItem> {

	/**
	 * Read at bind time for the first visible position, and used to reach the on-screen rows in
	 * the update methods; those methods do nothing when it is null.
	 */
	private ListView listView;
	/**
	 * Told when an item's new tag is shown, right after the item is marked seen.
	 */
	private NotificationsListener listener;
	/**
	 * The same list handed to ArrayAdapter; getCount and getItem read it directly and treat null
	 * as empty.
	 */
	private final ArrayList<NotificationItem> items;

	/**
	 * Cached as the row's tag so a recycled row skips findViewById. Subclasses add image fields
	 * for their layout and decide what pause and resume release.
	 */
	static class ItemHolder {
		TextView textView;
		TextView timestampView;
		TextView newTagView;
		NotificationItem item;
		int position;
		int firstVisiblePosition;

		/**
		 * No-ops by default; subclasses with images override both so that pauseAllImages and
		 * resumeAllImages reach them.
		 */
		public void pauseImages() {
		}

		public void resumeImages() {
		}
	}

	static class DefaultItemHolder extends ItemHolder {
		NetworkImageView image;

		@Override
		public void pauseImages() {
			image.releaseImages();
		}

		@Override
		public void resumeImages() {
			image.restoreImages();
		}
	}

	static class AuctionHolder extends ItemHolder {
		NetworkImageView image;
		View titleView;

		@Override
		public void pauseImages() {
			image.releaseImages();
		}

		@Override
		public void resumeImages() {
			image.restoreImages();
		}
	}

	static class RewardHolder extends ItemHolder {
		NetworkImageView image;

		@Override
		public void pauseImages() {
			image.releaseImages();
		}

		@Override
		public void resumeImages() {
			image.restoreImages();
		}
	}

	static class SmallItemHolder extends ItemHolder {
		NetworkImageView image;

		@Override
		public void pauseImages() {
			image.releaseImages();
		}

		@Override
		public void resumeImages() {
			image.restoreImages();
		}
	}

	/**
	 * Holds three network images plus a full-width image. All four are released and restored
	 * together, even though bindLargeItem hides the full image.
	 */
	static class LargeItemHolder extends ItemHolder {
		NetworkImageView image1;
		NetworkImageView image2;
		NetworkImageView image3;
		AutoReleasableImageView fullImage;

		@Override
		public void pauseImages() {
			image1.releaseImages();
			image2.releaseImages();
			image3.releaseImages();
			fullImage.releaseImages();
		}

		@Override
		public void resumeImages() {
			image1.restoreImages();
			image2.restoreImages();
			image3.restoreImages();
			fullImage.restoreImages();
		}
	}

	/**
	 * Its image is the large layout's full-width view, released and restored like the network
	 * images in the other holders.
	 */
	static class DealDashHolder extends ItemHolder {
		AutoReleasableImageView image;

		@Override
		public void pauseImages() {
			image.releaseImages();
		}

		@Override
		public void resumeImages() {
			image.restoreImages();
		}
	}

	/**
	 * Does not override pauseImages or resumeImages, so the inherited no-ops leave its banner
	 * image in place when images are paused.
	 */
	static class GetGiveCouponHolder extends ItemHolder {
		AutoReleasableImageView image;
	}

	/**
	 * Keeps the first listener for seen callbacks and passes the items and default row layout to
	 * ArrayAdapter. listView must be non-null before any row is created, because bindHolder reads
	 * its first visible position.
	 */
	public NotificationsAdapter(BaseActivity2 activity,
			NotificationsListener listener, ArrayList<NotificationItem> items,
			ListView listView,
			com.dorrenia.wish.activity.notifications.NotificationsListener listener2) {
		super(activity, R.layout.notifications_fragment_item_row, items);
		this.listener = listener;
		this.listView = listView;
		this.items = items;
	}

	/**
	 * Android requires view types in 0..getViewTypeCount()-1, so the ViewType values must run from
	 * 1 up to the number of constants; for example, a type with value 3 maps to slot 2.
	 */
	@Override
	public int getItemViewType(int position) {
		// view type values start at 1
		return getItem(position).getViewType().getValue() - 1;
	}

	@Override
	public int getViewTypeCount() {
		// One slot per ViewType constant, so adding a constant adds a slot.
		return NotificationItem.ViewType.values().length;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public NotificationItem getItem(int position) {
		// Returns null for a null list or a position past the end, rather than throwing.
		return items != null && position < items.size() ? items.get(position)
				: null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The adapter's context must be an Activity for this cast to succeed.
		LayoutInflater inflater = ((Activity) getContext())
				.getLayoutInflater();
		NotificationItem item = getItem(position);
		View row = null;
		// Each case either inflates a fresh row and creates its holder, or reuses the holder from
		// the recycled row's tag. The ListView hands back only rows of the same view type, so the
		// cast to this case's holder class matches.
		switch(item.getViewType()) {
			case SMALL: {
				SmallItemHolder holder;
				if (convertView == null) {
					holder = new SmallItemHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_small,
							parent, false);
					// bindHolder runs only when a row is first made, so a recycled row's holder
					// keeps the position and first visible position from when it was created;
					// its item is updated on every bind in bindCommonFields.
					bindHolder(position, holder, item);
					bindSmallItemViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (SmallItemHolder)row.getTag();
				}
				// Type-specific content is bound first and bindCommonFields last, so the text,
				// timestamp and new tag are set on every bind, whether the row is fresh or
				// recycled.
				bindSmallItem(holder, item);
				bindCommonFields(holder, item);
				break;
			}
			case LARGE: {
				LargeItemHolder holder;
				if (convertView == null) {
					holder = new LargeItemHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_large,
							parent, false);
					bindHolder(position, holder, item);
					bindLargeViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (LargeItemHolder)row.getTag();
				}
				bindLargeItem(holder, item);
				bindCommonFields(holder, item);
				break;
			}
			// Deal dash and coupon rows reuse the large layout but bind only its full-width image
			// view, not the three small images.
			case DEAL_DASH: {
				DealDashHolder holder;
				if (convertView == null) {
					holder = new DealDashHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_large,
							parent, false);
					bindHolder(position, holder, item);
					bindDealDashViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (DealDashHolder)row.getTag();
				}
				bindDealDashBanner(holder);
				bindCommonFields(holder, item);
				break;
			}
			case GET_GIVE_COUPON: {
				GetGiveCouponHolder holder;
				if (convertView == null) {
					holder = new GetGiveCouponHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_large,
							parent, false);
					bindHolder(position, holder, item);
					bindGetGiveCouponViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (GetGiveCouponHolder)row.getTag();
				}
				bindCouponBanner(holder);
				bindCommonFields(holder, item);
				break;
			}
			case DEFAULT: {
				DefaultItemHolder holder;
				if (convertView == null) {
					holder = new DefaultItemHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_small,
							parent, false);
					bindHolder(position, holder, item);
					bindDefaultViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (DefaultItemHolder)row.getTag();
				}
				bindDefaultBadge(holder);
				bindCommonFields(holder, item);
				break;
			}
			case REWARD: {
				RewardHolder holder;
				if (convertView == null) {
					holder = new RewardHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_small,
							parent, false);
					bindHolder(position, holder, item);
					bindRewardViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (RewardHolder)row.getTag();
				}
				bindRewardBadge(holder);
				bindCommonFields(holder, item);
				break;
			}
			// Daily login bonus and mystery box rows share the default holder and small layout,
			// differing only in the badge bitmap they draw.
			case DAILY_LOGIN_BONUS: {
				DefaultItemHolder holder;
				if (convertView == null) {
					holder = new DefaultItemHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_small,
							parent, false);
					bindHolder(position, holder, item);
					bindDefaultViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (DefaultItemHolder)row.getTag();
				}
				bindDailyLoginBonus(holder);
				bindCommonFields(holder, item);
				break;
			}
			case AUCTION: {
				AuctionHolder holder;
				if (convertView == null) {
					holder = new AuctionHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_auction,
							parent, false);
					bindHolder(position, holder, item);
					bindAuctionViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (AuctionHolder)row.getTag();
				}
				bindAuctionItem(holder, item);
				bindCommonFields(holder, item);
				break;
			}
			case MYSTERY_BOX: {
				DefaultItemHolder holder;
				if (convertView == null) {
					holder = new DefaultItemHolder();
					row = inflater.inflate(
							R.layout.notifications_fragment_item_row_small,
							parent, false);
					bindHolder(position, holder, item);
					bindDefaultViews(holder, row);
					row.setTag(holder);
				} else {
					row = convertView;
					holder = (DefaultItemHolder)row.getTag();
				}
				bindMysteryBox(holder);
				bindCommonFields(holder, item);
				break;
			}
			// A view type with no case here gets the recycled view back unchanged, which is null
			// when the ListView offers no row.
			default:
				return convertView;
		}
		return row;
	}

	public void bindHolder(int position, ItemHolder holder,
			NotificationItem item) {
		holder.item = item;
		holder.position = position;
		holder.firstVisiblePosition = listView.getFirstVisiblePosition();
	}

	/**
	 * Looks up the small layout's views once per created row; bindDefaultViews and bindRewardViews
	 * find the same ids.
	 */
	public void bindSmallItemViews(SmallItemHolder holder, View base) {
		holder.newTagView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_new_tag);
		holder.image = (NetworkImageView) base
				.findViewById(R.id.notifications_fragment_small_item_image);
		holder.textView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_text);
		holder.timestampView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_timestamp);
	}

	/**
	 * Finds all four image views even though only three get content, because pauseImages and
	 * resumeImages touch all four.
	 */
	public void bindLargeViews(LargeItemHolder holder, View base) {
		holder.newTagView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_new_tag);
		holder.fullImage = (AutoReleasableImageView) base
				.findViewById(R.id.notifications_fragment_large_item_image_full);
		holder.image1 = (NetworkImageView) base
				.findViewById(R.id.notifications_fragment_large_item_image_1);
		holder.image2 = (NetworkImageView) base
				.findViewById(R.id.notifications_fragment_large_item_image_2);
		holder.image3 = (NetworkImageView) base
				.findViewById(R.id.notifications_fragment_large_item_image_3);
		holder.textView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_text);
		holder.timestampView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_timestamp);
	}

	public void bindDealDashViews(DealDashHolder holder, View base) {
		holder.newTagView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_new_tag);
		holder.image = (AutoReleasableImageView) base
				.findViewById(R.id.notifications_fragment_large_item_image_full);
		holder.textView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_text);
		holder.timestampView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_timestamp);
	}

	public void bindGetGiveCouponViews(GetGiveCouponHolder holder, View base) {
		holder.newTagView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_new_tag);
		holder.image = (AutoReleasableImageView) base
				.findViewById(R.id.notifications_fragment_large_item_image_full);
		holder.textView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_text);
		holder.timestampView = (TextView) base
				.findViewById(R.id.notifications_fragment_large_item_timestamp);
	}

	public void bindDefaultViews(DefaultItemHolder holder, View base) {
		holder.newTagView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_new_tag);
		holder.image = (NetworkImageView) base
				.findViewById(R.id.notifications_fragment_small_item_image);
		holder.textView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_text);
		holder.timestampView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_timestamp);
	}

	public void bindRewardViews(RewardHolder holder, View base) {
		holder.newTagView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_new_tag);
		holder.image = (NetworkImageView) base
				.findViewById(R.id.notifications_fragment_small_item_image);
		holder.textView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_text);
		holder.timestampView = (TextView) base
				.findViewById(R.id.notifications_fragment_small_item_timestamp);
	}

	/**
	 * The image and title come from the auction layout's bordered product view rather than the
	 * notifications ids.
	 */
	public void bindAuctionViews(final AuctionHolder holder, View base) {
		holder.newTagView = (TextView) base
				.findViewById(R.id.notifications_fragment_auction_item_new_tag);
		holder.image = (NetworkImageView) base
				.findViewById(R.id.auction_product_bordered_image_view);
		holder.textView = (TextView) base
				.findViewById(R.id.notifications_fragment_auction_item_text);
		holder.timestampView = (TextView) base
				.findViewById(R.id.notifications_fragment_auction_item_timestamp);
		holder.titleView = base
				.findViewById(R.id.auction_product_bordered_title_view);
	}

	/**
	 * Overwrites holder.item so a recycled holder points at the item now shown; the update methods
	 * read the item from the holder and rely on this.
	 */
	public void bindCommonFields(ItemHolder holder, NotificationItem item) {
		holder.item = item;
		holder.textView.setText(item.getText());
		String timestampStr = DateUtil.formatTimestamp(getContext(), item.getTimestamp());
		holder.timestampView.setText(timestampStr);
		// show the new tag once, then mark the item as seen
		if (item.isNew() && !item.isSeen()) {
			holder.newTagView.setVisibility(View.VISIBLE);
			// If markSeen makes isSeen true, the next bind of this item hides the tag and does not
			// call the listener again.
			item.markSeen();
			listener.onNotificationSeen(item);
		} else {
			holder.newTagView.setVisibility(View.GONE);
		}
	}

	public void bindSmallItem(SmallItemHolder holder, NotificationItem item) {
		// Needs at least one image URL; only the first is shown.
		holder.image.setImage(new ImageSource(item.getImageUrls().get(0)));
	}

	/**
	 * Needs at least three image URLs, shown in order; the full-width image in the same layout is
	 * hidden.
	 */
	public void bindLargeItem(LargeItemHolder holder, NotificationItem item) {
		holder.fullImage.setVisibility(View.GONE);
		holder.image1.setImage(new ImageSource(item.getImageUrls().get(0)));
		holder.image2.setImage(new ImageSource(item.getImageUrls().get(1)));
		holder.image3.setImage(new ImageSource(item.getImageUrls().get(2)));
	}

	public void bindAuctionItem(final AuctionHolder holder, NotificationItem item) {
		holder.image.setImage(new ImageSource(item.getImageUrls().get(0)));
		holder.titleView.setVisibility(View.VISIBLE);
	}

	/**
	 * Decodes the drawable and scales it to a square badge on every bind. getDimension returns a
	 * float that the cast truncates, so 40.7 becomes 40 and the bitmap is scaled to 40x40. The
	 * three methods below repeat these steps with other drawables.
	 */
	public void bindDefaultBadge(DefaultItemHolder holder) {
		Bitmap bm = BitmapFactory.decodeResource(
				WishApplication.getInstance().getResources(), R.drawable.app_logo);
		int dimen = (int) WishApplication.getInstance().getResources()
				.getDimension(R.dimen.notifications_fragment_badge_image_size);
		Bitmap bmScaled = Bitmap.createScaledBitmap(bm, dimen, dimen, true);
		holder.image.setImageBitmap(bmScaled);
	}

	public void bindMysteryBox(DefaultItemHolder holder) {
		Bitmap bm = BitmapFactory.decodeResource(
				WishApplication.getInstance().getResources(), R.drawable.mystery_box_80);
		int dimen = (int) WishApplication.getInstance().getResources()
				.getDimension(R.dimen.notifications_fragment_badge_image_size);
		Bitmap bmScaled = Bitmap.createScaledBitmap(bm, dimen, dimen, true);
		holder.image.setImageBitmap(bmScaled);
	}

	public void bindDailyLoginBonus(DefaultItemHolder holder) {
		Bitmap bm = BitmapFactory.decodeResource(
				WishApplication.getInstance().getResources(),
				R.drawable.daily_login_bonus_notification_stamp);
		int dimen = (int) WishApplication.getInstance().getResources()
				.getDimension(R.dimen.notifications_fragment_badge_image_size);
		Bitmap bmScaled = Bitmap.createScaledBitmap(bm, dimen, dimen, true);
		holder.image.setImageBitmap(bmScaled);
	}

	public void bindRewardBadge(RewardHolder holder) {
		Bitmap bm = BitmapFactory.decodeResource(
				WishApplication.getInstance().getResources(), R.drawable.badge_blue);
		int dimen = (int) WishApplication.getInstance().getResources()
				.getDimension(R.dimen.notifications_fragment_badge_image_size);
		Bitmap bmScaled = Bitmap.createScaledBitmap(bm, dimen, dimen, true);
		holder.image.setImageBitmap(bmScaled);
	}

	/**
	 * The banner drawable is set as is, without the scaling the badge methods apply.
	 */
	public void bindDealDashBanner(DealDashHolder holder) {
		Drawable drawable = WishApplication.getInstance().getResources()
				.getDrawable(R.drawable.dealdash_banner);
		holder.image.setImageDrawable(drawable);
	}

	public void bindCouponBanner(GetGiveCouponHolder holder) {
		Drawable drawable = WishApplication.getInstance().getResources()
				.getDrawable(R.drawable.get_give_coupon_banner);
		holder.image.setImageDrawable(drawable);
	}
	
	/**
	 * Refreshes only attached rows. Unlike bindCommonFields, it neither marks items seen nor calls
	 * the listener, so it just hides the tag on any visible row whose item is now seen.
	 */
	public void updateNewTagVisibility() {
		if (listView != null) {
			int numChildren = listView.getChildCount();
			for (int i = 0; i < numChildren; i++) {
				View child = listView.getChildAt(i);
				Object tag = child.getTag();
				if (tag instanceof ItemHolder) {
					ItemHolder holder = (ItemHolder) tag;
					if (holder.item.isNew() && !holder.item.isSeen()) {
						holder.newTagView.setVisibility(View.VISIBLE);
					} else {
						holder.newTagView.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	/**
	 * Recomputes the formatted time for visible rows, so their text can change without a rebind;
	 * off-screen rows get fresh text when next bound.
	 */
	public void updateTimestamps() {
		if (listView != null) {
			int numChildren = listView.getChildCount();
			for (int i = 0; i < numChildren; i++) {
				View child = listView.getChildAt(i);
				Object tag = child.getTag();
				if (tag instanceof ItemHolder) {
					ItemHolder holder = (ItemHolder) tag;
					String timestampStr = DateUtil.formatTimestamp(getContext(), holder.item.getTimestamp());
					holder.timestampView.setText(timestampStr);
				}
			}
		}
	}
	
	/**
	 * Calls pauseImages on each visible holder. Rows recycled off screen are not reached, and
	 * resumeAllImages restores the same attached set.
	 */
	public void pauseAllImages() {
		if (listView != null) {
			int numChildren = listView.getChildCount();
			for (int i = 0; i < numChildren; i++) {
				View child = listView.getChildAt(i);
				Object tag = child.getTag();
				if (tag instanceof ItemHolder) {
					ItemHolder holder = (ItemHolder) tag;
					holder.pauseImages();
				}
			}
		}
	}
	
	public void resumeAllImages() {
		if (listView != null) {
			int numChildren = listView.getChildCount();
			for (int i = 0; i < numChildren; i++) {
				View child = listView.getChildAt(i);
				Object tag = child.getTag();
				if (tag instanceof ItemHolder) {
					ItemHolder holder = (ItemHolder) tag;
					holder.resumeImages();
				}
			}
		}
	}
}
