/*
 * Runs the network side of the user list: it fetches pages of users and follows or unfollows
 * users, each through a service taken from a ServiceRegistry. Every result is sent back to the
 * UserListFragment found under the "FragmentTagMainContent" tag, not called directly, so callbacks
 * only reach the fragment when main content is ready. Unfollowing first shows a confirmation
 * dialog and calls the service only if the user picks the unfollow button. The registry is created
 * in initServices and its pending calls are cancelled in onDestroyCleanup, so it must exist before
 * any request is made.
 */
package com.dorrenia.wish.activity.profile.follow;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.UnfollowService;
import com.dorrenia.wish.api.service.commerce.UserFollowService;
import com.dorrenia.wish.api.service.commerce.UserListService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment.MainContentCallback;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.RatingAuthor;
import com.dorrenia.wish.api.model.profile.ProfileListType;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.button.FollowButton;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;

import java.util.ArrayList;

public class UserListPresenter extends MainPresenter<UserListActivity> {
    /**
     * Created in initServices; null until then.
     */
    ServiceRegistry apiService;

    @Override
    protected void initServices() {
        super.initServices();
        this.apiService = new ServiceRegistry();
    }

    /**
     * Requests one page of up to 25 users starting at offset, and reports the next offset as
     * offset + 25 whatever the page size returned, e.g. offset 25 yields 50.
     */
    public void loadUsers(final String userId, final int offset) {
        UserListService service = this.apiService.getService(UserListService.class);
        final int limit = 25;

        service.fetchUsers(userId, offset, limit,
                new UserListService.UserListCallback() {
                    @Override
                    public void onSuccess(final ArrayList<RatingAuthor> users, final boolean hasMore) {
                        withMainContentTag(new MainContentCallback<BaseActivity, UserListFragment>() {
                            @Override
                            public void onMainContentReady(BaseActivity activity, UserListFragment fragment) {
                                fragment.onUsersLoaded(users, offset + limit, hasMore);
                            }
                        }, "FragmentTagMainContent");
                    }
                },
                new BaseApiService.ValueListener() {
                    // The error text is not passed on; the fragment is only told that loading
                    // failed.
                    public void onValue(String errorValue) {
                        withMainContentTag(new MainContentCallback<BaseActivity, UserListFragment>() {
                            @Override
                            public void onMainContentReady(BaseActivity activity, UserListFragment fragment) {
                                fragment.onUsersLoadFailed();
                            }
                        }, "FragmentTagMainContent");
                    }
                }
        );
    }

    /**
     * On success the fragment gets the followed user's id so it can update that user's state; on
     * failure it gets a bare failure call.
     */
    public void followUser(final String userId, final ProfileListType listType) {
        UserFollowService service = apiService.getService(UserFollowService.class);
        service.followUser(userId, listType, new BaseApiService.CompletionListener() {
            public void onComplete() {
                withMainContentTag(new MainContentCallback<BaseActivity, UserListFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, UserListFragment fragment) {
                        fragment.onFollowSuccess(userId);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            public void onValue(String errorValue) {
                withMainContentTag(new MainContentCallback<BaseActivity, UserListFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, UserListFragment fragment) {
                        fragment.onFollowFailure();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }
    /**
     * Asks for confirmation in a two-button dialog whose button ids are 1 (unfollow) and 2 (no);
     * only id 1 leads to an unfollow request.
     */
    public void confirmUnfollow(final FollowButton button, final String userId, final ProfileListType listType) {
        withMainContentTag(new MainContentCallback<BaseActivity, UserListFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, UserListFragment fragment) {
                ArrayList<ButtonSpec> buttons = new ArrayList<ButtonSpec>();
                buttons.add(new ButtonSpec(1, getString(R.string.unfollow), R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
                buttons.add(new ButtonSpec(2, getString(R.string.no), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));

                DialogFactory.Builder builder = new DialogFactory.Builder<>();
                builder.setTitle(getString(R.string.are_you_sure));
                builder.setMessage(getString(R.string.are_you_sure_unfollow_user));
                builder.setButtons(buttons);
                builder.applyDefaults();
                // A cancelable dialog can be dismissed without a result; onDismissed below does
                // nothing, so the button keeps its current mode.
                builder.setCancelable(true);

                activity.showDialog(builder.build(), new BaseDialogFragment.DialogListener() {

                    @Override
                    public void onResult(BaseDialogFragment dialog, int result, Bundle data) {
                        // 1 is the id of the "unfollow" button
                        if (result == 1) {
                            // Puts the button in the selected loading state before the request so
                            // it shows progress until the fragment reacts to the outcome.
                            button.setButtonMode(ToggleLoadingButton.ButtonMode.SelectedLoading);
                            UnfollowService service = apiService.getService(UnfollowService.class);
                            service.unfollowUser(userId, listType, new BaseApiService.CompletionListener() {
                                public void onComplete() {
                                    withMainContentTag(new MainContentCallback<BaseActivity, UserListFragment>() {
                                        @Override
                                        public void onMainContentReady(BaseActivity activity, UserListFragment fragment) {
                                            fragment.onUnfollowSuccess(userId);
                                        }
                                    }, "FragmentTagMainContent");
                                }
                            }, new BaseApiService.ValueListener() {
                                public void onValue(String errorValue) {
                                    withMainContentTag(new MainContentCallback<BaseActivity, UserListFragment>() {
                                        @Override
                                        public void onMainContentReady(BaseActivity activity, UserListFragment fragment) {
                                            // An unfollow failure is reported through the same
                                            // onFollowFailure callback as a failed follow.
                                            fragment.onFollowFailure();
                                        }
                                    }, "FragmentTagMainContent");
                                }
                            });
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                    }
                });
            }
        }, "FragmentTagMainContent");
    }

    /**
     * Cancels pending service calls, so their callbacks don't run against a torn-down screen.
     */
    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        apiService.cancelAll();
    }
}
