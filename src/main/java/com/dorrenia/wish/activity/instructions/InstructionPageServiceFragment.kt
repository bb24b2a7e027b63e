/*
 * Fetches the instruction page spec for a type and routes the outcome. On success it hides
 * progress and passes the spec to the UI fragment once main content is ready. On failure it hides
 * progress and shows an error popup.
 */
package com.dorrenia.wish.activity.instructions

import com.dorrenia.wish.api.service.commerce.InstructionsService
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.model.InstructionPageSpec

class InstructionPageServiceFragment : MainPresenter<InstructionPageActivity>() {

    fun loadInstructionPage(instructionType: Int) {
        // Runs before the request is sent, on every load.
        resetCartSession()
        serviceClient
                .getService(InstructionsService::class.java)
                .fetchInstructions(instructionType,
                        object : InstructionsService.InstructionsCallback {
                            override fun onInstructionsLoaded(spec: InstructionPageSpec) {
                                showInstructionPage(spec)
                            }
                        },
                        { message ->
                            hideProgress()
                            showErrorPopup(message)
                        })
    }

    fun showInstructionPage(spec: InstructionPageSpec) {
        hideProgress()
        withMainContent(ShowSpecAction(spec))
    }

    /**
     * Carries the loaded spec so it can be handed to InstructionPageFragment.onSpecLoaded when
     * withMainContent runs the callback.
     */
    private class ShowSpecAction(val spec: InstructionPageSpec) : BaseWishFragment.MainContentCallback<InstructionPageActivity, InstructionPageFragment> {
        override fun onMainContentReady(activity: InstructionPageActivity,
                                     uiFragment: InstructionPageFragment) {
            uiFragment.onSpecLoaded(spec)
        }
    }
}
