package com.dorrenia.wish.dialog.bottomsheet;

import android.view.View;

public interface SheetContent {
    /**
     * Called by the host before the view is inserted.
     */
    void attach(SheetHost sheet);

    // Child index passed to ViewGroup.addView; -1 appends at the end.
    int getInsertIndex();

    /**
     * Returned view must not already have a parent, since the host adds it directly.
     */
    View getView();
}
