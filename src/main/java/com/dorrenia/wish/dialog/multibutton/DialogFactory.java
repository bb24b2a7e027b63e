/*
 * Builds one configurable message dialog fragment. Every setting goes through Builder into an
 * argument bundle under the ARG_ keys. createContentView rebuilds the whole layout from that
 * bundle: an optional image (a resource before a URL), then the price, title, subtitle and
 * message, then one full-width button per ButtonSpec. Because all state lives in the arguments, a
 * dialog recreated by the framework shows the same content. The static methods are preset
 * builders. Only create and createImageDialog run applyDefaults, so the other paths set their own
 * buttons. Tapping a button dismisses the dialog with that button's id as the result code.
 */
package com.dorrenia.wish.dialog.multibutton;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's message dialog: an optional image, a title, a subtitle, a message and a row of
 * buttons. A button answers the activity with its id as the result code. The static methods
 * build the common kinds; Builder builds any other.
 */
public class DialogFactory<A extends BaseActivity> extends BaseDialogFragment<A> {
    /**
     * Stored in the arguments as a Serializable. applyDefaults picks SMALL when none was set.
     */
    public enum ButtonSize {
        EXTRA_SMALL,
        SMALL,
        MEDIUM,
        LARGE
    }

    /**
     * Result codes a button dismisses with. A ButtonSpec may carry any int, and these are the ones
     * the presets use.
     */
    public static final int BUTTON_ID_OK = 0;
    public static final int BUTTON_ID_YES = 1;
    public static final int BUTTON_ID_NO = 2;

    /**
     * Builder writes and createContentView reads these same keys, so the two must stay in step.
     */
    private static final String ARG_TITLE = "ArgTitle";
    private static final String ARG_SUBTITLE = "ArgSubtitle";
    private static final String ARG_PRICE_LABEL = "ArgPriceLabel";
    private static final String ARG_PRICE_COLOR = "ArgPriceColor";
    private static final String ARG_MESSAGE = "ArgMessage";
    private static final String ARG_BUTTONS = "ArgButtons";
    private static final String ARG_BUTTON_SIZE = "ArgButtonSize";
    private static final String ARG_IMAGE_RES = "ArgImageRes";
    private static final String ARG_IMAGE_URL = "ArgImageUrl";
    private static final String ARG_CANCELABLE = "ArgCancelable";
    private static final String ARG_HIDE_X_BUTTON = "ArgHideXButton";
    private static final String ARG_OVERFLOWING_LAYOUT = "ArgOverflowingLayout";
    private static final String ARG_IMAGE_BACKGROUND = "ArgImageBackground";

    /**
     * Strings come through the application instance, so the presets can run before any fragment
     * has a context.
     */
    private static String string(int resId) {
        return WishApplication.getInstance().getString(resId);
    }

    /**
     * Same colours and styles as ButtonSpec.createBackgroundButton and createTextButton, except
     * that the caller chooses the id.
     */
    private static ButtonSpec filledButton(int id, String text) {
        return new ButtonSpec(id, text, R.color.white, R.drawable.secondary_button_selector,
                ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
    }

    private static ButtonSpec textButton(int id, String text) {
        return new ButtonSpec(id, text, R.color.secondary, 0,
                ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY);
    }

    /**
     * An error with one OK button.
     */
    public static <A extends BaseActivity> DialogFactory<A> createErrorDialog(String message) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(filledButton(BUTTON_ID_OK, string(R.string.ok)));
        // A null or empty message falls back to R.string.general_error, so the error dialog always
        // has a message.
        return new Builder<A>()
                .setTitle(string(R.string.oops))
                .setMessage(TextUtils.isEmpty(message) ? string(R.string.general_error) : message)
                .setButtons(buttons)
                .setCancelable(true)
                .build();
    }

    public static <A extends BaseActivity> DialogFactory<A> createMessageDialog(String message) {
        // With a null title, addText hides the title row.
        return createMessageDialog(null, message);
    }

