/*
 * Builds a plain-text share intent for a wishlist and opens the system chooser. Both public
 * overloads first reduce the wishlist to its name and permalink.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.http.ServerConfig;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.model.Album;

/**
 * Shares a public wishlist: its name and its page link go to the system share sheet.
 */
public class WishlistShareHelper {
    /**
     * Only static methods; the class is never instantiated.
     */
    private WishlistShareHelper() {
    }

    public static void shareWishlist(Context context, Album wishlist) {
        share(context, wishlist.getName(), wishlist.getPermalink());
    }

    public static void share(Context context, Wishlist wishlist) {
        share(context, wishlist.getName(), wishlist.getPermalink());
    }

    private static void share(Context context, String name, String permalink) {
        // ServerConfig turns the permalink into a full link; the name travels as the subject and
        // the link as the text.
        String link = ServerConfig.getInstance().generateUrl(permalink);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share));
        // Needed when context is not an Activity, because starting an activity from any other
        // context requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
