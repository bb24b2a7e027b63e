/*
 * Holds typed references to a settings form's description header and text input layout, each
 * stored from the constructor argument of the same name; since the class is abstract, it is only
 * instantiated through a subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.dorrenia.wish.ui.view.SettingsDescriptionHeader;

public abstract class SettingsFormBinding extends ViewDataBinding {

    public final SettingsDescriptionHeader descriptionHeader;
    public final FormTextInputLayout inputLayout;

    protected SettingsFormBinding(Object bindingComponent, View root, int localFieldCount, SettingsDescriptionHeader descriptionHeader, FormTextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionHeader = descriptionHeader;
        this.inputLayout = inputLayout;
    }
}
