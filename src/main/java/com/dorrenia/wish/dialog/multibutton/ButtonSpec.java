/*
 * An immutable, parcelable description of one dialog button, so a list of them can travel in a
 * fragment's argument bundle. The factory methods build the standard filled and text-only buttons.
 * The Parcel constructor and writeToParcel mirror each other field by field, and bind applies a
 * spec to any TextView.
 */
package com.dorrenia.wish.dialog.multibutton;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One button of a DialogFactory dialog: the result code it answers with, its text, text colour and
 * background, and whether it is drawn as a filled button or as plain text.
 */
public class ButtonSpec implements Parcelable {
    /**
     * Both enums are parcelled by ordinal, so reordering or inserting constants changes how
     * existing parcels read back.
     */
    public enum ButtonIconType {
        NONE,
        DRAWABLE,
        COLOR
    }

    public enum ButtonStyle {
        DEFAULT,
        TEXT_ONLY
    }

    /**
     * The result code the button answers with. The 0 used by createDefault equals
     * DialogFactory.BUTTON_ID_OK.
     */
    private final int id;
    private final String text;
    /**
     * A resource id, with 0 meaning none. bind then leaves the view's existing colour or
     * background.
     */
    private final int textColorRes;
    private final int backgroundRes;
    private final ButtonIconType iconType;
    private final ButtonStyle style;

    public ButtonSpec(int id, String text, int textColorRes, int backgroundRes,
                      ButtonIconType iconType, ButtonStyle style) {
        this.id = id;
        this.text = text;
        this.textColorRes = textColorRes;
        this.backgroundRes = backgroundRes;
        this.iconType = iconType;
        this.style = style;
    }

    /**
     * The plain OK button that closes a dialog.
     */
    public static ButtonSpec createDefault() {
        return new ButtonSpec(0, com.dorrenia.wish.application.WishApplication.getInstance().getString(com.dorrenia.home.R.string.ok),
                com.dorrenia.home.R.color.white, com.dorrenia.home.R.drawable.secondary_button_selector,
                ButtonIconType.DRAWABLE, ButtonStyle.DEFAULT);
    }

    /** A filled button of the given background; it answers DialogFactory.BUTTON_ID_YES. */
    public static ButtonSpec createBackgroundButton(String text, int backgroundRes) {
        // White text on the caller's background, replacing the default selector.
        return new ButtonSpec(DialogFactory.BUTTON_ID_YES, text, com.dorrenia.home.R.color.white, backgroundRes,
                ButtonIconType.DRAWABLE, ButtonStyle.DEFAULT);
    }

    /** A plain-text button; it answers DialogFactory.BUTTON_ID_NO. */
    public static ButtonSpec createTextButton(String text) {
        return new ButtonSpec(DialogFactory.BUTTON_ID_NO, text, com.dorrenia.home.R.color.secondary, 0,
                ButtonIconType.NONE, ButtonStyle.TEXT_ONLY);
    }

    /**
     * The read order must match writeToParcel exactly: id, text, colour, background, icon type,
     * style. Any mismatch shifts every later field.
     */
    protected ButtonSpec(Parcel in) {
        id = in.readInt();
        text = in.readString();
        textColorRes = in.readInt();
        backgroundRes = in.readInt();
        // An ordinal outside the enum makes values()[...] throw ArrayIndexOutOfBoundsException.
        iconType = ButtonIconType.values()[in.readInt()];
        style = ButtonStyle.values()[in.readInt()];
    }

    /**
     * Shows the spec on a button view: its text, text colour and background; no spec hides it.
     */
    public static void bind(android.widget.TextView view, ButtonSpec spec) {
        // A null spec sets GONE, so the view takes no space. A later non-null bind makes it
        // visible again.
        if (spec == null) {
            view.setVisibility(android.view.View.GONE);
            return;
        }
        view.setVisibility(android.view.View.VISIBLE);
        view.setText(spec.getText());
        // The 0 check skips the lookup, because resolving resource id 0 throws
        // Resources.NotFoundException.
        if (spec.getTextColorRes() != 0) {
            view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), spec.getTextColorRes()));
        }
        if (spec.getBackgroundRes() != 0) {
            view.setBackgroundResource(spec.getBackgroundRes());
        }
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public ButtonIconType getIconType() {
        return iconType;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeInt(textColorRes);
        dest.writeInt(backgroundRes);
        // Written as ordinals, matching the reads in the Parcel constructor.
        dest.writeInt(iconType.ordinal());
        dest.writeInt(style.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a static field with exactly this name. The framework uses it to rebuild
     * specs, e.g. from getParcelableArrayList.
     */
    public static final Creator<ButtonSpec> CREATOR = new Creator<ButtonSpec>() {
        @Override
        public ButtonSpec createFromParcel(Parcel in) {
            return new ButtonSpec(in);
        }

        @Override
        public ButtonSpec[] newArray(int size) {
            return new ButtonSpec[size];
        }
    };
}
