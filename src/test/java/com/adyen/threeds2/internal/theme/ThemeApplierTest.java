/*
 * Builds a UiCustomization with a different text colour for the verify button, the cancel button
 * and text boxes. It then reads the attributes of the first Button and the first EditText in the
 * challenge activity layout, and passes each new view with those attributes to
 * ThemeApplier.applyStyle. The asserted colours show which part of the customization each view
 * took.
 */
package com.adyen.threeds2.internal.theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.Button;
import android.widget.EditText;

import com.dorrenia.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import f.a.b.o.ButtonCustomization;
import f.a.b.o.TextBoxCustomization;
import f.a.b.o.UiCustomization;

/**
 * Each challenge-screen view takes the look of its own part of the UI customization, chosen by
 * the style the layout gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeApplierTest {

    /**
     * Advances the layout's XML parser to the first start tag with the given element name and
     * leaves it there, so Xml.asAttributeSet reads that element's attributes; a later element with
     * the same name is never reached.
     */
    private static AttributeSet attributesOf(Context context, String tag) throws Exception {
        final XmlResourceParser parser = context.getResources().getLayout(R.layout.adyen_challenge_activity);
        while (!(parser.next() == XmlPullParser.START_TAG && tag.equals(parser.getName()))) {
            // skip to the element
        }
        return Xml.asAttributeSet(parser);
    }

    @Test
    public void viewsAreStyledByTheirOwnCustomization() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final ButtonCustomization verify = new ButtonCustomization();
        verify.setTextColor("#00FF00");
        final ButtonCustomization cancel = new ButtonCustomization();
        cancel.setTextColor("#FF0000");
        final TextBoxCustomization textBox = new TextBoxCustomization();
        textBox.setTextColor("#0000FF");
        final UiCustomization ui = new UiCustomization();
        ui.setButtonCustomization(verify, UiCustomization.ButtonType.VERIFY);
        ui.setButtonCustomization(cancel, UiCustomization.ButtonType.CANCEL);
        ui.setTextBoxCustomization(textBox);
        // One applier holds the whole customization, and each view below is styled right after
        // construction from the same attributes it was built with.
        final ThemeApplier applier = new ThemeApplier(ui);

        final AttributeSet buttonAttributes = attributesOf(context, "Button");
        // The view is constructed from the layout's attributes so it carries the style the layout
        // gives it, which applyStyle reads from the same AttributeSet.
        final Button button = new Button(context, buttonAttributes);
        applier.applyStyle(button, buttonAttributes);
        final AttributeSet entryAttributes = attributesOf(context, "EditText");
        final EditText entry = new EditText(context, entryAttributes);
        applier.applyStyle(entry, entryAttributes);

        // "#00FF00" parses to Color.GREEN and "#0000FF" to Color.BLUE; a red button would mean the
        // cancel customization was picked for the layout's button.
        assertEquals(Color.GREEN, button.getCurrentTextColor());
        assertEquals(Color.BLUE, entry.getCurrentTextColor());
    }
}
