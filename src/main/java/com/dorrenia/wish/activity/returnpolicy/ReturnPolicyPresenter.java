/*
 * Fetches the return policy for the guarantee ids held by ReturnPolicyActivity. It passes the
 * result to ReturnPolicyFragment, or tells the fragment to show an error. The service is created
 * in initServices and cancelled in onDestroyCleanup.
 */
package com.dorrenia.wish.activity.returnpolicy;

import com.dorrenia.wish.api.service.ReturnPolicyService;
import com.dorrenia.wish.auth.MainPresenter;

public class ReturnPolicyPresenter extends MainPresenter<ReturnPolicyActivity> {
    private ReturnPolicyService returnPolicyService;

    @Override
    protected void initServices() {
        super.initServices();
        returnPolicyService = new ReturnPolicyService();
    }

    public void loadPolicy() {
        // The request runs only once the content fragment registered under this tag is available.
        withMainContentTag(this::requestPolicy, "FragmentTagMainContent");
    }

    private void requestPolicy(ReturnPolicyActivity activity, ReturnPolicyFragment fragment) {
        // The ids may be null when the activity was opened without guarantee info. Both outcomes
        // go straight to the fragment.
        returnPolicyService.fetchReturnPolicyInfo(
                activity.getGuaranteeIds(),
                policy -> fragment.showPolicy(policy),
                error -> fragment.showLoadError()
        );

    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        // Cancels requests still in flight so no callback reaches a destroyed fragment.
        returnPolicyService.cancelAll();
    }
}
