/*
 * Shows a paged list of users, each with a follow button. onViewCreated and the scroll listener
 * call loadMore, which asks UserListPresenter for the page at nextOffset, and onUsersLoaded or
 * onUsersLoadFailed take the result. The loading and hasMore flags gate every request, so at most
 * one page is in flight. Follow and unfollow requests carry a list type taken from the activity's
 * mode, and their results update the users list and the adapter's rows.
 */
package com.dorrenia.wish.activity.profile.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorrenia.wish.api.model.profile.ProfileListType;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.RatingAuthor;
import com.dorrenia.wish.ui.button.FollowButton;

import java.util.ArrayList;

/**
 * A user's followers or the users they follow, 25 at a time as the list is scrolled, each with a
 * follow button.
 */
public class UserListFragment extends BaseMainFragment<UserListActivity> {
    public enum UserListMode {
        Followers,
        Following
    }

    /**
     * Handed to the adapter once in onCreateView. Each page is appended here and followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<RatingAuthor> users = new ArrayList<>();
    private UserListAdapter adapter;
    /**
     * Offset of the next request. It starts at 0 and is replaced by the value each loaded page
     * reports.
     */
    private int nextOffset;
    /**
     * Starts true so the first load runs. A final or failed page sets it false, and loadMore then
     * returns early.
     */
    private boolean hasMore = true;
    /**
     * Set before a request and cleared by either result callback, so scroll events during a
     * request send nothing more.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        // No layout resource is used, because onCreateView builds the ListView in code.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ListView listView = new ListView(layoutInflater.getContext());
        adapter = new UserListAdapter(layoutInflater.getContext(), listView, this);
        adapter.setItems(users);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for once the last rows come into view.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 5) {
                    // With 30 rows, row 20 first and 6 rows on screen, 20 + 6 = 26, which is at
                    // least 25, so a load starts. The loading flag drops the repeated calls that
                    // scrolling makes while that request runs.
                    loadMore();
                }
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the first page. With an empty list the scroll check never passes, because it
        // needs totalItemCount above 0.
        loadMore();
    }

    private void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        // Set before the deferred call, so a second loadMore in the meantime returns early.
        loading = true;
        runWhenReady(activity -> {
            // nextOffset is read when this callback runs, not when loadMore was called.
            String userId = activity.getUserSetId();
            withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, UserListPresenter>)
                    (a, presenter) -> presenter.loadUsers(userId, nextOffset));
        });
    }

    private ProfileListType getListType() {
        UserListActivity activity = getWishActivity();
        // With no activity, or in Following mode, the type falls back to FOLLOWING_LIST.
        return activity != null && activity.getUserListMode() == UserListMode.Followers
                ? ProfileListType.FOLLOWERS_LIST : ProfileListType.FOLLOWING_LIST;
    }

    /**
     * Appends rather than replaces. The nextOffset and hasMore from this page steer the next
     * loadMore.
     */
    public void onUsersLoaded(ArrayList<RatingAuthor> loadedUsers, int nextOffset, boolean hasMore) {
        loading = false;
        this.nextOffset = nextOffset;
        this.hasMore = hasMore;
        users.addAll(loadedUsers);
        adapter.notifyDataSetChanged();
    }

    public void onUsersLoadFailed() {
        loading = false;
        // After a failure, nothing in this class sets hasMore back to true, so paging stops for
        // this fragment.
        hasMore = false;
    }

    public void followUser(String userId) {
        // The list type is read now, before the presenter call is deferred.
        ProfileListType listType = getListType();
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, UserListPresenter>)
                (activity, presenter) -> presenter.followUser(userId, listType));
    }

    public void confirmUnfollow(FollowButton button, String userId) {
        ProfileListType listType = getListType();
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, UserListPresenter>)
                (activity, presenter) -> presenter.confirmUnfollow(button, userId, listType));
    }

    private void setFollowing(String userId, boolean following) {
        // Every row with this id is updated, so a user listed twice stays consistent.
        for (RatingAuthor user : users) {
            if (userId.equals(user.getUserId())) {
                user.setFollowing(following);
            }
        }
    }

    public void onFollowSuccess(String userId) {
        setFollowing(userId, true);
        // The data list is updated before the adapter, so a later refresh of the rows shows the
        // new state.
        adapter.onUserFollowed(userId);
    }

    public void onUnfollowSuccess(String userId) {
        setFollowing(userId, false);
        adapter.onUserUnfollowed(userId);
    }

    /**
     * The buttons go back to the state the list holds.
     */
    public void onFollowFailure() {
        adapter.refreshAllRows();
    }

    @Override
    protected void onActivate() {
    }

    /**
     * Pausing and releasing both pause the adapter's images, and resuming and restoring both
     * resume them.
     */
    @Override
    public void pauseLoading() {
        adapter.pauseImages();
    }

    @Override
    public void resumeLoading() {
        adapter.resumeImages();
    }

    @Override
    public void restoreImages() {
        adapter.resumeImages();
    }

    @Override
    public void releaseImages() {
        adapter.pauseImages();
    }
}
