/*
 * Hosts the mystery box flow. createIntent stores a MysteryBoxInfo and a returning-user flag as
 * extras, and the two getters read them back. The activity supplies MysteryBoxFragment as its main
 * fragment and MysteryBoxFragment2 as its presenter. A result from request code 1 with result code
 * 1001 passes its product and variation ids to the presenter's claimMysteryBox, together with the
 * stored flag.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftActivity;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.MysteryBoxInfo;
import com.dorrenia.wish.util2.IntentUtils;

public class MysteryBoxActivity extends SignupFreeGiftActivity {
    private static final String ARG_EXTRA_MYSTERY_BOX_INFO = "ExtraMysteryBoxInfo";
    private static final String ARG_STARTED_FOR_RETURNING_USER = "ArgStartedForReturningUser";

    public static Intent createIntent(Context context, MysteryBoxInfo mysteryBoxInfo, boolean startedForReturningUser) {
        Intent intent = new Intent(context, MysteryBoxActivity.class);
        IntentUtils.putParcelable(intent, ARG_EXTRA_MYSTERY_BOX_INFO, mysteryBoxInfo);
        intent.putExtra(ARG_STARTED_FOR_RETURNING_USER, startedForReturningUser);
        return intent;
    }

    @Override
    protected MysteryBoxFragment createMainFragment() {
        return new MysteryBoxFragment();
    }

    @Override
    protected MysteryBoxFragment2 createPresenter() {
        return new MysteryBoxFragment2();
    }

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    public MysteryBoxInfo getMysteryBoxInfo() {
        return IntentUtils.getParcelable(getIntent(), ARG_EXTRA_MYSTERY_BOX_INFO, MysteryBoxInfo.class);
    }

    public boolean isStartedForReturningUser() {
        // Intent.getBooleanExtra falls back to false when the extra is absent, for example on an
        // intent not built by createIntent.
        return getIntent().getBooleanExtra(ARG_STARTED_FOR_RETURNING_USER, false);
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.NEW_USER_MYSTERY_BOX;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in MysteryBoxFragment's
        // image-click path. Any other code, any other result, or a null data intent is ignored.
        if (requestCode == 1 && resultCode == 1001 && data != null) {
            String productId = data.getStringExtra("ExtraProductId");
            String variationId = data.getStringExtra("ExtraVariationid");
            MainPresenter presenter = getMainPresenter();
            // The claim runs only when the presenter really is a MysteryBoxFragment2. With any
            // other presenter, the returned ids are dropped.
            if (presenter instanceof MysteryBoxFragment2) {
                ((MysteryBoxFragment2) presenter).claimMysteryBox(productId, variationId, isStartedForReturningUser());
            }
        }
    }

    @Override
    protected void initializeActivity(Bundle savedInstanceState) {
        super.initializeActivity(savedInstanceState);
        // Runs after the base initialization. The null check skips this when there is no action
        // bar manager. MysteryBoxFragment.configureToolbar later sets X_ICON when the gifts
        // section is shown.
        if (getActionBarManager() != null) {
            getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.NONE);
        }
    }

}
