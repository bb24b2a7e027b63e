/*
 * Base text style for every part of the challenge screen, with protected setters so subclasses
 * choose which values to expose. Two static helpers turn the stored strings into Android values
 * when the screen is drawn, returning null instead of throwing when the input is null.
 */
package sdk.threeds.ui.customization;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Text style of one part of the challenge screen (colour, font, size in sp), and the parsing of
 * its values. Unset values are null, or 0 for the size.
 */
public class StyleUtils {

    private String color;
    private String typeface;
    private int size;

    public String getColor() {
        return color;
    }

    public String getTypeface() {
        return typeface;
    }

    public int getSize() {
        return size;
    }

    protected void setColor(String color) {
        this.color = color;
    }

    protected void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    protected void setSize(int size) {
        this.size = size;
    }

    /**
     * A colour such as "#FF0000"; null or unparseable text gives null.
     */
    public static Integer parseColor(String color) {
        if (color == null) {
            return null;
        }
        try {
            // Color.parseColor throws IllegalArgumentException on unknown text, and that becomes
            // null. For example, "#FF0000" gives 0xFFFF0000 with full alpha added, while "xyz"
            // gives null.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A font asset path or a system family name; null gives null.
     */
    public static Typeface loadTypeface(Context context, String typeface) {
        if (typeface == null) {
            return null;
        }
        try {
            // Tries the name as an asset file first. When createFromAsset throws a
            // RuntimeException, the same name is used as a system family in normal style.
            return Typeface.createFromAsset(context.getAssets(), typeface);
        } catch (RuntimeException e) {
            return Typeface.create(typeface, Typeface.NORMAL);
        }
    }
}
