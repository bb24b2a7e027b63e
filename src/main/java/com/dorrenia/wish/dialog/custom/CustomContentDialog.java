package com.dorrenia.wish.dialog.custom;

/**
 * Marks a dialog that handles its own content: BaseDialogFragment then neither calls
 * onContentCreated nor hides the content after a delay.
 */
public interface CustomContentDialog {
}
