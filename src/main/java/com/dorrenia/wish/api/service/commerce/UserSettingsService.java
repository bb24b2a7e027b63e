package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * A service the login flow keeps at hand; it sends nothing of its own yet.
 */
public class UserSettingsService extends SingleRequestService {
}
