/*
 * Gives the nested bottom-sheet list its own name. It has only the two-argument constructor, the
 * one layout inflation calls.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of a WishBottomSheet: the nested bottom-sheet list, which keeps scroll gestures while
 * it is scrolled away from its top.
 */
public class WishBottomSheetListView extends WishNestedBottomSheetListView {
    public WishBottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