    public static <A extends BaseActivity> DialogFactory<A> createMessageDialog(String title, String message) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(filledButton(BUTTON_ID_OK, string(R.string.ok)));
        return new Builder<A>().setTitle(title).setMessage(message).setButtons(buttons).setCancelable(true).build();
    }

    /**
     * A question with yes and no buttons; yes answers BUTTON_ID_YES.
     */
    public static <A extends BaseActivity> DialogFactory<A> createDialog(String title, String message) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(filledButton(BUTTON_ID_YES, string(R.string.yes)));
        buttons.add(textButton(BUTTON_ID_NO, string(R.string.no)));
        return new Builder<A>().setTitle(title).setMessage(message).setButtons(buttons).setCancelable(true).build();
    }

    /**
     * A question with buttons of the given texts; the first answers BUTTON_ID_YES, the second
     * BUTTON_ID_NO.
     */
    public static <A extends BaseActivity> DialogFactory<A> createTwoButtonDialog(String title, String message,
                                                                                 String yesText, String noText) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(filledButton(BUTTON_ID_YES, yesText));
        buttons.add(textButton(BUTTON_ID_NO, noText));
        return new Builder<A>().setTitle(title).setMessage(message).setButtons(buttons).setCancelable(true).build();
    }

    public static <A extends BaseActivity> DialogFactory<A> createDialog(String message) {
        // Same as createMessageDialog: one OK button and no title.
        return createMessageDialog(message);
    }

    /**
     * An offer with one button of the given text (answers BUTTON_ID_YES) under the image at the url.
     */
    public static <A extends BaseActivity> DialogFactory<A> createDialog(String title, String message, String buttonText,
                                                                        String imageUrl) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(filledButton(BUTTON_ID_YES, buttonText));
        Builder<A> builder = new Builder<A>().setTitle(title).setMessage(message).setButtons(buttons).setCancelable(true);
        // Without a URL the ARG_IMAGE_URL key stays absent, so no image row is added.
        if (imageUrl != null) builder.setImageUrl(imageUrl);
        return builder.build();
    }

    /**
     * A question with one button of the given text and background (answers BUTTON_ID_YES); closing
     * the dialog declines.
     */
    public static <A extends BaseActivity> DialogFactory<A> createMultiButtonDialog(String title, String message,
                                                                                   String buttonText, int buttonBackgroundRes) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        // Built inline rather than through filledButton, so the caller's background replaces the
        // default selector.
        buttons.add(new ButtonSpec(BUTTON_ID_YES, buttonText, R.color.white, buttonBackgroundRes,
                ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
        return new Builder<A>().setTitle(title).setMessage(message).setButtons(buttons).setCancelable(true).build();
    }

    public static <A extends BaseActivity> DialogFactory<A> createConfirmDialog(String title, String message) {
        // Same as createDialog(title, message): yes answers BUTTON_ID_YES and no answers
        // BUTTON_ID_NO.
        return createDialog(title, message);
    }

    public static <A extends BaseActivity> DialogFactory<A> createSuccessDialog(String title, String message, int imageRes) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(filledButton(BUTTON_ID_OK, string(R.string.ok)));
        return new Builder<A>().setTitle(title).setMessage(message).setImage(imageRes)
                .setButtons(buttons).setCancelable(true).build();
    }

    /**
     * A dialog of the given buttons; a null button size and 0 resources leave the defaults.
     */
    public static <A extends BaseActivity> DialogFactory<A> create(String title, String message, int imageRes, int iconRes,
                                                                  boolean hideXButton, boolean cancelable, List<ButtonSpec> buttons,
                                                                  ButtonSize buttonSize, ImageSource image, boolean overflowing) {
        // cancelable is passed through as given, whereas the presets always allow cancelling.
        Builder<A> builder = new Builder<A>().setTitle(title).setMessage(message).setCancelable(cancelable)
                .setUseOverflowingLayout(overflowing);
        if (imageRes != 0) builder.setImage(imageRes);
        // setIconRes writes the same key as setImage(int), so a non-zero iconRes replaces
        // imageRes. For example, imageRes A and iconRes B leave B.
        if (iconRes != 0) builder.setIconRes(iconRes);
        // An ImageSource only sets the URL. If an image resource is also set, createContentView
        // shows the resource and ignores the URL.
        if (image != null) builder.setImage(image);
        if (buttons != null) builder.setButtons(buttons);
        if (buttonSize != null) builder.setButtonSize(buttonSize);
        if (hideXButton) builder.hideXButton();
        // Only this path adds the OK button and the SMALL size when the caller passed neither.
        return builder.applyDefaults().build();
    }

    /**
     * Like create, with the given drawable behind the image.
     */
    public static <A extends BaseActivity> DialogFactory<A> createImageDialog(String title, String message, int imageRes, int iconRes,
                                                                             boolean hideXButton, boolean cancelable, List<ButtonSpec> buttons,
                                                                             ButtonSize buttonSize, ImageSource image, boolean overflowing,
                                                                             int imageBackgroundRes) {
        DialogFactory<A> dialog = create(title, message, imageRes, iconRes, hideXButton, cancelable, buttons, buttonSize, image, overflowing);
        // build gave the dialog the builder's own bundle, so a key added after build still reaches
        // createContentView. Passing 0 here clears the background behind the image.
        dialog.requireArguments().putInt(ARG_IMAGE_BACKGROUND, imageBackgroundRes);
        return dialog;
    }

    public static class Builder<A extends BaseActivity> {
        /**
         * build hands this same Bundle to the dialog, so building twice from one Builder gives two
         * dialogs sharing one Bundle.
         */
        private final Bundle args = new Bundle();

        public Builder<A> setTitle(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        public Builder<A> setTitleText(String title) {
            return setTitle(title);
        }

        public Builder<A> setSubtitle(String subtitle) {
            args.putString(ARG_SUBTITLE, subtitle);
            return this;
        }

        public Builder<A> setMessage(CharSequence message) {
            // Takes a CharSequence, so the message can carry styled text, while the title and
            // subtitle take plain Strings.
            args.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        public Builder<A> setButtons(List<ButtonSpec> buttons) {
            // Copied into an ArrayList, the type the bundle stores, so later changes to the
            // caller's list do not reach the dialog.
            args.putParcelableArrayList(ARG_BUTTONS, new ArrayList<>(buttons));
            return this;
        }

        public Builder<A> setButtonSize(ButtonSize buttonSize) {
            args.putSerializable(ARG_BUTTON_SIZE, buttonSize);
            return this;
        }

        public Builder<A> setImage(int imageRes) {
            args.putInt(ARG_IMAGE_RES, imageRes);
            return this;
        }

        public Builder<A> setIconRes(int iconRes) {
            // Same key as setImage(int), so whichever is called last wins.
            return setImage(iconRes);
        }

        public Builder<A> setImage(ImageSource image) {
            // A null source stores a null URL, which means no network image.
            return setImageUrl(image == null ? null : image.getUrlString());
        }

        public Builder<A> setImageUrl(String imageUrl) {
            args.putString(ARG_IMAGE_URL, imageUrl);
            return this;
        }

        public Builder<A> setCancelable(boolean cancelable) {
            args.putBoolean(ARG_CANCELABLE, cancelable);
            return this;
        }

        public Builder<A> hideXButton() {
            args.putBoolean(ARG_HIDE_X_BUTTON, true);
            return this;
        }

        public Builder<A> enableCancelButton() {
            // Writes the same flag as hideXButton, so the last call wins.
            args.putBoolean(ARG_HIDE_X_BUTTON, false);
            return this;
        }

        /**
         * A price shown under the image.
         */
        public Builder<A> setPriceLabel(String priceLabel) {
            args.putString(ARG_PRICE_LABEL, priceLabel);
            return this;
        }

        /** The colour resource the price is drawn in. */
        public Builder<A> setPriceColor(int colorRes) {
            args.putInt(ARG_PRICE_COLOR, colorRes);
            return this;
        }

        /** The buttons stack one under the other (this dialog always lays them out so). */
        public Builder<A> useVerticalButtons() {
            return this;
        }

        public Builder<A> setUseOverflowingLayout(boolean overflowing) {
            args.putBoolean(ARG_OVERFLOWING_LAYOUT, overflowing);
            return this;
        }

        /**
         * A dialog without buttons gets an OK button, and without a button size small buttons.
         */
        public Builder<A> applyDefaults() {
            // The check is containsKey, not emptiness. setButtons with an empty list counts as
            // set, so no OK button is added.
            if (!args.containsKey(ARG_BUTTONS)) {
                ArrayList<ButtonSpec> buttons = new ArrayList<>();
                buttons.add(filledButton(BUTTON_ID_OK, string(R.string.ok)));
                setButtons(buttons);
            }
            if (!args.containsKey(ARG_BUTTON_SIZE)) {
                setButtonSize(ButtonSize.SMALL);
            }
            return this;
        }

        public DialogFactory<A> build() {
            DialogFactory<A> dialog = new DialogFactory<>();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public boolean isDialogCancelable() {
        // Defaults to true when the flag was never written.
        return requireArguments().getBoolean(ARG_CANCELABLE, true);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));

        // The image resource takes priority over the URL, so at most one image row is added.
        if (args.getInt(ARG_IMAGE_RES) != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(args.getInt(ARG_IMAGE_RES));
            // ARG_IMAGE_BACKGROUND reads as 0 unless createImageDialog set it, and resource 0
            // removes the background.
            image.setBackgroundResource(args.getInt(ARG_IMAGE_BACKGROUND));
            content.addView(image);
        } else if (args.getString(ARG_IMAGE_URL) != null) {
            NetworkImageView image = new NetworkImageView(getContext());
            image.setImageUrl(args.getString(ARG_IMAGE_URL));
            image.setBackgroundResource(args.getInt(ARG_IMAGE_BACKGROUND));
            content.addView(image);
        }
        // The price row is always added and is hidden by addText when empty, so it can be coloured
        // without a null check.
        ThemedTextView price = addText(content, args.getString(ARG_PRICE_LABEL), R.dimen.text_size_fourteen, true);
        // 0 means no price colour was set, and the row keeps its default text colour.
        if (args.getInt(ARG_PRICE_COLOR) != 0) {
            price.setTextColor(getResources().getColor(args.getInt(ARG_PRICE_COLOR)));
        }
        addText(content, args.getString(ARG_TITLE), R.dimen.text_size_eighteen, true);
        addText(content, args.getString(ARG_SUBTITLE), R.dimen.text_size_fourteen, true);
        addText(content, args.getCharSequence(ARG_MESSAGE), R.dimen.text_size_fourteen, false);

        // Null when no buttons were ever set, and then no button rows are added.
        ArrayList<ButtonSpec> buttons = args.getParcelableArrayList(ARG_BUTTONS);
        if (buttons != null) {
            for (final ButtonSpec spec : buttons) {
                ThemedButton button = new ThemedButton(getContext());
                button.setText(spec.getText());
                if (spec.getTextColorRes() != 0) {
                    button.setTextColor(ContextCompat.getColor(requireContext(), spec.getTextColorRes()));
                }
                // The text-only style, or a missing background resource, gives a flat button.
                // Setting null also drops the theme's default button background.
                if (spec.getStyle() == ButtonSpec.ButtonStyle.TEXT_ONLY || spec.getBackgroundRes() == 0) {
                    button.setBackground(null);
                } else {
                    button.setBackgroundResource(spec.getBackgroundRes());
                }
                // spec is captured per loop pass, so each button dismisses with its own id.
                button.setOnClickListener(v -> dismissWithResultCode(spec.getId()));
                // MATCH_PARENT stacks each button full-width under the previous one in the
                // vertical column.
                content.addView(button, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return content;
    }

    private ThemedTextView addText(LinearLayout content, CharSequence text, int sizeRes, boolean bold) {
        ThemedTextView textView = new ThemedTextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX. Passing the value as sp
        // would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        if (bold) {
            textView.setTypeface(android.graphics.Typeface.BOLD);
        }
        textView.setText(text);
        // Empty or null text leaves the view in the layout but GONE, so it takes no space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        content.addView(textView);
        return textView;
    }
}
