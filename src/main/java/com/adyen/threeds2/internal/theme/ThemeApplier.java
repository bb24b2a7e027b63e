/*
 * Styles inflated views and the hosting window with the colors, typefaces, text sizes and corner
 * radii held in a ThemeConfig. applyStyle is the entry point: it picks a helper from the view's
 * class and, for several kinds, from the style resource id in its XML attributes, and each helper
 * reads the matching sub-config. An attribute keeps its layout value when StyleUtils.parseColor
 * yields null, a size is not positive or a sub-config is null. Drawable helpers recurse through
 * ripple, inset and state-list wrappers to reach the drawable that is tinted or rounded.
 */
package com.adyen.threeds2.internal.theme;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adyen.threeds2.internal.ui.widget.DividerView;
import com.adyen.threeds2.internal.ui.widget.ExpandableInfoTextView;
import com.adyen.threeds2.internal.ui.widget.ToolbarView;

import com.dorrenia.home.R;
import sdk.threeds.ui.customization.ButtonConfig;
import sdk.threeds.ui.customization.HeaderConfig;
import sdk.threeds.ui.customization.InputConfig;
import sdk.threeds.ui.customization.SectionConfig;
import sdk.threeds.ui.customization.StyleUtils;
import sdk.threeds.ui.customization.TextStyleConfig;
import sdk.threeds.ui.customization.ThemeConfig;
import sdk.threeds.ui.customization.ToolbarConfig;
import sdk.threeds.ui.customization.WindowConfig;

public final class ThemeApplier {
    /**
     * May be null; applyStyle and applyWindowStyle then return at once, and every private helper
     * is reached only after that check, so the helpers use it without guarding.
     */
    private final ThemeConfig config;

    public ThemeApplier(ThemeConfig config) {
        this.config = config;
    }

    /**
     * Tints a drawable's content without changing any ripple color, which is why the ripple and
     * inset branches recurse through it: only the outermost call can set a ripple's color.
     */
    private void tintDrawable(Drawable drawable, Integer colorInt) {
        tintDrawableColor(drawable, colorInt, false);
    }

