/*
 * Each view this factory creates is passed with its XML attributes to ThemeApplier.applyStyle, and
 * the constructor styles the window once up front. A name containing the marker from decode(855)
 * is created as given; any other name is tried with each entry of CLASS_PREFIXES in order until
 * one yields a view. Returning null lets the LayoutInflater create the view itself, and such a
 * view gets no theming.
 */
package com.adyen.threeds2.internal.theme;

import static app.device.StringDecoder.decode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public final class ThemeLayoutInflaterFactory implements LayoutInflater.Factory2 {
    private static final String[] CLASS_PREFIXES = {
            decode(858),
            decode(859),
            decode(860),
            decode(861)
    };

    private final Window window;
    private final ThemeApplier themer;

    public ThemeLayoutInflaterFactory(Window window, ThemeApplier themer) {
        this.window = window;
        this.themer = themer;

        themer.applyWindowStyle(window);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attributeSet) {
        return onCreateView(null, name, context, attributeSet);
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = window.getLayoutInflater();

        View v = null;
        // For a name created as given, a missing class becomes a RuntimeException, while an
        // InflateException leaves v null so the inflater falls back.
        if (name.contains(decode(855))) {
            try {
                v = inflater.createView(name, null, attributeSet);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(decode(856) + name + decode(857), e);
            } catch (InflateException ignored) {
            }
        } else {
            // Try to inflate prefixes in order
            for (String prefix : CLASS_PREFIXES) {
                try {
                    v = inflater.createView(name, prefix, attributeSet);
                    if (v != null) {
                        break;
                    }
                } catch (ClassNotFoundException | InflateException ignored) {
                }
            }
        }

        if (v != null) {
            themer.applyStyle(v, attributeSet);
        }

        return v;
    }
}
