package com.dorrenia.wish.activity.profile.wishlist;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.http.ServerConfig;
import com.dorrenia.wish.model.Album;

/**
 * Shares a public wishlist: its name and its page link go to the system share sheet.
 */
public class WishlistShareHelper {
    private WishlistShareHelper() {
    }

    public static void shareWishlist(Context context, Album wishlist) {
        String link = ServerConfig.getInstance().generateUrl(wishlist.getPermalink());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, wishlist.getName());
        send.putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
