package com.dorrenia.wish.activity.cart;

public final class CallbackDelegates {

    /**
     * Default handling of a chosen option: calls
     * {@link CartActionHelper.CartActionCallback#onItemChosen(String, String, int)}
     * with {@code actionTitle}, {@code actionSubtitle} and a quantity of 1,
     * ignoring {@code annotation}.
     */
    public static void invokeItemChosen(final CartActionHelper.CartActionCallback cartActionCallback,
                                        final String actionTitle,
                                        final String actionSubtitle,
                                        final String annotation) {
        // Quantity is fixed at 1 regardless of the chosen option.
        cartActionCallback.onItemChosen(actionTitle, actionSubtitle, 1);
    }

    /**
     * Default source name for a callback; there is none.
     */
    public static String defaultSourceName(final CartActionHelper.CartActionCallback cartActionCallback) {
        // Always null, whatever callback is passed; callers must handle a missing source name.
        return null;
    }

}
