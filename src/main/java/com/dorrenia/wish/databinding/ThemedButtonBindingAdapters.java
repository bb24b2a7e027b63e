/*
 * Supplies a static binding adapter so that a buttonColor attribute on a ThemedButton sets a
 * single-color background tint.
 */
package com.dorrenia.wish.databinding;

import android.content.res.ColorStateList;

import androidx.databinding.BindingAdapter;

import com.dorrenia.wish.ui.button.ThemedButton;

/**
 * Binding adapters for ThemedButton that the generated bindings call.
 */
public final class ThemedButtonBindingAdapters {
  private ThemedButtonBindingAdapters() {
  }

  /** Tints the button's background with the given color. */
  @BindingAdapter("buttonColor")
  public static void setButtonColor(ThemedButton button, int color) {
    // valueOf wraps the color in a one-color list, so the pressed, disabled and every other state
    // get the same tint.
    button.setBackgroundTintList(ColorStateList.valueOf(color));
  }
}
