/*
 * Feeds a profile list of wishlists. Each row shows the list's name, its item count, a private
 * marker, a view count for the signed-in user's own lists, and a grid of preview images in up to
 * two rows. Rows are built once with a ViewHolder and rebound when reused. The overflow menu goes
 * through WishlistMenuListener back to renameWishlist, shareWishlist and togglePrivacy, which
 * defer to the WishlistHost, and sharing a private list first goes through MakePublicPrompt. The
 * helper classes read the host and context fields directly, and image loading for visible rows can
 * be paused and resumed.
 */
package com.dorrenia.wish.activity.profile;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.profile.wishlist.WishlistShareHelper;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.dialog.AuctionTooltip;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.listview.ListViewTabStrip;
import com.dorrenia.wish.util2.DeviceUtil;
import com.dorrenia.wish.util2.PreferenceStore;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.ArrayList;

public class WishlistAdapter extends ArrayAdapter<Album> implements ListViewTabStrip.TabTitleProvider {
    /**
     * Caches a row's views so that a reused row skips the lookups. images holds getColumnCount() *
     * 2 cells: the first half sits in row1 and the rest in row2.
     */
    static class ViewHolder {
        ArrayList<NetworkImageView> images;
        TextView title;
        ImageView privateIcon;
        TextView subTitle;
        TextView viewCount;
        LinearLayout row1;
        LinearLayout row2;

        public NetworkImageView getImageView(int i) {
            return this.images.get(i);
        }
    }

    Context context;
    protected ImagePrefetcher imagePrefetcher;
    protected ArrayList<Album> items;
    protected ListView listView;
    WishlistHost host;
    /**
     * Set once the share tooltip has been queued, so this adapter shows it on at most one row
     * during its lifetime.
     */
    private boolean tooltipShown;