    /**
     * A null drawable or color is a no-op, which also ends recursion when a ripple has no layers.
     * On API 21 and up, a ripple optionally takes the color as its ripple color and then has its
     * first layer tinted, and an inset tints its inner drawable. A ColorDrawable gets both a tint
     * and a new base color; any other drawable gets a SRC_IN color filter, which paints the color
     * wherever the drawable is opaque. Below API 21 there are no wrapper cases, so an inset is
     * filtered as a whole.
     */
    private void tintDrawableColor(Drawable drawable, Integer colorInt, boolean tintRipple) {
        if (drawable == null || colorInt == null){
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (drawable instanceof RippleDrawable) {
                RippleDrawable ripple = (RippleDrawable) drawable;
                if (tintRipple) {
                    ripple.setColor(ColorStateList.valueOf(colorInt));
                }

                Drawable content = ripple.getNumberOfLayers() > 0 ? ripple.getDrawable(0) : null;
                tintDrawable(content, colorInt);
            } else if (drawable instanceof InsetDrawable) {
                InsetDrawable inset = (InsetDrawable) drawable;
                Drawable content = inset.getDrawable();
                tintDrawable(content, colorInt);
            } else if (drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                colorDrawable.setTint(colorInt);
                colorDrawable.setColor(colorInt);
            } else {
                drawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
            }
        } else {
            if (drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                colorDrawable.setColor(colorInt);
            } else {
                drawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Only the header style is themed here, with tintRipple true, so a ripple background also
     * takes the header color as its ripple color. Any other container style is left unchanged.
     */
    private void applyViewBackground(View view, int styleId) {
        if (styleId == R.style.threeds_header) {
            HeaderConfig headerConfig = config.getHeaderConfig();
            if (headerConfig == null) {
                return;
            }

            Integer backgroundColor = StyleUtils.parseColor(headerConfig.getBackgroundColor());
            if (backgroundColor != null) {
                tintDrawableColor(view.getBackground(), backgroundColor, true);
            }
        }
    }

    /**
     * Picks the button config by style id. Cancel and resend go through applyButtonTint, which
     * also sets the ripple color of a ripple background; verify, continue and next go through
     * applyButtonStyle, which tints only the content. A button with any other style id is not
     * themed.
     */
    private void styleButton(Button button, int styleId) {
        if (styleId == R.style.threeds_button_cancel) {
            applyButtonTint(button, config.getButtonConfig(ThemeConfig.ButtonType.CANCEL));
        } else if (styleId == R.style.threeds_button_resend) {
            applyButtonTint(button, config.getButtonConfig(ThemeConfig.ButtonType.RESEND));
        } else if (styleId == R.style.threeds_button_verify) {
            applyButtonStyle(button, config.getButtonConfig(ThemeConfig.ButtonType.VERIFY));
        } else if (styleId == R.style.threeds_button_continue) {
            applyButtonStyle(button, config.getButtonConfig(ThemeConfig.ButtonType.CONTINUE));
        } else if (styleId == R.style.threeds_button_next) {
            applyButtonStyle(button, config.getButtonConfig(ThemeConfig.ButtonType.NEXT));
        }
    }

    private void applyButtonStyle(Button button, ButtonConfig buttonConfig) {
        if (buttonConfig == null) {
            return;
        }

        Integer backgroundColor = StyleUtils.parseColor(buttonConfig.getBackgroundColor());
        if (backgroundColor != null) {
            Drawable background = button.getBackground();
            tintDrawable(background, backgroundColor);
        }

        applyButtonShape(button, buttonConfig);
    }

    /**
     * Applies to every CompoundButton regardless of style id, tinting its button drawable with the
     * header tint color. setButtonTintList exists only from API 21, so on older versions the
     * control keeps its default color.
     */
    private void applyCompoundButtonTint(CompoundButton compoundButton) {
        HeaderConfig headerConfig = config.getHeaderConfig();
        if (headerConfig == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Integer rightsChecksColor = StyleUtils.parseColor(headerConfig.getTintColor());
            if (rightsChecksColor == null) {
                return;
            }
            compoundButton.setButtonTintList(ColorStateList.valueOf(rightsChecksColor));
        }
    }

    /**
     * The local InputConfig shadows the field of the same name. The tint color recolors the
     * background, as a tint list on API 21 and up and otherwise through tintDrawable's color
     * filter; text color, typeface and size then come from the same InputConfig.
     */
    private void applyEditTextStyle(EditText editText) {
        InputConfig config = this.config.getInputConfig();
        if (config == null) {
            return;
        }

        Integer tintColor = StyleUtils.parseColor(config.getTintColor());
        if (tintColor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            } else {
                Drawable background = editText.getBackground();
                tintDrawable(background, tintColor);
            }
        }

        applyTextAppearance(editText, config);
    }

    /**
     * Only the threeds_progress style is themed, and it takes the toolbar background color for its
     * indeterminate drawable.
     */
    private void applyProgressBarStyle(ProgressBar progressBar, int styleId) {
        if (styleId == R.style.threeds_progress) {
            ToolbarConfig toolbarConfig = this.config.getToolbarConfig();
            if (toolbarConfig == null) {
                return;
            }
            Integer backgroundColor = StyleUtils.parseColor(toolbarConfig.getBackgroundColor());
            if (backgroundColor != null) {
                tintDrawable(progressBar.getIndeterminateDrawable(), backgroundColor);
            }
        }
    }

    /**
     * Toolbar, header, section body and fallback styles use a sub-config's shared color, typeface
     * and size through applyTextAppearance, which skips a null sub-config. Primary, secondary and
     * section title styles read dedicated getters directly, so getTextStyleConfig and
     * getSectionConfig must return non-null configs when views with those styles are inflated.
     */
    private void applyTextStyle(TextView textView, int styleId) {
        if (styleId == R.style.threeds_text_toolbar) {
            applyTextAppearance(textView, config.getToolbarConfig());
        } else if (styleId == R.style.threeds_text_primary) {
            TextStyleConfig textStyleConfig = config.getTextStyleConfig();
            applyTextAttributes(textView, textStyleConfig.getPrimaryColor(), textStyleConfig.getPrimaryTypeface(), textStyleConfig.getPrimarySize());
        } else if (styleId == R.style.threeds_text_secondary) {
            TextStyleConfig textStyleConfig = config.getTextStyleConfig();
            applyTextAttributes(textView, textStyleConfig.getSecondaryColor(), textStyleConfig.getSecondaryTypeface(), textStyleConfig.getSecondarySize());
        } else if (styleId == R.style.threeds_text_header) {
            applyTextAppearance(textView, config.getHeaderConfig());
        } else if (styleId == R.style.threeds_text_section_title) {
            SectionConfig sectionConfig = config.getSectionConfig();
            applyTextAttributes(textView, sectionConfig.getTitleColor(), sectionConfig.getTitleTypeface(), sectionConfig.getTitleSize());
        } else if (styleId == R.style.threeds_text_section) {
            applyTextAppearance(textView, config.getSectionConfig());
        } else {
            // Any other style id, including 0 when the XML element has no style attribute, falls
            // back to the general text style config.
            applyTextAppearance(textView, config.getTextStyleConfig());
        }
    }

    private void applyTextAppearance(TextView textView, StyleUtils config) {
        if (config == null) {
            return;
        }

        applyTextAttributes(textView, config.getColor(), config.getTypeface(), config.getSize());
    }

    /**
     * Each attribute is applied on its own: color only when it parses, typeface only when
     * StyleUtils can load one for the view's context, and size only when positive, so 0 or a
     * negative value keeps the layout's size. setTextSize with a plain number uses scaled pixels,
     * so a size of 16 becomes 16sp.
     */
    private void applyTextAttributes(TextView textView, String colorStr, String typefaceStr, int size) {
        Integer textColor = StyleUtils.parseColor(colorStr);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }

        Typeface typeface = StyleUtils.loadTypeface(textView.getContext(), typefaceStr);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (size > 0) {
            textView.setTextSize(size);
        }
    }

    /**
     * Chooses the config by the divider's view id: the header and third-party brand dividers use
     * the section config, the text divider uses the header config, and dividers with any other id
     * are left unchanged.
     */
    private void applyDividerStyle(DividerView dividerView) {
        int id = dividerView.getId();
        if (id == R.id.diInitial_dividerHeader) {
            SectionConfig sectionConfig = this.config.getSectionConfig();
            if (sectionConfig != null) {
                applyDividerAttributes(dividerView, sectionConfig.getDividerColor(), sectionConfig.getDividerThickness());
            }
        } else if (id == R.id.diInitial_dividerText) {
            HeaderConfig headerConfig = config.getHeaderConfig();
            if (headerConfig != null) {
                applyDividerAttributes(dividerView, headerConfig.getDividerColor(), headerConfig.getDividerThickness());
            }
        } else if (id == R.id.diInitial_dividerThirdPartyBrand) {
            SectionConfig sectionConfig = this.config.getSectionConfig();
            if (sectionConfig != null) {
                applyDividerAttributes(dividerView, sectionConfig.getDividerColor(), sectionConfig.getDividerThickness());
            }
        }
    }

    /**
     * A thickness of 0 is still passed to setThickness; only a negative value leaves the current
     * thickness untouched.
     */
    private void applyDividerAttributes(DividerView dividerView, String dividerHeaderColor, int dividerThickness) {
        Integer colorInt = StyleUtils.parseColor(dividerHeaderColor);
        if (colorInt != null) {
            dividerView.setColor(colorInt);
        }

        if (dividerThickness >= 0) {
            switch (dividerView.getOrientation()) {
                case VERTICAL:
                    dividerView.setThickness(dividerThickness);
                    break;
                case HORIZONTAL:
                    dividerView.setThickness(dividerThickness);
                    break;
            }
        }
    }

    /**
     * Sets the header background and state indicator colors from the section config; each is
     * skipped on its own when its string does not parse.
     */
    private void applyExpandableStyle(ExpandableInfoTextView expandableView) {
        SectionConfig sectionConfig = this.config.getSectionConfig();
        if (sectionConfig == null) {
            return;
        }

        Integer headerBackgroundColor = StyleUtils.parseColor(sectionConfig.getHeaderBackgroundColor());
        if (headerBackgroundColor != null) {
            expandableView.setHeaderBackgroundColor(headerBackgroundColor);
        }

        Integer expandIndicatorColor = StyleUtils.parseColor(sectionConfig.getStateIndicatorColor());
        if (expandIndicatorColor != null) {
            expandableView.setStateIndicatorColor(expandIndicatorColor);
        }
    }

    /**
     * Title and cancel text are replaced only when non-empty, since TextUtils.isEmpty treats null
     * and the empty string alike. The color and typeface apply to both the title and the cancel
     * button, while the size applies only to the title and only when positive.
     */
    private void applyToolbarStyle(ToolbarView toolbarView) {
        ToolbarConfig toolbarConfig = config.getToolbarConfig();
        if (toolbarConfig == null) {
            return;
        }

        Integer backgroundColor = StyleUtils.parseColor(toolbarConfig.getBackgroundColor());
        if (backgroundColor != null) {
            toolbarView.setBackgroundColor(backgroundColor);
        }

        String title = toolbarConfig.getTitle();
        if (!TextUtils.isEmpty(title)) {
            toolbarView.setTitle(title);
        }

        String cancelButtonText = toolbarConfig.getCancelButtonText();
        if (!TextUtils.isEmpty(cancelButtonText)) {
            toolbarView.setCancelButtonText(cancelButtonText);
        }

        Integer titleColor = StyleUtils.parseColor(toolbarConfig.getColor());
        if (titleColor != null) {
            toolbarView.setTitleTextColor(titleColor);
            toolbarView.setCancelButtonTextColor(titleColor);
        }

        Typeface typeface = StyleUtils.loadTypeface(toolbarView.getContext(), toolbarConfig.getTypeface());
        if (typeface != null) {
            toolbarView.setTitleTypeface(typeface);
            toolbarView.setCancelButtonTextTypeface(typeface);
        }

        int titleSize = toolbarConfig.getSize();
        if (titleSize > 0) {
            toolbarView.setTitleFontSize(titleSize);
        }
    }

    /**
     * Only GradientDrawable shapes are rounded; other types such as ColorDrawable are ignored.
     * From API 19, an inset recurses into its inner drawable and a state list into every child of
     * its constant state, so all state variants get the same radius, and a null child returns at
     * the guard. The value is in pixels, as GradientDrawable.setCornerRadius expects.
     */
    private void applyCornerRadius(Drawable drawable, Integer cornerRadius) {
        if (drawable == null || cornerRadius == null) {
            return;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            if (drawable instanceof InsetDrawable) {
                InsetDrawable inset = (InsetDrawable) drawable;
                applyCornerRadius(inset.getDrawable(), cornerRadius);
            } else if (drawable instanceof StateListDrawable) {
                StateListDrawable stateDrawable = (StateListDrawable) drawable;
                DrawableContainer.DrawableContainerState constantState = (DrawableContainer.DrawableContainerState) stateDrawable.getConstantState();
                if (constantState != null) {
                    for (int i = 0; i < constantState.getChildren().length; i++) {
                        Drawable childDrawable = constantState.getChild(i);
                        applyCornerRadius(childDrawable, cornerRadius);
                    }
                }
            } else if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setCornerRadius(cornerRadius);
            }
        }

        // Ripple drawables exist from API 21, so they get their own check and only their first
        // layer is rounded; a ripple without layers passes null and the call ends at the guard.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            if (drawable instanceof RippleDrawable) {
                RippleDrawable rippleDrawable = (RippleDrawable) drawable;
                applyCornerRadius(rippleDrawable.getNumberOfLayers() > 0 ? rippleDrawable.getDrawable(0) : null, cornerRadius);
            }
        }
    }

    private void applyButtonTint(Button button, ButtonConfig buttonConfig) {
        if (buttonConfig == null) {
            return;
        }

        Integer backgroundColor = StyleUtils.parseColor(buttonConfig.getBackgroundColor());
        if (backgroundColor != null) {
            Drawable background = button.getBackground();
            tintDrawableColor(background, backgroundColor, true);
        }

        applyButtonShape(button, buttonConfig);
    }

    /**
     * Requires a non-null buttonConfig, which both callers ensure. A radius of 0 still gives
     * square corners; only a negative radius keeps the drawable's own corners. The button's text
     * then takes the config's color, typeface and size.
     */
    private void applyButtonShape(Button button, ButtonConfig buttonConfig) {
        int cornerRadius = buttonConfig.getCornerRadius();
        if (cornerRadius >= 0) {
            applyCornerRadius(button.getBackground(), cornerRadius);
        }
        applyTextAppearance(button, buttonConfig);
    }

    /**
     * Only the first matching branch runs, so the order matters: CompoundButton is checked before
     * Button, and Button and EditText before TextView, because they are subclasses and would
     * otherwise get the wrong styling. attributeSet must be non-null, as it is when passed on from
     * layout inflation.
     */
    void applyStyle(View view, AttributeSet attributeSet) {
        if (config == null) {
            return;
        }

        int styleId = attributeSet.getStyleAttribute();
        if (view instanceof ProgressBar) {
            applyProgressBarStyle((ProgressBar) view, styleId);
        } else if (view instanceof CompoundButton) {
            applyCompoundButtonTint((CompoundButton) view);
        } else if (view instanceof Button) {
            styleButton((Button) view, styleId);
        } else if (view instanceof EditText) {
            applyEditTextStyle((EditText) view);
        } else if (view instanceof TextView) {
            applyTextStyle((TextView) view, styleId);
        } else if (view instanceof ToolbarView) {
            applyToolbarStyle((ToolbarView) view);
        } else if (view instanceof ExpandableInfoTextView) {
            applyExpandableStyle((ExpandableInfoTextView) view);
        } else if (view instanceof DividerView) {
            applyDividerStyle((DividerView) view);
        } else if (view instanceof ViewGroup) {
            applyViewBackground(view, styleId);
        }
    }

    /**
     * The background becomes a new ColorDrawable of the parsed color, also tinted with it on API
     * 21 and up. The status bar color is set only from API 21, where Window.setStatusBarColor
     * exists; on older versions only the background changes.
     */
    void applyWindowStyle(Window window) {
        int sdkVersion = Build.VERSION.SDK_INT;

        if (config == null) {
            return;
        }

        WindowConfig windowConfig = config.getWindowConfig();
        if (windowConfig == null) {
            return;
        }

        Integer backgroundColor = StyleUtils.parseColor(windowConfig.getBackgroundColor());
        if (backgroundColor != null) {
            ColorDrawable drawable = new ColorDrawable(backgroundColor);
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(backgroundColor);
            }
            window.setBackgroundDrawable(drawable);
        }

        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Integer statusBarColor = StyleUtils.parseColor(windowConfig.getStatusBarColor());
            if (statusBarColor != null) {
                window.setStatusBarColor(statusBarColor);
            }
        }
    }

}
