/*
 * Shows an instruction page as a list. When the binding is created it asks the presenter to load
 * the page for the activity's instruction type. The presenter later calls onSpecLoaded, which logs
 * an impression and fills a RecyclerView with an optional header view followed by one
 * InstructionRowItem per instruction. Tapping the header image finishes the activity.
 */
package com.dorrenia.wish.activity.instructions

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.InstructionPageHeaderSpec
import com.dorrenia.wish.model.InstructionPageSpec
import com.dorrenia.wish.databinding.InstructionPageHeaderBinding
import com.dorrenia.wish.databinding.RecyclerBinding2
import com.dorrenia.wish.ui.recyclerview.adapter.ItemAdapter
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.EnumUtils

class InstructionPageFragment : BaseBindingFragment<InstructionPageActivity, RecyclerBinding2>() {
    private var adapter: ItemAdapter<InstructionRowItem>? = null

    override fun getLayoutId(): Int {
        return R.layout.instruction_page_fragment
    }

    override fun onBindingCreated(binding: RecyclerBinding2) {
        withMainFragment(InstructionTypeAction)
    }

    override fun handleResume() {
    }

    override fun handlePause() {
    }

    /**
     * Stateless, so one shared object serves every fragment; it reads the type from the activity
     * passed in rather than holding a reference.
     */
    private object InstructionTypeAction: BaseWishFragment.MainFragmentCallback<InstructionPageActivity, InstructionPageServiceFragment> {
        override fun onMainFragmentReady(baseActivity: InstructionPageActivity, serviceFragment: InstructionPageServiceFragment) {
            // A null type skips the load; a missing extra reads as -1 and is still passed on.
            baseActivity.instructionType?.let { type ->
                serviceFragment.loadInstructionPage(type)
            }
        }
    }

    private fun bindHeader(instructionPageHeaderSpec: InstructionPageHeaderSpec): View {
        val binding = InstructionPageHeaderBinding.inflate(LayoutInflater.from(context))
        val rootView = binding.root
        // Inflated without a parent: the list's row takes the page's width.
        rootView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
        binding.headerImage.setOnClickListener(View.OnClickListener { closeActivity() })
        binding.title.setTextSpec(instructionPageHeaderSpec.title)
        binding.subtitle.setTextSpec(instructionPageHeaderSpec.subtitle)
        binding.header.setTextSpec(instructionPageHeaderSpec.headerText)
        instructionPageHeaderSpec.headerImage?.applyToView(binding.iconImage)
        return rootView
    }

    private fun closeActivity() {
        wishActivity.finish()
    }

    /**
     * Each call makes a new adapter, adds the header before attaching the adapter, then sets the
     * rows; a null instruction list leaves only the header, and a null header leaves only the
     * rows.
     */
    private fun bindContent(instructionPageSpec: InstructionPageSpec) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ItemAdapter()
        instructionPageSpec.header?.let {
            adapter?.addHeader(bindHeader(it))
        }
        binding.recyclerView.adapter = adapter
        instructionPageSpec.instructionsList?.apply {
            adapter?.setItems(map {
                InstructionRowItem(it)
            })
        }
    }

    fun onSpecLoaded(instructionPageSpec: InstructionPageSpec) {
        // A null instructionType is logged as the text "null".
        EventTracker.EventName.IMPRESSION_INSTRUCTION_PAGE.logWithMap(
                mapOf(Pair("type", wishActivity.instructionType.toString())))
        bindContent(instructionPageSpec)
    }

    /**
     * Gives each instruction type its int value; CURBSIDE has value 0.
     */
    enum class InstructionType(override val value: Int) : EnumUtils.IntValued {
        CURBSIDE(0)
    }
}
