/*
 * Lets a form field mark its input as hard or soft errored, read the hard flag back, and reach the
 * input as a View to redraw it.
 */
package com.dorrenia.wish.ui.view;

import android.view.View;

/**
 * A form control that can be marked as errored (or softly errored) and drawn so.
 */
public interface Errorable {
    boolean getErrored();

    void setErrored(boolean errored);

    void setSoftErrored(boolean softErrored);

    View asView();
}
