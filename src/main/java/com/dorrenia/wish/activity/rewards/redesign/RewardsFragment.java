package com.dorrenia.wish.activity.rewards.redesign;

import com.dorrenia.wish.activity.rewards.RewardsActivity;
import com.dorrenia.wish.api.service.commerce.GetRedeemableRewards;
import com.dorrenia.wish.api.service.commerce.PointsHistoryRequest;
import com.dorrenia.wish.api.service.commerce.RedeemRewardService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.RewardsHistoryItem;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

/**
 * Presenter of the rewards screen: loads the user's points and coupons and their points history,
 * and redeems a coupon into the cart; the answers go to RewardsDashboardFragment.
 */
public class RewardsFragment extends MainPresenter<RewardsActivity> {
    private static final int HISTORY_PAGE_SIZE = 25;

    private void showError(String message) {
        runWhenReady(activity -> {
            activity.hideLoadingSpinner();
            if (message != null) {
                activity.showDialog(DialogFactory.createErrorDialog(message));
            }
        });
    }

    public void loadRewards() {
        serviceClient.getService(GetRedeemableRewards.class).fetchRedeemableRewards(
                pointRewards -> withMainContentTag(
                        (BaseWishFragment.MainContentCallback<BaseActivity, RewardsDashboardFragment>)
                                (activity, fragment) -> fragment.onRewardsLoaded(pointRewards),
                        "FragmentTagMainContent"),
                this::showError);
    }

    public void loadPointsHistory(int offset) {
        serviceClient.getService(PointsHistoryRequest.class).fetchPointsHistory(offset, HISTORY_PAGE_SIZE,
                (items, rewardsEnd, nextOffset) -> withMainContentTag(
                        (BaseWishFragment.MainContentCallback<BaseActivity, RewardsDashboardFragment>)
                                (activity, fragment) -> fragment.onPointsHistoryLoaded(
                                        new ArrayList<RewardsHistoryItem>(items), rewardsEnd, nextOffset),
                        "FragmentTagMainContent"),
                message -> {
                    showError(message);
                    withMainContentTag(
                            (BaseWishFragment.MainContentCallback<BaseActivity, RewardsDashboardFragment>)
                                    (activity, fragment) -> fragment.onPointsHistoryFailed(),
                            "FragmentTagMainContent");
                });
    }

    /**
     * Redeems the reward into the cart; the coupons and the history are loaded again after it.
     */
    public void redeemReward(int rewardType) {
        runWhenReady(BaseActivity::showLoadingSpinner);
        serviceClient.getService(RedeemRewardService.class).redeemReward(rewardType,
                cart -> {
                    runWhenReady(BaseActivity::hideLoadingSpinner);
                    withMainContentTag(
                            (BaseWishFragment.MainContentCallback<BaseActivity, RewardsDashboardFragment>)
                                    (activity, fragment) -> fragment.onRewardRedeemed(),
                            "FragmentTagMainContent");
                },
                this::showError);
    }
}
