/*
 * Renders a merchant's categories as list rows, each with a title, a pluralised product count and
 * up to two rows of product image tiles. getView inflates or reuses a row, binds the category,
 * sizes the tiles from the screen width and column count, and prefetches images for the next few
 * categories past the visible area. A click on a row opens the top-category screen for that
 * category's tag ids and the merchant id given through setMerchantId. pauseImages and resumeImages
 * release and restore the images of rows currently attached to the list.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.merchantprofile.merchanttopcategory.MerchantTopCategoryActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.Category;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.util2.DeviceUtil;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MerchantCategoriesAdapter extends ArrayAdapter<Category> {

	/**
	 * Backing list for every lookup. The superclass is built without items, so getItem and
	 * getCount read this list instead of the ArrayAdapter's own storage.
	 */
	private List<Category> categories;
	private MerchantProfileFragment fragment;
	private ListView listView;
	/**
	 * Positions whose row should play a one-time background fade on their next bind; getView
	 * removes each position as it plays it.
	 */
	private Set<Integer> animatingPositions = new HashSet<>();
	private ImagePrefetcher imagePrefetcher;

	/**
	 * Sent as the request extra when a row is clicked; it stays null until setMerchantId is
	 * called.
	 */
	private String merchantId;

	/**
	 * Cached child views of one row, stored as the row's tag so a recycled row skips the lookups.
	 * images holds twice the column count of tiles, first-row tiles before second-row tiles.
	 */
	static class ViewHolder {
		TextView titleView;
		TextView countView;
		LinearLayout rowOne;
		LinearLayout rowTwo;
		ArrayList<NetworkImageView> images;

		/**
		 * Position and first visible list position as of the last bind.
		 */
		int position;
		int firstVisiblePosition;
		Category category;
	}

	public MerchantCategoriesAdapter(Context context, MerchantProfileFragment fragment,
									 ListView listView, ArrayList<Category> categories,
									 ImagePrefetcher imagePrefetcher) {
		super(context, R.layout.merchant_profile_fragment_categories_item_row);

		this.fragment = fragment;
		this.listView = listView;
		this.imagePrefetcher = imagePrefetcher;
		this.categories = categories;
	}

	/**
	 * Replaced on every bind, so a recycled row opens the category it currently shows. The
	 * fragment's activity must be a MerchantProfileActivity, or the cast in onClick throws.
	 */
	private void setRowClickListener(View v, final Category category) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTracker.logEvent(EventTracker.EventName.CLICK_MERCHANT_CATEGORIES_ROW);
				Intent intent = new Intent();

				intent.setClass(WishApplication.getInstance(),
						MerchantTopCategoryActivity.class);
				intent.putExtra(MerchantTopCategoryActivity.extraRequestIdKey,
						merchantId);
				intent.putStringArrayListExtra(MerchantTopCategoryActivity.extraTagIdsKey,
						category.getTagIds());

				((MerchantProfileActivity) fragment.getBaseActivity()).startActivity(intent);
			}
		});
	}

	/**
	 * Tiles per image row: 5 on tablets, 3 elsewhere. It drives the row height, tile count and
	 * margins in getView.
	 */
	private int getColumnCount() {
		return DeviceUtil.isTablet() ? 5 : 3;
	}


	@Override
	public Category getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	/**
	 * Only children currently attached to the list are touched, and children whose tag is not a
	 * ViewHolder are skipped; resumeImages walks the same children and undoes this.
	 */
	public void pauseImages() {
		if (listView != null) {
			for (int i = 0; i < listView.getChildCount(); i++) {
				Object holder = listView.getChildAt(i).getTag();
				if (holder != null && holder instanceof ViewHolder) {
					ViewHolder viewHolder = (ViewHolder) holder;
					for (int j = 0; j < viewHolder.images.size(); j++) {
						viewHolder.images.get(j).releaseImages();
					}
				}
			}
		}
	}

	public void resumeImages() {
		if (listView != null) {
			for (int i = 0; i < listView.getChildCount(); i++) {
				Object holder = listView.getChildAt(i).getTag();
				if (holder != null && holder instanceof ViewHolder) {
					ViewHolder viewHolder = (ViewHolder) holder;
					for (int j = 0; j < viewHolder.images.size(); j++) {
						viewHolder.images.get(j).restoreImages();
					}
				}
			}
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Inflation needs the adapter's context to be an Activity.
			LayoutInflater inflater = ((Activity) this.getContext())
					.getLayoutInflater();
			convertView = inflater.inflate(
					R.layout.merchant_profile_fragment_categories_item_row,
					parent, false);

			viewHolder = new ViewHolder();
			viewHolder.titleView = convertView
					.findViewById(R.id.fragment_categories_item_title);
			viewHolder.countView = convertView
					.findViewById(R.id.fragment_categories_item_count);
			viewHolder.rowOne = convertView
					.findViewById(R.id.fragment_categories_items_row_one);
			viewHolder.rowTwo = convertView
					.findViewById(R.id.fragment_categories_items_row_two);

			// Row height equals one tile's width: screen width minus the gaps between columns,
			// split evenly, so tiles come out square. With a 1080 px screen, 3 columns and a 24 px
			// padding, (1080 - 48) / 3 gives 344 px.
			float dimen = WishApplication.getInstance().getResources().getDimension(R.dimen.eight_padding);
			float spacingTotal = dimen * (getColumnCount() - 1);
			int layoutHeight = (int) ((ScreenUtil.getDisplayWidth(getContext()) - spacingTotal) / getColumnCount());
			android.widget.LinearLayout.LayoutParams rowParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);

			viewHolder.rowOne.setLayoutParams(rowParams);
			viewHolder.rowTwo.setLayoutParams(rowParams);

			viewHolder.images = new ArrayList<>();
			for (int i = 0; i < getColumnCount() * 2; i++) {
				NetworkImageView image = new NetworkImageView(getContext());

				android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				layoutParams.weight = 1;
				// Every tile gets a bottom margin of one padding. All but the first tile of each
				// row (index 0 and the index equal to the column count) also get that gap on the
				// left.
				layoutParams.setMargins((i == 0 || i == getColumnCount()) ? 0 : (int) dimen, 0, 0, (int) dimen);
				image.setLayoutParams(layoutParams);

				image.setImagePrefetcher(imagePrefetcher);
				viewHolder.images.add(image);
				if (i < getColumnCount()) {
					viewHolder.rowOne.addView(image);
				} else {
					viewHolder.rowTwo.addView(image);
				}
			}

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.position = position;
		viewHolder.firstVisiblePosition = listView.getFirstVisiblePosition();

		// The row layout's background must be a TransitionDrawable, or this cast throws.
		// startTransition(0) jumps to its second layer at once, then it fades back over 1000 ms.
		TransitionDrawable background = (TransitionDrawable) convertView.getBackground();
		if (this.animatingPositions.remove(position)) {
			background.startTransition(0);
			background.reverseTransition(1000);
		}

		Category category = categories.get(position);

		viewHolder.category = category;
		viewHolder.titleView.setText(category.getName());
		viewHolder.countView.setText(getContext().getResources().getQuantityString(R.plurals.item, viewHolder.category.getProductCount(), viewHolder.category.getProductCount()));

		// Clear every tile first, so a recycled row keeps no image from its previous category when
		// this one has fewer products.
		for (int i = 0; i < viewHolder.images.size(); i++) {
			viewHolder.images.get(i).setImage(null);
			viewHolder.images.get(i).setImageBitmap(null);
		}
		ArrayList<Product> products = category.getProducts();
		for (int i = 0; i < category.getProducts().size() && i < viewHolder.images.size(); i++) {
			viewHolder.images.get(i).setImage(products.get(i).getImage());
		}

		// The second row shows only when there are at least as many products as columns; with
		// fewer, every image fits in the first row.
		if (category.getProducts().size() < getColumnCount()) {
			viewHolder.rowTwo.setVisibility(View.GONE);
		} else {
			viewHolder.rowTwo.setVisibility(View.VISIBLE);
		}

		// If the listview isn't laid out yet, we can't calc
		// which images to prefetch
		if (imagePrefetcher != null && listView
				.getLastVisiblePosition() >= 0) {
			// Prefetches for up to five categories past both this position and the last visible
			// one, capped at the list size. For example, position 3, last visible 6 and 20 items
			// give end 7 and start 12, so categories 7 to 11 are fetched. Per category, no more
			// products are fetched than a row has tiles.
			int end = Math.min(
					Math.max(position,
							listView.getLastVisiblePosition()) + 1,
					getCount());
			int start = Math.min(end + 5, getCount());

			for (int i = end; i < start; i++) {
				Category item = getItem(i);
				if (item != null) {
					for (int j = 0; j < item.getProducts().size() && j < viewHolder.images.size(); j++) {
						imagePrefetcher.prefetch(item.getProducts().get(j).getImage());
					}
				}
			}
		}

		setRowClickListener(convertView, viewHolder.category);

		return convertView;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
}
