/*
 * A plain ListView subclass whose only constructor forwards the context and attributes, so it is
 * meant to be inflated from XML rather than built from a context alone.
 */
package com.dorrenia.wish.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list the ratings screens use; it takes header and footer views and reports scrolling
 * through the standard ListView listener.
 */
public class ListeningListView extends ListView {
    public ListeningListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
