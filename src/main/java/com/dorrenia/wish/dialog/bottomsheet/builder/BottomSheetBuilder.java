/*
 * A fluent builder around one WishBottomSheet, which is created as soon as the builder is. Both
 * public bind overloads feed the private bind. It sets the header from the title and fills a
 * vertical column with one ThemedTextView per body entry, each styled by TextSpec.applyTo. The
 * padding, margin, expansion and outside-dismiss setters act on that same sheet and return the
 * builder for chaining, and show() displays it.
 */
package com.dorrenia.wish.dialog.bottomsheet.builder;

import android.widget.LinearLayout;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.BottomSheetData;
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet;
import com.dorrenia.wish.model.ContentBody;
import com.dorrenia.wish.model.SubscriptionBottomSheetData;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.List;

/**
 * Builds a WishBottomSheet from a server's bottom-sheet data: its title as the header and one text
 * row per body entry.
 */
public class BottomSheetBuilder {
    private final BaseActivity activity;
    private final WishBottomSheet sheet;

    private BottomSheetBuilder(BaseActivity activity) {
        this.activity = activity;
        this.sheet = WishBottomSheet.create(activity);
    }

    public static BottomSheetBuilder create(BaseActivity activity) {
        return new BottomSheetBuilder(activity);
    }

    public BottomSheetBuilder bind(SubscriptionBottomSheetData data) {
        // Subscription data and popup data share a title and body shape, so both go through the
        // same layout code.
        return bind(data.getTitle(), data.getBodyContent());
    }

    /**
     * A server popup's bottom sheet: the same title and body rows.
     */
    public BottomSheetBuilder bind(BottomSheetData data) {
        return bind(data.getTitle(), data.getBodyContent());
    }

    private BottomSheetBuilder bind(TextSpec title, List<ContentBody> bodyContent) {
        // A null title keeps the sheet's own header instead of replacing it.
        if (title != null) {
            sheet.setHeaderWithStyle(title);
        }
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order of the body list. An empty list gives an empty column.
        for (ContentBody row : bodyContent) {
            ThemedTextView text = new ThemedTextView(activity);
            TextSpec.applyTo(text, row.getText());
            body.addView(text);
        }
        sheet.setBodyView(body);
        return this;
    }

    public BottomSheetBuilder setInnerPadding(int left, int top, int right, int bottom) {
        // Inner padding goes inside the body view. setOuterPadding instead sets margins around it.
        sheet.setBodyPadding(left, top, right, bottom);
        return this;
    }

    public BottomSheetBuilder setOuterPadding(int left, int top, int right, int bottom) {
        sheet.setBodyMargins(left, top, right, bottom);
        return this;
    }

    /**
     * With true the sheet opens fully expanded.
     */
    public BottomSheetBuilder setFullScreen(boolean fullScreen) {
        sheet.setExpanded(fullScreen);
        return this;
    }

    public BottomSheetBuilder setOutsideDismissEnabled(boolean enabled) {
        // With false, taps outside the sheet leave it open.
        sheet.setCanceledOnTouchOutside(enabled);
        return this;
    }

    public void show() {
        sheet.show();
    }
}
