/*
 * Shows one wishlist's product feed, with an edit mode for selecting products and a follow header
 * for lists owned by someone else. onViewCreated reads the wishlist from the hosting
 * WishlistActivity, wires the move and delete buttons, binds the header and asks the
 * MainPagePresenter for the list's items. updateWishlist later replaces the wishlist and refreshes
 * the header and title. Action bar items, follow toggles and edit buttons forward to presenter
 * methods through withMainFragment or to the activity through runWhenReady. Many paths dereference
 * the shared wishlist field, so they depend on it having been set first.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import android.os.Bundle;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.ActionBarItem;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;

import java.util.ArrayList;

public class WishlistFragment extends FeedFilter implements ToggleLoadingButton.OnToggleListener {
    private Wishlist wishlist;
    private String wishlistId;
    private ThemedButton editMoveButton;
    private ThemedButton editDeleteButton;
    private WishlistFollowView followView;
    private View followHeader;

    /**
     * Ids matched in onActionItemClicked: 2001 edit, 2002 rename, 2003 delete, 2004 share.
     */
    private static final int kEditActionItem = 2001;
    private static final int kRenameActionItem = 2002;
    private static final int kDeleteActionItem = 2003;
    private static final int KShareActionItem = 2004;

    /**
     * Does nothing when no product is selected. Otherwise it logs the remove event and passes the
     * selection and wishlist id to the presenter's showWishlistRename.
     */
    private void deleteProducts() {
        if (getSelectedProducts().size() <= 0) {
            return;
        }
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_WISHLIST_REMOVE_PRODUCT);
                feedActivity.showWishlistRename(getSelectedProducts(),
                        wishlist.getId());
            }
        });
    }

    /**
     * Does nothing when no product is selected. The move event is logged before the presenter
     * callback, and the selection goes to openWishlistPicker.
     */
    private void moveProducts() {
        if (getSelectedProducts().size() <= 0) {
            return;
        }

        EventTracker.logEvent(EventTracker.EventName.CLICK_WISHLIST_MOVE_PRODUCT);
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                feedActivity.openWishlistPicker(getSelectedProducts());
            }
        });
    }

    /**
     * Reached from the delete action item; passes the wishlist and the feed's current product
     * count to the presenter's confirmDeleteWishlist.
     */
    public void reportWishlistViewed() {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                feedActivity.confirmDeleteWishlist(wishlist, feed.getAdapter().getProducts().size());
            }
        });
    }

    @Override
    public void onViewCreated(View sectionHeader) {
        super.onViewCreated(sectionHeader);

        // Takes the wishlist from the activity, or only the activity's bare id when there is no
        // wishlist object, so getFeedId still has an id.
        runWhenReady(new BaseWishFragment.WishCallback<WishlistActivity>() {
            @Override
            public void onReady(WishlistActivity currentActivity) {
                wishlist = currentActivity.getWishlist();
                wishlistId = wishlist != null ?
                        wishlist.getId() : currentActivity.getWishlistId();
            }
        });
        editMoveButton = sectionHeader.findViewById(R.id.base_product_feed_fragment_edit_move_button);
        editMoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveProducts();
            }
        });
        editDeleteButton = sectionHeader.findViewById(R.id.base_product_feed_fragment_edit_delete_button);
        editDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProducts();
            }
        });

        // The header is created even without a wishlist. It is bound quietly here (no impression
        // event) only if wishlist is already set; otherwise updateWishlist binds it later.
        followView = new WishlistFollowView(getContext());
        if (wishlist != null) {
            bindFollowView(wishlist, true);
        }

        // Item loading uses the wishlistId taken from the ready callback above.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                feedActivity.loadWishlistItems(wishlistId);
            }
        });



    }

    @Override
    public boolean canShowBackButton() {
        return false;
    }

    @Override
    public boolean shouldShowCartIcon() {
        return false;
    }


    @Override
    public void setEditMode(boolean editMode) {
        ActionBarManager actionBarManager = getWishActivity().getActionBarManager();
        if (AppConfig2.getInstance().isSelectionEnabled()) {
            if (editMode) {
                enableSwipeRefresh(true);
            } else {
                disableSwipeRefresh(true);
            }
        }

        if (editMode) {
            editMoveButton.setVisibility(View.VISIBLE);
            editDeleteButton.setVisibility(View.VISIBLE);
            actionBarManager.clearMenu();
            actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON);
            actionBarManager.setTitle(getWishActivity().getString(R.string.wishlist_select_items));
        } else {
            editMoveButton.setVisibility(View.GONE);
            editDeleteButton.setVisibility(View.GONE);
            setupActionBar();
            actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW);
            actionBarManager.setTitle(wishlist.getName());
        }
        feed.setSelectionMode(editMode);
        setActionsEnabled(editMode);
    }

    public void startEditing() {
        setEditMode(true);
        EventTracker.logEvent(EventTracker.EventName.CLICK_EDIT_WISHLIST);
    }

    /**
     * Returns false when no wishlist is set; otherwise compares the signed-in user id from
     * ProfileDataCenter with the owner id.
     */
    public boolean isOwnWishlist() {
        return wishlist != null &&
                ProfileDataCenter.getInstance().getUserId().equals(wishlist.getOwnerId());
    }

    public void updateWishlist(final Wishlist wishlist,
                               final boolean followed, final boolean showFollowView) {
        if (wishlist != null) {
            this.wishlist = wishlist;
            bindFollowView(wishlist, false);
            runWhenReady(new BaseWishFragment.WishCallback<WishlistActivity>() {
                @Override
                public void onReady(WishlistActivity currentActivity) {
                    currentActivity.getActionBarManager().setTitle(WishlistFragment.this.wishlist.getName());
                }
            });
        }

        if (followView != null) {
            // When showFollowView is false, the header is hidden instead of having its button
            // updated.
            if (showFollowView) {
                followView.setFollowState(followed);
            } else {
                followView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached from the rename action item; hands the wishlist to the presenter's renameWishlist.
     */
    public void shareWishlist() {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                feedActivity.renameWishlist(wishlist);
            }
        });
    }

    public boolean isInSelectionMode() {
        return feed != null && feed.isSelectionMode();
    }

    public void onSelectionCountChanged(int selectedCount) {
        // Zero selected disables and dims both buttons; any other count enables them.
        if (selectedCount == 0) {
            setActionsEnabled(false);
        } else {
            setActionsEnabled(true);
        }
    }

    public void setActionsEnabled(boolean enabled) {
        // Disabled buttons drop to 40% opacity.
        final float alpha = enabled ? 1.0f : 0.4f;
        editMoveButton.setEnabled(enabled);
        editDeleteButton.setEnabled(enabled);
        editMoveButton.setAlpha(alpha);
        editDeleteButton.setAlpha(alpha);
    }

    /**
     * Owners get no follow header, only an impression event when quietBinding is false. Others'
     * lists get the header, but only when an author is present. Each non-owner bind rebinds the
     * header, which is added to the feed at position 0 only once.
     */
    public void bindFollowView(final Wishlist wishlist, boolean quietBinding) {
        if (isOwnWishlist()) {
            if (!quietBinding) {
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MY_WISHLIST_PAGE);
            }
        } else if (wishlist.getAuthor() != null) {
            followView.bind(wishlist, this);
            if (followHeader != followView) {
                followHeader = followView;
                feed.addHeaderView(followView, 0);
            }
        }
    }

    public void promptShareWishlist(final Wishlist wishlist) {
        // Public lists go straight to WishlistShareHelper. Private ones get a cancelable dialog on
        // the WishlistActivity with a title, a message and a single OK button whose id is 1.
        if (!wishlist.isPrivate()) {
            WishlistShareHelper.share(getContext(), wishlist);
        } else {
            runWhenReady(new BaseWishFragment.WishCallback<WishlistActivity>() {
                @Override
                public void onReady(WishlistActivity currentActivity) {
                    ArrayList<ButtonSpec> buttons = new ArrayList<>();
                    buttons.add(new ButtonSpec(1,
                            getString(R.string.ok),
                            R.color.white, R.drawable.secondary_button_selector,
                            ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));

                    DialogFactory.Builder builder = new DialogFactory.Builder<>();
                    builder.setTitle(getString(R.string.wishlist_share_failure_private_title));
                    builder.setMessage(getString(R.string.wishlist_share_failure_private_message));
                    builder.setButtons(buttons);
                    builder.setCancelable(true);
                    currentActivity.showDialog(builder.build());
                }
            });
        }
    }

    public int getProductCount() {
        return feed.getProducts().size();
    }


    @Override
    public void onFollowToggled(final ToggleLoadingButton button, final boolean selected) {
        // selected true is a follow tap: it logs the tap, puts the button in UnselectedLoading and
        // calls deleteWishlist with true. selected false first asks for confirmation. Only result
        // code 1 logs the confirm, sets SelectedLoading and calls deleteWishlist with false;
        // onDismissed logs the cancel event.
        if (selected) {
            EventTracker.logEvent(EventTracker.EventName.CLICK_WISHLIST_FOLLOW_BUTTON_FROM_WISHLIST);
            button.setButtonMode(ToggleLoadingButton.ButtonMode.UnselectedLoading);
            withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
                @Override
                public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                    feedActivity.deleteWishlist(wishlist.getId(), true);
                }
            });
        } else {
            EventTracker.logEvent(EventTracker.EventName.CLICK_WISHLIST_UNFOLLOW_BUTTON_FROM_WISHLIST);
            runWhenReady(new BaseWishFragment.WishCallback<WishlistActivity>() {
                @Override
                public void onReady(WishlistActivity currentActivity) {
                    String message = currentActivity.getString(R.string.wishlist_unfollow_message,
                            wishlist.getName());
                    currentActivity.showDialog(DialogFactory.createDialog(message,
                            null), new BaseDialogFragment.DialogListener() {
                        @Override
                        public void onResult(BaseDialogFragment dlg, int resultCode, Bundle data) {
                            if (resultCode == 1) {
                                EventTracker.logEvent(EventTracker.EventName.CLICK_WISHLIST_UNFOLLOW_BUTTON_CONFIRM);
                                button.setButtonMode(ToggleLoadingButton.ButtonMode.SelectedLoading);
                                withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
                                    @Override
                                    public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                                        feedActivity.deleteWishlist(wishlist.getId(), false);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onDismissed(BaseDialogFragment dialog) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_WISHLIST_UNFOLLOW_BUTTON_CANCEL);
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean onActionItemClicked(int item) {
        if (item == kEditActionItem) {
            startEditing();
            return true;
        } else if (item == kRenameActionItem) {
            shareWishlist();
            return true;
        } else if (item == kDeleteActionItem) {
            reportWishlistViewed();
            return true;
        } else if (item == KShareActionItem) {
            EventTracker.logEvent(EventTracker.EventName.CLICK_PROFILE_SHARE_WISHLIST_ACTIVITY_ACTION_BAR);
            promptShareWishlist(wishlist);
            return true;
        }
        // Ids not handled here fall through to the superclass.
        return super.onActionItemClicked(item);
    }

    @Override
    protected void setupActionBar() {
        // Clears the bar, then adds share when AppConfig2 enables it. Owner views also get edit
        // (only when the wishlist has products), rename (when the activity allows it) and delete;
        // wishlist is pulled from the activity first if still unset. Non-owners see at most the
        // share item.
        clearActionBar();

        runWhenReady(new BaseWishFragment.WishCallback<WishlistActivity>() {
            @Override
            public void onReady(WishlistActivity currentActivity) {
                if (AppConfig2.getInstance().isShareEnabled()) {
                    currentActivity.getActionBarManager().addItem(
                            new ActionBarItem(
                                    getString(R.string.share),
                                    KShareActionItem,
                                    R.drawable.action_bar_share));
                }

                if (currentActivity.isOwnerView()) {
                    if (wishlist == null) {
                        wishlist = currentActivity.getWishlist();
                    }
                    if (wishlist.getProductCount() > 0) {
                        currentActivity.getActionBarManager().addItem(
                                new ActionBarItem(
                                        getString(R.string.edit),
                                        kEditActionItem,
                                        R.drawable.action_bar_edit));
                    }

                    if (currentActivity.canRename()) {
                        currentActivity.getActionBarManager().addItem(
                                new ActionBarItem(
                                        getString(R.string.rename),
                                        kRenameActionItem));
                    }

                    currentActivity.getActionBarManager().addItem(
                            new ActionBarItem(
                                    getString(R.string.delete),
                                    kDeleteActionItem));
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // In selection mode, back leaves edit mode and is consumed; otherwise the superclass
        // handles it.
        if (feed != null && feed.isSelectionMode()) {
            setEditMode(false);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public boolean hasSwipeRefresh() {
        return false;
    }

    @Override
    public DataMode getPageType() {
        return DataMode.WISHLIST;
    }

    @Override
    public ProductDetailsFragment.RefreshListener getRefreshListener() {
        return new ProductDetailsFragment.RefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the refresh when the feed or its adapter does not exist yet.
                if (feed != null && feed.getAdapter() != null) {
                    feed.getAdapter().refresh();
                }
            }
        };
    }

    @Override
    protected String getFeedId() {
        // This is the id set in onViewCreated's ready callback; it stays null until that callback
        // has run.
        return wishlistId;
    }

    @Override
    public AddToCartSource getAddToCartSource() {
        return AddToCartSource.WISHLIST;
    }

    @Override
    public void finishWithResult() {
        runWhenReady(new BaseWishFragment.WishCallback<WishlistActivity>() {
            @Override
            public void onReady(WishlistActivity currentActivity) {
                // Result code 1000 is set before the activity finishes.
                currentActivity.setResult(1000);
                currentActivity.finish();
            }
        });
    }

    @Override
    public void renameWishlist(final String name) {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, MainPagePresenter feedActivity) {
                // Updates the cached wishlist name and the title, then sets result 1001 on the
                // activity.
                wishlist.setName(name);
                baseActivity.getActionBarManager().setTitle(name);
                baseActivity.setResult(1001);
            }
        });

    }

    @Override
    public void onEditCancelled() {
        // Dismisses the current content dialog, sets result 1001, leaves edit mode and resets the
        // feed, in that order.
        withContent(new BaseWishFragment.ContentCallback() {

            @Override
            public void onContentReady(BaseActivity baseActivity, BaseDialogFragment fragment) {
                fragment.dismissDialog();
            }
        });
        runWhenReady(new BaseWishFragment.WishCallback<WishlistActivity>() {
            @Override
            public void onReady(WishlistActivity currentActivity) {
                currentActivity.setResult(1001);
            }
        });
        setEditMode(false);
        feed.reset();
    }

}
