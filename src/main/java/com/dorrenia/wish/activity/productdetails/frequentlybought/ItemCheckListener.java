/*
 * Receives an item's position and its new checked state when it changes.
 */
package com.dorrenia.wish.activity.productdetails.frequentlybought;

public interface ItemCheckListener {
    void onItemCheckedChanged(int position, boolean isChecked);
}
