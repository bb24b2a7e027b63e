package com.dorrenia.wish.api.service.commerce;

/**
 * The signup gift service the app uses when the second version of it is on; it asks the same
 * endpoint the same way.
 */
public class SubscriptionRow extends GiftApiService {
}
