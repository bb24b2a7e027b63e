/*
 * A sheet content made of one tappable text button inside a container. It is added to a
 * WishBottomSheet via addContent and appended after the existing children. Setters style the
 * button or the container and return this for chaining. A tap closes the attached sheet and then
 * calls the action listener.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.wish.databinding.BottomSheetDialogButtonBinding;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class TextSheetContent extends BaseSheetContent {

    public interface ActionListener {
        void onAction();
    }

    /**
     * Inflated once in the constructor, so getView and every setter find it set.
     */
    private BottomSheetDialogButtonBinding binding;
    private ActionListener listener;

    private TextSheetContent(Context context) {
        super(context);
        initView();
    }

    public static TextSheetContent create(Context context) {
        return new TextSheetContent(context);
    }

    private void highlightText(ThemedTextView view, String text, String highlightedText, int color) {
        view.setText(text, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable)view.getText();
        // Only the first match is coloured. For text "Tap here now" with "here", the span covers
        // indexes 4 to 8; with no match the text stays plain.
        int startIndex = text.indexOf(highlightedText);
        if (startIndex >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + highlightedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public View getView() {
        return binding.container;
    }

    @Override
    public int getInsertIndex() {
        // -1 makes addView append the view after the sheet's existing children.
        return -1;
    }

    protected void initView() {
        // Inflated with no parent; the sheet's layout adds the container later.
        binding = BottomSheetDialogButtonBinding.inflate(LayoutInflater.from(getContext()), null, false);
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before attach, or with no listener set, do nothing and do not close the
                // sheet.
                if (getSheet() == null || listener == null) {
                    return;
                }
                // The sheet is closed before the action runs.
                getSheet().dismiss();
                listener.onAction();
            }
        });
    }

    public TextSheetContent setPadding(int horizontalPadding, int vertPadding) {
        // Replaces the button's inflated layout params with full-size ones and zero margins, then
        // applies the padding symmetrically on both sides.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0 ,0);
        binding.button.setLayoutParams(layoutParams);
        binding.button.setPadding(horizontalPadding, vertPadding, horizontalPadding, vertPadding);
        return this;
    }

    public TextSheetContent setBackground(Drawable drawable) {
        binding.button.setBackground(drawable);
        return this;
    }

    public TextSheetContent setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public TextSheetContent setText(String text) {
        binding.button.setText(text);
        return this;
    }

    public TextSheetContent setTextColor(int textColor) {
        binding.button.setTextColor(textColor);
        return this;
    }

    public TextSheetContent setStartGravity() {
        binding.button.setGravity(Gravity.START);
        binding.button.setGravity(Gravity.CENTER_VERTICAL);
        return this;
    }

    public TextSheetContent setTextSize(int unit, float size) {
        binding.button.setTextSize(unit, size);
        return this;
    }

    public TextSheetContent setBackgroundColor(int bgColor) {
        // Colours the container, whereas setBackground sets the button's own drawable.
        binding.container.setBackgroundColor(bgColor);
        return this;
    }

    public TextSheetContent highlightSubstring(String text, String highlightedText, int color) {
        highlightText(binding.button, text, highlightedText, color);
        return this;
    }

    public TextSheetContent clearTypeface() {
        binding.button.setTypeface(0);
        return this;
    }
}
