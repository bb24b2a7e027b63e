/*
 * Marks the StatusDataCenter singleton's status invalid and then asks it to refresh, in that
 * order.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.data.datacenter.StatusDataCenter;

/**
 * Refreshes what the screens show of the user's state: the status counters.
 */
public class RefreshService extends CompletionService {

    public void refresh() {
        StatusDataCenter.getInstance().invalidate();
        StatusDataCenter.getInstance().refresh();
    }
}