    /**
     * items starts empty, so the list shows no rows until setItems is called.
     */
    public WishlistAdapter(Context context, ListView listView, WishlistHost wishlistHost) {
        super(context, R.layout.profile_fragment_my_wishlist_row);
        this.context = context;
        this.host = wishlistHost;
        this.listView = listView;
        this.items = new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.wishlist);
    }

    /**
     * Number of preview cells per row: 5 on tablets, 3 otherwise. This also decides when the
     * second row is shown.
     */
    protected int getColumnCount() {
        return DeviceUtil.isTablet() ? 5 : 3;
    }

    /**
     * Positions outside 0..getCount()-1 return null instead of throwing; shareWishlist relies on
     * this to bail out.
     */
    @Override
    public Album getItem(int i) {
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Walks only the ListView's currently attached children, skips any child without a ViewHolder
     * tag, and cancels loading in every preview cell. resumeImageRequests mirrors this walk.
     */
    public void cancelImageRequests() {
        if (this.listView != null) {
            int childCount = this.listView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                Object tag = this.listView.getChildAt(i).getTag();
                if (!(tag == null || !(tag instanceof ViewHolder))) {
                    ViewHolder viewHolder = (ViewHolder) tag;
                    for (int j = 0; j < viewHolder.images.size(); j++) {
                        viewHolder.getImageView(j).cancelImageRequest();
                    }
                }
            }
        }
    }

    public void renameWishlist(int i) {
        this.host.showRenameWishlistDialog(getItem(i));
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.profile_fragment_my_wishlist_row, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.title = view.findViewById(R.id.fragment_wishlist_profile_item_title);
            viewHolder.subTitle = view.findViewById(R.id.fragment_wishlist_profile_item_sub_title);
            TextView textView = view.findViewById(R.id.fragment_wishlist_profile_item_spacer);
            viewHolder.viewCount = view.findViewById(R.id.fragment_wishlist_profile_item_view_count);
            viewHolder.row1 = view.findViewById(R.id.fragment_wishlist_profile_item_images_row1);
            viewHolder.row2 = view.findViewById(R.id.fragment_wishlist_profile_item_images_row2);
            viewHolder.privateIcon = view.findViewById(R.id.fragment_wishlist_private_icon);
            // Row height is (display width - (columns - 1) * gap) / columns, so each cell is about
            // as tall as it is wide. For example, a 1080 px screen with 3 columns and a 16 px gap
            // gives (1080 - 32) / 3 = 349 px.
            float dimension = this.host.getResources().getDimension(R.dimen.eight_padding);
            float spacing = ((float) (getColumnCount() - 1)) * dimension;
            int rowHeight = (int) ((((float) ScreenUtil.getDisplayWidth(getContext())) - spacing) / ((float) getColumnCount()));
            // Width -1 is MATCH_PARENT, and both rows share this one params object with the
            // computed height.
            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-1, rowHeight);
            viewHolder.row1.setLayoutParams(layoutParams);
            viewHolder.row2.setLayoutParams(layoutParams);
            viewHolder.images = new ArrayList<>();
            for (int imageIndex = 0; imageIndex < getColumnCount() * 2; imageIndex++) {
                NetworkImageView networkImageView = new NetworkImageView(getContext());
                android.widget.LinearLayout.LayoutParams imageLayoutParams = new android.widget.LinearLayout.LayoutParams(0, -1);
                imageLayoutParams.weight = 1.0f;
                // Cells 0 and getColumnCount() start their rows, so they get no left gap; every
                // cell gets a bottom gap. With 3 columns, cells 0 and 3 sit flush left.
                imageLayoutParams.setMargins((imageIndex == 0 || imageIndex == getColumnCount()) ? 0 : (int) dimension, 0, 0, (int) dimension);
                networkImageView.setLayoutParams(imageLayoutParams);
                // The prefetcher is only set at inflation, so setImagePrefetcher must be called
                // before rows are first built if they are to use it.
                networkImageView.setImagePrefetcher(this.imagePrefetcher);
                networkImageView.setPlaceholder(getContext().getResources().getColor(R.color.gray6));
                viewHolder.images.add(networkImageView);
                if (imageIndex < getColumnCount()) {
                    viewHolder.row1.addView(networkImageView);
                } else {
                    viewHolder.row2.addView(networkImageView);
                }
            }
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final Album album = this.items.get(i);
        viewHolder.title.setText(album.getName());
        viewHolder.subTitle.setText(getContext().getResources().getQuantityString(R.plurals.item, album.getSize(), new Object[]{Integer.valueOf(album.getSize())}));
        if (!album.isPrivate()) {
            viewHolder.privateIcon.setVisibility(8);
        } else {
            viewHolder.privateIcon.setVisibility(0);
        }
        // The view count is shown only when the album owner's id equals the signed-in profile's
        // id.
        if (album.getUserId().equals(ProfileDataCenter.getInstance().getUserId())) {
            viewHolder.viewCount.setVisibility(0);
            viewHolder.viewCount.setText(getContext().getResources().getQuantityString(R.plurals.wishlist_view_count, album.getViewCount(), new Object[]{Integer.valueOf(album.getViewCount())}));
        } else {
            viewHolder.viewCount.setVisibility(8);
        }
        // A reused row still holds the previous album's pictures, so every cell is cleared to a
        // gray background before the new previews are set.
        for (int imageIndex = 0; imageIndex < viewHolder.images.size(); imageIndex++) {
            viewHolder.getImageView(imageIndex).setImage(null);
            viewHolder.getImageView(imageIndex).setImageBitmap(null);
            viewHolder.getImageView(imageIndex).setBackgroundColor(getContext().getResources().getColor(R.color.light_gray_3));
        }
        ArrayList<Product> previews = album.getPreviews();
        // Previews beyond the cell count are dropped. For example, 8 previews on a phone fill all
        // 6 cells and the last 2 are not shown.
        for (int previewIndex = 0; previewIndex < album.getPreviews().size() && previewIndex < viewHolder.images.size(); previewIndex++) {
            viewHolder.getImageView(previewIndex).setImage(previews.get(previewIndex).getImage());
        }
        // The second row appears only when the previews exceed one row. On a phone, 3 previews
        // hide row2, while 4 show it with one image and two gray cells.
        if (previews.size() <= getColumnCount()) {
            viewHolder.row2.setVisibility(8);
        } else {
            viewHolder.row2.setVisibility(0);
        }
        // A fresh listener is made on each bind and captures the current position, so a reused
        // row's menu acts on the album it now shows.
        final WishlistMenuListener wishlistMenuListener = new WishlistMenuListener(this, i);
        final ImageButton imageButton = view.findViewById(R.id.fragment_wishlist_menu_button);
        if (this.host.canEditWishlists()) {
            imageButton.setVisibility(0);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the menu saves the preference that suppresses the share tooltip, so
                    // adapters created later skip it too.
                    PreferenceStore.setBoolean("HideProfileShareWishlistTooltip", true);
                    PopupMenu popupMenu = new PopupMenu(WishlistAdapter.this.context, view);
                    popupMenu.setOnMenuItemClickListener(wishlistMenuListener);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    // The menu resource with a share entry is used only when sharing is enabled in
                    // the config.
                    if (AppConfig2.getInstance().isWishlistShareEnabled()) {
                        menuInflater.inflate(R.menu.wishlist_actions_share, popupMenu.getMenu());
                    } else {
                        menuInflater.inflate(R.menu.wishlist_actions, popupMenu.getMenu());
                    }
                    // The privacy entry's label names the action a tap will perform, which is the
                    // opposite of the current state.
                    if (album.isPrivate()) {
                        popupMenu.getMenu().findItem(R.id.profile_wishlist_private).setTitle(WishlistAdapter.this.getContext().getString(R.string.wishlist_make_public));
                    } else {
                        popupMenu.getMenu().findItem(R.id.profile_wishlist_private).setTitle(WishlistAdapter.this.getContext().getString(R.string.wishlist_make_private));
                    }
                    popupMenu.show();
                }
            });
            // Point out the share option once, until the user has opened the menu
            if (AppConfig2.getInstance().isWishlistShareEnabled() && !this.tooltipShown && !PreferenceStore.getBoolean("HideProfileShareWishlistTooltip", false)) {
                // The tooltip is anchored to this row's button once the activity is ready. The
                // flag below is set right away, so later binds do not queue another tooltip before
                // it appears.
                this.host.runWhenReady(new BaseWishFragment.WishCallback<ProfileActivity>() {
                    @Override
                    public void onReady(ProfileActivity profileActivity) {
                        AuctionTooltip tooltip = AuctionTooltip.make(WishlistAdapter.this.context.getString(R.string.wishlist_share_overflow_button_tooltip), 2);
                        tooltip.setContentMargins(AuctionTooltip.createContentMargins(WishlistAdapter.this.getContext()));
                        tooltip.setTooltipListener(new AuctionTooltip.TooltipListener() {
                            @Override
                            public void onTooltipDismissed() {
                            }

                            @Override
                            public void onTooltipAction() {
                                // Acting on the tooltip opens the same menu as a tap, which also
                                // saves the suppression preference.
                                imageButton.performClick();
                                EventTracker.logEvent(EventTracker.EventName.CLICK_PROFILE_SHARE_WISHLIST_OVERFLOW_BUTTON_TOOLTIP);
                            }
                        });
                        tooltip.show(profileActivity, imageButton);
                    }
                });
                this.tooltipShown = true;
            }
        } else {
            imageButton.setVisibility(8);
        }
        return view;
    }

    public void resumeImageRequests() {
        if (this.listView != null) {
            int childCount = this.listView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                Object tag = this.listView.getChildAt(i).getTag();
                if (!(tag == null || !(tag instanceof ViewHolder))) {
                    ViewHolder viewHolder = (ViewHolder) tag;
                    for (int j = 0; j < viewHolder.images.size(); j++) {
                        viewHolder.getImageView(j).resumeImageRequest();
                    }
                }
            }
        }
    }

    /**
     * Affects only rows inflated after this call; cells that already exist keep the prefetcher
     * they were built with.
     */
    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    /**
     * Changes the album in place, then redraws so the lock icon and the menu label follow the new
     * state.
     */
    public void setPrivate(int i, boolean isPrivate) {
        getItem(i).setPrivate(isPrivate);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference, which getCount, getItem and getView all read. A null
     * list yields zero rows.
     */
    public void setItems(ArrayList<Album> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The click is logged before the range check, so it counts even when no album is found. A
     * public album goes straight to the share helper; a private one gets the make-public prompt
     * once the host is ready.
     */
    public void shareWishlist(int i) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_PROFILE_SHARE_WISHLIST_OVERFLOW_BUTTON_MENU);
        Album item = getItem(i);
        if (item == null) {
            return;
        }
        if (!item.isPrivate()) {
            WishlistShareHelper.shareWishlist(this.context, item);
        } else {
            this.host.runWhenReady(new MakePublicPrompt(this, i, item));
        }
    }

    public void togglePrivacy(int i) {
        Album item = getItem(i);
        // Passes the row position along with the album id and the inverted flag, leaving the
        // actual update to the host.
        this.host.updateWishlistPrivacy(i, item.getId(), !item.isPrivate());
    }
}
