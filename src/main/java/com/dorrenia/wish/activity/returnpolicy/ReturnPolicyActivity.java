/*
 * An activity that shows the return policy. It uses ReturnPolicyFragment and
 * ReturnPolicyPresenter, slides up, and has no toolbar. It can carry a BuyerGuaranteeInfo extra,
 * and getGuaranteeIds reads from it the section ids the presenter sends with the policy request.
 */
package com.dorrenia.wish.activity.returnpolicy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.model.BuyerGuaranteeInfo;

import java.util.List;

public class ReturnPolicyActivity extends SimpleBaseFragment {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new ReturnPolicyFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ReturnPolicyPresenter();
    }

    @Override
    protected BaseActivity.AnimationType getAnimationType() {
        return BaseActivity.AnimationType.SLIDE_UP;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initializeActivity(Bundle savedInstanceState) {
        super.initializeActivity(savedInstanceState);
    }

    public List<Integer> getGuaranteeIds() {
        BuyerGuaranteeInfo buyerGuaranteeInfo = getIntent().getParcelableExtra(ExtraBuyerGuaranteeInfo);
        // Returns null when the intent has no guarantee info, so callers must accept a null list.
        return buyerGuaranteeInfo == null ? null : buyerGuaranteeInfo.getCollapsibleSectionsToExpand();
    }

    public static Intent createIntent(Context context, BuyerGuaranteeInfo buyerGuaranteeInfo) {
        Intent result = new Intent();
        result.setClass(context, ReturnPolicyActivity.class);
        // With no info the extra is left out entirely, which later gives null from
        // getGuaranteeIds.
        if (buyerGuaranteeInfo != null) {
            result.putExtra(ExtraBuyerGuaranteeInfo, buyerGuaranteeInfo);
        }
        return result;
    }

    /**
     * The same key is used to write the extra in createIntent and to read it back in
     * getGuaranteeIds.
     */
    private static final String ExtraBuyerGuaranteeInfo = "extra_buyer_guarantee_info";
}
