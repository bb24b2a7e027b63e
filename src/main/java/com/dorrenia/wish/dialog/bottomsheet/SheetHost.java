/*
 * Lets sheet contents reach the bottom sheet that hosts them.
 */
package com.dorrenia.wish.dialog.bottomsheet;

public interface SheetHost {
    WishBottomSheet getSheet();
}
