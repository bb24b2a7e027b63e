/*
 * Backs an expandable list where each group is a logged screen session and each child is one of
 * that session's feed type entries. refresh copies SessionTimeLogger's active sessions
 * (screenSessions values) and finished sessions into one list and notifies the list view. The
 * constructor runs it once, and later calls rebuild the list from scratch. Group rows are filled
 * by SessionItemView.setup and child rows by bind, reusing any SessionItemView handed back as
 * convertView.
 */
package com.dorrenia.wish.activity.developer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.dorrenia.wish.device.ScreenTimeInfo
import com.dorrenia.wish.device.SessionTimeLogger
import com.dorrenia.wish.auth.BaseActivity

class SessionTimeAdapter constructor(private val baseActivity: BaseActivity) : BaseExpandableListAdapter() {

    /**
     * A snapshot that is rebuilt on each refresh, so it does not follow the logger between calls.
     */
    private val sessionGroups : MutableList<ScreenTimeInfo>

    init {
        sessionGroups = mutableListOf<ScreenTimeInfo>()
        refresh()
    }

    fun refresh() {
        // Clearing first keeps repeated refreshes from adding the same sessions again.
        sessionGroups.clear()
        sessionGroups.addAll(SessionTimeLogger.screenSessions.values)
        sessionGroups.addAll(SessionTimeLogger.finishedSessions)
        // sortBy is stable, so sessions with equal start timestamps keep active-before-finished
        // order.
        sessionGroups.sortBy { it.startTimestamp }
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int) : ScreenTimeInfo {
        return sessionGroups[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int) : ScreenTimeInfo.FeedTypeInfo {
        return sessionGroups[groupPosition].feedTypeInfoList[childPosition]
    }

    /**
     * Ids are plain positions and hasStableIds is false, so an id can point at a different session
     * after refresh reorders the list.
     */
    override fun getGroupId(groupPosition: Int) : Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int) : Long {
        return childPosition.toLong()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) : Boolean {
        return false
    }

    override fun hasStableIds() : Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?) : View {
        // Any SessionItemView can be reused here, even one last used as a child row, which is why
        // setup resets every field it shows.
        val view : SessionItemView = convertView as? SessionItemView ?: SessionItemView(baseActivity)
        view.setup(getGroup(groupPosition))
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?) : View {
        val view : SessionItemView = convertView as? SessionItemView ?: SessionItemView(baseActivity)
        view.bind(getGroup(groupPosition), getChild(groupPosition, childPosition))
        return view
    }

    override fun getGroupCount() : Int {
        return sessionGroups.size
    }

    override fun getChildrenCount(groupPosition: Int) : Int {
        return sessionGroups[groupPosition].feedTypeInfoList.size
    }
}
