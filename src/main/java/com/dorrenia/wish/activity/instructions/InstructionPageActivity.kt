/*
 * Hosts the instruction page without a toolbar or action bar items, pairing
 * InstructionPageFragment as the main fragment with InstructionPageServiceFragment as the
 * presenter; createIntent stores the type that instructionType later reads.
 */
package com.dorrenia.wish.activity.instructions

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter

class InstructionPageActivity : BaseActivity2() {
    /**
     * Read once on first access: -1 when the extra is absent, null when the activity has no
     * intent.
     */
    private val instructionTypeLazy: Int? by lazy {
        intent?.getIntExtra(EXTRA_INSTRUCTION_TYPE, -1)
    }

    override fun showsActionBarItems(): Boolean = false

    override fun hasToolbar(): Boolean = false

    fun hasBottomBar(): Boolean = false

    override fun createMainFragment(): BaseMainFragment<*> {
        return InstructionPageFragment()
    }

    override fun createPresenter(): MainPresenter<*> {
        return InstructionPageServiceFragment()
    }

    val instructionType: Int? get() = instructionTypeLazy

    companion object {
        const val EXTRA_INSTRUCTION_TYPE = "ExtraInstructionType"

        fun createIntent(context: Context, instructionType: Int): Intent {
            return Intent(context, InstructionPageActivity::class.java).apply {
                putExtra(EXTRA_INSTRUCTION_TYPE, instructionType)
            }
        }
    }
}
