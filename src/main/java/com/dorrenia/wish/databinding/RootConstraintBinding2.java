/*
 * Abstract binding base with no inflate methods. Its constructor forwards component, root and
 * field count to ViewDataBinding, and of the views it receives it exposes only the
 * ConstraintLayout, as rootContainer.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    protected RootConstraintBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView collapsedCs2HeaderText
        , androidx.constraintlayout.widget.ConstraintLayout rootContainer
        , android.view.View singlePartnerDivider
        , android.widget.CheckBox expandedCheckbox
        , com.dorrenia.wish.ui.text.ThemedTextView expandedPartnerText
        , com.dorrenia.wish.ui.text.ThemedTextView expandedPrivacyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootContainer comes from its own argument, separate from _root, so the two need not be
        // the same view object.
        this.rootContainer = rootContainer;
    }
}
